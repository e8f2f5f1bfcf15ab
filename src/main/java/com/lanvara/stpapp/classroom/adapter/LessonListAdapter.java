/*
 * Shows lesson names in a RecyclerView list, one LessonHolder row per LessonInfo. setItems swaps
 * in a new list and redraws every row, and only the first row's name opens the course player.
 */
package com.lanvara.stpapp.classroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.classroom.ui.CoursePlayerActivity;
import com.lanvara.stpapp.model.data.LessonInfo;

import java.util.ArrayList;
import java.util.List;

public class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LessonInfo> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(BaseApplication.mApp)
                .inflate(R.layout.item_lesson_overview, parent, false);
        return new LessonHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LessonInfo item = items.get(position);
        // The cast holds because onCreateViewHolder only creates LessonHolder.
        LessonHolder lessonHolder = (LessonHolder) holder;
        lessonHolder.tvLessonName.setText(item.getLessonName());
        if(position == 0) {
            lessonHolder.tvLessonName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CoursePlayerActivity.launch(MyApplication.mApp, "同步课堂", "http://203.0.113.10/apk/video/demo.mp4");
                }
            });
        } else {
            // Rows are recycled, so clearing the listener stops a row that once showed position 0
            // from still opening the player.
            lessonHolder.tvLessonName.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<LessonInfo> items) {
        // The given list is kept by reference, not copied.
        this.items = items;
        notifyDataSetChanged();
    }
}
