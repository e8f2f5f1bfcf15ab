package com.lanvara.sdk.device;

import android.content.Context;

import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.device.bean.DeviceReq;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 设备(主控)管理: the robots of the signed-in user and commands to the current one. Every call
 * posts BaseHttp(action, DeviceReq) to SDKConfig.URL_HOST + "/mainctrls/device"; the current
 * master is the SDK store's master id (AccountManager.setDeviceId).
 */
public class DeviceManager {

    private Context context;

    public DeviceManager(Context context) {
        this.context = context;
    }

    /**
     * A timed power-off (an alarm of the device). status 1 sets it timer minutes from now, 0
     * cancels it; repeat "-1" means once.
     */
    public static class ShutdownMessage implements Serializable {
        private static final long serialVersionUID = 1L;

        public String extra;
        public String name;
        public String repeat;
        public int status;
        public int timer;
    }

    private void post(String action, DeviceReq req, HttpRequest.ResultBuilder builder, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/mainctrls/device";
        HttpRequest.post(context, url, new BaseHttp(action, req), builder, listener);
    }

    /**
     * 设备列表: data {mcids:[master]}. onlyWifi leaves out robots that never came online.
     */
    public void getDeviceList(boolean onlyWifi, ResultListener listener) {
        DeviceReq req = new DeviceReq();
        req.setOnlyWifi(onlyWifi);
        post("list", req, DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 当前设备详情: data is the master.
     */
    public void getDeviceDetail(ResultListener listener) {
        post("detail", new DeviceReq(), DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 解绑当前设备, for this user only.
     */
    public void deleteDevice(ResultListener listener) {
        deleteDevice(false, listener);
    }

    /**
     * 解绑当前设备. isRelease also frees the robot itself (its last user, the manager, leaves).
     */
    public void deleteDevice(boolean isRelease, ResultListener listener) {
        DeviceReq req = new DeviceReq();
        req.setIsRelease(isRelease);
        post("unbind", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    public void updateDeviceName(String name, ResultListener listener) {
        DeviceReq req = new DeviceReq();
        req.setName(name);
        post("rename", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    public void changeDeviceVolume(int volume, ResultListener listener) {
        DeviceReq req = new DeviceReq();
        req.setVolume(volume);
        post("volume", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    public void restartDevice(ResultListener listener) {
        post("restart", new DeviceReq(), new DataBuilder.NoDataResultBuilder(), listener);
    }

    public void shutdownDevice(ResultListener listener) {
        post("shutdown", new DeviceReq(), new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 定时关机: data is the alarm as stored.
     */
    public void autoShutdownDevice(ShutdownMessage message, ResultListener listener) {
        DeviceReq req = new DeviceReq();
        req.setAlarm(message);
        post("autoshutdown", req, DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 闹钟列表 of the current master.
     */
    public void getAlarmList(ResultListener listener) {
        post("alarmlist", new DeviceReq(), DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * Switches named by the keys of params, e.g. {"isEarLightOn": 1}.
     */
    public void sendCustomCommand(HashMap<String, Object> params, ResultListener listener) {
        DeviceReq req = new DeviceReq();
        req.setCustom(params);
        post("custom", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 硬件信息: data {list:[{key, val}]}.
     */
    public void getDeviceHardwareInfo(ResultListener listener) {
        post("hardware", new DeviceReq(), DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 配网后的绑定结果 of this user's latest provisioning: data {isBinded, mainctl, bindtel,
     * timestamp}; result -5 while the robot has not reported yet.
     */
    public void getDeviceBindInfo(ResultListener listener) {
        post("bindinfo", new DeviceReq(), DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 升级设备固件 to the newest version.
     */
    public void updateDevice(ResultListener listener) {
        post("update", new DeviceReq(), new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 固件版本: data {version, needUpdate, updateInfo} of the current master.
     */
    public void getDeviceVersionInfo(ResultListener listener) {
        post("version", new DeviceReq(), DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 让设备上传日志
     */
    public void uploadLog(ResultListener listener) {
        post("uploadlog", new DeviceReq(), new DataBuilder.NoDataResultBuilder(), listener);
    }
}
