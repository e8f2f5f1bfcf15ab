/*
 * Receives a loaded device detail, and notice of a switch to another device, each as a
 * BeanDeviceDetail.
 */
package com.lanvara.stpapp.view;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.common.base.BaseView;

public interface IDeviceInfoView extends BaseView {
    void onLoadDeviceInfoSuccessFul(BeanDeviceDetail beanDeviceDetail);
    void onChangeDevice(BeanDeviceDetail deviceDetail);
}
