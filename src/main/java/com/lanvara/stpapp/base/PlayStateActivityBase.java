/*
 * Base activity that shows a right-hand action bar button reflecting the master's play status. The
 * button spins while playing, stays still while paused and is hidden otherwise. onResume applies
 * the status already held by MasterStateManager and registers with EventBus, and each
 * MasterStatusChangeEvent received until onPause updates the button again. Subclasses must call
 * setActionBarTitle before any of this has effect, because that call is what captures the button.
 */
package com.lanvara.stpapp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.MasterStateManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.bean.MasterStatusData;
import com.lanvara.stpapp.event.MasterStatusChangeEvent;
import com.lanvara.stpapp.model.data.PlayInfoData;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;

import de.greenrobot.event.EventBus;

/**
 * <----------- info -----------><br>
 * 支持out点进入播放页(statusbar多一个播放图标)
 * <----------- end  -----------><br>
 */

public abstract class PlayStateActivityBase extends PlusBaseActivity {

    /**
     * Null until setActionBarTitle runs; every state update and animation call checks it first.
     */
    private ImageView rightButton;
    /**
     * Loaded once in onCreate and reused each time playback starts.
     */
    private Animation rotateAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_roating_cd);
        // A linear interpolator keeps the rotation speed constant, so each repeat of the spin has
        // no ease-in or ease-out pause.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
    }

    @Override
    public void setActionBarTitle(String title, int textColor, int right) {
        // A caller passing 0 gets the CD drawable as the right button, so subclasses always have a
        // button to drive.
        if (right == 0) {
            right = R.drawable.stp_title_bar_right_cd_btn;
        }
        super.setActionBarTitle(title, textColor, right);
        // The button starts hidden; updatePlayState reveals it only for the "start" or "pause"
        // status.
        rightButton = getRightBtn();
        rightButton.setVisibility(View.INVISIBLE);
    }

    private void startCdAnimation() {
        if (rightButton == null) return;
        // Starts the spin only if none is running, so repeated "start" events do not restart it
        // from its initial angle.
        if (rightButton.getAnimation() == null) {
            rightButton.startAnimation(rotateAnimation);
        }
    }

    /**
     * Also hides the button; the "pause" branch makes it visible again right after calling this.
     */
    private void stopCdAnimation() {
        if (rightButton != null) {
            rightButton.clearAnimation();
            rightButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the play page for whatever MasterStateManager reports as playing; when it has nothing,
     * a toast is shown instead.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomePageCenterData centerData = MasterStateManager.getInstance().getPlayingHomePageData();
            if (centerData != null) {
                PlayPageActivity.startPlayPageActivity(PlayStateActivityBase.this, centerData, "", false, false, true);
            } else {
                Toaster.show(getString(R.string.no_play_tips));
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Applies the current status at once, because events posted while paused were not
        // received.
        MasterStatusData masterStatusData = MasterStateManager.getInstance().getMasterStatusData();
        if (masterStatusData != null) {
            updatePlayState(masterStatusData.getPlayinfo());
        }

        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(PlayStateActivityBase.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here limits event handling to the resumed period, matching the
        // registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread, as its name requires, so views can be changed
     * directly.
     */
    public void onEventMainThread(MasterStatusChangeEvent event) {
        Log.d("PlayStateActivityBase", "MasterStatusChangeEvent");
        updatePlayState(event.getPlayInfoData());
    }

    /**
     * Does nothing when the data is null or no title has been set yet.
     */
    private void updatePlayState(PlayInfoData playInfoData) {
        if (playInfoData == null || rightButton == null) return;
        if (TextUtils.equals(playInfoData.getStatus(), "start")) {
            rightButton.setVisibility(View.VISIBLE);
            startCdAnimation();
            rightButton.setOnClickListener(playClickListener);
        } else if (TextUtils.equals(playInfoData.getStatus(), "pause")) {
            stopCdAnimation();
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(playClickListener);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
            stopCdAnimation();
            rightButton.setOnClickListener(null);
        }
    }
}
