/*
 * Gson model of reading statistics, filled read-only from the "readCount", "readBookCount" and
 * "readBookTime" keys.
 */
package com.lanvara.stpapp.picturebook.response;

import com.google.gson.annotations.SerializedName;

public class ReadRecord {

    @SerializedName("readCount")
    private int mReadCount;

    @SerializedName("readBookCount")
    private int mReadBookCount;

    @SerializedName("readBookTime")
    private int mReadBookTime;

    public int getmReadBookCount() {
        return mReadBookCount;
    }

    public int getmReadCount() {
        return mReadCount;
    }

    public int getmReadBookTime() {
        return mReadBookTime;
    }
}
