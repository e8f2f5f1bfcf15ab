/*
 * Manages the duck skin package and the choice of default avatar. releaseSkinFile copies the skin
 * from the app's assets into the external cache directory on a background thread, and loadDuckSkin
 * hands that copy to SkinManager, so a load succeeds only after a release has finished. isDuckSkin
 * and getDefaultAvatarId read the current device's app id from AppSharedPreferencesUtil;
 * getDefaultAvatarId also stores its answer in the shared defaultAvatarId field.
 */
package com.lanvara.stpapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.feng.skin.manager.listener.ILoaderListener;
import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.stpapp.AppConstant;
import com.lanvara.stpapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkinUtil {
    public static final String DUCK_SKIN_NAME = "duck_0904.skin";
    private static final String TAG = SkinUtil.class.getSimpleName();
    /**
     * Last avatar chosen; written by getDefaultAvatarId and reset to the bear avatar when no
     * device app id is known.
     */
    public static int defaultAvatarId = R.drawable.default_avatar_bear;


    /**
     * 释放皮肤资源
     *
     * @param context
     */
    public static void releaseSkinFile(final Context context) {
        Log.i(TAG, "releaseSkinFile");
        // Runs off the calling thread and reports completion only through the log, so callers have
        // no signal to wait on.
        new Thread(() -> {
            try {
                InputStream is = context.getAssets().open(DUCK_SKIN_NAME);
                File skinFile = new File(getLocalDuckSkinPath(context));
                // An existing skin file is kept as it is, so the copy happens once per cache
                // directory.
                if (skinFile.exists()) {
                    Log.i(TAG, "released before,return");
                    is.close();
                    return;
                }
                boolean isExists = skinFile.getParentFile().exists();
                if (!isExists) {
                    skinFile.getParentFile().mkdirs();
                    Log.i(TAG, "mkdir cache dir");
                }

                // The copy goes to a .tmp file that is renamed at the end, so the skin path
                // appears only once the file is fully written and loadDuckSkin does not see a
                // partial file.
                File tmpFile = new File(skinFile.getPath() + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] hello = new byte[1024];
                int count = 0;
                while ((count = is.read(hello)) > 0) {
                    fos.write(hello, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
                if (!tmpFile.renameTo(skinFile)) {
                    Log.e(TAG, "rename skin file failed");
                    return;
                }
                Log.i(TAG, "release skin file done!");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static void loadDuckSkin(final Context context, ILoaderListener listener) {
        Log.i(TAG, "loadDuckSkin");
        String skinFilePath = getLocalDuckSkinPath(context);
        Log.i(TAG, "loadSkin skinFilePath:" + skinFilePath);
        File skin = new File(skinFilePath);
        if (!skin.exists()) {
            // A missing copy shows a toast with the expected path and returns without calling the
            // listener.
            Toast.makeText(context, "请检查" + skinFilePath + "是否存在", Toast.LENGTH_SHORT).show();
            return;
        }
        SkinManager.getInstance().load(skin.getAbsolutePath(), listener);
    }

    public static String getLocalDuckSkinPath(final Context context) {
        // Release and load both build the path here, so both use the same external cache location.
        return context.getExternalCacheDir() + "/" + DUCK_SKIN_NAME;
    }

    public static boolean isDuckSkin() {
        BeanDeviceDetail beanDeviceDetail = AppSharedPreferencesUtil.getCurrentDevice();
        if (beanDeviceDetail == null || TextUtils.isEmpty(beanDeviceDetail.getAppId())) {
            defaultAvatarId = R.drawable.default_avatar_bear;
            return false;
        }
        AppConstant.AppidType appIdType = AppConstant.getAppidType(beanDeviceDetail.getAppId());
        // True only when the current device's app id maps to DUCK.
        if (appIdType == AppConstant.AppidType.DUCK) {
            return true;
        }
        return false;
    }

    public static int getDefaultAvatarId() {
        /**
         * 根据appId不同使用不同的默认头像
         * 没有宝宝信息时，默认用男孩默认头像
         */
        Log.i(TAG, "getDefaultAvatarId");
        BeanDeviceDetail beanDeviceDetail = AppSharedPreferencesUtil.getCurrentDevice();
        if (beanDeviceDetail == null || TextUtils.isEmpty(beanDeviceDetail.getAppId())) {
            defaultAvatarId = R.drawable.default_avatar_bear;
            return defaultAvatarId;
        }
        String appId = beanDeviceDetail.getAppId();
        AppConstant.AppidType appIdType = AppConstant.getAppidType(appId);
        Log.i(TAG, "showDefaultFigure appId=" + appId + " appIdType=" + appIdType);
        // Panda devices get the panda avatar, duck devices a boy or girl duck chosen by the baby's
        // sex, and every other type the bear.
        switch (appIdType) {
            case PANDA:
                defaultAvatarId = R.drawable.default_avatar_panda;
                break;
            case DUCK:
                boolean isBoy = true;
                // Missing baby info counts as "boy"; any sex other than exactly "boy", including
                // null, picks the girl duck.
                String sex = AppSharedPreferencesUtil.getBabyInfo() != null
                        ? AppSharedPreferencesUtil.getBabyInfo().getSex() : "boy";
                if (TextUtils.equals(sex, "boy")) {
                    isBoy = true;
                } else {
                    isBoy = false;
                }
                defaultAvatarId = getDuckDefaultAvatar(isBoy);
                break;
            default:
                defaultAvatarId = R.drawable.default_avatar_bear;
                break;
        }
        return defaultAvatarId;
    }

    public static int getDuckDefaultAvatar(boolean isBoy) {
        if (isBoy) {
            return R.drawable.duck_boy;
        } else {
            return R.drawable.duck_girl;
        }
    }
}
