/*
 * Fetches the device's hardware info through a DeviceManager built from the constructor's context
 * and hands the result to the attached view. On success the reply is checked: a null reply or an
 * empty item list shows a load error; otherwise the items are stored under the given masterId
 * through AccountUtil before the view receives them. A failure passes the error code to the view.
 * Every callback returns early when no view is attached.
 */
package com.lanvara.stpapp.setting.presenter;

import android.content.Context;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.DeviceInfoData;
import com.lanvara.stpapp.bean.InfoItem;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.setting.ui.view.DeviceInfoActivityView;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.List;

public class DeviceInfoActivityPresenterImpl extends BasePresenter<DeviceInfoActivityView> implements DeviceInfoActivityPresenter {

    private static final String logTag = "DeviceInfoActivityPresenterImpl";

    private DeviceManager deviceManager;

    public DeviceInfoActivityPresenterImpl(Context context) {
        super();
        deviceManager = new DeviceManager(context);
    }

    @Override
    public void getDeviceInfo(String masterId) {
        deviceManager.getDeviceHardwareInfo(new CommonResultListener<DeviceInfoData>() {

            @Override
            public void onResultSuccess(DeviceInfoData object) {
                DeviceInfoData deviceInfoData = object;
                handleDeviceInfo(deviceInfoData);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().getDeviceInfoError(errorCode);
            }

            public void handleDeviceInfo(DeviceInfoData deviceInfoData) {
                if (getActivityView() == null) {
                    return;
                }
                if (deviceInfoData == null) {
                    getActivityView().showLoadError();
                    return;
                }
                List<InfoItem> deviceInfoList = deviceInfoData.getList();
                if (deviceInfoList == null || deviceInfoList.size() == 0) {
                    getActivityView().showLoadError();
                    return;
                }

                // Items are stored only while a view is still attached, because the null-view
                // check above returns first, and a null or empty list never overwrites what is
                // stored.
                AccountUtil.setMasterInfo(masterId, deviceInfoList);

                getActivityView().getDeviceInfoSuccess(deviceInfoList);
            }
        });
    }
}
