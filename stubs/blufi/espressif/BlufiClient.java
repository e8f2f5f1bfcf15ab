// Stand-in for the EspBlufi library's BlufiClient together with the robot at the other end of the
// Bluetooth link: only the members this app calls, plus setRobot, the hook through which the
// stand-in cloud or a test plays the robot.
package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import blufi.espressif.params.BlufiConfigureParams;

import java.util.UUID;

/**
 * A BluFi link to one device. connect opens a GATT connection to it; once it is up the device's
 * BluFi service is reported through onGattPrepared, and configure hands it the Wi-Fi settings,
 * answered through onConfigureResult. GATT events are passed on to the gatt callback. Every
 * callback runs on the main thread; none comes after close.
 */
public class BlufiClient {

    /**
     * The robot's side of the link.
     */
    public interface Robot {
        /**
         * Gets the Wi-Fi settings as they arrived: the SSID bytes and the password field exactly
         * as the app sent them (for this app the password field is "v1#pwd#userid#timestamp#").
         * Called on the main thread; returns whether the robot accepts them.
         */
        boolean onConfigure(BluetoothDevice device, BlufiConfigureParams params);
    }

    private static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    /** With no robot set, the device accepts every configuration. */
    private static volatile Robot robot;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final BluetoothDevice device;
    private BluetoothGattCallback gattCallback;
    private BlufiCallback blufiCallback;
    private BluetoothGatt gatt;
    private boolean closed;
    /** Largest packet per write; kept only, as nothing is split into packets here. */
    private int postPackageLengthLimit = 20;

    public static void setRobot(Robot r) {
        robot = r;
    }

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        gattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    public void setPostPackageLengthLimit(int lengthLimit) {
        postPackageLengthLimit = lengthLimit;
    }

    public void connect() {
        gatt = device.connectGatt(context, false, innerCallback);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!closed && gatt != null) {
                    gatt.connect();
                }
            }
        });
    }

    /**
     * Sends the Wi-Fi settings; the robot decides and the answer comes through onConfigureResult.
     */
    public void configure(final BlufiConfigureParams params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }
                Robot r = robot;
                boolean accepted = r == null || r.onConfigure(device, params);
                if (blufiCallback != null) {
                    blufiCallback.onConfigureResult(BlufiClient.this,
                            accepted ? BlufiCallback.STATUS_SUCCESS : BlufiCallback.STATUS_REFUSED);
                }
            }
        });
    }

    /**
     * Asks the device to close the link, which it does by disconnecting.
     */
    public void requestCloseConnection() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void close() {
        closed = true;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    /**
     * The device's BluFi service, as service discovery finds it on the robot.
     */
    private void onConnected(BluetoothGatt g) {
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic writeChar = new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notifyChar = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(writeChar);
        service.addCharacteristic(notifyChar);
        if (blufiCallback != null) {
            blufiCallback.onGattPrepared(this, g, service, writeChar, notifyChar);
        }
    }

    private void post(final Runnable r) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!closed && gattCallback != null) {
                    r.run();
                }
            }
        });
    }

    /**
     * Gets the platform's GATT events and passes them on, on the main thread.
     */
    private final BluetoothGattCallback innerCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            post(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onConnectionStateChange(g, status, newState);
                    if (!closed && status == BluetoothGatt.GATT_SUCCESS
                            && newState == BluetoothProfile.STATE_CONNECTED) {
                        onConnected(g);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(final BluetoothGatt g, final int mtu, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onMtuChanged(g, mtu, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onServicesDiscovered(g, status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, final BluetoothGattCharacteristic characteristic,
                                          final int status) {
            post(new Runnable() {
                @Override
                public void run() {
                    gattCallback.onCharacteristicWrite(g, characteristic, status);
                }
            });
        }
    };
}
