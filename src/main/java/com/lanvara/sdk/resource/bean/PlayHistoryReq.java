package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/history "history/get": from is the start position.
 */
public class PlayHistoryReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private long from;
    private String favBind;

    public void setFrom(long from) {
        this.from = from;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
