/*
 * Callbacks for a baby profile screen: saving a profile, asking for a crop of a picked image, the
 * avatar upload result with the cropped file's path, delivering a loaded profile, and an add
 * failure.
 */
package com.lanvara.stpapp.baby.ui.view;

import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.BabyInfoData;

public interface BabyInfoActivityView extends BaseView {
    void modifyBabyInfoSuccess(BabyInfoData babyInfo);

    void showCropImageActivity(String originImgPath);

    void uploadBabyImageError(int errorCode);

    void uploadBabyImageSuccess(UploadUserAvatarData data, String cropImagePath);

    void getBabyInfo(BabyInfoData babyOne);

    void addBabyInfoError();

}
