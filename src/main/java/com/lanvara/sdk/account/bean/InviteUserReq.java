package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /mainctrls/mcbind "invite": the phone invited to the current master.
 */
public class InviteUserReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String phone;
    private String pcode;
    private String lang;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
