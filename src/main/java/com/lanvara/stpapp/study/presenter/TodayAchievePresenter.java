/*
 * Declares the three refresh calls for the last-week trend series of books read, point reading and
 * study time, bound to a TodayAchieveView.
 */
package com.lanvara.stpapp.study.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.study.ui.view.TodayAchieveView;

public interface TodayAchievePresenter extends Presenter<TodayAchieveView> {

    /**
     * 刷新阅读本数
     */
    void refreshLastWeekBookReadHistory();

    /**
     * 刷新点读历史
     */
    void refreshLastWeekClickReadHistory();

    /**
     * 刷新学习时长历史
     */
    void refreshLastWeekStudyTimeHistory();
}
