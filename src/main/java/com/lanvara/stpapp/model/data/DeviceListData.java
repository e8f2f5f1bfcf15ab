/*
 * Serializable wrapper around a list of MasterDetail entries kept in mcids, with a getter and
 * setter.
 */
package com.lanvara.stpapp.model.data;

import java.io.Serializable;
import java.util.List;

public class DeviceListData implements Serializable {
    private List<MasterDetail> mcids;

    public List<MasterDetail> getMcids() {
        return mcids;
    }

    public void setMcids(List<MasterDetail> mcids) {
        this.mcids = mcids;
    }
}
