/*
 * Shows a one-shot loading sequence on an inflated layout. startAnimation hides the eyes and the
 * baby image and switches the device image to the loading animation. It plays for DURATION
 * milliseconds, then the tip changes to the finished text, and the caller's callback runs 500 ms
 * later, about 3.5 s after the start. setTipText only takes effect if called before
 * startAnimation, because updateState is what copies tipText into the label.
 */
package com.lanvara.stpapp.common.view;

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

public class HomePageBabyInfoChangeView extends RelativeLayout {

    /**
     * Kept so the delayed callback can load the finished-state string.
     */
    private Context context;


    /**
     * Both shorter constructors delegate here, so init runs once per instance.
     */
    public HomePageBabyInfoChangeView(Context context,
                                      @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HomePageBabyInfoChangeView(Context context) {
        this(context, null);
    }

    public HomePageBabyInfoChangeView(Context context,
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


    /**
     * The loading branch sets the animation drawable that playAnimation then casts; the other
     * branch restores the static device image and shows both eyes.
     */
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

    private String tipText;

    public void setTipText(String content) {
        this.tipText = content;
    }

    public void startAnimation(Runnable runnable) {
        updateState(true);
        playAnimation(runnable);
    }

    private void playAnimation(Runnable onFinish) {
        // The cast relies on updateState(true) having just set the animation drawable. If there is
        // no drawable, nothing is scheduled and onFinish never runs.
        AnimationDrawable anim = (AnimationDrawable) deviceImage.getDrawable();
        if (anim != null) {
            anim.start();
            // Posting on the views runs both steps on the UI thread; the second delay keeps the
            // finished text on screen for 500 ms before onFinish.
            deviceImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    anim.stop();
                    tipTextView.setText(context.getString(R.string.filter_baby_homepage_data_ed));
                    tipTextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onFinish != null) {
                                onFinish.run();
                            }
                        }
                    }, 500);
                }
            }, DURATION);
        }
    }
}
