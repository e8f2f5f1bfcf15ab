/*
 * Settings-style row with a left icon, left text, right text and a right icon. It is filled from
 * the InfoSummaryView XML attributes when inflated, and can be changed afterwards through setters
 * and the exposed child views.
 */
package com.lanvara.stpapp.baby.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvara.stpapp.R;

public class InfoSummaryView extends RelativeLayout {
    private TextView leftText;
    private TextView rightText;
    private ImageView leftIcon;
    private ImageView rightIcon;

    public InfoSummaryView(Context context) {
        this(context, null);
    }

    public InfoSummaryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoSummaryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_info_summary, this, true);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoSummaryView);
        Drawable leftIconDrawable = typedArray.getDrawable(R.styleable.InfoSummaryView_leftIcon);
        String leftTextString = typedArray.getString(R.styleable.InfoSummaryView_leftText);
        String rightTextString = typedArray.getString(R.styleable.InfoSummaryView_rightText);
        // getDimension returns pixels. A size of 0, the default, keeps the icon size from the
        // layout; a positive value makes the icon a square of that many pixels, so 24dp on a 2x
        // screen gives 48.
        float leftIconSize = typedArray.getDimension(R.styleable.InfoSummaryView_leftIconSize, 0);
        // The right icon shows unless the attribute is false. Hiding uses INVISIBLE, so the icon
        // still takes its space in the layout.
        boolean rightVisible = typedArray.getBoolean(R.styleable.InfoSummaryView_rightVisable, true);
        if (leftIconSize > 0) {
            ViewGroup.LayoutParams layoutParams = leftIcon.getLayoutParams();
            layoutParams.width = (int) leftIconSize;
            layoutParams.height = (int) leftIconSize;
            leftIcon.setLayoutParams(layoutParams);
        }
        // Missing attributes give a null drawable and null strings, which clear the icon and the
        // texts.
        leftIcon.setImageDrawable(leftIconDrawable);
        leftText.setText(leftTextString);
        rightIcon.setVisibility(rightVisible ? VISIBLE : INVISIBLE);
        rightText.setText(rightTextString);
        // Returns the TypedArray for reuse; nothing may read it after this.
        typedArray.recycle();
    }

    public void setLeftText(String leftTextString) {
        leftText.setText(leftTextString);
    }

    public void setRightText(String rightTextString) {
        rightText.setText(rightTextString);
    }

    /**
     * Unlike the XML path, any value is applied as given, including 0 or negative LayoutParams
     * constants such as WRAP_CONTENT.
     */
    public void setIconSize(int iconSize) {
        ViewGroup.LayoutParams layoutParams = leftIcon.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        leftIcon.setLayoutParams(layoutParams);
    }

    /**
     * The getters hand out the child views themselves, so callers can style them beyond what the
     * setters offer.
     */
    public ImageView getIconImageView() {
        return leftIcon;
    }

    public TextView getLeftTextView() {
        return leftText;
    }

    public TextView getRightTextView() {
        return rightText;
    }
}
