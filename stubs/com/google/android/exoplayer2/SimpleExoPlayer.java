// Stand-in for ExoPlayer 2's SimpleExoPlayer: only the members this app calls. Plays through
// android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A player for one source at a time. prepare loads the source (STATE_BUFFERING, then STATE_READY);
 * it plays while playWhenReady is set, until STATE_ENDED. stop returns to STATE_IDLE and the
 * player may be prepared again; after release it may not be used. A failure is reported through
 * onPlayerError and leaves the player in STATE_IDLE. Listeners are called on the main thread.
 */
public class SimpleExoPlayer implements Player {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    /** Counts prepare/stop/release, so a posted error of an earlier source is dropped. */
    private int generation;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void prepare(ProgressiveMediaSource mediaSource) {
        releaseMediaPlayer();
        final int gen = ++generation;
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (playWhenReady) {
                    player.start();
                }
                setState(STATE_READY);
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                setState(STATE_ENDED);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                fail(gen, new ExoPlaybackException("MediaPlayer error what=" + what + " extra=" + extra, null));
                return true;
            }
        });
        // This stub enters STATE_BUFFERING only here, before preparing; after STATE_READY it never
        // goes back, so a stall while playing leaves the state at STATE_READY, unlike ExoPlayer,
        // which returns to STATE_BUFFERING whenever its buffer runs out mid-play.
        setState(STATE_BUFFERING);
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", mediaSource.getDataSourceFactory().getUserAgent());
            mp.setDataSource(context, mediaSource.getUri(), headers);
            mp.prepareAsync();
        } catch (Exception e) {
            final ExoPlaybackException error = new ExoPlaybackException("Source error: " + mediaSource.getUri(), e);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    fail(gen, error);
                }
            });
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void stop() {
        generation++;
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        generation++;
        releaseMediaPlayer();
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void fail(int gen, ExoPlaybackException error) {
        if (gen != generation) {
            return;
        }
        releaseMediaPlayer();
        setState(STATE_IDLE);
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerError(error);
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
