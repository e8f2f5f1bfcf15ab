/*
 * Carries the device's details as a list of InfoItem entries, read through getList; null when
 * absent.
 */
package com.lanvara.stpapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The hardware information of a device.
 */
public class DeviceInfoData implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<InfoItem> list;

    public List<InfoItem> getList() {
        return list;
    }
}
