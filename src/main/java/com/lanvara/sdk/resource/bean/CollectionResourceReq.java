package com.lanvara.sdk.resource.bean;

import java.io.Serializable;

/**
 * One entry of a "favorites/radd" request: resource rid of album cid, or the album cid itself when
 * rid is 0. src is the resource's source, when known.
 */
public class CollectionResourceReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int cid;
    private int rid;
    private String src;

    public CollectionResourceReq(int cid, int rid) {
        this.cid = cid;
        this.rid = rid;
    }

    public CollectionResourceReq(int cid, int rid, String src) {
        this(cid, rid);
        this.src = src;
    }

    public int getCid() {
        return cid;
    }

    public int getRid() {
        return rid;
    }
}
