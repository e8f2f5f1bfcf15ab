/*
 * Search request body: the keyword plus page, type, resType and favBind, each stored by its setter
 * without checks, so an unset int is 0 and an unset string null.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/resource "resource/search".
 */
public class SearchResourceReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String keyword;
    private int page;
    private int type;
    private int resType;
    private String favBind;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
