package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a module's categories. Serializable, since it goes into fragment arguments.
 */
public class HomeCatModluesData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Number of categories on the server, over all pages.
     */
    private int total;

    private List<HomePageCateItem> categories;

    public int getTotal() {
        return total;
    }

    public List<HomePageCateItem> getCategories() {
        return categories;
    }
}
