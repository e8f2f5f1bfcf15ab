/*
 * Pulls one message action out of a JSON response string: the path data, messages[0], data, action
 * gives the type, address, start and end positions, and the action's filter object gives category
 * and location. Parsing runs once, from the constructor, through parseJson, parseAction and
 * parseFilter in that order. Each step stops quietly on missing input, so fields it cannot reach
 * stay null; the setters let callers change fields afterwards.
 */
package com.lanvara.stpapp.model.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgAction implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 动作类型
     */
    private String actionType;

    /**
     * 地址
     */
    private String actionAddress;

    /**
     * 开始位置
     */
    private String actionStartpos;

    /**
     * 结束位置
     */
    private String actionEndpos;

    /**
     * 过滤类别
     */
    private String filterCategory;

    /**
     * 过滤位置
     */
    private String filterLocation;

    public MsgAction(String jsonStr) {
        parseJson(jsonStr);
    }

    /**
     * Null or empty text leaves every field null; only the first element of messages is read, and
     * a missing or empty array changes nothing.
     */
    private void parseJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) return;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject data = jsonObject.optJSONObject("data");
            // If the top-level data object is absent, optJSONObject gives null and this call
            // throws, which the catch prints, leaving all fields null.
            JSONArray messages = data.optJSONArray("messages");
            if (messages != null && messages.length() > 0) {
                // The cast throws if the first entry is not a JSON object, and a missing inner
                // data object makes the next line throw; both end in the catch.
                JSONObject messageAction = (JSONObject) messages.get(0);
                JSONObject messageActionData = messageAction.optJSONObject("data");
                JSONObject action = messageActionData.optJSONObject("action");
                parseAction(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionAddress() {
        return actionAddress;
    }

    public void setActionAddress(String actionAddress) {
        this.actionAddress = actionAddress;
    }

    public String getActionStartpos() {
        return actionStartpos;
    }

    public void setActionStartpos(String actionStartpos) {
        this.actionStartpos = actionStartpos;
    }

    public String getActionEndpos() {
        return actionEndpos;
    }

    public void setActionEndpos(String actionEndpos) {
        this.actionEndpos = actionEndpos;
    }

    public String getFilterCategory() {
        return filterCategory;
    }

    public void setFilterCategory(String filterCategory) {
        this.filterCategory = filterCategory;
    }

    public String getFilterLocation() {
        return filterLocation;
    }

    public void setFilterLocation(String filterLocation) {
        this.filterLocation = filterLocation;
    }

    private void parseAction(JSONObject action) {
        if (action == null) return;
        try {
            // optString returns an empty string for a missing key, so once an action object exists
            // these four fields are never null, while the filter fields stay null when there is no
            // filter object.
            this.actionType = action.optString("type");
            this.actionAddress = action.optString("address");

            this.actionStartpos = action.optString("startpos");
            this.actionEndpos = action.optString("endpos");

            JSONObject filter = action.optJSONObject("filter");
            parseFilter(filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseFilter(JSONObject filter) {
        if (filter == null) return;
        try {
            this.filterCategory = filter.optString("category");
            this.filterLocation = filter.optString("location");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
