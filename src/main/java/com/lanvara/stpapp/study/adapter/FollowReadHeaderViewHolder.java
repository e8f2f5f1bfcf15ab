/*
 * Header row holder for the follow-read list; the constructor binds tvFollowReadCount through
 * ButterKnife, so the field is set once construction returns.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class FollowReadHeaderViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tvFollowReadCount)
    public TextView tvFollowReadCount;

    public FollowReadHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
