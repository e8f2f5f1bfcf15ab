/*
 * Contract for checking the device version, manually or not, and forcing an update to the newest
 * version.
 */
package com.lanvara.stpapp.setting.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.update.view.UpdateMasterView;

public interface UpdateMasterPresenter extends Presenter<UpdateMasterView> {

    void getVersionInfo(boolean isManual);

    void forceUpdateMaxVersion();

}
