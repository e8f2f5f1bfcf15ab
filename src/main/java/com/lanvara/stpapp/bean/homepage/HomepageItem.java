package com.lanvara.stpapp.bean.homepage;

/**
 * One row of the home page list: its kind and the data the row shows.
 */
public class HomepageItem<T> {
    /**
     * Row kind of the home page list, e.g. 0 title, 1 icon, 2 divider, 10 banner.
     */
    private int type;

    private T data;
    private String id;
    private int starTotal;

    public HomepageItem(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStarTotal() {
        return starTotal;
    }

    public void setStarTotal(int starTotal) {
        this.starTotal = starTotal;
    }
}
