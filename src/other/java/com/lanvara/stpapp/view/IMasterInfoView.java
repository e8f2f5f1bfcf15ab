/*
 * Success reports which request finished through FLAG_MASTER_DETAIL (1) or FLAG_MASTER_LIST (2);
 * errors pass a numeric code.
 */
package com.lanvara.stpapp.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface IMasterInfoView extends BaseView {

    int FLAG_MASTER_DETAIL = 1;
    int FLAG_MASTER_LIST   = 2;

    void getMasterInfoSuccess(int flag);

    void getMasterInfoError(int errorCode);
}
