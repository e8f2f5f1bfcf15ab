/*
 * Holds a password reset keyed by phone: the SMS code requested earlier goes in validcode and the
 * replacement in newpasswd, with pcode and lang sent as given. Unset fields stay null; the
 * inherited fields are filled at construction.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/password "resetpasswd": validcode is the SMS code sent for "password".
 */
public class ResetPwdReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String phone;
    private String validcode;
    private String pcode;
    private String lang;
    private String newpasswd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidcode(String validcode) {
        this.validcode = validcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNewpasswd(String newpasswd) {
        this.newpasswd = newpasswd;
    }
}
