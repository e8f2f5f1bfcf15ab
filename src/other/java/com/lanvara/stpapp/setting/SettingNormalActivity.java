/*
 * Settings screen for the currently stored device. It shows the device's name and Wi-Fi, and
 * offers renaming, network setup, device info, the about screen and unbinding. The stored device
 * from AppSharedPreferencesUtil fills the views on creation; MasterInfoPresenter then fetches from
 * the network, and a successful reply fills the views again from storage. Rename and unbind
 * requests go through SettingPresenter with the held device, and its callbacks either replace that
 * device or map error codes to toasts.
 */
package com.lanvara.stpapp.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bind.PreConnectActivity;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.common.dialog.InputDialog;
import com.lanvara.stpapp.home.presenter.MasterInfoPresenter;
import com.lanvara.stpapp.setting.presenter.SettingPresenter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.ErrorCodeData;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.IMasterInfoView;
import com.lanvara.stpapp.view.setting.SettingView;

public class SettingNormalActivity extends BaseActivity implements SettingView, IMasterInfoView {

    public final static String TAG = SettingNormalActivity.class.getSimpleName();

    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.master_name)
    TextView mMasterName;
    @BindView(R.id.icon_skip)
    ImageView mIconSkip;
    @BindView(R.id.layout_master_name)
    LinearLayout layoutMasterName;
    @BindView(R.id.master_wifi)
    TextView mMasterWifi;
    @BindView(R.id.icon_skip_net)
    ImageView iconSkipNet;
    @BindView(R.id.layout_net_config)
    LinearLayout layoutNetConfig;
    @BindView(R.id.layout_master_info)
    RelativeLayout layoutMasterInfo;
    @BindView(R.id.layout_master_unbind)
    LinearLayout layoutMasterUnbind;
    @BindView(R.id.update_tip)
    TextView mUpdateTip;
    @BindView(R.id.im_dot)
    ImageView mImDot;
    @BindView(R.id.master_version)
    TextView mMasterVersion;
    @BindView(R.id.ll_root_container)
    LinearLayout rootContainer;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    private SettingPresenter mPresenter;
    private MasterInfoPresenter mMasterInfoPresenter;
    /**
     * The device that each rename and unbind request refers to; it is set from storage and
     * replaced by the device returned after a successful rename.
     */
    private BeanDeviceDetail mMasterDetail;

    /**
     * Counts taps on the app version view; onResume and every second tap reset it to 0.
     */
    private int mVersionClickCnt;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingNormalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound and presenters attached before this point: setDefaultValue writes to
        // the views, and the next line needs mMasterInfoPresenter from attachPresenter.
        setDefaultValue();
        mMasterInfoPresenter.getMainCtrlListFromNet();
    }

    @Override
    protected void attachPresenter() {
        mMasterInfoPresenter = new MasterInfoPresenter(this);
        mMasterInfoPresenter.attachView(this);
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        mMasterInfoPresenter.detachView();
        mMasterInfoPresenter = null;
        mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_setting_nomal;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVersionClickCnt = 0;
    }

    private void setDefaultValue() {
        // Read fresh on each call, so after getMasterInfoSuccess the views show whichever device
        // is stored at that moment.
        mMasterDetail = AppSharedPreferencesUtil.getCurrentDevice();
        mMasterWifi.setText(mMasterDetail.getWifissid());
        mMasterName.setText(mMasterDetail.getName());
        mIconSkip.setVisibility(View.VISIBLE);
        tvAppVersion.setText("1.1.55");
    }

    /**
     * With confirmAgain true, either button reopens the dialog with confirmAgain false, so
     * unbinding needs a second confirmation. With false, confirm unbinds at once and cancel does
     * nothing further. The click handler passes false, so one confirmation is enough there.
     */
    private void showDelMasterDialog(boolean confirmAgain) {
        CustomDialog dialog = new CustomDialog(this);
        try {
            dialog.setTitle("确定解除绑定");
            dialog.setMessage("       ");

            dialog.setConfirm(R.string.butn_confirm,
                    (view, which) -> {
                        if (confirmAgain) {
                            showDelMasterDialog(false);
                        } else {
                            unbindMaster();
                        }
                    });
            dialog.setCancel(R.string.butn_cancel,
                    (view, which) -> {
                        if (confirmAgain) {
                            showDelMasterDialog(false);
                        }
                    });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unbindMaster() {
        mPresenter.unBind(mMasterDetail);
    }

    private void updateMasterName(final String masterName) {
        // Blank names stop here as well, although the dialog's confirm handler already rejects
        // them.
        if (TextUtils.isEmpty(masterName)) return;

        mPresenter.updateMasterName(mMasterDetail, masterName);

    }

    private void showUpdateName() {
        // The old name comes from the displayed text, which updateMasterNameSuccess keeps matched
        // to the server's reply.
        final String oldName = mMasterName.getText().toString();

        InputDialog dialog = new InputDialog(this);
        try {
            dialog.setTitle(R.string.user_name_dialog_title);
            dialog.setHint(R.string.user_name_dialog_hint);
            dialog.setInput(oldName);
            dialog.setConfirm(R.string.butn_save,
                    (view, which) -> {
                        String newName = dialog.getInputText();
                        // Input made only of spaces counts as empty. Example: "  Den  " is trimmed
                        // to "Den", and if the shown name is already "Den", nothing is sent.
                        if (TextUtils.isEmpty(newName) || TextUtils.isEmpty(newName.trim())) {
                            Toaster.show(R.string.name_can_not_null);
                            return;
                        }
                        newName = newName.trim();

                        if (TextUtils.equals(oldName, newName)) {
                            return;
                        }
                        updateMasterName(newName);
                    });
            dialog.setCancel(R.string.butn_cancel, null);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMasterInfoSuccess(int version) {
        setDefaultValue();
    }

    @Override
    public void getMasterInfoError(int errorCode) {

    }


    @Override
    public void deleteMasterError(int code) {
        // A message looked up for the code takes precedence; otherwise a generic unbind-failure
        // text is shown.
        String msg = ErrorCodeData.getErrorMsg(code);
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        } else {
            Toaster.show(R.string.del_master_failed);
        }
    }

    @Override
    public void updateMasterNameSuccess(BeanDeviceDetail deviceDetail) {
        // Keeping the returned device means later requests and the displayed name both use the
        // name as the server returned it.
        mMasterDetail = deviceDetail;
        mMasterName.setText(deviceDetail.getName());
    }

    @Override
    public void updateMasterNameError(int code) {
        // Codes -302, -2 and -5001 each get their own message; every other code gets the generic
        // update-failure text.
        if (-302 == code) {
            Toaster.show(R.string.update_failed_for_short_two_char);
        } else if (-2 == code) {
            Toaster.show(R.string.update_error);
        } else if (-5001 == code) {
            Toaster.show(R.string.network_disable);
        } else {
            Toaster.show(R.string.update_failed);
        }
    }


    @OnClick({R.id.layout_master_name, R.id.layout_net_config,
            R.id.layout_master_info, R.id.layout_master_unbind,
            R.id.iv_back, R.id.ll_about, R.id.tv_app_version})
    public void onViewClick(View view) {
        // Renaming and unbinding open dialogs on this screen, while the other rows start separate
        // activities through their launch methods.
        switch (view.getId()) {
            case R.id.layout_net_config:
                PreConnectActivity.launch(this);
                break;
            case R.id.layout_master_name:
                showUpdateName();
                break;
            case R.id.layout_master_info:
                DeviceInfoActivity.launch(this);
                break;
            case R.id.layout_master_unbind:
                showDelMasterDialog(false);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_about:
                AboutActivity.launch(this);
                break;
            case R.id.tv_app_version:
                // the counter only resets; no action is tied to repeated taps
                if (++mVersionClickCnt >= 2) {
                    mVersionClickCnt = 0;
                }
                break;
        }
    }
}
