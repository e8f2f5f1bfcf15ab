/*
 * Binds the fragment's lesson RecyclerView field from its root view, throwing if that id is
 * absent, and nulls the field on unbind so the view is no longer held.
 */
package com.lanvara.stpapp.classroom.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class ClassroomFragment$$ViewBinder<T extends ClassroomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rvLessonList = finder.castView((View)finder.findRequiredView(source, R.id.rvLessonList, "field 'rvLessonList'"), R.id.rvLessonList, "field 'rvLessonList'");
  }
  @Override
  public void unbind(T target) {
    target.rvLessonList = null;
  }
}
