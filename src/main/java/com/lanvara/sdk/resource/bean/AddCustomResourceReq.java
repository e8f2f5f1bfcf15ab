/*
 * Names the custom album in albumId and the resource ids to add in add; albumId is a primitive
 * int, so a request whose album was never set carries 0.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of /users/resource "resource/editalbumresource" adding resources to a custom album.
 */
public class AddCustomResourceReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private int albumId;
    private ArrayList<Integer> add;

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAdd(ArrayList<Integer> add) {
        this.add = add;
    }
}
