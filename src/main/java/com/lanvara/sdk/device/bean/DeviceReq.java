package com.lanvara.sdk.device.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

import java.util.Map;

/**
 * Body of the /mainctrls/device calls about the current master (mainctl). Only the field the
 * action needs is set; unset fields are left out of the JSON.
 */
public class DeviceReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private Boolean onlyWifi;
    private Boolean isRelease;
    private String name;
    private Integer volume;
    private Map<String, Object> custom;
    private Object alarm;

    public void setOnlyWifi(Boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public void setIsRelease(Boolean isRelease) {
        this.isRelease = isRelease;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public void setCustom(Map<String, Object> custom) {
        this.custom = custom;
    }

    public void setAlarm(Object alarm) {
        this.alarm = alarm;
    }
}
