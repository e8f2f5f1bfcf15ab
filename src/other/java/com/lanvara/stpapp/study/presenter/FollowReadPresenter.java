/*
 * Fetches "follow-reading" reports between the two given dates and merges the follow entries of
 * every report into one list for the view. The merged list keeps report order, then entry order
 * within each report. A failure is only logged, so the view is not told about it.
 */
package com.lanvara.stpapp.study.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.study.StudyManager;
import com.lanvara.sdk.study.bean.BeanFollow;
import com.lanvara.sdk.study.bean.BeanReportList;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.view.study.FollowReadView;

import java.util.ArrayList;
import java.util.List;

public class FollowReadPresenter extends BasePresenter<FollowReadView> {
    private static final String TAG = FollowReadPresenter.class.getSimpleName();
    private static final int MAX_FOLLOW_RESULT = 5;
    private Context mContext;
    public FollowReadPresenter(Context context) {
        this.mContext = context;
    }

    public void fetchFollowReadHistory(String startDate, String endDate) {
        StudyManager.getReportList(mContext, "follow-reading", 1, startDate, endDate, new CommonResultListener<List<BeanReportList>>() {
            @Override
            public void onResultSuccess(List<BeanReportList> beanReportLists) {
                // The reply can arrive after the view detached; the merged list is then discarded.
                if (getActivityView() == null) {
                    return;
                }
                List<BeanFollow> followList = new ArrayList<>();
                // Reports whose extra or extra list is null add nothing. For example, reports
                // holding lists of 2, null and 3 entries give a followList of 5.
                for (BeanReportList beanReportList : beanReportLists){
                    if (beanReportList.getExtra() != null && beanReportList.getExtra().getList() != null) {
                        for (BeanFollow beanFollow : beanReportList.getExtra().getList()) {
                            followList.add(beanFollow);
                        }
                    }
                }
                Log.i(TAG, "followList.size():"+followList.size());
                getActivityView().updateLastWeekFollowReadHistory(followList);
            }

            @Override
            public void onResultFailed(int code, String errMessage) {
                Log.i(TAG, "onResultFailed code:"+code+",msg:"+errMessage);
            }
        });
    }

}
