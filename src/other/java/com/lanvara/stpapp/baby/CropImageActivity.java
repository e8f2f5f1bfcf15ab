/*
 * Lets the user crop an image file given by path and hands the path of the cropped result back to
 * the caller. launch starts the screen for a result with request code 202 and puts the path under
 * "EXTRA_IMAGE". onCreate reads that path, and initBitMap checks the image bounds, decodes the
 * image and applies the file's rotation; rotateBitmap then places a CropImageView, driven by a
 * CropImage helper, inside mContainer. The confirm button in the header runs useThis, which checks
 * the highlighted region, crops and saves it, and returns the saved path under the same extra key
 * with RESULT_OK.
 */
package com.lanvara.stpapp.baby;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.utils.ViewUtil;
import com.lanvara.stpapp.view.cropimage.CropImage;
import com.lanvara.stpapp.view.cropimage.CropImageView;

import java.io.File;

/**
 * Avatar cropping activity
 * 头像裁剪
 */
public class CropImageActivity extends BaseActivity {
    public static final String TAG = "CropImageActivity";

    /**
     * 裁剪的头像文件
     */
    private File mImageFile;
    /**
     * Set to 600 in onCreate and passed to checkImageSize as _maxSize; the shown check compares
     * only against its fixed 100-pixel minimum.
     */
    private int mUploadSize = 0;
    /**
     * Rebuilt on every rotateBitmap call; useThis reads its highlight rectangle, so rotateBitmap
     * must have completed before confirm is pressed.
     */
    private CropImage mCrop;
    //裁剪后图片
    private String mCropedImage;

    /**
     * 最终图片Bitmap
     */
    private Bitmap mCurrentBitmap;
    /**
     * The decoded, unrotated source. rotateBitmap never recycles it when it swaps mCurrentBitmap;
     * only releaseBitmap frees it.
     */
    private Bitmap mInitBitmap;
    private CropImageView mImageView;

    /**
     * 固定宽高比例
     */
    private final boolean mMaintainAspectRatio = true;

    /**
     * 判断是否是人脸检测
     */
    private final boolean mDetectFaces = false;

    //当前旋转的角度
    private final int mCurrentDegrees = 0;

    //图片原始角度
    private int mInitDegrees = 0;

    /**
     * Filled by CropImageActivity_ViewBinding; rotateBitmap replaces whatever this container holds
     * with the new crop view.
     */
    @BindView(R.id.image)
    LinearLayout mContainer;
    //目前图片布局样式参数
    private LinearLayout.LayoutParams mContainLayoutParams;

