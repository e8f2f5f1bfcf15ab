/*
 * Callbacks for the pre-connection step: go on to device search, or prompt to turn on location or
 * Bluetooth.
 */
package com.lanvara.stpapp.view.bind;

import com.lanvara.stpapp.common.base.BaseView;

public interface PreConnectActivityView extends BaseView {
    void gotoFindDeviceActivity();

    void showOpenLocationDialog();

    void showOpenBluetoothDialog();
}
