package com.lanvara.stpapp.bean;

import com.lanvara.stpapp.model.data.MsgData;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the message list, newest first.
 */
public class MsgOrderTimeRspData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MsgData> messages;

    public List<MsgData> getMessages() {
        return messages;
    }
}
