/*
 * Fetches a child's study statistics through the shared PicBookManager and passes the parsed
 * results to the StudyScoreFragmentView. Each refresh method builds a request from the current
 * account's app id, user id, master id and login token. The date range is either today alone or
 * DateUtil.getLastweek(now) through today, and the reply is handled in an anonymous callback. A
 * body is parsed only when the HTTP status is 200 and its rc field is "0"; parse failures are
 * logged and yield null. The view is touched only when getActivityView is non-null, and no state
 * is kept between calls besides the manager reference.
 */
package com.lanvara.stpapp.study.presenter;

import android.util.Log;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.BookDetail;
import com.lanvara.stpapp.model.data.StudyAchievement;
import com.lanvara.stpapp.study.logic.PicBookManager;
import com.lanvara.stpapp.study.ui.view.StudyScoreFragmentView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.HttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 学习分数业务处理
 */
public class StudyScorePresenterImpl extends BasePresenter<StudyScoreFragmentView> implements StudyScorePresenter {
    private static final String TAG = StudyScorePresenterImpl.class.getSimpleName();

    public static final boolean IS_MOCK_DATA = false;

    /**
     * Obtained once per presenter from PicBookManager.getInstance; every request method in this
     * class goes through it.
     */
    private PicBookManager picBookManager = PicBookManager.getInstance();

    /**
     * 请求绘本时长列表
     *
     * @param startTime
     * @param endTime
     * @param callback
     */
    private void requestPicBookList(String startTime, String endTime, HttpUtils.HttpResponeseCallback callback) {
        // Account fields are read when the request is sent, so it reflects whichever master is
        // current at that moment; the token is passed on but left out of the log line below.
        String appId = AccountUtil.getCurrentMaster().getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getCurrentMasterId();
        String accessToken = AccountUtil.getLoginData().getToken();
        Log.d(TAG, "[_refreshStudyScore] appId=" + appId + " userId=" + userId + " clientId=" +
                clientId + " startDate=" + startTime + " endDate=" + endTime);
        // Both dates are forwarded unchanged; the today refresh passes the same date twice for a
        // single-day query.
        picBookManager.fetchPicBookList(appId, userId, clientId, accessToken, startTime, endTime, callback);
    }

    /**
     * 刷新今天的学习成绩数据
     */
    @Override
    public void refreshTodayStudyScore() {
        // Uses today's DateUtil.getDate value as both start and end.
        requestPicBookList(DateUtil.getDate(), DateUtil.getDate(), new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshTodayStudyScore-onSuccess] code=" + status + " result=" + result);
                // Any non-200 status stops here with only a warning, so the view keeps its
                // previous figures.
                if (status != 200) {
                    Log.w(TAG, "[refreshTodayStudyScore] it's happen err. code=" + status + " result=" + result);
                    return;
                }

                // parseTodayAchievement returns null when rc is not "0" or the body is malformed;
                // unlike the last-week refresh, that null is still handed to the view.
                StudyAchievement todayAchievement = parseTodayAchievement(result);
                if (getActivityView() != null) {
                    getActivityView().updateTodayStudyAchieve(todayAchievement);
                }
            }

