/*
 * Serializable album description made of text fields, a tag list and a list of book entries, with
 * total tracking the book count. Both lists start empty, so their getters return non-null lists
 * until they are replaced.
 */
package com.lanvara.bean.picbook;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicBookAlbumDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  
  private String thumbUrl;
  private String albumId;
  private String albumName;
  private String coverUrl;
  private String albumDesc;
  private int total;
  private String author;
  private List<String> tagList = new ArrayList<String>();
  private List<PicBookInfo> bookinfoList = new ArrayList<PicBookInfo>();

  public String getThumbUrl() {
    return thumbUrl;
  }
  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }
  
  public String getAlbumName() {
    return albumName;
  }
  
  public void setAlbumName(String albumName) {
    this.albumName = albumName;
  }
  
  public String getCoverUrl() {
    return coverUrl;
  }
  
  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }
  
  public String getAlbumDesc() {
    return albumDesc;
  }
  
  public void setAlbumDesc(String albumDesc) {
    this.albumDesc = albumDesc;
  }
  
  public String getAuthor() {
    return author;
  }
  
  public void setAuthor(String author) {
    this.author = author;
  }
  
  /**
   * Stores the caller's list itself; a null argument is accepted, and getTagList then returns
   * null.
   */
  public void setTagList(List<String> tags) {
    tagList = tags;
  }
  
  public List<String> getTagList() {
    return tagList;
  }
  
  /**
   * Replaces the list and recomputes total from its size, so three books set total to 3. A null
   * list throws NullPointerException on the size call, after the field has already been assigned.
   */
  public void setBookinfoList(List<PicBookInfo> books) {
    bookinfoList = books;
    total = bookinfoList.size();
  }
  
  public List<PicBookInfo> getBookinfoList(){
    return bookinfoList;
  }
  
  public void setAlbumId(String albumId) {
    this.albumId = albumId;
  }
  
  public String getAlbumId() {
    return albumId;
  }
  
  /**
   * Sets total directly, so it can differ from the book list size until setBookinfoList runs
   * again.
   */
  public void setTotal(int total) {
    this.total = total;
  }
  
  public int getTotal() {
    return total;
  }

}
