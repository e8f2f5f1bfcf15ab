package com.lanvara.sdk.push.bean;

import java.util.Date;

/**
 * One push payload as received (UTF-8 text, usually JSON) and the time it arrived.
 */
public class PushMessage {
    private String msgData;
    private Date receiveTime;

    public PushMessage(String msgData, Date receiveTime) {
        this.msgData = msgData;
        this.receiveTime = receiveTime;
    }

    public String getMsgData() {
        return msgData;
    }
}
