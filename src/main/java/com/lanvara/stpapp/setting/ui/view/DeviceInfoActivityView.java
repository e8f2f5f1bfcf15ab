package com.lanvara.stpapp.setting.ui.view;

import com.lanvara.stpapp.bean.InfoItem;
import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

/**
 * Device hardware info: the rows on success, an empty reply, or a failure code.
 */
public interface DeviceInfoActivityView extends BaseView {
    void showLoadError();

    void getDeviceInfoSuccess(List<InfoItem> deviceInfolist);

    void getDeviceInfoError(int errCode);
}
