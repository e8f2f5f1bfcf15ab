/*
 * Binds the play-list screen's views into the activity's fields. bind looks up each required view
 * by its resource id in the source through the ButterKnife finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null so the
 * activity no longer holds its views. Any of these fields read before bind has run is still null.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.view.LoadMoreRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PlayListActivity$$ViewBinder<T extends PlayListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent from the inflated
        // layout, and castView fails on a type mismatch; both use the field-name string to say
        // which field broke.
        target.mPlayListRv = (LoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.playlist_rv, "field 'mPlayListRv'"), R.id.playlist_rv, "field 'mPlayListRv'");
        target.emptyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.msg_empty, "field 'emptyLayout'"), R.id.msg_empty, "field 'emptyLayout'");
        target.errorMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_tip, "field 'errorMsg'"), R.id.empty_tip, "field 'errorMsg'");

        // mBottomLayout is declared as a plain View, so the found view is assigned without a
        // castView step.
        target.mBottomLayout = (View) finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        target.mDiscountPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.discount_price_tv, "field 'mDiscountPriceTv'"), R.id.discount_price_tv, "field 'mDiscountPriceTv'");
        target.mPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'"), R.id.price_tv, "field 'mPriceTv'");
        target.mPayBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn'"), R.id.pay_btn, "field 'mPayBtn'");

        target.mNestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nested_scrollview, "field 'mNestedScrollView'"), R.id.nested_scrollview, "field 'mNestedScrollView'");
        target.mDetailWV = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.detail_wv, "field 'mDetailWV'"), R.id.detail_wv, "field 'mDetailWV'");

        target.mCollapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'"), R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'");

        // PlayListHeadView resolves from this package, which is why it has no import.
        target.mHeadListHeadView = (PlayListHeadView) finder.castView((View) finder.findRequiredView(source, R.id.lv_head_layout, "field 'mHeadListHeadView'"), R.id.lv_head_layout, "field 'mHeadListHeadView'");

    }

    @Override
    public void unbind(T target) {
        // Clears exactly the eleven fields bind sets; a field added to bind needs a matching line
        // here or the activity keeps its view reachable.
        target.mPlayListRv = null;
        target.emptyLayout = null;
        target.errorMsg = null;
        target.mBottomLayout = null;
        target.mDiscountPriceTv = null;
        target.mPriceTv = null;
        target.mPayBtn = null;
        target.mNestedScrollView = null;
        target.mDetailWV = null;

        target.mCollapsingToolbarLayout = null;
        target.mHeadListHeadView = null;
    }
}
