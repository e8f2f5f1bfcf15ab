package com.lanvara.stpapp.push.bean;

import com.lanvara.stpapp.model.data.Msg;

import java.io.Serializable;

/**
 * A push message sent about a device.
 */
public class DevicePushMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Message type, see EPushMessageType.
     */
    private int mt;

    /**
     * Id of the master the message is about.
     */
    private String mcid;

    private String content;

    public int getMt() {
        return mt;
    }

    public String getMcid() {
        return mcid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The message as a notification shows it: its content, for its master.
     */
    public Msg getNotificationMsg() {
        Msg msg = new Msg();
        msg.setMasterId(mcid);
        msg.setContent(content);
        return msg;
    }
}
