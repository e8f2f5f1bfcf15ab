package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /mainctrls/mcbind "deluser": the user removed from the current master.
 */
public class DelUserReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
