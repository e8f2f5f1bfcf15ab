/*
 * Request body naming a custom album and the resource ids to take out of it; both come only from
 * setters and stay 0 and null until set.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of /users/resource "resource/editalbumresource" removing resources from a custom
 * album.
 */
public class DeleteCustomResourceReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private int albumId;
    private ArrayList<Integer> remove;

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setRemove(ArrayList<Integer> remove) {
        this.remove = remove;
    }
}
