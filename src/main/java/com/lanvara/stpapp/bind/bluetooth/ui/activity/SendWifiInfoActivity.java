/*
 * Runs the screen that sends Wi-Fi settings to a device over Bluetooth and then moves the user on.
 * onCreate reads the device and parameters from the launch intent and asks the send presenter to
 * start configuring. A success callback fetches the device list, picks the current master id and
 * shows the success state, which then requests baby info and opens either the baby info screen or
 * the home page. A failure callback shows the failed state with a retry button, and retry starts
 * configuring again. isSendWifiSuccess gates the baby info success callback so it only navigates
 * after a completed send.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.bean.bluetooth.BlufiParams;
import com.lanvara.jssdk.device.BlufiHelper;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.presenter.BabyInfoPresenter;
import com.lanvara.stpapp.baby.presenter.BabyInfoPresenterImpl;
import com.lanvara.stpapp.baby.ui.activity.BabyInfoActivity;
import com.lanvara.stpapp.baby.ui.view.BabyInfoView;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bind.bluetooth.presenter.SendWifiInfoActivityPresenterImpl;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SendWifiInfoActivityView;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.model.data.DeviceListData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.DialogUtil;

public class SendWifiInfoActivity extends PlusBaseActivity implements SendWifiInfoActivityView, BabyInfoView {

    private static final String TAG = SendWifiInfoActivity.class.getSimpleName();
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    public static final String EXTRA_PARAM = "EXTRA_PARAM";
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    private BluetoothDevice bluetoothDevice;
    private BlufiParams blufiParams;
    private DeviceManager deviceManager;
    private Handler handler;
    private boolean isChangeNetwork;
    private SendWifiInfoActivityPresenterImpl sendWifiPresenter;
    private BabyInfoPresenter babyInfoPresenter;

    @Bind(R.id.iv_step)
    ImageView ivStep;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    private boolean isSendWifiSuccess;

    /**
     * Starts the screen with the device, the parameters and the change-network flag as extras;
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void launch(Context context, BluetoothDevice bluetoothDevice, BlufiParams params, boolean isChangeNetwork) {
        Intent intent = new Intent(context, SendWifiInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DEVICE, bluetoothDevice);
        intent.putExtra(EXTRA_PARAM, params);
        intent.putExtra("isChangeNetwork", isChangeNetwork);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read under the same literal key launch uses and defaults to false when
        // absent; the device comes back as a Parcelable and the parameters as a Serializable,
        // matching how launch stored them.
        isChangeNetwork = getIntent().getBooleanExtra("isChangeNetwork", false);
        bluetoothDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
        blufiParams = (BlufiParams) getIntent().getSerializableExtra(EXTRA_PARAM);
        initConfigure();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_send_wifi_info;
    }

    /**
     * Resets the success flag before a new run and starts configuring; sendWifiPresenter must
     * already exist at this point, so attachPresenter has to run before onCreate reaches this
     * call.
     */
    private void initConfigure() {
        isSendWifiSuccess = false;
        handler = new Handler();
        deviceManager = new DeviceManager(getApplicationContext());
        sendWifiPresenter.startConfigure(bluetoothDevice, blufiParams);
    }

    /**
     * Creates both presenters on the application context and attaches this activity as the view of
     * each, so their results arrive through the callbacks below.
     */
    @Override
    public void attachPresenter() {
        sendWifiPresenter = new SendWifiInfoActivityPresenterImpl(this.getApplicationContext());
        sendWifiPresenter.attachView(this);
        babyInfoPresenter = new BabyInfoPresenterImpl(this.getApplicationContext());
        babyInfoPresenter.attachView(this);
    }

    /**
     * Detaches and stops the send presenter before dropping it; the null checks let this run even
     * when a presenter was never created or was already cleared.
     */
    @Override
    public void detachPresenter() {
        if (null != sendWifiPresenter) {
            sendWifiPresenter.detachView();
            sendWifiPresenter.stopConfigure();
            sendWifiPresenter = null;
        }

        if (null != babyInfoPresenter) {
            babyInfoPresenter.detachView();
            babyInfoPresenter = null;
        }
    }

    private void getDevicesList(String mainCtl) {
        Log.d(TAG, "[getDevicesList] mainCtl=" + mainCtl);
        deviceManager.getDeviceList(false, new CommonResultListener<DeviceListData>() {

            @Override
            public void onResultSuccess(DeviceListData obj) {
                handleDeviceList(obj);
            }

            public void handleDeviceList(DeviceListData deviceListData) {
                Log.d(TAG, "getDeviceList:" + deviceListData.getMcids().size());
                // An empty list only logs a warning, so the screen shows neither success nor
                // failure.
                if (!deviceListData.getMcids().isEmpty()) {
                    LoginData loginData = AccountUtil.getLoginData();
                    // The fetched list replaces the masters stored in the login data before the
                    // current id is chosen from it.
                    loginData.setMasters(deviceListData.getMcids());
                    // Prefer the main controller reported by the device, else fall back to the first one
                    boolean found = false;
                    // For mainCtl "B" and masters [A, B] the loop selects B; for mainCtl "C", or
                    // an empty mainCtl, found stays false and A, the first entry, becomes current.
                    if (!TextUtils.isEmpty(mainCtl)) {
                        for (MasterDetail detail : loginData.getMasters()) {
                            if (mainCtl.equals(detail.getId())) {
                                found = true;
                                AccountUtil.setCurrentMasterId(mainCtl);
                                break;
                            }
                        }
                    }
                    if (!found) {
                        AccountUtil.setCurrentMasterId(loginData.getMasters().get(0).getId());
                    }
                    showConnectSuccess();
                } else {
                    Log.w(TAG, "[getDeviceList] it shouldn't be here");
                }
            }

            // A failure shows the failed state so the user can retry.
            @Override
            public void onResultFailed(int errorCode) {
                Log.d(TAG, "[getDeviceList-fail] errorCode" + errorCode);
                onSendWifiFailure(errorCode, null);
            }
        });
    }

    /**
     * Switches the screen to the success state and sets isSendWifiSuccess before getBabyInfo is
     * called, because onGetBabyInfoSuccess ignores results while that flag is false.
     */
    private void showConnectSuccess() {
        tvState.setText("联网成功");
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText("恭喜开启欢乐之旅");
        isSendWifiSuccess = true;
        babyInfoPresenter.getBabyInfo();
        ivStep.setImageResource(R.drawable.config_wifi_6);
        ivStatus.setImageResource(R.drawable.config_net_connect_succ);
    }


    @Override
    public void onSendWifiSuccessful(String mainCtl) {
        Log.d(TAG, "[onSendWifiSuccessful]");
        getDevicesList(mainCtl);
    }

    @Override
    public void onSendWifiFailure(int errCode, String msg) {
        Log.e(TAG, "[onSendWifiFailure] errCode=" + errCode + " errMsg=" + msg);
        tvState.setText("联网失败");
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText("听到网络链接失败提示音后，请点击“重试”");
        ivStatus.setImageResource(R.drawable.config_net_connect_fail);
        btnRetry.setVisibility(View.VISIBLE);
        sendWifiPresenter.stopConfigure();
        ivStep.setImageResource(R.drawable.config_wifi_6);
        if (errCode == BlufiHelper.ERR_HAS_BINDED) {
            DialogUtil.showConfirmDialog(this, (dialog, which) -> {
            }, "绑定失败", "知道了", msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    /**
     * Retry restores the connecting look, hides the button and starts configuring again with the
     * same device and parameters; back closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.btn_retry})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                btnRetry.setVisibility(View.GONE);
                tvState.setText("网络连接中…");
                tvDesc.setVisibility(View.GONE);
                ivStatus.setImageResource(R.drawable.config_net_connecting);
                ivStep.setImageResource(R.drawable.config_wifi_5);
                // attachPresenter is called again here, so new presenter instances are built and
                // attached before startConfigure.
                attachPresenter();
                sendWifiPresenter.startConfigure(bluetoothDevice, blufiParams);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The loading, error and empty hooks from the view interfaces do nothing on this screen.
     */
    @Override
    public void showLoading(String status) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showEmpty(String status) {

    }

    /**
     * When the send succeeded, a null result opens the baby info screen with OPEN_TYPE_NETWORK and
     * any other result opens the home page.
     */
    @Override
    public void onGetBabyInfoSuccess(BabyInfoData babyInfoData) {
        Log.d(TAG, "[onGetBabyInfoSuccess] mIsSendWifiSucc=" + isSendWifiSuccess + " babyInfoData=" + babyInfoData);
        if (!isSendWifiSuccess) {
            return;
        }
        if (null == babyInfoData) {
            BabyInfoActivity.launch(this, BabyInfoActivity.OPEN_TYPE_NETWORK);
        } else {
            HomePageActivity.launch(this);
        }
    }

    /**
     * A failed baby info request opens the home page without checking isSendWifiSuccess.
     */
    @Override
    public void onGetBabyInfoFail(int errCode) {
        Log.d(TAG, "[onGetBabyInfoFail] mIsSendWifiSucc=" + isSendWifiSuccess + " errCode=" + errCode);
        HomePageActivity.launch(this);
    }
}
