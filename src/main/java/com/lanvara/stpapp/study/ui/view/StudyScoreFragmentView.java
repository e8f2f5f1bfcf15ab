/*
 * View callbacks that deliver study data to a screen: today's FollowReadResult and
 * StudyAchievement, and figures for the last week. Each method that takes a TrendDataItem list
 * also takes a separate int total, so the view gets both the series and a single figure for the
 * week without working it out itself.
 */
package com.lanvara.stpapp.study.ui.view;

import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.StudyAchievement;

import java.util.List;

public interface StudyScoreFragmentView extends BaseView {

    void updateTodayFollowResult(FollowReadResult mFollowReadResult);

    void updateTodayStudyAchieve(StudyAchievement studyAchievement);

    void updateLastWeekClickReadHistory(List<TrendDataItem> lastWeekClickReadHistory, int totalClickReadLastWeek);

    void updateLastWeekReadBookCount(List<TrendDataItem> lastWeekReadBookCountHistory, int totalReadBookCountTabLastWeek);

    void updateLastWeekStudyTimeHistory(List<TrendDataItem> lastWeekStudyTimeHistory, int totalStudyTimeLastWeek);

    void updateLastWeekFollowResult(List<FollowReadResult> followReadResults);

    void updateLastWeekStudyAchieve(StudyAchievement mLastWeekStudyAchieve);
}
