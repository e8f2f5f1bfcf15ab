/*
 * Wires a StudyFragment's view fields and click handler to the views of an inflated layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * in the target, and for six ids it also installs a click listener that forwards to
 * target.onViewClick. unbind clears the same view fields afterwards, so it must follow a matching
 * bind, and it leaves the listeners on the views. An id missing from source makes bind fail at
 * once instead of leaving a field null.
 */
package com.lanvara.stpapp.study.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.study.ui.view.BarChartView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The binder sits in StudyFragment's package so it can assign the fragment's package-private
 * fields directly, and the bound T lets it serve StudyFragment or a subclass, since it only
 * touches members declared there.
 */
public class StudyFragment$$ViewBinder<T extends StudyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each pair first finds the view, with a description
        // string that names the field or method and only appears in the error raised when the id
        // is absent, then casts it, so a layout view of the wrong class fails here rather than at
        // first use.
        View view;
        view = finder.findRequiredView(source, R.id.tv_read_cnt, "field 'tvReadCount'");
        target.tvReadCount = finder.<TextView>castView(view, R.id.tv_read_cnt, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.tv_click_cnt, "field 'tvClickCount'");
        target.tvClickCount = finder.<TextView>castView(view, R.id.tv_click_cnt, "field 'tvClickCount'");
        view = finder.findRequiredView(source, R.id.tv_study_time, "field 'tvStudyTime'");
        target.tvStudyTime = finder.<TextView>castView(view, R.id.tv_study_time, "field 'tvStudyTime'");
        view = finder.findRequiredView(source, R.id.tv_follow_cnt, "field 'tvFollowReadCount'");
        target.tvFollowReadCount = finder.<TextView>castView(view, R.id.tv_follow_cnt, "field 'tvFollowReadCount'");
        view = finder.findRequiredView(source, R.id.rv_follow_read, "field 'rvFollowRead'");
        target.rvFollowRead = finder.<RecyclerView>castView(view, R.id.rv_follow_read, "field 'rvFollowRead'");
        view = finder.findRequiredView(source, R.id.ll_today_tab, "field 'llTodayTab'");
        target.llTodayTab = finder.<LinearLayout>castView(view, R.id.ll_today_tab, "field 'llTodayTab'");
        view = finder.findRequiredView(source, R.id.ll_history_tab, "field 'llHistoryTab'");
        target.llHistoryTab = finder.<LinearLayout>castView(view, R.id.ll_history_tab, "field 'llHistoryTab'");
        view = finder.findRequiredView(source, R.id.ll_no_report, "field 'llNoReport'");
        target.llNoReport = finder.<LinearLayout>castView(view, R.id.ll_no_report, "field 'llNoReport'");
        view = finder.findRequiredView(source, R.id.tv_read_book_cnt, "field 'tvReadBookCnt'");
        target.tvReadBookCnt = finder.<TextView>castView(view, R.id.tv_read_book_cnt, "field 'tvReadBookCnt'");
        view = finder.findRequiredView(source, R.id.rv_today_booklist, "field 'rvTodayBooklist'");
        target.rvTodayBooklist = finder.<RecyclerView>castView(view, R.id.rv_today_booklist, "field 'rvTodayBooklist'");
        view = finder.findRequiredView(source, R.id.barClickCount, "field 'barClickCount'");
        target.barClickCount = finder.<BarChartView>castView(view, R.id.barClickCount, "field 'barClickCount'");
        view = finder.findRequiredView(source, R.id.tvTotalCickCount, "field 'tvTotalCickCount'");
        target.tvTotalCickCount = finder.<TextView>castView(view, R.id.tvTotalCickCount, "field 'tvTotalCickCount'");
        view = finder.findRequiredView(source, R.id.tvTotalStudyTime, "field 'tvTotalStudyTime'");
        target.tvTotalStudyTime = finder.<TextView>castView(view, R.id.tvTotalStudyTime, "field 'tvTotalStudyTime'");
        view = finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'");
        target.mLineChart = finder.<LineChart>castView(view, R.id.line_chart, "field 'mLineChart'");
        view = finder.findRequiredView(source, R.id.tv_his_book_cnt, "field 'tvHisBookCnt'");
        target.tvHisBookCnt = finder.<TextView>castView(view, R.id.tv_his_book_cnt, "field 'tvHisBookCnt'");
        view = finder.findRequiredView(source, R.id.rv_his_booklist, "field 'rvHisBooklist'");
        target.rvHisBooklist = finder.<RecyclerView>castView(view, R.id.rv_his_booklist, "field 'rvHisBooklist'");
        view = finder.findRequiredView(source, R.id.rv_his_follow_read, "field 'rvHisFollowRead'");
        target.rvHisFollowRead = finder.<RecyclerView>castView(view, R.id.rv_his_follow_read, "field 'rvHisFollowRead'");
        view = finder.findRequiredView(source, R.id.tv_his_total_fol_cnt, "field 'tvHisTotalFolCnt'");
        target.tvHisTotalFolCnt = finder.<TextView>castView(view, R.id.tv_his_total_fol_cnt, "field 'tvHisTotalFolCnt'");
        // iv_today is bound both as a field and as a click target, so its description mentions
        // both, and the listener goes on the same view object just stored in ivToday.
        view = finder.findRequiredView(source, R.id.iv_today, "field 'ivToday' and method 'onViewClick'");
        target.ivToday = finder.<ImageView>castView(view, R.id.iv_today, "field 'ivToday'");
        // DebouncingOnClickListener drops further clicks on debounced views until the one being
        // handled has finished its frame, so a fast double tap reaches onViewClick once; the
        // clicked view is passed on so onViewClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClick'");
        target.ivHistory = finder.<ImageView>castView(view, R.id.iv_history, "field 'ivHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_follow_read, "field 'llFollowRead'");
        target.llFollowRead = finder.<LinearLayout>castView(view, R.id.ll_follow_read, "field 'llFollowRead'");
        view = finder.findRequiredView(source, R.id.ll_his_follow_read, "field 'llHisFollowRead'");
        target.llHisFollowRead = finder.<LinearLayout>castView(view, R.id.ll_his_follow_read, "field 'llHisFollowRead'");
        // iv_more_book and the three ids after it are bound only to the click handler: the view is
        // looked up just to receive the listener, is not stored, and unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.iv_more_book, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_more_follow, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_his_more_book, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_his_more_follow, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    /**
     * Sets each of the twenty-two view fields assigned in bind back to null, so the target stops
     * referencing the old view tree once it is discarded. The listeners are not removed; they keep
     * referencing target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.tvReadCount = null;
        target.tvClickCount = null;
        target.tvStudyTime = null;
        target.tvFollowReadCount = null;
        target.rvFollowRead = null;
        target.llTodayTab = null;
        target.llHistoryTab = null;
        target.llNoReport = null;
        target.tvReadBookCnt = null;
        target.rvTodayBooklist = null;
        target.barClickCount = null;
        target.tvTotalCickCount = null;
        target.tvTotalStudyTime = null;
        target.mLineChart = null;
        target.tvHisBookCnt = null;
        target.rvHisBooklist = null;
        target.rvHisFollowRead = null;
        target.tvHisTotalFolCnt = null;
        target.ivToday = null;
        target.ivHistory = null;
        target.llFollowRead = null;
        target.llHisFollowRead = null;
    }
}
