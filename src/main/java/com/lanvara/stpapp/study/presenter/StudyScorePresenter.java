package com.lanvara.stpapp.study.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.study.ui.view.StudyScoreFragmentView;

/**
 * Study report of today and of the last week: counts, follow-read points and the trend charts.
 */
public interface StudyScorePresenter extends Presenter<StudyScoreFragmentView> {

    void refreshTodayStudyScore();

    void refreshTodayFollowRead();

    void refreshLastWeekStudyScore();

    void refreshLastWeekFollowRead();

    void refreshLastWeekBookReadHistory();

    void refreshLastWeekClickReadHistory();

    void refreshLastWeekStudyTimeHistory();

}
