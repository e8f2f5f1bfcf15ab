/*
 * Relays a single preview frame to whichever handler requestPreviewFrame armed, with
 * CameraManager's camera resolution as the frame size; stopPreview disarms it by passing null.
 */
package com.lanvara.stpapp.picturebook.utils.zxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Passes one preview frame to the handler that asked for it, then forgets the handler.
 */
final class PreviewCallback implements Camera.PreviewCallback {

    private Handler previewHandler;
    private int previewMessage;

    void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point size = CameraManager.get().getCameraResolution();
        // The frame is dropped when no handler is armed, or when openDriver has not yet set the
        // resolution.
        if (previewHandler != null && size != null) {
            previewHandler.obtainMessage(previewMessage, size.x, size.y, data).sendToTarget();
            previewHandler = null;
        }
    }
}
