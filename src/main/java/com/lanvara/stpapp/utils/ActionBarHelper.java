/*
 * Builds custom views for an AppCompat action bar. A base holder pairs the bar with a view and
 * centred layout params. A title subclass inflates a layout holding a title text and a right image
 * button. Callers construct the holder, set the title or button, then call addToTarget to install
 * the view.
 */
package com.lanvara.stpapp.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.lanvara.stpapp.R;

/**
 * Actionbar tool class.
 */
public class ActionBarHelper {

    /**
     * Holds the target bar, the view to show and its layout params; a subclass must supply the
     * view through setCustomView before addToTarget is called.
     */
    public static class CustomViewBase {
        ActionBar actionBar;
        View customView;
        ViewGroup.LayoutParams layoutParams;

        public CustomViewBase(Context context, ActionBar actionBar) {
            this.actionBar = actionBar;
            // Wrap-content width and full height, centred within the bar.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            layoutParams = params;
        }

        protected void setCustomView(View customView) {
            this.customView = customView;
        }

        /**
         * Does nothing without a bar; otherwise it enables custom display and installs the view.
         * The cast back holds because the constructor always stores ActionBar.LayoutParams.
         */
        public void addToTarget() {
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(customView, (ActionBar.LayoutParams) layoutParams);
            }
        }
    }

    public static class CustomViewTitle extends CustomViewBase {

        private TextView titleView;
        private ImageView rightButton;
        private Context context;

        public CustomViewTitle(Context context, ActionBar actionBar) {
            super(context, actionBar);
            View view = View.inflate(context, R.layout.custom_view_title, null);
            titleView = (TextView) view.findViewById(R.id.title);
            rightButton = (ImageView) view.findViewById(R.id.iv_right_button);
            setCustomView(view);
            this.context = context;
        }

        public void setTitle(int resId) {
            titleView.setText(resId);
        }

        public void setTitle(String str) {
            titleView.setText(str);
        }

        /**
         * Only a positive colour resource id is applied; 0 leaves the current colour.
         */
        public void setTitle(String str, int colorId) {
            if (colorId > 0) {
                titleView.setTextColor(context.getResources().getColor(colorId));
            }
            titleView.setText(str);
        }

        /**
         * Set the right button.
         */
        public void setRightButton(int resId) {
            // A non-positive id leaves the button as it is; nothing in this class hides the button
            // again.
            if (resId > 0) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setImageResource(resId);
            }
        }

        /**
         * Returns the right button.
         */
        public ImageView getRightBtn() {
            return rightButton;
        }
    }

}
