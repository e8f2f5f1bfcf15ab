/*
 * Holds the icon image and caption text of one list row; ButterKnife looks both up in the row view
 * while the holder is being constructed.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class IconViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_icon)
    public ImageView ivIcon;
    @Bind(R.id.tv_content)
    public TextView tvContent;

    public IconViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
