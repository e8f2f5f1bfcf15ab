/*
 * Pairs a date string with an integer value for one point of a trend.
 */
package com.lanvara.bean.study;

import com.lanvara.appcommon.util.DateUtil;

public class TrendDataItem {

  private String date;
  private int value;
  
  public void setDate(String date) {
      this.date = date;
  }
  
  public String getDate() {
      return date;
  }
  
  /**
   * Reformats the stored date through DateUtil from the year-month-day pattern to a month/day
   * form.
   */
  public String getSimpleDate() {
      return DateUtil.convertDatePatten(date, "yyyy-MM-dd", "MM/dd");
  }
  
  public void setValue(int value) {
      this.value = value;
  }
  
  public int getValue() {
      return value;
  }
  
}
