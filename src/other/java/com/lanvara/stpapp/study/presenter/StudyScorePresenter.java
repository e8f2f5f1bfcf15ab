/*
 * Fetches study reports and hands them to the attached StudyScoreFragmentView. refreshFollowRead
 * and refreshStudyScore take a boolean that picks the date range: today only, or the range from
 * DateUtil.getLastWeek to DateUtil.getElapseDay with offset -1. The click-read and study-time
 * trends share _refreshLastWeekHistory, which builds its own range from day offsets -7 to -1. A
 * broadcast receiver, added by registerReceiver and removed by unregisterReceiver, clears the
 * charts and reloads today's study score when an "ACTION_CHANGE_DEVICE" broadcast arrives. Every
 * failure callback here only logs.
 */
package com.lanvara.stpapp.study.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.study.StudyManager;
import com.lanvara.sdk.study.bean.BeanFollow;
import com.lanvara.sdk.study.bean.BeanReportBookList;
import com.lanvara.sdk.study.bean.BeanReportList;
import com.lanvara.sdk.study.bean.BeanReportTrend;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.utils.DateUtil;
import com.lanvara.stpapp.view.study.StudyScoreFragmentView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StudyScorePresenter extends BasePresenter<StudyScoreFragmentView> {
    private static final String TAG = StudyScorePresenter.class.getSimpleName();
    /**
     * Caps how many follow entries refreshFollowRead passes to the view. The count it shows is not
     * capped.
     */
    private static final int MAX_FOLLOW_RESULT = 5;
    private Context mContext;
    public StudyScorePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Receives broadcasts only between registerReceiver and unregisterReceiver, both on mContext.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            Log.i(TAG, "receive action:" + intent.getAction());
            if (TextUtils.equals(action, "ACTION_CHANGE_DEVICE")) {
                if (getActivityView() != null) {
                    // Clearing the charts comes first so data from before the device change is not
                    // left on screen. Only today's study score is then re-fetched; follow-read and
                    // trend data are not reloaded here.
                    getActivityView().clearChartData();
                }
                refreshStudyScore(true);
            }
        }
    };

    public void refreshFollowRead(boolean today) {
        Log.i(TAG, "refreshFollowRead isToday:"+today);
        String startDate = today ? DateUtil.getDate() : DateUtil.getLastWeek(new Date());
        String endDate = today ? DateUtil.getDate() : DateUtil.getElapseDay(new Date(), -1);
        StudyManager.getReportList(mContext, "follow-reading", 1, startDate, endDate, new CommonResultListener<List<BeanReportList>>() {
            @Override
            public void onResultSuccess(List<BeanReportList> beanReportListList) {
                if (getActivityView() == null) {
                    return;
                }
                // A null or empty reply changes nothing, so the view keeps its previous follow
                // state.
                if (beanReportListList != null && beanReportListList.size() > 0) {
                    int followCount = 0;
                    List<BeanFollow> followList = new ArrayList<>();
                    for (BeanReportList beanReportList : beanReportListList) {
                        if (beanReportList.getExtra() != null) {
                            // followCount sums getCnt over every report that has an extra, while
                            // followList stops at MAX_FOLLOW_RESULT entries. For example, reports
                            // with cnt 3 and 4 entries, then cnt 2 and 3 entries, give followCount
                            // 5 and a followList of the 4 entries of the first report plus 1 of
                            // the second.
                            followCount += beanReportList.getExtra().getCnt();
                            if (beanReportList.getExtra().getList() != null) {
                                for (BeanFollow beanFollow : beanReportList.getExtra().getList()) {
                                    if (followList.size() < MAX_FOLLOW_RESULT) {
                                        followList.add(beanFollow);
                                    }
                                }
                            }
                        }
                    }
                    // The count decides the branch. When it is 0, the section is hidden and its
                    // list and label are reset to empty, even if entries were collected.
                    if (followCount > 0) {
                        if (today) {
                            getActivityView().showToday(true);
                            getActivityView().updateTodayFollowResult(followList);
                            // The count is formatted into the label text passed to the view.
                            getActivityView().setFollowCount(String.format("今日跟读%d次", followCount));
                        } else {
                            getActivityView().showHistory(true);
                            getActivityView().updateLastWeekFollowResult(followList);
                            getActivityView().setHistoryFollowCount(String.format("累计%d次", followCount));
                        }
                    } else {
                        if (today) {
                            getActivityView().showToday(false);
                            getActivityView().updateTodayFollowResult(new ArrayList<>());
                            getActivityView().setFollowCount("");
                        } else {
                            getActivityView().showHistory(false);
                            getActivityView().updateLastWeekFollowResult(new ArrayList<>());
                            getActivityView().setHistoryFollowCount("");
                        }
                    }
                }
            }

            @Override
            public void onResultFailed(int code, String errMessage) {
                Log.e(TAG, "onResultFailed code:"+code+",msg:"+errMessage);
            }
        });
    }
    public void refreshStudyScore(boolean today) {
        Log.i(TAG, "refreshStudyScore isToday:" + today);
        String startDate = today ? DateUtil.getDate() : DateUtil.getLastWeek(new Date());
        ;
        String endDate = today ? DateUtil.getDate() : DateUtil.getElapseDay(new Date(), -1);
        StudyManager.getPicBookList(mContext, startDate, endDate, new CommonResultListener<List<BeanReportBookList>>() {
            @Override
            public void onResultSuccess(List<BeanReportBookList> res) {
                Log.i(TAG, "refreshStudyScore onResultSuccess");
                if (getActivityView() != null) {
                    // For today only the first report entry is shown, and an empty reply passes
                    // null to the view. For the last week the whole list goes to the view
                    // unchanged.
                    if (today) {
                        if (res.size() == 0) {
                            getActivityView().updateTodayStudyAchieve(null);
                        } else {
                            getActivityView().updateTodayStudyAchieve(res.get(0));
                        }
                    } else {
                        getActivityView().updateLastWeekStudyAchieve(res);
                    }
                }

            }

            @Override
            public void onResultFailed(int errno, String errorMsg) {
                Log.e(TAG, "refreshStudyScore onResultFailed code:" + errno + " errMessage=" + errorMsg);
            }
        });
    }

    public void refreshLastWeekClickReadHistory() {
        Log.i(TAG, "refreshLastWeekClickReadHistory");
        _refreshLastWeekHistory("point-reading", new CommonResultListener<BeanReportTrend>() {
            @Override
            public void onResultSuccess(BeanReportTrend result) {
                // A null trend is skipped, so the chart keeps its previous data.
                if (result != null && getActivityView() != null) {
                    getActivityView().updateLastWeekClickReadHistory(result);
                }
            }

            @Override
            public void onResultFailed(int code, String errMessage) {
                Log.e(TAG, "onResultFailed code:"+code+",msg:"+errMessage);
            }
        });
    }

    public void refreshLastWeekStudyTimeHistory() {
        Log.i(TAG, "refreshLastWeekStudyTimeHistory");
        _refreshLastWeekHistory("duration", new CommonResultListener<BeanReportTrend>() {
            @Override
            public void onResultSuccess(BeanReportTrend result) {
                Log.i(TAG, "refreshLastWeekStudyTimeHistory onResultSuccess");
                // Unlike the click-read callback, the result goes to the view without a null
                // check.
                if (getActivityView() != null) {
                    getActivityView().updateLastWeekStudyTimeHistory(result);
                }
            }

            @Override
            public void onResultFailed(int code, String errMessage) {
                Log.e(TAG, "onResultFailed code:"+code+",msg:"+errMessage);
            }
        });
    }

    /**
     * Both dates are taken from a fresh Date, so two calls that straddle midnight can query
     * different ranges. The listener is passed straight to StudyManager.getReportTrend, so the
     * caller's callbacks decide what reaches the view.
     */
    private void _refreshLastWeekHistory(String type, CommonResultListener<BeanReportTrend> listener) {
        Log.i(TAG, "_refreshLastWeekHistory type:" + type);
        String startDate = DateUtil.getElapseDay(new Date(), -7);
        String endDate = DateUtil.getElapseDay(new Date(), -1);
        StudyManager.getReportTrend(mContext, type, startDate, endDate, listener);
    }

    public void registerReceiver() {
        Log.i(TAG, "registerReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_CHANGE_DEVICE");
        // Must be paired with unregisterReceiver on the same context, or the registration outlives
        // this presenter.
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        Log.i(TAG, "unregisterBabyInfoReceiver");
        // Unregistering a receiver that is not registered throws IllegalArgumentException on
        // Android. Any exception here is swallowed, so calling this twice or without a prior
        // register has no effect.
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

}
