/*
 * Settings screen for the account's current master device: it shows the device's name, Wi‑Fi,
 * firmware version and this phone's id, and offers rename, network setup, restart, unbind, manager
 * transfer and firmware update. Three presenters do the remote work. The activity implements their
 * view interfaces and gets each result through a matching success or error callback, which mostly
 * updates a label or shows a toast. masterDetail is the shared state: it is loaded from
 * AccountUtil, passed into the rename, restart, transfer and delete requests, and replaced when a
 * rename succeeds.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.DeviceIdUtil;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.InfoItem;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.common.dialog.UnbindManagerDialog;
import com.lanvara.stpapp.common.dialog.UpdateMasterDialog;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenter;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenterImpl;
import com.lanvara.stpapp.home.ui.view.MasterInfoView;
import com.lanvara.stpapp.member.ui.dialog.InputDialog;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.picturebook.CommonResultListener;
import com.lanvara.stpapp.picturebook.PictureBookManager;
import com.lanvara.stpapp.setting.presenter.SettingPresenter;
import com.lanvara.stpapp.setting.presenter.SettingPresenterImpl;
import com.lanvara.stpapp.setting.presenter.UpdateMasterPresenter;
import com.lanvara.stpapp.setting.presenter.UpdateMasterPresenterImpl;
import com.lanvara.stpapp.setting.ui.view.SettingView;
import com.lanvara.stpapp.update.view.UpdateMasterView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.IntentUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SettingNomalActivity extends PlusBaseActivity implements MasterInfoView,
    SettingView, UpdateMasterView {
  public static final String TAG = "SettingNomalActivity";

  @Bind(R.id.master_name)
  TextView mMasterName;
  @Bind(R.id.icon_skip)
  ImageView mIconSkip;
  @Bind(R.id.layout_master_name)
  LinearLayout layoutMasterName;
  @Bind(R.id.master_wifi)
  TextView mMasterWifi;
  @Bind(R.id.icon_skip_net)
  ImageView iconSkipNet;
  @Bind(R.id.layout_net_config)
  LinearLayout layoutNetConfig;
  @Bind(R.id.layout_master_info)
  RelativeLayout layoutMasterInfo;
  @Bind(R.id.layout_master_restart)
  RelativeLayout layoutMasterRestart;
  @Bind(R.id.layout_master_unbind)
  LinearLayout layoutMasterUnbind;
  @Bind(R.id.ll_root_container)
  LinearLayout rootContainer;
  @Bind(R.id.root_view)
  LinearLayout rootView;
  @Bind(R.id.scrollView)
  ScrollView scrollView;
  @Bind(R.id.master_version)
  TextView mMasterVersion;
  @Bind(R.id.im_dot)
  ImageView mImDot;
  @Bind(R.id.update_tip)
  TextView mUpdateTip;
  @Bind(R.id.tv_app_version)
  TextView tvAppVersion;
  private MasterDetail masterDetail;
  private MasterInfoPresenter masterInfoPresenter;
  private SettingPresenter settingPresenter;

  /*
   * 获取当前版本信息
   * */
  private UpdateMasterPresenter updateMasterPresenter;
  /**
   * Kept so showMasterUpdateDialog can tell whether an update dialog is already on screen and
   * discard a stale one before building a new one.
   */
  private UpdateMasterDialog updateMasterDialog;


  @Override public int getLayoutResID() {
    return R.layout.act_setting_nomal;
  }

  /**
   * Each presenter is built with this activity as context and then attached with it as its view;
   * detachPresenter detaches and nulls them in the same order.
   */
  @Override public void attachPresenter() {
    masterInfoPresenter = new MasterInfoPresenterImpl(this);
    masterInfoPresenter.attachView(this);
    settingPresenter = new SettingPresenterImpl(this);
    settingPresenter.attachView(this);
    updateMasterPresenter = new UpdateMasterPresenterImpl(this);
    updateMasterPresenter.attachView(this);
  }

  @Override public void detachPresenter() {
    masterInfoPresenter.detachView();
    masterInfoPresenter = null;
    settingPresenter.detachView();
    settingPresenter = null;
    updateMasterPresenter.detachView();
    updateMasterPresenter = null;
  }

  /**
   * refreshMasterInfo fills the views from the locally stored master before the network fetch, so
   * the screen has content at once, and getMasterInfoSuccess runs it again with fresh data.
   * getVersionInfo is called with false here and with true from the update row.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    refreshMasterInfo();
    masterInfoPresenter.getMasterDetailFromNet();
    updateMasterPresenter.getVersionInfo(false);
    setActionBarTitleFromRes();
  }

  /**
   * NEW_TASK lets callers start this screen from a context that is not an activity.
   */
  public static void launch(Context context) {
    Intent intent = new Intent(context, SettingNomalActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Resets the tap counter so taps on the version from an earlier visit do not count. Example: one
   * tap, leave, return, one more tap gives a count of 1, so the phone id row is not revealed.
   */
  @Override public void onResume() {
    super.onResume();
    clickCount = 0;
  }

  private void setActionBarTitleFromRes() {
    setActionBarTitle(R.string.title_setting_nomal);
  }

  /**
   * Reads the current master from AccountUtil on each call, so changes saved there, such as a
   * removed user, appear on the next refresh. The phone id comes from DeviceIdUtil, not from the
   * master.
   */
  private void refreshMasterInfo() {
    masterDetail = AccountUtil.getCurrentMaster();
    mMasterWifi.setText(masterDetail.getWifissid());
    mMasterName.setText(masterDetail.getName());
    mIconSkip.setVisibility(View.VISIBLE);
    tvAppVersion.setText("1.1.15");
    String deviceId = DeviceIdUtil.getDeviceId(SettingNomalActivity.this);
    tvPhoneId.setText(deviceId);
  }

  /**
   * Left empty, so a failed fetch keeps whatever refreshMasterInfo already showed from local data.
   */
  @Override public void getMasterInfoError(int errorCode) {

  }

  @Override public void getMasterInfoSuccess(int code) {
    refreshMasterInfo();
  }

  /**
   * Confirming without a chosen user shows a toast and returns before hide, and no request is
   * sent. With a user chosen, the dialog is hidden and the setting presenter is asked to transfer
   * the manager role to that user.
   */
  private void showUnbindManagerDialog() {
    final UnbindManagerDialog dialog = new UnbindManagerDialog(this);
    dialog.setTitle(R.string.title_choose_manager);
    dialog.setCancel(R.string.butn_cancel, null);
    dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int which) {
        User tranUser = dialog.getTranUser();
        if (tranUser == null) {
          Toaster.show(R.string.must_choose_manager);
          return;
        }
        dialog.hide();
        transferManager(tranUser);
      }
    });
    dialog.show();
  }

  private void transferManager(final User user) {
    settingPresenter.transManager(user, masterDetail);
  }

  @Override public void transManagerSuccess() {
    Toaster.show(R.string.trans_succussed);
  }

  /**
   * A message from ErrorCodeData takes priority. Only when none exists is -312 handled with its
   * own toast and the removal of that user from the stored master. Any other unmapped code gets
   * the generic transfer-failure toast.
   */
  @Override public void transManagerError(int errorCode, User u) {
    String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
    if (!TextUtils.isEmpty(errorMsg)) {
      Toaster.show(errorMsg);
    } else {
      if (-312 == errorCode) {
        Toaster.show(R.string.trans_failed_for_not_bind);
        removeUserFromMaster(u);
      } else {
        Toaster.show(R.string.trans_failed);
      }
    }
  }

  /**
   * Writes the shortened list back and saves the master through AccountUtil, so later reads of the
   * current master see the change. Any exception, such as a null user list, is printed and
   * skipped.
   */
  private void removeUserFromMaster(User u) {
    try {
      ArrayList<User> users = masterDetail.getUsers();
      users.remove(u);
      masterDetail.setUsers(users);
      AccountUtil.setMasterDetail(masterDetail);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * With oneby true, the first dialog chains to a second one whose ok records the first answer:
   * confirm passes true, cancel passes false, and the second dialog's confirm then deletes with
   * that flag. With oneby false, confirm deletes at once with the given ok and cancel does
   * nothing. The only call here passes false, false.
   */
  private void showUnbindConfirm(final boolean oneby, final boolean ok) {
    CustomDialog unbindDialog = new CustomDialog(this);
    try {
      unbindDialog.setTitle("确定解除绑定");
      unbindDialog.setMessage("       ");
      unbindDialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          if (oneby) {
            showUnbindConfirm(false, true);
          } else {
            deleteMaster(ok);
          }
        }
      });
      unbindDialog.setCancel(R.string.butn_cancel, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          if (oneby) {
            showUnbindConfirm(false, false);
          }
        }
      });
      unbindDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void deleteMaster(boolean ok) {
    // Cleanup starts right away and does not wait for the delete result. It runs first, while
    // the master being deleted is still the current one (deleteMaster clears the current master).
    fetchAndCleanOpenId();
    settingPresenter.deleteMaster(masterDetail, ok);
  }

  private void fetchAndCleanOpenId() { //解绑之后需要清理掉openid，上次解绑清理失败不处理
    // Stops when the current master has more than one user, so cleanup runs only when at most one
    // user remains bound.
    if (AccountUtil.getCurrentMaster().getUsers().size() > 1) {
      return;
    }
    String masterId = AccountUtil.getCurrentMasterId();
    String sn = "";
    List<InfoItem> info = AccountUtil.getMasterInfo(masterId);
    if (info != null) {
      for (InfoItem infoItem : info) {
        if (infoItem != null && "SN号".equals(infoItem.getKey())) {
          sn = infoItem.getVal();
          break;
        }
      }
    }

    // The value found under that key replaces the master id only when it is non-empty. With no
    // matching item, or a null info list, the master id itself is sent.
    if (!TextUtils.isEmpty(sn)) {
      masterId = sn;
    }

    // Default pair passed to getOpenId; ids beginning with the prefix tested below use 140 and 13
    // instead.
    long openIdAccountId = 76;
    long openIdAuthId = 16;
    if (masterId.startsWith("4000119E")) {
      openIdAccountId = 140;
      openIdAuthId = 13;
    }

    PictureBookManager.getInstance(this).getOpenId(masterId, openIdAccountId, openIdAuthId, new CommonResultListener() {
      @Override
      public void onResultSuccess(Object data) {
        String openId = (String)data;
        Log.d(TAG, "openid=" + openId);
        // An empty open id leaves nothing to clean, so no second request is made; the clean result
        // is only logged.
        if (TextUtils.isEmpty(openId)) {
          return;
        }

        PictureBookManager.getInstance(SettingNomalActivity.this).clean(openId, new CommonResultListener() {
          @Override
          public void onResultSuccess(Object data) {
            String result = (String)data;
            Log.d(TAG, "result=" + result);
          }

          @Override
          public void onResultFailed(int resultCode) {
            Log.d(TAG, "errorCode=" + resultCode);
          }
        });
      }

      @Override
      public void onResultFailed(int resultCode) {
      }
    });
  }

  /**
   * With no masters left, the user is sent to PreAddDeviceActivity, and 500 ms later a local
   * broadcast with the finishActivity action goes out and this screen finishes. With masters
   * remaining, home is told to refresh its data and this screen finishes at once.
   */
  @Override public void deleteMasterSuccess() {
    if (AccountUtil.getMasterCount() == 0) {
      PreAddDeviceActivity.launch(this, true, true);
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          LocalBroadcastManager.getInstance(getApplicationContext())
              .sendBroadcast(new Intent().setAction("com.lanvara.stp.action.receiver.finishActivity"));
          finish();
        }
      }, 500);
    } else {
      IntentUtil.sendReceiverUpdateHomeData();
      finish();
    }
  }

  /**
   * A mapped message from ErrorCodeData wins; otherwise the generic delete-failure toast is shown.
   */
  @Override public void deleteMasterError(int errorCode) {
    String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
    if (!TextUtils.isEmpty(errorMsg)) {
      Toaster.show(errorMsg);
    } else {
      Toaster.show(R.string.del_master_failed);
    }
  }

  /**
   * Empty names never reach the presenter; showRenameDialog has already trimmed the input and
   * rejected blank input before calling here.
   */
  private void updateMasterName(String deviceName) {
    if (TextUtils.isEmpty(deviceName)) {
      return;
    }
    settingPresenter.updateMasterName(masterDetail, deviceName);
  }

  /**
   * The name shown when the dialog opens is captured for comparison. On save, null, empty or
   * all-space input is refused with a toast. Otherwise the trimmed text is sent only if it differs
   * from the captured name. Example: current "Desk" with input "  Desk " trims to "Desk" and sends
   * nothing, while input "Desk 2" sends a rename.
   */
  private void showRenameDialog() {
    final String currentName = mMasterName.getText().toString();
    final InputDialog renameDialog = new InputDialog(this);
    try {
      renameDialog.setTitle(R.string.user_name_dialog_title);
      renameDialog.setHint(R.string.user_name_dialog_hint);
      renameDialog.setInput(currentName);
      renameDialog.setConfirm(R.string.butn_save,
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  final String input = renameDialog.getInputText();
                  if (TextUtils.isEmpty(input) || TextUtils.isEmpty(input.trim())) {
                    Toaster.show(R.string.name_can_not_null);
                  } else {
                    final String newName = input.trim();
                    if (TextUtils.equals(currentName, newName)) {
                      return;
                    }
                    updateMasterName(newName);
                  }
                }
              });
      renameDialog.setCancel(R.string.butn_cancel, null);
      renameDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Counts taps on the app version. Two taps in one visit reveal the phone id row and reset the
   * count to 0.
   */
  private int clickCount;

  /**
   * Takes the master returned by the presenter as the new snapshot, so later requests use the
   * renamed detail.
   */
  @Override public void updateMasterNameSuccess(MasterDetail masterDetail) {
    this.masterDetail = masterDetail;
    mMasterName.setText(this.masterDetail.getName());
  }

  /**
   * Each listed code maps to its own string and any other code gets the generic update-failure
   * toast. No ErrorCodeData lookup is made here.
   */
  @Override public void updateMasterNameError(int errorCode) {
    if (-302 == errorCode) {
      Toaster.show(R.string.update_failed_for_short_two_char);
    } else if (-2 == errorCode) {
      Toaster.show(R.string.update_error);
    } else if (-5001 == errorCode) {
      Toaster.show(R.string.network_disable);
    } else {
      Toaster.show(R.string.update_failed);
    }
  }

  private void showRestartDialog() {
    DialogUtil.showRestartMasterDialog(this, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        settingPresenter.restartMaster(masterDetail);
      }
    }, masterDetail.getName());
  }

  @Override public void restartMasterSuccess() {
    Toaster.show(R.string.restart_master_sended);
  }

  /**
   * -5001 is tested before the ErrorCodeData lookup, so it always shows the network message even
   * if a mapped text exists. Other codes prefer the mapped text.
   */
  @Override public void restartMasterError(int errorCode) {
    if (-5001 == errorCode) {
      Toaster.show(R.string.network_disable);
    } else {
      String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
      if (TextUtils.isEmpty(errorMsg)) {
        Toaster.show(R.string.restart_master_failed);
      } else {
        Toaster.show(errorMsg);
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Does nothing while masterDetail is null. The version label comes from SharedPreferencesUtil.
   * True shows the dot with the update tip, and false hides the dot with the no-update text.
   */
  @Override public void updateMasterUpdateMask(boolean noNeedUpdate) {
    if (masterDetail != null) {
      mMasterVersion.setText(getString(R.string.master_version, SharedPreferencesUtil.getMasterVersion()));
      if (noNeedUpdate) {
        mImDot.setVisibility(View.VISIBLE);
        mUpdateTip.setText(R.string.master_update_tip);
      } else {
        mUpdateTip.setText(R.string.master_need_not_update);
        mImDot.setVisibility(View.GONE);
      }
    }
  }

  @Override public void setMasterIsUpdatingUi() {
    mMasterVersion.setText(getString(R.string.master_version, SharedPreferencesUtil.getMasterVersion()));
    mImDot.setVisibility(View.VISIBLE);
    mUpdateTip.setText(R.string.master_updating);
    Toaster.show(getString(R.string.master_updating));
  }

  @Override public void getMasterInfoFail(int errorCode) {
    mMasterVersion.setText(getString(R.string.master_version, SharedPreferencesUtil.getMasterVersion()));
    mImDot.setVisibility(View.GONE);
    mUpdateTip.setText(R.string.master_updafail);
    String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
    Toaster.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.check_master_version_fail) : errorMsg);

  }

  /**
   * A dialog already on screen is left alone and nothing new is shown. An old instance that is not
   * showing is cancelled and dropped, then a fresh dialog is built, and an empty updateInfo falls
   * back to the default text. Confirm calls forceUpdateMaxVersion on the update presenter.
   */
  @Override public void showMasterUpdateDialog(String updateInfo) {
    if (updateMasterDialog == null ? false : updateMasterDialog.isShowing()) {
      return;
    }
    if (updateMasterDialog != null) {
      updateMasterDialog.cancel();
      updateMasterDialog = null;
    }
    // 弹出升级提示窗
    if (TextUtils.isEmpty(updateInfo)) updateInfo = getString(R.string.update_default_info);
    updateMasterDialog = new UpdateMasterDialog(this);
    updateMasterDialog.setMessageGravity(Gravity.LEFT);
    updateMasterDialog.setTitle(R.string.update_device_title);
    updateMasterDialog.setMessage(updateInfo);
    updateMasterDialog.setCancel(R.string.butn_cancel, null);
    updateMasterDialog.setConfirm(R.string.btn_now_update, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        updateMasterPresenter.forceUpdateMaxVersion();
      }
    });
    updateMasterDialog.show();
  }

  @Override public void onForceUpdateMasterSuccess() {
    Toaster.show(R.string.send_master_update_success);
    mUpdateTip.setText(R.string.master_updating);
  }

  @Override public void onForceUpdateMasterFailed(int errorCode) {
    String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
    Toaster.show(TextUtils.isEmpty(errorMsg) ? getString(R.string.send_master_update_fail) : errorMsg);
  }

  @OnClick({R.id.layout_master_name, R.id.layout_net_config, R.id.layout_master_info,
      R.id.layout_master_restart, R.id.layout_master_unbind, R.id.layout_master_update, R.id.iv_back,
      R.id.btn_copy_phoneid, R.id.ll_about, R.id.tv_app_version}) public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.layout_master_name:
        showRenameDialog();
        break;
      case R.id.layout_net_config:
        MobclickAgent.onEvent(SettingNomalActivity.this, "device_connect_net");
        // netTypes stays null when masterDetail or its custom part is missing, and the null list
        // is still passed on. A false result from parseNetConfigMode shows a toast that network
        // setup cannot be done.
        List<String> netTypes = (masterDetail != null && masterDetail.getCustom() != null ? masterDetail.getCustom().getNetType() : null);
        if (netTypes != null) {
          for (int i = 0; i < netTypes.size(); i++) {
            Log.d("netType", netTypes.get(i));
          }
        }
        boolean success = PreAddDeviceActivity.parseNetConfigMode(SettingNomalActivity.this, true, netTypes);
        if (!success) {
          Toaster.show(R.string.cannot_config_net);
        }
        break;
      case R.id.layout_master_info:
        DeviceInfoActivity.launch(this);
        break;
      case R.id.layout_master_restart:
        showRestartDialog();
        break;
      case R.id.layout_master_unbind:
        // A non-manager, or a manager who is the only user, goes straight to the delete
        // confirmation. A manager with other users must first pick a new manager, and that path
        // sends a transfer request without deleting.
        if (!AccountUtil.isManager()
            || AccountUtil.getUserNum() <= 1) {
          showUnbindConfirm(false, false);
        } else {
          showUnbindManagerDialog();
        }
        break;
      case R.id.layout_master_update:
        updateMasterPresenter.getVersionInfo(true);
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_copy_phoneid: {
        // Copies a fresh DeviceIdUtil value, the same source as the tvPhoneId text, to the system
        // clipboard as plain text.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", DeviceIdUtil.getDeviceId(this));
        clipboardManager.setPrimaryClip(clipData);
        Toaster.show("复制成功");
      }
      break;
      case R.id.ll_about:
        AboutActivity.launch(this);
        break;
      case R.id.tv_app_version:
        // Example: the first tap sets the count to 1. The second reaches 2, shows the row and
        // resets the count to 0, so every further pair of taps does the same.
        clickCount++;
        if (clickCount >= 2) {
          clickCount = 0;
          llPhoneId.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  /**
   * Phone id row and its text. The row is made visible by the version taps, and the text is filled
   * by refreshMasterInfo.
   */
  @Bind(R.id.ll_phone_id)
  LinearLayout llPhoneId;
  @Bind(R.id.tv_phone_id)
  TextView tvPhoneId;
}
