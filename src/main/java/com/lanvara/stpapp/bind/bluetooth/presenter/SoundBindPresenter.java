/*
 * Declares a presenter that turns an app key, token, SSID and password into a sound wave that is
 * played for binding.
 */
package com.lanvara.stpapp.bind.bluetooth.presenter;

import com.lanvara.stpapp.bind.bluetooth.ui.view.SoundBindView;
import com.lanvara.stpapp.common.base.Presenter;

public interface SoundBindPresenter extends Presenter<SoundBindView> {
    void sendSoundWave(String appKey, String token, String ssid, String passwd);
}
