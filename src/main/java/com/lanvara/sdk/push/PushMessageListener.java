package com.lanvara.sdk.push;

import com.lanvara.sdk.push.bean.PushMessage;

/**
 * Registered with PushMessageManager to receive every push message.
 */
public interface PushMessageListener {
    void onReceivePushMessage(PushMessage pushMessage);
}
