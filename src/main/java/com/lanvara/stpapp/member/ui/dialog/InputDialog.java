/*
 * Shows a modal dialog with an optional title, message, one text field and confirm and cancel
 * buttons. Each setter stores its value in a field and also applies it to the view once onCreate
 * has looked the views up. Setters can therefore run before or after show(), because initViews
 * replays the stored values. Every closing path goes through handleButtonClick, which dismisses
 * once and then calls at most one listener. Typed emoji are stripped, and a clear icon shows while
 * the field has text.
 */
package com.lanvara.stpapp.member.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.utils.EmojiUtils;
import com.lanvara.stpapp.view.CustomEditText;

public class InputDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private CustomEditText inputView;
    private Button confirmButton;
    private Button cancelButton;

    private String title;
    private String message;
    private String input;
    private String hint;
    private String confirmText;
    private String cancelText;

    /**
     * Set on the first close, so a later tap, back press or outside tap cannot fire a listener
     * again; nothing resets it, so each instance acts on one close only.
     */
    boolean dismissed = false;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;

    /**
     * Full screen is decided here because requestWindowFeature has to be called before the content
     * view is set in onCreate.
     */
    public InputDialog(Context context, boolean fullScreen) {
        super(context,R.style.NewDialog);
        if (fullScreen) {
            initWindowFlags();
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public InputDialog(Context context) {
        super(context,R.style.NewDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        initViews();

        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Stretching the window makes the outer R.id.window view cover the whole screen, so a tap
        // anywhere outside the card reaches its close handler.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.tv_message);
        inputView = (CustomEditText) findViewById(R.id.input_name);
        inputView.setTextColor(Color.parseColor("#000000"));
        confirmButton = (Button) findViewById(R.id.confirm);
        cancelButton = (Button) findViewById(R.id.cancel);
        // Replays the values set before onCreate; those setters returned early at that time
        // because the views were still null.
        setTitle(title);
        setMessage(message);
        setInput(input);
        setHint(hint);
        setConfirm(confirmText, confirmListener);
        setCancel(cancelText, cancelListener);

        inputView.addInputTextChangedListener(inputWatcher);

        // A tap on the backdrop closes with code 3, the same path as back, so neither listener is
        // called.
        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleButtonClick(3);
            }
        });
        // This empty listener consumes taps on the card itself, so they do not reach R.id.window
        // and close the dialog.
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public String getInputText() {
        // Valid only after onCreate has run, because inputView is null until initViews.
        return inputView.getText();
    }

    @Override
    public void onBackPressed() {
        handleButtonClick(3);
    }

    // 1 = confirm, 2 = cancel; any other value only dismisses the dialog
    private void handleButtonClick(int which) {
        if (dismissed) return;
        dismissed = true;
        // The dialog is dismissed before the listener runs, and the listener receives this dialog
        // with BUTTON_POSITIVE or BUTTON_NEGATIVE.
        dismiss();
        if(which == 1) {
            if(confirmListener != null) {
                confirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if(which == 2) {
            if(cancelListener != null) {
                cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    public void setConfirm(@StringRes int stringId, DialogInterface.OnClickListener listener){
        setConfirm(getContext().getString(stringId), listener);
    }

    public void setCancel(@StringRes int stringId, DialogInterface.OnClickListener listener){
        setCancel(getContext().getString(stringId), listener);
    }

    @Override
    public void setTitle(@StringRes int stringId) {
        setTitle(getContext().getString(stringId));
    }

    public void setMessage(@StringRes int stringId) {
        setMessage(getContext().getString(stringId));
    }

    public void setInput(@StringRes int stringId) {
        setInput(getContext().getString(stringId));
    }

    public void setHint(@StringRes int stringId) {
        setHint(getContext().getString(stringId));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        // Empty values are ignored, so these CharSequence overloads cannot clear a field that is
        // already set; the String overloads can, since an empty title hides titleView.
        if(TextUtils.isEmpty(charSequence)) return;
        setTitle(charSequence.toString());
    }

    public void setMessage(CharSequence charSequence) {
        if(TextUtils.isEmpty(charSequence)) return;
        this.message = charSequence.toString();
        if(messageView == null) return;
        if(TextUtils.isEmpty(this.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setInput(CharSequence charSequence) {
        if(TextUtils.isEmpty(charSequence)) return;
        setInput(charSequence.toString());
    }

    public void setHint(CharSequence charSequence) {
        if(TextUtils.isEmpty(charSequence)) return;
        setHint(charSequence.toString());
    }

    public void setTitle(String title) {
        this.title = title;
        if(titleView == null) return;
        if(TextUtils.isEmpty(this.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(this.title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty input hides the field. A non-empty one puts the cursor at the end, stops select-all
     * on focus and shows the clear icon.
     */
    public void setInput(String text) {
        this.input = text;
        if(inputView == null) return;
        if(!TextUtils.isEmpty(this.input)) {
            inputView.setText(this.input);
            inputView.setSelectionToEnd();
            inputView.setInputSelectAllOnFocus(false);
            inputView.setVisibility(View.VISIBLE);
            showClearIcon();
        } else {
            inputView.setVisibility(View.GONE);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        if(inputView == null) return;
        // A hint shows the field even if setInput hid it: in initViews, a null input followed by
        // hint "Name" leaves an empty field showing "Name".
        if(!TextUtils.isEmpty(this.hint)) {
            inputView.setHint(this.hint);
            inputView.setVisibility(View.VISIBLE);
        }
    }


    public void setConfirm(String text, DialogInterface.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        if(confirmButton == null) return;
        // An empty label hides the button and drops its listener, so an unlabelled button can
        // never fire; the cancel button follows the same rule.
        if(TextUtils.isEmpty(this.confirmText)) {
            this.confirmListener = null;
            confirmButton.setOnClickListener(null);
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(this.confirmText);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleButtonClick(1);
                }
            });
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    public void setCancel(String text, DialogInterface.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        if(cancelButton == null) return;
        if(TextUtils.isEmpty(cancelText)) {
            this.cancelListener = null;
            cancelButton.setOnClickListener(null);
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(this.cancelText);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleButtonClick(2);
                }
            });
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        try {
            Context context = getContext();
            // Skips showing on a finishing activity and when already visible, and prints any
            // exception from the window instead of throwing it to the caller.
            if(context instanceof Activity && ((Activity) context).isFinishing()) return;
            if(isShowing()) return;
            super.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            Context context = getContext();
            // The same finishing-activity guard applies here, and dismissing a dialog that is not
            // showing does nothing.
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            if (isShowing()) super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //删除表情字符
            final CharSequence input = s.subSequence(start, start + count);
            String text = inputView.getText();
            // The inserted characters are s from start to start+count. If they contain an emoji,
            // every occurrence of that exact sequence is removed from the whole field, not just at
            // start. For example, pasting "x😀" into "x😀a" leaves "a".
            if (EmojiUtils.containsEmoji(input.toString())) {
                text = text.replace(input.toString(), "");
                inputView.setText(text);
                Toaster.show(getContext().getString(R.string.not_support_emoji));
            }

            // Uses the text after any emoji removal, so stripping the field down to nothing also
            // hides the clear icon.
            if (TextUtils.isEmpty(text)) {
                hideClearIcon();
            } else {
                showClearIcon();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean clearIconShown;
    private void showClearIcon() {
        // The flag stops the click listener from being installed again on every keystroke while
        // the icon is already visible.
        if (clearIconShown) {
            return;
        }

        inputView.setInputHandleIconVisibility(View.VISIBLE);
        inputView.setInputHandleIconSrc(R.drawable.icon_clear);
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on inputView empties its text.
                inputView.setText("");
            }
        });
        clearIconShown = true;
    }

    private void hideClearIcon() {
        inputView.setInputHandleIconVisibility(View.GONE);
        // Resetting the flag makes the next showClearIcon restore the icon and its click listener.
        clearIconShown = false;
    }

    private void initWindowFlags() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar while this dialog's window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
