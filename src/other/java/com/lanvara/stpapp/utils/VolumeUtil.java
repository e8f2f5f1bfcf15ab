/*
 * Maps the current device's raw volume to seven levels, 0 to 6, and back again, using the
 * VOLUME_VALUES table.
 */
package com.lanvara.stpapp.utils;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;

public class VolumeUtil {
    public static final int[] VOLUME_VALUES = {50, 55, 65, 75, 85, 90, 100};

    public static int getMaxVolumeLevel() {
        return VOLUME_VALUES.length - 1;
    }

    public static int getCurVolumeLevel() {
        BeanDeviceDetail device = AppSharedPreferencesUtil.getCurrentDevice();
        int volume = device != null ? device.getVolume() : 0;
        // Returns the highest level whose value the volume reaches: 80 gives level 3 (75), and
        // anything below 50, or no device, gives 0.
        for (int volumeLevel = VOLUME_VALUES.length - 1; volumeLevel >= 0; volumeLevel--) {
            if (volume >= VOLUME_VALUES[volumeLevel]) {
                return volumeLevel;
            }
        }
        return 0;
    }

    public static int getVolumeByLevel(int volumeLevel) {
        if (volumeLevel >= 0 && volumeLevel < VOLUME_VALUES.length) {
            return VOLUME_VALUES[volumeLevel];
        }
        return 0;
    }
}
