/*
 * View callbacks for updating a master: prompting with a version, toggling an update mask, and
 * reporting force-update or master-info results with error codes.
 */
package com.lanvara.stpapp.update.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface UpdateMasterView extends BaseView {
    void showMasterUpdateDialog(String version);

    void updateMasterUpdateMask(boolean isShow);

    void onForceUpdateMasterFailed(int error);

    void onForceUpdateMasterSuccess();

    public void getMasterInfoFail(int error);

    void setMasterIsUpdatingUi();
}
