/*
 * Holds the fields of a login request on top of the app, user and master values that JuanReqData
 * reads from the SDK store when the object is built; the fields have setters only and stay null
 * until set.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/login "login". passwd is PasswordUtil.getJuanPassword of the typed password
 * and tm the current time in milliseconds.
 */
public class LoginReq extends JuanReqData {
    /**
     * Kept fixed so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = 1L;

    private String phone;
    private String passwd;
    private String tm;
    private String pcode;
    private String lang;
    private String pushid;
    private String thirdCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }
}
