package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;

/**
 * The device update prompt. Release notes can be long, so the message shows at most ten lines
 * and scrolls.
 */
public class UpdateMasterDialog extends CustomDialog {

    private static final int MAX_MESSAGE_LINES = 10;

    public UpdateMasterDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        messageView.setMaxLines(MAX_MESSAGE_LINES);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
