/*
 * A picture book as one item of a list, holding its id, text, image addresses and play count. It
 * can be built empty and filled through setters, or built from the three values a list cell shows.
 */
package com.lanvara.bean.picbook;

import java.io.Serializable;

/**
 * A picture book in a list. Serializable: it travels as the "picBookInfo" extra.
 */
public class PicBookInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String bookId;
    private String bookName;
    private String author;
    private String bookDesc;
    private String thumbUrl;
    private String coverUrl;

    /**
     * How often the book was played.
     */
    private int aiCount;

    /**
     * The empty constructor leaves every field null or 0 until a setter fills it.
     */
    public PicBookInfo() {
    }

    /**
     * The arguments come in the order thumbnail, name, count; bookId, author, bookDesc and
     * coverUrl stay null.
     */
    public PicBookInfo(String thumbUrl, String bookName, int aiCount) {
        this.thumbUrl = thumbUrl;
        this.bookName = bookName;
        this.aiCount = aiCount;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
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

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
