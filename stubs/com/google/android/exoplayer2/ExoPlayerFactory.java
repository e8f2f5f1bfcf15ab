// Stand-in for ExoPlayer 2's ExoPlayerFactory: only the members this app calls.
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Makes players.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * Must be called on the main thread; the player reports to its listeners there.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context);
    }
}
