/*
 * Holds the outcome of a request as an integer code with message, description and data strings. It
 * can be built from an SDK ResultSupport or by parsing a JSON reply text. An instance that nothing
 * has filled keeps the defaults of -1 and empty strings.
 */
package com.lanvara.bean;

import android.text.TextUtils;

import com.lanvara.basic.bean.ResultSupport;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * HTTP请求返回代码
 */
public class Result implements Serializable {
    private final static long serialVersionUID = 1;
    private int result = -1;
    private String msg = "";
    private String desc = "";
    private String data = "";

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("result=" + result).append(" msg=" + msg).append(" data=" + data).append(" desc=" + desc);
        return sb.toString();
    }

    /**
     * Copies the code, message and data from the SDK object and blanks the description. A null
     * input yields null, not an empty Result.
     */
    public static Result ResultSupport2Result(ResultSupport pRet) {
        if (null == pRet) {
            return null;
        } else {
            Result pRet2 = new Result();
            pRet2.setResult(pRet.getResult());
            pRet2.setMsg(pRet.getMsg());
            pRet2.setDesc("");
            pRet2.setData(pRet.getData());
            return pRet2;
        }
    }

    /**
     * Parses a JSON reply whose required "rc" field holds the code, for example
     * {"rc":"0","err":"busy"} gives result 0 and msg busy. A missing or non-numeric rc, or
     * malformed JSON, is caught and returns null.
     */
    public static Result RcResult2Result(String response) {
        try {
            JSONObject comm = new JSONObject(response);
            String sRc = comm.getString("rc");
            String sErr = comm.optString("err");
            Result retVal = new Result();
            retVal.setResult(Integer.parseInt(sRc));
            // msg keeps its empty default when err is absent, because optString returns an empty
            // string for a missing key.
            if (!TextUtils.isEmpty(sErr)) {
                retVal.setMsg(sErr);
            }
            return retVal;
        } catch (Exception e) {
            return null;
        }
    }
}
