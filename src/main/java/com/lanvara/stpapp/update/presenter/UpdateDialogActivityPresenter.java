/*
 * A presenter bound to UpgradeDialogActivityView with a single action, toUpdateMaster.
 */
package com.lanvara.stpapp.update.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.update.view.UpgradeDialogActivityView;

public interface UpdateDialogActivityPresenter extends Presenter<UpgradeDialogActivityView> {
    void toUpdateMaster();
}
