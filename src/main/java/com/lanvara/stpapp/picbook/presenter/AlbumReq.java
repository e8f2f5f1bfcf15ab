package com.lanvara.stpapp.picbook.presenter;

import com.lanvara.sdk.sdcard.bean.BaseReq;

import java.io.Serializable;

/**
 * Body of /player/resources/list. page and count are sent only when positive, bind only when not
 * empty. The album id is read back through getAlbumid().
 */
public class AlbumReq extends BaseReq implements Serializable {
    private String albumId = "";		// 专辑id
    private boolean queryAlbumInfo;
    private int page;
    private int count;
    private String bind = "";

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumid() {
        return albumId;
    }

    public void setQueryAlbumInfo(boolean queryAlbumInfo) {
        this.queryAlbumInfo = queryAlbumInfo;
    }

    public boolean getQueryAlbumInfo() {
        return queryAlbumInfo;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getBind() {
        return bind;
    }
}
