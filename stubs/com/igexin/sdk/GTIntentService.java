// Stand-in for the Getui push SDK's GTIntentService: only the members this app calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Base of the app's push receiver, registered through PushManager.registerPushIntentService.
 * PushManager calls these methods on the main thread, passing the service itself as the context.
 */
public class GTIntentService extends Service {

    /**
     * Makes the receiver PushManager calls: an instance of the registered class on the given
     * application context, created as the system would create the service.
     */
    static GTIntentService create(Context appContext, Class<? extends GTIntentService> cls) {
        try {
            GTIntentService service = cls.getDeclaredConstructor().newInstance();
            service.attachBaseContext(appContext);
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
