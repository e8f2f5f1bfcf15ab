/*
 * Callbacks for master info loading; the success flag names what loaded, detail or list.
 */
package com.lanvara.stpapp.home.ui.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface MasterInfoView extends BaseView {
    int FLAG_MASTER_DETAIL = 0x1;
    int FLAG_MASTER_LIST = 0x2;
    void getMasterInfoSuccess(int flag);

    void getMasterInfoError(int errCode);
}
