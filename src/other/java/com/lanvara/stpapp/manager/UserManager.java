/*
 * Static request builders for account and child-profile operations: deleting the account,
 * verification codes, registration, password and phone changes, avatars and the baby list. Each
 * method fills a request bean, pairs it with a route string in BaseHttp and posts it to a host
 * path. The caller's listener goes straight to HttpRequest, so nothing here waits for or inspects
 * responses. Several calls share one URL and differ only in route. Passwords are transformed
 * before sending in two ways: register and updatePhone MD5-hash a fixed prefix plus the password,
 * while resetPwd and updatePwd pass it through PasswordUtil.getAiePassword.
 */
package com.lanvara.stpapp.manager;

import android.content.Context;

import com.lanvara.sdk.account.bean.BeanLoginData;
import com.lanvara.sdk.account.bean.ResetDataReq;
import com.lanvara.sdk.account.bean.ValidCodeReq;
import com.lanvara.sdk.base.SDKConfig;
import com.lanvara.sdk.base.bean.BeanAppReqBase;
import com.lanvara.sdk.base.net.BaseHttp;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.DataBuilder;
import com.lanvara.sdk.base.net.HttpRequest;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.sdk.util.MD5Util;
import com.lanvara.sdk.util.PasswordUtil;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.BeanReqLogoff;
import com.lanvara.stpapp.bean.RegisterReq;
import com.lanvara.stpapp.bean.account.BeanBaseReqCheckRegister;
import com.lanvara.stpapp.bean.account.BeanBaseReqUpdatePassword;
import com.lanvara.stpapp.bean.account.BeanBaseReqUpdatePhone;
import com.lanvara.stpapp.bean.account.BeanBaseReqUploadFile;
import com.lanvara.stpapp.bean.baby.BabyList;
import com.lanvara.stpapp.bean.baby.ReqAddEditBabyInfo;
import com.lanvara.stpapp.utils.PictureUtil;
import com.lanvara.stpapp.utils.Util;

import java.io.File;

public class UserManager {
    /**
     * Phone and verification code are sent unchanged; no local validation happens, so empty values
     * are posted as they are.
     */
    public static void logoff(Context context, String phone, String validCode, ResultListener listener) {
        String url = SDKConfig.URL_ROBOT_HOST+"/users/delete";
        BeanReqLogoff beanReqLogoff = new BeanReqLogoff();
        beanReqLogoff.setPhonenum(phone);
        beanReqLogoff.setValidcode(validCode);
        BaseHttp<BeanReqLogoff> baseHttp = new BaseHttp<BeanReqLogoff>("app/user/delete", beanReqLogoff);
        HttpRequest.post(context, url, baseHttp, listener);
    }

    /**
     * 发送验证码
     * @param context
     * @param phone
     * @param usage
     * @param resultListener
     */
    public static void sendValidCode(Context context, String phone, String usage,
                                     ResultListener resultListener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/users/authcode";
        ValidCodeReq validCodeReq = new ValidCodeReq();
        validCodeReq.setPhone(phone);
        validCodeReq.setUsage(usage);
        // Language and production name are fixed, so only the phone and usage vary from call to
        // call.
        validCodeReq.setLang("zh");
        validCodeReq.setProduction(SDKConfig.PRODUCTION_NAME);
        BaseHttp<ValidCodeReq> baseHttp = new BaseHttp<ValidCodeReq>("newcode", validCodeReq);
        HttpRequest.post(context, url, baseHttp, resultListener);
    }

    /**
     * Shorthand that sends usage "password"; callers that need another usage must use the
     * four-argument form.
     */
    public static void sendValidCode(Context context, String phone, ResultListener resultListener) {
        sendValidCode(context, phone, "password", resultListener);
    }

