/*
 * Shows a message, given to the constructor as a string resource, in a centered window about 80%
 * of the screen width with a strong dim behind it. setWindowManager sets a dim of 0.7 and edits
 * the window's layout attributes, and initViews writes the message into tv_content.
 */
package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lanvara.stpapp.R;

public class GuideDialog extends BaseDialog {

    private boolean cancelable;
    private int messageResId;

    public GuideDialog(Context context, boolean cancelable, @StringRes final int messageResId) {
        super(context);

        this.cancelable = cancelable;
        this.messageResId = messageResId;
    }

    private ImageView iconView;
    private TextView contentView;

    @Override
    public void initViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        contentView = (TextView) findViewById(R.id.tv_content);

        contentView.setText(messageResId);
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_guide;
    }

    @Override
    public void setWindowManager() {
        getWindow().setDimAmount(0.7f);
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.gravity = Gravity.CENTER;
        // The width is 80% of the display width in pixels, truncated; for example, 1080 px gives
        // 864.
        param.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
