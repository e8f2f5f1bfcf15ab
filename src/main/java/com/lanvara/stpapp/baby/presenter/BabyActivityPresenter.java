/*
 * Presenter contract for the baby screen, with loads for baby info, device albums, device detail
 * and alarms.
 */
package com.lanvara.stpapp.baby.presenter;

import com.lanvara.stpapp.baby.ui.view.BabyActivityView;
import com.lanvara.stpapp.common.base.Presenter;

public interface BabyActivityPresenter extends Presenter<BabyActivityView> {

    void loadBabyInfo();

    void loadDeviceAlbum();

    void loadDeviceDetail();

    void loadAlarmList();

}
