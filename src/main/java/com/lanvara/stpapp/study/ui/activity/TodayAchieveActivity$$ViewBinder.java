/*
 * Binds the achievement screen's back button, three bar charts and three total labels to the
 * target activity's fields. It wires the back button to onViewClick through a debouncing listener
 * that ignores rapid repeat taps. unbind nulls all seven fields so the target no longer holds the
 * views.
 */
package com.lanvara.stpapp.study.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.study.ui.view.BarChartView;

public class TodayAchieveActivity$$ViewBinder<T extends com.lanvara.stpapp.study.ui.activity.TodayAchieveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
    // with the quoted description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // The listener goes on the same view just cast to ivBack, before the variable is reused for
    // the charts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.barReadCount, "field 'barReadCount'");
    target.barReadCount = finder.castView(view, R.id.barReadCount, "field 'barReadCount'");
    view = finder.findRequiredView(source, R.id.barClickCount, "field 'barClickCount'");
    target.barClickCount = finder.castView(view, R.id.barClickCount, "field 'barClickCount'");
    view = finder.findRequiredView(source, R.id.barStudyTime, "field 'barStudyTime'");
    target.barStudyTime = finder.castView(view, R.id.barStudyTime, "field 'barStudyTime'");
    view = finder.findRequiredView(source, R.id.tvTotalReadCount, "field 'tvTotalReadCount'");
    target.tvTotalReadCount = finder.castView(view, R.id.tvTotalReadCount, "field 'tvTotalReadCount'");
    view = finder.findRequiredView(source, R.id.tvTotalCickCount, "field 'tvTotalCickCount'");
    target.tvTotalCickCount = finder.castView(view, R.id.tvTotalCickCount, "field 'tvTotalCickCount'");
    view = finder.findRequiredView(source, R.id.tvTotalStudyTime, "field 'tvTotalStudyTime'");
    target.tvTotalStudyTime = finder.castView(view, R.id.tvTotalStudyTime, "field 'tvTotalStudyTime'");
  }

  /**
   * Clears every field that bind sets, so a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.barReadCount = null;
    target.barClickCount = null;
    target.barStudyTime = null;
    target.tvTotalReadCount = null;
    target.tvTotalCickCount = null;
    target.tvTotalStudyTime = null;
  }
}
