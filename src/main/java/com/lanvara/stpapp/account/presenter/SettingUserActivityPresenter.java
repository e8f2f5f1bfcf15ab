/*
 * Settings presenter contract for the user screen: logout, avatar handling from a camera file or a
 * media intent, avatar upload and update, and user name update.
 */
package com.lanvara.stpapp.account.presenter;

import android.content.Intent;

import com.lanvara.stpapp.account.ui.view.SettingUserActivityView;
import com.lanvara.stpapp.common.base.Presenter;

import java.io.File;

public interface SettingUserActivityPresenter extends Presenter<SettingUserActivityView> {
    void logout(boolean isAllAcc);

    void uploadAvatar(String s);

    void dealImageCamera(File imgFile);

    int dealImageMedia(Intent data);

    void updateAvatar(String userId, String token, String os);

    void updateUserName(String userId);
}
