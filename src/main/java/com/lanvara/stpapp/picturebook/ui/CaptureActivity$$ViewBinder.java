/*
 * Connects CaptureActivity's viewfinder overlay, camera preview surface and back button to their
 * views by id, and clears the fields on unbind.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picturebook.utils.zxing.view.ViewfinderView;

public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every id must exist in the layout: findRequiredView throws, naming the quoted field,
        // when one is missing, and castView returns the field's declared view type.
        View view;
        view = finder.findRequiredView(source, R.id.viewfinder_view, "field 'mViewfinderView'");
        target.mViewfinderView = finder.castView(view, R.id.viewfinder_view, "field 'mViewfinderView'");
        view = finder.findRequiredView(source, R.id.preview_view, "field 'mPreviewView'");
        target.mPreviewView = finder.castView(view, R.id.preview_view, "field 'mPreviewView'");
        view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv'");
        target.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'");
    }

    /**
     * Sets all three fields to null, so the activity holds no references to these views
     * afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mViewfinderView = null;
        target.mPreviewView = null;
        target.mBackIv = null;
    }
}
