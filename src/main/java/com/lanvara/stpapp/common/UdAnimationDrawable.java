/*
 * Copies the frames of an existing AnimationDrawable. For one-shot playback with a listener set,
 * it calls that listener once after the sum of all frame durations; stop clears the listener, so a
 * pending callback then does nothing.
 */
package com.lanvara.stpapp.common;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public class UdAnimationDrawable extends AnimationDrawable {
    private Handler handler;

    private OnAnimationEnd listener;
    public UdAnimationDrawable(AnimationDrawable animationDrawable) {
        // The one-shot flag is not copied here, so the end callback is scheduled only after
        // setOneShot(true).
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
        }
    }

    public void setOnAnimationEnd(OnAnimationEnd l) {
        listener = l;
    }
    @Override
    public void start() {
        super.start();
        if(null!=listener && isOneShot()){
            // Handler() binds to the calling thread's looper, so start must run on a looper thread
            // such as the main thread.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override public void run(){
                    if(null!=listener){
                        listener.animationEnd();
                        listener = null;
                        handler = null;
                    }
                }
            }, getTotalDuration_2());
        }
    }

    @Override
    public void stop() {
        super.stop();
        handler = null;
        listener = null;
    }

    /**
     * 获取总时长
     */
    public int getTotalDuration_2(){
        int iDuration = 0;
        // Frames of 100, 100 and 200 ms, for example, give 400 ms.
        for(int i=0; i<getNumberOfFrames(); i++){
            iDuration += getDuration(i);
        }
        return iDuration;
    }

    public interface OnAnimationEnd{
        void animationEnd();
    }
}
