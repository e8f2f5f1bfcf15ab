/*
 * Gives the JS SDK layer device operations by forwarding each call to the SDK's own DeviceManager
 * and passing its outcome to a ResultListener. Every query or update method returns false without
 * a request when the listener is missing or the arguments are out of range; otherwise it returns
 * true at once and answers asynchronously. Error codes and messages pass through unchanged. Wi-Fi
 * provisioning goes through the shared BlufiHelper, whose success and failure callbacks are mapped
 * onto the same ResultListener.
 */
package com.lanvara.jssdk.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.bean.Result;
import com.lanvara.bean.bluetooth.BlufiParams;
import com.lanvara.common.ResultListener;
import com.lanvara.jssdk.StpSDK;

/**
 * 回调结果统一通过 Result.ResultSupport2Result() 转为 com.lanvara.bean.Result
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class DeviceManager {

    private static final String TAG = DeviceManager.class.getSimpleName();
    /**
     * Built from the StpSDK context, so StpSDK must be initialised before this class is created.
     */
    private com.lanvara.sdk.device.DeviceManager sdkDeviceManager; // sdk设备管理
    /**
     * Set by startConfigure; stopConfigure fetches the singleton if this is still null.
     */
    private BlufiHelper blufiHelper;

    public DeviceManager(){
        Context context = StpSDK.getInstance().getContext();
        this.sdkDeviceManager = new com.lanvara.sdk.device.DeviceManager(context);
    }

    /**
     * 设备列表
     */
    public boolean getDeviceList(boolean onlyWifi, ResultListener listener){
        // A false return means no request was sent and the listener will not be called.
        if(listener==null){
            return false;
        }
        sdkDeviceManager.getDeviceList(onlyWifi, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Result result = Result.ResultSupport2Result(resultSupport);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
        return true;
    }

    /**
     * 设备详情
     */
    public boolean getDeviceDetail(ResultListener listener){
        if(listener==null){
            return false;
        }
        sdkDeviceManager.getDeviceDetail(new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Result result = Result.ResultSupport2Result(resultSupport);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
        return true;
    }

    /**
     * 删除设备
     */
    public boolean unbindDevice(ResultListener listener) {
        if(listener==null){
            return false;
        }
        sdkDeviceManager.deleteDevice(new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Result result = Result.ResultSupport2Result(resultSupport);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
        return true;
    }

    /**
     * 修改设备名称
     */
    public boolean modifyDeviceName(String deviceName, ResultListener listener){
        // An empty name is rejected before any request.
        if(TextUtils.isEmpty(deviceName) || listener==null){
            return false;
        }
        sdkDeviceManager.updateDeviceName(deviceName, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Result result = Result.ResultSupport2Result(resultSupport);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
        return true;
    }

    /**
     * 修改中控音量
     * @param volume [0,100]
     */
    public boolean changeDeviceVolume(int volume, ResultListener listener){
        // Volume is checked inclusively: 0 and 100 are sent, while -1 or 101 return false.
        if(volume<0 || volume>100 || listener==null){
            return false;
        }
        sdkDeviceManager.changeDeviceVolume(volume, new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Result result = Result.ResultSupport2Result(resultSupport);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
        return true;
    }

    /**
     * 硬件信息
     */
    public boolean getHardwareInfo(ResultListener listener) {
        if(listener==null){
            return false;
        }
        sdkDeviceManager.getDeviceHardwareInfo(new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Result result = Result.ResultSupport2Result(resultSupport);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
        return true;
    }

    /**
     * 蓝牙配置wifi操作后，设备绑定服务端状态信息
     */
    public boolean getDeviceBindInfo(ResultListener listener) {
        if(listener==null){
            return false;
        }
        // BlufiHelper polls this after configuring, using -5 and the result code to decide whether
        // to retry.
        sdkDeviceManager.getDeviceBindInfo(new com.lanvara.basic.net.ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Result result = Result.ResultSupport2Result(resultSupport);
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        });
        return true;
    }

    /**
     * 蓝牙配置wifi，发送wifi信息给设备
     */
    public boolean startConfigure(Context context, BluetoothDevice device, BlufiParams params,
                                  ResultListener listener){
        // A null context is rejected because BlufiHelper would otherwise keep it.
        if(listener==null || context==null){
            return false;
        }
        // Fetching the singleton resets its retry flags; the context is used only if no helper
        // exists yet.
        blufiHelper = BlufiHelper.getInstance(context);
        // Replaces any listener set by an earlier call, so only the latest caller hears the
        // outcome.
        blufiHelper.setBlufiListener(new BlufiHelper.BlufiListener() {
            @Override
            public void onSendWifiSuccessful(String mainCtl) {
                // Result code 0 marks success, and the data is the main-controller id from the
                // bind info.
                Result result = new Result();
                result.setResult(0);
                result.setData(mainCtl);
                listener.onSuccess(result);
            }

            @Override
            public void onSendWifiFailure(int errorCode, String errMsg) {
                listener.onError(errorCode, errMsg);
            }
        });
        // Returns true even when startConfigure drops invalid params without a callback.
        blufiHelper.startConfigure(device, params);
        return true;
    }

    /**
     * 停止配网流程
     */
    public void stopConfigure(){
        // blufiHelper is set only in startConfigure; on a fresh instance the shared helper is
        // fetched with the StpSDK context.
        if(blufiHelper==null){
            blufiHelper = BlufiHelper.getInstance(StpSDK.getInstance().getContext());
        }
        blufiHelper.stopConfigure();
    }
}
