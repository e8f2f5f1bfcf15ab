/*
 * A page of custom album categories, holding a total count and the list. The list is exposed both
 * as a public field and through getCategories.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

public class CustomAlbumData implements Serializable {
    private static final long serialVersionUID = 1L;
    public int total;
    public List<CustomAlbumEntity> categories;

    public List<CustomAlbumEntity> getCategories() {
        return categories;
    }
}
