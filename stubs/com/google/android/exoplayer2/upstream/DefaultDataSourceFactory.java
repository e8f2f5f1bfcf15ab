// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: only the members this app calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * How media is fetched: with this context, and over HTTP with this User-Agent.
 */
public final class DefaultDataSourceFactory {

    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }

    public Context getContext() {
        return context;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
