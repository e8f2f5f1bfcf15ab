/*
 * Shows one upgrade prompt for an app update, for master updates, or for both, built from an
 * update result passed in the launching intent. onCreate reads the intent, copies the first app
 * update's fields and the two master lists into fields, then shows either a forced-update dialog,
 * the general update dialog, or finishes with no dialog when there is nothing to offer. Button
 * handlers start the APK download service, ask the presenter to update master, or both, and then
 * finish the activity. The presenter is set in attachPresenter and cleared in detachPresenter, and
 * updateMaster relies on it being set.
 */
package com.lanvara.stpapp.update.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lanvara.sdk.update.bean.AppUpdateResult;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.update.presenter.UpdateDialogActivityPresenter;
import com.lanvara.stpapp.update.presenter.UpdateDialogActivityPresenterImpl;
import com.lanvara.stpapp.update.service.UpdateDownloadService;
import com.lanvara.stpapp.update.view.UpgradeDialogActivityView;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 更新弹窗Activity
 * 1、App与master一起更新，合笔弹窗
 * 2、单App升级，App单独弹窗
 * 3、无App升级，master独立弹窗
 *
 */

public class UpgradeDialogActivity extends PlusBaseActivity implements UpgradeDialogActivityView {

    private static final String TAG = UpgradeDialogActivity.class.getSimpleName();

    @Bind(R.id.root_container)
    RelativeLayout mRootContainer;

    /**
     * Must be attached while a dialog button can be tapped, since updateMaster calls it.
     */
    private UpdateDialogActivityPresenter presenter;


    /**
     * Taken from the first app update; it stays false when there is no app update, so it also
     * implies an app update exists.
     */
    private boolean forceUpdate;
    private boolean hasAppUpdate;
    /**
     * When true, only a forced app update gets a dialog; every other case finishes at once.
     */
    private boolean onlyForceUpdate;

    private AppUpdateResult updateResult;

    /**
     * The first URL and the MD5 of the first app update, handed together to the download service;
     * both stay null without an app update.
     */
    private String downloadUrl;
    private String fileMd5;
    private String verName;
    /**
     * Release notes used as the dialog message when non-empty; otherwise a stock string is shown
     * instead.
     */
    private String features;


    /**
     * A null list and an empty list are treated alike in every check below.
     */
    private List<String> masterForceList;
    private List<String> masterUnforceList;

    ////////////////////////////////////////////////////////////////////////////
    // launch the activity
    ////////////////////////////////////////////////////////////////////////////

