/*
 * Pulls one action description out of a JSON message envelope at construction time. parseJson
 * walks data.messages[0].data.action, parseAction reads the action's type, address and start and
 * end positions, and parseFilter reads the nested filter's category and location. A field whose
 * path is never reached stays null, while a reached key that is missing becomes an empty string
 * through optString. The setters can overwrite the parsed values afterwards.
 */
package com.lanvara.bean.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgAction implements Serializable {

  private static final long serialVersionUID = 1L;

  public MsgAction(String json) {
    parseJson(json);
  }

  private void parseJson(String json) {
    // A null or empty string leaves every field null.
    if (TextUtils.isEmpty(json)) {
      return;
    }
    try {
      JSONObject jobj = new JSONObject(json);
      JSONObject datObj = jobj.optJSONObject("data");
      // A missing top-level data object makes this line throw. The catch below prints the trace
      // and all fields stay null.
      JSONArray msgs = datObj.optJSONArray("messages");
      // Only the first message is read, so with two messages only the action at index 0 is used.
      if (msgs != null && msgs.length() > 0) {
        JSONObject msgObj = (JSONObject) msgs.get(0);
        JSONObject dataObj = msgObj.optJSONObject("data");
        JSONObject actObj = dataObj.optJSONObject("action");
        parseAction(actObj);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private String actionType;
  public String getActionType() {
    return actionType;
  }
  
  public void setActionType(String actionType) {
    this.actionType = actionType;
  }
  
  private String actionAddress;
  public String getActionAddress() {
    return actionAddress;
  }
  
  public void setActionAddress(String actionAddress) {
    this.actionAddress = actionAddress;
  }
  
  private String actionStartpos;
  public String getActionStartpos() {
    return actionStartpos;
  }
  
  public void setActionStartpos(String actionStartpos) {
    this.actionStartpos = actionStartpos;
  }
  
  private String actionEndpos;
  public String getActionEndpos() {
    return actionEndpos;
  }
  
  public void setActionEndpos(String actionEndpos) {
    this.actionEndpos = actionEndpos;
  }
  
  private String filterCategory;
  public String getFilterCategory() {
    return filterCategory;
  }
  
  public void setFilterCategory(String filterCategory) {
    this.filterCategory = filterCategory;
  }
  
  private String filterLocation;
  public String getFilterLocation() {
    return filterLocation;
  }
  
  public void setFilterLocation(String filterLocation) {
    this.filterLocation = filterLocation;
  }
  
  private void parseAction(JSONObject actObj) {
    if(actObj == null) {
      return;
    }
    try {
      // optString returns an empty string for a missing key, so an action without a type sets
      // actionType to "" rather than leaving it null.
      actionType = actObj.optString("type");
      actionAddress = actObj.optString("address");
      actionStartpos = actObj.optString("startpos");
      actionEndpos = actObj.optString("endpos");
      // A missing filter object leaves both filter fields null.
      JSONObject filterObj = actObj.optJSONObject("filter");
      parseFilter(filterObj);
    }catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  private void parseFilter(JSONObject filterObj) {
    if(filterObj == null) {
      return;
    }
    try {
      filterCategory = filterObj.optString("category");
      filterLocation = filterObj.optString("location");
    }catch(Exception e) {
      e.printStackTrace();
    }
  }

}
