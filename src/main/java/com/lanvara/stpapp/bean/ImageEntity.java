/*
 * Holds one baby-stir picture or video as a serializable value: its fields are filled through
 * setters, and only thumb can be read back.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * A picture or video of the baby-stir module.
 */
public class ImageEntity implements Serializable {
    /**
     * Declared explicitly so the serialized form does not depend on an identifier computed from
     * the class shape.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String thumb;

    /**
     * Source of the picture or video.
     */
    private String content;

    private boolean isVideo;
    private int category;

    public void setId(int id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
