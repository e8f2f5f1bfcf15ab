/*
 * Holds the current and replacement password; the caller's token and user id come from
 * JuanReqData, read from the SDK store when the object is built.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/password "setpasswd" (both passwords as PasswordUtil.getJuanPassword).
 */
public class UpdatePwdReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String oldPasswd;
    private String newPasswd;

    public void setOldPasswd(String oldPasswd) {
        this.oldPasswd = oldPasswd;
    }

    public void setNewPasswd(String newPasswd) {
        this.newPasswd = newPasswd;
    }
}
