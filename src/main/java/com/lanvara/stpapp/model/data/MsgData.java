/*
 * Pairs a message id with its Msg and two divider flags that the list sets per row. All fields are
 * serialized, so the divider flags are cached along with the message.
 */
package com.lanvara.stpapp.model.data;

import java.io.Serializable;

/**
 * A message list entry. Cached by SerialUtil in the message cache.
 */
public class MsgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int msgId;
    private Msg msg;

    /**
     * App side: list row dividers.
     */
    private boolean showTopLine;

    private boolean showBottomLine;

    public int getMsgId() {
        return msgId;
    }

    public Msg getMsg() {
        return msg;
    }

    public boolean isShowTopLine() {
        return showTopLine;
    }

    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    /**
     * Replaces this entry's Msg; getMsg returns whatever was set here.
     */
    public void setMsgs(Msg msg) {
        this.msg = msg;
    }
}
