package com.lanvara.bean.data;

import java.io.Serializable;

/**
 * The binding state of a device after network configuration.
 */
public class DeviceBindInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * True once the device is bound to an account.
     */
    private boolean isBinded;

    /**
     * Id of the device (master).
     */
    private String mainctl;

    /**
     * Phone of the account the device is bound to.
     */
    private String bindtel;

    /**
     * Time of the binding; BlufiHelper compares it with the one it sent.
     */
    private String timestamp;

    public boolean isIsBinded() {
        return isBinded;
    }

    public String getMainctl() {
        return mainctl;
    }

    public String getBindtel() {
        return bindtel;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
