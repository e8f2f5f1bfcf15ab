/*
 * Server reply envelope: integer code, message and the "data" member flattened to a string, which
 * defaults to empty.
 */
package com.lanvara.stpapp.picturebook;

public class ResultSupport {
    private int code;
    private String msg;
    private String mData = "";

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getmData() {
        return mData;
    }

    public void setmData(String mData) {
        this.mData = mData;
    }

}
