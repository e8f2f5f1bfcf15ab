/*
 * Holds the fields of a quick registration: the SMS code requested for the phone goes in
 * validCode, next to the hashed password. The inherited token and user id are read when the object
 * is built, so before any login they are whatever the store holds then.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/regist "quickregist": passwd as PasswordUtil.getJuanPassword, validCode the SMS
 * code sent for "regist-phone".
 */
public class RegisterReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String phone;
    private String passwd;
    private String validCode;
    private String pushid;
    private String name;
    private String tm;
    private String lang;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
