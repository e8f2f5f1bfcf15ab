/*
 * Shows a week of reading, click and study-time trends as three bar charts, each with a
 * highlighted total. onCreate styles the charts and asks the presenter for all three histories.
 * Each result comes back through its own update method, which posts to the handler to fill the
 * chart, scroll it to the latest bar and set the total text built by buildTotalText. The three
 * requests are independent, so the charts may fill in any order, and the presenter must already be
 * attached when onCreate's body runs.
 */
package com.lanvara.stpapp.study.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.bean.study.TrendDataItem;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.study.presenter.TodayAchievePresenter;
import com.lanvara.stpapp.study.presenter.TodayAchievePresenterImpl;
import com.lanvara.stpapp.study.ui.view.BarChartView;
import com.lanvara.stpapp.study.ui.view.TodayAchieveView;

import java.util.List;

public class TodayAchieveActivity extends PlusBaseActivity implements TodayAchieveView {

    private static final String TAG = "TodayAchieveActivity";

    @Bind(R.id.ivBack)
    ImageView ivBack;

    @Bind(R.id.barReadCount)
    BarChartView barReadCount;
    @Bind(R.id.barClickCount)
    BarChartView barClickCount;
    @Bind(R.id.barStudyTime)
    BarChartView barStudyTime;

    @Bind(R.id.tvTotalReadCount)
    TextView tvTotalReadCount;
    @Bind(R.id.tvTotalCickCount)
    TextView tvTotalCickCount;
    @Bind(R.id.tvTotalStudyTime)
    TextView tvTotalStudyTime;

    /**
     * Created during construction, so it posts to that thread's looper; the update methods use it
     * to apply presenter results there.
     */
    private Handler handler = new Handler();

    private TodayAchievePresenter presenter;

    public static void launch(Context context) {
        Intent it = new Intent(context, TodayAchieveActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void attachPresenter() {
        presenter = new TodayAchievePresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        if(presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBarCharts();
        presenter.refreshLastWeekBookReadHistory();
        presenter.refreshLastWeekClickReadHistory();
        presenter.refreshLastWeekStudyTimeHistory();
    }

    private void initBarCharts() {
        // Each chart gets a distinct bar color, given as a hex string, and its own top image. This
        // runs before the fetches so that results draw with the final style.
        barReadCount.setBarColor("#FDBC37");
        barReadCount.setBarTopImage(R.drawable.study_bar_chart_top_picbook);
        barClickCount.setBarColor("#FF9B00");
        barClickCount.setBarTopImage(R.drawable.study_bar_chart_top_click);
        barStudyTime.setBarColor("#7CE3F2");
        barStudyTime.setBarTopImage(R.drawable.study_bar_chart_top_duration);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_today_achieve;
    }

    @Override
    public void updateLastWeekReadBookCount(final List<TrendDataItem> items, final int totalReadCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                barReadCount.setItems(items);
                // Scrolling to the end after setItems keeps the newest entries in view; the same
                // step follows in the other two update methods.
                barReadCount.scrollToEnd();
                tvTotalReadCount.setText(buildTotalText("累计", totalReadCount, "本"));
            }
        });
    }

    @Override
    public void updateLastWeekClickReadHistory(final List<TrendDataItem> items, final int totalClickCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                barClickCount.setItems(items);
                barClickCount.scrollToEnd();
                tvTotalCickCount.setText(buildTotalText("累计", totalClickCount, "次"));
            }
        });
    }

    @Override
    public void updateLastWeekStudyTimeHistory(final List<TrendDataItem> items, final int totalStudyTime) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                barStudyTime.setItems(items);
                barStudyTime.scrollToEnd();
                // Integer division drops the remainder, so a total of 150 shows as 2 and any total
                // under 60 shows as 0.
                tvTotalStudyTime.setText(buildTotalText("累计", totalStudyTime / 60, "分"));
            }
        });
    }

    /**
     * Joins header, value and tail, and colors only the value's characters orange. With a
     * two-character header and a value of 35, the span runs from index 2 to 4. A negative value's
     * minus sign falls inside the span, since it counts in the length.
     */
    private SpannableString buildTotalText(String header, int value, String tail) {
        int h = header.length();
        int m = String.valueOf(value).length();

        SpannableString ss = new SpannableString(header + String.valueOf(value) + tail);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number from taking
        // the color.
        ss.setSpan(colorSpan, h, h+m, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    @OnClick(R.id.ivBack)
    public void onViewClick(View v) {
        // The id check means only the back button finishes the activity, even if this method is
        // later bound to more views.
        if(v.getId() == R.id.ivBack) {
            this.finish();
        }
    }
}
