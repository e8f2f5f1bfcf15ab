/*
 * Keeps one shared registry of push listeners and passes each non-empty incoming message to all of
 * them. Callers get the instance from getInstance and register listeners. They then feed raw
 * strings to receivePushMessage, which stamps each string with the current time and calls every
 * listener in turn on the caller's thread.
 */
package com.lanvara.sdk.push;

import android.text.TextUtils;

import com.lanvara.sdk.push.bean.PushMessage;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//逻辑类，用于存放需要接收的监听器和处理逻辑
public class PushMessageManager {

    private static final String TAG = "PushMessageManager";

    /**
     * Copy-on-write list, so dispatch walks a snapshot and a listener that adds or removes
     * listeners while it is being notified does not break the loop.
     */
    private List<PushMessageListener> listeners = new CopyOnWriteArrayList<>();

    private static PushMessageManager instance;


    //单例模式
    private PushMessageManager(){

    }

    /**
     * 接收推送消息
     * @param message
     */
    public void receivePushMessage(String message){

        PushMessage pushMessage;

        // Null or empty strings are dropped here, so listeners never get an empty message.
        if(TextUtils.isEmpty(message)){
            return;
        }

        pushMessage = new PushMessage(message,new Date());

        for(PushMessageListener listener : listeners){
            listener.onReceivePushMessage(pushMessage);
        }
    }

    public static synchronized PushMessageManager getInstance(){
        if(instance==null){
            instance = new PushMessageManager();
        }
        return instance;
    }


    //--------------监听者注册相关


    /**
     * 增加一个推送消息监听者
     * @param listener
     */
    public void addPushMessageListener(PushMessageListener listener){

        // Duplicates are found by reference, not equals, so registering the same object twice
        // keeps one entry.
        for(PushMessageListener li : listeners){
            if(li==listener){
                return;
            }
        }
        listeners.add(listener);
    }

    /**
     * 移除一个推送消息监听者
     * @param listener
     */
    public void removePushMessageListener(PushMessageListener listener){

        for(PushMessageListener li : listeners){
            if(li==listener){
                listeners.remove(li);
                return;
            }
        }
    }

    public void clearPushMessageListener(){
        listeners.clear();
    }

}
