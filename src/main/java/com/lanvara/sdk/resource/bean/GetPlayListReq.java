/*
 * Request body for one page of an album's resources; the setters store values with no range
 * checks, so an unset page or count stays 0 and favBind null.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/resource "resource/list": one page of the resources of album cid.
 */
public class GetPlayListReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private int cid;
    private int page;
    private int count;
    private String favBind;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
