/*
 * Turns numeric error codes into user-facing messages, preferring the SDK's own message and
 * falling back to a local table of login, registration, token, network and server texts. The codes
 * are also exposed as constants for callers to compare against.
 */
package com.lanvara.stpapp.utils;

import android.text.TextUtils;

import com.lanvara.sdk.base.error.ErrorCodeManager;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeData {
    public static final int NET_BAD_CODE = -5001; // 无网络
    // 登录
    public static final int PHONE_NOT_REGISTED_CODE = -110;//手机号没有注册
    public static final int PHONE_PWD_NOT_MATCH_CODE = -111; //密码有误
    public static final int VALID_TIMEOUT_OR_NOTRIGHT_CODE = -30;//过期

    // 注册
    public static final int PHONE_REGISTED_CODE = -115;//手机号 已经注册

    //设置密码
    public static final int TOKEN_IS_INVALIDATE_OR_TIMEOUT_CODE = -602;//token过期或无效

    // 服务器问题
    public static final int SERVER_WENT_WRONG_CODE = -2;// 系统错误
    public static final int SERVER_WENT_WRONG_CODE_OTHER = 500; // 系统错误
    public static final int TOKEN_IS_INVALIDATE = -102;// 这个token是无效的
    public static final int TOKEN_IS_HAS_OTHERS_LOGIN_CODE = 403; // 账号已在其他地方登录
    public static final int SERVER_LOGOFF = -114;
    public static final int CHECK_PARAM_FAIL_CODE = -12;// 表单校验不通过
    public static final int LEAST_TWO_CHAR_CODE = -302;// 不能设置小于2个字符
    /**
     * Read from resources when the class is first loaded, so the application instance must already
     * exist by then, and the text stays in the language active at that moment.
     */
    private static final String NET_BAD_MSG = MyApplication.getApp().getResources().getString(R.string.network_disable);
    private static final String PHONE_NOT_REGISTED_MSG = "手机号没有注册";
    private static final String PHONE_PWD_NOT_MATCH_MSG = "您输入的密码有误";
    private static final String PHONE_REGISTED_MSG = "该手机已经注册，请直接登陆";
    private static final String TOKEN_IS_INVALIDATE_OR_TIMEOUT_MSG = "token过期或无效";
    private static final String VALID_TIMEOUT_OR_NOTRIGHT_MSG = "验证码超时或无效，请重新获取";
    private static final String SERVER_WENT_WRONG_MSG = "服务器异常，请稍后再试";

    /**
     * Only seven codes have local texts; SERVER_WENT_WRONG_CODE, TOKEN_IS_INVALIDATE,
     * TOKEN_IS_HAS_OTHERS_LOGIN_CODE, SERVER_LOGOFF, CHECK_PARAM_FAIL_CODE and LEAST_TWO_CHAR_CODE
     * get a message only if the SDK supplies one.
     */
    private static final Map<Integer, String> errCodeAndMsgMap = new HashMap<>();

    static {
        errCodeAndMsgMap.put(PHONE_NOT_REGISTED_CODE, PHONE_NOT_REGISTED_MSG);
        errCodeAndMsgMap.put(PHONE_PWD_NOT_MATCH_CODE, PHONE_PWD_NOT_MATCH_MSG);
        errCodeAndMsgMap.put(VALID_TIMEOUT_OR_NOTRIGHT_CODE, VALID_TIMEOUT_OR_NOTRIGHT_MSG);
        errCodeAndMsgMap.put(PHONE_REGISTED_CODE, PHONE_REGISTED_MSG);
        errCodeAndMsgMap.put(TOKEN_IS_INVALIDATE_OR_TIMEOUT_CODE, TOKEN_IS_INVALIDATE_OR_TIMEOUT_MSG);
        errCodeAndMsgMap.put(NET_BAD_CODE, NET_BAD_MSG);
        errCodeAndMsgMap.put(SERVER_WENT_WRONG_CODE_OTHER, SERVER_WENT_WRONG_MSG);
    }

    /**
     * Example: for -111 with no SDK message, the local password-mismatch text is returned, and for
     * 500 the server-error text. A code found in neither source gives null, so callers must handle
     * null.
     */
    public static String getErrorMsg(int errCode) {
        String errMsg = ErrorCodeManager.getErrorMsg(errCode);
        if (TextUtils.isEmpty(errMsg)) {
            return errCodeAndMsgMap.get(errCode);
        }
        return errMsg;
    }
}
