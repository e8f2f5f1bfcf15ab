/*
 * Drives the settings screen's two server actions: unbinding the current device and renaming it.
 * Each action shows loading on the attached view, then calls DeviceManager with a
 * CommonResultListener. On success it updates the locally stored device list or current device and
 * tells the view. On failure, onCommonError is asked first, and only when it returns false does
 * the presenter hide loading and pass the code to the view. mContext serves the SDK calls, and in
 * unBind it is also cast to BaseActivity to finish the screen, so it must be an activity there.
 */
package com.lanvara.stpapp.setting.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.account.AuthManager;
import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.bind.PreConnectActivity;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.view.setting.SettingView;

import java.util.Iterator;
import java.util.List;

public class SettingPresenter extends BasePresenter<SettingView> {

    private static final String TAG = "SettingPresenter";

    private Context mContext;

    public SettingPresenter(Context context) {
        mContext = context;
    }

    public void unBind(BeanDeviceDetail masterDetail) {
        Log.i(TAG, "[deleteMaster] masterDetail=" + masterDetail);
        // Unlike the callbacks, this line does not check the view for null, so a view must be
        // attached when unBind is called.
        getActivityView().showLoading("");
        // The request takes only the context; masterDetail is used afterwards, only to find the
        // local entry by id.
        DeviceManager.deleteDevice(mContext, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                Log.i(TAG, "deleteDevice onResultSuccess");
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                }

                // The stored list is read when the reply arrives, not when unBind was called.
                List<BeanDeviceDetail> deviceList = AppSharedPreferencesUtil.getDeviceList();
                // Removing through the iterator allows deletion mid-loop; every entry whose id
                // matches is dropped, and TextUtils.equals counts two null ids as equal.
                Iterator<BeanDeviceDetail> iterator = deviceList.iterator();
                Log.i(TAG, "before delete unbind size:" + deviceList.size());
                //删除当前解绑的设备
                while (iterator.hasNext()) {
                    BeanDeviceDetail next = iterator.next();
                    if (TextUtils.equals(masterDetail.getId(), next.getId())) {
                        iterator.remove();
                    }
                }
                Log.i(TAG, "after delete unbind size:" + deviceList.size());
                //更新本地设备列表
                AppSharedPreferencesUtil.setDeviceList(deviceList);

                // If devices remain, the first becomes current and the screen finishes; for
                // example, [A, B] minus A leaves [B], B is stored as current, and sendChangeDevice
                // gets true because B's id differs from A's.
                if (deviceList.size() > 0) {
                    Log.i(TAG, "left " + deviceList.size() + " devices,set new current device");
                    //设备列表中还剩其它设备，选择第一个作为当前设备
                    BeanDeviceDetail beanDeviceDetail = deviceList.get(0);
                    //设置当前设备
                    AppSharedPreferencesUtil.setCurrentDevice(beanDeviceDetail);
                    //更新内存设备信息
                    AuthManager.setDeviceInfo(beanDeviceDetail.getId(), beanDeviceDetail.getAppId());
                    //发送设备变更广播
                    IntentUtil.sendChangeDevice(!TextUtils.equals(masterDetail.getId(), beanDeviceDetail.getId()));
                    ((BaseActivity) mContext).finish();
                } else {
                    // With no devices left, the current device is cleared before
                    // PreConnectActivity opens with clear-top, and the change broadcast always
                    // gets true.
                    Log.i(TAG, "start PreConnectActivity");
                    //设备列表中已无设备，设置当前设备为null
                    AppSharedPreferencesUtil.setCurrentDevice(null);
                    PreConnectActivity.launchClearTop(mContext);
                    IntentUtil.sendChangeDevice(true);
                }
            }

            @Override
            public void onResultFailed(int code, String message) {
                if (getActivityView() != null) {
                    // When onCommonError returns true, loading is not hidden here and the view
                    // gets no error call.
                    if (!onCommonError(code)) {
                        getActivityView().hideLoading();
                        getActivityView().deleteMasterError(code);
                    }
                }
            }
        });
    }

    public void updateMasterName(final BeanDeviceDetail masterDetail, final String inputText) {
        // A null device or an empty name returns silently: no loading is shown and no request is
        // sent.
        if (masterDetail == null || TextUtils.isEmpty(inputText)) return;
        getActivityView().showLoading("");
        DeviceManager.updateDeviceName(mContext, inputText, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                Log.i(TAG, "updateDeviceName onResultSuccess:" + result);
                // If the view has detached, this returns before the name is saved, so neither
                // masterDetail nor the stored current device changes.
                if (getActivityView() == null) return;
                getActivityView().hideLoading();
                // masterDetail is changed in place, so the caller's object also carries the new
                // name.
                masterDetail.setName(inputText);                                  //保存更新后的设备名称
                AppSharedPreferencesUtil.setCurrentDevice(masterDetail);          //设置新的当前设备缓存
                getActivityView().updateMasterNameSuccess(masterDetail);
            }

            @Override
            public void onResultFailed(int code, String message) {
                Log.i(TAG, "updateDeviceName onResultFailed:" + code);
                if (getActivityView() != null) {
                    if (!onCommonError(code)) {
                        getActivityView().hideLoading();
                        getActivityView().updateMasterNameError(code);
                    }
                }
            }
        });
    }
}
