package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/info "resetphone": the new phone, the SMS code sent to it for "modify-phone"
 * and the account password (PasswordUtil.getJuanPassword).
 */
public class UpdatePhoneReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String newPhone;
    private String password;
    private String validCode;
    private String pcode;
    private String lang;

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
