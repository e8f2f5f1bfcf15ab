package com.lanvara.stpapp.picturebook.utils.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫描用的相机: opens the back camera on the preview surface, hands single preview frames and
 * auto-focus results to a handler, and maps the on-screen scan frame onto the preview image.
 * One instance per process, created by init.
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    private static CameraManager cameraManager;

    private final Context context;
    private final Point screenResolution;
    private Point cameraResolution;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;
    private boolean autoFocus;
    private final PreviewCallback previewCallback = new PreviewCallback();
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Opens the camera on the surface. The preview size is the supported one closest to the
     * screen; in portrait the preview is turned by 90 degrees.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            cameraResolution = findPreviewSize(parameters);
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
            List<String> focusModes = parameters.getSupportedFocusModes();
            autoFocus = focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
            if (autoFocus) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            if (isPortrait()) {
                camera.setDisplayOrientation(90);
            }
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to the handler as message what, with arg1/arg2 the frame's
     * width/height and obj its YUV bytes.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * Focuses once; when done, message what reaches the handler.
     */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing && autoFocus) {
            autoFocusCallback.setHandler(handler, what);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                Log.w(TAG, "autoFocus failed", e);
            }
        }
    }

    /**
     * The scan frame in screen pixels: three quarters of the narrow side wide, half as tall,
     * centred.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            int width = Math.min(screenResolution.x, screenResolution.y) * 3 / 4;
            int height = width / 2;
            int left = (screenResolution.x - width) / 2;
            int top = (screenResolution.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /**
     * The scan frame in the pixels of a preview frame as the decoder sees it (turned upright in
     * portrait).
     */
    public Rect getFramingRectInPreview() {
        Rect rect = new Rect(getFramingRect());
        int previewWidth = isPortrait() ? cameraResolution.y : cameraResolution.x;
        int previewHeight = isPortrait() ? cameraResolution.x : cameraResolution.y;
        rect.left = rect.left * previewWidth / screenResolution.x;
        rect.right = rect.right * previewWidth / screenResolution.x;
        rect.top = rect.top * previewHeight / screenResolution.y;
        rect.bottom = rect.bottom * previewHeight / screenResolution.y;
        return rect;
    }

    /**
     * The luminance of the scan frame's part of an upright preview frame.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    public boolean isPortrait() {
        return screenResolution.y > screenResolution.x;
    }

    /**
     * Preview sizes are landscape; the screen is compared in landscape too.
     */
    private Point findPreviewSize(Camera.Parameters parameters) {
        int screenLong = Math.max(screenResolution.x, screenResolution.y);
        int screenShort = Math.min(screenResolution.x, screenResolution.y);
        Camera.Size best = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            int bestDiff = Integer.MAX_VALUE;
            for (Camera.Size size : sizes) {
                int diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        return new Point(best.width, best.height);
    }

    Point getCameraResolution() {
        return cameraResolution;
    }
}
