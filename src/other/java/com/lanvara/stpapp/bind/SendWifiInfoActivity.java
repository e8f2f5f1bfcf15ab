/*
 * Drives the screen that sends Wi-Fi settings to a Bluetooth device and reports the outcome.
 * onCreate reads the device and parameters from the intent and hands them to the presenter, which
 * answers through the view callbacks: a successful send triggers a device-list fetch, that fetch's
 * success switches the screen to its success state and requests baby info, and the baby-info
 * answer picks the next activity. A failed send shows the failure state and stops configuration.
 * The retry and back controls only finish the activity. mIsSendWifiSucc links the success path to
 * the baby-info callback.
 */
package com.lanvara.stpapp.bind;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.sdk.bluetooth.BlufiHelper;
import com.lanvara.sdk.bluetooth.bean.BeanBlufiParams;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.BabyInfoActivity;
import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bind.presenter.SendWifiInfoActivityPresenter;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.home.HomePageActivity;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.view.bind.SendWifiInfoActivityView;

public class SendWifiInfoActivity extends BaseActivity implements SendWifiInfoActivityView {
    private static final String TAG = SendWifiInfoActivity.class.getSimpleName();
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    public static final String EXTRA_PARAM = "EXTRA_PARAM";

    private BluetoothDevice mDevice;
    private BeanBlufiParams mParams;
    private SendWifiInfoActivityPresenter mSendWifiPresenter;
    private boolean mIsSendWifiSucc;

    /**
     * Puts the device in as a Parcelable extra and the parameters as a Serializable extra,
     * matching how onCreate reads them back; FLAG_ACTIVITY_NEW_TASK lets callers pass a
     * non-Activity context.
     */
    public static void launch(Context context, BluetoothDevice device, BeanBlufiParams params) {
        Intent intent = new Intent(context, SendWifiInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_PARAM, params);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_send_wifi_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDevice = getIntent().getParcelableExtra(EXTRA_DEVICE);
        // The cast relies on launch having stored a BeanBlufiParams; if the extra is absent this
        // gives null.
        mParams = (BeanBlufiParams) getIntent().getSerializableExtra(EXTRA_PARAM);
        initLogic();
    }

    /**
     * Requires mSendWifiPresenter to have been created by attachPresenter already, or the
     * startConfigure call throws NullPointerException.
     */
    private void initLogic() {
        mIsSendWifiSucc = false;
        mSendWifiPresenter.startConfigure(mDevice, mParams);
    }

    @Override
    protected void attachPresenter() {
        mSendWifiPresenter = new SendWifiInfoActivityPresenter(getApplicationContext());
        mSendWifiPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // The null check means a second detach does nothing; the view is detached before
        // configuration is stopped.
        if (mSendWifiPresenter != null) {
            mSendWifiPresenter.detachView();
            mSendWifiPresenter.stopConfigure();
            mSendWifiPresenter = null;
        }
    }

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.iv_step)
    ImageView ivStep;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * The flag is set before getBabyInfo because onGetBabyInfoSuccess ignores any result while the
     * flag is still false.
     */
    private void gotoNextPage() {
        tvState.setText("联网成功");
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText("恭喜开启欢乐之旅");
        mIsSendWifiSucc = true;
        mSendWifiPresenter.getBabyInfo();
        ivStep.setImageResource(R.drawable.config_wifi_6);
        ivStatus.setImageResource(R.drawable.config_net_connect_succ);
    }

    @Override
    public void onSendWifiSuccessful(String deviceId) {
        Log.i(TAG, "[onSendWifiSuccessful]");
        // The device id from the send is used to refresh the device list before the screen shows
        // success.
        mSendWifiPresenter.getDevicesList(deviceId);
    }

    @Override
    public void onGetDeviceListSuccessful() {
        Log.i(TAG, "onGetDeviceListSuccessful");
        // Posts to the UI thread so gotoNextPage updates views there, whatever thread delivered
        // this callback.
        runOnUiThread(() -> {
            SendWifiInfoActivity.this.gotoNextPage();
        });
    }

    @OnClick({R.id.btn_retry, R.id.iv_back})
    public void onViewClick(View view) {
        // Retry and back both just close this activity; nothing is resent from here.
        switch (view.getId()) {
            case R.id.btn_retry:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSendWifiFailure(int errCode, String message) {
        Log.e(TAG, "[onSendWifiFailure] errCode=" + errCode + " errMsg=" + message);
        tvState.setText("联网失败");
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText("听到网络链接失败提示音后，请点击“重试”");
        ivStatus.setImageResource(R.drawable.config_net_connect_fail);
        btnRetry.setVisibility(View.VISIBLE);
        // Configuration is stopped here so the retry button only has to close the screen.
        mSendWifiPresenter.stopConfigure();
        ivStep.setImageResource(R.drawable.config_wifi_6);
        // For an already-bound device a confirm dialog is also shown, its text built from the
        // has_bind string with message as the argument; the button's listener is empty.
        if (errCode == BlufiHelper.ERR_HAS_BINDED) {
            DialogUtil.showConfirmDialog(SendWifiInfoActivity.this,
                    (dialog, which) -> {
                    }, "绑定失败", "知道了", String.format(getString(R.string.has_bind), message));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGetBabyInfoSuccess(BabyInfoData babyInfoData) {
        Log.i(TAG, "[onGetBabyInfoSuccess] mIsSendWifiSucc=" + mIsSendWifiSucc + " babyInfoData=" + babyInfoData);
        // Results that arrive before gotoNextPage sets the flag are dropped. A null payload sends
        // the user to BabyInfoActivity with argument 2; any other payload goes to the home page.
        if (!mIsSendWifiSucc) return;
        if (babyInfoData == null) {
            BabyInfoActivity.launch(this, 2);
        } else {
            HomePageActivity.launch(this);
        }
        finish();
    }

    @Override
    public void onGetBabyInfoFail(int errCode) {
        Log.i(TAG, "[onGetBabyInfoFail] mIsSendWifiSucc=" + mIsSendWifiSucc + " errCode=" + errCode);
        // Any failure fetching baby info still moves on to the home page and closes this screen,
        // whatever mIsSendWifiSucc holds.
        HomePageActivity.launch(this);
        finish();
    }

    /**
     * The loading, error and empty callbacks of the view contract have no effect on this screen.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    // Back is blocked while the device is being configured
    @Override
    public void onBackPressed() {
    }
}
