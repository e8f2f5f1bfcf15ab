/*
 * Presenter contract for the baby info screen: load info, upload a baby image by id and file path,
 * process gallery or camera images, and add or update a BabyInfoData.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Intent;

import com.lanvara.stpapp.baby.ui.view.BabyInfoActivityView;
import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.model.data.BabyInfoData;

import java.io.File;

public interface BabyInfoActivityPresenter extends Presenter<BabyInfoActivityView> {

    void getBabyInfo();

    void uploadBabyImage(String babyId, String imgPath);

    int dealImageMedia(Intent data);

    void dealImageCamera(File tmpFile);

    void addOrUpdateBabyInfo(BabyInfoData babyInfoEntity);

}