    /**
     *  注册
     * @param context
     * @param phone
     * @param pwd
     * @param vcode
     * @param resultListener
     */
    public static void register(Context context, String phone, String pwd, String vcode,
                                CommonResultListener<BeanLoginData> resultListener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/users/regist";
        RegisterReq registerReq = new RegisterReq();
        registerReq.setPhone(phone);
        // The password is not sent as typed: a fixed prefix is prepended and the result is hashed
        // with MD5Util's instance method. updatePhone builds its password value from the same
        // prefix through the static md5 method.
        registerReq.setPasswd(MD5Util.getInstance().getStringHash("geG^_s[3Kl" + pwd));
        registerReq.setValidCode(vcode);
        // Registration sends an empty push id and uses the phone number as the name.
        registerReq.setPushid("");
        registerReq.setName(phone);
        registerReq.setTm(String.valueOf(System.currentTimeMillis()));//毫秒
        registerReq.setLang("zh");
        BaseHttp<RegisterReq> baseHttp = new BaseHttp<RegisterReq>("quickregist", registerReq);
        HttpRequest.post(context, url, baseHttp, resultListener);
    }

    /**
     *  重置密码
     * @param context
     * @param phone
     * @param vcode
     * @param pwd
     * @param resultListener
     */
    public static void resetPwd(Context context, String phone, String vcode, String pwd,
                                ResultListener resultListener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/users/password";
        ResetDataReq resetDataReq = new ResetDataReq();
        resetDataReq.setPhone(phone);
        resetDataReq.setValidcode(vcode);
        // Country code and language are fixed, so the phone is always sent with +86.
        resetDataReq.setPcode("+86");
        resetDataReq.setLang("zh");
        // The new password goes through PasswordUtil, not the inline prefixed MD5 that register
        // uses.
        resetDataReq.setNewpasswd(PasswordUtil.getAiePassword(pwd));
        BaseHttp<ResetDataReq> baseHttp = new BaseHttp<ResetDataReq>("resetpasswd", resetDataReq);
        HttpRequest.post(context, url, baseHttp, resultListener);
    }

    /**
     * 根据手机号验证是否注册过
     * @param context
     * @param mobilePhone
     * @param resultListener
     */
    public static void checkRegister(Context context, String mobilePhone,
                                     ResultListener resultListener) {
        BeanBaseReqCheckRegister beanBaseReqCheckRegister = new BeanBaseReqCheckRegister();
        beanBaseReqCheckRegister.setPhone(mobilePhone);
        // Shares the URL used by register; only the route string tells the two requests apart.
        String url = SDKConfig.URL_ROBOT_HOST + "/users/regist";
        BaseHttp<BeanBaseReqCheckRegister> baseHttp = new BaseHttp<BeanBaseReqCheckRegister>("user/isregist", beanBaseReqCheckRegister);
        HttpRequest.post(context, url, baseHttp, resultListener);
    }

    /**
     * 用户更新头像
     * @param context
     * @param beanAppReqBase
     * @param resultListener
     */
    public static void updateAvatar(Context context, BeanAppReqBase beanAppReqBase,
                                    ResultListener resultListener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/users/info";
        // The caller fills the request bean; this method only adds the route and URL.
        BaseHttp<BeanAppReqBase> baseHttp = new BaseHttp<>("users/modifyheadimg", beanAppReqBase);
        HttpRequest.post(context, url, baseHttp, resultListener);
    }

    /**
     * 更新密码
     * @param context
     * @param pwdOld
     * @param pwdNew
     * @param resultListener
     */
    public static void updatePwd(Context context, String pwdOld, String pwdNew,
                                 ResultListener resultListener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/users/password";
        BeanBaseReqUpdatePassword beanBaseReqUpdatePassword = new BeanBaseReqUpdatePassword();
        // Old and new passwords go through the same PasswordUtil transform; no phone or
        // verification code is sent on this path.
        beanBaseReqUpdatePassword.setOldPasswd(PasswordUtil.getAiePassword(pwdOld));
        beanBaseReqUpdatePassword.setNewPasswd(PasswordUtil.getAiePassword(pwdNew));
        BaseHttp<BeanBaseReqUpdatePassword> baseHttp = new BaseHttp<BeanBaseReqUpdatePassword>
                ("setpasswd", beanBaseReqUpdatePassword);
        HttpRequest.post(context, url, baseHttp, resultListener);
    }

