package com.lanvara.stpapp.setting.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

/**
 * Outcome of a device log upload; code and message are set on failure.
 */
public interface UploadLogView extends BaseView {
    void onUploadLog(boolean isSucc, int errCode, String errMsg);
}
