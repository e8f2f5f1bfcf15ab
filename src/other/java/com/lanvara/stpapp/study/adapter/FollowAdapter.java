/*
 * Lists follow-read results, each row a text and its score, and plays a row's voice clip when the
 * row is tapped. convert stores the clip URL as the row's tag, and the tap handler reads it back
 * and hands the row's pronounce button and the shared status listener to exoPlayVoice. The player,
 * its event listener, the playing flag and the animating button are static, so every instance and
 * row shares one playback slot. A new tap stops any clip marked playing and resets that button's
 * icon before pointing the slot at the new button. The player listener turns READY into the
 * speaking animation and ENDED or an error into the still icon; an error also releases the player,
 * so the next tap creates a fresh one.
 */
package com.lanvara.stpapp.study.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.lanvara.sdk.study.bean.BeanFollow;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.utils.Toaster;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<BeanFollow, BaseViewHolder> {
    /**
     * Static, so shared by all instances. It becomes true only on STATE_READY and false on
     * STATE_ENDED, on a player error, or when a new tap stops the current clip.
     */
    private static boolean isPlaying;
    /**
     * Created on the first playable tap and set back to null by releasePlayer after a playback
     * error.
     */
    private static SimpleExoPlayer player;
    /**
     * Kept so each new tap can remove the previous listener before adding its own; without that,
     * older listeners would also fire for later clips.
     */
    private static Player.EventListener sEventListener;
    /**
     * Button of the row whose clip was started last; both status callbacks change its icon, and it
     * stays null until the first playable tap.
     */
    private static TextView mPronounce;

    public FollowAdapter(int layoutResId, List<BeanFollow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BeanFollow followBean) {
        holder.setText(R.id.tvWordName, followBean.getText()).setText(R.id.tvScore, String.valueOf(followBean.getScore()));
        // convert runs on every bind, so a recycled row's tag is overwritten with the URL of the
        // clip it now shows.
        holder.itemView.setTag(followBean.getUrl());
        holder.itemView.setOnClickListener(view -> {
            String url = (String) view.getTag();
            // A null or empty URL only logs and starts nothing.
            if (TextUtils.isEmpty(url)) {
                Log.w(TAG, "[FollowReadViewHolder] voiceUrl is empty.");
                return;
            }
            exoPlayVoice(holder.getView(R.id.btn_pronounce), url, mStatusListener);
        });
    }

    /**
     * Both callbacks draw on the static mPronounce, so they act on whichever button the latest tap
     * set, not on the row that built the listener.
     */
    private PlayStatusListener mStatusListener = new PlayStatusListener() {
        @Override
        public void onStartPlayVoice() {
            Log.i(TAG, "[onStartPlayVoice]");
            // A fresh drawable with bounds set to its minimum size is needed because
            // setCompoundDrawables uses the drawable's bounds as they are.
            AnimationDrawable animationDrawable = (AnimationDrawable) MyApplication.getApp().getResources().getDrawable(R.drawable.speak_anmi_list);
            animationDrawable.setBounds(0, 0, animationDrawable.getMinimumWidth(),
                    animationDrawable.getMinimumHeight());
            mPronounce.setCompoundDrawables(animationDrawable, null, null, null);
            if (!animationDrawable.isRunning()) {
                Log.i(TAG, "[begin ani]");
                animationDrawable.start();
            }
        }

        @Override
        public void onStopPlayVoice() {
            Log.i(TAG, "[onStopPlayVoice]");
            Drawable drawable = MyApplication.getApp().getResources().getDrawable(R.drawable.icon_speak_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mPronounce.setCompoundDrawables(drawable, null, null, null);
        }
    };

    private void exoPlayVoice(TextView view, String url, PlayStatusListener listener) {
        Log.i(TAG, "[exoPlayVoice] url=" + url);
        // Clips ending in .speex are refused with a toast before any player is created.
        if (url.endsWith(".speex")) {
            Toaster.show("播放失败");
            return;
        }
        Context context = MyApplication.getApp();
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context);
        }

        Uri uri = Uri.parse(url);
        // The old button is reset while mPronounce still points at it; the assignment below must
        // come after this, or the previous button would be left animating.
        if (player != null) {
            if (isPlaying) {
                player.stop();
                isPlaying = false;
                if (mPronounce != null) {
                    listener.onStopPlayVoice();
                }
            }
        }
        mPronounce = view;
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context,
                context.getPackageName()));
        // Each tap builds a new progressive source for the URL, with a user agent taken from the
        // package name, and prepare replaces whatever the player held.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(uri);
        player.prepare(mediaSource);
        // Playback starts as soon as the source is ready, which reports STATE_READY to the
        // listener below.
        player.setPlayWhenReady(true);
        if (sEventListener != null) {
            player.removeListener(sEventListener);
        }
        // The anonymous listener captures the listener argument, so its callbacks go to the same
        // PlayStatusListener that this call received.
        sEventListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_READY: {
                        isPlaying = true;
                        listener.onStartPlayVoice();
                        break;
                    }
                    case Player.STATE_ENDED: {
                        Log.i(TAG, "[exoPlayVoice] STATE_ENDED playWhenReady=" + playWhenReady + " playbackState=" + playbackState);
                        isPlaying = false;
                        listener.onStopPlayVoice();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.w(TAG, "[onPlayerError] error=" + error);
                isPlaying = false;
                listener.onStopPlayVoice();
                // After this the player field is null, so the next exoPlayVoice call creates a new
                // player.
                releasePlayer();
            }
        };
        player.addListener(sEventListener);
    }

    /**
     * Frees the player and clears the field so that exoPlayVoice builds a new one on its next
     * call.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * exoPlayVoice calls these to tell the row UI when a clip starts and when it stops.
     */
    interface PlayStatusListener {
        void onStartPlayVoice();

        void onStopPlayVoice();
    }


}
