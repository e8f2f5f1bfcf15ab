/*
 * Maps numeric error codes from the server or device to text shown to the user. getErrorMsg first
 * asks ErrorCodeManager, and uses the local table only when that lookup gives null or empty text.
 * The table is filled once when the class loads. Two of its entries come from app string
 * resources, so the application object must already exist by then.
 */
package com.lanvara.stpapp.network;

import android.text.TextUtils;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.basic.error.ErrorCodeManager;
import com.lanvara.stpapp.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeData {
    public static final int NET_BAD_CODE = -5001;
    /**
     * No local text is registered for -2; only its sibling code 500 has a fallback message.
     */
    public static final int SERVER_WENT_WRONG_CODE = -2;
    public static final int SERVER_WENT_WRONG_CODE_OTHER = 500;
    /**
     * Codes such as -12, -102 and -302 have no entry in errorMsgs, so getErrorMsg returns null for
     * them unless ErrorCodeManager supplies text.
     */
    public static final int CHECK_PARAM_FAIL_CODE = -12;

    public static final int VIP_NO_AUTHORITY = -403;

    public static final int PHONE_NOT_REGISTED_CODE = -110;
    public static final int PHONE_PWD_NOT_MATCH_CODE = -111;
    public static final int VALID_TIMEOUT_OR_NOTRIGHT_CODE = -30;
    public static final int PHONE_REGISTED_CODE = -115;
    public static final int USER_NOT_BIND_WITH_MC_CODE = -312;

    public static final int TOKEN_IS_HAS_OTHERS_LOGIN_CODE = -102;
    public static final int TOKEN_IS_INVALIDATE_OR_TIMEOUT_CODE = -602;
    public static final int LEAST_TWO_CHAR_CODE = -302;
    public static final int ALEADY_BIND_MAINCTRL_CODE = -314;
    public static final int INVITE_TOO_MANY_TIMES_CODE = -320;
    public static final int MASTER_IS_OFFLINE_CODE = -321;
    public static final int THE_SAME_CHAT_ALREADY_EXIST_CODE = -345;

    public static final int MASTER_IS_OLDER_VERSION = -9999;
    /**
     * Both the negative and positive forms of 9999 are mapped to the same upgrade-firmware
     * message, so either sign resolves.
     */
    public static final int MASTER_IS_OLDER_VERSION_ = 9999;
    public static final int MASTER_IS_ON_DORMANC_PAST = -10000;
    public static final int MASTER_NOT_SUPPORT_ROTATE = -10001;
    public static final int MASTER_IS_LOCK = -701;
    public static final int MASTER_APP_UPDATE = -800;
    public static final int PLUS_NOT_SUPPORT = -559;
    /**
     * Read from resources while the class is initialising; if BaseApplication.mApp is still null
     * at that point, class loading fails with an initializer error.
     */
    private static final String masterOfflineMsg = BaseApplication.mApp.getResources().getString(R.string.master_off_line);
    private static final String networkDisabledMsg = BaseApplication.mApp.getResources().getString(R.string.network_disable);

    /**
     * Filled only by the static block below and read only by getErrorMsg.
     */
    private static Map<Integer, String> errorMsgs = new HashMap<>();
    static {
        errorMsgs.put(MASTER_APP_UPDATE, "当前版本过低，建议升级到最新版本，才可以使用该功能");
        errorMsgs.put(MASTER_IS_LOCK, "设备已被锁住，请解锁后再试");
        errorMsgs.put(MASTER_IS_OLDER_VERSION, "请升级固件版本后操作！");
        errorMsgs.put(MASTER_IS_OLDER_VERSION_, "请升级固件版本后操作！");
        errorMsgs.put(PHONE_NOT_REGISTED_CODE, "手机号没有注册");
        errorMsgs.put(PHONE_PWD_NOT_MATCH_CODE, "您输入的密码有误");
        errorMsgs.put(VALID_TIMEOUT_OR_NOTRIGHT_CODE, "验证码超时或无效，请重新获取");
        errorMsgs.put(PHONE_REGISTED_CODE, "该手机已经注册，请直接登陆");

        errorMsgs.put(TOKEN_IS_INVALIDATE_OR_TIMEOUT_CODE, "token过期或无效");
        errorMsgs.put(MASTER_IS_OFFLINE_CODE, masterOfflineMsg);
        errorMsgs.put(ALEADY_BIND_MAINCTRL_CODE, "您已绑定该设备");
        errorMsgs.put(USER_NOT_BIND_WITH_MC_CODE, "您没有绑定此设备");
        errorMsgs.put(NET_BAD_CODE, networkDisabledMsg);
        errorMsgs.put(INVITE_TOO_MANY_TIMES_CODE, "邀请太频繁,请等会再试");
        errorMsgs.put(THE_SAME_CHAT_ALREADY_EXIST_CODE, "已收录相同的问题和答案");
        errorMsgs.put(SERVER_WENT_WRONG_CODE_OTHER, "服务器异常，请稍后再试");
        errorMsgs.put(MASTER_NOT_SUPPORT_ROTATE, "请插入电源后，再控制设备转动");
        errorMsgs.put(MASTER_IS_ON_DORMANC_PAST, "设备已休眠，请摘下休眠贴");
        errorMsgs.put(PLUS_NOT_SUPPORT, "暂时不支持互动故事点播");
        errorMsgs.put(VIP_NO_AUTHORITY, "请先购买再进行点播~ ");
    }


    /**
     * For example, with code -701 and no text from ErrorCodeManager, this returns the
     * device-locked message. For a code missing from both sources, it returns null.
     */
    public static String getErrorMsg(int code) {
        String msg = ErrorCodeManager.getErrorMsg(code);
        return TextUtils.isEmpty(msg) ? errorMsgs.get(code) : msg;
    }
}
