package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * The device's version and whether an update is offered for it.
 */
public class MasterUpdateData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Version the device runs.
     */
    private String version;

    /**
     * True when a newer version is offered.
     */
    private boolean needUpdate;

    /**
     * What the newer version brings, shown in the update dialog.
     */
    private String updateInfo;

    public String getVersion() {
        return version;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }
}
