/*
 * Loads three last-week trend series through the shared PicBookManager and hands each to the
 * TodayAchieveView along with its total. Every refresh calls requestReadTrend with a series type,
 * checks for HTTP 200, parses the body with parseLastWeekHistory and sums the daily values before
 * updating the view. The date window is always DateUtil.getLastweek(now) through today, and the
 * account fields are read from AccountUtil when each request is sent. A bad status, an rc other
 * than "0" or a parse failure is only logged, leaving the view as it was.
 */
package com.lanvara.stpapp.study.presenter;

import android.util.Log;

import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.study.logic.PicBookManager;
import com.lanvara.stpapp.study.ui.view.TodayAchieveView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.HttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TodayAchievePresenterImpl extends BasePresenter<TodayAchieveView> implements TodayAchievePresenter {
    private static final String TAG = TodayAchievePresenterImpl.class.getSimpleName();

    /**
     * Single manager instance from getInstance, used for every request here.
     */
    private PicBookManager picBookManager = PicBookManager.getInstance();

    /**
     * 获取最近一周的趋势数据
     */
    private void requestReadTrend(String type, HttpUtils.HttpResponeseCallback callback) {
        String appId = AccountUtil.getCurrentMaster().getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getCurrentMasterId();
        // Start and end are computed here, so callers cannot choose the range; type alone decides
        // which trend is fetched.
        String startDate = DateUtil.getLastweek(new Date());
        String endDate = DateUtil.getDate();
        String token = AccountUtil.getLoginData().getToken();

        picBookManager.fetchReportTrend(appId, userId, clientId, token, type, startDate, endDate, callback);
    }

    @Override
    public void refreshLastWeekBookReadHistory() {
        requestReadTrend("pic-book", new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshLastWeekBookReadHistory-onSuccess] code=" + status + " result=" + result);
                if (status != 200) {
                    Log.w(TAG, "[refreshLastWeekBookReadHistory] it's happen err. code=" + status + " result=" + result);
                    return;
                }
                // null means rc was not "0" or the body was malformed; in that case the view is
                // not updated at all.
                List<TrendDataItem> trendDataItemList = parseLastWeekHistory(result);
                int totalCount = 0;
                if (trendDataItemList != null) {
                    for (TrendDataItem trendDataItem : trendDataItemList) {
                        // For example daily values 3, 0 and 4 sum to 7, which is passed as
                        // totalCount.
                        totalCount += trendDataItem.getValue();
                    }
                }
                if (trendDataItemList != null) {
                    if (getActivityView() != null) {
                        getActivityView().updateLastWeekReadBookCount(trendDataItemList, totalCount);
                    }
                }
            }

            @Override
            public void onFail(String errMessage) {
                Log.e(TAG, "[refreshLastWeekBookReadHistory-onFail] errMessage=" + errMessage);
            }
        });
    }

    /**
     * 解析数据
     *
     * @param jsonStr
     * @return
     */
    private List<TrendDataItem> parseLastWeekHistory(String jsonStr) {
        // The parse expects rc, then data.list with a day string and an int value on each item;
        // any missing key throws and the catch returns null.
        String tmpJsonStr = jsonStr;

        try {
            JSONObject obj = new JSONObject(tmpJsonStr);
            String rc = obj.getString("rc");
            if (!rc.equals("0")) {
                Log.w(TAG, "[parseFollowReadResult] result code is not succ. rc=" + rc + " jsonStr=" + tmpJsonStr);
                return null;
            }

            JSONObject dataObj = obj.getJSONObject("data");
            JSONArray listArray = dataObj.getJSONArray("list");

            List<TrendDataItem> trendList = new ArrayList<>();
            // Items keep the reply's order with no sorting or gap filling, so a day absent from
            // the reply is absent from the list.
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject trendItemObj = listArray.getJSONObject(i);

                TrendDataItem trendDataItem = new TrendDataItem();
                trendDataItem.setDate(trendItemObj.getString("day"));
                trendDataItem.setValue(trendItemObj.getInt("value"));

                trendList.add(trendDataItem);
            }

            return trendList;

        } catch (Exception e) {
            Log.e(TAG, "[parseLastWeekHistory] err=" + e.toString() + " jsonStr=" + tmpJsonStr);
            return null;
        }
    }

    /**
     * 获取最近一周数据
     */
    @Override
    public void refreshLastWeekClickReadHistory() {
        // Point-reading series, same flow as the book series, delivered to
        // updateLastWeekClickReadHistory.
        requestReadTrend("point-reading", new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshLastWeekClickReadHistory-onSuccess] code=" + status + " result=" + result);
                if (status != 200) {
                    Log.w(TAG, "[refreshLastWeekClickReadHistory] it's happen err. code=" + status + " result=" + result);
                    return;
                }
                List<TrendDataItem> trendDataItemList = parseLastWeekHistory(result);
                int totalCount = 0;
                if (trendDataItemList != null) {
                    for (TrendDataItem trendDataItem : trendDataItemList) {
                        totalCount += trendDataItem.getValue();
                    }
                }
                if (trendDataItemList != null) {
                    if (getActivityView() != null) {
                        getActivityView().updateLastWeekClickReadHistory(trendDataItemList, totalCount);
                    }
                }
            }

            @Override
            public void onFail(String errMessage) {
                Log.e(TAG, "[refreshLastWeekClickReadHistory-onFail] errMessage=" + errMessage);
            }
        });
    }

    @Override
    public void refreshLastWeekStudyTimeHistory() {
        // Duration series; totalCount sums the daily values in the reply's own unit.
        requestReadTrend("duration", new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshLastWeekStudyTimeHistory-onSuccess] code=" + status + " result=" + result);
                if (status != 200) {
                    Log.w(TAG, "[refreshLastWeekStudyTimeHistory] it's happen err. code=" + status + " result=" + result);
                    return;
                }
                List<TrendDataItem> trendDataItemList = parseLastWeekHistory(result);
                int totalCount = 0;
                if (trendDataItemList != null) {
                    for (TrendDataItem trendDataItem : trendDataItemList) {
                        totalCount += trendDataItem.getValue();
                    }
                }
                if (trendDataItemList != null) {
                    if (getActivityView() != null) {
                        getActivityView().updateLastWeekStudyTimeHistory(trendDataItemList, totalCount);
                    }
                }
            }

            @Override
            public void onFail(String errMessage) {
                Log.e(TAG, "[refreshLastWeekStudyTimeHistory-onFail] errMessage=" + errMessage);
            }
        });
    }

    private String getMockTrendJson() {
        return "{\n" +
                "\t\"rc\": \"0\",\n" +
                "\t\"data\": {\n" +
                "\t\t\"total\": 0,\n" +
                "\t\t\"list\": [{\n" +
                "\t\t\t\"day\": \"2020-05-02\",\n" +
                "\t\t\t\"value\": 1\n" +
                "\t\t}, {\n" +
                "\t\t\t\"day\": \"2020-05-03\",\n" +
                "\t\t\t\"value\": 2\n" +
                "\t\t}, {\n" +
                "\t\t\t\"day\": \"2020-05-04\",\n" +
                "\t\t\t\"value\": 5\n" +
                "\t\t}, {\n" +
                "\t\t\t\"day\": \"2020-05-05\",\n" +
                "\t\t\t\"value\":8\n" +
                "\t\t}, {\n" +
                "\t\t\t\"day\": \"2020-05-06\",\n" +
                "\t\t\t\"value\": 4\n" +
                "\t\t}, {\n" +
                "\t\t\t\"day\": \"2020-05-07\",\n" +
                "\t\t\t\"value\": 10\n" +
                "\t\t}, {\n" +
                "\t\t\t\"day\": \"2020-05-08\",\n" +
                "\t\t\t\"value\": 5\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";
    }
}
