/*
 * Serializable pair of a URL and its display name, held in public fields.
 */
package com.lanvara.bean.picbook;

import java.io.Serializable;

public class BuyUrls implements Serializable {
  
  private static final long serialVersionUID = 1L;
  
  public String url;
  public String name;

}
