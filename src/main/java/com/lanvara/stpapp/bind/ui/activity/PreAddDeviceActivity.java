/*
 * Screen shown before adding a device, covering the scan step and the exit flow. Its static launch
 * methods open PreConnectActivity rather than this activity. The scan button opens CaptureActivity
 * with request code 100. A non-empty scanned code goes to the presenter, whose onGotNetConfigMode
 * callback calls parseNetConfigMode, which opens Bluetooth configuration through
 * PreConnectActivity. Back presses and the title bar back action both go through handleExit, which
 * either returns to the home page or asks whether to exit.
 */
package com.lanvara.stpapp.bind.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.sdk.account.AccountManager;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.account.ui.activity.LoginActivity;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bind.bluetooth.presenter.PreAddDevicePresenterImpl;
import com.lanvara.stpapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.lanvara.stpapp.bind.bluetooth.ui.view.PreAddDeviceView;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.picturebook.ui.CaptureActivity;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.GoBackListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加设备前的准备页面，根据没有登录和已登录之后跳转到不同的页面
 */
public class PreAddDeviceActivity extends PlusBaseActivity implements PreAddDeviceView {

    private static final String logTag = PreAddDeviceActivity.class.getSimpleName();

    /**
     * isReturn and isStart come from the EXTRA_PREADD_ISRETURN and EXTRA_PREADD_ISSTART extras.
     * They are read in onCreate and again in onNewIntent, and isStart is cleared once the home
     * page has been opened.
     */
    private boolean isReturn;
    private boolean isStart;
    private PreAddDevicePresenterImpl presenter;

    /**
     * Mode tags used by getConfigModeText. The v-prefixed ones are also matched by isWaveVersion.
     */
    public static final String TYPE_MODE_WAVE_V1 = "v1";
    public static final String TYPE_MODE_WAVE_V2 = "v2";
    public static final String TYPE_MODE_WAVE_V3 = "v3";
    public static final String TYPE_MODE_WAVE_V4 = "v4";
    public static final String TYPE_MODE_QR = "qr";
    public static final String TYPE_MODE_AP = "ap";
    public static final String TYPE_MODE_BT = "bt";

    /**
     * Both overloads open PreConnectActivity with return set to false and no URL.
     */
    public static void launch(Context context) {
        PreConnectActivity.launch(context, false, null);
    }

    public static void launch(Context context, boolean isReturn, boolean isStart) {
        PreConnectActivity.launch(context, false, null);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_pre_add_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isReturn = getIntent().getBooleanExtra("EXTRA_PREADD_ISRETURN", false);
        isStart = getIntent().getBooleanExtra("EXTRA_PREADD_ISSTART", false);
        Log.d(logTag, "onCreate == " + isReturn + "=" + isStart);

        initActionBar();

        // Routes the base activity's go-back action to the same exit flow as the back key.
        setGoBackListener(new GoBackListener() {

            @Override
            public void goBack() {
                handleExit();
            }
        });

        // With no master devices yet, builds an AccountManager on the application object and sets
        // its app ID.
        if (AccountUtil.getMasterCount() == 0) {
	        AccountManager accountManager = new AccountManager(MyApplication.mApp);
	        accountManager.setAppID("YOUR_APP_ID");
	    }
    }

