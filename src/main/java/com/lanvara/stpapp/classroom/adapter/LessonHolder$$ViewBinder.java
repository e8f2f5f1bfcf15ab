/*
 * Copies a LessonHolder's image and name views out of the row view, throwing if either id is
 * missing, and clears both fields again on unbind.
 */
package com.lanvara.stpapp.classroom.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class LessonHolder$$ViewBinder<T extends LessonHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivLessonImage = finder.castView((View)finder.findRequiredView(source, R.id.ivLessonImage, "field 'ivLessonImage'"), R.id.ivLessonImage, "field 'ivLessonImage'");
        target.tvLessonName = finder.castView((View)finder.findRequiredView(source, R.id.tvLessonName, "field 'tvLessonName'"), R.id.tvLessonName, "field 'tvLessonName'");
    }
    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views.
        target.ivLessonImage = null;
        target.tvLessonName = null;
    }
}
