/*
 * Declares a presenter for the Wi-Fi sending screen that starts configuring a given
 * BluetoothDevice with BlufiParams, and can stop that configuration again.
 */
package com.lanvara.stpapp.bind.bluetooth.presenter;

import android.bluetooth.BluetoothDevice;

import com.lanvara.bean.bluetooth.BlufiParams;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SendWifiInfoActivityView;
import com.lanvara.stpapp.common.base.Presenter;

public interface SendWifiInfoActivityPresenter extends Presenter<SendWifiInfoActivityView> {
    void startConfigure(BluetoothDevice device , BlufiParams params);
    void stopConfigure ();
}
