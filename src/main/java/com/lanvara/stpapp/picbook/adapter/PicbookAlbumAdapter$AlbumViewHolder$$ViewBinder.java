/*
 * Binds and releases the album holder's book-name label by view id through ButterKnife's Finder,
 * for use by ButterKnife.bind.
 */
package com.lanvara.stpapp.picbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class PicbookAlbumAdapter$AlbumViewHolder$$ViewBinder<T extends PicbookAlbumAdapter.AlbumViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the field description if tv_book_name is absent, so a layout
        // without that id cannot bind silently.
        target.tvBookName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'"), R.id.tv_book_name, "field 'tvBookName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the reference on unbind stops the holder from keeping the old view.
        target.tvBookName = null;
    }
}
