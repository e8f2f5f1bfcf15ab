/*
 * Plays an audio clip that encodes Wi-Fi credentials and a token. sendSoundWave builds an escaped,
 * '#'-separated payload, and playWithServer either reuses a cached file path for that exact
 * payload or asks BindManager to generate one. playAudioFile then runs reset, setDataSource,
 * prepare and start on a single-thread executor. The busy flag blocks overlapping requests and is
 * cleared on completion or on a failure path, each of which reports OnPlaySoundFinished to the
 * view. release shuts down the executor and frees the player, and a later play recreates both.
 */
package com.lanvara.stpapp.bind.bluetooth.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.bind.BindManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.GenerateAudioRspData;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SoundBindView;
import com.lanvara.stpapp.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 播放蓝牙配网的语音
 */
public class SoundBindPresenterImpl extends BasePresenter<SoundBindView>
implements MediaPlayer.OnCompletionListener, SoundBindPresenter{

    /**
     * Volatile so that the player made by the double-checked creation in playAudioFile is seen by
     * the executor thread; release sets it back to null.
     */
    private volatile MediaPlayer mediaPlayer = null;
    /**
     * True from sendSoundWave until completion or a failure path clears it.
     */
    private boolean busy = false;
    /**
     * One worker thread, so prepare and start run one at a time off the caller's thread.
     */
    private  ExecutorService  executor = Executors.newSingleThreadExecutor();

    /**
     * Maps a full payload string to its generated file path. Only non-empty paths are stored, and
     * entries are never removed.
     */
    private Map<String, String> audioFileCache;

    private BindManager bindManager;
    /**
     * Static, so it is bound to the looper of the thread that first initializes this class. It
     * carries view callbacks off the executor and completion threads.
     */
    private static Handler mainHandler = new Handler();

    public SoundBindPresenterImpl(Context context) {
        bindManager = new BindManager(context);
        audioFileCache = new HashMap<>();
    }

    @Override
    public void sendSoundWave(String appKey, String token, String ssid, String passwd) {

        // A call made while a clip is being generated or played is dropped without any view
        // callback.
        if(busy){
            return;
        }
        busy = true;

        // The stream id and DEV fields are empty. For example, ssid "Home", passwd "p#1" and token
        // "t" give "v1#Home#p\#1#t##".
        String soundwave = generateSoundwaveStr (ssid , passwd , token ,"","");
        playWithServer( appKey, soundwave);
    }

    private void playWithServer(String appKey, final String soundwave) {
        Log.d("SoundBindPresenterImpl", "playWithServer() start");
        CommonResultListener<GenerateAudioRspData> listener = new CommonResultListener<GenerateAudioRspData>() {
            @Override
            public void onResultSuccess(GenerateAudioRspData result) {
                onAudioGenerated(result);
            }
            // A null result or an empty file path counts as failure: busy is cleared and false is
            // reported.
            public void onAudioGenerated(GenerateAudioRspData result) {
                if (result == null || TextUtils.isEmpty(result.getFile())) {
                    busy = false;
                    if (getActivityView() != null) {
                        getActivityView().OnPlaySoundFinished(false);
                    }
                    return;
                }
                // Cached before playing, so a retry with the same credentials skips generation
                // even if this playback fails.
                audioFileCache.put(soundwave, result.getFile());
                playAudioFile(result.getFile());
                Log.d("SoundBindPresenterImpl", "playWithServer onResultSuccess " + result.getFile());
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.d("SoundBindPresenterImpl", "playWithServer onResultFailed " + errorCode);

                busy = false;
                if (getActivityView() != null) {
                    getActivityView().OnPlaySoundFinished(false);
                }
            }
        };

        // TextUtils.isEmpty also covers a missing key, which returns null.
        if(TextUtils.isEmpty(audioFileCache.get(soundwave))){
            bindManager.generateAudio( soundwave, appKey, listener);
        }else {
            playAudioFile(audioFileCache.get(soundwave));
        }
    }

    private void playAudioFile(final String audioPath) {
        if(TextUtils.isEmpty(audioPath)){
            return;
        }
        // The player is created lazily under the lock, with this presenter as its completion
        // listener.
        if(mediaPlayer==null) {
            synchronized (this) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setOnCompletionListener(this);
                }
            }
        }

        // release shuts the executor down under the same lock, so a play after release gets a
        // fresh executor.
        synchronized (this) {
            if (executor.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("SoundBindPresenterImpl", "mediaPlayer before reset");
                    // reset returns the player to its idle state, so setDataSource is legal
                    // whether the player is new or has played before.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioPath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    Log.d("SoundBindPresenterImpl", "mediaPlayer after start");
                } catch (Exception e) {
                    e.printStackTrace();
                    busy = false;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivityView() != null) {
                                getActivityView().OnPlaySoundFinished(false);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * MediaPlayer calls this when the clip ends. It frees the presenter for the next sendSoundWave
     * and reports success.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        busy = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivityView() != null) {
                    getActivityView().OnPlaySoundFinished(true);
                }
            }
        });
    }

    public synchronized void release() {
        executor.shutdown();
        if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Builds "v1#ssid#pswd#token#streamId#DEV". A null field leaves an empty slot, so all-null
     * input gives "v1#####".
     */
    public static String generateSoundwaveStr(String ssid, String pswd, String token, String streamId, String DEV) {


        StringBuilder sb = new StringBuilder();

        sb.append("v1#");
        if (ssid != null)
            sb.append(escapeSoundwaveField(ssid));
        sb.append('#');
        if (pswd != null)
            sb.append(escapeSoundwaveField(pswd));
        sb.append('#');
        if (token != null)
            sb.append(escapeSoundwaveField(token));
        sb.append('#');
        if (streamId != null)
            sb.append(escapeSoundwaveField(streamId));
        sb.append('#');
        if (DEV != null)
            sb.append(escapeSoundwaveField(DEV));

        return sb.toString();

    }

    // Escapes backslashes and the '#' field separator.
    private static String escapeSoundwaveField(String str) {
        // Backslashes must be escaped first, or the backslash added before '#' would be doubled
        // too. For example, "a\#" becomes "a\\\#".
        return str.replace("\\", "\\\\").replace("#", "\\#");
    }

}