    @Override
    public void attachPresenter() {
        // The presenter exists only between attachPresenter and detachPresenter. onActivityResult
        // calls it to look up configuration modes.
        presenter = new PreAddDevicePresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so getIntent and the flags reflect the new launch before
        // onResume reads isStart.
        setIntent(intent);
        isReturn = getIntent().getBooleanExtra("EXTRA_PREADD_ISRETURN", false);
        isStart = getIntent().getBooleanExtra("EXTRA_PREADD_ISSTART", false);

        Log.d(logTag, "onNewIntent == " + isReturn + "=" + isStart);

        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        Log.d(logTag, "onResume == " + isReturn + "=" + isStart);
        // On a start launch, with a logged-in account and at least one master, opens the home page
        // with the invite-member action. Clearing isStart keeps later resumes from opening it
        // again.
        if (isStart && AccountUtil.isLogin()
                && AccountUtil.getLoginData().getMasters().size() > 0) {
            HomePageActivity.launch(this, "com.lanvara.stp.action.receiver.inviteMember");
            isStart = false;
        }
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /** 初始化应用栏 */
    private void initActionBar() {
        setActionBarTitle(R.string.add_device, R.color.stp_wifi_title_bar_text_color);
    }

    /**
     * <p>
     * Description : 控制退出业务
     * </p>
     */
    private void handleExit() {
        // A non-return entry with at least one master closes this screen and refreshes the home
        // page. Any other case shows the exit dialog.
        if (!isReturn && AccountUtil.getMasterCount() > 0) {
            if (isReturn || AccountUtil.getMasterCount() > 0) {
                finish();
                HomePageActivity.launchRefresh(PreAddDeviceActivity.this, true);
            } else {
                AccountUtil.clearCache();

                Intent intent = new Intent(PreAddDeviceActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }

        } else {
            CustomDialog dialog = new CustomDialog(this);
            dialog.setTitle(R.string.title_exit);
            dialog.setMessage(R.string.is_exit);
            // The cancel button, labelled exit, clears the cached account data before finishing.
            // The confirm button, labelled not exit, only finishes.
            dialog.setCancel(R.string.exit, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AccountUtil.clearCache();
                    finish();
                }

            });
            dialog.setConfirm(R.string.not_exit, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key uses the same exit flow instead of plain finish.
        handleExit();
    }

    /**
     * <p>
     * Title : PreAddDeviceActivity.java
     * </p>
     * <p>
     * Description : 扫码结束
     * </p>
     * 
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 100, the scan started in onViewClick, is acted on.
        // Other codes and a missing data Intent are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 100:
                if (data == null) {
                    break;
                }

                // The scanner returns its text under "isbn". A null or empty code is skipped.
                String qrcode = data.getStringExtra("isbn");

                Log.d(logTag, "qrcode: " + qrcode);

                if (TextUtils.isEmpty(qrcode)) {
                    break;
                }
                // The presenter reports back through onGotNetConfigMode.
                presenter.getDeviceNetConfigMode(qrcode);

                break;

            default:
                break;
        }

    }

    /**
     * <p>
     * Title : PreAddDeviceActivity.java
     * </p>
     * <p>
     * Description : 扫码按钮
     * </p>
     * 
     * @param view
     */
    @OnClick(R.id.btn_scan)
    public void onViewClick(View view) {
        // Opens the scanner with request code 100, which onActivityResult matches.
        switch (view.getId()) {
            // 扫码按钮
            case R.id.btn_scan:
                CaptureActivity.launch(this, 100);
                break;

        }

    }

    /**
     * For the bind_bt view, opens PreConnectActivity with return set to false and no URL.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.bind_bt) {
            PreConnectActivity.launch(this, false, null);
        }
    }

    @Override
    public void onGotNetConfigMode(List<String> modes) {
        // A false return shows the cannot-configure toast. parseNetConfigMode returns what
        // launchConfigMode reports, which is true.
        boolean isLaunch = parseNetConfigMode(this, false, modes);
        if (!isLaunch) {
            Toaster.show(R.string.cannot_config_net);
        }
    }

    /**
     * Passes the Bluetooth mode, no URL and the given return flag to launchConfigMode.
     */
    public static boolean parseNetConfigMode(Context context, boolean isReturn, List<String> modes) {
        // bind plus 固定使用蓝牙配网
        return launchConfigMode(context, isReturn, TYPE_MODE_BT, null, false);
    }

    /**
     * <p>
     * Title : PreAddDeviceActivity.java
     * </p>
     * <p>
     * Description : 启动配网页面
     * </p>
     * 
     * @param context
     * @param isReturn
     * @param mode
     * @param url
     * @param isCode
     * @return
     */
    public static boolean launchConfigMode(Context context, boolean isReturn, String mode,
            String url, boolean isCode) {
        // Logs the mode and URL, then opens PreConnectActivity with the return flag and URL, and
        // reports true.
        Log.d(logTag, "mode === " + mode + "  :  " + url);

        PreConnectActivity.launch(context, isReturn, url);
        return true;
    }

    /**
     * <p>
     * Title : PreAddDeviceActivity.java
     * </p>
     * <p>
     * Description : 根据TYPE获取文本描述
     * </p>
     * 
     * @param context
     * @param mode
     * @return
     */
    public static String getConfigModeText(Context context, String mode) {

        // A null or unknown mode matches no branch and yields an empty string. For example, "xy"
        // and null both return "".
        Log.d(logTag, "mode === " + mode + "  :  " + mode);

        if (TYPE_MODE_AP.equals(mode)) {
            return context.getResources().getString(R.string.ap_match_net);
        } else if (TYPE_MODE_BT.equals(mode)) {
            return context.getResources().getString(R.string.bl_match_net);
        } else if (TYPE_MODE_QR.equals(mode)) {
            return context.getResources().getString(R.string.qr_match_net);
        } else if (isWaveVersion(mode)) {
            return context.getResources().getString(R.string.voice_match_net);
        }
        return "";
    }

    /**
     * <p>
     * Title : PreAddDeviceActivity.java
     * </p>
     * <p>
     * Description : 判断音波版本号
     * </p>
     * 
     * @param version
     * @return
     */
    private static boolean isWaveVersion(String version) {
        if (null == version) {
            return false;
        }
        // Matches a lowercase v followed by one or two digits. "v3" and "v12" match, while "v100"
        // and "V3" do not.
        String regex = "^v[0-9]{1,2}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(version);
        return matcher.matches();
    }

}
