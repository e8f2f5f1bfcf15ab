/*
 * Keeps the app's view of the selected master device up to date by polling its play status and,
 * while the account has no masters yet, its device list. Every request is a message on a
 * main-looper Handler, and postDelayedMessage replaces any pending message of the same kind, so
 * each kind has at most one scheduled request. The result listeners schedule the next request:
 * status every 5 s, a 60 s wait after an empty device list, a 5 s retry on errors, or a
 * connectivity receiver on a network error. Push messages and triggerRequestStatus bring requests
 * forward; init must be called once to register for pushes and start both loops.
 */
package com.lanvara.stpapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.resource.ResourceManager;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.bean.MasterStatusData;
import com.lanvara.stpapp.event.MasterStatusChangeEvent;
import com.lanvara.stpapp.model.data.DeviceListData;
import com.lanvara.stpapp.model.data.LoginData;
import com.lanvara.stpapp.model.data.PlayInfoContent;
import com.lanvara.stpapp.model.data.PlayInfoExtras;
import com.lanvara.stpapp.push.EPushMessageType;
import com.lanvara.stpapp.push.MyPushMessageManager;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

public class MasterStateManager implements Handler.Callback {
    private ResourceManager resourceManager;
    private DeviceManager deviceManager;
    public ThemeConfigManager mThemeConfigManager = ThemeConfigManager.getInstance() ;
    /**
     * Created eagerly when the class loads; the constructor reads MyApplication.mApp, so the
     * application object must be set before first use.
     */
    private static final MasterStateManager instance = new MasterStateManager();

    public static MasterStateManager getInstance()
    {
        return instance;
    }

    private Context context;
    /**
     * The last non-null play status, written on the main thread by the status listener and read by
     * the getters below.
     */
    private MasterStatusData masterStatusData;

    private static final int MSG_REQUEST_PLAY_STATUS = 110;
    private static final int MSG_REQUEST_DEVICE_LIST = 111;

    private Handler handler;
    /**
     * Waits for connectivity after a network error; once the network is available it unregisters
     * itself and requests both the status and the device list immediately.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MasterStateManager", "onReceive:" + intent);
            if (NetworkUtil.isNetworkAvailable(context)) {
                context.unregisterReceiver(this);
                postDelayedMessage(MSG_REQUEST_PLAY_STATUS, 0);
                postDelayedMessage(MSG_REQUEST_DEVICE_LIST, 0);
                Log.d("MasterStateManager", "Network is ok!");
            } else {
                Log.d("MasterStateManager", "Network is not ok!");
            }
        }
    };

    private CommonResultListener<MasterStatusData> masterStatusListener = new CommonResultListener<MasterStatusData>() {
        @Override
        public void onResultSuccess(MasterStatusData data) {
            handleStatus(data);
        }

        public void handleStatus(MasterStatusData data) {
            if (null != data) {
                masterStatusData = data;
                postStatusChange(data);
            } else {
                Log.e("MasterStateManager", "onResultSuccess data is null!");
            }
            // This runs after null data too, so polling continues every 5 s while the status
            // request succeeds.
            postDelayedMessage(MSG_REQUEST_PLAY_STATUS, 5000);
        }

        @Override
        public void onResultFailed(int errorCode) {
            // CommonResultListener's common handling passes -5001 through, so it arrives here and
            // switches from a timed retry to waiting for connectivity.
            if (errorCode != -5001) {
                Log.d("MasterStateManager", "normal error! wait 5000ms retry!");
                postDelayedMessage(MSG_REQUEST_PLAY_STATUS, 5000);
            } else {
                Log.d("MasterStateManager", "net error! wait network!");
                try {
                    // Any exception from registering is only printed, and no retry is scheduled in
                    // that case.
                    context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private CommonResultListener<DeviceListData> deviceListListener = new CommonResultListener<DeviceListData>() {
        @Override
        public void onResultSuccess(DeviceListData data) {
            handleDeviceList(data);
        }

        public void handleDeviceList(DeviceListData data) {
            //获取当前账号的设备数量
            if (null != data && data.getMcids().size() != 0) {
                Log.d("MasterStateManager", "getDeviceList:" + data.getMcids().size());
                LoginData loginData = AccountUtil.getLoginData();
                if (null != loginData) {
                    loginData.setMasters(data.getMcids());
                    AccountUtil.setLoginData(loginData);
                    //如果当前没有选中主控则选第一个
                    if (TextUtils.isEmpty(AccountUtil.getCurrentMasterId())) {
                        AccountUtil.setCurrentMasterId(loginData.getMasters().get(0).getId());
                    }
                } else {
                    Log.e("MasterStateManager", "no login!");
                }
            } else {
                //如果isEmpty则间隔1分钟更新一次
                Log.e("MasterStateManager", "getDeviceList is empty! wait...");
                postDelayedMessage(MSG_REQUEST_DEVICE_LIST, 60000);
            }
        }

        @Override
        public void onResultFailed(int code) {
            if (code != -5001) {
                Log.d("MasterStateManager", "get device list normal error! wait 5000ms retry!");
                //如果失败了间隔5秒更新一次
                postDelayedMessage(MSG_REQUEST_DEVICE_LIST, 5000);
            } else {
                Log.d("MasterStateManager", "net error! wait network!");
                try {
                    context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private MyPushMessageManager.MyPushMessageListener pushMessageListener = new MyPushMessageManager.MyPushMessageListener() {
        @Override
        public void onReceiveNewMessage(EPushMessageType type) {
            Log.d("MasterStateManager", "onReceiveNewMessage type:" + type);
            // A state change fetches the status after 2 s, replacing any pending 5 s poll; attach
            // and detach fetch the device list at once.
            if (EPushMessageType.Player_State_Changed == type)
                postDelayedMessage(MSG_REQUEST_PLAY_STATUS, 2000);
            else if (EPushMessageType.Account_Attach_Device == type)
                postDelayedMessage(MSG_REQUEST_DEVICE_LIST, 0);
            else if (EPushMessageType.Account_Detach_Device == type)
                postDelayedMessage(MSG_REQUEST_DEVICE_LIST, 0);
            else
                Log.e("MasterStateManager", "error type:" + type + " dispatched!");
        }
    };

    private MasterStateManager() {
        this.resourceManager = new ResourceManager(MyApplication.mApp);
        this.deviceManager = new DeviceManager(MyApplication.mApp);
        // Bound to the main looper, so handleMessage and every request start run on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.context = MyApplication.mApp;
    }

    public MasterStatusData getMasterStatusData() {
        return masterStatusData;
    }

    private void postStatusChange(MasterStatusData data) {
        EventBus.getDefault().post(new MasterStatusChangeEvent(data));
    }

    public void triggerRequestStatus(int delayMillis) {
        postDelayedMessage(MSG_REQUEST_PLAY_STATUS, delayMillis);
    }

    private void postDelayedMessage(int what, int delayMillis) {
        // Dropping the pending message first means a new call reschedules rather than adding a
        // second request; for example, a delay of 0 cancels a poll due in 5 s.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Returns null when there is no status, play info, extras or content; the category id becomes
     * the pid.
     */
    public HomePageCenterData getPlayingHomePageData() {
        HomePageCenterData result = null;
        PlayInfoContent content = getPlayingContent();
        if (null != content) {
            result = new HomePageCenterData();
            result.setTitle(content.getTitle());
            result.setId(content.getId());
            result.setPid(content.getCatid());
            result.setCateImageUrl(content.getCateImageUrl());
            result.setFavoriteId(content.getFavoriteId());
            result.setCategoryName(content.getCname());
        }
        return result;
    }

