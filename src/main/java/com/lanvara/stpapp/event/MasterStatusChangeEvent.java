/*
 * Event object that carries a MasterStatusData snapshot. getPlayInfoData returns that snapshot's
 * play info, or null when the event was built with null data.
 */
package com.lanvara.stpapp.event;

import com.lanvara.stpapp.bean.MasterStatusData;
import com.lanvara.stpapp.model.data.PlayInfoData;

public class MasterStatusChangeEvent {

    MasterStatusData mMasterStatusData;

    public MasterStatusChangeEvent(final MasterStatusData masterStatusData) {
        mMasterStatusData = masterStatusData;
    }

    public PlayInfoData getPlayInfoData() {
        return mMasterStatusData != null ? mMasterStatusData.getPlayinfo() : null;
    }

    public MasterStatusData getMasterStatusData() {
        return mMasterStatusData;
    }
}
