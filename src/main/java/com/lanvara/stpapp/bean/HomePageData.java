package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home page: its modules in display order. Serializable, since it is cached and handed to
 * PicbookFragment in its arguments.
 */
public class HomePageData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HomePageMoudles> modules;

    public List<HomePageMoudles> getModules() {
        return modules;
    }
}
