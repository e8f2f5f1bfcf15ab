/*
 * Holder for an id, a production string and a list of HomePageOperateImg entries, each with plain
 * getters and setters. The imgs list is null until it is set.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageOperateData implements Serializable {
    private String id;
    private String production;
    private List<HomePageOperateImg> imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<HomePageOperateImg> getImgs() {
        return imgs;
    }

    public void setImgs(List<HomePageOperateImg> imgs) {
        this.imgs = imgs;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }
}
