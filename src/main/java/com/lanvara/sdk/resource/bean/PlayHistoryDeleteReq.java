/*
 * Request body listing the history entry ids to delete, as longs; the setter keeps the caller's
 * list, not a copy.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of /users/history "history/del".
 */
public class PlayHistoryDeleteReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private ArrayList<Long> ids;

    public void setIds(ArrayList<Long> ids) {
        this.ids = ids;
    }
}
