package com.lanvara.bean.data;

import java.io.Serializable;

/**
 * A master (robot device) as the SDK keeps it in its own login data.
 */
public class MasterDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String appId;
    private String deviceType;

    /**
     * Marks the current master of the SDK's login data.
     */
    private boolean used;

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
