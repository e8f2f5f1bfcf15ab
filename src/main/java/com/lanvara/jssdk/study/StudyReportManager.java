/*
 * Requests reading-achievement and follow-reading reports for the current account through
 * PicBookManager and delivers them to a com.lanvara.basic.net.ResultListener. Each method returns
 * false without sending anything if the listener is null or a required date string is null or
 * empty. Otherwise it reads appId, userId and masterId from AccountUtil and returns true once the
 * request is issued. The callback turns an HTTP 200 body into a ResultSupport, and maps any other
 * code or a transport failure to onError with code -10001.
 */
package com.lanvara.jssdk.study;

import android.text.TextUtils;
import android.util.Log;

import com.lanvara.stpapp.utils.HttpUtils;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.AccountUtil;
import com.lanvara.sdk.study.HistoryReportManager;
import com.lanvara.sdk.study.PicBookManager;
import com.lanvara.sdk.study.TodayReportManager;

public class StudyReportManager {
    final static String TAG = "StudyReportManager";
    /**
     * Fetched in the constructor via PicBookManager.getInstance() and used for every request.
     */
    private PicBookManager picBookManager;

    /**
     * 获取点读数述出
     */
    public static final int ACHIEVE_TYPE_POINT_ALL = 0;

    /**
     * 获取读点读本数
     */
    public static final int ACHIEVE_TYPE_POINT_READ = 1;

    /**
     * 获取读绘本数
     */
    public static final int ACHIEVE_TYPE_PICBOOK = 2;

    /**
     * 获取学习时长
     */
    public static final int ACHIEVE_TYPE_STUDY_DURATION = 3;

    /**
     * 获取跟读句数
     */
    public static final int ACHIEVE_TYPE_FOLLOW_READ = 4;


    public StudyReportManager() {
        picBookManager = PicBookManager.getInstance();
    }

    /**
     * 获取学习成就 绘本数
     */
    public boolean getStudyAchieveData(String startTime, String endTime, final ResultListener listener) {
        // TextUtils.isEmpty treats null and empty alike, so a missing start or end time is
        // rejected before any account lookup.
        if (listener == null
                || TextUtils.isEmpty(startTime)
                || TextUtils.isEmpty(endTime)) {
            return false;
        }
        // Account ids are read on each call rather than cached, so a user change after
        // construction is picked up by the next request.
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String masterId = AccountUtil.getMasterId();
        picBookManager.fetchPicBookList(appId, userId, masterId, startTime, endTime, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                // Any non-200 status is reported as an error; for example, 404 yields
                // onError(-10001, "network error. errCode=404"). The body is only logged, not
                // parsed.
                if (code != 200) {
                    Log.w(TAG, "[getTodayStudyScore] it's happen err. code=" + code + " result="+ body);
                    if (listener != null) {
                        listener.onError(-10001, "network error. errCode=" + code);
                    }
                    return;
                }

                if (listener != null) {
                    ResultSupport result = TodayReportManager.fillResultSupport(body);
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errMsg) {
                // Transport failures share the -10001 code with non-200 responses, so callers can
                // tell them apart only by the message text.
                listener.onError(-10001, errMsg);
            }
        });
        return true;
    }

    /**
     * 获取学习成就 绘本数
     */
    public boolean getStudyAchieveData(int type, int voiceId, final ResultListener listener) {
        if (listener == null) {
            return false;
        }
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String masterId = AccountUtil.getMasterId();
        // The int arguments select a different fetchPicBookList overload, which takes type and
        // voiceId in place of a date range. Only the listener is checked, since there are no
        // strings to validate.
        picBookManager.fetchPicBookList(appId, userId, masterId, type, voiceId, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                if (code != 200) {
                    Log.w(TAG, "[getTodayStudyScore] it's happen err. code=" + code + " result="+ body);
                    if (listener != null) {
                        listener.onError(-10001, "network error. errCode=" + code);
                    }
                    return;
                }

                if (listener != null) {
                    ResultSupport result = TodayReportManager.fillResultSupport(body);
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errMsg) {
                listener.onError(-10001, errMsg);
            }
        });
        return true;
    }

    /**
     * 获取跟读成就 跟读数
     */
    public boolean getFollowReadData(int type, int followType, final ResultListener listener) {
        if (listener == null) {
            return false;
        }
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String masterId = AccountUtil.getMasterId();
        // The report kind is fixed to "follow-reading" and the next argument is the constant 1;
        // type and followType come from the caller unchecked.
        picBookManager.fetchReportList(appId, userId, masterId, "follow-reading", 1, type, followType, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                if (code != 200) {
                    Log.w(TAG, "[getTodayFollowRead] it's happen err. code=" + code + " result=" + body);
                    if (listener != null) {
                        listener.onError(-10001, "network error. errCode=" + code);
                    }
                    return;
                }

                if (listener != null) {
                    ResultSupport result = TodayReportManager.fillResultSupport(body);
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errMsg) {
                listener.onError(-10001, errMsg);
            }
        });
        return true;
    }

    /**
     * 按日期区间获取跟读数据
     */
    public boolean getFollowReadData(String startDate, String endDate, final ResultListener listener) {
        if (TextUtils.isEmpty(startDate)
                || TextUtils.isEmpty(endDate)
                || listener == null) {
            return false;
        }
        String appId = AccountUtil.getAppId();
        String userId = AccountUtil.getUserId();
        String masterId = AccountUtil.getMasterId();
        // Uses the same report kind and constant as the int overload, but passes a date range
        // instead of type values.
        picBookManager.fetchReportList(appId, userId, masterId, "follow-reading", 1, startDate, endDate, new HttpUtils.HttpResponeseCallback() {
            @Override
            public void onSuccess(int code, String body) {
                if (code != 200) {
                    Log.w(TAG, "[getTodayFollowRead] it's happen err. code=" + code + " result=" + body);
                    if (listener != null) {
                        listener.onError(-10001, "network error. errCode=" + code);
                    }
                    return;
                }

                if (listener != null) {
                    // Unlike the other three methods, this one parses the body with
                    // HistoryReportManager's parser, called with true, instead of
                    // TodayReportManager's.
                    ResultSupport result = HistoryReportManager.fillResultSupport(body, true);
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errMsg) {
                listener.onError(-10001, errMsg);
            }
        });
        return true;
    }
}
