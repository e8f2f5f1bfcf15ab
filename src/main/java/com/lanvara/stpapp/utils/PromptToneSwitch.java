/*
 * Holds the on/off setting for prompt tones in one lazily created instance. The value is loaded
 * from Reservoir once and written back only when it changes.
 */
package com.lanvara.stpapp.utils;

import com.lanvara.stpapp.utils.reservoir.Reservoir;

/**
 * 提示音切换
 */
public class PromptToneSwitch {
    private static volatile PromptToneSwitch instance;
    private boolean enabled = defaultEnabled;
    private static Boolean defaultEnabled = true;

    private PromptToneSwitch() {
        loadSavedValue();
    }

    public static PromptToneSwitch getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (PromptToneSwitch.class) {
                if (instance == null) {
                    instance = new PromptToneSwitch();
                }
            }
        }

        return instance;
    }

    public void save(boolean enabled) {
        // An unchanged value skips storage. Memory is updated first, so a failed put still changes
        // the value for this run.
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        try {
            Reservoir.put("PromptToneSwitch", enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean get() {
        return enabled;
    }

    private void loadSavedValue() {

        try {
            Boolean saved = Reservoir.get("PromptToneSwitch", Boolean.class);
            // If the entry is missing or the read fails, the default of true stays.
            enabled = saved == null ? defaultEnabled : saved;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
