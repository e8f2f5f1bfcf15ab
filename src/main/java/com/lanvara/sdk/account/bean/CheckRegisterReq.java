/*
 * Carries the phone whose registration LoginManager.checkRegister asks about, already passed
 * through Util.getPhone.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/regist "user/isregist".
 */
public class CheckRegisterReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
