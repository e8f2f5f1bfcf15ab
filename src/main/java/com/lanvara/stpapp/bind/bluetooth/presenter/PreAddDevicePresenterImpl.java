package com.lanvara.stpapp.bind.bluetooth.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.stpapp.bind.bluetooth.ui.view.PreAddDeviceView;
import com.lanvara.stpapp.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the network-config modes a device offers from the code scanned off it, e.g.
 * "https://host/device?netType=bt,ap" gives [bt, ap]. The modes are the PreAddDeviceActivity
 * TYPE_MODE_* names.
 */
public class PreAddDevicePresenterImpl extends BasePresenter<PreAddDeviceView> {

    private static final String logTag = PreAddDevicePresenterImpl.class.getSimpleName();

    public PreAddDevicePresenterImpl(Context context) {
    }

    /**
     * A code without a netType parameter gives an empty list; the view decides what to launch.
     */
    public void getDeviceNetConfigMode(String qrcode) {
        List<String> modes = new ArrayList<>();
        Uri uri = Uri.parse(qrcode);
        String netType = uri.isHierarchical() ? uri.getQueryParameter("netType") : null;
        if (!TextUtils.isEmpty(netType)) {
            modes.addAll(Arrays.asList(netType.split(",")));
        }
        Log.d(logTag, "[getDeviceNetConfigMode] qrcode=" + qrcode + " modes=" + modes);
        if (getActivityView() != null) {
            getActivityView().onGotNetConfigMode(modes);
        }
    }
}
