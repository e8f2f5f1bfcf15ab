/*
 * Filters device push messages for conflict notices, stores the latest valid one and later shows
 * it in a dialog. onMsgReceive parses a raw JSON push and, if getConflict accepts it, saves the
 * raw string in shared preferences. showConflictMsgDialog takes that string back out, clears the
 * store and validates it again before showing a ConflictDialog. getConflict accepts a message only
 * when its client id matches a device in the cached device list and its timestamp is no more than
 * 30 minutes old. The dialog is built on the context last given to setActivity, or on the
 * application context otherwise.
 */
package com.lanvara.stpapp.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.util.GsonUtils;
import com.lanvara.stpapp.MyApplication;
import com.lanvara.stpapp.bean.BeanConflict;
import com.lanvara.stpapp.bean.BeanPushReceive;
import com.lanvara.stpapp.common.dialog.ConflictDialog;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConflictManager {
    private static final String TAG = "ConflictManager";
    private static ConflictManager mConflictManager = null;
    /**
     * Static and shared by the singleton: it starts as the application context and is replaced by
     * each setActivity call.
     */
    private static Context mContext = null;
    private ConflictDialog mDialog;

    private ConflictManager() {
        mContext = MyApplication.getApp();
    }

    /**
     * Lazily created under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized ConflictManager getInstance() {
        if (mConflictManager == null)
            mConflictManager = new ConflictManager();
        return mConflictManager;
    }


    public ConflictManager setActivity(Activity activity) {
        mContext = activity;
        return this;
    }

    public void onMsgReceive(String json){
        Log.i(TAG,"onMsgReceive");
        BeanConflict beanConflict = getConflict(json);
        if (beanConflict!= null){
            Log.i(TAG,"it's valid conflict,save it");
            // Only the raw JSON is stored, and a newer valid message overwrites an older one; it
            // is parsed again when shown, so freshness is checked a second time then.
            AppSharedPreferencesUtil.setConflictMsg(json);
        }
    }

    public BeanConflict getConflict(String json){
        Log.i(TAG,"json:"+json);
        if (TextUtils.isEmpty(json)){
            return null;
        }
        BeanConflict beanConflict = null;
        Gson gson = GsonUtils.getGson();
        // Any exception during parsing or field access, such as a missing message or extra object,
        // makes the method return null instead of propagating.
        try{
            BeanPushReceive beanPushReceive = gson.fromJson(json, BeanPushReceive.class);
            beanConflict = beanPushReceive.getMessage().getExtra();
            String clientId = beanPushReceive.getMessage().getClientId();
            boolean clientIdMatch = false;
            List<BeanDeviceDetail> deviceList = AppSharedPreferencesUtil.getDeviceList();
            for (BeanDeviceDetail detail : deviceList) {
                if (TextUtils.equals(detail.getId(),clientId)){
                    clientIdMatch = true;
                    break;
                }
            }
            if(!clientIdMatch){
                Log.e(TAG, "not found match clientId,return  ");
                return null;
            }

            // updated_at is treated as seconds since the epoch; see isFresh.
            if(!isFresh(beanConflict.getUpdated_at())){
                Log.e(TAG, "talk pen send this before 30 Minutes ago it's" + beanConflict.getUpdated_at()+",return" );
                return null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return beanConflict;
    }


    public void showConflictMsgDialog(){
        Log.i(TAG,"showConflictMsgDialog");
        String conflictMsg = AppSharedPreferencesUtil.getConflictMsg();
        // The store is cleared before validation, so a stored message is shown at most once, even
        // when it turns out stale or invalid.
        AppSharedPreferencesUtil.setConflictMsg("");
        BeanConflict beanConflict = getConflict(conflictMsg);
        if (beanConflict!= null){
            Log.i(TAG,"have valid conflict msg,show dialog" );
            // Only one conflict dialog is kept: a visible one is dismissed before the newer dialog
            // replaces the reference.
            if (mDialog != null&& mDialog.isShowing()){
                Log.i(TAG,"has dialog shown ,dismiss it" );
                mDialog.dismiss();
            }
            mDialog =  new ConflictDialog(mContext, beanConflict);
            mDialog.show();
        }

    }

    public void closeConflictDialog(){
        Log.i(TAG,"closeConflictDialog");
        if (mDialog != null&& mDialog.isShowing()){
            mDialog.dismiss();
            mDialog = null;
        }

    }
    /**
     * Multiplies the seconds timestamp by 1000 so it can be compared in milliseconds. Example:
     * updated_at 1000 s is 1,000,000 ms; with now at 2,500,000 ms the difference is 1,500,000 ms,
     * 25 minutes, which is fresh because the limit is 1,800,000 ms. A future timestamp gives a
     * negative difference and also counts as fresh.
     */
    private boolean isFresh(long time) {
        long diff = System.currentTimeMillis() - time * 1000;
        boolean fresh = diff <= TimeUnit.MINUTES.toMillis(30);
        return fresh;
    }
}
