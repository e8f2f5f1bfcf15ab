/*
 * Shows a message dialog whose text and buttons can be set before or after it is first shown. Each
 * setter stores its value in a field and then calls an apply method. The apply methods return
 * early until initViews has found the views, and initViews runs all three once the layout exists,
 * so values set earlier still appear. The button handlers call the stored listener and then
 * dismiss; confirm instead leaves the dialog open when dismissOnConfirm is false.
 */
package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;

/**
 * The app's message dialog: a title, a message and up to two buttons. An empty title hides the
 * title; an empty cancel text hides the cancel button. A button click calls its listener (which
 * may be null) and then closes the dialog. A tap on the dimmed backdrop closes it too, unless
 * setCannotClose(true).
 */
public class CustomDialog extends BaseDialog {

    /**
     * Null until initViews runs on the first show.
     */
    protected TextView titleView;
    protected TextView messageView;
    protected Button confirmButton;
    protected Button cancelButton;

    private CharSequence title;
    private CharSequence message;
    private int messageGravity = Gravity.CENTER;
    private CharSequence confirmText;
    private CharSequence cancelText;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;

    /**
     * Subclasses that validate on confirm clear this and close the dialog themselves.
     */
    protected boolean dismissOnConfirm = true;

    public CustomDialog(Context context) {
        super(context);
        // Confirm has a default label. Cancel has none, so it stays hidden until setCancel gives
        // it text.
        confirmText = context.getString(R.string.butn_confirm);
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_custom;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        confirmButton = (Button) findViewById(R.id.confirm);
        cancelButton = (Button) findViewById(R.id.cancel);
        // The colour comes from the app theme and is applied once, when the views are created.
        confirmButton.setTextColor(ThemeConfigManager.getInstance().getmThemeColor());

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes, so it can still act on the open
                // dialog.
                if (confirmListener != null) {
                    confirmListener.onClick(CustomDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                if (dismissOnConfirm) {
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(CustomDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                // Unlike confirm, the cancel button always closes the dialog.
                dismiss();
            }
        });
        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCannotClose()) {
                    // Uses cancel() rather than dismiss(), so a cancel listener set on the dialog
                    // runs for backdrop taps; the cancel button's own listener does not.
                    cancel();
                }
            }
        });
        // Taps on the card itself must not reach the backdrop.
        findViewById(R.id.layout).setClickable(true);

        // Applies whatever the setters stored before the views existed.
        applyTitle();
        applyMessage();
        applyButtons();
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string and goes through setTitle(CharSequence), so both forms store and
        // apply the title the same way.
        setTitle(getContext().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }

    /**
     * A Spanned message keeps its spans, and its links are clickable.
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        applyMessage();
    }

    public void setConfirm(int resId, DialogInterface.OnClickListener listener) {
        setConfirm(getContext().getString(resId), listener);
    }

    public void setConfirm(CharSequence text, DialogInterface.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        applyButtons();
    }

    public void setCancel(int resId, DialogInterface.OnClickListener listener) {
        setCancel(getContext().getString(resId), listener);
    }

    /**
     * A null or empty text means no cancel button.
     */
    public void setCancel(CharSequence text, DialogInterface.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        applyButtons();
    }

    private void applyTitle() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        // A null or empty title hides the title view instead of leaving a blank line.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    private void applyMessage() {
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
        messageView.setGravity(messageGravity);
        if (message instanceof Spanned) {
            // The movement method is set only for Spanned text, and it is not removed if a plain
            // message is set later.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    private void applyButtons() {
        // Both buttons are found together in initViews, so checking confirmButton also covers
        // cancelButton.
        if (confirmButton == null) {
            return;
        }
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        // Example: setCancel("", listener) stores the listener but hides the button, so that
        // listener can never be clicked.
        cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
    }
}
