/*
 * Shows an open-ended loading state that the caller ends. startAnimation hides the eyes, sets the
 * device image to the loading animation and starts it with no time limit. stopLoadingView stops it
 * and shows the static device image with the eyes, a smiling right eye and the finished text. It
 * then runs the callback after 500 ms. stopLoadingView also works without a prior startAnimation,
 * in which case it only switches to the finished state.
 */
package com.lanvara.stpapp.common.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvara.stpapp.R;

public class HomePageDataInfoChangeView extends RelativeLayout {

    private Context context;

    AnimatorSet animatorSet = null;
    /**
     * Holds the animation started by startAnimation so stopLoadingView can stop that same
     * instance; it stays null until the first start.
     */
    AnimationDrawable loadingAnimation = null;

    public HomePageDataInfoChangeView(Context context,
                                      @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HomePageDataInfoChangeView(Context context) {
        this(context, null);
    }

    public HomePageDataInfoChangeView(Context context,
                                      @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        inflateView(context);
        tipText = this.context.getString(R.string.filter_baby_homepage_data_ing);
    }

    private void inflateView(Context context) {
        LayoutParams rl =new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.view_homepage_baby_info_change, null);
        bindViews(view);
        view.setLayoutParams(rl);
        this.addView(view);
    }


    ImageView babyImage;

    ImageView deviceImage;

    ImageView leftEye;

    ImageView rightEye;

    TextView tipTextView;

    public static final float DEGREE = 1080.0f;
    public static final int DURATION = 3000;

    private void bindViews(View view) {
        babyImage = view.findViewById(R.id.im_litle);
        deviceImage = view.findViewById(R.id.im_device);
        leftEye = view.findViewById(R.id.im_left_eye);
        rightEye = view.findViewById(R.id.im_right_eye);
        tipTextView = view.findViewById(R.id.tv_tip);
    }


    private void updateState(boolean isLoading) {
        babyImage.setVisibility(View.GONE);
        tipTextView.setText(tipText);
        if (isLoading) {
            leftEye.setVisibility(View.GONE);
            rightEye.setVisibility(View.GONE);
            deviceImage.setImageResource(R.drawable.anim_home_data_loading);
        } else {
            leftEye.setVisibility(View.VISIBLE);
            rightEye.setVisibility(View.VISIBLE);
            deviceImage.setImageResource(R.drawable.im_homepage_baby_info_change_device);
            rightEye.setImageResource(R.drawable.eye);
        }
    }

    /**
     * updateState copies this into the label, so a new value shows at the next startAnimation.
     */
    private String tipText;

    public void setTipText(String content) {
        this.tipText = content;
    }

    public void startAnimation() {
        updateState(true);
        startLoadingAnimation();
    }

    private void startLoadingAnimation() {
        // The cast relies on updateState(true) having just set the animation drawable; calling
        // startAnimation again replaces the held instance.
        loadingAnimation = (AnimationDrawable) deviceImage.getDrawable();
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
    }

    public void stopLoadingView(Runnable onFinish) {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }

        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        // updateState(false) sets the eye image and tipText, and the next two lines override both,
        // so the final state is a smiling right eye and the finished text.
        updateState(false);
        rightEye.setImageResource(R.drawable.smile);
        tipTextView.setText(context.getString(R.string.filter_baby_homepage_data_ed));
        // onFinish runs on the UI thread 500 ms after the finished state is shown; a null callback
        // is allowed.
        deviceImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        }, 500);
    }
}
