/*
 * Volume dialog for the current device, working in levels from 0 to AccountUtil's max level.
 * Volume keys (through onKey) and seek bar releases both change currentVolume. applyVolume then
 * moves the seek bar, sends the matching device volume through a PlayPagePresenter and tells the
 * optional listener the new level. A successful device change writes the sent volume back to the
 * current master. show() must run before volume keys reach the dialog, since it installs the key
 * listener. Releasing the seek bar also starts a one-second auto-dismiss; key presses do not.
 */
package com.lanvara.stpapp.baby.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.playlist.presenter.PlayPagePresenter;
import com.lanvara.stpapp.playlist.presenter.PlayPagePresenterImpl;
import com.lanvara.stpapp.playlist.ui.view.PlayPageView;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.ArrayList;

/**
 * 调节音量的Dialog
 */
public class VolumeDialog implements View.OnKeyListener, SeekBar.OnSeekBarChangeListener {

    private final static String TAG = "VolumeDialog";
    private Context context;
    private SeekBar volumeSeekBar;
    /**
     * Highest level. Levels are mapped onto the seek bar's own 0..getMax() range, so with max 10
     * and a 100-step bar each level is 10 steps.
     */
    private int maxVolume;
    /**
     * Current level, kept within 0..maxVolume by adjustVolume; the seek bar release path derives
     * it from progress.
     */
    private int currentVolume;
    private View dialogView;
    private AlertDialog dialog;
    private VolumeAdjustListener volumeAdjustListener;
    /**
     * Gets playPageView attached in initVolumeControl; only its changeDeviceVolume call is used
     * here.
     */
    private PlayPagePresenter presenter;

    private PlayPageView playPageView;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public VolumeDialog(Context context) {
        this.context = context;
        maxVolume = AccountUtil.getMaxVolumeLevel();
        currentVolume = AccountUtil.getCurVolumeLevel();
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_volume, null);
        dialog = new AlertDialog.Builder(context)
                .setView(dialogView).create();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        volumeSeekBar = (SeekBar) dialogView.findViewById(R.id.sb_music);
        volumeSeekBar.setOnSeekBarChangeListener(this);
        // Level to progress, rounded down by integer division: bar max 100 and level 3 of 10 give
        // 30. The listener is already set here, but onProgressChanged is empty, so nothing else
        // happens.
        volumeSeekBar.setProgress(volumeSeekBar.getMax() * currentVolume / maxVolume);
        initVolumeControl();
        Log.d(TAG, "[VolumeDialog] nowVolumeLevel=" + currentVolume);
    }

    /**
     * Wires the presenter to a view that reacts only to volume-change results; every other
     * callback is left empty.
     */
    private void initVolumeControl() {
        playPageView = new PlayPageView() {
            @Override
            public void changeDeviceVolumeSuccess(double ratio) {
                Log.d(TAG, "[initVolumeControl] volume=" + ratio);
                // ratio is the volume sent to the device, not a level: currentVolume keeps the
                // level, while the master stores the volume.
                AccountUtil.getCurrentMaster().setVolume(ratio);
            }

            @Override
            public void changeDeviceVolumeError(int statusCode) {
                Log.e(TAG, "[initVolumeControl] errorCode=" + statusCode);
            }

            @Override
            public void collectionAddSuccess(ArrayList<CollectionResourceReq> list, CollectionPlayAddRspData data) {

            }

            @Override
            public void collectionAddError(ArrayList<CollectionResourceReq> list, int statusCode) {

            }

            @Override
            public void collectionDeleteSuccess(ArrayList<Integer> infoList) {

            }

            @Override
            public void collectionDeleteError(ArrayList<Integer> collectionId, int statusCode) {

            }

            @Override
            public void showLoading(String msg) {

            }

            @Override
            public void showEmpty(String msg) {

            }

            @Override
            public void showError(String msg) {

            }

            @Override
            public void showError(int resId) {

            }

            @Override
            public void hideLoading() {

            }
        };
        presenter = new PlayPagePresenterImpl(context);
        presenter.attachView(playPageView);
    }

    /**
     * Re-reads the stored level so later key steps start from it. It then enables focus and the
     * key listener so hardware volume keys reach onKey while the dialog is up.
     */
    public void show() {
        currentVolume = AccountUtil.getCurVolumeLevel();
        dialog.show();
        volumeSeekBar.setFocusable(true);
        volumeSeekBar.setFocusableInTouchMode(true);
        volumeSeekBar.setOnKeyListener(this);
    }

    /**
     * Does nothing when the dialog is not showing; also the target of the delayed dismiss.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Moves the bar to the level; setProgress reaches only the empty onProgressChanged, so there
     * is no loop. It then sends the device volume for that level and passes the level, not the
     * volume, to the listener.
     */
    private void applyVolume() {
        int progress = currentVolume * volumeSeekBar.getMax() / maxVolume;
        volumeSeekBar.setProgress(progress);
        presenter.changeDeviceVolume(AccountUtil.getVolumeByLevel(currentVolume));

        if (volumeAdjustListener != null) {
            volumeAdjustListener.onVolumeAdjust(currentVolume);
        }
    }

    /**
     * Steps one level and clamps: at max 10, raising from 10 stays at 10. Any direction other than
     * ADJUST_RAISE lowers, stopping at 0. noHandle is only logged.
     */
    public void adjustVolume(int direction, boolean noHandle) {
        if (direction == AudioManager.ADJUST_RAISE) {
            currentVolume++;
            if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
        } else {
            currentVolume--;
            if (currentVolume < 0) {
                currentVolume = 0;
            }
        }
        Log.d(TAG, "[adjustVolume] direction=" + direction + " fromActivity=" + noHandle + " mNowVolLevel=" + currentVolume + " realVolume=" + AccountUtil.getVolumeByLevel(currentVolume));
        applyVolume();
    }

    /**
     * Removing the pending runnable first restarts the one-second timer, so several quick releases
     * dismiss one second after the last.
     */
    private void scheduleDismiss() {
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 1000);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Progress to level, rounded to the nearest. For example, progress 45 of 100 with max 10
        // gives level 5.
        currentVolume = (maxVolume * progress + seekBar.getMax() / 2) / seekBar.getMax();
        scheduleDismiss();
        applyVolume();
        Log.d(TAG, "[onStopTrackingTouch] mListener=" + volumeAdjustListener + " mNowVolume=" + currentVolume);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            adjustVolume(AudioManager.ADJUST_RAISE, false);
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            adjustVolume(AudioManager.ADJUST_LOWER, false);
            handled = true;
        }
        return handled;
    }

    public void setVolumeAdjustListener(VolumeAdjustListener listener) {
        volumeAdjustListener = listener;
    }

    /**
     * Receives the level, 0..maxVolume, not the device volume.
     */
    public interface VolumeAdjustListener {
        void onVolumeAdjust(int volume);
    }
}
