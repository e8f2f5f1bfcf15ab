/*
 * Shows a title, a message and one cancel button, whose text and listener may be set before or
 * after the views exist. Each setter stores its value and, if the view has already been found,
 * updates it at once. initViews then replays the stored values through the same setters. Every
 * close path goes through onDismiss, which acts only once, and isCannotClose from the base class
 * can block closing by an outside tap or back press.
 */
package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvara.stpapp.R;

public class IKnowDialog extends BaseDialog {
    public IKnowDialog(Context context) {
        super(context);

    }

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 内容
     */
    private TextView messageView;

    /**
     * 取消
     */
    private Button cancelButton;

    private String title;
    private String message;
    private String cancelText;
    private DialogInterface.OnClickListener cancelListener;

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        cancelButton = (Button) findViewById(R.id.cancel);

        // Replays values stored by setters that ran before the views existed; a null title or
        // message hides its view.
        setTitle(title);
        setMessage(message);
        setCancel(cancelText, cancelListener);


        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While isCannotClose returns true, outside taps are ignored and only the cancel
                // button can close the dialog.
                if (isCannotClose()) return;
                onDismiss(3);
            }
        });

        // The empty handler makes the panel clickable, so taps on it are consumed instead of
        // closing the dialog.
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isCannotClose()) return;
        onDismiss(3);
    }

    boolean dismissed = false;

    // which: 2 cancel button, otherwise closed without a button
    public void onDismiss(int which) {
        // Stops a second close from calling the cancel listener again.
        if (dismissed) {
            return;
        }
        dismissed = true;
        dismiss();
        if (which == 2) {
            if (cancelListener != null) {
                cancelListener.onClick(IKnowDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else {
            if (mDismissIsCancel && cancelListener != null) {
                cancelListener.onClick(IKnowDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    public void setCancel(int resId, DialogInterface.OnClickListener listener) {
        setCancel(getContext().getString(resId), listener);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty input returns early and leaves the stored title and the view unchanged,
        // whereas the String overload hides the view for an empty value.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        setTitle(title.toString());
    }

    public void setMessage(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        setMessage(message.toString());
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView == null) {
            return;
        }
        if (TextUtils.isEmpty(this.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(this.title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView == null) {
            return;
        }
        if (TextUtils.isEmpty(this.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setCancel(String text, DialogInterface.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        if (cancelButton == null) {
            return;
        }
        // An empty label hides the button and also drops the listener, so closing by outside tap
        // or back press cannot call it, even with mDismissIsCancel set.
        if (TextUtils.isEmpty(this.cancelText)) {
            this.cancelListener = null;
            cancelButton.setOnClickListener(null);
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(this.cancelText);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 2 always calls cancelListener, whatever mDismissIsCancel holds.
                    onDismiss(2);
                }
            });
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_iknow;
    }

}
