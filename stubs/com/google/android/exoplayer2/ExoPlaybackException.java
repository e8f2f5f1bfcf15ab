// Stand-in for ExoPlayer 2's ExoPlaybackException: only the members this app calls.
package com.google.android.exoplayer2;

/**
 * A playback failure, reported through Player.EventListener.onPlayerError.
 */
public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
