/*
 * Draws the scanner overlay on the camera preview: a mask around the framing rectangle from
 * CameraManager, corner brackets, a moving scan line, a hint text and dots for candidate points.
 * While no result bitmap is set, each onDraw schedules another draw of the frame area about 10 ms
 * later, and this loop animates the line. The decoder thread adds points through
 * addPossibleResultPoint, and onDraw swaps the point set under the same lock. drawResultBitmap
 * freezes the overlay on a still image, and drawViewfinder clears it and restarts the loop.
 */
package com.lanvara.stpapp.picturebook.utils.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.picturebook.ui.CaptureActivity;
import com.lanvara.stpapp.picturebook.utils.zxing.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * 扫描界面自定义View，主要包含扫描动画和扫描框
 */
public final class ViewfinderView extends View {

    private static final String TAG = "ViewfinderView";

    private final int maskColor;//扫描框外的阴影部分
    private final int resultViewColor;//显示结果图片时扫描框外的颜色
    private final int cornerColor;//扫描框的四个角
    private final int pointColor;//扫描点
    /**
     * Filled through addPossibleResultPoint and replaced with a fresh set by onDraw, both while
     * holding this view's lock.
     */
    private Collection<ResultPoint> possiblePoints;//所有的识别点
    /**
     * The set shown in the previous frame, drawn again smaller and half transparent; null when
     * that frame had no new points.
     */
    private Collection<ResultPoint> lastPossiblePoints;//之前的识别点
    private boolean scanLineEnabled = true;
    Rect framingRect;//扫描框
    private Bitmap resultBitmap;
    private Rect scanLineRect;
    private Rect textBounds;
    private Paint paint;
    private static float density;//屏幕密度
    private int scanLineY;
    private int cornerLength;
    private String statusText = "";
    Canvas canvas;
    private int initBottom;
    boolean initialized;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density is read once and reused for the bracket length, text size and text offset; at
        // density 3.0 each bracket arm is 69 px long.
        density = context.getResources().getDisplayMetrics().density;
        // 扫描框边角长度
        cornerLength = (int) (23 * density);
        // 初始化扫描线的矩形
        scanLineRect = new Rect();
        textBounds = new Rect();
        // 初始化画笔
        paint = new Paint();
        // 获取颜色资源，并赋值给对应的变量
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultViewColor = resources.getColor(R.color.result_view);
        cornerColor = resources.getColor(android.R.color.black);
        pointColor = resources.getColor(R.color.possible_result_points);
        // 初始化存放识别点位的容器，容量为5
        possiblePoints = new HashSet<ResultPoint>(5);
    }

    /**
     * 绘制扫描界面
     */
    @Override
    public void onDraw(Canvas canvas) {
        this.canvas = canvas;
        // 获取扫描框区域
        framingRect = CameraManager.get().getFramingRect();

        // 扫描框为空时跳过
        if (framingRect == null) {
            // Returning here also schedules no further redraw, so the animation waits until
            // something else invalidates the view.
            return;
        }
        if (!initialized) {
            initialized = true;
            scanLineY = framingRect.top;
            initBottom = framingRect.bottom;
        }
        // 画布的宽
        int width = canvas.getWidth();
        // 画布的高
        int height = canvas.getHeight();

        // 画布被扫描框分为4个部分来显示，这里是扫描框上面的部分
        // 根据我们是否显示结果视图来设置对应的画笔颜色
        paint.setColor(resultBitmap != null ? resultViewColor : maskColor);
        // The four mask rectangles tile the canvas around the frame; the +1 on the right and
        // bottom sides keeps the frame's own right column and bottom row unmasked.
        canvas.drawRect(0, 0, width, framingRect.top, paint);

        // 扫描框左侧
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);

        // 扫描框右侧
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);

        // 扫描框底部
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

        // 判断资源图片是否为空
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            // 在扫描框中间绘制不透明的资源图片
            paint.setAlpha(255);
            // With a result image shown, the corners, scan line, text and points are skipped and
            // no redraw is scheduled, so the overlay stays still.
            canvas.drawBitmap(resultBitmap, framingRect.left, framingRect.top, paint);
        } else {

            // 以下代码是绘制扫描框的四个边角

            paint.setColor(cornerColor);

            // 绘制左上角
            canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerLength, framingRect.top + 8, paint);
            // Each corner is two bars 8 px thick and cornerLength long, drawn inside the frame
            // along its edges.
            canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + 8, framingRect.top + cornerLength, paint);

            // 绘制右上角
            canvas.drawRect(framingRect.right - cornerLength, framingRect.top, framingRect.right, framingRect.top + 8,
                    paint);
            canvas.drawRect(framingRect.right - 8, framingRect.top, framingRect.right, framingRect.top + cornerLength,
                    paint);

            // 绘制左下角
            canvas.drawRect(framingRect.left, framingRect.bottom - 8, framingRect.left + cornerLength, framingRect.bottom,
                    paint);
            canvas.drawRect(framingRect.left, framingRect.bottom - cornerLength, framingRect.left + 8, framingRect.bottom,
                    paint);

            // 绘制右下角
            canvas.drawRect(framingRect.right - cornerLength, framingRect.bottom - 8, framingRect.right, framingRect.bottom,
                    paint);
            canvas.drawRect(framingRect.right - 8, framingRect.bottom - cornerLength, framingRect.right, framingRect.bottom,
                    paint);

            // 控制扫描线移动
            scanLineY += 5; // 扫描线每帧移动5个像素点
            // 边界检测
            if (scanLineY >= framingRect.bottom) {
                // The line moves 5 px per draw and wraps once it reaches the bottom; with top 100
                // and bottom 400 it is drawn at 105, 110, ..., 395, then 100 again.
                scanLineY = framingRect.top;
            }
            // 设置扫描线矩形的左右上下坐标
            scanLineRect.left = framingRect.left;
            scanLineRect.right = framingRect.right;
            scanLineRect.top = scanLineY;
            // The strip is 6 px tall and as wide as the frame; the scanner_line bitmap is
            // stretched to fill it.
            scanLineRect.bottom = scanLineY + 6;
            // 是否绘制扫描线
            if (scanLineEnabled) {
                // 绘制扫描线中间的线
                canvas.drawBitmap(((BitmapDrawable) (getResources().getDrawable(R.drawable.scanner_line))).getBitmap(), null,
                        scanLineRect, paint);
            }
            paint.setColor(Color.WHITE);
            //设置字体大小
            paint.setTextSize(16.0f * density);
            //设置字体样式
            Typeface font = Typeface.create("System", Typeface.BOLD);
            paint.setTypeface(font);
            String text = "请将条形码放入框内";
            String scan_text_error = getResources().getString(R.string.scan_text_error);
            if (!CaptureActivity.mIsInitCamera) {
                text = scan_text_error;
            }
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Centres the text on the frame and puts its baseline 30 dp below the frame; with
            // frame left 100, frame width 600 and text width 200, x = 100 + (600 - 200) / 2 = 300.
            canvas.drawText(text, framingRect.left + (framingRect.width() - textBounds.width()) / 2, (framingRect.bottom) + (30 * density), paint);
            // 绘制识别点
            Collection<ResultPoint> currentLast = lastPossiblePoints;
            // Swapping in a new set under the lock lets the decoder keep adding points while this
            // frame draws the set it just took.
            synchronized (this) {
                Collection<ResultPoint> currentPossible = possiblePoints;
                if (currentPossible.isEmpty()) {
                    // With no new points the older set is dropped, so each point shows large in
                    // one frame, small in the next, and is then gone.
                    lastPossiblePoints = null;
                } else {
                    possiblePoints = new HashSet<ResultPoint>(5);
                    lastPossiblePoints = currentPossible;
                    paint.setAlpha(255);
                    paint.setColor(pointColor);
                    // 绘制扫描点的小圈圈
                    for (ResultPoint point : currentPossible) {
                        // Point coordinates are added to the frame's top-left corner, so they are
                        // treated as relative to the frame.
                        canvas.drawCircle(framingRect.left + point.getX(), framingRect.top + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(pointColor);
                // 绘制最后的扫描点的小圈圈
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(framingRect.left + point.getX(), framingRect.top + point.getY(), 3.0f, paint);
                }
            }
            // 最后调用postInvalidateDelayed方法，在10毫秒过后，
            // 重新绘制扫描框区域，达到动画的效果
            postInvalidateDelayed(10, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
        }
    }

    /**
     * 清空资源图片
     */
    public void drawViewfinder() {
        resultBitmap = null;
        // With the bitmap cleared, the next onDraw takes the animated branch again, which restarts
        // the redraw loop.
        invalidate();
    }
    /**
     * 设置扫描后的资源图片
     *
     * @param barcode 资源图片
     */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }
    /**
     * 添加识别的点
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            // Uses the same lock as the swap in onDraw, so a point goes either into the set being
            // drawn or into the next one.
            possiblePoints.add(point);
        }
    }

    /**
     * 设置是否绘制扫描线
     */
    public void isNeedScanLine(Boolean isNeedAnim) {
        // The Boolean is unboxed here, so it must not be null.
        scanLineEnabled = isNeedAnim;
        invalidate();
    }
}
