package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/info "resetpushid": the push client id of this phone.
 */
public class BindPushIdReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String pushid;

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }
}
