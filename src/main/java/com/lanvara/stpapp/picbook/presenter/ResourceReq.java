/*
 * A serializable request bean for fetching one picture-book resource, extending BaseReq.
 * PlayerManager reads only resId from it when building the request body. albumId and bind start as
 * empty strings, needFav starts true, and resId stays null until it is set.
 */
package com.lanvara.stpapp.picbook.presenter;

import com.lanvara.sdk.sdcard.bean.BaseReq;

import java.io.Serializable;

public class ResourceReq extends BaseReq implements Serializable {
    /**
     * With no default, an unset resId is null, and the key is then missing from the JSON body.
     */
    private String resId ;
    private String albumId = "";		// 专辑id
    private String bind = "";
    private boolean needFav = true;

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResId() {
        return resId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public String getBind() {
        return bind;
    }

    public void setNeedFav(boolean needFav) {
        this.needFav = needFav;
    }

    public boolean getNeedFav() {
        return needFav;
    }
}
