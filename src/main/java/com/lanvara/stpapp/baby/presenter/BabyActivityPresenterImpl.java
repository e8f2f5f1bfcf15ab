/*
 * Sends account, resource and device requests through three SDK managers and reports each result
 * to the attached BabyActivityView. Every callback checks getActivityView() for null first, so
 * results that arrive after the view is gone are dropped. Light and child-lock commands send a
 * one-entry map with 1 for on and 0 for off. Shutdown chooses between an immediate and a timed
 * request based on the minutes given. A successful device detail load is cached in AccountUtil and
 * marked in preferences before the view is told.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.response.BabyList;
import com.lanvara.stpapp.baby.ui.view.BabyActivityView;
import com.lanvara.stpapp.bean.AlarmEntity;
import com.lanvara.stpapp.bean.AlarmListData;
import com.lanvara.stpapp.bean.CustomAlbumData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BabyActivityPresenterImpl extends BasePresenter<BabyActivityView> implements BabyActivityPresenter {

    /**
     * Used to build the managers and to resolve the error strings passed to the view.
     */
    private Context context;
    private DeviceManager deviceManager;
    private ResourceManager resourceManager;
    private final AccountManager accountManager;
    /**
     * Keys for the custom command map. They take the value 1 to switch on and 0 to switch off.
     */
    public static final String CMD_CONTROL_LOCK = "isChildLockOn";
    public static final String CMD_CONTROL_LIGHT = "isEarLightOn";

    /**
     * The last alarm list delivered to an attached view. It stays null until the first successful
     * load.
     */
    private AlarmListData alarmListData;

    /**
     * One manager of each kind is created per presenter, and all requests from this instance share
     * them.
     */
    public BabyActivityPresenterImpl(Context context) {
        this.context = context;
        this.deviceManager = new DeviceManager(context);
        this.resourceManager = new ResourceManager(context);
        accountManager = new AccountManager(context);
    }

    @Override
    public void loadBabyInfo() {
        accountManager.getBabyList(new CommonResultListener<BabyList>() {
            @Override
            public void onResultSuccess(BabyList result) {
                handleBabyInfoList(result);
            }

            @Override
            public void onResultFailed(int code) {
                // The failure code is ignored, and the view gets one fixed localized message.
                if(getActivityView() != null) {
                    getActivityView().showError(context.getString(R.string.get_baby_detail_error));
                }
            }

            private void handleBabyInfoList(BabyList result) {
                if(getActivityView() != null) {
                    getActivityView().onLoadBabyInfoSuccessFul(toBabyInfoDataList(result));
                }
            }
        });
    }

    /**
     * Maps each SDK baby item to a BabyInfoData, copying id, nickname, sex, birthday and image,
     * and keeps the order. A null result or null list gives an empty list, so the view never
     * receives null.
     */
    private List<BabyInfoData> toBabyInfoDataList(BabyList result) {
        List<BabyInfoData> babyInfos = new ArrayList<>();
        if(result != null && result.getBabyList() != null) {
            for(BabyList.BabyItem item : result.getBabyList()) {
                BabyInfoData babyInfoData = new BabyInfoData();
                babyInfoData.setBabyId(item.getBabyId());
                babyInfoData.setNickname(item.getNickname());
                babyInfoData.setSex(item.getSex());
                babyInfoData.setBirthday(item.getBirthday());
                babyInfoData.setImg(item.getImg());
                babyInfos.add(babyInfoData);
            }
        }
        return babyInfos;
    }

    @Override
    public void loadDeviceAlbum() {
        resourceManager.getCustomAlbumList(new CommonResultListener<CustomAlbumData>() {
            @Override
            public void onResultSuccess(CustomAlbumData result) {
                handleAlbumList(result);
            }

            @Override
            public void onResultFailed(int code) {
                // Failure is only logged, and the view is not notified.
                if(getActivityView() == null)
                    return;
                Log.d("BabyActivityPresenter",context.getString(R.string.get_device_play_List_failure));
            }

            private void handleAlbumList(CustomAlbumData result) {
                if(getActivityView() == null)
                    return;
                // A null or empty category list skips the view callback, so whatever albums the
                // view already shows are left unchanged.
                if(result != null && result.getCategories() != null && !result.getCategories().isEmpty()) {
                    getActivityView().onLoadDeviceAlbumSuccessFul(result.getCategories());
                }
            }
        });
    }

    @Override
    public void loadDeviceDetail() {
        deviceManager.getDeviceDetail(new CommonResultListener<MasterDetail>() {

            @Override
            public void onResultSuccess(MasterDetail result) {
                handleMasterDetail(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() == null)
                    return;
                getActivityView().showError(context.getString(R.string.get_device_detail_error));
            }

            private void handleMasterDetail(MasterDetail result) {
                if(getActivityView() == null)
                    return;
                // A null detail is ignored. On success the detail is cached and the loaded flag
                // set before notifying the view, so anything the view reads from AccountUtil in
                // its callback is already current.
                if(result == null) {
                    return;
                }
                AccountUtil.setMasterDetail(result);
                SharedPreferencesUtil.setMasterDetailLoaded();
                getActivityView().onLoadDeviceInfoSuccessFul(result);
            }
        });
    }

    @Override
    public void loadAlarmList() {
        deviceManager.getAlarmList(new CommonResultListener<AlarmListData>() {
            @Override
            public void onResultSuccess(AlarmListData result) {
                handleAlarmList(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() == null)
                    return;
                getActivityView().onLoadAlarmListFail(code);
            }

            private void handleAlarmList(AlarmListData result) {
                if(getActivityView() == null)
                    return;
                // The result is stored only while a view is attached. A null result is stored and
                // forwarded as is.
                alarmListData = result;
                getActivityView().onLoadAlarmListSuccess(result);
            }
        });
    }

    public void onChangeVolume(int value) {
        // The volume value is passed to the device unchanged. The success string is not inspected.
        deviceManager.changeDeviceVolume(value, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                handleVolumeResult(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() != null) {
                    getActivityView().onChangeVolumeFailure(code);
                }
            }

            private void handleVolumeResult(String result) {
                if(getActivityView() != null) {
                    getActivityView().onChangeVolumeSuccessFul();
                }
            }
        });
    }

    public void onTurnOnLight() {
        HashMap<String, Object> param = new HashMap<>();
        // 1 switches the ear light on.
        param.put(CMD_CONTROL_LIGHT, 1);
        deviceManager.sendCustomCommand(param, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                handleLightOnResult(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOnLightFailure(code);
                }
            }

            private void handleLightOnResult(String result) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOnLightSuccessFul();
                }
            }
        });
    }

    public void onTurnOffLight() {
        HashMap<String, Object> param = new HashMap<>();
        // 0 switches the ear light off.
        param.put(CMD_CONTROL_LIGHT, 0);
        deviceManager.sendCustomCommand(param, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                handleLightOffResult(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOffLightFailure(code);
                }
            }

            private void handleLightOffResult(String result) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOffLightSuccessFul();
                }
            }
        });
    }

    /**
     * A value of 0 requests an immediate shutdown. Any other value, negative included, sends a
     * timed shutdown entry. For example, min 30 sends status 1 with timer 30. Both paths report
     * failure through onShutdownFailure, and only the timed path returns an AlarmEntity.
     */
    public void onShutdown(int min) {
        if(min == 0) {
            deviceManager.shutdownDevice(new CommonResultListener<String>() {
                @Override
                public void onResultSuccess(String result) {
                    handleShutdownResult(result);
                }

                @Override
                public void onResultFailed(int code) {
                    if(getActivityView() != null) {
                        getActivityView().onShutdownFailure(code);
                    }
                }

                private void handleShutdownResult(String result) {
                    if(getActivityView() != null) {
                        getActivityView().onShutdownSuccessFul();
                    }
                }
            });
        } else {
            DeviceManager.ShutdownMessage message = new DeviceManager.ShutdownMessage();
            message.extra = "";
            // Name, repeat and extra match the values onCancelShutdown sends. Only status and
            // timer differ between the two requests.
            message.name = "关机";
            message.repeat = "-1";
            message.status = 1;
            message.timer = min;
            deviceManager.autoShutdownDevice(message, new CommonResultListener<AlarmEntity>() {
                @Override
                public void onResultSuccess(AlarmEntity result) {
                    handleDelayShutdownResult(result);
                }

                @Override
                public void onResultFailed(int code) {
                    if(getActivityView() != null) {
                        getActivityView().onShutdownFailure(code);
                    }
                }

                private void handleDelayShutdownResult(AlarmEntity result) {
                    if(getActivityView() != null) {
                        getActivityView().onDelayShutDownSuccess(result);
                    }
                }
            });
        }
    }

    /**
     * Restart needs no parameters. The success string is ignored and only success or the failure
     * code reaches the view.
     */
    public void onRestart() {
        deviceManager.restartDevice(new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                handleRestartResult(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() != null) {
                    getActivityView().onRestartFailure(code);
                }
            }

            private void handleRestartResult(String result) {
                if(getActivityView() != null) {
                    getActivityView().onRestartSuccessful();
                }
            }
        });
    }

    public void onCancelShutdown() {
        DeviceManager.ShutdownMessage message = new DeviceManager.ShutdownMessage();
        message.extra = "";
        message.name = "关机";
        message.repeat = "-1";
        // Status 0 and timer 0, against status 1 and the minutes used by a timed shutdown.
        message.status = 0;
        message.timer = 0;
        deviceManager.autoShutdownDevice(message, new CommonResultListener<AlarmEntity>() {
            @Override
            public void onResultSuccess(AlarmEntity result) {
                handleCancelShutdownResult(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() != null) {
                    getActivityView().onCancelShutDownFailed(code);
                }
            }

            private void handleCancelShutdownResult(AlarmEntity result) {
                if(getActivityView() != null) {
                    getActivityView().onCancelShutDownSuccess(result);
                }
            }
        });
    }

    public void onTurnOnChildLock() {
        HashMap<String, Object> param = new HashMap<>();
        // 1 turns the child lock on. The log below is written as soon as the request is sent, not
        // when its result arrives.
        param.put(CMD_CONTROL_LOCK, 1);
        deviceManager.sendCustomCommand(param, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                handleChildLockOnResult(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOnLockFail(code);
                }
            }

            private void handleChildLockOnResult(String result) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOnLockSuccess();
                }
            }
        });

        Log.d("BabyActivityPresenter","onTurnOnChildLock");
    }

    public void onTurnOffChildLock() {
        HashMap<String, Object> param = new HashMap<>();
        // 0 turns the child lock off. The result is reported through onTurnOffLockSuccess or
        // onTurnOffLockFail.
        param.put(CMD_CONTROL_LOCK, 0);
        deviceManager.sendCustomCommand(param, new CommonResultListener<String>() {
            @Override
            public void onResultSuccess(String result) {
                handleChildLockOffResult(result);
            }

            @Override
            public void onResultFailed(int code) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOffLockFail(code);
                }
            }

            private void handleChildLockOffResult(String result) {
                if(getActivityView() != null) {
                    getActivityView().onTurnOffLockSuccess();
                }
            }
        });

        Log.d("BabyActivityPresenter","onTurnOffChildLock");
    }
}
