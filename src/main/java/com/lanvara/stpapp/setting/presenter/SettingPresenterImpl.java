/*
 * Runs device settings actions: handing the manager role to another user, removing the current
 * device, renaming it and restarting it. Each goes through AccountManager or DeviceManager and
 * reports to the attached SettingView. Each action shows a loading indicator first; its callbacks
 * update local state through AccountUtil and hide the indicator. Handing over the manager role
 * chains into deleteMaster without clearing data, so the current user leaves the device once the
 * role has moved. Deleting clears the current master id before the request and restores it only if
 * the request fails. Callers must have a view attached, because the opening showLoading calls do
 * not check for null.
 */
package com.lanvara.stpapp.setting.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;
import com.lanvara.stpapp.push.NotifyUtil;
import com.lanvara.stpapp.setting.ui.view.SettingView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.utils.SerialUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;
import com.lanvara.stpapp.utils.reservoir.Reservoir;

import java.io.IOException;

public class SettingPresenterImpl extends BasePresenter<SettingView> implements SettingPresenter {

    private static final String logTag = "SettingPresenterImpl";

    private DeviceManager deviceManager;
    private AccountManager accountManager;

    public SettingPresenterImpl(Context context) {
        super();
        deviceManager = new DeviceManager(context);
        accountManager = new AccountManager(context);
    }


    @Override
    public void transManager(User targetUser, MasterDetail masterDetail) {
        getActivityView().showLoading("");
        // Only the target's user id goes to the server; the masterDetail argument is changed
        // locally only after the server accepts the change.
        accountManager.changeManager(targetUser.getUserId(), new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                String reply = (String) object;
                handleManagerChanged(reply);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().transManagerError(errorCode, targetUser);
            }

            public void handleManagerChanged(String reply) {
                // In this pass the signed-in user loses the manager flag, the target gains it, and
                // any other user is left as is. Example: users A (self, manager), B (target), C
                // gives A false, B true, C unchanged.
                for (User disableUser : masterDetail.getUsers()) {
                    if (AccountUtil.getUserId().equals(disableUser.getUserId())) {//剥夺自己
                        disableUser.setManager(false);
                    } else if (targetUser.getUserId().equals(disableUser.getUserId())) {//赋予其他人
                        disableUser.setManager(true);
                    }
                }
                // The updated detail is saved before the view check, so local roles match the
                // server even when the screen is gone.
                AccountUtil.setMasterDetail(masterDetail);
                if (getActivityView() == null) {
                    return;
                }
                // With the role handed over, the user then leaves the device, and isClearData
                // false keeps that device's Reservoir data. deleteMaster shows its own loading
                // indicator and hides it in its callbacks. transManagerSuccess runs right after
                // that request starts, not after it finishes.
                deleteMaster(masterDetail, false);
                getActivityView().transManagerSuccess();
            }
        });
    }

    /**
     * Removes the current device on the server, then clears its local caches and its account
     * entry. When isClearData is true, it also drops the Reservoir entry keyed by
     * SerialUtil.RESERVOIR_KEY_FD plus the device id.
     */
    @Override
    public void deleteMaster(final MasterDetail masterDetail, final boolean isClearData) {
        Log.d(logTag, "[deleteMaster] masterDetail=" + ((masterDetail == null) ? "null" : masterDetail.toString()) + " isClearData=" + isClearData);
        getActivityView().showLoading("");

        // The device is released only when the current user is its manager and at most one user is
        // bound to it. Example: a manager with 1 user gives true; a manager with 2 users, or any
        // non-manager, gives false.
        final boolean isReleaseDevice = AccountUtil.isManager() && (AccountUtil.getUserNum() <= 1);

        // The id is captured before the current master is cleared, so both callbacks can still
        // build this device's cache keys, and the failure path can restore it.
        final String deletingMasterId = AccountUtil.getCurrentMasterId();
        AccountUtil.setCurrentMasterId(null);

        deviceManager.deleteDevice(isReleaseDevice, new CommonResultListener() {

            @Override
            public void onResultSuccess(Object object) {
                String reply = (String) object;
                handleDeleteSuccess(reply);
            }

            @Override
            public void onResultFailed(int errorCode) {
                AccountUtil.setCurrentMasterId(deletingMasterId);
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().deleteMasterError(errorCode);
            }

            public void handleDeleteSuccess(String reply) {
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                }
                // Any exception from the Reservoir check or delete is swallowed, so the cleanup
                // below still runs.
                if (isClearData) {
                    try {
                        if (Reservoir.contains(SerialUtil.RESERVOIR_KEY_FD + deletingMasterId)) {
                            Reservoir.deleteAsync(SerialUtil.RESERVOIR_KEY_FD + deletingMasterId, null);
                        }
                    } catch (Exception e) {
                    }
                }

                //首页缓存数据
                SharedPreferencesUtil.setStringValue("homepage_sp_" + masterDetail.getId(), null);

                // These two entries are keyed by masterDetail's id, while both Reservoir keys use
                // deletingMasterId, the id that was current when the delete started.
                AccountUtil.setCurrentBabyInfoData(masterDetail.getId(),null);

                AccountUtil.deleteMaster(masterDetail);

                // The broadcast follows AccountUtil.deleteMaster, so receivers see the account
                // without this device.
                IntentUtil.sendReceiverChangeCurrentMaster();

                NotifyUtil.clearAllNotify();

                //清空首页数据库
                try {
                    // An IOException from this delete is ignored, so the view is still told about
                    // a successful delete.
                    Reservoir.delete("homepage_" + deletingMasterId);
                } catch (IOException e) {
                }

                // All local cleanup above runs whether or not a view is attached; only this notice
                // depends on it.
                if (getActivityView() != null) {
                    getActivityView().deleteMasterSuccess();
                }
            }
        });
    }

    @Override
    public void updateMasterName(MasterDetail masterDetail, final String newName) {
        // A null detail or an empty name returns silently, with no loading indicator and no view
        // call.
        if(masterDetail == null || TextUtils.isEmpty(newName)) {
            return;
        }
        getActivityView().showLoading("");
        deviceManager.updateDeviceName(newName, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                String reply = (String) object;
                handleRenameSuccess(reply);
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(logTag, "updateDeviceName onResultFailed:" + errorCode);
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().updateMasterNameError(errorCode);
            }

            public void handleRenameSuccess(String reply) {
                Log.d(logTag, "updateDeviceName onResultSuccess:" + reply);
                // The local name changes only after the server accepts it. The detail is then
                // saved and a broadcast sent, even if this view has gone.
                masterDetail.setName(newName);
                AccountUtil.setMasterDetail(masterDetail);
                IntentUtil.sendReceiverChangeMasterName();
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().updateMasterNameSuccess(masterDetail);
            }
        });
    }

    @Override
    public void restartMaster(MasterDetail item) {
        // The item is only checked for null; nothing from it is passed to restartDevice.
        if(item == null) {
            return;
        }
        getActivityView().showLoading("");

        deviceManager.restartDevice(new CommonResultListener() {

            @Override
            public void onResultSuccess(Object object) {
                String reply = (String) object;
                handleRestartSuccess(reply);
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d(logTag, "restartDevice onResultFailed:" + errorCode);
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().restartMasterError(errorCode);
            }

            public void handleRestartSuccess(String reply) {
                Log.d(logTag, "restartDevice onResultSuccess:" + reply);
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().restartMasterSuccess();
            }
        });
    }
}
