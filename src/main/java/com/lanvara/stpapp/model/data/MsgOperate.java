package com.lanvara.stpapp.model.data;

import java.io.Serializable;

/**
 * A link attached to a message: the text shown and the page it opens.
 */
public class MsgOperate implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
