/*
 * Callbacks that report to the screen how device and account requests turned out: volume,
 * shutdown, restart, light and lock changes, delayed or cancelled shutdown, and loading device
 * detail, baby profiles, alarms and device albums. Success callbacks carry any loaded data, and
 * failure callbacks carry an int status code. Some outcomes have only a success callback, such as
 * the device detail, baby list, album and delayed shutdown ones.
 */
package com.lanvara.stpapp.baby.ui.view;

import com.lanvara.stpapp.bean.AlarmEntity;
import com.lanvara.stpapp.bean.AlarmListData;
import com.lanvara.stpapp.bean.CustomAlbumEntity;
import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.MasterDetail;

import java.util.List;

public interface BabyActivityView extends BaseView {
    void onChangeVolumeSuccessFul();

    void onChangeVolumeFailure(int statusCode);

    void onShutdownSuccessFul();

    void onShutdownFailure(int statusCode);

    void onRestartSuccessful();

    void onRestartFailure(int statusCode);

    void onTurnOnLightSuccessFul();

    void onTurnOnLightFailure(int statusCode);

    void onTurnOffLightSuccessFul();

    void onTurnOffLightFailure(int statusCode);

    void onLoadDeviceInfoSuccessFul(MasterDetail masterDetail);

    void onLoadBabyInfoSuccessFul(List<BabyInfoData> list);

    /**
     * Takes no argument, unlike onChangeMaster below, which hands over a MasterDetail.
     */
    void onAddMaster();

    void onChangeMaster(MasterDetail masterDetail);

    void onTurnOffLockSuccess();

    void onTurnOnLockSuccess();

    void onTurnOnLockFail(int statusCode);

    void onTurnOffLockFail(int statusCode);

    void onLoadAlarmListSuccess(AlarmListData alarmListData);

    void onLoadAlarmListFail(int code);

    void onDelayShutDownSuccess(AlarmEntity alarmEntity);

    void onCancelShutDownSuccess(AlarmEntity entity);

    void onCancelShutDownFailed(int statusCode);

    void onLoadDeviceAlbumSuccessFul(List<CustomAlbumEntity> albumList);
}
