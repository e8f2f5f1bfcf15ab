package com.lanvara.stpapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Base of the app's dialogs. The window is full screen and transparent, so each layout draws its
 * own dimmed backdrop (usually R.id.window) around its content (R.id.layout). The content view is
 * set and initViews runs on the first show(), so setters called before that only store values.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    /**
     * When true, closing without a button (outside tap, back key) counts as cancel, and the
     * subclass calls its cancel listener.
     */
    protected boolean mDismissIsCancel = false;

    private boolean mCannotClose = false;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResourceId());
        setWindowManager();
        initViews();
    }

    public abstract int getContentResourceId();

    /**
     * Finds the views and applies the values stored before the dialog was shown.
     */
    public abstract void initViews();

    /**
     * Sizes the window; full screen by default. Called before initViews.
     */
    public void setWindowManager() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * A dialog that cannot close is left only through its buttons: the back key and a tap outside
     * do nothing.
     */
    public void setCannotClose(boolean cannotClose) {
        mCannotClose = cannotClose;
        setCancelable(!cannotClose);
    }

    public boolean isCannotClose() {
        return mCannotClose;
    }
}
