/*
 * Shows a flat list of knowledge points with one FollowReadViewHolder row each, filling the word
 * name and score and storing the pronunciation URL as the button's tag for the holder's click
 * handler.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.bean.data.FollowReadResult;
import com.lanvara.stpapp.R;

import java.util.ArrayList;
import java.util.List;

public class FollowReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is zero until setItems is called.
     */
    private List<FollowReadResult.KnowledgePoint> points = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(BaseApplication.mApp)
                .inflate(R.layout.item_follow_read, parent, false);
        return new FollowReadViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowReadViewHolder followReadHolder = (FollowReadViewHolder)holder;
        FollowReadResult.KnowledgePoint item = points.get(position);
        followReadHolder.tvWordName.setText(item.getWordName());
        // The URL goes into the tag because FollowReadViewHolder reads it back from the button
        // when the button is tapped.
        followReadHolder.btnPronounce.setTag(item.getPronounceUrl());
        followReadHolder.tvScore.setText(String.valueOf(item.getScore()));
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    /**
     * A null list is ignored and the previous rows stay; otherwise the given list itself is kept,
     * not copied, and every row is redrawn.
     */
    public void setItems(List<FollowReadResult.KnowledgePoint> items) {
        if (items != null) {
            this.points = items;
            notifyDataSetChanged();
        }
    }
}
