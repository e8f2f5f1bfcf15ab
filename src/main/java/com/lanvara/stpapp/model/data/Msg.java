package com.lanvara.stpapp.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One message of the message center, also the text of a push notification.
 */
public class Msg implements Serializable {
    private static final long serialVersionUID = 1L;

    private String masterId;

    /**
     * Message kind (89 low battery, 78 alarm, ...); -1 marks a date separator row.
     */
    private int category;

    private String content;

    /**
     * Day of the message; the list groups messages by it.
     */
    private String date;

    private String time;
    private int unread;
    private ArrayList<String> images;
    private List<MsgArticle> articles;
    private List<MsgOperate> urls;

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getUnread() {
        return unread;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public List<MsgArticle> getArticles() {
        return articles;
    }

    public List<MsgOperate> getUrls() {
        return urls;
    }
}
