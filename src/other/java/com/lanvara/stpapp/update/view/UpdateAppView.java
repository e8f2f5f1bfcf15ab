/*
 * View callbacks for an app update check: a list of update results on success, or an error code.
 */
package com.lanvara.stpapp.update.view;

import com.lanvara.stpapp.bean.CheckUpdateRspData;
import com.lanvara.stpapp.common.base.BaseView;

import java.util.List;

public interface UpdateAppView extends BaseView {

    void onCheckAppSuccess(List<CheckUpdateRspData> result);

    void onCheckAppError(int error);
}
