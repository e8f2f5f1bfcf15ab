/*
 * Request body asking the robot to play one resource: categoryId and resId pick it, while act,
 * favBind and resourcesKey ride along, each written only through its setter, so an unset int stays
 * 0 and an unset string null.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/resource "resource/play": the robot plays resId of categoryId.
 */
public class PlayResourceReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private int categoryId;
    private int resId;
    private int act;
    private String favBind;
    private String resourcesKey;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }

    public void setResourcesKey(String resourcesKey) {
        this.resourcesKey = resourcesKey;
    }
}