    private PlayInfoContent getPlayingContent() {
        if (null != masterStatusData && null != masterStatusData.getPlayinfo()) {
            PlayInfoExtras extras = masterStatusData.getPlayinfo().getExtras();
            if (null != extras) {
                return extras.getContent();
            }
        }
        return null;
    }

    public boolean isPlaying(int cat, int id) {
        boolean result = false;
        PlayInfoContent content = getPlayingContent();
        if (null != content) {
            // True only when both the category id and the item id match the content now playing.
            result = content.getCatid() == cat && content.getId() == id;
        }
        return result;
    }

    /**
     * Both loops start at once; the device-list loop requests nothing unless the user is logged in
     * with zero masters.
     */
    public void init() {
        Log.d("MasterStateManager", "init begin");
        MyPushMessageManager.getInstance().addPushMessageListener(
                pushMessageListener,
                EPushMessageType.Player_State_Changed,
                EPushMessageType.Account_Attach_Device,
                EPushMessageType.Account_Detach_Device
        );
        postDelayedMessage(MSG_REQUEST_PLAY_STATUS, 0);
        postDelayedMessage(MSG_REQUEST_DEVICE_LIST, 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REQUEST_PLAY_STATUS:
                // With no current master selected, the status loop stops, since nothing schedules
                // the next request; a push or triggerRequestStatus restarts it.
                if (!TextUtils.isEmpty(AccountUtil.getCurrentMasterId()))
                    resourceManager.getPlayState("device", masterStatusListener);
                else
                    Log.d("MasterStateManager", "current master id is empty! do nothing!");
                break;
            case MSG_REQUEST_DEVICE_LIST:
                //请求cms主题配置
                if(!"online".equals("dev")){
                    mThemeConfigManager.getThemeConfig();
                }
                //只有在登录且没有主控的时候才请求
                if (AccountUtil.isLogin() && AccountUtil.getMasterCount() == 0)
                    deviceManager.getDeviceList(false, deviceListListener);
                else
                    Log.d("MasterStateManager", "user do not login! do nothing!");
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }


}
