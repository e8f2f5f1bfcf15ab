/*
 * Builds one request body per account operation and hands it, with a cloud path, an action name
 * and a result builder, to the AccountModel made in the constructor. Several operations share a
 * path and differ only in the action string, which names the operation the path runs. Calls that
 * return no data use a fresh NoDataResultBuilder, while login and register use the object-data
 * builder.
 */
package com.lanvara.sdk.account;

import android.content.Context;
import android.text.TextUtils;

import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.account.bean.CheckRegisterReq;
import com.lanvara.sdk.account.bean.FeedbackReq;
import com.lanvara.sdk.account.bean.LoginReq;
import com.lanvara.sdk.account.bean.RegisterReq;
import com.lanvara.sdk.account.bean.ResetPwdReq;
import com.lanvara.sdk.account.bean.UpdateAvatarReq;
import com.lanvara.sdk.account.bean.UpdatePhoneReq;
import com.lanvara.sdk.account.bean.UpdatePwdReq;
import com.lanvara.sdk.account.bean.UpdateUserNameReq;
import com.lanvara.sdk.account.bean.ValidCodeReq;
import com.lanvara.sdk.account.model.AccountModel;
import com.lanvara.sdk.account.model.AccountModelImpl;
import com.lanvara.sdk.base.bean.JuanReqData;
import com.lanvara.sdk.base.utils.PasswordUtil;
import com.lanvara.sdk.base.utils.Util;
import com.lanvara.sdk.bean.GlobalVars;

/**
 * Sign-in, sign-up and the user's own account data, on SDKConfig.URL_HOST. Passwords always go
 * through PasswordUtil. Answers with data ("login", "quickregist") reach the listener as the "data"
 * model; the others carry only result and msg.
 */
public class LoginManager {

    /**
     * Made once per LoginManager from the Context given to the constructor and used by every call.
     */
    AccountModel accountModel;

    public LoginManager(Context context) {
        accountModel = new AccountModelImpl(context);
    }

    /**
     * 登录. An empty areaCode means +86. The push client id known so far goes along as pushid.
     */
    public void login(String phone, String password, String areaCode, ResultListener listener) {
        // Only login goes through accountModel.login; every other operation in this class is sent
        // with accountModel.post.
        String url = SDKConfig.URL_HOST + "/users/login";
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        // Every password in this class goes through PasswordUtil before it is set, so no request
        // here carries the plain text.
        req.setPasswd(PasswordUtil.getJuanPassword(password));
        // tm is milliseconds since the epoch as text, not the seconds that DateUtil.getTimestamp
        // gives.
        req.setTm(String.valueOf(System.currentTimeMillis()));
        // For example, a null or "" areaCode sends "+86", while "+852" is sent as given.
        req.setPcode(TextUtils.isEmpty(areaCode) ? "+86" : areaCode);
        req.setLang("zh");
        // The push id is whatever GlobalVars holds at the moment of the call.
        req.setPushid(GlobalVars.getPushToken());
        accountModel.login(url, "login", req, DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 退出登录
     */
    public void logout(ResultListener listener) {
        // Logout posts to the login path with the action "logout" and an empty JuanReqData body.
        String url = SDKConfig.URL_HOST + "/users/login";
        accountModel.post(url, "logout", new JuanReqData(), new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 注册: the answer carries the same data as a login.
     */
    public void register(String phone, String validCode, String password, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/regist";
        RegisterReq req = new RegisterReq();
        // The phone goes through Util.getPhone before it is used, as in every call here except
        // login.
        req.setPhone(Util.getPhone(phone));
        req.setPasswd(PasswordUtil.getJuanPassword(password));
        req.setValidCode(validCode);
        req.setPushid(GlobalVars.getPushToken());
        // The new account's name is set to that same phone text, so the phone is its name until
        // updateUserName changes it.
        req.setName(Util.getPhone(phone));
        req.setTm(String.valueOf(System.currentTimeMillis()));
        req.setLang("zh");
        // This posts to the same path as checkRegister; the action "quickregist" rather than
        // "user/isregist" tells the two apart.
        accountModel.post(url, "quickregist", req, DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 发送验证码. usage: "regist-phone", "password" or "modify-phone".
     */
    public void sendValidCode(String phone, String usage, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/authcode";
        ValidCodeReq req = new ValidCodeReq();
        req.setPhone(Util.getPhone(phone));
        req.setUsage(usage);
        req.setLang("zh");
        // SDKConfig.PRODUCTION_NAME goes along with each code request.
        req.setProduction(SDKConfig.PRODUCTION_NAME);
        accountModel.post(url, "newcode", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 是否已注册: result 0 when the phone has an account, -110 when it has none.
     */
    public void checkRegister(String phone, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/regist";
        CheckRegisterReq req = new CheckRegisterReq();
        req.setPhone(Util.getPhone(phone));
        // A result of -110 here means the phone has no account yet, not that the request could not
        // be made.
        accountModel.post(url, "user/isregist", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 忘记密码后重置
     */
    public void resetPwd(String phone, String validCode, String newPassword, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/password";
        ResetPwdReq req = new ResetPwdReq();
        req.setPhone(Util.getPhone(phone));
        req.setValidcode(validCode);
        // The area code is fixed at "+86", unlike login, which takes it from the caller.
        req.setPcode("+86");
        req.setLang("zh");
        req.setNewpasswd(PasswordUtil.getJuanPassword(newPassword));
        // This shares /users/password with updatePwd: "resetpasswd" proves the user with a valid
        // code, "setpasswd" with the old password.
        accountModel.post(url, "resetpasswd", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 修改密码
     */
    public void updatePwd(String oldPassword, String newPassword, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/password";
        UpdatePwdReq req = new UpdatePwdReq();
        // The old and new passwords both go through PasswordUtil in the same way as at login.
        req.setOldPasswd(PasswordUtil.getJuanPassword(oldPassword));
        req.setNewPasswd(PasswordUtil.getJuanPassword(newPassword));
        accountModel.post(url, "setpasswd", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 更换手机号: the new phone, the code sent to it and the account password.
     */
    public void updatePhone(String phone, String validCode, String password, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/info";
        UpdatePhoneReq req = new UpdatePhoneReq();
        // The new phone is normalised with Util.getPhone, and the password is the account's
        // current one; the area code is again fixed at "+86".
        req.setNewPhone(Util.getPhone(phone));
        req.setPassword(PasswordUtil.getJuanPassword(password));
        req.setValidCode(validCode);
        req.setPcode("+86");
        req.setLang("zh");
        accountModel.post(url, "resetphone", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 修改自己的昵称
     */
    public void updateUserName(String name, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/info";
        UpdateUserNameReq req = new UpdateUserNameReq();
        req.setName(name);
        // The name is sent as given, with no normalising or empty check here.
        accountModel.post(url, "users/modifyname", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 修改头像: img and thumb are the addresses AccountManager.addAvatar got back.
     */
    public void updateAvatar(String img, String thumb, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/info";
        UpdateAvatarReq req = new UpdateAvatarReq();
        req.setImg(img);
        req.setThumb(thumb);
        // /users/info serves three actions in this class: "resetphone", "users/modifyname" and
        // "users/modifyheadimg".
        accountModel.post(url, "users/modifyheadimg", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 意见反馈
     */
    public void userFeedback(String content, String contact, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/feedback";
        FeedbackReq req = new FeedbackReq();
        req.setContent(content);
        req.setContact(contact);
        // The content and contact are sent as given, without any check here.
        accountModel.post(url, "feedback", req, new DataBuilder.NoDataResultBuilder(), listener);
    }
}
