package com.lanvara.stpapp.model.data;

import java.io.Serializable;

/**
 * The resource the device is playing.
 */
public class PlayInfoContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    /**
     * Category (album) of the resource.
     */
    private int catid;

    private String title;
    private String url;
    private String src;
    private long length;

    /**
     * Category name.
     */
    private String cname;

    private String cateImageUrl;

    /**
     * Favorite id, 0 when the resource is not a favorite.
     */
    private int favoriteId;

    /**
     * False for resources that cannot be made favorites.
     */
    private boolean favAble;

    /**
     * The children history, morning and night programs do not allow skipping tracks.
     */
    private boolean childrenHistory;

    private boolean childrenMorning;
    private boolean childrenNight;

    public int getId() {
        return id;
    }

    public int getCatid() {
        return catid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSrc() {
        return src;
    }

    public long getLength() {
        return length;
    }

    public String getCname() {
        return cname;
    }

    public String getCateImageUrl() {
        return cateImageUrl;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public boolean isFavAble() {
        return favAble;
    }

    public boolean isChildrenHistory() {
        return childrenHistory;
    }

    public boolean isChildrenMorning() {
        return childrenMorning;
    }

    public boolean isChildrenNight() {
        return childrenNight;
    }

    /**
     * A favorite is one with a favorite id, as for HomePageCenterData.isFavorite.
     */
    public boolean isFarorite() {
        return favoriteId > 0;
    }
}
