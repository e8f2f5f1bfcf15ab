/*
 * Device control bar offering network setup, volume and device settings. A volume tap is honoured
 * only while the current master reports online. It then fetches fresh device detail, stores it
 * through AccountUtil and marks it loaded, and only after that builds the VolumeDialog, which
 * reads its levels from AccountUtil when constructed. The network entry hands the master's net
 * types to PreAddDeviceActivity and shows a toast when no configuration mode applies.
 */
package com.lanvara.stpapp.baby.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.ui.view.VolumeDialog;
import com.lanvara.stpapp.bind.ui.activity.PreAddDeviceActivity;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.setting.ui.activity.SettingNomalActivity;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.SharedPreferencesUtil;

import java.util.List;

public class DeviceControlView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "DeviceControlView";
    private LinearLayout networkLayout;
    /**
     * ivWifiStatus, llVolume and ivDeviceStatus are public so code outside the class can update
     * them directly; this class only sets click handling on llVolume.
     */
    public ImageView ivWifiStatus;
    public LinearLayout llVolume;
    private ImageView powerIcon;
    private LinearLayout settingLayout;

    // 设备状态显示
    public ImageView ivDeviceStatus;

    /**
     * Used for the detail fetch behind the volume button.
     */
    private DeviceManager deviceManager;
    /**
     * Kept so that a tap while a dialog is open does not stack a second one.
     */
    private VolumeDialog volumeDialog;

    public DeviceControlView(Context context) {
        this(context, null);
    }

    public DeviceControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_device_control, this, true);
        //网络
        networkLayout = (LinearLayout) findViewById(R.id.ll_network);
        networkLayout.setOnClickListener(this);
        ivWifiStatus = (ImageView) findViewById(R.id.iv_wifi_status);
        //调节音量
        llVolume = (LinearLayout) findViewById(R.id.ll_volume);
        llVolume.setOnClickListener(this);
        powerIcon = (ImageView) findViewById(R.id.iv_power);
        //设备设置
        settingLayout = (LinearLayout) findViewById(R.id.ll_device_setting);
        settingLayout.setOnClickListener(this);

        // 设备状态
        ivDeviceStatus = (ImageView) findViewById(R.id.iv_device_status);

        deviceManager = new DeviceManager(context);
    }

    /**
     * Needs a current master. Net types come from its custom data and stay null when that is
     * missing, in which case null is passed on to parseNetConfigMode. A false result from it shows
     * the cannot-configure toast.
     */
    private void changeNetwork() {
        MasterDetail masterDetail = AccountUtil.getCurrentMaster();
        if (masterDetail == null) {
            Log.e(TAG, "[changeNetwork] masterDeatail is null");
            return;
        }
        List<String> netType = null;
        if (masterDetail != null && masterDetail.getCustom() != null) {
            netType = masterDetail.getCustom().getNetType();
        }
        if (netType != null) {
            for (int i = 0; i < netType.size(); i++) {
                Log.d("netType", netType.get(i));
            }
        }
        if (!PreAddDeviceActivity.parseNetConfigMode(getContext(), true, netType)) {
            Toaster.show(R.string.cannot_config_net);
        }
    }

    /**
     * Builds a fresh dialog for each opening so it reads the levels just stored; while one is
     * showing, the tap is ignored.
     */
    private void showVolumeDialog() {
        if (volumeDialog == null || !volumeDialog.isShowing()) {
            volumeDialog = new VolumeDialog(getContext());
            volumeDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_network:
                changeNetwork();
                break;
            case R.id.ll_volume:
                // Offline or with no current master, the tap only shows a toast and sends no
                // request.
                if(isDeviceOnline()){//只有设备在线才能调整音量
                    refreshDeviceDetail();
                }else {
                    Toaster.show("设备不在线，请联网后再试");
                }
                break;
            case R.id.ll_device_setting:
                SettingNomalActivity.launch(getContext());
                break;
        }
    }

    /**
     * The detail is stored before the dialog is built so the dialog's constructor sees it. Success
     * with a null detail ends silently, with no dialog or toast; failure shows a toast.
     */
    private void refreshDeviceDetail() {
        deviceManager.getDeviceDetail(new CommonResultListener<MasterDetail>() {
            @Override
            public void onResultSuccess(MasterDetail object) {
                MasterDetail masterDetail = object;
                if(masterDetail == null) {
                    return;
                }
                AccountUtil.setMasterDetail(masterDetail);
                SharedPreferencesUtil.setMasterDetailLoaded();
                showVolumeDialog();
            }
            @Override
            public void onResultFailed(int statusCode) {
                Toaster.show("获取音量信息失败");
            }
        });
    }

    /**
     * False when no current master is set.
     */
    private boolean isDeviceOnline() {
        MasterDetail masterDetail = AccountUtil.getCurrentMaster();
        if(masterDetail != null) {
            return masterDetail.isOnline();
        }
        return false;
    }
}
