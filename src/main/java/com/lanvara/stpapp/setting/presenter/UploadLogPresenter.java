package com.lanvara.stpapp.setting.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.setting.ui.view.UploadLogView;

/**
 * Asks the current device to upload its log.
 */
public interface UploadLogPresenter extends Presenter<UploadLogView> {

    void uploadLog();

}
