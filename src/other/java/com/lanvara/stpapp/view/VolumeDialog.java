/*
 * Shows a dialog whose seek bar sets a device's volume level, driven by seek-bar drags and
 * hardware volume keys. Levels run from 0 to the maximum that VolumeUtil reports and map linearly
 * onto the seek bar's progress. Each change goes through changeVolume, which snaps the bar to the
 * level, sends the matching volume to the device through DeviceManager and notifies an optional
 * VolumeAdjustListener. show rereads the level before displaying and then attaches the key
 * listener. After a drag ends, the dialog dismisses itself one second later unless another drag
 * ends first.
 */
package com.lanvara.stpapp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lanvara.sdk.base.bean.BeanResult;
import com.lanvara.sdk.base.net.ResultListener;
import com.lanvara.sdk.device.DeviceManager;
import com.lanvara.sdk.util.SharedPreferencesUtil;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.SkinUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.utils.VolumeUtil;

public class VolumeDialog implements SeekBar.OnSeekBarChangeListener, View.OnKeyListener {
    private static final String TAG = "VolumeDialog";

    private final SeekBar mSeekVolume;
    private final Context mContext;
    /**
     * Number of level steps, fixed at construction and used as the divisor when converting a level
     * to progress.
     */
    private final int mMaxVolLevel;

    /**
     * Current level. adjustVolume keeps it between 0 and mMaxVolLevel, and the end of a drag sets
     * it from the progress.
     */
    private int mNowVolLevel;
    private VolumeAdjustListener mListener;

    private final View mViewContent;
    private final AlertDialog mDialog;

    private final Handler mHandler = new Handler();
    /**
     * Posted with a delay by close; removing it before reposting keeps at most one dismissal
     * pending.
     */
    private final Runnable mClose = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public VolumeDialog(Context context) {
        mContext = context;
        mMaxVolLevel = VolumeUtil.getMaxVolumeLevel();
        mNowVolLevel = VolumeUtil.getCurVolumeLevel();

        mViewContent = LayoutInflater.from(context).inflate(R.layout.dialog_volume, null);
        mDialog = new AlertDialog.Builder(context).setView(mViewContent).create();
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSeekVolume = (SeekBar) mViewContent.findViewById(R.id.sb_music);
        mSeekVolume.setOnSeekBarChangeListener(this);
        // Integer level-to-progress mapping: with a max progress of 100, level 5 of 16 gives
        // 500/16 = 31.
        mSeekVolume.setProgress(mSeekVolume.getMax() * mNowVolLevel / mMaxVolLevel);
        // The duck skin swaps in its own thumb and track drawables; other skins keep the layout's
        // defaults.
        if(SkinUtil.isDuckSkin()){
            mSeekVolume.setThumb(context.getResources().getDrawable(R.drawable.duck_seek_bar_thumb));
            mSeekVolume.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_duck_adjust_seek_bar));

        }
        initVolumeControl();

        Log.i(TAG, "[VolumeDialog] nowVolumeLevel=" + mNowVolLevel);
    }

    // The volume icons are hidden for one specific app id
    private void initVolumeControl() {
        if (TextUtils.equals(SharedPreferencesUtil.getAppId(), "YOUR_APP_ID")) {
            mViewContent.findViewById(R.id.icon_lower).setVisibility(View.GONE);
            mViewContent.findViewById(R.id.icon_louder).setVisibility(View.GONE);
        } else {
            mViewContent.findViewById(R.id.icon_lower).setVisibility(View.VISIBLE);
            mViewContent.findViewById(R.id.icon_louder).setVisibility(View.VISIBLE);
        }
    }


    public void show() {
        // Rereads the level on every show, so the bar reflects VolumeUtil's current value rather
        // than the last level set here.
        mNowVolLevel = VolumeUtil.getCurVolumeLevel();
        mSeekVolume.setProgress(mSeekVolume.getMax() * mNowVolLevel / mMaxVolLevel);
        mDialog.getWindow().setBackgroundDrawable(null);
        mDialog.getWindow().setContentView(mViewContent);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();

        // Focus plus the key listener let volume key presses reach onKey while the seek bar has
        // focus.
        mSeekVolume.setFocusable(true);
        mSeekVolume.setFocusableInTouchMode(true);
        mSeekVolume.setOnKeyListener(this);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    private void changeVolume() {
        // Snaps the bar onto the level grid, so a drag released between steps jumps to the rounded
        // level.
        int progress = mSeekVolume.getMax() * mNowVolLevel / mMaxVolLevel;
        mSeekVolume.setProgress(progress);
        // The listener is told at once, before DeviceManager reports success or failure.
        changeDeviceVolume(VolumeUtil.getVolumeByLevel(mNowVolLevel));
        if (mListener != null)
            mListener.onVolumeAdjust(mNowVolLevel);
    }


    /**
     * The volume is truncated to int before it is sent. On success the sent value becomes
     * the current device's stored volume. On error a toast is shown and the local
     * level keeps its new value.
     */
    public void changeDeviceVolume(final double volume) {
        DeviceManager.changeDeviceVolume(mContext, (int) volume, new ResultListener() {
            @Override
            public void onSuccess(BeanResult result) {
                Log.i(TAG, "[initVolumeControl] volume=" + volume);
                // 更新本地存储的音量值
                AppSharedPreferencesUtil.getCurrentDevice().setVolume((int) volume);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.i(TAG, "onError code:" + errorCode + ",msg:" + errorMsg);
                Toaster.show("操作失败:" + errorMsg);
            }
        });
    }

    public void adjustVolume(int direction, boolean fromActivity) {
        // Only 1 raises the level; any other direction lowers it. Both branches clamp to
        // 0..mMaxVolLevel, so at a limit the same level is sent again.
        if (direction == 1) {
            mNowVolLevel++;
            if (mNowVolLevel > mMaxVolLevel)
                mNowVolLevel = mMaxVolLevel;
        } else {
            mNowVolLevel--;
            if (mNowVolLevel < 0)
                mNowVolLevel = 0;
        }
        // fromActivity affects only this log line.
        Log.i(TAG, "[adjustVolume] direction=" + direction + " fromActivity=" + fromActivity + " mNowVolLevel=" + mNowVolLevel + " realVolume=" + VolumeUtil.getVolumeByLevel(mNowVolLevel));
        changeVolume();
    }

    /**
     * Restarts a one-second dismissal timer. Only the end of a drag calls it, so key presses leave
     * the dialog open.
     */
    private void close() {
        mHandler.removeCallbacks(mClose);
        mHandler.postDelayed(mClose, 1000);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress becomes a level, rounded to the nearest. With max level 16 and progress 18 of
        // 100, (288+50)/100 gives 3, so a 3 → 18 → 3 round trip keeps the level.
        mNowVolLevel = ((mMaxVolLevel * seekBar.getProgress() + seekBar.getMax() / 2) / seekBar.getMax());
        close();
        changeVolume();
        Log.i(TAG, "[onStopTrackingTouch] mListener=" + mListener + " mNowVolume=" + mNowVolLevel);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events of the two volume keys are consumed; key-up events and other keys
        // return false and fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            adjustVolume(1, false);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            adjustVolume(-1, false);
            return true;
        }
        return false;
    }

    /**
     * Receives the new level after each change, not the device volume value.
     */
    public interface VolumeAdjustListener {
        void onVolumeAdjust(int volumeLevel);
    }

    public void setVolumeAdjustListener(VolumeAdjustListener listener) {
        mListener = listener;
    }
}
