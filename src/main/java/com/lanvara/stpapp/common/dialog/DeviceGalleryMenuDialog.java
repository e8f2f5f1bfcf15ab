/*
 * Shows an action menu whose visible items depend on the source string passed to the constructor.
 * A tap on an item closes the dialog and passes that item's code, 101 to 105, to the matching
 * listener. initViews wires four item views and the window background, then shows or hides items
 * by source through setMenuItemVisible. Callers may change visibility again once the views exist.
 * Listeners may be set at any time, since onDismiss reads them only when a tap arrives.
 */
package com.lanvara.stpapp.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lanvara.stpapp.R;

@SuppressLint("NewApi")
public class DeviceGalleryMenuDialog extends BaseDialog {
    /**
     * Each code is both the which argument given to its listener and the key that
     * setMenuItemVisible takes.
     */
    public static final int DIALOG_CLICK_ITEM1 = 101;
    public static final int DIALOG_CLICK_ITEM2 = 102;
    public static final int DIALOG_CLICK_ITEM3 = 103;
    public static final int DIALOG_CLICK_ITEM4 = 104;
    public static final int DIALOG_CLICK_ITEM5 = 105;

    public DeviceGalleryMenuDialog(Context context, String source) {
        super(context);
        mContext = context;
        // initViews compares this case-insensitively; null or any unlisted value falls to the last
        // branch.
        this.source = source;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    private String source;

    View windowView;
    private View item2View;
    private View item21View;
    private View item3View;
    private View item4View;
    private View line2View;

    @Override
    public void initViews() {
        windowView = findViewById(R.id.window);
        item2View = findViewById(R.id.menu_item2);
        item21View = findViewById(R.id.menu_item21);
        item3View = findViewById(R.id.menu_item3);
        item4View = findViewById(R.id.menu_item4);
        line2View = findViewById(R.id.menu_line2);
        windowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 3 matches no item code, so the dialog only closes.
                onDismiss(3);
            }
        });
        item2View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(DIALOG_CLICK_ITEM2);
            }
        });

        // menu_item21 is tied to code 105, not 103, so its listener is set through
        // setmMenuItem5Listener.
        item21View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(DIALOG_CLICK_ITEM5);
            }
        });

        item3View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(DIALOG_CLICK_ITEM3);
            }
        });

        item4View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(DIALOG_CLICK_ITEM4);
            }
        });


        // Item 4 is hidden by no source. For example, EXTRA_FROM_MSGCENTER hides items 2, 3 and 5,
        // so item 4 is the only wired item left showing.
        if ("EXTRA_FROM_VIDEO_SNAPSHOT".equalsIgnoreCase(source)) {
            setMenuItemVisible(DIALOG_CLICK_ITEM1,View.GONE);
            setMenuItemVisible(DIALOG_CLICK_ITEM2,View.GONE);
            setMenuItemVisible(DIALOG_CLICK_ITEM5,View.GONE);
        } else if ("EXTRA_FROM_CLOUD_GALLERY".equalsIgnoreCase(source)) {
            setMenuItemVisible(DIALOG_CLICK_ITEM1,View.GONE);
            setMenuItemVisible(DIALOG_CLICK_ITEM5,View.GONE);
        } else if ("EXTRA_FROM_MSGCENTER".equalsIgnoreCase(source)) {
            setMenuItemVisible(DIALOG_CLICK_ITEM2,View.GONE);
            setMenuItemVisible(DIALOG_CLICK_ITEM3,View.GONE);
            setMenuItemVisible(DIALOG_CLICK_ITEM5,View.GONE);
        } else if ("EXTRA_FROM_HOMEPAGE".equalsIgnoreCase(source)) {
            setMenuItemVisible(DIALOG_CLICK_ITEM1,View.VISIBLE);
            setMenuItemVisible(DIALOG_CLICK_ITEM2,View.VISIBLE);
            setMenuItemVisible(DIALOG_CLICK_ITEM3,View.GONE);
            setMenuItemVisible(DIALOG_CLICK_ITEM5,View.GONE);
        } else {
            setMenuItemVisible(DIALOG_CLICK_ITEM1,View.VISIBLE);
            setMenuItemVisible(DIALOG_CLICK_ITEM2,View.VISIBLE);
            setMenuItemVisible(DIALOG_CLICK_ITEM5,View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        onDismiss(3);
    }

    /**
     * Dismisses first, then calls only the listener for the given code and passes that code as
     * which; other codes, or a listener that is not set, only close the dialog.
     */
    public void onDismiss(int which) {
        dismiss();
        if (which == DIALOG_CLICK_ITEM1) {
            if (item1Listener != null) {
                item1Listener.onClick(DeviceGalleryMenuDialog.this, DIALOG_CLICK_ITEM1);
            }
        } else if (which == DIALOG_CLICK_ITEM2) {
            if (item2Listener != null) {
                item2Listener.onClick(DeviceGalleryMenuDialog.this, DIALOG_CLICK_ITEM2);
            }
        } else if (which == DIALOG_CLICK_ITEM3) {
            if (item3Listener != null) {
                item3Listener.onClick(DeviceGalleryMenuDialog.this, DIALOG_CLICK_ITEM3);
            }
        } else if (which == DIALOG_CLICK_ITEM4) {
            if (item4Listener != null) {
                item4Listener.onClick(DeviceGalleryMenuDialog.this, DIALOG_CLICK_ITEM4);
            }
        } else if (which == DIALOG_CLICK_ITEM5) {
            if (item5Listener != null) {
                item5Listener.onClick(DeviceGalleryMenuDialog.this, DIALOG_CLICK_ITEM5);
            }
        }
    }

    /**
     * Listener fields are package-visible, with paired accessors; each listener receives this
     * dialog and its item code.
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
    DialogInterface.OnClickListener item4Listener;
    public DialogInterface.OnClickListener getMenuItem4Listener() {
        return item4Listener;
    }
    public void setMenuItem4Listener(DialogInterface.OnClickListener listener) {
        this.item4Listener = listener;
    }
    DialogInterface.OnClickListener item5Listener;
    public DialogInterface.OnClickListener getmMenuItem5Listener() {
        return item5Listener;
    }
    public void setmMenuItem5Listener(DialogInterface.OnClickListener listener) {
        this.item5Listener = listener;
    }

    /**
     * DIALOG_CLICK_ITEM2 also toggles the menu_line2 divider together with item 2. Codes it does
     * not handle are ignored. Called before initViews it changes nothing, because the views are
     * null and initViews sets visibility again by source.
     */
    public void setMenuItemVisible(int menuItem, int visible) {
        if (menuItem == DIALOG_CLICK_ITEM2) {
            if (null != item2View)
                item2View.setVisibility(visible);
            if (null != line2View)
                line2View.setVisibility(visible);
        } else if (menuItem == DIALOG_CLICK_ITEM3) {
            if (null != item3View)
                item3View.setVisibility(visible);
        } else if (menuItem == DIALOG_CLICK_ITEM4) {
            if (null != item4View)
                item4View.setVisibility(visible);
        } else if (menuItem == DIALOG_CLICK_ITEM5) {
            if (item21View != null) {
                item21View.setVisibility(visible);
            }
        }
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_device_gallery_menu;
    }

}
