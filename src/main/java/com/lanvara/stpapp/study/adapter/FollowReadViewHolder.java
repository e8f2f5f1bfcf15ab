/*
 * Shows one knowledge point row and plays its pronunciation audio when the button is tapped. The
 * click reads the URL stored as the button's tag and hands it, with this holder's PlayCallback, to
 * playVoice. playVoice uses one ExoPlayer shared by all holders through static fields. Starting a
 * new clip stops the clip in progress, tells the previous holder's callback to restore its icon,
 * and keeps only the newest listener on the player. The callback switches the button's left
 * drawable between an animation while playing and a still icon after stopping; a player error
 * releases the player so the next tap creates a new one.
 */
package com.lanvara.stpapp.study.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class FollowReadViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = FollowReadViewHolder.class.getSimpleName();

    @Bind(R.id.tvWordName)
    public TextView tvWordName;

    @Bind(R.id.btn_pronounce)
    public Button btnPronounce;

    @Bind(R.id.tvScore)
    public TextView tvScore;

    /**
     * Shared by every holder, so only one clip plays at a time; created lazily in playVoice and
     * set to null by releasePlayer.
     */
    private static SimpleExoPlayer player;
    /**
     * True from STATE_READY until the clip ends, fails, or is stopped for a new one; decides
     * whether the next play must stop the current clip first.
     */
    private static boolean playing;
    /**
     * Listener from the latest playVoice call, removed before a new one is added so earlier
     * holders' callbacks get no more events.
     */
    private static Player.EventListener listener;
    /**
     * Callback of the holder whose clip was started last, told to stop when another clip replaces
     * it.
     */
    private static PlayCallback currentCallback;

    private PlayCallback playCallback;

    public FollowReadViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        playCallback = new PlayCallback() {
            @Override
            public void onPlayStart() {
                Log.d(TAG, "[onStartPlayVoice]");
                AnimationDrawable anim = (AnimationDrawable) MyApplication.mApp.getResources().getDrawable(R.drawable.speak_anmi_list);
                // Bounds are set to the drawable's minimum size because setCompoundDrawables draws
                // with whatever bounds the drawable already has.
                anim.setBounds(0, 0, anim.getMinimumWidth(), anim.getMinimumHeight());
                btnPronounce.setCompoundDrawables(anim, null, null, null);
                if (!anim.isRunning()) {
                    Log.d(TAG, "[begin ani]");
                    anim.start();
                }
            }

            @Override
            public void onPlayStop() {
                Log.d(TAG, "[onStopPlayVoice]");
                Drawable image = MyApplication.mApp.getResources().getDrawable(R.drawable.icon_speak_1);
                image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
                //在播放完成后，设置播放静止时的图片
                btnPronounce.setCompoundDrawables(image, null, null, null);
            }
        };
    }

    @OnClick({R.id.btn_pronounce})
    public void onViewClick(View view) {
        // A missing or empty tag, as when the row was bound without a URL, only logs a warning.
        if (view.getId() == R.id.btn_pronounce) {
            String mediaUrl = (String)btnPronounce.getTag();
            if (TextUtils.isEmpty(mediaUrl)) {
                Log.w(TAG, "[FollowReadViewHolder] voiceUrl is empty.");
                return;
            }
            playVoice(mediaUrl, playCallback);
        }
    }

    interface PlayCallback {
        void onPlayStart();

        void onPlayStop();
    }

    private void playVoice(String playUrl, final PlayCallback callback) {
        Log.d(TAG, "[exoPlayVoice] url=" + playUrl);
        // URLs ending in .speex are refused with a failure toast before the player is touched.
        if (playUrl.endsWith(".speex")) {
            Toaster.show("播放失败");
            return;
        }
        Context context = MyApplication.mApp;
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context);
        }
        Uri uri = Uri.parse(playUrl);

        // Stopping the clip in progress and calling the previous callback resets the other row's
        // button before this one starts.
        if (player != null && playing) {
            player.stop();
            playing = false;
            if (currentCallback != null) {
                currentCallback.onPlayStop();
            }
        }
        // The old listener still holds the previous callback; removing it keeps that row from
        // reacting to this clip's state changes.
        if (listener != null) {
            player.removeListener(listener);
        }
        currentCallback = callback;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
        ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        // Preparing and then setting play-when-ready starts playback as soon as enough is
        // buffered; the listener below reports READY and ENDED.
        player.prepare(progressiveMediaSource);
        player.setPlayWhenReady(true);
        listener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // READY marks the clip as playing and starts the animation, ENDED clears the flag
                // and shows the still icon; buffering and idle change nothing.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_ENDED:
                        Log.d(TAG, "[exoPlayVoice] STATE_ENDED playWhenReady=" + playWhenReady + " playbackState=" + playbackState);
                        playing = false;
                        callback.onPlayStop();
                        break;
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_READY:
                        playing = true;
                        callback.onPlayStart();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.w(TAG, "[onPlayerError] error=" + error);
                playing = false;
                callback.onPlayStop();
                releasePlayer();
            }
        };
        player.addListener(listener);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
