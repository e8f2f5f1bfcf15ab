/*
 * Shows a child's study report in two switchable panels, today and the last week, and keeps it
 * current while the fragment is visible. Refresh calls go to StudyScorePresenter. The presenter
 * answers through the StudyScoreFragmentView callbacks, and most of those post their view changes
 * through uiHandler. A Handler message loop refreshes whichever panel is visible about once a
 * minute. It is stopped in onPause and restarted in onResume. Three cached today totals decide
 * whether the today panel or the no-report panel is shown, and newInstance hands out one shared
 * instance.
 */
package com.lanvara.stpapp.study;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.sdk.book.bean.BeanBookDetail;
import com.lanvara.sdk.study.bean.BeanFollow;
import com.lanvara.sdk.study.bean.BeanReportBookList;
import com.lanvara.sdk.study.bean.BeanReportTrend;
import com.lanvara.sdk.study.bean.BeanReportTrendDay;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseFragment;
import com.lanvara.stpapp.picbook.PicBookListActivity;
import com.lanvara.stpapp.study.adapter.FollowAdapter;
import com.lanvara.stpapp.study.adapter.ReadBookAdapter;
import com.lanvara.stpapp.study.presenter.StudyScorePresenter;
import com.lanvara.stpapp.utils.DateUtil;
import com.lanvara.stpapp.view.study.BarChartView;
import com.lanvara.stpapp.view.study.StudyScoreFragmentView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment implements StudyScoreFragmentView {
    public static final String TAG = StudyFragment.class.getSimpleName();
    /**
     * Holds the instance shared through newInstance; onDestroy clears it only when it still points
     * at the instance being destroyed.
     */
    private static StudyFragment mStudyFragment;
    @BindView(R.id.ll_today_tab)
    LinearLayout llTodayTab;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.iv_today)
    ImageView ivToday;
    @BindView(R.id.ll_history_tab)
    LinearLayout llHistoryTab;
    @BindView(R.id.ll_no_report)
    LinearLayout llNoReport;
    @BindView(R.id.tv_read_cnt)
    TextView tvReadCount;
    @BindView(R.id.tv_click_cnt)
    TextView tvClickCount;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.tv_read_book_cnt)
    TextView tvReadBookCnt;
    @BindView(R.id.rv_follow_read)
    RecyclerView rvFollowRead;
    @BindView(R.id.rv_his_follow_read)
    RecyclerView rvHisFollowRead;
    @BindView(R.id.ll_follow_read)
    RelativeLayout llFollowRead;
    @BindView(R.id.ll_his_follow_read)
    RelativeLayout llHisFollowRead;
    @BindView(R.id.tv_follow_cnt)
    TextView tvFollowReadCount;
    @BindView(R.id.tv_his_total_fol_cnt)
    TextView tvHisTotalFolCnt;
    @BindView(R.id.barClickCount)
    BarChartView barClickCount;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.tvTotalCickCount)
    TextView tvTotalCickCount;
    @BindView(R.id.tvTotalStudyTime)
    TextView tvTotalStudyTime;
    @BindView(R.id.rv_today_booklist)
    RecyclerView rvTodayBooklist;
    @BindView(R.id.rv_his_booklist)
    RecyclerView rvHisBooklist;
    @BindView(R.id.tv_his_book_cnt)
    TextView tvHisBookCnt;
    /**
     * Created in attachPresenter and set to null in detachPresenter; the refresh methods call it
     * without a null check, so they run between those two calls.
     */
    private StudyScorePresenter mStudyScorePresenter;
    private FollowAdapter mFollowAdapter;
    private FollowAdapter mHisFollowAdapter;
    private ReadBookAdapter mBookAdapter;
    private ReadBookAdapter mBookHisAdapter;
    /**
     * Replaced in initLogic by a handler that understands MSG_REFRESH, and set to null in
     * onDestroy; several callbacks test it for null before posting.
     */
    private Handler uiHandler = new Handler();

    /**
     * 临时缓存，今天的统计数字
     */
    private int mTodayClickCnt;
    /**
     * showTodayTab reads all three counts: when every one is zero it shows the no-report panel
     * instead of the today panel.
     */
    private int mTodayReadCnt;
    private int mTodayStudyTime;
    private static final int MSG_REFRESH = 100;
    /**
     * Delay between automatic refreshes in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private static final int REFRESH_ELAPSE = 60 * 1000;


    /**
     * Every caller shares one instance held in a static field until that instance is destroyed.
     * Synchronization keeps two threads from creating separate instances.
     */
    public synchronized static StudyFragment newInstance() {
        // Created lazily on first call; later calls return the same object until onDestroy clears
        // the field.
        if (mStudyFragment == null) {
            mStudyFragment = new StudyFragment();
        }
        return mStudyFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that check uiHandler for null stop touching the views once this runs.
        uiHandler = null;
        synchronized (StudyFragment.class) {
            // The identity check stops a destroyed instance from clearing a newer one that
            // newInstance has already created.
            if (mStudyFragment == this) {
                mStudyFragment = null;
            }
        }
    }

    @Override
    protected void attachPresenter() {
        // Built with the hosting activity, then attached so its callbacks reach this fragment,
        // then its receiver registered; detachPresenter undoes these steps in the same order.
        mStudyScorePresenter = new StudyScorePresenter(getActivity());
        mStudyScorePresenter.attachView(this);
        mStudyScorePresenter.registerReceiver();
    }

    @Override
    protected void detachPresenter() {
        // The null check lets detach run more than once; the second call does nothing.
        if (this.mStudyScorePresenter != null) {
            mStudyScorePresenter.detachView();
            mStudyScorePresenter.unregisterReceiver();
            mStudyScorePresenter = null;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_study_score;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because initLogic starts presenter requests whose callbacks
        // fill the adapters created in initViews.
        initViews();
        initLogic();
    }


    private void initViews() {
        // Each RecyclerView gets its own LayoutManager, since one manager cannot serve two
        // RecyclerViews; the follow lists receive their adapters later, when follow data arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFollowRead.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvHisFollowRead.setLayoutManager(layoutManager2);

        LinearLayoutManager todayManager = new LinearLayoutManager(getActivity());
        todayManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The book lists get their adapters now and are filled later through setItems, so a
        // callback never finds them without an adapter.
        mBookAdapter = new ReadBookAdapter();
        rvTodayBooklist.setLayoutManager(todayManager);
        rvTodayBooklist.setAdapter(mBookAdapter);

        LinearLayoutManager todayHisManager = new LinearLayoutManager(getActivity());
        todayHisManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBookHisAdapter = new ReadBookAdapter();
        rvHisBooklist.setLayoutManager(todayHisManager);
        rvHisBooklist.setAdapter(mBookHisAdapter);

        barClickCount.setBarColor("#26C1FC");
        barClickCount.setBarTopImage(R.drawable.study_bar_chart_top_click);

        // Sets up the line chart with placeholder data so the empty chart is drawn before any
        // trend arrives.
        initChart();
    }

    private void refreshTodayData() {
        Log.i(TAG, "refreshTodayData");
        // The true argument asks for today's figures; refreshHistoryData makes the same two calls
        // with false.
        mStudyScorePresenter.refreshStudyScore(true);
        mStudyScorePresenter.refreshFollowRead(true);
    }

    private void initLogic() {
        Log.i(TAG, "initLogic");
        // Each MSG_REFRESH refreshes the visible panel and then schedules the next message, so the
        // loop repeats every REFRESH_ELAPSE until the messages are removed. The no-argument
        // Handler binds to the looper of the thread that runs onViewCreated.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_REFRESH) {
                    refreshData();
                    uiHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_ELAPSE);
                }
            }
        };
        // Only the first timed tick is queued here; the two loads below run at once, so both
        // panels have data before the user switches.
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_ELAPSE);
        // Zeroing the counts makes showTodayTab show the no-report panel until today's report
        // arrives.
        mTodayReadCnt = 0;
        mTodayClickCnt = 0;
        mTodayStudyTime = 0;
        refreshTodayData();
        refreshHistoryData();
    }

    @Override
    public void onPause() {
        Log.i(TAG, "[onPause]");
        super.onPause();
        // This stops the periodic refresh. onResume() starts the loop again.
        uiHandler.removeMessages(MSG_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking for a pending message keeps a second chain from starting, which would double
        // the refresh rate; the null check covers a call after onDestroy.
        if (uiHandler != null && !uiHandler.hasMessages(MSG_REFRESH)) {
            uiHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_ELAPSE);
        }
    }

    @Override
    public void updateTodayStudyAchieve(BeanReportBookList data) {
        Log.i(TAG, "updateTodayStudyAchieve ");
        // uiHandler 在 onDestroy 后为空，此时不再更新界面
        if (data != null && data.getExtra() != null) {
            if (data.getExtra() != null) {
                mTodayReadCnt = data.getExtra().getBookCnt();
                mTodayClickCnt = data.getExtra().getPointReadingCnt();
                mTodayStudyTime = data.getExtra().getDuration();
            }
            Log.i(TAG, "[updateTodayAchievement] mTodayReadCnt=" + mTodayReadCnt + " mTodayClickCnt=" + mTodayClickCnt +
                    " mTodayStudyTime = " + mTodayStudyTime);
            if (uiHandler != null) {
                // The view work is posted to the handler's looper, so it runs on that thread
                // whatever thread the callback came from.
                uiHandler.post(() -> {
                    showTodayTab();

                    // The size and colour spans cover only the digits, for example a count of 12
                    // gives spanLen 2, so just "12" of "12本…" is drawn at 24dp in orange.
                    int spanLen = String.valueOf(mTodayReadCnt).length();
                    SpannableString ss = new SpannableString(mTodayReadCnt + "本\n绘本阅读");
                    ss.setSpan(new AbsoluteSizeSpan(24, true), 0, spanLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, spanLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvReadCount.setText(ss);
                    int clickSpanLen = String.valueOf(mTodayClickCnt).length();
                    SpannableString ss2 = new SpannableString(mTodayClickCnt + "次\n点击次数");
                    ss2.setSpan(new AbsoluteSizeSpan(42, true), 0, clickSpanLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, clickSpanLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvClickCount.setText(ss2);
                    int studyTime = mTodayStudyTime;
                    String timeUnit = "秒";
                    // Times below 60 seconds stay in seconds; from 60 on they become whole minutes
                    // by integer division, so 59 shows as 59 seconds and 150 shows as 2 minutes.
                    if (studyTime >= 60) {
                        studyTime = mTodayStudyTime / 60;
                        timeUnit = "分钟";
                    }
                    // Measured after the conversion, so the span matches the digits actually
                    // shown.
                    int studyTimeLen = String.valueOf(studyTime).length();

                    SpannableString ss3 = new SpannableString(studyTime + timeUnit + "\n学习时长");
                    ss3.setSpan(new AbsoluteSizeSpan(42, true), 0, studyTimeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, studyTimeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvStudyTime.setText(ss3);
                    tvReadBookCnt.setText("累计" + mTodayReadCnt + "本");

                    // A null book list leaves the adapter's previous items in place.
                    if (data.getBooks() != null) {
                        mBookAdapter.setItems(data.getBooks());
                    }
                });

            }
        } else {
            Log.i(TAG, "data is null,set numbers 0");
            if (uiHandler != null) {
                // The counts are zeroed before posting so showTodayTab inside the lambda sees the
                // zeros and picks the no-report panel.
                mTodayReadCnt = 0;
                mTodayClickCnt = 0;
                mTodayStudyTime = 0;
                uiHandler.post(() -> {
                    showTodayTab();
                });
            }
        }
    }

    /**
     * Hides both today panels, the normal one and the no-report one, so only the history panel is
     * left.
     */
    private void showHistoryTab() {
        llNoReport.setVisibility(View.GONE);
        llTodayTab.setVisibility(View.GONE);
        llHistoryTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i(TAG, "[onHiddenChanged] hidden=" + hidden);
        super.onHiddenChanged(hidden);
        // Refreshes the visible panel each time the fragment is shown again after being hidden.
        if (!hidden) {
            refreshData();
        }
    }

    private void refreshData() {
        // The today side counts as active when either the today panel or the no-report panel is
        // visible; with both hidden the history panel is refreshed.
        if (llTodayTab.getVisibility() == View.VISIBLE || llNoReport.getVisibility() == View.VISIBLE) {
            refreshTodayData();
        } else {
            refreshHistoryData();
        }
    }

    private void refreshHistoryData() {
        Log.i(TAG, "refreshHistoryData");
        // History needs four requests: the click trend, the study-time trend, and the score and
        // follow data with false for last week.
        mStudyScorePresenter.refreshLastWeekClickReadHistory();
        mStudyScorePresenter.refreshLastWeekStudyTimeHistory();
        mStudyScorePresenter.refreshStudyScore(false);
        mStudyScorePresenter.refreshFollowRead(false);
    }

    private void setLineDataSetStyle(LineDataSet lineDataSet) {
        // Shared by the placeholder and the real data set; the hole has the same colour and radius
        // as the circle, so each point is drawn as a solid dot.
        lineDataSet.setDrawCircles(true);
        lineDataSet.setColor(Color.parseColor("#FFBF09"));
        lineDataSet.setCircleColor(Color.parseColor("#FFBF09"));
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setCircleColorHole(Color.parseColor("#FFBF09"));
        lineDataSet.setCircleHoleRadius(2f);
        lineDataSet.setLineWidth(1f);
    }

    private void initChart() {
        // Six zero points at x = 0..5 give a flat placeholder line before real data comes in.
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            entries.add(new Entry(i, 0f));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "Label");
        setLineDataSetStyle(lineDataSet);

        mLineChart.setScaleEnabled(false);
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        //x轴字体颜色
        xAxis.setTextColor(getResources().getColor(R.color.text_gray));
        //字体大小
        xAxis.setTextSize(11f);
        xAxis.setAxisMinimum(0f);
        //去除面向的原点
        xAxis.setDrawAxisLine(false);
        //设置面向的网格
        xAxis.setDrawGridLines(false);
        //显示label
        xAxis.setDrawLabels(true);
        //设置图表在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the axis to integer indexes, which IndexAxisValueFormatter maps
        // to labels.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        // 设置相对值显示formatter
        List<String> labels = new ArrayList<>();
        // Empty labels keep the placeholder axis free of dates.
        for (int i = 0; i < 6; i++) {
            labels.add("");
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // 不可点击
        mLineChart.setHighlightPerTapEnabled(false);
        mLineChart.setHighlightPerDragEnabled(false);
        Legend legend = mLineChart.getLegend();
        // A legend form of NONE plus white text keeps the "Label" legend from showing on the
        // chart.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        //隐藏图例
        Description des = new Description();
        des.setEnabled(false);
        mLineChart.setDescription(des);
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        mLineChart.setData(lineData);
        mLineChart.invalidate();
    }

    private void updateLineChart(List<BeanReportTrendDay> trendList) {
        // A null or empty trend leaves the chart as it is, placeholder or last data.
        if (trendList == null || trendList.size() == 0) {
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < trendList.size(); i++) {
            BeanReportTrendDay data = trendList.get(i);
            // The x value is the list index and the y value is the day's value, in minutes after
            // updateLastWeekStudyTimeHistory has converted it.
            entries.add(new Entry(i, data.getValue()));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "Label");
        setLineDataSetStyle(lineDataSet);
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(true);
        lineData.setValueTextSize(7);
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point labels drop the fraction, so a value of 3.0 is drawn as "3".
                return String.valueOf((int) value);
            }
        });
        mLineChart.setData(lineData);
        mLineChart.invalidate();

        XAxis xAxis = mLineChart.getXAxis();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < trendList.size(); i++) {
            BeanReportTrendDay day = trendList.get(i);
            // The last entry is labelled as yesterday; earlier days have their yyyy-MM-dd date
            // reformatted as MM/dd.
            if (i == trendList.size() - 1) {
                labels.add("昨天");
            } else {
                labels.add(DateUtil.convertDatePatten(day.getDay(), "yyyy-MM-dd", "MM/dd"));
            }
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
    }

    @Override
    public void clearChartData() {
        Log.i(TAG, "clearChartData");
        // Empties the values but keeps the LineData object set on the chart, then removes any
        // highlight and redraws.
        mLineChart.getLineData().clearValues();
        mLineChart.highlightValues(null);
        mLineChart.invalidate();
    }

    private void showTodayTab() {
        llHistoryTab.setVisibility(View.GONE);
        // All three zero counts mean there is nothing to report today.
        if (mTodayReadCnt == 0 && mTodayClickCnt == 0 && mTodayStudyTime == 0) {
            llTodayTab.setVisibility(View.GONE);
            llNoReport.setVisibility(View.VISIBLE);
        } else {
            llTodayTab.setVisibility(View.VISIBLE);
            llNoReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTodayFollowResult(List<BeanFollow> data) {
        // A new adapter on each call replaces the previous list completely rather than merging
        // into it.
        mFollowAdapter = new FollowAdapter(R.layout.item_follow_read, data);
        rvFollowRead.setAdapter(mFollowAdapter);
    }

    @Override
    public void setFollowCount(String text) {
        uiHandler.post(() -> tvFollowReadCount.setText(text));
    }

    @Override
    public void setHistoryFollowCount(String text) {
        uiHandler.post(() -> tvHisTotalFolCnt.setText(text));
    }

    @Override
    public void updateLastWeekStudyAchieve(List<BeanReportBookList> data) {
        // A null list is ignored, so the history book list keeps what it showed before.
        if (data == null) {
            return;
        }
        if (uiHandler != null) {
            uiHandler.post(() -> {
                // Merges the books of all days and keeps one entry per book id, for example days
                // with ids [1,2] and [2,3] give 3 books.
                List<BeanBookDetail> weekData = new ArrayList<>();
                if (data != null && data.size() > 0) {
                    for (BeanReportBookList beanReportBookList : data) {
                        List<BeanBookDetail> books = beanReportBookList.getBooks();
                        for (BeanBookDetail day : books) {
                            boolean exist = false;
                            for (BeanBookDetail book : weekData) {
                                if (book.getId() == day.getId()) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                weekData.add(day);
                            }
                        }
                    }
                }
                // The total shows distinct books across the week, not reads.
                tvHisBookCnt.setText("累计" + weekData.size() + "本");
                mBookHisAdapter.setItems(weekData);
            });
        }
    }

    @Override
    public void updateLastWeekFollowResult(List<BeanFollow> data) {
        mHisFollowAdapter = new FollowAdapter(R.layout.item_follow_read, data);
        rvHisFollowRead.setAdapter(mHisFollowAdapter);
    }

    @Override
    public void showToday(boolean visible) {
        // Shows or hides the today follow-reading section; showHistory does the same for last
        // week's.
        uiHandler.post(() -> {
            llFollowRead.setVisibility(visible ? View.VISIBLE : View.GONE);
        });

    }

    @Override
    public void showHistory(boolean visible) {
        uiHandler.post(() -> llHisFollowRead.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @OnClick({R.id.iv_more_follow,
            R.id.iv_history, R.id.iv_his_more_follow
            , R.id.iv_today, R.id.iv_more_book, R.id.iv_his_more_book
    })
    public void onViewClick(View view) {
        // The "more" buttons pass 1 for today and 2 for last week to FollowReadMoreActivity and
        // PicBookListActivity alike.
        switch (view.getId()) {
            case R.id.iv_more_follow:
                FollowReadMoreActivity.launch(getActivity(), 1);
                break;
            case R.id.iv_his_more_follow:
                FollowReadMoreActivity.launch(getActivity(), 2);
                break;
            case R.id.iv_history:
                ivToday.setImageResource(R.drawable.baby_bg_todaybtn_nor);
                ivHistory.setImageResource(R.drawable.baby_bg_historybtn_sel);
                // showHistoryTab hides both today panels, so the refreshData that follows takes
                // the history branch.
                showHistoryTab();
                refreshData();
                break;
            case R.id.iv_today:
                ivToday.setImageResource(R.drawable.baby_bg_todaybtn_sel);
                ivHistory.setImageResource(R.drawable.baby_bg_historybtn_nor);
                // showTodayTab always leaves the today panel or the no-report panel visible, so
                // refreshData then reloads today's data.
                showTodayTab();
                refreshData();
                break;
            case R.id.iv_his_more_book:
                PicBookListActivity.launch(getActivity(), 2);
                break;
            case R.id.iv_more_book:
                PicBookListActivity.launch(getActivity(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateLastWeekClickReadHistory(BeanReportTrend trend) {
        uiHandler.post(() -> {
            barClickCount.setItems(trend.getList());
            // Scrolling to the end keeps the most recent day in view.
            barClickCount.scrollToEnd();
            tvTotalCickCount.setText(getSpanText("七天累计", trend.getTotal(), "次"));
        });

    }

    private SpannableString getSpanText(String prev, int num, String unit) {
        // The coloured span covers only the number, for example "七天累计" (4 chars) and 35 give a
        // span from 4 to 6.
        int spanLen = prev.length() + String.valueOf(num).length();
        SpannableString ss = new SpannableString(prev + num + unit);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), prev.length(), spanLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void setTodayStudyTime(String text) {
        // Writes the same view as updateLastWeekStudyTimeHistory, so whichever of the two runs
        // later decides the text.
        uiHandler.post(() -> tvTotalStudyTime.setText(text));
    }

    @Override
    public void updateLastWeekStudyTimeHistory(BeanReportTrend beanReportTrend) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                int total = beanReportTrend.getTotal();
                String unit = "秒";
                // Totals of 60 seconds or more are rounded to minutes, so 89 becomes 1 and 90
                // becomes round(1.5) = 2.
                if (total >= 60) {
                    total = (int) Math.round(total / 60.0);
                    unit = "分钟";
                }
                tvTotalStudyTime.setText(getSpanText("七天累计", total, unit));
                // 统一单位为分钟，服务器返回秒
                for (BeanReportTrendDay beanReportTrendDay : beanReportTrend.getList()) {
                    // Each day's value is rounded to minutes and written back into the bean, so 29
                    // seconds becomes 0 and 30 becomes 1. Because the change is in place, the same
                    // trend object must not pass through here twice.
                    beanReportTrendDay.setValue((int) Math.round(beanReportTrendDay.getValue() / 60.0));
                }
                // The chart is drawn only after the conversion, so its points and labels are in
                // minutes.
                updateLineChart(beanReportTrend.getList());
            }
        });
    }
}
