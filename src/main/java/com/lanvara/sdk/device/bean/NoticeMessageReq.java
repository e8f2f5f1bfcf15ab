package com.lanvara.sdk.device.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

/**
 * Body of /users/message: "list" pages back from lastId (-1 = from the newest), count messages at a
 * time; "del" removes ids.
 */
public class NoticeMessageReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private Integer lastId;
    private Integer count;
    private ArrayList<Integer> ids;

    public void setLastId(Integer lastId) {
        this.lastId = lastId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
