/*
 * Forwards each candidate point the ZXing decoder reports to a ViewfinderView, which keeps it
 * until the next draw shows it as a dot over the preview.
 */
package com.lanvara.stpapp.picturebook.utils.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 预览过程中渲染二维码扫描点的回调
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback{
    private final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
