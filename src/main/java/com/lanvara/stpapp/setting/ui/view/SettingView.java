/*
 * Callbacks for four device operations, each a success and an error method. Every error method
 * receives the failure code.
 */
package com.lanvara.stpapp.setting.ui.view;

import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;

/**
 * Outcomes of the device settings: manager hand-over, unbind, rename and restart.
 */
public interface SettingView extends BaseView {
    void transManagerSuccess();

    /**
     * targetUser is the user the hand-over was meant for, passed back with the code.
     */
    void transManagerError(int errorCode, User targetUser);

    void deleteMasterSuccess();

    void deleteMasterError(int errorCode);

    /**
     * Receives the device detail after the rename.
     */
    void updateMasterNameSuccess(MasterDetail masterDetail);

    void updateMasterNameError(int errorCode);

    void restartMasterSuccess();

    void restartMasterError(int errorCode);
}
