/*
 * Owns the thread that frames are decoded on. The constructor fills the hint map with the formats,
 * an optional character set and a callback that passes result points to the viewfinder. run gives
 * the thread a looper and builds the DecodeHandler on it. getHandler blocks on a latch until that
 * handler exists, so the thread must be started before getHandler is called, or the call waits
 * forever.
 */
package com.lanvara.stpapp.picturebook.utils.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.lanvara.stpapp.picturebook.ui.CaptureActivity;
import com.lanvara.stpapp.picturebook.utils.zxing.view.ViewfinderResultPointCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread frames are decoded on. Without given formats it looks for the book codes (EAN-13
 * carries the ISBN), the other product codes, Code 128 and QR codes.
 */
final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Counted down once the handler field is set. The latch also makes that write visible to the
     * threads waiting in getHandler.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        // A null or empty list falls back to the default formats below.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.EAN_13);
            decodeFormats.add(BarcodeFormat.EAN_8);
            decodeFormats.add(BarcodeFormat.UPC_A);
            decodeFormats.add(BarcodeFormat.UPC_E);
            decodeFormats.add(BarcodeFormat.CODE_128);
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The viewfinder view is read once, here, and result points found while decoding are
        // reported to it.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(activity.getViewfinderView()));
    }

    Handler getHandler() {
        try {
            // If the wait is interrupted, the method returns without waiting further, and handler
            // may still be null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        // A Handler binds to the looper of the thread that creates it, so the looper must be
        // prepared first, or the DecodeHandler constructor throws.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        // Blocks until a QUIT message makes DecodeHandler quit this looper. After that run returns
        // and the thread ends.
        Looper.loop();
    }
}
