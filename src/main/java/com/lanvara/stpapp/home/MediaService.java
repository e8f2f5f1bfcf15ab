/*
 * Background audio player driven by start intents, where TAG_ACTION names the action and TAG_DATA
 * carries the URL or playlist. The current URL and title are kept in static fields that other code
 * can read. The playlist set by ACTION_UPDATE_LIST is what previous and next search through.
 * Playback is delegated to the MediaUtil singleton, and each state change is announced by a
 * "playStatusChange" broadcast whose TAG_ACTION extra is ACTION_PLAY while playing and
 * ACTION_RESUME_PAUSE or ACTION_STOP otherwise.
 */
package com.lanvara.stpapp.home;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.utils.MediaUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaService extends Service {

    public static final String TAG_ACTION = "mediaAction";
    public static final String TAG_DATA = "data";
    /**
     * After stop or finish this holds an empty string, not null, to mean nothing is loaded.
     */
    public static String mCurrentUrl;
    public static String mCurrentTitle;
    public static final int ACTION_PLAY = 0;
    public static final int ACTION_RESUME_PAUSE = 1;
    public static final int ACTION_STOP = 2;
    public static final int ACTION_PREVIOUS = 3;
    public static final int ACTION_NEXT = 4;
    public static final int ACTION_UPDATE_LIST = 5;
    public static final int ACTION_FINISH = 6;

    /**
     * Replaced wholesale by ACTION_UPDATE_LIST. It starts empty, so previous and next only show a
     * toast until a list is sent.
     */
    private List<HomePageCenterData> playList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            switch (intent.getIntExtra(TAG_ACTION, -1)) {
                case ACTION_PLAY:
                    mCurrentUrl = intent.getStringExtra(TAG_DATA);
                    if (!TextUtils.isEmpty(mCurrentUrl)) {
                        playCurrent();
                    } else {
                        Toaster.show("音频资源不完整，无法试听");
                    }
                    break;
                case ACTION_RESUME_PAUSE:
                    togglePlayPause();
                    break;
                case ACTION_STOP:
                    // Clearing the URL turns a later resume/pause request into a no-op, because
                    // togglePlayPause returns early on an empty URL.
                    mCurrentUrl = "";
                    mCurrentTitle = "";
                    MediaUtil.getInstance().stopPlay();
                    sendStatusBroadcast(ACTION_STOP);
                    break;
                case ACTION_PREVIOUS:
                    playPrevious();
                    break;
                case ACTION_NEXT:
                    playNext();
                    break;
                case ACTION_UPDATE_LIST:
                    playList = intent.getParcelableArrayListExtra(TAG_DATA);
                    break;
                case ACTION_FINISH:
                    MediaUtil.getInstance().stopPlay();
                    stopSelf();
                    mCurrentUrl = "";
                    mCurrentTitle = "";
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Finds the current URL by linear search, and the first match wins. For example, with the
     * current track at index 0 the index becomes -1, so a toast is shown instead of playing
     * anything.
     */
    private void playPrevious() {
        if (playList != null && playList.size() > 0) {
            int foundIndex = -1;
            for (int index = 0; index < playList.size(); index ++) {
                if (mCurrentUrl != null && mCurrentUrl.equals(playList.get(index).getUrl())) {
                    foundIndex = index;
                    break;
                }
            }
            if (foundIndex == -1) {
                Toaster.show("无上一首");
            } else {
                foundIndex -= 1;
                if (foundIndex < 0) {
                    Toaster.show("无上一首");
                } else {
                    mCurrentUrl = playList.get(foundIndex).getUrl();
                    playCurrent();
                }
            }
        } else {
            Toaster.show("无上一首");
        }
    }

    /**
     * Takes the title from the last playlist item whose URL matches; with no match, mCurrentTitle
     * keeps its earlier value. The play status is broadcast before playback is requested, and each
     * completed track moves on to the next one.
     */
    private void playCurrent() {
        for (HomePageCenterData item : playList) {
            if (mCurrentUrl.equals(item.getUrl())) {
                mCurrentTitle = item.getTitle();
            }
        }
        sendStatusBroadcast(ACTION_PLAY);
        MediaUtil.getInstance().playSound(mCurrentUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                sendStatusBroadcast(ACTION_RESUME_PAUSE);
                playNext();
            }
        }, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                sendStatusBroadcast(ACTION_RESUME_PAUSE);
                return false;
            }
        });
    }

    private void sendStatusBroadcast(int status) {
        Intent intent = new Intent("playStatusChange");
        intent.putExtra(MediaService.TAG_ACTION, status);
        sendBroadcast(intent);
    }

    /**
     * Mirrors playPrevious. With three tracks and the current one at index 2, the next index 3
     * equals the size, so a toast is shown and playback stops after the last track.
     */
    private void playNext() {
        if (playList != null && playList.size() > 0) {
            int foundIndex = -1;
            for (int index = 0; index < playList.size(); index ++) {
                if (mCurrentUrl != null && mCurrentUrl.equals(playList.get(index).getUrl())) {
                    foundIndex = index;
                    break;
                }
            }
            if (foundIndex == -1) {
                Toaster.show("无下一首");
            } else {
                foundIndex += 1;
                if (foundIndex >= playList.size()) {
                    Toaster.show("无下一首");
                } else {
                    mCurrentUrl = playList.get(foundIndex).getUrl();
                    playCurrent();
                }
            }
        } else {
            Toaster.show("无下一首");
        }
    }

    private void togglePlayPause() {
        if (TextUtils.isEmpty(mCurrentUrl)) {
            return;
        }

        if (MediaUtil.getInstance().isPlaying()) {
            MediaUtil.getInstance().pause();
            sendStatusBroadcast(ACTION_RESUME_PAUSE);
        } else {
            MediaUtil.getInstance().resume();
            sendStatusBroadcast(ACTION_PLAY);
        }

    }

    /**
     * Reads the singleton player directly, so callers need no bound connection. onBind returns
     * null, so the service cannot be bound.
     */
    public static boolean isPlaying() {
        return MediaUtil.getInstance().isPlaying();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
