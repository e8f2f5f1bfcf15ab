// Stand-in for ExoPlayer 2's Player: only the members this app calls.
package com.google.android.exoplayer2;

/**
 * A media player and its states.
 */
public interface Player {

    /** Nothing prepared, or stopped, or failed. */
    int STATE_IDLE = 1;
    /** Preparing: not yet able to play. */
    int STATE_BUFFERING = 2;
    /** Able to play: playing when playWhenReady is set, paused otherwise. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    /**
     * Told on the main thread when the state or playWhenReady changes, and of errors.
     */
    interface EventListener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void stop();

    void release();
}
