/*
 * Holds the views of one picture-book row; the constructor has ButterKnife fill the four annotated
 * fields from the row view, so they can be used as soon as the holder exists.
 */
package com.lanvara.stpapp.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class PicBookHolder extends RecyclerView.ViewHolder{

    public PicBookHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Package-private rather than public, yet PicBookListAdapter in the same package still sets
     * its click listener.
     */
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.iv_book_thumb)
    public ImageView ivBookThumb;
    @Bind(R.id.tv_book_name)
    public TextView tvBookName;
    @Bind(R.id.tv_author)
    public TextView tvAuthor;

}
