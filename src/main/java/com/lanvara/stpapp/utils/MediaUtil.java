/*
 * Plays short sounds through one shared MediaPlayer, from either a bundled resource or a URL, via
 * a single app-wide instance. Each playSound call first goes through stopPlay, so a new sound
 * replaces the previous one and the old player is released. pause, resume and isPlaying act on the
 * current player and do nothing, or report false, when there is none.
 */
package com.lanvara.stpapp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * 音频(MediaPlayer)工具类
 */

public class MediaUtil {

    private MediaPlayer mediaPlayer = null;

    /**
     * The JVM creates this holder's instance only when getInstance first touches the class, which
     * makes creation lazy and thread-safe without locking.
     */
    static class MyMediaPlayerSingleInstance {
        private static MediaUtil instance = new MediaUtil();

        private MyMediaPlayerSingleInstance() {}
    }


    public static MediaUtil getInstance() {
        return MyMediaPlayerSingleInstance.instance;
    }


    /**
     * 给定语音资源
     * @param resID 资源ID
     */
    public void playSound(Context context, int resID, MediaPlayer.OnCompletionListener l) {
        try {
            stopPlay();
            // MediaPlayer.create returns a player that is already prepared, so start can follow at
            // once; if it returns null, the next call throws and the catch only logs it.
            mediaPlayer = MediaPlayer.create(context, resID);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(l);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MediaUtil", "[playSound] e:" + e.getLocalizedMessage());
        }

    }

    /**
     * 给定播放的Url
     * @param url 音频地址
     */
    public void playSound(String url, MediaPlayer.OnCompletionListener completionListener, MediaPlayer.OnErrorListener errorListener) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);

            // Preparation runs in the background, and playback begins in the prepared callback
            // rather than here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Reads the field, not the callback argument, so it acts on whichever player
                    // is current when preparation finishes.
                    if (!MediaUtil.this.mediaPlayer.isPlaying()) {
                        MediaUtil.this.mediaPlayer.start();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);

        } catch (IOException e) {
            Log.d("MediaUtil", "[playSound] e:" + e.getLocalizedMessage());
            if (errorListener != null) {
                // Reports a data-source failure to the caller's error listener as an unknown error
                // with an I/O extra, so it is handled like a playback error.
                errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }

    }

    /**
     * 停止播放当前声音
     */
    public void stopPlay() {
        Log.d("MediaUtil", "[stopPlay]");

        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // The player is released whether or not it was playing, and the field is then
                // cleared so later calls see no player.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Log.d("MediaUtil", "[stopPlay] e:" + e.getLocalizedMessage());
        }

    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }
    /**
     * 正在播放?
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
