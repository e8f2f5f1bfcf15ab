/*
 * Watches the SMS provider and, on each change notification, reads the newest unread inbox
 * message; if its body contains the keyword and the pattern matches, the first match is passed to
 * the callback. The four-argument constructor sets all the state that onChange needs. An observer
 * built with only a Handler leaves that state null, so its onChange returns at once. lastSmsId
 * keeps a message from being reported twice when the provider signals several changes for it.
 */
package com.lanvara.appcommon.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.lanvara.appcommon.util.AppCommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoGetCaptchaObserver extends ContentObserver {

    private Context context = null;
    private String keyword = null;
    private String captchaPattern = null;
    private AutoCaptchaCallback callback = null;
    /**
     * Highest _id already handled; it starts at -1 so the first message read is always treated as
     * new.
     */
    private int lastSmsId = -1;

    public static final String SMS_URI = "content://sms/";

    public AutoGetCaptchaObserver(Context context, String keyword, String captchaPattern, AutoCaptchaCallback callback) {
        // A Handler built this way binds to the constructing thread's looper, so the observer must
        // be created on a thread that has one, such as the main thread.
        super(new Handler());
        this.context = context;
        this.keyword = keyword;
        this.captchaPattern = captchaPattern;
        this.callback = callback;
    }

    public AutoGetCaptchaObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (context == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(captchaPattern) || callback == null) {
            return;
        }
        // 读取收件箱中最新的未读短信
        Cursor cursor = null;
        try {
            // Only unread messages are selected, newest first, so moveToFirst lands on the latest
            // arrival.
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"_id", "body", "read", "date", "address"}, "read=?", new String[]{"0",}, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                int smsId = cursor.getInt(cursor.getColumnIndex("_id"));
                // Ids not above the last one seen are skipped. For example, with last 41, a
                // message with id 42 is handled and stored, and a repeat notification for 42 does
                // nothing.
                if (lastSmsId < smsId) {
                    lastSmsId = smsId;
                    String smsBody = cursor.getString(cursor.getColumnIndex("body"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    if (!TextUtils.isEmpty(smsBody) && smsBody.contains(keyword)) {
                        // The pattern is compiled on every notification; an invalid pattern
                        // throws, which is caught below, so no captcha is returned.
                        Pattern p = Pattern.compile(captchaPattern);
                        Matcher m = p.matcher(smsBody);
                        if (m.find()) {
                            // group() is the whole match, not a capture group, so a pattern such
                            // as \d{6} yields just the six digits.
                            String captcha = m.group();
                            if (captcha != null) {
                                callback.onReturnCaptcha(captcha);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is handed to closeCursor in every path, whether or not the query or the
            // parsing threw.
            AppCommonUtil.closeCursor(cursor);
        }
    }

    /**
     * Receives the matched text on the thread of the Handler that the observer was built with.
     */
    public interface AutoCaptchaCallback {
        public void onReturnCaptcha(String captcha);
    }
}
