package com.lanvara.stpapp.account.ui.view;

import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.common.base.BaseView;

/**
 * Account settings: logout, user name change, and the avatar chain (pick, crop, upload, save).
 */
public interface SettingUserActivityView extends BaseView {
    void logoutSuccess();

    //不经服务器直接退出登录
    void logoutDirect();

    void logoutError(int code);

    void updateUserNameSuccess(String name);

    void updateUserNameError(int code);

    //选好的图片去裁剪
    void showCropImageActivity(String imagePath);

    //头像图片上传成功，imagePath 为本地裁剪后的图片
    void uploadUserImageSuccess(UploadUserAvatarData data, String imagePath);

    void uploadUserImageError(int code);

    void updateAvatarSuccess(String img, String thumb);

    void updateAvatarError(int code);
}
