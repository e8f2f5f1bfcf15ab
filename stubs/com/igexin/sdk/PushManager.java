// Stand-in for the Getui push SDK's PushManager: only the members this app calls, plus the
// deliver* entries through which the stand-in cloud and tests play the push channel.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * The push channel. initialize gives this install a client id (kept in its own preferences, like
 * the channel's registration); once a receiver class is registered it is told that id. Messages
 * come in through deliverPayload, which stands where the push server's connection would be. All
 * receiver calls run on the main thread.
 */
public class PushManager {

    private static final String PREFS = "gt_push_standin";
    private static final String KEY_CLIENT_ID = "client_id";

    private static PushManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private String clientId;
    private Class<? extends GTIntentService> serviceClass;
    private GTIntentService service;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        if (serviceClass != null) {
            deliverClientId(appContext, clientId);
        }
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> cls) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        serviceClass = cls;
        service = null;
        if (clientId != null) {
            deliverClientId(appContext, clientId);
        }
    }

    /**
     * The client id given by initialize, or null before it.
     */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Hands the registered receiver a pass-through message, as the push server would. Nothing is
     * delivered while no receiver class is registered.
     */
    public void deliverPayload(Context context, final byte[] payload) {
        post(context, new Delivery() {
            @Override
            public void to(GTIntentService receiver) {
                receiver.onReceiveMessageData(receiver, new GTTransmitMessage(payload));
            }
        });
    }

    /**
     * Hands the registered receiver a client id, as the channel does after registering.
     */
    public void deliverClientId(Context context, final String cid) {
        post(context, new Delivery() {
            @Override
            public void to(GTIntentService receiver) {
                receiver.onReceiveClientId(receiver, cid);
            }
        });
    }

    private interface Delivery {
        void to(GTIntentService receiver);
    }

    private void post(final Context context, final Delivery delivery) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                GTIntentService receiver = receiver(context);
                if (receiver != null) {
                    delivery.to(receiver);
                }
            }
        });
    }

    private synchronized GTIntentService receiver(Context context) {
        if (serviceClass == null) {
            return null;
        }
        if (service == null) {
            Context ctx = appContext != null ? appContext : context.getApplicationContext();
            service = GTIntentService.create(ctx, serviceClass);
        }
        return service;
    }
}
