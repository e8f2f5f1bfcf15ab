/*
 * Places a square crop frame over a bitmap shown in a CropImageView, then cuts out the framed
 * region, scales it toward a target upload size and can write it as a JPEG file. crop stores the
 * bitmap and builds a HighlightView, which becomes mCropHighlight when it is the image view's only
 * highlight. cropAndSave reads that frame's rectangle and then clears the image view's highlight
 * list, which cropCancel also clears. The constructor registers the instance with the image view.
 * BackgroundJob runs a task and afterwards dismisses a progress dialog through a Handler.
 */
package com.lanvara.stpapp.common.cropimage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import com.lanvara.stpapp.utils.FileUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage {

    private final Context mContext;
    private final CropImageView mImageView;
    /**
     * Target edge in pixels for the saved image; 0 turns off scaling in onSaveClicked, and the
     * value also becomes the frame's smallest size.
     */
    private int mUploadSize = 0;
    private boolean mMaintainAspectRatio = false;

    public HighlightView mCropHighlight;
    public boolean mWaitingToPick;
    public boolean mSaving;               // Whether the "save" button is already clicked.

    private Bitmap mBitmap;

    /**
     * Runs mJob on the calling thread, then posts the dialog dismissal to mHandler in every case,
     * even if the job throws; the dismissal happens only when the context is an Activity that is
     * not finishing and the dialog is still showing.
     */
    class BackgroundJob implements Runnable {
        private final Runnable mJob;
        private ProgressDialog mProgress;
        private final Handler mHandler;

        public BackgroundJob(ProgressDialog progress, Runnable job, Handler handler) {
            mProgress = progress;
            mJob = job;
            mHandler = handler;
        }

        @Override
        public void run() {
            try {
                mJob.run();
            } finally {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext instanceof Activity) {
                            if (!((Activity) mContext).isFinishing()) {
                                if(mProgress != null && mProgress.isShowing()) {
                                    mProgress.dismiss();
                                    mProgress = null;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * size becomes mUploadSize; the image view gets its back-reference through setCropImage before
     * any crop starts.
     */
    public CropImage(Context context, CropImageView mImageView, int size, boolean maintainAspectRatio, boolean needCalculate) {
        this.mContext = context;
        this.mImageView = mImageView;
        mImageView.setCropImage(this);
        this.mUploadSize = size;
        this.mMaintainAspectRatio = maintainAspectRatio;
    }

    public void crop(Bitmap bitmap) {
        mBitmap = bitmap;
        fullScreen();
    }

    private void fullScreen() {
        HighlightView hv = new HighlightView(mImageView);
        final int width = mBitmap.getWidth();
        final int height = mBitmap.getHeight();
        Rect imageRect = new Rect(0, 0, width, height);
        // The frame edge is the shorter bitmap side, unless four fifths of that side is at most
        // 1000 and larger than mUploadSize, in which case the four-fifths value is used. For
        // 800x600 with mUploadSize 300, 480 exceeds 300, so the edge is 480. For 2000x1500, 1200
        // exceeds 1000, so the edge stays 1500.
        int minEdge = Math.min(width, height);
        float cropRealEdge = Math.min(width, height) * 4.0f / 5.0f;
        if (cropRealEdge > 1000) {
            minEdge = Math.min(width, height);
        } else if (cropRealEdge > mUploadSize) {
            minEdge = (int) cropRealEdge;
        }
        // Make the default size about 4/5 of the width or height
        int cropWidth = minEdge;
        int cropHeight = minEdge;

        // Centers the square: for 800x600 with edge 480, x is 160 and y is 60.
        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;

        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        hv.setup(mImageView.getImageMatrix(), imageRect, cropRect, false, mMaintainAspectRatio);
        mImageView.add(hv);
        mImageView.invalidate();
        // The frame becomes the active crop only when it is the sole highlight; the clears in
        // cropAndSave and cropCancel let the next crop meet this again.
        if (mImageView.mHighlightViews.size() == 1) {
            mCropHighlight = mImageView.mHighlightViews.get(0);
            mCropHighlight.mSmallestSize = mUploadSize;
            mCropHighlight.setFocus(true);
        }
    }

    //裁切保存图片
    public Bitmap cropAndSave(Bitmap bitmap) {
        // The highlight list is cleared after cutting so the frame is dropped; unlike cropCancel,
        // this does not invalidate the view.
        Bitmap bitmap1 = onSaveClicked(bitmap);
        mImageView.mHighlightViews.clear();
        return bitmap1;
    }

    public void cropCancel() {
        mImageView.mHighlightViews.clear();
        mImageView.invalidate();
    }

    //裁切生成一个裁切好的图片,并压缩
    private Bitmap onSaveClicked(Bitmap mBitmap) {
        // Returns the input unchanged when mSaving is already set or no frame exists, so callers
        // get an uncropped bitmap in those cases.
        if (mSaving) return mBitmap;

        HighlightView hv = mCropHighlight;
        if (hv == null) {
            return mBitmap;
        }
        mSaving = true;

        Rect r = hv.getCropRect();

        int width = r.width();
        int height = r.height();

        Bitmap croppedImage;
        // RGB_565 has no alpha channel, so any transparency in the source is lost in the copy.
        croppedImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        {
            Canvas canvas = new Canvas(croppedImage);
            Rect dstRect = new Rect(0, 0, width, height);
            // Source and destination rectangles have the same size, so the region is copied pixel
            // for pixel with no scaling.
            canvas.drawBitmap(mBitmap, r, dstRect, null);
        }
        if (mUploadSize != 0) {
            int uploadSizeWidth = 0, uploadSizeHeight = 0;
            // The shorter side is set to mUploadSize and the other side is scaled by the same
            // ratio, never below mUploadSize. A 480x600 crop with size 300 gives a ratio of 0.625
            // and a result of 300x375. A crop smaller than the target is enlarged.
            if (Math.min(width, height) == width) {
                uploadSizeWidth = mUploadSize;
                double ratio = (double) uploadSizeWidth / (double) width;
                uploadSizeHeight = (int) (height * ratio);
                if (uploadSizeHeight < mUploadSize)
                    uploadSizeHeight = mUploadSize;
            } else {
                uploadSizeHeight = mUploadSize;
                double ratio = (double) uploadSizeHeight / (double) height;
                uploadSizeWidth = (int) (width * ratio);
                if (uploadSizeWidth < mUploadSize)
                    uploadSizeWidth = mUploadSize;
            }
            // With filter false, the scaled bitmap is produced without bilinear filtering.
            croppedImage = Bitmap.createScaledBitmap(croppedImage, uploadSizeWidth, uploadSizeHeight, false);
        }

        return croppedImage;
    }

    //将裁切好的图片保存在本地
    public String saveToLocal(Bitmap croppedImage) {
        // Returns the path of a new file from FileUtil, or null when opening or writing fails;
        // once opened, the stream is closed in every case.
        String filePath = FileUtil.getNewPhotoFile().getAbsolutePath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            // Written as JPEG at quality 75.
            croppedImage.compress(Bitmap.CompressFormat.JPEG, 75, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

}
