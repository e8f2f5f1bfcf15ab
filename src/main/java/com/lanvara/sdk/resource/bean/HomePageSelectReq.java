package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /home/index "index/categorys": one page of the items of module or category id.
 */
public class HomePageSelectReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String id;
    private int page;
    private int pagesize;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
