/*
 * Handles callbacks from the push SDK's intent service. Transparent message payloads are decoded
 * as UTF-8 and forwarded to the shared PushMessageManager. A newly issued client id is sent to the
 * server as the push token when a user is logged in; otherwise it is stored through GlobalVars.
 * The remaining callbacks only log what they receive.
 */
package com.lanvara.appcommon.push;

import android.content.Context;
import android.util.Log;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.bean.GlobalVars;
import com.lanvara.sdk.push.PushMessageManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.Charset;

public class StpIntentService extends GTIntentService {
    private static final String logTag = "StpIntentService";
    /**
     * Singleton fetched once when the service instance is created; every payload goes to this same
     * manager.
     */
    private PushMessageManager pushMessageManager = PushMessageManager.getInstance();

    /*
     * 收到透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Payload bytes are decoded explicitly as UTF-8 rather than with the platform default
        // charset.
        String msgData = new String(gtTransmitMessage.getPayload(), Charset.forName("UTF-8"));
        Log.d(logTag, "onReceiveMessageData -> msgData = " + msgData);
        pushMessageManager.receivePushMessage(msgData);
    }

    /*
     * ClientId 设置
     */
    @Override
    public void onReceiveClientId(Context context, String s) {
        Log.i(logTag, "onReceiveClientId -> clientid = " + s + " isLogin=" + GlobalVars.isLogin());
        // When logged in, the id is uploaded through AccountManager and both outcomes are only
        // logged, so a failed upload is not retried here. When logged out, the id goes to
        // GlobalVars.setPushToken instead of the server.
        if (GlobalVars.isLogin()) {
            new AccountManager(context).setPushToken(s, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    Log.d(logTag, "[setPushToken-succ] result=" + result.getResult());
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(logTag, "[setPushToken-fail] code=" + code + " message=" + message);
                }
            });
        } else {
            GlobalVars.setPushToken(s);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e(logTag, "onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e(logTag, "onReceiveCommandResult -> cmdMessage = " + gtCmdMessage);
    }

    /**
     * The service pid is ignored.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * Notification arrival and clicks are only logged; no message handling or navigation happens
     * in this service.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d(logTag,"[onNotificationMessageArrived] gtNotificationMessage=" + gtNotificationMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d(logTag,"[onNotificationMessageClicked] gtNotificationMessage=" + gtNotificationMessage);
    }

}
