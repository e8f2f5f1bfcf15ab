/*
 * Holds one track or book as the server lists it, and turns it into a PicBookInfo so the same item
 * can be opened as a picture book.
 */
package com.lanvara.stpapp.bean;

import com.lanvara.bean.picbook.PicBookInfo;

import java.io.Serializable;

/**
 * One resource (track or book) of a list or a search.
 */
public class PlayResourceEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id identifies the resource and, as text, becomes the book id in buildPicbookInfo.
     */
    private int id;
    private String name;

    /**
     * Audio URL.
     */
    private String content;

    private long length;
    private int favoriteId;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public long getLength() {
        return length;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public String getPic() {
        return pic;
    }

    /**
     * The picture doubles as thumb and cover.
     */
    public PicBookInfo buildPicbookInfo() {
        // Each call builds a new PicBookInfo, and the int id is turned into text, so id 42 gives
        // book id "42".
        PicBookInfo info = new PicBookInfo();
        info.setBookId(String.valueOf(id));
        info.setBookName(name);
        info.setThumbUrl(pic);
        info.setCoverUrl(pic);
        return info;
    }
}
