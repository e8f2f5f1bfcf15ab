/*
 * Turns a push payload JSON string into an AppPushMsg tree holding a version number, a message
 * with type, title and body, and that message's extra with title and video. parseJsonString is the
 * only builder here. It reads every field with org.json's strict getters, so a missing or wrongly
 * typed key throws, and the whole parse then yields null instead of a partly filled object. Every
 * class is Serializable with a fixed serialVersionUID, so instances can be written with Java
 * serialization.
 */
package com.lanvara.stpapp.push.bean;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class AppPushMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String TAG = AppPushMsg.class.getSimpleName();
    private int version;
    private MessageBean message;
    private ApsBean aps;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * The message part of the push. mtype is stored as sent and is not interpreted here.
     */
    public static class MessageBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int mtype;
        private String title;
        private String body;
        private ExtraBean extra;

        public int getMtype() {
            return mtype;
        }

        public void setMtype(int mtype) {
            this.mtype = mtype;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }
    }

    /**
     * Extra payload attached to a message. Both strings are copied as they are from the "extra"
     * JSON object.
     */
    public static class ExtraBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String video;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    public static class ApsBean implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Returns null for null or empty input and for any parse failure, so callers must null-check
     * the result. A non-null result has its version, message and extra all set.
     */
    public static AppPushMsg parseJsonString(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        AppPushMsg pushMsg;
        try {
            pushMsg = new AppPushMsg();
            JSONObject jsonObject = new JSONObject(jsonStr);
            pushMsg.setVersion(jsonObject.getInt("version"));

            JSONObject msgJson = jsonObject.getJSONObject("message");
            if (msgJson != null) {
                MessageBean messageBean = new MessageBean();
                messageBean.setMtype(msgJson.getInt("mtype"));
                messageBean.setTitle(msgJson.getString("title"));
                messageBean.setBody(msgJson.getString("body"));

                // "extra" is read with getJSONObject, which throws when the key is absent, so a
                // message without an extra object fails the whole parse.
                JSONObject extraJson = msgJson.getJSONObject("extra");
                if (extraJson != null) {
                    ExtraBean extraBean = new ExtraBean();
                    extraBean.setTitle(extraJson.getString("title"));
                    extraBean.setVideo(extraJson.getString("video"));
                    messageBean.setExtra(extraBean);
                }
                pushMsg.setMessage(messageBean);
            }

            // fails the parse when the "aps" object is missing
            jsonObject.getJSONObject("aps");
        } catch (Exception e) {
            Log.e(TAG, "[parseJsonString] parse error. err=" + e.toString());
            return null;
        }
        return pushMsg;
    }
}
