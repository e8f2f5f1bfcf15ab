/*
 * Sends Wi-Fi settings to a Bluetooth device, then runs the server queries that follow and reports
 * each outcome to the attached view. startConfigure passes the device and parameters to a
 * BluetoothBinderHelper that is created once for each presenter, and stopConfigure halts that same
 * helper. getDevicesList fetches the account's devices, saves them in shared preferences and makes
 * the device with the given id current. getBabyInfo fetches the baby list and saves a copy of its
 * first entry. Every callback skips the view when none is attached.
 */
package com.lanvara.stpapp.bind.presenter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.account.AuthManager;
import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.sdk.bluetooth.BluetoothBinderHelper;
import com.lanvara.sdk.bluetooth.bean.BeanBlufiParams;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.device.bean.BeanDeviceList;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.baby.BabyList;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.manager.UserManager;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.view.bind.SendWifiInfoActivityView;

import java.util.List;

public class SendWifiInfoActivityPresenter extends BasePresenter<SendWifiInfoActivityView> {

    private final String TAG = SendWifiInfoActivityPresenter.class.getSimpleName();

    private final Context mContext;
    /**
     * Kept for the presenter's whole life, so stopConfigure reaches the configuration that
     * startConfigure began.
     */
    private final BluetoothBinderHelper mBluetoothBindHelper;

    public SendWifiInfoActivityPresenter(Context context) {
        mContext = context;
        mBluetoothBindHelper = new BluetoothBinderHelper(context);
    }

    public void startConfigure(BluetoothDevice bleDevice, BeanBlufiParams params) {
        mBluetoothBindHelper.startConfigure(mContext,bleDevice,params, new ResultListener() {
            @Override
            public void onSuccess(BeanResult beanResult) {
                Log.i(TAG,"[startConfigure-succ] result="+beanResult.getResult());
                // The result data goes to the view unchanged; nothing here parses it.
                String data = beanResult.getData();

                if (getActivityView() != null) {
                    getActivityView().onSendWifiSuccessful(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.i(TAG,"[startConfigure-fail] errCode="+errCode+" errMsg="+errMsg);

                if (getActivityView() != null) {
                    getActivityView().onSendWifiFailure(errCode,errMsg);
                }
            }
        });
    }

    public void stopConfigure() {
        mBluetoothBindHelper.stopConfigure();
    }

    public void getDevicesList(String mainCtl) {
        Log.i(TAG, "[getDevicesList] mainCtl=" + mainCtl);
        DeviceManager.getDeviceList(mContext, new CommonResultListener<BeanDeviceList>() {
            @Override
            public void onResultSuccess(BeanDeviceList result) {
                Log.i(TAG, "getDeviceList:" + result.getDeviceList().size());
                // When the list is empty, only a warning is logged: the stored list, the current
                // device and the view are all left untouched.
                if (!result.getDeviceList().isEmpty()) {
                    List<BeanDeviceDetail> deviceList = result.getDeviceList();
                    AppSharedPreferencesUtil.setDeviceList(deviceList);
                    // With an empty mainCtl the list is still saved, but the current device keeps
                    // its old value.
                    if (!TextUtils.isEmpty(mainCtl)) {
                        for (BeanDeviceDetail deviceDetail : deviceList) {
                            if (TextUtils.equals(mainCtl, deviceDetail.getId())) {
                                // AuthManager is updated before the stored current device, so both
                                // hold the matched device once this block ends.
                                AuthManager.setDeviceInfo(deviceDetail.getId(), deviceDetail.getAppId());
                                // isChange has to be computed before setCurrentDevice overwrites
                                // the stored device. It is true when no device was stored or the
                                // app ids differ. For example, a stored app id A and a matched app
                                // id B give true, while A and A give false.
                                boolean isChange = AppSharedPreferencesUtil.getCurrentDevice() == null
                                        || !TextUtils.equals(deviceDetail.getAppId(),
                                        AppSharedPreferencesUtil.getCurrentDevice().getAppId());
                                AppSharedPreferencesUtil.setCurrentDevice(deviceDetail);
                                IntentUtil.sendChangeDevice(isChange);
                                // Only the first device whose id matches is used.
                                break;
                            }
                        }
                    }

                    if (getActivityView() != null) {
                        getActivityView().onGetDeviceListSuccessful();
                    }
                } else {
                    Log.w(TAG,"[getDeviceList] it shouldn't be here");
                }
            }

            @Override
            public void onResultFailed(int errorCode, String errMsg) {
                Log.i(TAG, "[getDeviceList-fail] errorCode" + errorCode);

                if (getActivityView() != null) {
                    // onCommonError gets the first chance to handle the code, and the view hears
                    // of the failure only when it returns false. List failures are reported
                    // through onSendWifiFailure.
                    if (!onCommonError(errorCode)) {
                        getActivityView().onSendWifiFailure(errorCode, errMsg);
                    }
                }
            }
        });
    }

    public void getBabyInfo() {
        UserManager.getBabyList(mContext, new CommonResultListener<BabyList>() {
            @Override
            public void onResultSuccess(BabyList babyList) {
                Log.i(TAG,"[getBabyInfo-succ] result="+babyList);

                if (getActivityView() != null) {
                    BabyInfoData babyInfoData = getBabyInfoDataList(babyList);
                    // The baby is saved only when it has a non-empty id, but the view receives the
                    // result either way, including null.
                    if (babyInfoData != null && !TextUtils.isEmpty(babyInfoData.getBabyId())) {
                        AppSharedPreferencesUtil.setBabyInfo(babyInfoData);
                    }
                    getActivityView().onGetBabyInfoSuccess(babyInfoData);
                }
            }

            @Override
            public void onResultFailed(int errorCode, String errMsg) {
                Log.e(TAG,"[getBabyInfo-fail] errCode="+errorCode);
                if (getActivityView() != null) {
                    if (!onCommonError(errorCode)) {
                        getActivityView().onGetBabyInfoFail(errorCode);
                    }
                }
            }
        });
    }

    /**
     * Copies five fields of the first baby into a new object, so the saved value is separate from
     * the list entry. Returns null when the inner list is null or empty.
     */
    private BabyInfoData getBabyInfoDataList(BabyList babyList) {
        if(babyList.getBabyList() != null && babyList.getBabyList().size() > 0) {
            BabyInfoData babyInfoData = babyList.getBabyList().get(0);
            BabyInfoData temp = new BabyInfoData();
            temp.setBabyId(babyInfoData.getBabyId());
            temp.setNickname(babyInfoData.getNickname());
            temp.setSex(babyInfoData.getSex());
            temp.setBirthday(babyInfoData.getBirthday());
            temp.setImg(babyInfoData.getImg());
            return temp;
        }
        return null;
    }
}
