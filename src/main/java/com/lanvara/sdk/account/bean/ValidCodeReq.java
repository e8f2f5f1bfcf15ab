package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/authcode "newcode": usage tells what the SMS code is for ("regist-phone",
 * "password", "modify-phone").
 */
public class ValidCodeReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String phone;
    private String usage;
    private String lang;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
