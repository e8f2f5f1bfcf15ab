package com.lanvara.stpapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A playable item or album as the play screens take it. Parcelable: it travels as the
 * "EXTRA_PLAY_DATA" extra and in MediaService's queue.
 */
public class HomePageCenterData implements Parcelable {
    private int id;

    /**
     * Parent category (album) id.
     */
    private int pid;

    private String title;

    /**
     * What opening the item does, see PlayUtil.startPlayStatus: "play", "tag", "leaf", "cate",
     * "cls", ...
     */
    private String act;

    /**
     * Audio URL of a resource; for an album its cover image.
     */
    private String url;

    private String thumb;
    private String cateImageUrl;

    /**
     * Source of the resource, sent along when it is made a favorite.
     */
    private String src;

    private String categoryName;
    private long length;

    /**
     * Favorite id, 0 when the item is not a favorite.
     */
    private int favoriteId;

    private List<HomePageCenterData> childs;

    /**
     * Whether this item is the one playing; the play list adapters keep it, it is not parcelled.
     */
    public boolean isPlaying;

    public HomePageCenterData() {
    }

    protected HomePageCenterData(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        title = in.readString();
        act = in.readString();
        url = in.readString();
        thumb = in.readString();
        cateImageUrl = in.readString();
        src = in.readString();
        categoryName = in.readString();
        length = in.readLong();
        favoriteId = in.readInt();
        childs = in.createTypedArrayList(CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCateImageUrl() {
        return cateImageUrl;
    }

    public void setCateImageUrl(String cateImageUrl) {
        this.cateImageUrl = cateImageUrl;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public List<HomePageCenterData> getChilds() {
        return childs;
    }

    /**
     * A favorite is an item with a favorite id.
     */
    public boolean isFavorite() {
        return favoriteId > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(title);
        dest.writeString(act);
        dest.writeString(url);
        dest.writeString(thumb);
        dest.writeString(cateImageUrl);
        dest.writeString(src);
        dest.writeString(categoryName);
        dest.writeLong(length);
        dest.writeInt(favoriteId);
        dest.writeTypedList(childs);
    }

    public static final Creator<HomePageCenterData> CREATOR = new Creator<HomePageCenterData>() {
        @Override
        public HomePageCenterData createFromParcel(Parcel in) {
            return new HomePageCenterData(in);
        }

        @Override
        public HomePageCenterData[] newArray(int size) {
            return new HomePageCenterData[size];
        }
    };
}