    /**
     * launch the activity
     *
     * @param context
     */
    public static void launch(Context context,

                              AppUpdateResult updateResult,
                              boolean isOnlyForceUpdate) {
        // Any exception while building or starting the intent is printed and swallowed, so a
        // failed launch shows nothing and the caller is not told.
        try {
            Intent intent = new Intent(context, UpgradeDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_CHECK_APP_UPDATE_DATA", updateResult);
            // These keys are looked up by exact string in readIntentData, so the two must stay
            // identical, spelling included.
            intent.putExtra("KEY_IS_ONLY_FORCE_UOPDATE", isOnlyForceUpdate);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // live cycle
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Order matters: parseUpdateInfo reads updateResult set here, and the dialog choice below
        // reads the flags parseUpdateInfo sets.
        readIntentData();


        parseUpdateInfo();

        // Cases: only-forced and forced shows the forced dialog; only-forced but not forced
        // (including no app update at all) finishes; otherwise showUpdateDialog decides.
        if (onlyForceUpdate) {
            if (forceUpdate) {
                showForceUpdateDialog();
            }else {
                finish();
            }
        } else {
            showUpdateDialog();
        }

    }

    ////////////////////////////////////////////////////////////////////////////
    // life cycle end
    ////////////////////////////////////////////////////////////////////////////


    @Override
    public int getLayoutResID() {
        return R.layout.act_upgrade_dialog;
    }

    @Override
    public void attachPresenter() {
        presenter = new UpdateDialogActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }


    /**
     * read intent data
     */
    private void readIntentData() {

        // Without an intent the fields keep their defaults, a null result and false, which leads
        // every later path to finish.
        Intent intent = getIntent();
        if (intent != null) {
            updateResult = (AppUpdateResult) intent.getSerializableExtra("EXTRA_CHECK_APP_UPDATE_DATA");
            onlyForceUpdate = intent.getBooleanExtra("KEY_IS_ONLY_FORCE_UOPDATE", false);
        }
    }

    /**
     * 解析版本升级信息
     */
    private void parseUpdateInfo() {

        // finish only schedules closing and does not return, so onCreate carries on; with null
        // data hasAppUpdate and forceUpdate stay false and the master lists stay null, so every
        // later path also finishes without a dialog.
        if (updateResult == null) {
            Log.d(TAG, "update app and master data is null,break and finish");
            finish();
        }
        if (updateResult != null) {
            masterForceList = updateResult.getMasterForceList();
            masterUnforceList = updateResult.getMasterUnforceList();

            List<AppUpdateResult.Update> updates = updateResult.getUpdates();
            if (updates != null && !updates.isEmpty()) {
                hasAppUpdate = true;

                // Only the first update is used; any further entries are ignored.
                AppUpdateResult.Update update = updates.get(0);
                // Requires the update to carry at least one URL; only the first is downloaded.
                downloadUrl = update.getUrls().get(0);
                fileMd5 = update.getFileMd5();
                verName = update.getVerName();
                features = update.getFeatures();
                forceUpdate = update.isForce();
            } else {
                hasAppUpdate = false;
            }
        } else {
            hasAppUpdate = false;
        }
    }



    /**
     * 显示单App强制升级弹窗
     */
    private void showForceUpdateDialog() {
        final String title = getString(R.string.update_app_title);
        final StringBuilder builder = new StringBuilder();
        String cancelText = getString(R.string.update_later);
        final String confirmText = getString(R.string.update_now);
        Log.d(TAG, "showUpdateDialog()-->app force update");
        // The forced dialog uses the release notes, or the stock forced-update text when they are
        // empty.
        if (TextUtils.isEmpty(features)) {
            builder.append(getString(R.string.update_app_force));
        } else {
            builder.append(features);
        }

        final CustomDialog dialog = new CustomDialog(this);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setCannotClose(true);
        dialog.setMessage(builder);


        dialog.setTitle(title);

        // A null cancel text, like the forced branches of showUpdateDialog, means this dialog has
        // no cancel button.
        dialog.setCancel(null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog cancel button");
                dialog.dismiss();
                finish();
            }
        });

        dialog.setConfirm(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog confirm button");
                // The download is started before finish because the service is launched with this
                // activity as its context.
                startDownload();
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * 显示升级弹窗，一个或两个升级，根据情况设置不同的title,
     */
    private void showUpdateDialog() {
        final StringBuilder builder = new StringBuilder();
        String laterText = getString(R.string.update_later);
        final String confirmText = getString(R.string.update_now);

        //无升级直接finish
        if ((!hasAppUpdate)
                && (masterForceList == null || masterForceList.isEmpty())
                && (masterUnforceList == null || masterUnforceList.isEmpty())) {
            Log.d(TAG, "showUpdateDialog()-->update data is null,need not update,break");
            finish();
            return;
        }


        // Assigned in every branch that goes on to show a dialog.
        String title;
        // 取消按钮文字，强制升级时为空（不显示取消按钮）
        String cancelText = null;

        // These decide what the buttons do; they are copied into final locals further down for the
        // listeners.
        boolean needAppForceUpdate = false;
        boolean needAppUnForceUpdate = false;
        boolean needMasterUpdate = false;


        //app提示

        //app和master与升级数据，master强制和非强制数据都为空
        if (hasAppUpdate && (masterForceList == null || masterForceList.isEmpty()) && (masterUnforceList == null || masterUnforceList.isEmpty())) {
            title = getString(R.string.update_app_title);
            Log.d(TAG, "showUpdateDialog()-->update app and master update data is null");
            //app非强制弹窗
            if (!forceUpdate) {
                Log.d(TAG, "showUpdateDialog()-->app unForce update");
                cancelText = laterText;
                needAppForceUpdate = false;
                needAppUnForceUpdate = true;

                if (TextUtils.isEmpty(features)) {
                    // The stock text is formatted with the version name, e.g. verName "2.0" fills
                    // the string's placeholder.
                    builder.append(getString(R.string.update_app, verName));
                } else {
                    builder.append(features);
                }

            } else {//app 强制更新
                Log.d(TAG, "showUpdateDialog()-->app force update");

                needAppForceUpdate = true;
                needAppUnForceUpdate = false;

                if (TextUtils.isEmpty(features)) {
                    builder.append(getString(R.string.update_app_force));
                } else {
                    builder.append(features);
                }


            }


        } else if (hasAppUpdate && ((masterForceList != null && !masterForceList.isEmpty()) || (masterUnforceList != null && !masterUnforceList.isEmpty()))) {
            //app与master都需要更新
            title = getString(R.string.update_app_title);
            Log.d(TAG, "showUpdateDialog()-->app and master all need update");
            if (!forceUpdate) {//app 非强制更新
                Log.d(TAG, "showUpdateDialog()-->app unForce update");
                cancelText = laterText;
                needAppForceUpdate = false;
                needAppUnForceUpdate = true;

                if (TextUtils.isEmpty(features)) {
                    builder.append(getString(R.string.update_app, verName));
                } else {
                    builder.append(features);
                }

                //master有升级,需要master更新
                if (masterForceList != null && !masterForceList.isEmpty()) {
                    Log.d(TAG, "showUpdateDialog()-->app unForce and master force");
                    needMasterUpdate = true;

                } else { //master 没有强制升级数据,不需要master更新
                    Log.d(TAG, "showUpdateDialog()-->app unForce and master unForce");
                    needMasterUpdate = false;
                }

            } else {//app 强制更新
                Log.d(TAG, "showUpdateDialog()-->app force update,update app and master");

                needAppForceUpdate = true;
                needAppUnForceUpdate = false;
                needMasterUpdate = true;

                if (TextUtils.isEmpty(features)) {
                    builder.append(getString(R.string.update_app_force));
                } else {
                    builder.append(features);
                }

            }
        } else if (!hasAppUpdate && ((masterForceList != null && !masterForceList.isEmpty()) || (masterUnforceList != null && !masterUnforceList.isEmpty()))) {
            //app不需要更新，master需要更新
            title = getString(R.string.update_master_title);
            Log.d(TAG, "showUpdateDialog()-->update master and app need not update");
            //如果master有非强制数据，非强制弹窗
            if ((masterUnforceList != null && !masterUnforceList.isEmpty())
                    && ((masterForceList == null) || (masterForceList.isEmpty()))) {
                Log.d(TAG, "showUpdateDialog()-->update master only have unForce update");
                cancelText = laterText;
                // With only unforced master updates, cancel just closes without updating master.
                needMasterUpdate = false;

                builder.append(getString(R.string.update_master));

            } else if (((masterUnforceList != null) && (!masterUnforceList.isEmpty()))
                    && ((masterForceList != null) && (!masterForceList.isEmpty()))) { //master有强制和非强制需要升级
                Log.d(TAG, "showUpdateDialog()-->update master for force and unForce");
                cancelText = laterText;
                needMasterUpdate = true;


                builder.append(getString(R.string.update_master));
            } else if (((masterUnforceList == null) || (masterUnforceList.isEmpty()))
                    && ((masterForceList != null) && (!masterForceList.isEmpty()))) { //master只有强制升级数据
                Log.d(TAG, "showUpdateDialog()-->update master for force");
                // Forced-only master updates leave cancelText null, so this dialog has no cancel
                // button.
                needMasterUpdate = true;

                builder.append(getString(R.string.update_master_force));

            }
        } else {
            //app与master无需升级，返回
            Log.d(TAG, "showUpdateDialog()-->update data is null,need not update,break");
            finish();
            return;
        }


        //处理弹窗
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setCannotClose(true);
        dialog.setMessage(builder);

        // An empty cancel text marks a forced dialog; in that case the stored value under
        // key_last_check_update is reset to 0.
        if (TextUtils.isEmpty(cancelText)) {
            SharedPreferencesUtil.setLongValue("key_last_check_update", 0);
        }

        dialog.setTitle(title);
        // Anonymous listener classes can only read final locals, so the flags are copied here.
        final boolean needMasterCopy = needMasterUpdate;
        final boolean appForceCopy = needAppForceUpdate;
        final boolean appUnforceCopy = needAppUnForceUpdate;

        // Cancel updates master only when needMasterUpdate was set, for example an unforced app
        // update alongside a non-empty master force list.
        dialog.setCancel(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog cancel button");
                if (needMasterCopy) {
                    updateMaster();
                }

                dialog.dismiss();
                finish();
            }
        });

        dialog.setConfirm(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Log.d(TAG, "click update dialog confirm button");
                // Confirm always asks the presenter to update master, even when only an app update
                // was offered.
                updateMaster();

                // The APK is downloaded only when an app update was offered, forced or not; in the
                // master-only branches both flags stay false, so the null URL is never used.
                if (appForceCopy || appUnforceCopy) {
                    startDownload();
                }


                finish();
            }
        });

        dialog.show();

    }


    /**
     * 升级APK文件
     */
    private void startDownload() {
        launchDownloadService();
    }

    /**
     * 升级master
     */
    private void updateMaster() {
        Log.d(TAG, "update master");
        presenter.toUpdateMaster();
    }


    ////////////////////////////////////////////////////////////////////////////
    // help function
    ////////////////////////////////////////////////////////////////////////////


    /**
     * launch the download service
     */
    private void launchDownloadService() {
        // Uses the URL and MD5 from the first app update; every caller is reached only when an app
        // update exists, so they are set.
        UpdateDownloadService.launch(this, downloadUrl, fileMd5);
    }




}
