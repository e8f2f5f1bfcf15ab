/*
 * Takes push payloads from the SDK's PushMessageManager and turns them into notifications, course
 * playback or typed events for in-app listeners. init registers the singleton with the SDK, and
 * each onReceivePushMessage then calls onReceiveNewMessage. That method either hands an app push
 * to dispatchAppPushMessage or resolves a device push to an EPushMessageType, notifies, and calls
 * dispatchMessage. Listeners and the types they want share one weak map guarded by this object's
 * lock.
 */
package com.lanvara.stpapp.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.util.JsonUtil;
import com.lanvara.sdk.push.PushMessageListener;
import com.lanvara.sdk.push.PushMessageManager;
import com.lanvara.sdk.push.bean.PushMessage;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.classroom.ui.CoursePlayerActivity;
import com.lanvara.stpapp.push.bean.AppPushMsg;
import com.lanvara.stpapp.push.bean.DevicePushMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyPushMessageManager implements PushMessageListener {
    private static final String logTag = MyPushMessageManager.class.getSimpleName();
    private static MyPushMessageManager instance;

    /**
     * Synchronized lazy creation, so two threads cannot each build an instance.
     */
    public synchronized static MyPushMessageManager getInstance() {
        if (instance == null) {
            instance = new MyPushMessageManager();
        }
        return instance;
    }

    private MyPushMessageManager() {
    }

    /**
     * Keys are weak, so a listener no longer referenced elsewhere drops out even without
     * removePushMessageListener.
     */
    private WeakHashMap<MyPushMessageListener, List<EPushMessageType>> listenerTypes = new WeakHashMap<>();

    /**
     * Registering with the SDK manager is what gets onReceivePushMessage called.
     */
    public void init(Context context) {
        Log.d("GTIntentService", "init");
        PushMessageManager.getInstance().addPushMessageListener(this);
    }

    /**
     * Replaces any earlier type list for the same listener; calling with no types leaves it an
     * empty list, so it receives nothing.
     */
    public synchronized void addPushMessageListener(MyPushMessageListener listener, EPushMessageType... types) {
        listenerTypes.put(listener, Arrays.asList(types));
    }

    public synchronized void removePushMessageListener(MyPushMessageListener listener) {
        listenerTypes.remove(listener);
    }

    /**
     * Launches the course player with the extra's title and video through the application context;
     * a missing message or extra is logged and ends the call.
     */
    public void dispatchAppPushMessage(AppPushMsg appPush) {
        AppPushMsg.MessageBean message = appPush.getMessage();
        if (message == null) {
            Log.e(logTag, "[dispatchAppPushMessage] message is null");
            return;
        }
        AppPushMsg.ExtraBean extra = message.getExtra();
        if (extra == null) {
            Log.e(logTag, "[dispatchAppPushMessage] extra is null");
            return;
        }
        String courseName = extra.getTitle();
        String url = extra.getVideo();
        CoursePlayerActivity.launch(MyApplication.mApp, courseName, url);
    }

    public void onReceiveNewMessage(Context context, String pushString) {// 获取透传数据
        try {
            if (TextUtils.isEmpty(pushString)) {
                Log.e(logTag, "pushString is empty.");
                return;
            }
            Log.d(logTag, "push String " + pushString);
            // The string is tried as a DevicePushMsg first; when that yields null or no mt (Gson
            // fills an AppPushMsg's JSON into a DevicePushMsg with mt 0) it is parsed as an
            // AppPushMsg.
            DevicePushMsg pushMsg = JsonUtil.getObject(pushString, DevicePushMsg.class);
            if (pushMsg == null || pushMsg.getMt() == 0) {
                AppPushMsg appPush = AppPushMsg.parseJsonString(pushString);
                if (appPush == null) {
                    Log.e(logTag, "pushMsg is null.");
                    return;
                }
                dispatchAppPushMessage(appPush);
                return;
            }
            // An mt with no matching constant, such as 9, ends handling here with neither a
            // notification nor a listener call.
            EPushMessageType pushMessageType = EPushMessageType.getMessageTypeByType(pushMsg.getMt());
            if (pushMessageType != null) {
                if (pushMessageType.isNeedShowNotification()) {
                    // Overwrites the payload content with the type's localized string before the
                    // constant's showNotification reads it.
                    pushMsg.setContent(pushMessageType.getContent(context));
                    pushMessageType.showNotification(context, pushMsg);
                }
                // Listeners hear of the type whether or not a notification was wanted, as with
                // Player_State_Changed.
                dispatchMessage(pushMessageType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "onReceiveNewMessage error:" + e.getMessage());
        }
    }

    private void dispatchMessage(EPushMessageType pushMessageType) {
        List<Map.Entry<MyPushMessageListener, List<EPushMessageType>>> entries;
        // Entries are copied under the lock, so listener callbacks run without holding it and can
        // add or remove listeners without breaking this loop.
        synchronized (this) {
            entries = new ArrayList<>(listenerTypes.entrySet());
        }
        for (Map.Entry<MyPushMessageListener, List<EPushMessageType>> entry : entries) {
            // A copied entry still refers weakly to its listener, so a listener collected after
            // the copy reads as null and is skipped.
            if (entry.getKey() != null && entry.getValue().contains(pushMessageType)) {
                entry.getKey().onReceiveNewMessage(pushMessageType);
                Log.i(logTag, "dispatchMessage: " + pushMessageType);
            }
        }
    }

    @Override
    public void onReceivePushMessage(PushMessage pushMessage) {
        onReceiveNewMessage(MyApplication.mApp, pushMessage.getMsgData());
    }

    public interface MyPushMessageListener {
        void onReceiveNewMessage(EPushMessageType messageType);
    }
}
