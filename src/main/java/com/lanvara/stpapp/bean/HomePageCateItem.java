package com.lanvara.stpapp.bean;

import com.lanvara.bean.picbook.PicBookAlbumDetail;
import com.lanvara.bean.picbook.PicBookInfo;

import java.io.Serializable;

/**
 * An entry (category) of a home page module or of a module's resource list.
 */
public class HomePageCateItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String description;
    private String thumb;

    /**
     * Preview image of a baby-stir item.
     */
    private String preview;

    /**
     * For baby-stir items: 0 picture, 1 video.
     */
    private int type;

    /**
     * What a tap opens: "play" a resource, "media" a picture book, "cate" a picture book album;
     * banners also use "tag", "url", "module" and "res" with content as the target.
     */
    private String act;

    private String content;
    private String src;
    private int total;
    private boolean locked;
    private boolean news;
    private boolean hots;

    /**
     * App side: the module the item is shown in.
     */
    private int moudleId;

    /**
     * App side: the item ends a grid row.
     */
    private boolean lineLast;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPreview() {
        return preview;
    }

    public int getType() {
        return type;
    }

    public String getAct() {
        return act;
    }

    public String getContent() {
        return content;
    }

    public String getSrc() {
        return src;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isNews() {
        return news;
    }

    public boolean isHots() {
        return hots;
    }

    public int getMoudleId() {
        return moudleId;
    }

    public void setMoudleId(int moudleId) {
        this.moudleId = moudleId;
    }

    public void setLineLast(boolean lineLast) {
        this.lineLast = lineLast;
    }

    public boolean isResource() {
        return "play".equals(act);
    }

    public boolean isPicbook() {
        return "media".equals(act);
    }

    public boolean isAlbum() {
        return "cate".equals(act);
    }

    public boolean isBabyVideo() {
        return type == 1;
    }

    public HomePageCenterData buildHomePageCenterData() {
        HomePageCenterData data = new HomePageCenterData();
        data.setId(id);
        data.setTitle(title);
        data.setAct(act);
        data.setUrl(content);
        data.setThumb(thumb);
        data.setCateImageUrl(thumb);
        data.setSrc(src);
        return data;
    }

    /**
     * Same mapping as PicBookListPresenterImpl uses for categories: the thumb is also the cover.
     */
    public PicBookInfo buildPicBookInfo() {
        PicBookInfo info = new PicBookInfo();
        info.setBookId(String.valueOf(id));
        info.setBookName(title);
        info.setAuthor("");
        info.setBookDesc(description);
        info.setThumbUrl(thumb);
        info.setCoverUrl(thumb);
        return info;
    }

    public PicBookAlbumDetail buildPicbookAlbum() {
        PicBookAlbumDetail album = new PicBookAlbumDetail();
        album.setAlbumId(String.valueOf(id));
        album.setAlbumName(title);
        album.setAlbumDesc(description);
        album.setThumbUrl(thumb);
        album.setCoverUrl(thumb);
        album.setTotal(total);
        return album;
    }
}
