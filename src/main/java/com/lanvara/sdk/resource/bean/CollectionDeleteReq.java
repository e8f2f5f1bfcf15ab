/*
 * Carries the favourite ids to delete, fixed at construction, plus an optional favBind that stays
 * null until its setter is called.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

import java.util.ArrayList;

/**
 * Body of /users/favorites "favorites/rdel": the favourite ids to remove.
 */
public class CollectionDeleteReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private ArrayList<Integer> ids;
    private String favBind;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public CollectionDeleteReq(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public void setFavBind(String favBind) {
        this.favBind = favBind;
    }
}
