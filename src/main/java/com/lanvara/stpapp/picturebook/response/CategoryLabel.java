/*
 * Gson model for one category label: the JSON "id" and "labelName" keys fill mId and mName, which
 * have plain getters and setters.
 */
package com.lanvara.stpapp.picturebook.response;

import com.google.gson.annotations.SerializedName;

public class CategoryLabel {
    @SerializedName("id")
    private int mId;

    @SerializedName("labelName")
    private String mName;

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
