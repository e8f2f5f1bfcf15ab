/*
 * Shows a menu of up to three items over a dimmed window. A tap on an item closes the dialog and
 * passes that item's code, 101 to 103, to the listener set for it. A tap outside the menu or a
 * back press only closes it. setShowOnlyDeleteItem works before or after initViews, because the
 * flag is stored and applied once the item views are found.
 */
package com.lanvara.stpapp.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lanvara.stpapp.R;

@SuppressLint("NewApi")
public class CommonMenuDialog extends BaseDialog {
    /**
     * Codes passed as the which argument to the item listeners; menu_item21 maps to the third
     * code.
     */
    public static final int DIALOG_CLICK_ITEM1 = 101;
    public static final int DIALOG_CLICK_ITEM2 = 102;
    public static final int DIALOG_CLICK_ITEM3 = 103;

    public CommonMenuDialog(Context context) {
        super(context);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    View windowView;
    private View item1View;
    private View item2View;
    private View item21View;

    @Override
    public void initViews() {
        windowView = findViewById(R.id.window);
        item1View = findViewById(R.id.menu_item1);
        item2View = findViewById(R.id.menu_item2);
        item21View = findViewById(R.id.menu_item21);
        // Applies a showOnlyDeleteItem value that was set before the views existed.
        updateItemVisibility();
        windowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 3 matches none of the item codes, so onDismiss only closes the dialog.
                onDismiss(3);
            }
        });
        item1View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(DIALOG_CLICK_ITEM1);
            }
        });

        item2View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(DIALOG_CLICK_ITEM2);
            }
        });

        item21View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(DIALOG_CLICK_ITEM3);
            }
        });

    }

    private boolean showOnlyDeleteItem;

    /**
     * 设置是否仅显示"删除"选项
     *
     * @param show true 时隐藏 menu_item1 和 menu_item21
     */
    public void setShowOnlyDeleteItem(boolean show) {
        showOnlyDeleteItem = show;
        updateItemVisibility();
    }

    private void updateItemVisibility() {
        // Before initViews the views are null, and initViews applies the stored flag later;
        // menu_item2 stays visible in both branches.
        if (item1View == null || item21View == null) {
            return;
        }
        if (showOnlyDeleteItem) {
            item1View.setVisibility(View.GONE);
            item21View.setVisibility(View.GONE);
        } else {
            item1View.setVisibility(View.VISIBLE);
            item21View.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        onDismiss(3);
    }

    /**
     * Dismisses first and then calls at most one listener, chosen by code. Unknown codes, such as
     * 3, and unset listeners only close the dialog.
     */
    public void onDismiss(int which) {
        dismiss();
        if (which == DIALOG_CLICK_ITEM1) {
            if (item1Listener != null) {
                item1Listener.onClick(CommonMenuDialog.this, DIALOG_CLICK_ITEM1);
            }
        } else if (which == DIALOG_CLICK_ITEM2) {
            if (item2Listener != null) {
                item2Listener.onClick(CommonMenuDialog.this, DIALOG_CLICK_ITEM2);
            }
        } else if (which == DIALOG_CLICK_ITEM3) {
            if (item3Listener != null) {
                item3Listener.onClick(CommonMenuDialog.this, DIALOG_CLICK_ITEM3);
            }
        }
    }

    /**
     * Each listener receives this dialog and its own item code, for example 102 for menu_item2.
     */
    DialogInterface.OnClickListener item1Listener;
    public DialogInterface.OnClickListener getMenuItem1Listener() {
        return item1Listener;
    }
    public void setMenuItem1Listener(DialogInterface.OnClickListener listener) {
        this.item1Listener = listener;
    }
    DialogInterface.OnClickListener item2Listener;
    public DialogInterface.OnClickListener getMenuItem2Listener() {
        return item2Listener;
    }
    public void setMenuItem2Listener(DialogInterface.OnClickListener listener) {
        this.item2Listener = listener;
    }
    DialogInterface.OnClickListener item3Listener;
    public DialogInterface.OnClickListener getMenuItem3Listener() {
        return item3Listener;
    }
    public void setMenuItem3Listener(DialogInterface.OnClickListener listener) {
        this.item3Listener = listener;
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_common_menu;
    }
}
