package com.lanvara.stpapp.baby.presenter;

import android.content.Context;
import android.content.Intent;

import com.lanvara.stpapp.baby.ui.view.EditBabyInfoActivityView;
import com.lanvara.stpapp.common.base.Presenter;

import java.io.File;

/**
 * Presenter contract for editing a baby: save, delete, upload its photo, month-based advice, and
 * photo preparation.
 */
public interface EditBabyInfoActivityPresenter extends Presenter<EditBabyInfoActivityView> {
    /**
     * 新增宝贝
     * @param nickname
     * @param sex
     * @param birthday
     * @param imagePath
     */
    void addOrUpdateBabyInfo(final String babyId, final String nickname, String nameEn, final String birthday , final String sex, final String imagePath, int learnedEn, String city);
    /**
     * 上传宝贝图片
     * @param fileName
     */
    void uploadBabyImage(final String fileName);

    /**
     * 获取和月份相对应的育儿建议
     * @param context 上下文
     * @param month 宝宝月份
     * @return 与月份对应的建议语
     */
    String getBabyAdviceByMonth(Context context,int  month);

    /**
     * Returns 0 on success or when nothing was picked, -1 for a disallowed type, and -2 when the
     * image cannot be queried.
     */
    int dealImageMedia(Intent data);
    void dealImageCamera(File cameraFile);

    /**
     * 删除宝宝信息
     * @param babyId 宝宝id
     */
    void deleteBaby(String babyId);

}
