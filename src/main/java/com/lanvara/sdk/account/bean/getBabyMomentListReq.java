package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /mainctrls/moment: maxid pages "moment/list", ids (comma separated) selects
 * the entries "moment/del" removes.
 */
public class getBabyMomentListReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String maxid;
    private String ids;

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
