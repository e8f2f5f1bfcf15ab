/*
 * Request body naming the one custom album to reset; albumId stays 0 if never set.
 */
package com.lanvara.sdk.resource.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/resource "resource/resetalbum".
 */
public class ResetCustomAlbumReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private int albumId;

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }
}
