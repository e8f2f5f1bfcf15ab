/*
 * Holds the single divider view of one list row, which ButterKnife finds in the row view during
 * construction.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class LineViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.line)
    public View line;

    public LineViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