    public CropImageActivity() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_crop_image;
    }

    /**
     * @param activity 启动类
     * @param imgPath  图片地址
     */
    public static void launch(Activity activity, String imgPath) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("EXTRA_IMAGE", imgPath);
        // The caller receives the cropped file path in onActivityResult under request code 202, or
        // RESULT_CANCELED if this screen closes without confirming.
        activity.startActivityForResult(intent, 202);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initBitMap passes the window width as the decode size, so it must be set before the
        // first decode.
        if (AppConfig.WINDOW_WIDTH <= 0) {
            ViewUtil.initSize();
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be present, because new File((String) null) throws
            // NullPointerException.
            mImageFile = new File(intent.getStringExtra("EXTRA_IMAGE"));
        }

        mUploadSize = 600;
        initHeader();
        initBitMap();
    }

    private void initBitMap() {
        mCurrentBitmap = null;
        mImageView = null;
        mCrop = null;
        // Only the bounds in options are used here; if the size check fails, checkImageSize has
        // already finished the activity and nothing else is decoded.
        BitmapFactory.Options options = BitmapUtil.decodeFile(mImageFile);
        if (checkImageSize(options.outWidth, options.outHeight, mUploadSize)) {
            mInitBitmap = BitmapUtil.decodeFile(mImageFile, AppConfig.WINDOW_WIDTH);
            mInitDegrees = BitmapUtil.getBitmapRotation(mImageFile);
            rotateBitmap();
        }
    }

    /**
     * Rotates the source by the angle that BitmapUtil read from the file, builds a fresh crop view
     * around the result, and starts cropping on it.
     */
    private void rotateBitmap() {
        Bitmap bitmap;
        int degrees;
        degrees = mInitDegrees + 0;
        bitmap = BitmapUtil.rotate(mInitBitmap, degrees, false);

        // A failed decode or rotation closes the screen after a toast, so the caller gets no
        // result.
        if (bitmap == null) {
            Toaster.show(R.string.crop_decode_failed);
            finish();
            return;
        }
        mImageView = new CropImageView(this, null);
        if (Build.VERSION.SDK_INT >= 11) {
            // Makes the crop view draw through software rendering instead of a hardware layer; the
            // API check skips the call on platforms older than level 11.
            mImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mImageView.setImageBitmap(null);
        // The old bitmap is recycled only when it is neither the source nor the new bitmap,
        // because recycling either of those would free pixels that are still in use.
        if (this.mCurrentBitmap != null && (this.mCurrentBitmap != mInitBitmap) && (
                this.mCurrentBitmap != bitmap)) {
            this.mCurrentBitmap.recycle();
            this.mCurrentBitmap = null;
        }

        mCurrentBitmap = bitmap;

        mImageView.setImageBitmap(mCurrentBitmap);
        mImageView.setImageBitmapResetBase(mCurrentBitmap, true);

        //设置默认裁剪高亮区域大小
        int miniSize = Math.min(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight());
        int initCropSize = 100;
        if (miniSize > 100 && miniSize < 500) {
            initCropSize = Math.min(mCurrentBitmap.getWidth(), mCurrentBitmap.getHeight());
        } else if (miniSize >= 500) {
            initCropSize = 500;
        }
        mCrop = new CropImage(this, mImageView, initCropSize, mMaintainAspectRatio, mDetectFaces);
        mContainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //先移除旧视图，再添加新的
        mContainer.removeAllViews();
        mContainer.addView(mImageView, mContainLayoutParams);

        //开始裁剪当前图片
        if (mCurrentBitmap != null) {
            mCrop.crop(mCurrentBitmap);
        }
    }

    /**
     * Recycles both bitmaps and nulls them, so a second call does nothing.
     */
    public void releaseBitmap() {
        if (mInitBitmap != null) {
            mInitBitmap.recycle();
            mInitBitmap = null;
        }
        if (mCurrentBitmap != null) {
            mCurrentBitmap.recycle();
            mCurrentBitmap = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseBitmap();
    }

    /**
     * Crops only when the highlighted rectangle is at least 100x100. A smaller one makes
     * checkImageSize toast and finish with no result set, so the caller sees RESULT_CANCELED.
     */
    private void useThis() {
        Rect rect = mCrop.mCropHighlight.getCropRect();
        int rectW = rect.width();
        int rectH = rect.height();
        if (checkImageSize(rectW, rectH, mUploadSize)) {
            Bitmap corpBitmap = mCrop.cropAndSave(mCurrentBitmap);
            // saveToLocal returns the saved file's path, which becomes the result extra.
            mCropedImage = mCrop.saveToLocal(corpBitmap);
            Intent intent = new Intent();
            intent.putExtra("EXTRA_IMAGE", mCropedImage);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 检查图片尺寸，过小则提示并关闭页面
     */
    private boolean checkImageSize(int w, int h, int _maxSize) {
        int minSize = 100;

        if (w < minSize || h < minSize) {
            Toaster.show(getString(R.string.crop_image_toosmall, Integer.toString(minSize), Integer.toString(minSize)));
            finish();
            return false;
        }
        return true;
    }

    /**
     * The back arrow closes the screen without setting a result; the right-hand text button
     * confirms through useThis and gets 10dp horizontal and 5dp vertical padding.
     */
    private void initHeader() {
        ImageView btnLeft = findViewById(R.id.butn_left);
        btnLeft.setImageResource(R.drawable.stp_title_bar_back_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvTitleCenter = findViewById(R.id.title);
        tvTitleCenter.setText(R.string.title_crop);

        TextView tvThis = findViewById(R.id.butn_right);
        tvThis.setText(R.string.butn_confirm);
        tvThis.setPadding(Util.dip2pxInt(10), Util.dip2pxInt(5), Util.dip2pxInt(10), Util.dip2pxInt(5));
        tvThis.setVisibility(View.VISIBLE);
        tvThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useThis();
            }
        });
    }

    /**
     * No presenter is used, so both hooks are empty.
     */
    @Override
    protected void attachPresenter() {
    }

    @Override
    protected void detachPresenter() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
