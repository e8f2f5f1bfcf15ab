/*
 * Declares what the device-search screen's presenter must do: start and stop a scan, return the
 * found EspBleDevice list, and move to the next step.
 */
package com.lanvara.stpapp.bind.bluetooth.presenter;

import com.lanvara.stpapp.bind.bluetooth.adapter.EspBleDevice;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SearchDeviceActivityView;
import com.lanvara.stpapp.common.base.Presenter;

import java.util.List;

public interface SearchDeviceActivityPresenter extends Presenter<SearchDeviceActivityView> {
    void startScan();
    void stopScan();
    List<EspBleDevice> getEspBleDevices();
    void doNextStep ();

}
