/*
 * Binds the eight views of one picture-book row into a PicbookViewHolder and releases them again.
 * bind looks up each id in the source view, casts it to the field's declared type and assigns it;
 * unbind sets the same fields to null. The fields are package-private in PicbookViewHolder so this
 * class can assign them from the same package, and their names and ids must match the annotations
 * there.
 */
package com.lanvara.stpapp.sdcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;

public class LocalPicbookListAdapter$PicbookViewHolder$$ViewBinder<T extends LocalPicbookListAdapter.PicbookViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is missing
        // from the row layout, so a layout without ll_content cannot bind silently.
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        // castView turns the found View into the field's type, such as LinearLayout here; a view
        // of another type in the layout fails at this point.
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tvBookName'");
        target.tvBookName = finder.castView(view, R.id.tv_book_name, "field 'tvBookName'");
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
        target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.iv_mark, "field 'ivMark'");
        target.ivMark = finder.castView(view, R.id.iv_mark, "field 'ivMark'");
        view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
        target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    }

    @Override
    public void unbind(T target) {
        target.llContent = null;
        target.ivCover = null;
        target.tvBookName = null;
        target.tvAuthor = null;
        target.tvSize = null;
        target.tvStatus = null;
        target.ivMark = null;
        target.llProgress = null;
    }
}
