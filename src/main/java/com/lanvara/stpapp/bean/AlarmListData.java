package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * The alarms of the device. Callers only pass it on.
 */
public class AlarmListData implements Serializable {
    private static final long serialVersionUID = 1L;
}
