package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of an album's resources, with the album's title, cover and favorite id.
 */
public class PlayResourceData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Number of resources in the album.
     */
    private int count;

    private String title;

    /**
     * Favorite id of the album, 0 when it is not a favorite.
     */
    private int favId;

    private String img;
    private List<PlayResourceEntity> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public int getFavId() {
        return favId;
    }

    public String getImg() {
        return img;
    }

    public List<PlayResourceEntity> getList() {
        return list;
    }
}
