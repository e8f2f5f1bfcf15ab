/*
 * Lets the user crop an image file and returns the saved crop to the caller. launch starts the
 * screen for a result with the file path in "EXTRA_IMAGE". onCreate reads that path and calls
 * loadImage, which rejects images under 100 px per side, decodes a bitmap and reads the EXIF
 * rotation. setupCropView then rotates the bitmap and places a CropImageView with a CropImage
 * controller into mContainer. mContainer must already be bound by then. The confirm button runs
 * confirmCrop, which crops the rotated bitmap, saves it, and finishes with RESULT_OK and the saved
 * path, while onDestroy recycles both bitmaps.
 */
package com.lanvara.stpapp.bind.ui.activity;

import android.annotation.SuppressLint;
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

import butterknife.Bind;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.common.cropimage.CropImage;
import com.lanvara.stpapp.common.cropimage.CropImageView;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.utils.ViewUtil;

import java.io.File;

@SuppressLint("NewApi")
public class CropImageActivity extends PlusBaseActivity {

    public static final String TAG = CropImageActivity.class.getSimpleName();
    /**
     * Crop controller built over mCropView. confirmCrop reads its highlight rectangle, then uses
     * it to crop and save mRotatedBitmap.
     */
    private CropImage mCrop;

    private CropImageView mCropView;
    @Bind(R.id.image) LinearLayout mContainer;
    private File mImageFile;

    private int mMaxSize = 0;

    private boolean mKeepAspect = true; // 完成裁切保存图像时否保持宽长比不变，
                                        // false会拉伸图像至目标边长

    private boolean mCropCircle = false; // 是否是圆形剪切框
    private int mUserRotation = 0; // 用户旋转
    private int mExifRotation = 0; // Exif中指定的旋转

    /**
     * mOriginalBitmap is the decoded source. mRotatedBitmap is what the crop view shows and what
     * cropping reads. releaseBitmap recycles both.
     */
    private Bitmap mOriginalBitmap;
    private Bitmap mRotatedBitmap;

    private LinearLayout.LayoutParams mContainerParams;
    private String mOutputFileFullName;

