package com.lanvara.stpapp.model.data;

import java.io.Serializable;

/**
 * What the device is playing, the "playinfo" of its status.
 */
public class PlayInfoData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * "start", "pause" or "stop".
     */
    private String status;

    private PlayInfoExtras extras;

    public String getStatus() {
        return status;
    }

    public PlayInfoExtras getExtras() {
        return extras;
    }
}
