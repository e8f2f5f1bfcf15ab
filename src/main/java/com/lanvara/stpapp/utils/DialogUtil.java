/*
 * Builds and immediately shows CustomDialog popups for the app's recurring prompts: generic
 * notices, logout, low device storage, deleting downloading or stored reading packs, the user
 * agreement, cache clearing, device restart, update prompts and removal notices. Every method
 * creates a fresh dialog on the given Activity, sets its title, message and buttons, then calls
 * show(). Most methods discard the dialog, while the confirm and agreement variants return it so
 * callers can dismiss or adjust it later. Callers react only through the listeners they pass in.
 * Cancel buttons mostly get a null listener, and the removal notice reports through a dismiss
 * listener instead.
 */
package com.lanvara.stpapp.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;

import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.common.dialog.CustomURLSpan;

public class DialogUtil {

    /**
     * 确认对话框
     *
     * @param activity
     * @param dialogOnClickListener
     * @param msg
     * @return
     */
    public static CustomDialog showConfirmDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener, String msg) {
        // Takes the notice title and confirm label from application string resources, so callers
        // supply only the message; the Activity is still needed to host the dialog.
        return showConfirmDialog(activity, dialogOnClickListener, MyApplication.getApp().getString(R.string.title_notify),
                MyApplication.getApp().getString(R.string.butn_confirm), msg);
    }

    /**
     * 确认对话框
     *
     * @param dialogOnClickListener
     * @param msg
     * @return
     */
    public static CustomDialog showConfirmDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener, String title,
                                                 String confirm, String msg) {
        CustomDialog p = new CustomDialog(activity);
        // Any exception from the setters or show() is only printed; the dialog is still returned,
        // possibly without having been shown, so callers cannot rely on it being visible.
        try {
            p.setTitle(title);
            p.setMessage(msg);
            p.setConfirm(confirm, dialogOnClickListener);
            p.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * 退出账号对话框
     *
     * @param activity
     * @param dialogOnClickListener
     */
    public static void showLogoutDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle("");
        p.setMessage(R.string.logout_content);
        // The wrapper lets callers pass a null listener: the confirm button always receives a
        // non-null listener, which does nothing extra when none was supplied. The storage,
        // delete-pack and agreement dialogs use the same wrapper.
        p.setConfirm(R.string.butn_confirm, (dialog, which) -> {
            if (null != dialogOnClickListener) {
                dialogOnClickListener.onClick(dialog, which);
            }
        });
        p.setCancel(R.string.butn_cancel, null);
        p.show();
    }


    /**
     * 设备空间不足提示
     *
     * @param activity
     * @param dialogOnClickListener
     */
    public static void showBookSizeTooBigDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle("");
        p.setMessage("\n设备空间不足\n\n");
        p.setConfirm("设备管理", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != dialogOnClickListener) {
                    dialogOnClickListener.onClick(dialog, which);
                }
            }
        });
        p.setCancel("取消下载", null);
        p.show();
    }

    /**
     * 删除正在下载的点读包提示
     *
     * @param activity
     * @param dialogOnClickListener
     */
    public static void showDelDownloadingPicbookDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle("");
        p.setMessage("\n确定删除正在下载的点读包吗？\n\n");
        p.setConfirm("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != dialogOnClickListener) {
                    dialogOnClickListener.onClick(dialog, which);
                }
            }
        });
        p.setCancel("取消", null);
        p.show();
    }

    /**
     * 是否删除点读笔里的点读包提示
     *
     * @param activity
     * @param dialogOnClickListener
     */
    public static void showDelPicbookDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle("");
        p.setMessage("是否把点读包从点读笔删除？");
        p.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != dialogOnClickListener) {
                    dialogOnClickListener.onClick(dialog, which);
                }
            }
        });
        p.setCancel(R.string.butn_cancel, null);
        p.show();
    }

    public static CustomDialog showUserGuide(Activity activity, DialogInterface.OnClickListener dialogOnClickListener, DialogInterface.OnClickListener cancelListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle("APP用户协议及隐私政策提示");
        String messageText = activity.getString(R.string.readme_text);
        SpannableString spannableString = new SpannableString(messageText);
        // The spans use fixed character offsets into the readme_text resource, 12 to 18 and 19 to
        // 24, with setSpan treating the end as exclusive. If the resource text is edited or
        // translated, these ranges must move with it, and an end past the text length makes
        // setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new CustomURLSpan("https://docs.example/app/disclaimer", "用户协议"), 12, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new CustomURLSpan("https://docs.example/app/privacy", "隐私协议"), 19, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        p.setConfirm("同意并继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != dialogOnClickListener) {
                    dialogOnClickListener.onClick(dialog, which);
                }
            }
        });
        // Unlike the confirm button, the cancel listener is passed straight through, so a null
        // cancelListener reaches CustomDialog unchanged.
        p.setCancel(R.string.butn_cancel, cancelListener);
        p.setCannotClose(true);
        p.show();
        // The message is applied only after show() has run, unlike the other dialogs here, which
        // set it beforehand.
        p.setMessage(spannableString);
        return p;
    }

    /**
     * 清除缓存确认对话框
     *
     * @param activity
     * @param dialogOnClickListener called when the user confirms
     */
    public static void showClearAppCacheDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle("");
        p.setMessage("确定清除缓存吗？");
        // The caller's listener is handed over directly without a null-check wrapper, so passing
        // null gives the confirm button a null listener, whose effect depends on CustomDialog.
        p.setConfirm(R.string.butn_confirm, dialogOnClickListener);
        p.setCancel(R.string.butn_cancel, null);
        p.show();
    }

    /**
     * 重启设备确认对话框
     *
     * @param activity
     * @param dialogOnClickListener called when the user confirms
     * @param masterName            the device named in the message
     */
    public static void showRestartMasterDialog(Activity activity, DialogInterface.OnClickListener dialogOnClickListener, String masterName) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle("");
        // Only null falls back to the generic device word; an empty name is inserted as it is,
        // leaving nothing between the verb and the question ending. Example: masterName "Pen A"
        // gives the restart question naming "Pen A".
        p.setMessage("确定重启" + (masterName == null ? "设备" : masterName) + "吗？");
        p.setConfirm(R.string.butn_confirm, dialogOnClickListener);
        p.setCancel(R.string.butn_cancel, null);
        p.show();
    }

    /**
     * 引导升级app对话框，用于当前版本不支持的内容
     *
     * @param activity
     * @param confirmListener the "update now" button
     * @param cancelListener  the "later" button
     */
    public static void showGuideUpdateAppDialog(Activity activity, DialogInterface.OnClickListener confirmListener,
                                                DialogInterface.OnClickListener cancelListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle(R.string.update_app_title);
        p.setMessage("当前版本暂不支持该内容，请升级到最新版本后使用");
        p.setConfirm(R.string.update_now, confirmListener);
        p.setCancel(R.string.update_later, cancelListener);
        p.show();
    }

    /**
     * 被移出成员提示，关闭时回调dismissListener
     *
     * @param activity
     * @param msg             the pushed notice text
     * @param dismissListener
     */
    public static void showRemoveMemberDialog(Activity activity, String msg, DialogInterface.OnDismissListener dismissListener) {
        CustomDialog p = new CustomDialog(activity);
        p.setTitle(R.string.title_notify);
        p.setMessage(msg);
        // The acknowledge button carries no listener; the caller learns that the dialog closed
        // only through the dismissListener set below.
        p.setConfirm(R.string.butn_iknow, null);
        p.setOnDismissListener(dismissListener);
        p.show();
    }
}
