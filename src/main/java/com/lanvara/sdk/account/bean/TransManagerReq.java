package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /mainctrls/mcbind "transmgr": otherid is the user who becomes manager.
 */
public class TransManagerReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String otherid;

    public void setOtherid(String otherid) {
        this.otherid = otherid;
    }
}
