/*
 * Holds one picture book's entry as the device reports it: ids, catalogue text, cover, file size,
 * buy links and the download state kept in status and progress. It is a plain mutable holder, and
 * getStatusDesc turns status into the text shown for it. setStatus and setProgress store any int
 * as given, so nothing in this class keeps progress within 0 to 100 or in step with status.
 */
package com.lanvara.bean.picbook;

import java.io.Serializable;
import java.util.List;

/**
 * A picture book on the device's SD card, or its state there.
 */
public class PicBookData implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized copies still be read after field changes that Java
     * serialization treats as compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The numeric id is separate from the text mid; each has its own getter and setter.
     */
    private int id;
    private String mid;

    /**
     * 0 not added, 1 downloading, 2 ready.
     */
    private int status;

    /**
     * Download progress in percent.
     */
    private int progress;

    private String createdTime;
    private String updatedTime;
    private String bookName;
    private String author;
    private String cover;
    private long size;
    private List<BuyUrls> buyUrls;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * There is no setter, so this list is filled only by a constructor-free path, such as
     * deserialization or JSON mapping that sets fields directly.
     */
    public List<BuyUrls> getBuyUrls() {
        return buyUrls;
    }

    /**
     * Returns the Chinese label for 0, 1 or 2 in the order documented on status; any other value,
     * such as -1 or 3, gives "" rather than an error.
     */
    public String getStatusDesc() {
        switch (status) {
            case 0:
                return "未添加";
            case 1:
                return "下载中";
            case 2:
                return "就绪";
            default:
                return "";
        }
    }
}
