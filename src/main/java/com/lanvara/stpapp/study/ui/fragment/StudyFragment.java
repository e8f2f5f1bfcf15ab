/*
 * Shows a study report in two panels, today and the last seven days, and keeps them current by
 * asking a presenter for data and drawing what it calls back with. onViewCreated sets up the lists
 * and charts, then starts a 60-second tick on a Handler and fires the first requests for both
 * panels; onPause cancels the tick and onResume re-arms it. The presenter reports through the
 * update callbacks, which post their view changes onto the handler so they run on the thread that
 * created it. Which panel is visible decides what each refresh asks for: today's counts and
 * follow-reads, or four last-week series.
 */
package com.lanvara.stpapp.study.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.model.data.StudyAchievement;
import com.lanvara.stpapp.picbook.ui.activity.PicBookListActivity;
import com.lanvara.stpapp.study.adapter.FollowReadAdapter;
import com.lanvara.stpapp.study.adapter.ReadBookAdapter;
import com.lanvara.stpapp.study.presenter.StudyScorePresenter;
import com.lanvara.stpapp.study.presenter.StudyScorePresenterImpl;
import com.lanvara.stpapp.study.ui.activity.FollowReadMoreActivity;
import com.lanvara.stpapp.study.ui.view.BarChartView;
import com.lanvara.stpapp.study.ui.view.StudyScoreFragmentView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment implements StudyScoreFragmentView {
    public static final String TAG = "StudyFragment";
    /**
     * Created in attachPresenter and cleared in detachPresenter; the refresh methods call it
     * without a null check, so they rely on a presenter being attached whenever a tick or click
     * can reach them.
     */
    private StudyScorePresenter presenter;

    /**
     * Today's totals from the latest achievement callback, kept as fields so updateTabVisibility
     * can choose between the report and the no-report panel; reset to 0 in initData and whenever
     * that callback brings null.
     */
    private int todayReadCount;
    private int todayClickCount;
    private int todayStudyTime;

    @Bind(R.id.tv_read_cnt)
    TextView tvReadCount;
    @Bind(R.id.tv_click_cnt)
    TextView tvClickCount;
    @Bind(R.id.tv_study_time)
    TextView tvStudyTime;
    @Bind(R.id.tv_follow_cnt)
    TextView tvFollowReadCount;

    @Bind(R.id.rv_follow_read)
    RecyclerView rvFollowRead;
    /**
     * Created in initViews; updateTodayFollowResult replaces its items, with an empty list when
     * today has no follow-reads.
     */
    private FollowReadAdapter todayFollowAdapter;

    @Bind(R.id.ll_today_tab)
    LinearLayout llTodayTab;
    @Bind(R.id.ll_history_tab)
    LinearLayout llHistoryTab;
    @Bind(R.id.ll_no_report)
    LinearLayout llNoReport;
    @Bind(R.id.tv_read_book_cnt)
    TextView tvReadBookCnt;
    @Bind(R.id.rv_today_booklist)
    RecyclerView rvTodayBooklist;
    private ReadBookAdapter todayBookAdapter;
    @Bind(R.id.barClickCount)
    BarChartView barClickCount;
    @Bind(R.id.tvTotalCickCount)
    TextView tvTotalCickCount;
    @Bind(R.id.tvTotalStudyTime)
    TextView tvTotalStudyTime;
    @Bind(R.id.line_chart)
    LineChart mLineChart;

    // 历史tab
    @Bind(R.id.tv_his_book_cnt)
    TextView tvHisBookCnt;
    @Bind(R.id.rv_his_booklist)
    RecyclerView rvHisBooklist;
    private ReadBookAdapter historyBookAdapter;
    @Bind(R.id.rv_his_follow_read)
    RecyclerView rvHisFollowRead;
    private FollowReadAdapter historyFollowAdapter;
    @Bind(R.id.tv_his_total_fol_cnt)
    TextView tvHisTotalFolCnt;
    @Bind(R.id.iv_today)
    ImageView ivToday;
    @Bind(R.id.iv_history)
    ImageView ivHistory;
    @Bind(R.id.ll_follow_read)
    LinearLayout llFollowRead;
    @Bind(R.id.ll_his_follow_read)
    LinearLayout llHisFollowRead;

    /**
     * Replaced in initData by the handler that runs the refresh tick, and set to null in
     * onDestroy; the callbacks check it for null, so results arriving after destruction are
     * dropped.
     */
    private Handler handler = new Handler();
    /**
     * While true, every today-achievement callback re-decides the visible panel through
     * updateTabVisibility, which also hides the history panel.
     */
    private boolean shouldRefreshTab = true;

    public static StudyFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_study_score;
    }

    /**
     * Nulling the handler makes the callbacks' handler != null checks fail, so later presenter
     * results touch no views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void attachPresenter() {
        presenter = new StudyScorePresenterImpl();
        presenter.attachView(this);
    }

    /**
     * The null check lets this run when no presenter was attached or it has already been detached.
     */
    @Override
    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * initViews must run before initData, because the first refresh results are drawn into the
     * adapters and charts it creates.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, since one layout manager cannot serve
     * two RecyclerViews; follow-read lists scroll vertically, book lists horizontally.
     */
    private void initViews() {
        // 今日tab
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        todayFollowAdapter = new FollowReadAdapter();
        rvFollowRead.setAdapter(todayFollowAdapter);
        rvFollowRead.setLayoutManager(linearLayoutManager);

        // 历史tab
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyFollowAdapter = new FollowReadAdapter();
        rvHisFollowRead.setAdapter(historyFollowAdapter);
        rvHisFollowRead.setLayoutManager(linearLayoutManager);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        todayBookAdapter = new ReadBookAdapter();
        rvTodayBooklist.setLayoutManager(linearLayoutManager);
        rvTodayBooklist.setAdapter(todayBookAdapter);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyBookAdapter = new ReadBookAdapter();
        rvHisBooklist.setLayoutManager(linearLayoutManager);
        rvHisBooklist.setAdapter(historyBookAdapter);

        barClickCount.setBarColor("#26C1FC");
        barClickCount.setBarTopImage(R.drawable.study_bar_chart_top_click);

        initLineChart();
    }

    /**
     * Requests both parts of the today panel; nothing is returned here, the views only change when
     * the presenter calls back.
     */
    private void refreshTodayData() {
        presenter.refreshTodayStudyScore(); // 阅读本数 点击次数 学习时长
        presenter.refreshTodayFollowRead(); // 今日跟读
    }

    @SuppressLint("HandlerLeak")
    private void initData() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100) {
                    refreshCurrentTab();
                    handler.sendEmptyMessageDelayed(100, 60 * 1000); // 60秒刷新一次
                }
            }
        };
        handler.sendEmptyMessageDelayed(100, 60 * 1000); // 60秒刷新一次
        todayReadCount = 0;
        todayClickCount = 0;
        todayStudyTime = 0;
        refreshTodayData();
        refreshLastWeekData();
    }

    /**
     * Removing what 100 stops the tick chain while paused; because each tick schedules the next,
     * removing the pending one ends the chain.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "[onPause]");
        super.onPause();
        handler.removeMessages(100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back in front after a pause (another screen was on top): the minute refresh starts
        // again, still one tick pending at a time.
        handler.removeMessages(100);
        handler.sendEmptyMessageDelayed(100, 60 * 1000);
    }

    @Override
    public void updateTodayStudyAchieve(StudyAchievement studyAchievement) {
        if (studyAchievement == null) {
            if (shouldRefreshTab && handler != null) {
                todayReadCount = 0;
                todayClickCount = 0;
                todayStudyTime = 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateTabVisibility();
                    }
                });
            }
            return;
        }
        todayReadCount = studyAchievement.getReadCount();
        todayClickCount = studyAchievement.getClickCount();
        todayStudyTime = studyAchievement.getStudyTime();
        Log.d(TAG, "[updateTodayAchievement] mTodayReadCnt=" + todayReadCount + " mTodayClickCnt=" + todayClickCount + " mTodayStudyTime = " + todayStudyTime);
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (shouldRefreshTab) {
                        updateTabVisibility();
                    }
                    // The leading number gets the size and colour spans, ending at its digit
                    // count. For todayReadCount = 12 the text is "12本\n绘本阅读" and indices 0 to 2
                    // are drawn at 24 dp in orange.
                    int len = String.valueOf(todayReadCount).length();
                    SpannableString ss = new SpannableString(todayReadCount + "本\n绘本阅读");
                    ss.setSpan(new AbsoluteSizeSpan(24, true), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvReadCount.setText(ss);

                    len = String.valueOf(todayClickCount).length();
                    ss = new SpannableString(todayClickCount + "次\n点击次数");
                    ss.setSpan(new AbsoluteSizeSpan(42, true), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvClickCount.setText(ss);

                    // Below 60 the value is shown in seconds, otherwise in whole minutes with the
                    // rest dropped: 45 gives 45秒, 125 gives 2分钟.
                    int studyTime = todayStudyTime;
                    String unit = "秒";
                    if (todayStudyTime >= 60) {
                        studyTime = todayStudyTime / 60;
                        unit = "分钟";
                    }

                    len = String.valueOf(studyTime).length();
                    ss = new SpannableString(studyTime + unit + "\n学习时长");
                    ss.setSpan(new AbsoluteSizeSpan(42, true), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvStudyTime.setText(ss);

                    tvReadBookCnt.setText(todayReadCount + "本");
                    // The book list is replaced only when the result carries one, so a null list
                    // leaves the previous books showing.
                    if (studyAchievement.getBookDetailList() != null) {
                        todayBookAdapter.setItems(studyAchievement.getBookDetailList());
                    }
                }
            });
        }
    }

    private void showHistoryTab() {
        llNoReport.setVisibility(View.GONE);
        llTodayTab.setVisibility(View.GONE);
        llHistoryTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d(TAG, "[onHiddenChanged] hidden=" + hidden);
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshCurrentTab();
        }
    }

    private void refreshCurrentTab() {
        // The no-report panel belongs to the today tab, so either of those being visible means
        // today's data is requested; only the history panel leads to the last-week requests.
        if (llTodayTab.getVisibility() == View.VISIBLE || llNoReport.getVisibility() == View.VISIBLE) {
            refreshTodayData();
        } else {//当前是历史
            refreshLastWeekData();
        }
    }

    private void refreshLastWeekData() {
        presenter.refreshLastWeekClickReadHistory(); // 七天点击趋势
        presenter.refreshLastWeekStudyTimeHistory(); // 七天学习时间
        presenter.refreshLastWeekStudyScore(); // 七天阅读本数
        presenter.refreshLastWeekFollowRead(); // 七天跟读
    }

    /**
     * Shared by initLineChart and setTrendData so the placeholder line and the real trend look the
     * same.
     */
    private void styleLineDataSet(LineDataSet lineDataSet) {
        lineDataSet.setDrawCircles(true);
        lineDataSet.setColor(Color.parseColor("#FFBF09"));
        lineDataSet.setCircleColor(Color.parseColor("#FFBF09"));
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setCircleColorHole(Color.parseColor("#FFBF09"));
        lineDataSet.setCircleHoleRadius(2f);
        lineDataSet.setLineWidth(1f);
    }

    /**
     * Draws a flat placeholder of six points at y 0 on x 0 to 5 with six blank labels, so the
     * chart has a bottom axis before trend data arrives. Zooming, both y axes, tap and drag
     * highlighting, the legend shape, the description and value labels are turned off, leaving a
     * bare line over date labels.
     */
    private void initLineChart() {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            values.add(new Entry(i, 0));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "Label");
        styleLineDataSet(lineDataSet);
        mLineChart.setScaleEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getAxisLeft().setEnabled(false);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#26C1FC"));
        xAxis.setTextSize(11f);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            dateList.add("");
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dateList));

        mLineChart.setHighlightPerTapEnabled(false);
        mLineChart.setHighlightPerDragEnabled(false);
        Legend legend = mLineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);//去掉Legend
        legend.setTextColor(Color.WHITE);
        Description description = new Description();
        description.setEnabled(false);
        mLineChart.setDescription(description);

        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    /**
     * Replaces the chart data with one point per item, x being the list index and y its value, and
     * labels each index with the item's short date through IndexAxisValueFormatter. A null list
     * keeps the current chart.
     */
    private void setTrendData(List<TrendDataItem> items) {
        if (items == null) {
            return;
        }

        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TrendDataItem item = items.get(i);
            values.add(new Entry(i, item.getValue()));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "Label");
        styleLineDataSet(lineDataSet);
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        mLineChart.setData(lineData);
        mLineChart.invalidate();

        XAxis xAxis = mLineChart.getXAxis();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(items.get(i).getSimpleDate());
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(list));
    }

    /**
     * History is hidden every time; the no-report panel is shown only when reads, clicks and study
     * time are all 0, otherwise today's report is.
     */
    private void updateTabVisibility() {
        llHistoryTab.setVisibility(View.GONE);
        if (todayReadCount == 0 && todayClickCount == 0 && todayStudyTime == 0) {
            llTodayTab.setVisibility(View.GONE);
            llNoReport.setVisibility(View.VISIBLE);
        } else {
            llTodayTab.setVisibility(View.VISIBLE);
            llNoReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTodayFollowResult(FollowReadResult followReadResult) {
        if (followReadResult == null || handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (followReadResult.getFollowReadCount() == 0) {
                    llFollowRead.setVisibility(View.GONE);
                    todayFollowAdapter.setItems(new ArrayList<>());
                } else {
                    llFollowRead.setVisibility(View.VISIBLE);
                    String text = String.format("今日跟读%d次", followReadResult.getFollowReadCount());
                    tvFollowReadCount.setText(text);

                    List<FollowReadResult> items = new ArrayList<>();
                    items.add(followReadResult);
                    //收集knowledge points，最多保存6条；
                    List<FollowReadResult.KnowledgePoint> knowledgePoints = collectKnowledgePoints(items);
                    todayFollowAdapter.setItems(knowledgePoints);
                }
            }
        });
    }

    /**
     * Walks the results in order and copies their points, checking the size before each add, so
     * copying stops once 6 are kept. For results holding 4, 4 and 1 points, the list gets all 4 of
     * the first and 2 of the second; the break only leaves the inner loop, but each later result
     * breaks on its first point. A null list gives an empty list.
     */
    private List<FollowReadResult.KnowledgePoint> collectKnowledgePoints(List<FollowReadResult> items) {
        List<FollowReadResult.KnowledgePoint> knowledgePoints = new ArrayList<>();
        if (items == null) {
            return knowledgePoints;
        }
        for (FollowReadResult followReadResult : items) {
            for (int i = 0; i < followReadResult.getKnowledgePoints().size(); i++) {
                FollowReadResult.KnowledgePoint point = followReadResult.getKnowledgePoints().get(i);
                if (knowledgePoints.size() > 5) {
                    break;
                }
                knowledgePoints.add(point);
            }
        }
        return knowledgePoints;
    }

    @Override
    public void updateLastWeekStudyAchieve(StudyAchievement studyAchievement) {
        if (studyAchievement == null) {
            return;
        }
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    tvHisBookCnt.setText("累计" + studyAchievement.getReadCount() + "本");
                    if (studyAchievement.getBookDetailList() != null) {
                        historyBookAdapter.setItems(studyAchievement.getBookDetailList());
                    }
                }
            });
        }
    }

    @Override
    public void updateLastWeekFollowResult(List<FollowReadResult> items) {
        if (items == null || handler == null) {
            return;
        }
        int totalCount = 0;
        for (FollowReadResult followReadResult : items) {
            totalCount += followReadResult.getFollowReadCount();
        }
        int total = totalCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (total == 0) {
                    llHisFollowRead.setVisibility(View.GONE);
                    historyFollowAdapter.setItems(new ArrayList<>());
                } else {
                    llHisFollowRead.setVisibility(View.VISIBLE);
                    String text = String.format("累计%d次", total);
                    tvHisTotalFolCnt.setText(text);

                    //收集knowledge points，最多保存6条；
                    List<FollowReadResult.KnowledgePoint> knowledgePoints = collectKnowledgePoints(items);
                    historyFollowAdapter.setItems(knowledgePoints);
                }
            }
        });
    }

    @Override
    public void updateLastWeekReadBookCount(List<TrendDataItem> items, int readBookCount) {

    }

    @OnClick({R.id.iv_more_book, R.id.iv_more_follow, R.id.iv_today, R.id.iv_history, R.id.iv_his_more_book, R.id.iv_his_more_follow})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more_book:  // 今日阅读书籍——更多
                PicBookListActivity.launch(getActivity(), PicBookListActivity.LAUNCH_TYPE_TODAY);
                break;
            case R.id.iv_more_follow: // 今日跟读——更多
                FollowReadMoreActivity.launch(getActivity(), FollowReadMoreActivity.LAUNCH_TYPE_TODAY);
                break;
            case R.id.iv_history: // 历史报告
                ivToday.setImageResource(R.drawable.baby_bg_todaybtn_nor);
                ivHistory.setImageResource(R.drawable.baby_bg_historybtn_sel);
                showHistoryTab();
                refreshCurrentTab();
                break;
            case R.id.iv_today: // 今日报告
                ivToday.setImageResource(R.drawable.baby_bg_todaybtn_sel);
                ivHistory.setImageResource(R.drawable.baby_bg_historybtn_nor);
                updateTabVisibility();
                refreshCurrentTab();
                break;
            case R.id.iv_his_more_book: // 历史报告——阅读绘本——更多
                PicBookListActivity.launch(getActivity(), PicBookListActivity.LAUNCH_TYPE_WEEK);
                break;
            case R.id.iv_his_more_follow: // 历史报告——跟读——更多
                FollowReadMoreActivity.launch(getActivity(), FollowReadMoreActivity.LAUNCH_TYPE_WEEK);
                break;
        }
    }

    @Override
    public void updateLastWeekClickReadHistory(List<TrendDataItem> items, int totalCount) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                barClickCount.setItems(items);
                barClickCount.scrollToEnd();
                tvTotalCickCount.setText(buildColoredText("七天累计", totalCount, "次"));
            }
        });
    }

    @Override
    public void updateLastWeekStudyTimeHistory(List<TrendDataItem> items, int totalSeconds) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                int studyTime = totalSeconds;
                String unit = "秒";
                if (totalSeconds >= 60) {
                    studyTime = totalSeconds / 60;
                    unit = "分钟";
                }
                tvTotalStudyTime.setText(buildColoredText("七天累计", studyTime, unit));
                setTrendData(items);
            }
        });
    }

    /**
     * Colours only the number between prefix and postfix. With prefix "七天累计" (length 4) and value
     * 37 the text is "七天累计37次" and indices 4 to 6 turn orange.
     */
    private SpannableString buildColoredText(String prefix, int coloredValue, String postfix) {
        int len = prefix.length();
        int len2 = len + String.valueOf(coloredValue).length();
        SpannableString ss = new SpannableString(prefix + String.valueOf(coloredValue) + postfix);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), len, len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
