/*
 * Holds the one image view of a resource row, which ButterKnife finds in the row view as soon as
 * the holder is constructed.
 */
package com.lanvara.stpapp.home.adapter.CentersViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class ResourceViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_resource)
    public ImageView ivResource;

    public ResourceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
