/*
 * Callbacks for editing a baby profile, much like the info screen's. Saving returns a
 * BabyInfoRspData, and profile deletion gets its own success and failure callbacks; the add and
 * delete failures carry no status code.
 */
package com.lanvara.stpapp.baby.ui.view;

import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.bean.tts.BabyInfoRspData;
import com.lanvara.stpapp.common.base.BaseView;

public interface EditBabyInfoActivityView extends BaseView {
    void modifyBabyInfoSuccess(BabyInfoRspData babyInfoRspData);

    void showCropImageActivity(String originImgPath);

    void uploadBabyImageError(int errorCode);

    void uploadBabyImageSuccess(UploadUserAvatarData data, String cropImagePath);


    void addBabyInfoError();

    void deleteBaBySuccessful();

    void deleteBaByFailure();
}
