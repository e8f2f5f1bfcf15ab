/*
 * Sends the app's internal broadcasts and opens the system gallery and camera for a photo. Every
 * sender builds an Intent from one of the ACTION constants. The token senders add EXTRA_LOGOUT
 * true, the member senders add the push message text, and the rest send the bare action. The
 * picker methods start an activity for a result, so the caller must match the request code in
 * onActivityResult. For the camera, the caller creates the output file first.
 */
package com.lanvara.stpapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lanvara.stpapp.MyApplication;

import java.io.File;

/**
 * App broadcasts and the photo pickers. The broadcast actions are the ones PlusBaseActivityHelper
 * and HomePageActivity register.
 */
public class IntentUtil {

    /**
     * Compared by the calling activity in onActivityResult; they must not clash with its other
     * request codes.
     */
    public static final int REQUEST_CODE_CAMERA = 200;
    public static final int REQUEST_CODE_MEDIA = 201;

    public static final String ACTION_TOKEN_TIMEOUT = "com.lanvara.stp.action.token.timeout";
    public static final String ACTION_TOKEN_HAS_OTHER_LOGIN = "com.lanvara.stp.action.token.has_other_login";
    public static final String ACTION_MASTER_NOT_BIND = "com.lanvara.stp.action.receiver.macNotBind";
    public static final String ACTION_INVITE_MEMBER = "com.lanvara.stp.action.receiver.inviteMember";
    public static final String ACTION_REMOVE_MEMBER = "com.lanvara.stp.action.receiver.removeMember";
    public static final String ACTION_CHANGE_CURRENT_MASTER = "com.lanvara.stp.action.ChangeCurrentMaster";
    public static final String ACTION_CHANGE_MASTER_NAME = "com.lanvara.stp.action.ChangeMasterName";
    public static final String ACTION_UPDATE_HOME = "com.lanvara.stp.action.receiver.updatehome";

    /**
     * The token receivers ignore a broadcast unless this extra is true.
     */
    public static final String EXTRA_LOGOUT = "EXTRA_LOGOUT";
    public static final String EXTRA_PUSH_MSG_CONTENT = "EXTRA_PUSH_MSG_CONTENT";

    /**
     * getUriForFile needs a provider declared with this exact authority, and throws if the file
     * lies outside that provider's configured paths.
     */
    static final String FILE_PROVIDER_AUTHORITY = "com.lanvara.stpapp.provider";

    /**
     * Sent through the application context, so no activity is needed to send it.
     */
    public static void sendReceiverTokenInvalid() {
        Intent intent = new Intent(ACTION_TOKEN_TIMEOUT);
        intent.putExtra(EXTRA_LOGOUT, true);
        MyApplication.mApp.sendBroadcast(intent);
    }

    public static void sendReceiverTokenInvalidWithHasOtherLogin() {
        Intent intent = new Intent(ACTION_TOKEN_HAS_OTHER_LOGIN);
        intent.putExtra(EXTRA_LOGOUT, true);
        MyApplication.mApp.sendBroadcast(intent);
    }

    public static void sendReceiverMasterNotBind() {
        MyApplication.mApp.sendBroadcast(new Intent(ACTION_MASTER_NOT_BIND));
    }

    public static void sendReceiverChangeCurrentMaster() {
        MyApplication.mApp.sendBroadcast(new Intent(ACTION_CHANGE_CURRENT_MASTER));
    }

    public static void sendReceiverChangeMasterName() {
        MyApplication.mApp.sendBroadcast(new Intent(ACTION_CHANGE_MASTER_NAME));
    }

    public static void sendReceiverUpdateHomeData() {
        MyApplication.mApp.sendBroadcast(new Intent(ACTION_UPDATE_HOME));
    }

    /**
     * Unlike the other senders, these two use the caller's context and carry the message text in
     * EXTRA_PUSH_MSG_CONTENT.
     */
    public static void sendInvateMemberSuccessBroadCast(Context context, String content) {
        Intent intent = new Intent(ACTION_INVITE_MEMBER);
        intent.putExtra(EXTRA_PUSH_MSG_CONTENT, content);
        context.sendBroadcast(intent);
    }

    public static void sendRemoveMemberSuccessBroadCast(Context context, String content) {
        Intent intent = new Intent(ACTION_REMOVE_MEMBER);
        intent.putExtra(EXTRA_PUSH_MSG_CONTENT, content);
        context.sendBroadcast(intent);
    }

    /**
     * Picks an image from the gallery; the result arrives with request code 201 and the image's
     * uri as the intent data.
     */
    public static void startToMediaActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_MEDIA);
    }

    /**
     * Takes a photo into the given file; the result arrives with request code 200. From API 24 on
     * the file is shared through the app's FileProvider.
     */
    public static void startToCameraActivity(Activity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT set, the photo goes into the file and the result intent need not carry
        // the image, so the caller reads the file it passed in.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
}
