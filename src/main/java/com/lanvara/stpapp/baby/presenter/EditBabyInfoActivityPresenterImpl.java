/*
 * Backs the baby edit screen. It sends the full profile, including English name, learnedEn and
 * city, as an add or an update, and it uploads a chosen image after compressing it. It also
 * deletes a baby, prepares gallery or camera images for cropping, and returns month-based advice
 * text. Nothing is stored through AccountUtil here; results reach the view as a BabyInfoRspData or
 * through a callback. Each asynchronous callback checks getActivityView() for null, so results are
 * dropped once the view detaches.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.account.bean.UploadFileReq;
import com.lanvara.sdk.base.PictureUtil;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.baby.requestbean.AddEditBabyInfoReq;
import com.lanvara.stpapp.baby.ui.view.EditBabyInfoActivityView;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.bean.tts.BabyInfoRspData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.FileUtil;
import com.lanvara.stpapp.utils.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class EditBabyInfoActivityPresenterImpl extends BasePresenter<EditBabyInfoActivityView>  implements EditBabyInfoActivityPresenter {
    /**
     * Used in this class only by deleteBaby.
     */
    private final AccountManager accountManager;
    private Context context;

    public EditBabyInfoActivityPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
        this.context = context;
    }

    @Override
    public void addOrUpdateBabyInfo(final String babyId, final String nickname, String nameEn, final String birthday , final String sex, final String imagePath, int learnedEn, String city){
        // There is no null check here. birthday must parse, since DateUtil's result is used
        // directly, and its getTime() value is integer-divided by 1000, so 1500000000123 becomes
        // 1500000000. A non-empty babyId sets req.id and selects the update path.
        AddEditBabyInfoReq req = new AddEditBabyInfoReq();
        if (!TextUtils.isEmpty(babyId)) {
            // 修改宝贝信息
            req.id = babyId;
        }
        req.appUserId = AccountUtil.getUserId();
        AddEditBabyInfoReq.Baby baby = new AddEditBabyInfoReq.Baby();
        baby.name = nickname;
        baby.nameEn = nameEn;
        baby.birthday = DateUtil.parseDate(birthday).getTime()/1000;

        baby.sex = sex;//boy girl
        baby.learnedEn = learnedEn;
        baby.city = city;
        baby.img = imagePath;

        req.baby = baby;

        // Add and update share this URL; the path given to BaseHttp chooses the action.
        String url = SDKConfig.URL_HOST + "/v1/app/to/baby";
        // Maps the server's msg, result and data to keys of the same names for HttpRequest; used
        // by both branches.
        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                HashMap<String, Object> resp = new HashMap<>();
                resp.put("data", data);
                resp.put("msg", msg);
                resp.put("result", result);
                return resp;
            }
        };
        if (TextUtils.isEmpty(babyId)) {
            //增加宝贝信息
            String uri = "/user-baby/add";
            BaseHttp baseHttp = new BaseHttp(uri, req);
            HttpRequest.post(context, url, baseHttp, resultDataBuilder, new CommonResultListener<BabyInfoRspData>() {
                @Override
                public void onResultSuccess(BabyInfoRspData data) {
                    onBabyInfoAdded(data);
                }

                // The view gets the server's response object as it arrives, with no null check
                // here.
                public void onBabyInfoAdded(BabyInfoRspData babyInfoRspData) {
                        if(getActivityView() != null){
                            getActivityView().modifyBabyInfoSuccess(babyInfoRspData);
                        }
                    }

                @Override
                public void onResultFailed(int errCode) {
                    if(getActivityView() != null){
                        getActivityView().addBabyInfoError();
                    }
                }
            });

        } else {
            String uri = "/user-baby/update";
            BaseHttp baseHttp = new BaseHttp(uri, req);
            HttpRequest.post(context, url, baseHttp, resultDataBuilder, new CommonResultListener<String>(){
                @Override
                public void onResultSuccess(String data) {
                    onBabyUpdated(data);
                }

                // The response string is not read. Instead the view gets a BabyInfoRspData rebuilt
                // from the arguments that were sent, so it holds the submitted values, with
                // birthday still in its original string form.
                public void onBabyUpdated(String s) {
                    if (getActivityView() != null) {
                        BabyInfoRspData babyInfoRspData = new BabyInfoRspData();
                        babyInfoRspData.setBabyId(babyId);
                        babyInfoRspData.setBirthday(birthday);
                        babyInfoRspData.setImg(imagePath);
                        babyInfoRspData.setNickname(nickname);
                        babyInfoRspData.setSex(sex);
                        babyInfoRspData.setCity(city);
                        babyInfoRspData.setLearnedEn(learnedEn);
                        babyInfoRspData.setNameEn(nameEn);
                        getActivityView().modifyBabyInfoSuccess(babyInfoRspData);
                    }
                }

                @Override
                public void onResultFailed(int errCode) {
                    if (getActivityView() != null) {
                        getActivityView().addBabyInfoError();
                    }
                }

            });
        }
    }

    /**
     * 上传宝贝图片
     * @param fileName
     */
    @Override
    public void uploadBabyImage(final String fileName) {
        // An empty path does nothing, not even showing the loading indicator.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        if(getActivityView() != null){
            getActivityView().showLoading("");
        }

        UploadFileReq uploadFileReq = new UploadFileReq();
        uploadFileReq.setFile("file");
        // The compressed copy's path is the original path plus a suffix: /x/a.jpg becomes
        // /x/a.jpg_compress.jpg. PictureUtil.compressImage is asked to write it.
        final String mini_clip_img = fileName + "_compress.jpg";
        String mini_name = PictureUtil.compressImage(fileName, mini_clip_img, 30);
        File small = new File(mini_name);
        // If a file exists at the path compressImage returned, the _compress.jpg path is uploaded;
        // otherwise the original file is sent.
        final String up_file = small.exists() ? mini_clip_img : fileName;
        String url = SDKConfig.URL_HOST + "/users/upload";
        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> models = new HashMap<>();
                models.put("data", data);
                models.put("msg", msg);
                models.put("result", result);

                return models;
            }
        };

        // Sends up_file with the image/jpeg type to the /users/upload URL.
        HttpRequest.update(context,
                url,
                up_file,
                "image/jpeg",
                new BaseHttp("uploadimg", uploadFileReq),
                resultDataBuilder,
                new CommonResultListener<UploadUserAvatarData>(){
                    @Override
                    public void onResultSuccess(UploadUserAvatarData data) {
                        onAvatarUploaded(data);
                    }

                    // Loading is hidden before the null check, so it closes even when data is
                    // null. A null result then ends with neither a success nor an error callback.
                    // The view gets the original fileName rather than the uploaded copy, and any
                    // exception thrown by the view is printed.
                    public void onAvatarUploaded(UploadUserAvatarData data) {
                        try {
                            if (getActivityView() != null) {
                                getActivityView().hideLoading();
                            }
                            if (data == null){
                                return;
                            }
                            if (getActivityView() != null) {
                                getActivityView().uploadBabyImageSuccess(data, fileName);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onResultFailed(int errCode) {
                        // The indicator is hidden and the error shown only if the view is still
                        // attached.
                        if (getActivityView() != null) {
                            getActivityView().hideLoading();
                            getActivityView().uploadBabyImageError(errCode);
                        }
                    }
                });
    }

    @Override
    public String getBabyAdviceByMonth(Context context, int month) {
        return Util.getBabyAdvice(context, month);
    }

    @Override
    public int dealImageMedia(Intent data) {
        // data must not be null. A missing URI and success both return 0. -1 means a disallowed
        // type, and -2 means the query gave no cursor or a step threw.
        Uri uri = data.getData();

        if(uri != null) {
            String url;
            try {
                // URIs with an authority are resolved to a file path through the MediaStore DATA
                // column; others use their own path.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    //查询选择图片
                    Cursor cursor = BaseApplication.mApp.getContentResolver().query(
                            uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null,
                            null,
                            null);
                    //返回 没找到选择图片
                    if (null == cursor) {
                        return -2;
                    }
                    //光标移动至开头 获取图片路径
                    try {
                        // Only the first row is read, and finally closes the cursor even if
                        // reading throws.
                        cursor.moveToFirst();
                        url = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    } finally {
                        cursor.close();
                    }
                } else {
                    url = uri.getPath();
                }

                // An empty path skips the type check and goes straight on to the file steps.
                if (!TextUtils.isEmpty(url)) {
                    final String type = FileUtil.getFileType(url);

                    if (!FileUtil.allowablePhoto(type)) {//图片格式支持
                        return -1;
                    }
                }

                File imagePath = new File(url);//读取相册图片地址
                File targetFile = FileUtil.getPhotoFilename();//输出路径 jpg
                //图片旋转
                final int orientationdegree=BitmapUtil.getBitmapRotation(imagePath);
                //读取图片文件
                Bitmap bm=BitmapUtil.decodeFile(imagePath, 600);
                // The angle read from the source file is applied to the decoded bitmap before it
                // is compressed into targetFile.
                bm=BitmapUtil.rotate(bm,orientationdegree);
                //保存压缩图片至目录
                BitmapUtil.compressQuanlity(bm,targetFile);
                // Recycled once written, so the bitmap must not be used afterwards; only
                // targetFile's path reaches the view.
                if(bm!=null && !bm.isRecycled()) {
                    bm.recycle();
                }

                if(getActivityView() != null){
                    getActivityView().showCropImageActivity(targetFile.toString());
                }
            } catch (Exception e) {
                // Exceptions are printed and reported as -2, like a picked image that was not
                // found; the crop screen is not opened.
                e.printStackTrace();
                return -2;
            }
        }
        return 0;
    }

    @Override
    public void dealImageCamera(File cameraFile) {
        //测试图片大小
        File file = new File(cameraFile.getAbsolutePath());
        // Zero length covers both an empty and a missing file; such a file is deleted and the view
        // is not called.
        if (file.length() > 0) {
            File targetFile = FileUtil.getPhotoFilename();//输出路径 jpg
            //图片旋转
            final int orientationdegree=BitmapUtil.getBitmapRotation(file);
            //读取图片文件
            Bitmap bm=BitmapUtil.decodeFile(file, 600);
            bm=BitmapUtil.rotate(bm,orientationdegree);
            //保存压缩图片至目录
            BitmapUtil.compressQuanlity(bm,targetFile);
            if(bm!=null && !bm.isRecycled()) {
                bm.recycle();
            }
            if(getActivityView() != null){
                getActivityView().showCropImageActivity(targetFile.toString());
            }
        } else {
            file.delete();
        }
    }

    @Override
    public void deleteBaby(String babyId) {
        // babyId is passed on unchecked. Success calls deleteBaBySuccessful and ignores the
        // returned string, and every failure code calls deleteBaByFailure.
        accountManager.deleteBabyInfo(babyId, new CommonResultListener<String>(){
            @Override
            public void onResultSuccess(String data) {
                onDeleteSuccess(data);
            }

            public void onDeleteSuccess(String data) {
                if (getActivityView() != null) {
                    getActivityView().deleteBaBySuccessful();
                }
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() != null) {
                    getActivityView().deleteBaByFailure();
                }
            }
        });
    }
}
