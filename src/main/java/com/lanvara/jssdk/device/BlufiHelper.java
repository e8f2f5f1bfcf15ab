/*
 * Drives Wi-Fi provisioning of a device over Bluetooth LE and then waits for the server to confirm
 * the device was bound. startConfigure checks the SSID and password, then connectBlueDevice opens
 * a BlufiClient connection and rechecks it every RECONNECT_ELAPSE ms. When the GATT link is ready,
 * the MTU is negotiated and the STA configuration is written; a successful write closes the link
 * and starts polling getDeviceBindInfo on the main-thread handler. The poll ends with one
 * BlufiListener call, or keeps retrying within the polling window. All state lives in the shared
 * singleton, so one provisioning flow runs at a time.
 */
package com.lanvara.jssdk.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RequiresApi;

import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.params.BlufiParameter;
import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.appcommon.util.GsonUtils;
import com.lanvara.bean.Result;
import com.lanvara.bean.bluetooth.BlufiParams;
import com.lanvara.bean.data.DeviceBindInfo;
import com.lanvara.common.ResultListener;
import com.lanvara.sdk.AccountUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * DeviceBindInfo 蓝牙配置wifi操作后，设备绑定服务端状态信息
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BlufiHelper {

    /**
     * Polling window for the bind result, counted from startTimestamp. Once it has passed, a
     * failed poll reports ERR_CONNECT_TIMEOUT instead of scheduling another one. It also bounds the
     * reconnects, counted from configureTimestamp.
     */
    private static final int CONNECT_WIFI_OUT_TIME = 60 * 1000; //连接超时时间1分钟 ，超过不再发延迟消息
    private static final String TAG = BlufiHelper.class.getSimpleName();
    /**
     * Sole message id. The handler runs getBindResult for any message, and getBindResult removes
     * only this id to drop queued polls before deciding on the next one.
     */
    private static final int WHAT_GET_BIND_RESULT = 0x1; // handler msg id
    /**
     * Delay in ms before checking whether the GATT connection came up; if it has not,
     * connectBlueDevice tears down and tries again, until CONNECT_WIFI_OUT_TIME has passed.
     */
    private static final int RECONNECT_ELAPSE = 2000;

    // 错误码
    public static int ERR_HAS_BINDED = 100;
    public static int ERR_BLUETOOTH_NOT_OPEN = 101;
    public static int ERR_EXCEPTION = 102;
    public static int ERR_CONNECT_FAIL = 103;
    public static int ERR_CONNECT_TIMEOUT = 104;
    public static int ERR_TIMESTAMP_INVALID = 105;

    /**
     * Shared instance. The Context passed to getInstance is kept only when this is created, so
     * later contexts are ignored until release clears it.
     */
    private static BlufiHelper instance;

    public interface BlufiListener {
        void onSendWifiSuccessful(String mainCtl); // 中控id
        void onSendWifiFailure(int errorCode, String errMsg); //发送wifi失败
    }

    /**
     * Device from the last startConfigure; the delayed reconnect check reconnects to it, not to
     * the device passed to connectBlueDevice.
     */
    private BluetoothDevice mBlufiDevice;
    private BlufiClient mBlufiClient;
    private Context context;
    private BlufiListener mBlufiListener;
    /**
     * SSID and password from the caller; its timestamp field is overwritten with the full encoded
     * password string while the configure params are built.
     */
    private BlufiParams mBlufiParams;
    /**
     * Bound to the main looper, so reconnect checks and bind-result polls run on the UI thread.
     */
    private Handler mainHandler;
    private boolean mConnected = false;
    /**
     * A timeout is reported only while this is false; startConfigure and getWifiBindResult both
     * set it to false.
     */
    private boolean mIsExit; // 超过等待时间退出
    /**
     * Start of the bind-result polling window. It is reset on every connect attempt and by
     * getWifiBindResult, so the 60 s counts from the latest of these.
     */
    private long startTimestamp;
    private long configureTimestamp; // set by startConfigure; reconnects keep it
    /**
     * Cleared on the first GATT connection, so a link that drops afterwards is not reconnected by
     * the delayed check; reset() sets it again.
     */
    private boolean mIsNeedRetry = true;
    private DeviceManager mDeviceManager; // 设备管理

    private BlufiHelper(Context context) {
        this.context = context;
        mDeviceManager = new DeviceManager();

        // Any message triggers a bind-result request; only one message id is ever sent.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.d(TAG, "[handleMessage] msg=" + msg);
                super.handleMessage(msg);
                getBindResult();
            }
        };
    }

    /**
     * A null listener is ignored and the previous listener stays in place.
     */
    public void setBlufiListener(BlufiListener listener){
        if(listener==null){
            return;
        }
        this.mBlufiListener = listener;
    }

    /**
     * Every call resets the retry flags, even on an existing instance, so a flow already in
     * progress can start retrying again.
     */
    public synchronized static BlufiHelper getInstance(Context context){
        if(instance==null){
            instance = new BlufiHelper(context);
        }
        instance.reset();
        return instance;
    }

    /**
     * Leaves timestamps, params and pending handler messages untouched; only stopConfigure clears
     * queued work.
     */
    private void reset(){
        mIsNeedRetry = true;
        mConnected = false;
    }

    /**
     * Clears the handler queue and closes the link before dropping the singleton, so the next
     * getInstance builds a fresh helper with a new context.
     */
    public void release(){
        stopConfigure();
        instance = null;
    }

    /**
     * Protocol-level events from BlufiClient. Only onGattPrepared and onConfigureResult move the
     * flow forward; the others just log.
     */
    class BlufiCallbackMain extends BlufiCallback {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // Any missing piece disconnects, which leads to onConnectionStateChange and clears
            // mConnected.
            if (service == null) {
                Log.w(TAG, "Discover service failed");
                gatt.disconnect();
                return;
            }
            if (writeChar == null) {
                Log.w(TAG, "Get write characteristic failed");
                gatt.disconnect();
                return;
            }
            if (notifyChar == null) {
                Log.w(TAG, "Get notification characteristic failed");
                gatt.disconnect();
                return;
            }

            Log.d(TAG, "Discover service and characteristics success");

            // On success the configuration is sent from onMtuChanged; only a failed request sends
            // it from here, with packets capped at 20 bytes.
            int mtu = 128;
            boolean requestMtu = gatt.requestMtu(mtu);
            if (!requestMtu) {
                Log.w(TAG, "Request mtu failed mtu=" + mtu);
                client.setPostPackageLengthLimit(20);

                onGattServiceCharacteristicDiscovered();
            }
        }

        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
            Log.d(TAG, "[onNegotiateSecurityResult] status="+status + " client="+client);
            if (status == STATUS_SUCCESS) {
                Log.d(TAG, "Negotiate security complete");
            } else {
                Log.d(TAG, "Negotiate security failed， code=" + status);
            }
        }

        @Override
        public void onConfigureResult(BlufiClient client, int status) {
            if (status == STATUS_SUCCESS) {
                Log.d(TAG, "Post configure params complete");
                // Closing the link first frees the device to join Wi-Fi; the first bind poll
                // follows 1 s later on the main handler.
                disconnectBlueDevice();
                // 获取绑定结果
                mainHandler.sendEmptyMessageDelayed(WHAT_GET_BIND_RESULT, 1000);

            } else {
                Log.d(TAG, "Post configure params failed, code=" + status);
                // No retry is scheduled here; the caller gets ERR_CONNECT_FAIL and the flow ends.
                if(mBlufiListener!=null){
                    mBlufiListener.onSendWifiFailure(ERR_CONNECT_FAIL, "配置网络失败");
                }
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            if (status == STATUS_SUCCESS) {
                String msg = String.format("Receive device status response:\n%s", response.generateValidInfo());
                Log.d(TAG, msg);

            } else {
                Log.d(TAG, "Device status response error, code=" + status);
            }
        }

        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
            if (status == STATUS_SUCCESS) {
                StringBuilder msg = new StringBuilder();
                msg.append("Receive device scan result:\n");
                for (BlufiScanResult scanResult : results) {
                    msg.append(scanResult.toString()).append("\n");
                }
                Log.d(TAG, msg.toString());
            } else {
                Log.d(TAG, "Device scan result error, code=" + status);
            }
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
            if (status == STATUS_SUCCESS) {
                String version = String.format("Receive device version: %s", response.getVersionString());

                Log.d(TAG, version);
            } else {
                Log.d(TAG, "Device version error, code=" + status);
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // Decoded with the platform default charset; used only for logging.
            String dataStr = new String(data);
            String format = "Post data %s %s";
            if (status == STATUS_SUCCESS) {
                Log.d(TAG, String.format(format, dataStr, "complete"));

            } else {
                Log.d(TAG, String.format(format, dataStr, "failed"));
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            if (status == STATUS_SUCCESS) {
                String customStr = new String(data);
                String text = String.format("Receive custom data:\n%s", customStr);
                Log.d(TAG, text);

            } else {
                Log.d(TAG, "Receive custom data error, code=" + status);
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            String text = String.format(Locale.ENGLISH, "Receive error code %d", errCode);
            Log.d(TAG, text);
        }
    }

    /**
     * Raw GATT link events. These set mConnected, which the delayed check in connectBlueDevice
     * reads to decide whether to reconnect.
     */
    class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String devAddr = gatt.getDevice().getAddress();
            Log.d(TAG, String.format(Locale.ENGLISH, "onConnectionStateChange addr=%s, status=%d, newState=%d",
                    devAddr, status, newState));

            // With GATT_SUCCESS, only connected and disconnected states act; other states are just
            // logged.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        onGattConnected();
                        Log.d(TAG, String.format("Connected %s", devAddr));

                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // Closing the BluetoothGatt on disconnect releases the platform client
                        // before the flag is cleared.
                        gatt.close();
                        onGattDisconnected();
                        Log.d(TAG, String.format("Disconnected %s", devAddr));

                        break;
                }
            } else {
                // Any non-success status is treated as a lost link.
                gatt.close();
                onGattDisconnected();
                Log.d(TAG, String.format(Locale.ENGLISH, "Disconnect %s, status=%d", devAddr, status));

            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.d(TAG, String.format(Locale.ENGLISH, "onMtuChanged status=%d, mtu=%d", status, mtu));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, String.format(Locale.ENGLISH, "Set mtu complete, mtu=%d ", mtu));
            } else {
                // A failed MTU change falls back to 20-byte packets so writes still fit.
                mBlufiClient.setPostPackageLengthLimit(20);
                Log.d(TAG, String.format(Locale.ENGLISH, "Set mtu failed, mtu=%d, status=%d", mtu, status));
            }
            // The configuration is sent whether or not the MTU change succeeded.
            onGattServiceCharacteristicDiscovered();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.d(TAG, String.format(Locale.ENGLISH, "onServicesDiscovered status=%d", status));
            // Disconnecting here ends this attempt; if GATT had never connected, the delayed check
            // may reconnect.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                Log.d(TAG, String.format(Locale.ENGLISH, "Discover services error status %d", status));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "[onCharacteristicWrite] status="+status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                Log.d(TAG, String.format(Locale.ENGLISH, "WriteChar error status %d", status));
            }
        }
    }

    /**
     * Replaces any existing client, connects, and schedules a single check RECONNECT_ELAPSE ms
     * later. Each reconnect schedules its own check, so retries chain every 2 s.
     */
    public void connectBlueDevice(BluetoothDevice device){
        Log.d(TAG, "[connectBlueDevice] device="+device + " mBlufiClient="+mBlufiClient
        +" mConnected="+mConnected);
        if (mBlufiClient != null) {
            disconnectBlueDevice();
        }
        mBlufiClient = new BlufiClient(context, device);
        mBlufiClient.setBlufiCallback(new BlufiCallbackMain());
        mBlufiClient.setGattCallback(new GattCallback());

        // A later successful configure polls within 60 s of this moment.
        startTimestamp = System.currentTimeMillis();
        mBlufiClient.connect();

        // 延迟检查，未连接时重连
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "[reConnect] mConnected="+mConnected +
                        " mIsNeedRetry="+mIsNeedRetry +
                        " mBlufiDevice=" + mBlufiDevice);
                // Example: with configureTimestamp at 0 and no connection, checks at about 2 s, 4
                // s, … reconnect until one runs after 60 s has passed; that one reports
                // ERR_CONNECT_TIMEOUT and stops.
                if(!mConnected && mIsNeedRetry){
                    disconnectBlueDevice();
                    // The device stayed out of reach for the whole window.
                    if(System.currentTimeMillis()-configureTimestamp > CONNECT_WIFI_OUT_TIME){
                        if(mBlufiListener!=null){
                            mBlufiListener.onSendWifiFailure(ERR_CONNECT_TIMEOUT, "配置网络失败");
                        }
                        return;
                    }
                    // 重新连接
                    connectBlueDevice(mBlufiDevice);
                }
            }
        }, RECONNECT_ELAPSE);
    }

    /**
     * Also used after a successful configure, so clearing mConnected there does not mean the flow
     * failed.
     */
    public void disconnectBlueDevice(){
        if (mBlufiClient != null) {
            mBlufiClient.requestCloseConnection();
            mBlufiClient.close();
            mBlufiClient = null;
        }
        mConnected = false;
    }

    /**
     * Entry point. It must run before connectBlueDevice's retry path, which relies on
     * mBlufiDevice, mBlufiParams and configureTimestamp set here.
     */
    public void startConfigure(BluetoothDevice device, BlufiParams params){
        this.mBlufiDevice = device;
        this.mBlufiParams = params;
        mIsExit = false;
        configureTimestamp = System.currentTimeMillis();
        // Missing SSID or password only logs and returns; the listener gets no callback.
        if(TextUtils.isEmpty(params.getSSID()) || TextUtils.isEmpty(params.getPasswd())){
            Log.e(TAG, "[startConfigure] params is invalid. device= ssid="+params.getSSID() +
                    " passwd="+(TextUtils.isEmpty(params.getPasswd()) ? "" : "***"));
            return;
        }
        connectBlueDevice(device);
    }

    /**
     * removeCallbacksAndMessages(null) drops both pending reconnect checks and bind polls.
     */
    public void stopConfigure(){
        Log.d(TAG, "[stopConfigure] mBlufiClient=" + mBlufiClient);
        disconnectBlueDevice();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts polling without a Bluetooth step and restarts the 60 s window; a negative delay
     * becomes 5000 ms.
     */
    public void getWifiBindResult(int delay) {
        startTimestamp = System.currentTimeMillis();
        mIsExit = false;

        mainHandler.sendEmptyMessageDelayed(WHAT_GET_BIND_RESULT, delay >= 0 ? delay : 5000);
    }

    /**
     * Asks the server for the bind state and either reports once or queues another poll 1 s later.
     */
    private void getBindResult(){
        // 获取绑定结果
        mDeviceManager.getDeviceBindInfo(new ResultListener() {
            @Override
            public void onSuccess(Result result) {
                Log.d(TAG, "[getBindResult-succ] data=" + result.getData());
                // The payload is parsed into DeviceBindInfo before any status check, so it is
                // parsed even when the result code is non-zero.
                DeviceBindInfo bindInfo = GsonUtils.getGson().fromJson(result.getData(), DeviceBindInfo.class);
                // 验证 timestamp
                String localTimestamp = getBindTimestamp();
                // The check runs only when a local timestamp could be taken from the sent
                // password; otherwise any server value is accepted.
                if(!TextUtils.isEmpty(localTimestamp) && !bindInfo.getTimestamp().equals(localTimestamp)){
                    Log.d(TAG, "[getBindResult] timestamp is not same. timestamp="+localTimestamp
                            + " netTimeStamp=" + bindInfo.getTimestamp());
                    // Calls this listener's own onError; 105 is not -5, so it goes straight to
                    // onSendWifiFailure.
                    onError(ERR_TIMESTAMP_INVALID, "Valid timestamp="+localTimestamp
                            +" netTimestamp="+ bindInfo.getTimestamp());
                    return;
                }

                Log.d(TAG, "onResultSuccess isIsBinded=" + bindInfo.isIsBinded() +
                        " mainctl=" + bindInfo.getMainctl());
                // Drops queued polls so at most one follow-up is scheduled below.
                mainHandler.removeMessages(WHAT_GET_BIND_RESULT);
                // 配网失败
                if(result.getResult()!=0){
                    // delay
                    if(System.currentTimeMillis()-startTimestamp > CONNECT_WIFI_OUT_TIME && !mIsExit){
                        // Example: a non-zero result at 61 s after startTimestamp reports a
                        // timeout; at 30 s the poll repeats in 1 s.
                        if(mBlufiListener!=null){
                            mBlufiListener.onSendWifiFailure(ERR_CONNECT_TIMEOUT, "配置网络失败");
                        }
                    }else{
                        mainHandler.sendEmptyMessageDelayed(WHAT_GET_BIND_RESULT, 1000);
                    }
                    return;
                }

                // 绑定结果
                if(bindInfo.isIsBinded()){
                    if(mBlufiListener!=null){
                        mBlufiListener.onSendWifiSuccessful(bindInfo.getMainctl());
                    }
                }else{
                    // Server answered but the device is not bound to this account; the bindtel
                    // value is passed as the message.
                    onError(ERR_HAS_BINDED, bindInfo.getBindtel());
                }
            }
            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, "[getBindResult-fail] errCode="+errCode + " errMsg="+errMsg);
                // -5 is treated like a not-ready result and polled again within the same window;
                // every other code ends the flow.
                if(errCode==-5){
                    // delay
                    if(System.currentTimeMillis()-startTimestamp > CONNECT_WIFI_OUT_TIME && !mIsExit){
                        if(mBlufiListener!=null){
                            mBlufiListener.onSendWifiFailure(ERR_CONNECT_TIMEOUT,
                                    "配置网络失败");
                        }
                        return;
                    }
                    mainHandler.sendEmptyMessageDelayed(WHAT_GET_BIND_RESULT, 1000);

                }else{
                    if(mBlufiListener!=null){
                        mBlufiListener.onSendWifiFailure(errCode, errMsg);
                    }
                }
            }
        });
    }

    /**
     * 获取timestamp
     * @return 以#分隔的第四段，格式不符时返回空串
     */
    private String getBindTimestamp(){
        if(mBlufiParams==null){
            return "";
        }
        // An encoded string "v1#p#u#t#" splits into four pieces because trailing empties are
        // dropped, giving "t". An escaped '#' in any field adds pieces, so "" comes back and the
        // timestamp check is skipped.
        String[] infos= mBlufiParams.getTimestamp().split("#");
        if(infos.length!=4){
            return "";
        }
        return infos[3].trim();
    }

    /**
     * 发送 wifi 配置信息
     */
    private void sendWifiConfig() {
        // Called once per prepared connection, from onGattPrepared or onMtuChanged.
        BlufiConfigureParams params = getBlufiConfigureParams();
        if (params == null) {
            Log.w(TAG, "Generate configure params null");
            return;
        }
        mBlufiClient.configure(params);
    }

    private BlufiConfigureParams getBlufiConfigureParams() {
        BlufiConfigureParams params = new BlufiConfigureParams();
        // Station mode: the device joins the given access point.
        params.setOpMode(BlufiParameter.OP_MODE_STA);

        // ssid
        String ssidBase64 = Base64.encodeToString(mBlufiParams.getSSID().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The SSID goes out as the ASCII bytes of its Base64 text, not as raw UTF-8.
        params.setStaSSIDBytes(ssidBase64.getBytes());

        String passwd = mBlufiParams.getPasswd();
        String userid = AccountUtil.getUserId();
        // The timestamp made here is the value the server's bind info is later compared against.
        String timestamp = DateUtil.getTimestamp();

        // 格式: v1#pwd#userid#timestamp#
        String pwdDes = "v1#"+encode(passwd)+"#"+encode(userid)+"#"+encode(timestamp)+"#";
        // Stored back so getBindTimestamp can take its fourth field and compare it with the
        // server's value after configure.
        mBlufiParams.setTimestamp(pwdDes); // update timestamp,for check bind result
        // The password field carries the whole encoded string, including user id and timestamp.
        params.setStaPassword(pwdDes);
        Log.d(TAG, "ssid="+ssidBase64);
        return params;
    }

    /**
     * Escapes the field separator and the escape character. Example: a#b\c becomes a\#b\\c, so '#'
     * inside a field is not taken as a split point.
     */
    private String encode(String source) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c == '#') {
                sb.append('\\').append(c);
            } else if (c == '\\') {
                sb.append('\\').append(c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Setting both flags stops the delayed check from reconnecting.
     */
    private void onGattConnected() {
        Log.d(TAG, "[onGattConnected]");
        mConnected = true;
        mIsNeedRetry = false;
    }

    /**
     * mIsNeedRetry is left as is, so a drop after a first connection is not retried.
     */
    private void onGattDisconnected() {
        Log.d(TAG, "[onGattDisconnected]");
        mConnected = false;
    }

    /**
     * Called only after the MTU outcome is known.
     */
    private void onGattServiceCharacteristicDiscovered() {
        Log.d(TAG, "[onGattServiceCharacteristicDiscovered]");
        sendWifiConfig();
    }
}
