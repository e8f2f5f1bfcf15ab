/*
 * Fetches the device's hardware attribute list through DeviceManager and hands it to the attached
 * view. A non-empty result is cached in shared preferences before the view is told. The result
 * arrives on a listener callback, so each branch checks that a view is still attached before
 * touching it. Failures go through the base presenter's common error handling before they reach
 * the view.
 */
package com.lanvara.stpapp.setting.presenter;

import android.content.Context;

import com.lanvara.sdk.base.net.CommonResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.device.bean.BeanDeviceHardwareAttr;
import com.lanvara.sdk.device.bean.BeanDeviceHardwareList;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.view.setting.DeviceInfoActivityView;

import java.util.List;

public class DeviceInfoActivityPresenter extends BasePresenter<DeviceInfoActivityView> {

    private static final String TAG = "DeviceInfoActivityPresenter";
    private final Context mContext;

    public DeviceInfoActivityPresenter(Context context) {
        mContext = context;
    }

    public void getDeviceInfo(String typeId) {
        DeviceManager.getDeviceHardwareInfo(this.mContext, new CommonResultListener<BeanDeviceHardwareList>() {
            @Override
            public void onResultSuccess(BeanDeviceHardwareList result) {
                // The view may have detached while the request was running; returning here drops
                // the result without caching it.
                if (getActivityView() == null) return;
                if (result == null) {
                    getActivityView().showLoadError();
                    return;
                }
                List<BeanDeviceHardwareAttr> list = result.getList();
                // An empty list is treated like a null result. The view gets showLoadError and
                // nothing is cached, so earlier stored hardware info is left as it was.
                if (list == null || list.size() == 0) {
                    getActivityView().showLoadError();
                    return;
                }
                // The cache is written before the view is notified, so anything the view reads
                // from preferences on success sees the new data.
                AppSharedPreferencesUtil.setHardWareInfo(result);
                getActivityView().getDeviceInfoSuccess(list);
            }

            @Override
            public void onResultFailed(int code, String message) {
                // getDeviceInfoError is called only when onCommonError returns false, meaning the
                // base presenter did not handle that code itself.
                if (getActivityView() != null)
                    if (!onCommonError(code))
                        getActivityView().getDeviceInfoError(code);
            }
        });
    }
}
