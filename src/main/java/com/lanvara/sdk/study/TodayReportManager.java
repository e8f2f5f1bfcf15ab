/*
 * Builds today's study report for the account held by AccountUtil. getTodayStudyScore asks
 * PicBookManager for the book list with today's date as both start and end, and getTodayFollowRead
 * asks for the follow-reading list with details. Both turn a 200 reply into a ResultSupport with
 * this class's fillResultSupport and pass it to the ResultListener. Any other status is reported
 * as onError(-1, ...), and transport failure messages pass through.
 */
package com.lanvara.sdk.study;

import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.HttpUtils;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.AccountUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 今日报告管理类
 */
public class TodayReportManager {
    private static final String TAG = TodayReportManager.class.getSimpleName();

    /**
     * Same singleton that HistoryReportManager uses, so both send through one HttpUtils.
     */
    private PicBookManager picBookManager = PicBookManager.getInstance();

    public TodayReportManager() {

    }

    /**
     * 获取今日绘本阅读积分数据
     */
    public void getTodayStudyScore(final ResultListener listener) {
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getMasterId();
        String currentDate = DateUtil.getDate();
        // Start and end are the same DateUtil.getDate value, so the range covers that one date. If
        // PicBookManager rejects the input or finds no token, no callback runs and the listener
        // hears nothing.
        picBookManager.fetchPicBookList(appId, userId, clientId, currentDate, currentDate, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int i, String s) {
                if(i != 200) {
                    Log.w(TAG, "[getTodayStudyScore] it's happen err. code=" + i + " result=" + s);
                    if(listener != null) {
                        listener.onError(-1, "网络请求出错");
                    }
                    return;
                }

                if(listener != null) {
                    ResultSupport result = fillResultSupport(s);
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFail(String s) {
                Log.d(TAG, "[getTodayStudyScore-fail] errMessage=" + s);
                if(listener != null) {
                    listener.onError(-1, s);
                }
            }
        });
    }

    /**
     * 获取今日跟读数据
     */
    public void getTodayFollowRead(final ResultListener listener) {
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getMasterId();
        // withDetail 1, from 0 and size 1 ask for one item with details from the start of the
        // list, and no date is sent.
        picBookManager.fetchReportList(appId, userId, clientId, PicBookManager.LIST_TYPE_FOLLOW_READ, 1, 0, 1, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int i, String s) {
                if(i != 200) {
                    Log.w(TAG, "[getTodayFollowRead] it's happen err. code=" + i + " result=" + s);
                    if(listener != null) {
                        listener.onError(-1, "网络请求出错");
                    }
                    return;
                }

                if(listener != null) {
                    ResultSupport result = fillResultSupport(s);
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFail(String s) {
                if(listener != null) {
                    listener.onError(-1, s);
                }
            }
        });
    }


    /**
     * Unlike HistoryReportManager.fillResultSupport, "data" must be an array or missing. An object,
     * a missing "rc", or a missing "err" when rc != 0 gives an empty ResultSupport. For example,
     * {"rc":0,"data":[{"s":5}]} gives result 0, msg "" and model "data" = [{"s":5}].
     */
    public static ResultSupport fillResultSupport(String rsp) {
        if(TextUtils.isEmpty(rsp)) {
            return new ResultSupport();
        }

        try {
            JSONObject jo = new JSONObject(rsp);
            int rc = jo.getInt("rc");
            String err = "";
            if(rc != 0) {
                err = jo.getString("err");
            }

            // isNull is true for both a missing key and JSON null, so either one leaves the model
            // unset while rc and err are still set.
            JSONArray jd = jo.isNull("data") ? null : jo.getJSONArray("data");
            ResultSupport result = new ResultSupport();
            result.setResult(rc);
            result.setMsg(err);
            if(jd != null) {
                result.setModel("data", jd.toString());
            }

            return result;
        } catch (Exception e) {
            return new ResultSupport();
        }
    }
}
