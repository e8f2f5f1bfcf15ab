/*
 * Serializable custom album record with public fields, plus getters for title, total, img and
 * thumb.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomAlbumEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String act;
    public String pid;
    public int id;
    public String title;
    public String description;
    public String keywords;
    public String tags;
    public String img;
    public String thumb;
    public int total;
    public int parentId;
    public boolean isDefault;
    /**
     * Starts as an empty list with initial capacity 1, so callers can add ids without a null
     * check. Assigning the field directly can still replace it, including with null.
     */
    public List<Integer> addedIds = new ArrayList<>(1);

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }
}
