/*
 * Fetches the account's device list from the network, reconciles it with the locally stored
 * current device and reports to the attached view. The SDK callback first checks that a view is
 * still attached. It then either refreshes the stored current device in place or falls back to the
 * first listed device and announces the switch, and finally caches the whole list. An empty device
 * list logs the user out, and a null result is ignored. Request failures pass through the shared
 * error check before reaching the view.
 */
package com.lanvara.stpapp.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.account.AuthManager;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.device.bean.BeanDeviceList;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.AuthUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.view.IMasterInfoView;

import java.util.List;

public class MasterInfoPresenter extends BasePresenter<IMasterInfoView> {
    private static final String TAG = "MasterInfoPresenter";

    private final Context mContext;

    public MasterInfoPresenter(Context context) {
        mContext = context;
    }


    public void getMainCtrlListFromNet() {
        DeviceManager.getDeviceList(mContext, new CommonResultListener<BeanDeviceList>() {
            @Override
            public void onResultSuccess(BeanDeviceList List) {
                // The response can arrive after the view has been detached; returning here keeps
                // the callback from calling into a missing view.
                if (getActivityView() == null)
                    return;
                if (List == null){
                    return;
                }
                Log.i(TAG,"getDeviceList.onResultSuccess");
                List<BeanDeviceDetail> devices = List.getDeviceList();

                if(devices != null && devices.size()!= 0){
                    //检查当前设备是否在设备列表,如果在，替换掉SDK默认的设备。如果不在，用新设备替换
                    BeanDeviceDetail currentDevice = AppSharedPreferencesUtil.getCurrentDevice();
                    // Devices are matched by id only. On a match, the fresh server record replaces
                    // the stored one but keeps the stored Wi-Fi SSID, because that value is copied
                    // over before saving.
                    boolean currentExist = false;
                    for(BeanDeviceDetail beanDeviceDetail : devices){
                        if(TextUtils.equals(beanDeviceDetail.getId(),currentDevice.getId()) ){
                            currentExist =true;
                            //同一台设备，
                            beanDeviceDetail.setWifissid(currentDevice.getWifissid());
                            AppSharedPreferencesUtil.setCurrentDevice(beanDeviceDetail);
                            break;
                        }
                    }
                    Log.i(TAG,"currentExist:"+currentExist);
                    // The stored device is no longer in the account, so the first listed device
                    // becomes current. It is saved and pushed into AuthManager, and a change
                    // broadcast is sent whose flag is true only when its app id differs from the
                    // old device's.
                    if (!currentExist){
                        Log.i(TAG,"current device has unbind,set new one");
                        BeanDeviceDetail device0 = devices.get(0);
                        AppSharedPreferencesUtil.setCurrentDevice(device0);
                        AuthManager.setDeviceInfo(device0.getId(),device0.getAppId());
                        IntentUtil.sendChangeDevice(!TextUtils.equals(device0.getAppId(),currentDevice.getAppId()));
                    }
                    // The list is cached in every non-empty case, after the current device is
                    // settled; ConflictManager matches push client ids against this cached list.
                    AppSharedPreferencesUtil.setDeviceList(devices);
                    getActivityView().getMasterInfoSuccess(2);
                }else {
                    Log.e(TAG,"no device bind,logout");
                    AuthUtil.logout(mContext);
                }
            }

            @Override
            public void onResultFailed(int resultCode, String resultString) {
                if (getActivityView() == null)
                    return;
                // When onCommonError returns true, the failure is not forwarded to the view.
                if (onCommonError(resultCode))
                    return;
                Log.i(TAG,"getDeviceList.onResultFailed");
                getActivityView().getMasterInfoError(resultCode);
            }

        });
    }
}
