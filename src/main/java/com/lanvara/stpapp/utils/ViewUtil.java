/*
 * View and screen helpers: caching the screen size into AppConfig, a looping rotation for loading
 * indicators, reading the visible window frame, coloring matched words in a TextView with an
 * optional inline image, dp conversion, sizing a ListView to its content, and checking which
 * activity is on top. The class keeps no state of its own. initSize writes the shared AppConfig
 * width and height, and the other methods act only on the views and contexts passed to them.
 */
package com.lanvara.stpapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvara.stpapp.AppConfig;
import com.lanvara.stpapp.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtil {
    private static final String TAG = ViewUtil.class.getSimpleName();

    /**
     * Fills a size only while it is not yet positive, so a later call, for example after the
     * screen metrics change, keeps the values already in AppConfig.
     */
    public static void initSize() {
        Resources resources = MyApplication.getApp().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (AppConfig.WINDOW_WIDTH <= 0) {
            AppConfig.WINDOW_WIDTH = dm.widthPixels;
        }
        if (AppConfig.WINDOW_HEIGHT <= 0) {
            AppConfig.WINDOW_HEIGHT = dm.heightPixels;
        }
        Log.i(TAG, "AppConfig.WINDOW_WIDTH" + AppConfig.WINDOW_WIDTH + ";AppConfig.WINDOW_HEIGHT:" + AppConfig.WINDOW_HEIGHT);
    }

    public static void setPaddingRightZero(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), 0, view.getPaddingBottom());
    }

    public static void startLoadingAnimation(View loadingImageView) {
        startLoadingAnimation(loadingImageView, true);
    }

    /**
     * 开始loading动画
     *
     * @param loadingImageView
     */
    public static void startLoadingAnimation(View loadingImageView, boolean clockwise) {
        if (loadingImageView == null) {
            return;
        }
        LinearInterpolator lin = new LinearInterpolator();
        RotateAnimation ra = null;
        // Two full turns around the view's center every 1200 ms, 0 to 720 degrees or back for
        // counter-clockwise, at linear speed and restarted forever, which keeps a steady 600 ms
        // per turn.
        if (clockwise) {
            ra = new RotateAnimation(0f, 360 * 2,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            ra = new RotateAnimation(360 * 2, 0f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        ra.setInterpolator(lin);
        ra.setDuration(1200);
        ra.setRepeatMode(RotateAnimation.RESTART);
        ra.setRepeatCount(RotateAnimation.INFINITE);
        loadingImageView.startAnimation(ra);
    }

    /**
     * 结束loading动画
     *
     * @param loadingImageView
     */
    public static void stopLoadingAnimation(View loadingImageView) {
        if (loadingImageView == null) {
            return;
        }
        // Clears whatever animation the view is running, not just one started by
        // startLoadingAnimation.
        loadingImageView.clearAnimation();
    }

    public static int getStatusBarHeight(View window_root_view){
        Rect rect = new Rect();
        window_root_view.getWindowVisibleDisplayFrame(rect);
        // The top edge of the window's visible display frame is taken as the status bar height.
        return rect.top;
    }

    public static Rect getWindowRect(View window_root_view){
        Rect rect = new Rect();
        window_root_view.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    public static void setColor(TextView tvContent, String targetWord, int color) {
        List<String> target = new ArrayList<>();
        target.add(targetWord);
        // Wraps the single word in a list and passes no drawable, so only coloring applies.
        setColor(tvContent, target, color, null, null);
    }


    /**
     * Every literal occurrence of every word gets its own color span, and words are quoted so that
     * "1+1" matches only that text. The image replaces only the first occurrence of targetWord.
     * Spans are built on a plain-string copy of the current text, so spans already on the TextView
     * are dropped.
     */
    public static void setColor(TextView tvContent, List<String> targetWords, int color, Drawable target, String targetWord) {
        if (tvContent == null) {
            return;
        }
        if (targetWords == null || targetWords.isEmpty()) {
            return;
        }
        String orginalText = tvContent.getText().toString();
        Spannable spanText = new SpannableString(orginalText);
        for (String targetWord1 : targetWords) {
            Matcher matcher = getAtPattern(targetWord1).matcher(orginalText);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spanText.setSpan(new ForegroundColorSpan(color), start,
                        end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (target != null && !TextUtils.isEmpty(targetWord)) {
            // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic
            // size first.
            target.setBounds(0, 0, target.getIntrinsicWidth(), target.getIntrinsicHeight());
            int start = orginalText.indexOf(targetWord);
            if (start >= 0) {
                ImageSpan imageSpan = new ImageSpan(target, ImageSpan.ALIGN_BASELINE);

                spanText.setSpan(imageSpan, start,
                        start + targetWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }
        tvContent.setText(spanText);
    }

    private static Pattern getAtPattern(String target) {
        return Pattern.compile(Pattern.quote(target));
    }

    /**
     * Same rounding as Util.dip2px: 10 at density 3 gives 30.5, cast to 30.
     */
    public static int getDp(Context context, int width) {
        return (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 动态设置ListView的高度
     *
     * @param listView
     */
    public static void setListViewHeight(ListView listView) {
        // Each item is built once with no recycled view and measured with measure(0, 0), which is
        // UNSPECIFIED in both directions. The heights are summed and one divider is added per gap:
        // three 40 px items with 2 px dividers give 120 + 4 = 124.
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        if (adapter == null) {
            return;
        }
        for (int i = 0, len = adapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Math.max keeps the divider count at zero for an empty adapter.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Whether the top activity of the app's task is the class named className, e.g. to skip UI
     * work once the user has left the screen.
     */
    public static boolean isForeground(Activity activity, String className) {
        if (activity == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is requested; an empty task list or a null top activity
        // gives false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && className.equals(topActivity.getClassName());
        }
        return false;
    }
}
