package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * One line of device information, a name and its value. Cached by SerialUtil per master.
 */
public class InfoItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String val;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
