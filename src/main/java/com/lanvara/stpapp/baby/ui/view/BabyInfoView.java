/*
 * Callbacks for fetching a single baby profile, either the profile or a status code.
 */
package com.lanvara.stpapp.baby.ui.view;

import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.BabyInfoData;

public interface BabyInfoView extends BaseView {
    void onGetBabyInfoSuccess(BabyInfoData data);

    void onGetBabyInfoFail(int statusCode);
}
