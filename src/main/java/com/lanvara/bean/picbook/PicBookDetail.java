/*
 * A mutable holder for one picture book's detail: its ids, name, author, description and cover
 * address, filled through setters.
 */
package com.lanvara.bean.picbook;

import java.io.Serializable;

/**
 * Detail of a picture book.
 */
public class PicBookDetail implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String mid;
    private String resId;
    private String bookName;
    private String author;
    private String bookDesc;
    private String coverUrl;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
