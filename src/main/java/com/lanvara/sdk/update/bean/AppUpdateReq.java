/*
 * Builds the request body for an app update check: the caller's app id, the device id as client
 * id, a fixed scope, the single update type "normal", and one package entry with the running app's
 * package name and version. The constructor fills everything in from the given Context, and
 * toString gives a one-line form for logging.
 */
package com.lanvara.sdk.update.bean;

import android.content.Context;

import com.lanvara.appcommon.util.AppUtils;
import com.lanvara.appcommon.util.DeviceIdUtil;

import java.io.Serializable;

public class AppUpdateReq implements Serializable {
    private static final String DEFAULT_SCOPE="app.android";
    public static final String UPDATE_TYPE_NORMAL="normal";

    private String appId;
    private String clientId;
    private String scope;
    /**
     * These are arrays, but the constructor only ever stores one entry in each.
     */
    private String[] type;
    private Package[] packages;

    public AppUpdateReq(Context context,String appId){
        this.appId = appId;
        this.clientId= DeviceIdUtil.getDeviceId(context);
        this.scope=DEFAULT_SCOPE;
        type=new String[]{UPDATE_TYPE_NORMAL};
        //设置包信息
        packages=new Package[1];
        Package aPackage=new Package();
        aPackage.setName(AppUtils.getPackageName(context));
        aPackage.setVerCode(AppUtils.getVersionCode(context));
        aPackage.setVerName(AppUtils.getVersionName(context));
        packages[0]=aPackage;
    }

    /**
     * A non-static inner class with a private constructor, so only AppUpdateReq code creates
     * entries.
     */
    class Package implements Serializable{
        private String name;
        private int verCode;
        private String verName;

        private Package() {}

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVerCode() {
            return verCode;
        }

        public void setVerCode(int verCode) {
            this.verCode = verCode;
        }

        public String getVerName() {
            return verName;
        }

        public void setVerName(String verName) {
            this.verName = verName;
        }
    }

    @Override
    public String toString() {
        // Reads index 0 without a check; the constructor always fills it.
        Package aPackage=packages[0];
        StringBuffer sb=new StringBuffer().append("appid="+appId+" clientId="+clientId).append(" pckName="+aPackage.getName())
                .append(" versionName="+aPackage.getVerName()+" versionCode="+aPackage.getVerCode());
        return sb.toString();
    }
}
