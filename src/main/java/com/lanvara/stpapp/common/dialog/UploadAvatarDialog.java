/*
 * Bottom sheet built on BaseDialog that turns taps on four views of dialog_upload_avatar into
 * outcomes: the camera and gallery rows report to a listener set by the caller, while the cancel
 * button and the window view cancel the dialog. The listeners are read at click time, so they may
 * be set before or after the dialog is shown, and an unset one means the tap only closes the menu.
 */
package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lanvara.stpapp.R;

/**
 * Bottom menu for choosing an avatar source: take a photo or pick one from the gallery. Either
 * choice closes the menu first and then calls its listener.
 */
public class UploadAvatarDialog extends BaseDialog {

    /**
     * Both listeners may stay null, and each click handler checks for that before calling.
     */
    private DialogInterface.OnClickListener fromGalleryListener;
    private DialogInterface.OnClickListener fromCameraListener;

    public UploadAvatarDialog(Context context) {
        super(context);
        // Back press now cancels as the cancel button does, so neither source listener runs.
        setCancelable(true);
        // A touch outside the content also cancels without calling either source listener.
        setCanceledOnTouchOutside(true);
    }

    public void setFromGalleryListener(DialogInterface.OnClickListener listener) {
        this.fromGalleryListener = listener;
    }

    public void setFromCameraListener(DialogInterface.OnClickListener listener) {
        this.fromCameraListener = listener;
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_upload_avatar;
    }

    @Override
    public void initViews() {
        findViewById(R.id.from_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (fromCameraListener != null) {
                    // The which argument tells the two sources apart when one listener serves
                    // both: BUTTON_POSITIVE for the camera and BUTTON_NEUTRAL for the gallery.
                    fromCameraListener.onClick(UploadAvatarDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        findViewById(R.id.from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (fromGalleryListener != null) {
                    fromGalleryListener.onClick(UploadAvatarDialog.this, DialogInterface.BUTTON_NEUTRAL);
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // A tap on the window view cancels in the same way as the cancel button.
        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