            @Override
            public void onFail(String errMessage) {
                // Transport failures are only logged; no view method is called.
                Log.e(TAG, "[refreshTodayStudyScore-onfail] errMessage=" + errMessage);
            }
        });
    }

    /**
     * 解析今日学习成果
     *
     * @param jsonStr
     * @return
     */
    StudyAchievement parseTodayAchievement(String jsonStr) {
        // Shared by the today and last-week refreshes. The four counters and the book list come
        // from the first element of data only; when data holds more than one element, the read
        // count is then overwritten by calcHisReadCount.
        Log.d(TAG, "[parseTodayAchievement] jsonStr=" + jsonStr);

        StudyAchievement studyAchievement;

        try {
            JSONObject obj = new JSONObject(jsonStr);
            // getString throws if rc is absent, and the catch below turns that into a null result.
            String rc = obj.getString("rc");
            if (!rc.equals("0")) {
                Log.w(TAG, "result code is not succ. rc=" + rc + " jsonStr=" + jsonStr);
                return null;
            }

            JSONArray dataArray = obj.getJSONArray("data");
            // An empty data array makes get(0) throw, so the method returns null rather than an
            // empty achievement.
            JSONObject dataObj = (JSONObject) dataArray.get(0);

            studyAchievement = new StudyAchievement();
            JSONObject extraObj;
            //判断数据中extra字段是否为null,如果为null，空数据不填充值。
            if (!dataObj.getString("extra").equals("null")) {
                extraObj = dataObj.getJSONObject("extra");
                // All four counters are required; one missing key throws and discards the whole
                // achievement.
                int pointReadingCnt = extraObj.getInt("pointReadingCnt");
                int bookCnt = extraObj.getInt("bookCnt");
                int duration = extraObj.getInt("duration");
                int followReadingCnt = extraObj.getInt("followReadingCnt");
                //学习时长
                studyAchievement.setStudyTime(duration);
                //点读数量
                studyAchievement.setClickCount(pointReadingCnt);
                //阅读书本数量
                studyAchievement.setReadCount(bookCnt);
                //跟读数量
                studyAchievement.setFollowCount(followReadingCnt);
                //阅读的书本详情列表
                JSONArray booksArray = dataObj.getJSONArray("books");
                List<BookDetail> bookDetailList = new ArrayList<>();
                for (int i = 0; i < booksArray.length(); i++) {
                    JSONObject bookDetailObj = booksArray.getJSONObject(i);
                    // Books for which parseBookDatail returns null are dropped instead of failing
                    // the parse.
                    BookDetail bookDetail = BookDetail.parseBookDatail(bookDetailObj);
                    if (bookDetail != null) {
                        bookDetailList.add(bookDetail);
                    }
                }
                studyAchievement.setBookDetailList(bookDetailList);
            }
            //重新计算阅读数量
            if (obj.getJSONArray("data").length() > 1) {
                studyAchievement.setReadCount(calcHisReadCount(obj));
            }
        } catch (Exception e) {
            Log.e(TAG, "[parseTodayAchievement] err=" + e.toString() + " jsonStr=" + jsonStr);
            // Any error, such as a missing key or a wrong type, makes the whole result null.
            studyAchievement = null;
        }

        return studyAchievement;
    }

    /**
     * 重新计算阅读书本总数量
     *
     * @param obj
     */
    private int calcHisReadCount(JSONObject obj) {
        // Holds each book id already counted; contains is a linear scan, so finalBookCount always
        // equals the list size.
        List<String> list = new ArrayList<>();
        int finalBookCount = 0;
        try {
            JSONArray dataArray = obj.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObj = dataArray.getJSONObject(i);
                String id = dataObj.getString("id");
                JSONArray books = dataObj.optJSONArray("books");
                // Entries whose id is "-1" or that lack a books array are skipped; for example
                // entries a with books [1, 2], b with [2, 3] and -1 with [4] give 3.
                if (books != null && !id.equals("-1")) {
                    for (int l = 0; l < books.length(); l++) {
                        String bookId = books.getJSONObject(l).getString("id");
                        if (!list.contains(bookId)) {
                            list.add(bookId);
                            finalBookCount++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "[calcHisReadCount] error=" + e.toString());
            // On any error the count falls back to 0, and the caller stores that 0 instead of
            // keeping bookCnt.
            finalBookCount = 0;
        }
        return finalBookCount;
    }

    /**
     * 发送绘本跟读报告请求
     *
     * @param startDate
     * @param endDate
     * @param callback
     */
    private void requestFollowReadReport(String startDate, String endDate, HttpUtils.HttpResponeseCallback callback) {
        String appId = AccountUtil.getCurrentMaster().getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getCurrentMasterId();
        String token = AccountUtil.getLoginData().getToken();
        // Requests the "follow-reading" report type; the constant 1 is forwarded to
        // fetchReportList unchanged.
        picBookManager.fetchReportList(appId, userId, clientId, token, "follow-reading", 1, startDate, endDate, callback);
    }

    /**
     * 跟读数据刷新
     */
    @Override
    public void refreshTodayFollowRead() {
        //请求绘本跟读报告，获得今天跟读数据
        requestFollowReadReport(DateUtil.getDate(), DateUtil.getDate(), new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshTodayFollowRead-onSuccess] code=" + status + " result=" + result);
                if (status != 200) {
                    Log.w(TAG, "[refreshTodayFollowRead] it's happen err. code=" + status + " result=" + result);
                    return;
                }

                // Only the first parsed result is shown for today; a null or empty list, such as
                // when every entry has id -1, clears the view's result with null.
                List<FollowReadResult> followReadResults = parseFollowReadResult(result);
                if (followReadResults != null && followReadResults.size() > 0) {
                    if (getActivityView() != null) {
                        //更新数据
                        getActivityView().updateTodayFollowResult(followReadResults.get(0));
                    }
                } else if (getActivityView() != null) {
                    getActivityView().updateTodayFollowResult(null);
                }
            }

            @Override
            public void onFail(String errMessage) {
                Log.e(TAG, "[refreshTodayFollowRead-onFail] errMessage=" + errMessage);
            }
        });

    }

    /**
     * 上周的学习分数
     */
    @Override
    public void refreshLastWeekStudyScore() {
        // Same parser as the today refresh, but over DateUtil.getLastweek(now) through today, so a
        // reply with several entries triggers the distinct-book recount.
        requestPicBookList(DateUtil.getLastweek(new Date()), DateUtil.getDate(), new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshLastWeekStudyScore-onSuccess] code=" + status + " result=" + result);
                if (status != 200) {
                    Log.w(TAG, "[refreshLastWeekStudyScore] it's happen err. code=" + status + " result=" + result);
                    return;
                }
                StudyAchievement lastAchievement = parseTodayAchievement(result);
                // Here a null achievement is dropped, so the view keeps its previous last-week
                // figures.
                if (lastAchievement != null && getActivityView() != null) {
                    getActivityView().updateLastWeekStudyAchieve(lastAchievement);
                }
            }

            @Override
            public void onFail(String errMessage) {
                Log.e(TAG, "[refreshLastWeekStudyScore-onfail] errMessage=" + errMessage);
            }
        });
    }

    /**
     * 上周跟读数据
     */
    @Override
    public void refreshLastWeekFollowRead() {
        // Unlike the today refresh, the whole list is passed on and an empty list still reaches
        // the view; only null is dropped.
        requestFollowReadReport(DateUtil.getLastweek(new Date()), DateUtil.getDate(), new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshLastWeekFollowRead-onSuccess] code=" + status + " result=" + result);
                if (status != 200) {
                    Log.w(TAG, "[refreshLastWeekFollowRead] it's happen err. code=" + status + " result=" + result);
                    return;
                }

                List<FollowReadResult> list = parseFollowReadResult(result);
                if (list != null) {
                    if (getActivityView() != null) {
                        getActivityView().updateLastWeekFollowResult(list);
                    }
                }
            }

            @Override
            public void onFail(String errMessage) {
                Log.e(TAG, "[refreshLastWeekFollowRead-onFail] errMessage=" + errMessage);
            }
        });
    }

    /**
     * 解析跟读报告数据
     *
     * @param jsonStr
     * @return
     */
    private List<FollowReadResult> parseFollowReadResult(String jsonStr) {
        // Stays empty if every entry is skipped, which differs from the null returned for rc other
        // than "0", an unparseable date or any exception.
        List<FollowReadResult> followReadResults = new ArrayList<>();
        try {
            JSONObject rootObj = new JSONObject(jsonStr);
            String rc = rootObj.getString("rc");
            if (!rc.equals("0")) {
                Log.w(TAG, "[parseFollowReadResult] result code is not succ. rc=" + rc + " jsonStr=" + jsonStr);
                return null;
            }
            JSONArray dataArray = rootObj.getJSONArray("data");
            if (dataArray == null) {
                return null;
            }

            for (int i = 0; i < dataArray.length(); i++) {
                // An element that is not an object makes the cast throw, ending the parse with
                // null.
                JSONObject followReadItemObj = (JSONObject) dataArray.get(i);

                int id = followReadItemObj.getInt("id");
                // Entries whose id is -1 are skipped, the same exclusion calcHisReadCount applies.
                if (id == -1) {
                    continue;
                }
                JSONObject extraObj = followReadItemObj.getJSONObject("extra");
                // The entry's name field holds its date; one unparseable date discards all
                // entries, not just this one.
                Date date = DateUtil.parseDate(followReadItemObj.getString("name"));
                if (date == null) {
                    Log.w(TAG, "[parseFollowReadResult] parse date fail. jsonStr=" + jsonStr);
                    return null;
                }
                // cnt is stored as given and is not checked against the number of knowledge
                // points.
                int cnt = extraObj.getInt("cnt");

                FollowReadResult followReadResult = new FollowReadResult();
                followReadResult.setDate(date);
                followReadResult.setFollowReadCount(cnt);

                // list is required on every kept entry; each element needs text, url and score,
                // and one missing key fails the whole parse through the catch.
                JSONArray knowledgePointArray = extraObj.getJSONArray("list");
                List<FollowReadResult.KnowledgePoint> knowledgePointList = new ArrayList<>();
                //解析跟读知识点
                for (int j = 0; j < knowledgePointArray.length(); j++) {
                    JSONObject knowledgePointObj = (JSONObject) knowledgePointArray.get(j);
                    if (knowledgePointObj == null) {
                        continue;
                    }
                    String text = knowledgePointObj.getString("text");
                    String url = knowledgePointObj.getString("url");
                    int score = knowledgePointObj.getInt("score");
                    FollowReadResult.KnowledgePoint knowledgePoint =
                            new FollowReadResult.KnowledgePoint(text, url, score);

                    knowledgePointList.add(knowledgePoint);
                }

                followReadResult.setKnowledgePoints(knowledgePointList);

                followReadResults.add(followReadResult);
            }
        } catch (Exception e) {
            Log.e(TAG, "[parseFollowReadResult] err=" + e.toString() + " jsonStr=" + jsonStr);
            return null;
        }

        return followReadResults;
    }

    /**
     * 获取最近一周的趋势数据
     */
    private void requestReadTrend(String type, HttpUtils.HttpResponeseCallback callback) {
        String appId = AccountUtil.getCurrentMaster().getAppId();
        String userId = AccountUtil.getUserId();
        String clientId = AccountUtil.getCurrentMasterId();
        // The window is fixed to DateUtil.getLastweek(now) through today; type picks the series,
        // and the callers below use "pic-book", "point-reading" and "duration".
        String startDate = DateUtil.getLastweek(new Date());
        String endDate = DateUtil.getDate();
        String token = AccountUtil.getLoginData().getToken();

        picBookManager.fetchReportTrend(appId, userId, clientId, token, type, startDate, endDate, callback);
    }

    @Override
    public void refreshLastWeekBookReadHistory() {
        // Book-read trend; the total sent to the view is the sum of the daily values, for example
        // values 1, 2 and 5 give 8.
        requestReadTrend("pic-book", new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int status, String result) {
                Log.d(TAG, "[refreshLastWeekBookReadHistory-onSuccess] code=" + status + " result=" + result);
                if (status != 200) {
                    Log.w(TAG, "[refreshLastWeekBookReadHistory] it's happen err. code=" + status + " result=" + result);
                    return;
                }
                List<TrendDataItem> trendDataItemList = parseLastWeekHistory(result);
                int totalCount = 0;
                if (trendDataItemList != null) {
                    for (TrendDataItem trendDataItem : trendDataItemList) {
                        // With a null list the total stays 0, but it is never used because the
                        // update below is skipped.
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
     * 获取最近一周数据
     */
    @Override
    public void refreshLastWeekClickReadHistory() {
        // Point-reading trend, handled like the book trend but delivered to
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
        // Duration trend; totalCount sums the daily values in whatever unit the reply uses.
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

    /**
     * 解析数据
     *
     * @param jsonStr
     * @return
     */
    private List<TrendDataItem> parseLastWeekHistory(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            String rc = obj.getString("rc");
            if (!rc.equals("0")) {
                Log.w(TAG, "[parseLastWeekHistory] result code is not succ. rc=" + rc + " jsonStr=" + jsonStr);
                return null;
            }

            // Unlike the other replies, data here is an object whose list array holds one day and
            // value pair per item.
            JSONObject dataObj = obj.getJSONObject("data");
            JSONArray listArray = dataObj.getJSONArray("list");

            List<TrendDataItem> trendList = new ArrayList<>();
            for (int i = 0; i < listArray.length(); i++) {
                JSONObject trendItemObj = listArray.getJSONObject(i);

                TrendDataItem trendDataItem = new TrendDataItem();
                // day is kept as the raw string; a missing day or value throws and the whole
                // series becomes null.
                trendDataItem.setDate(trendItemObj.getString("day"));
                trendDataItem.setValue(trendItemObj.getInt("value"));

                trendList.add(trendDataItem);
            }

            return trendList;

        } catch (Exception e) {
            Log.e(TAG, "[parseLastWeekHistory] err=" + e.toString() + " jsonStr=" + jsonStr);
            return null;
        }
    }

}
