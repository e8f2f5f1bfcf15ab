/*
 * Plain serializable album record with public fields. Its nickname is a list of strings, unlike
 * the single-string field in AlbumEntitySearch.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

public class AlbumEntity implements Serializable {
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
    public int fid;
    /**
     * Null until assigned, since there is no initializer.
     */
    public List<String> nickname;
}
