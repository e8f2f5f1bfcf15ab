/*
 * View callbacks that carry three TrendDataItem series for the last week: read-book count, study
 * time and click reads. Each series comes with an int total for the week.
 */
package com.lanvara.stpapp.study.ui.view;

import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

public interface TodayAchieveView extends BaseView {

    void updateLastWeekReadBookCount(List<TrendDataItem> lastWeekReadBookCountHistory, int totalReadBookCountTabLastWeek);

    void updateLastWeekStudyTimeHistory(List<TrendDataItem> lastWeekStudyTimeHistory, int totalStudyTimeLastWeek);

    void updateLastWeekClickReadHistory(List<TrendDataItem> lastWeekClickReadHistory, int totalClickReadLastWeek);

}
