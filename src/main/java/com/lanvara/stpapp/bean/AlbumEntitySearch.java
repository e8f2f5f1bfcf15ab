/*
 * Same album fields as AlbumEntity except nickname, which is one String here. SearchSourceData
 * holds a list of these as its albums.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;

public class AlbumEntitySearch implements Serializable {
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
    public String nickname;
}
