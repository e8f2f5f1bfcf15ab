package com.lanvara.stpapp.setting.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;
import com.lanvara.stpapp.setting.ui.view.SettingView;

/**
 * Device settings: hand the manager role over, unbind, rename and restart a device.
 */
public interface SettingPresenter extends Presenter<SettingView> {

    void transManager(User targetUser, MasterDetail masterDetail);

    void deleteMaster(MasterDetail masterDetail, boolean isClearData);

    void updateMasterName(MasterDetail masterDetail, String newName);

    void restartMaster(MasterDetail item);

}
