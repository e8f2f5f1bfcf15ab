/*
 * Builds last-week study reports for the account held by AccountUtil. Each public method reads the
 * app, user and master ids and asks PicBookManager for a range from DateUtil.getLastweek of the
 * current time to DateUtil.getDate. It then wraps the server reply into a ResultSupport with
 * fillResultSupport and passes it to the ResultListener. Reading, point-reading and study-time
 * reports go through the trend endpoint and expect a JSON object under "data", while
 * follow-reading goes through the report list endpoint and expects an array. A non-200 status
 * becomes onError(-1, ...) and a transport failure passes its message through.
 */
package com.lanvara.sdk.study;

import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.HttpUtils;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.AccountUtil;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryReportManager {
    private static final String TAG = HistoryReportManager.class.getSimpleName();
    /**
     * Shared singleton, so every manager instance sends through the same PicBookManager and its
     * one HttpUtils.
     */
    private PicBookManager picBookManager = PicBookManager.getInstance();

    public HistoryReportManager() {

    }

    /**
     * 获取最近一周的绘本阅读数据
     */
    public void getLastWeekBookReadHistory(final ResultListener listener) {
        requestHistory("pic-book", listener);
    }

    /**
     * 获取最近一周的点读数据
     */
    public void getLastWeekClickReadHistory(final ResultListener listener) {
        requestHistory(PicBookManager.LIST_TYPE_POINT_READ, listener);
    }

    /**
     * 获取最近一周的学习时间数据
     */
    public void getLastWeekStudyTimeHistory(final ResultListener listener) {
        // Same handling as requestHistory, but for the trend type "duration": a 200 reply is
        // parsed as an object and any other status is reported as error -1.
        requestTrend("duration", new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int i, String s) {
                if(i != 200) {
                    Log.w(TAG, "[getLastWeekBookReadHistory] it's happen err. code=" + i + " result=" + s);
                    if(listener != null) {
                        listener.onError(-1, "网络请求出错");
                    }
                    return;
                }

                if(listener != null) {
                    ResultSupport result = fillResultSupport(s, false);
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
     * Collects the account ids and the last-week range and hands them to fetchReportTrend; if
     * PicBookManager rejects the input, for example an empty id or no token, it returns without
     * calling the callback, so the listener hears nothing.
     */
    private void requestTrend(String type, HttpUtils.HttpResponeseCallback callback) {
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getMasterId();
        Date currentDate = new Date();
        String start = DateUtil.getLastweek(currentDate);
        String end = DateUtil.getDate();
        picBookManager.fetchReportTrend(appId, userId, clientId, type, start, end, callback);
    }

    /**
     * 获取最近一周的跟读历史数据
     */
    public void getLastWeekFollowReadHistory(final ResultListener listener) {
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getMasterId();
        Date currentDate = new Date();
        String start = DateUtil.getLastweek(currentDate);
        String end = DateUtil.getDate();
        // withDetail 1 asks for details over the same range that requestTrend uses, and the
        // reply's "data" is parsed as an array.
        picBookManager.fetchReportList(appId, userId, clientId, PicBookManager.LIST_TYPE_FOLLOW_READ,
                1, start, end, new HttpUtils.HttpResponeseCallback() {
                    @Override
                    public void onSuccess(int i, String s) {
                        Log.d(TAG, "[onSuccess] code=" + i + " result=" + s);
                        if(i != 200) {
                            Log.w(TAG, "[getLastWeekFollowReadHistory] it's happen err. code=" + i + " result=" + s);
                            if(listener != null) {
                                listener.onError(-1, "网络请求出错");
                            }
                            return;
                        }

                        if(listener != null) {
                            ResultSupport result = fillResultSupport(s, true);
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
     * Shared by the book-read and point-read reports: a 200 reply is parsed as an object, and any
     * other status is reported as error -1 with a fixed message.
     */
    private void requestHistory(String type, final ResultListener listener) {
        requestTrend(type, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int i, String s) {
                if(i != 200) {
                    Log.w(TAG, "[getLastWeekBookReadHistory] it's happen err. code=" + i + " result=" + s);
                    if(listener != null) {
                        listener.onError(-1, "网络请求出错");
                    }
                    return;
                }

                if(listener != null) {
                    ResultSupport result = fillResultSupport(s, false);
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
     * Turns the server JSON into a ResultSupport: result is "rc", msg is "err" (read only when rc
     * != 0), and model "data" holds the "data" value as a JSON string. isArray chooses whether
     * "data" must be an array or an object. The wrong kind throws and is caught, as is a missing
     * "rc" or "err", and any of these gives an empty ResultSupport. For example,
     * {"rc":2,"err":"bad"} gives result 2, msg "bad" and no model.
     */
    public static ResultSupport fillResultSupport(String rsp, boolean isArray) {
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
            String data = null;
            if(jo.isNull("data")) {
                // No "data" field, e.g. on an error reply; keep rc and err.
            } else if(isArray) {
                JSONArray jArray = jo.getJSONArray("data");
                if(jArray != null) {
                    data = jArray.toString();
                }
            } else {
                JSONObject jObj = jo.getJSONObject("data");
                if(jObj != null) {
                    data = jObj.toString();
                }
            }

            ResultSupport result = new ResultSupport();
            if(!TextUtils.isEmpty(data)) {
                result.setModel("data", data);
            }
            result.setResult(rc);
            result.setMsg(err);
            return result;
        } catch (Exception e) {
            return new ResultSupport();
        }
    }
}
