/*
 * Holds the link, image URL, text and title of one article that a Msg carries in its articles
 * list; it is Serializable so it is cached with its message.
 */
package com.lanvara.stpapp.model.data;

import java.io.Serializable;

/**
 * An article attached to a message.
 */
public class MsgArticle implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String imgurl;
    private String content;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
