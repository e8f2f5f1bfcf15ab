/*
 * Holds the entries to add to favorites as CollectionResourceReq items plus favBind, next to the
 * user and master fields JuanReqData fills at construction.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of /users/favorites "favorites/radd".
 */
public class CollectionAddReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private ArrayList<CollectionResourceReq> ids;
    private String favBind;

    public void setIds(ArrayList<CollectionResourceReq> ids) {
        this.ids = ids;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
