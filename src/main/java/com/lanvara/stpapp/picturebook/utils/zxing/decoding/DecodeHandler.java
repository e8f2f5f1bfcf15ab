/*
 * Runs on the decode thread's looper. Each DECODE message carries one preview frame, with the
 * bytes in obj, the width in arg1 and the height in arg2. The frame is turned upright in portrait,
 * binarized and passed to a reader set up with the given hints. The outcome goes back to the
 * activity's capture handler as DECODE_SUCCEEDED with the Result, or as DECODE_FAILED. QUIT ends
 * this thread's message loop.
 */
package com.lanvara.stpapp.picturebook.utils.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvara.stpapp.picturebook.ui.CaptureActivity;
import com.lanvara.stpapp.picturebook.utils.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Decodes preview frames on the decode thread and reports each outcome to the activity's
 * handler.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    /**
     * One reader is reused for every frame, so it is reset after each attempt and no state carries
     * from one frame to the next.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        // The hints are set once here, and decodeWithState then uses them on every frame.
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case CaptureActivityHandler.DECODE:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case CaptureActivityHandler.QUIT:
                // myLooper is the decode thread's looper, because this handler runs there, so
                // quitting it lets DecodeThread.run return.
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * Looks for a code inside the scan frame of one YUV preview frame. In portrait the camera
     * delivers the frame on its side, so its luminance plane is first turned upright.
     */
    private void decode(byte[] data, int width, int height) {
        if (CameraManager.get().isPortrait()) {
            // Only the luminance plane of width*height bytes is kept, and any bytes after it in
            // data are dropped. Pixel (x, y) goes to row x, column height-1-y, which is a
            // clockwise quarter turn. For a 4x3 frame, pixel (0,0) lands at index 2: row 0, column
            // 2.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            // The sizes are swapped to match the rotated buffer, whose rows are now the old height
            // long.
            int tmp = width;
            width = height;
            height = tmp;
        }
        Result rawResult = null;
        // A frame with no readable code throws ReaderException, and input the luminance source
        // rejects throws IllegalArgumentException. Both leave rawResult null, which is reported as
        // DECODE_FAILED.
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource(data, width, height)));
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException | IllegalArgumentException e) {
            // not found in this frame
        } finally {
            // This runs in finally, so the reader is cleared even when decoding threw.
            multiFormatReader.reset();
        }
        Handler handler = activity.getCaptureActivityHandler();
        // With no capture handler the outcome is dropped and nothing is sent.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message.obtain(handler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult).sendToTarget();
        } else {
            Message.obtain(handler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