    /**
     * 更新手机号
     * @param context
     * @param phone
     * @param vcode
     * @param pwd
     * @param resultListener
     */
    public static void updatePhone(Context context, String phone, String vcode, String pwd,
                                   ResultListener resultListener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/users/info";
        BeanBaseReqUpdatePhone beanBaseReqUpdatePhone = new BeanBaseReqUpdatePhone();
        // The phone passes through Util.getPhone before sending, while the password is prefixed
        // and MD5-hashed in the same way as in register.
        beanBaseReqUpdatePhone.setNewPhone(Util.getPhone(phone));
        beanBaseReqUpdatePhone.setPassword(MD5Util.md5("geG^_s[3Kl" + pwd));
        beanBaseReqUpdatePhone.setValidCode(vcode);
        beanBaseReqUpdatePhone.setPcode("+86");
        beanBaseReqUpdatePhone.setLang("zh");
        BaseHttp<BeanBaseReqUpdatePhone> baseHttp = new BaseHttp<BeanBaseReqUpdatePhone>
                ("resetphone", beanBaseReqUpdatePhone);
        HttpRequest.post(context, url, baseHttp, resultListener);
    }


    /**
     * 宝宝头像上传
     * @param context
     * @param babyId
     * @param photoPath
     * @param resultListener
     */
    public static void uploadBabyAvatar(Context context, String babyId, String photoPath,
                                        ResultListener resultListener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/users/info";
        BeanBaseReqUploadFile beanBaseReqUploadFile = new BeanBaseReqUploadFile();
        beanBaseReqUploadFile.setFile("file");
        beanBaseReqUploadFile.setBabyId(babyId);
        // The compressed copy is written next to the original with a suffix, for example /a/b.png
        // becomes /a/b.png_compress.jpg.
        String savePath = photoPath + "_compress.jpg";
        String str = PictureUtil.compressImage(photoPath, savePath, 30);
        File file = new File(str);
        // If a file exists at the path compressImage returned, the upload uses the compressed
        // path; otherwise the original photo is sent.
        if (file.exists()) {
            photoPath = savePath;
        }
        BaseHttp<BeanBaseReqUploadFile> baseHttp = new BaseHttp<>("baby/upimg", beanBaseReqUploadFile);
        // Uploads the file with content type image/jpeg, whatever the source format, together with
        // the request bean, through the object data builder.
        HttpRequest.update(context, url, photoPath, "image/jpeg", baseHttp, DataBuilder.getObjectDataBuilder(), resultListener);
    }

    /**
     * 获取宝贝列表
     * @param context
     * @param listener
     */
    public static void getBabyList(Context context, CommonResultListener<BabyList> listener){
        // The three baby-profile calls share this URL and differ only in route; the list request
        // sends an empty BeanAppReqBase.
        String url = SDKConfig.URL_ROBOT_HOST + "/v1/app/to/baby";
        BeanAppReqBase beanAppReqBase = new BeanAppReqBase();
        BaseHttp<BeanAppReqBase> baseHttp = new BaseHttp<>("/user-baby/list", beanAppReqBase);
        HttpRequest.post(context, url, baseHttp, listener);
    }

    /**
     * 保存添加的宝贝信息
     * @param context
     * @param beanReqAddEditBabyInfo
     * @param listener
     */
    public static void addBabyInfo(Context context, ReqAddEditBabyInfo beanReqAddEditBabyInfo, CommonResultListener<BabyInfoData> listener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/v1/app/to/baby";
        // Add reports through a typed BabyInfoData listener, while updateBabyInfo takes a plain
        // ResultListener.
        BaseHttp<ReqAddEditBabyInfo> baseHttp = new BaseHttp<>("/user-baby/add", beanReqAddEditBabyInfo);
        HttpRequest.post(context, url, baseHttp, listener);
    }
    /**
     * 更新添加的宝贝信息
     * @param context
     * @param beanReqAddEditBabyInfo
     * @param listener
     */
    public static void updateBabyInfo(Context context, ReqAddEditBabyInfo beanReqAddEditBabyInfo, ResultListener listener) {
        String url = SDKConfig.URL_ROBOT_HOST + "/v1/app/to/baby";
        BaseHttp<ReqAddEditBabyInfo> baseHttp = new BaseHttp<>("/user-baby/update", beanReqAddEditBabyInfo);
        HttpRequest.post(context, url, baseHttp, listener);
    }
}
