package com.lanvara.stpapp.bean;

import com.lanvara.stpapp.model.data.PlayInfoData;

import java.io.Serializable;

/**
 * The status of a master; the app reads what it is playing.
 */
public class MasterStatusData implements Serializable {
    private static final long serialVersionUID = 1L;

    private PlayInfoData playinfo;

    public PlayInfoData getPlayinfo() {
        return playinfo;
    }
}
