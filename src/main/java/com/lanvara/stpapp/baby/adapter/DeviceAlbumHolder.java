/*
 * Caches the icon, left text and right text views of the InfoSummaryView row so binding does not
 * look them up each time.
 */
package com.lanvara.stpapp.baby.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.baby.ui.widget.InfoSummaryView;

public class DeviceAlbumHolder extends RecyclerView.ViewHolder{

    ImageView albumImage;
    TextView titleView;
    TextView totalView;

    DeviceAlbumHolder(InfoSummaryView infoSummaryView) {
        super(infoSummaryView);
        this.albumImage = infoSummaryView.getIconImageView();
        this.titleView = infoSummaryView.getLeftTextView();
        this.totalView = infoSummaryView.getRightTextView();
    }
}