    /**
     * Starts the crop screen for a result with request code 202. The result Intent returns the
     * cropped file path under the same "EXTRA_IMAGE" key.
     */
    public static void launch(Activity context, String imagePath) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra("EXTRA_IMAGE", imagePath);
        context.startActivityForResult(intent, 202);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_crop_image;
    }

    @Override
    public void onCreate(Bundle savedState) {

        super.onCreate(savedState);

        // Fills in the window size when it is still unknown, because loadImage decodes the bitmap
        // against AppConfig.WINDOW_WIDTH.
        if (AppConfig.WINDOW_WIDTH <= 0) {
            ViewUtil.initSize();
        }

        Intent intent = getIntent();
        if (intent != null) {

            String imagePath = intent.getStringExtra("EXTRA_IMAGE");
            mImageFile = new File(imagePath);

        }
        mMaxSize = 600;

        setupTitleBar();

        // 装载图像
        loadImage();

    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    /**
     * <p>
     * Title : CropImageActivity.java
     * </p>
     * <p>
     * Description : 装载图片
     * </p>
     */
    private void loadImage() {
        // Drops earlier crop state before a fresh load. setupCropView recreates the view and the
        // controller.
        mRotatedBitmap = null;
        mCropView = null;
        mCrop = null;
        final BitmapFactory.Options opt = BitmapUtil.decodeFile(mImageFile);
        // Checks the file's own pixel size before the full decode. For example, a 1200×80 image
        // fails on height, and checkMinSize closes the screen before any bitmap is decoded.
        if (checkMinSize(opt.outWidth, opt.outHeight, mMaxSize)) {

            // Decodes the bitmap with the window width as the target size, so the crop view works
            // on a screen-sized copy.
            mOriginalBitmap = BitmapUtil.decodeFile(mImageFile, AppConfig.WINDOW_WIDTH);

            mExifRotation = BitmapUtil.getBitmapRotation(mImageFile);

            setupCropView();
        }
    }

    /**
     * <p>
     * Title : CropImageActivity.java
     * </p>
     * <p>
     * Description : 根据图片创建剪切框
     * </p>
     */
    private void setupCropView() {
        // Applies the user rotation plus the EXIF rotation together. For example, EXIF 90 with
        // user 0 rotates by 90.
        Bitmap rotated = BitmapUtil.rotate(mOriginalBitmap, mUserRotation + mExifRotation, false);

        // A failed rotate or decode shows a toast and closes the screen without a result.
        if (rotated == null) {
            Toaster.show(R.string.crop_decode_failed);
            finish();
            return;
        } else {
            mCropView = new CropImageView(this, null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mCropView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            mCropView.setImageBitmap(null);

            // Recycles the previous rotated bitmap only when it is a separate object from both the
            // original and the new result. Recycling a shared bitmap would free one still in use.
            if (mRotatedBitmap != null
                    && (mRotatedBitmap != mOriginalBitmap && mRotatedBitmap != rotated)) {
                mRotatedBitmap.recycle();
                mRotatedBitmap = null;
            }

            mRotatedBitmap = rotated;
            mCropView.setImageBitmap(mRotatedBitmap);
            mCropView.setImageBitmapResetBase(mRotatedBitmap, true);
        }

        int size;

        // Derives the starting crop size from the shorter side of the rotated bitmap. A shorter
        // side of 300 gives 300, 800 gives 500, and exactly 100 gives 100.
        final int min = Math.min(mRotatedBitmap.getWidth(), mRotatedBitmap.getHeight());

        if (min > 100 && min < 500) {
            size = Math.min(mRotatedBitmap.getWidth(), mRotatedBitmap.getHeight());
        } else if (min >= 500) {
            size = 500;
        } else {
            size = 100;
        }

        mCrop = new CropImage(this, mCropView, size, mKeepAspect, mCropCircle);

        mContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Clears the container first, so a reload replaces the crop view instead of stacking a
        // second one.
        mContainer.removeAllViews();
        mContainer.addView(mCropView, mContainerParams);

        if (mRotatedBitmap != null) {
            mCrop.crop(mRotatedBitmap);
        }
    }

    /**
     * Recycles each bitmap and nulls its field, so a second call does nothing.
     */
    public void releaseBitmap() {
        if (mOriginalBitmap != null) {
            mOriginalBitmap.recycle();
            mOriginalBitmap = null;
        }

        if (mRotatedBitmap != null) {
            mRotatedBitmap.recycle();
            mRotatedBitmap = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseBitmap();
    }

    private void confirmCrop() {
        // The highlight rectangle must also be at least 100 px per side. If not, checkMinSize
        // shows a toast and closes the screen without saving.
        Rect cropRect = mCrop.mCropHighlight.getCropRect();
        // 1.检查尺寸
        if (checkMinSize(cropRect.width(), cropRect.height(), mMaxSize)) {
            // 2.裁切得到图像，保存到文件
            Bitmap cropedBitmap = mCrop.cropAndSave(mRotatedBitmap);

            // saveToLocal returns the saved file's full name, which is sent back to the caller.
            mOutputFileFullName = mCrop.saveToLocal(cropedBitmap);
            // 3.返回
            Intent intent = new Intent();
            intent.putExtra("EXTRA_IMAGE", mOutputFileFullName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * <p>
     * Title : CropImageActivity.java
     * </p>
     * <p>
     * Description : 检查图像尺寸
     * </p>
     * 
     * @param w 宽 px
     * @param h 高 px
     * @param dip 限定尺寸（未使用，最小尺寸固定为100）
     */
    private boolean checkMinSize(int w, int h, int dip) {
        // 最小尺寸
        if (w < 100 || h < 100) {
            // Fills the too-small message with 100 for both width and height, matching the fixed
            // check above. For example, 120×80 fails on height.
            Toaster.show(getString(R.string.crop_image_toosmall, "100", "100"));
            finish();
            return false;
        }
        return true;
    }

    /**
     * <p>
     * Title : CropImageActivity.java
     * </p>
     * <p>
     * Description : 标题栏
     * </p>
     */
    private void setupTitleBar() {
        // The back button only finishes. Since no result is set, the caller receives
        // RESULT_CANCELED.
        final ImageView leftBtn = (ImageView) this.findViewById(R.id.left_btn);
        leftBtn.setImageResource(R.drawable.stp_title_bar_back_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView titleTxt = (TextView) findViewById(R.id.title);
        titleTxt.setText(R.string.title_crop);
        final TextView rightBtn = (TextView) this.findViewById(R.id.right_txt);
        rightBtn.setText(R.string.butn_confirm);
        rightBtn.setPadding(Util.dip2pxInt(10), Util.dip2pxInt(5), Util.dip2pxInt(10),
        		Util.dip2pxInt(5));
        rightBtn.setVisibility(View.VISIBLE);
        // The confirm button runs confirmCrop, which finishes only when the crop passes the size
        // check.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCrop();
            }
        });

    }

    /**
     * Both lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
