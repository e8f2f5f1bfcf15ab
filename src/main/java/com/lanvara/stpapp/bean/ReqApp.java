package com.lanvara.stpapp.bean;

import com.lanvara.basic.AppConfig;

import java.io.Serializable;

/**
 * The calling app, sent as "app" in every request: its version code and channel.
 */
public class ReqApp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int vcode;
    private int channel;

    public ReqApp() {
        vcode = AppConfig.CLIENT_VERSION_CODE;
        channel = AppConfig.APP_CHANNEL_NUMBER;
    }
}
