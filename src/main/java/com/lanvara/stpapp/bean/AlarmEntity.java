package com.lanvara.stpapp.bean;

import java.io.Serializable;

/**
 * An alarm of the device, as set by a scheduled shutdown. Callers only pass it on.
 */
public class AlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
