/*
 * Callbacks for baby profile results: the fetched or modified BabyInfoData, a failure to add, a
 * cropping request for an image path, and avatar upload success or an int error code.
 */
package com.lanvara.stpapp.view.baby;

import com.lanvara.stpapp.bean.BabyInfoData;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.common.base.BaseView;

public interface BabyInfoActivityView extends BaseView {
    //获取宝贝信息成功
    void getBabyInfo(BabyInfoData babyInfo);

    void modifyBabyInfoSuccess(BabyInfoData babyInfo);

    //添加宝贝信息失败
    void addBabyInfoError();

    void showCropImageActivity(String filePath);

    //上传宝贝图像成功
    void uploadBabyImageSuccess(UploadUserAvatarData data, String imageUrl);

    //上传宝贝图像失败
    void uploadBabyImageError(int code);
}
