/*
 * Request body for binding a push id: the pushid string added to the shared JuanReqData fields.
 */
package com.lanvara.stpapp.push.bean;

import com.lanvara.stpapp.bean.JuanReqData;

public class BindPushIdReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String pushid;

    public String getPushid() {
        return pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }
}
