/*
 * Holds one lesson row's image and name views for RecyclerView reuse; the constructor binds both
 * fields from the inflated row, so they are set before any bind call uses them.
 */
package com.lanvara.stpapp.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class LessonHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.ivLessonImage)
    ImageView ivLessonImage;
    @Bind(R.id.tvLessonName)
    TextView tvLessonName;

    public LessonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
