/*
 * Drives the baby profile screen: it loads the account's baby list and shows the first baby, and
 * it sends a baby profile to the server as an add when the profile has no id, or as an update when
 * it has one. It also turns a gallery pick or camera shot into a compressed JPEG that the view
 * then opens for cropping, and uploads a chosen avatar for a given baby. Every network result
 * arrives in a callback that checks getActivityView() for null, so view updates are dropped once
 * the view detaches. In the add and update paths, baby data is still written through AccountUtil
 * before that check. The context given to the constructor is kept and handed to each HTTP post.
 */
package com.lanvara.stpapp.baby.presenter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.appcommon.util.GsonUtils;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.basic.net.BaseHttp;
import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.HttpRequest;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.account.AccountManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.baby.action.BabyListAction;
import com.lanvara.stpapp.baby.requestbean.AddEditBabyInfoReq;
import com.lanvara.stpapp.baby.response.BabyList;
import com.lanvara.stpapp.baby.ui.view.BabyInfoActivityView;
import com.lanvara.stpapp.bean.UploadUserAvatarData;
import com.lanvara.stpapp.bean.tts.BabyInfoRspData;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.model.data.BabyInfoData;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.stpapp.utils.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BabyInfoActivityPresenterImpl extends BasePresenter<BabyInfoActivityView>  implements BabyInfoActivityPresenter {
    private static final String TAG = BabyInfoActivityPresenterImpl.class.getSimpleName();
    /**
     * Built in the constructor from the same context; used here to fetch the baby list and to
     * upload avatars.
     */
    private AccountManager accountManager;
    private Context context;

    private BabyListAction babyListAction;

    /**
     * Builds the listener for the update request. In onSuccess, only a result of 0 makes the
     * submitted data the current baby and calls modifyBabyInfoSuccess; any other result does
     * nothing at all, while onError reports addBabyInfoError.
     */
    private ResultListener addOrUpdateBabyInfoReq(final BabyInfoData babyInfoData) {
        return  new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d(TAG, "[addOrUpdateBabyInfo-succ] result=" + resultSupport.getResult());
                if (resultSupport.getResult() == 0) {
                    // The current baby is saved even after the view is gone; the view is told only
                    // while it is attached.
                    AccountUtil.setCurrentBabyInfoData(babyInfoData);//保存宝宝信息
                    if (getActivityView() != null) {
                        getActivityView().modifyBabyInfoSuccess(babyInfoData);
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, "[addOrUpdateBabyInfo-fail] errCode=" + errCode + " errMsg=" + errMsg);
                if (getActivityView() != null) {
                    getActivityView().addBabyInfoError();
                }
            }
        };
    }
    /**
     * Does no network work; every request starts from one of the public methods.
     */
    public BabyInfoActivityPresenterImpl(Context context) {
        this.context = context;
        accountManager = new AccountManager(context);
        babyListAction = new BabyListAction(context);
    }

    @Override
    public void addOrUpdateBabyInfo(final BabyInfoData babyInfoData){
        // A null profile is ignored and the view gets no callback.
        if(babyInfoData == null){
            return;
        }

        AddEditBabyInfoReq req = new AddEditBabyInfoReq();
        // A non-empty babyId marks an edit: it is copied into req.id here and also selects the
        // update path further down.
        if (!TextUtils.isEmpty(babyInfoData.getBabyId())) {
            // 修改宝贝信息
            req.id = babyInfoData.getBabyId();
        }
        req.appUserId = AccountUtil.getUserId();
        AddEditBabyInfoReq.Baby baby = new AddEditBabyInfoReq.Baby();
        baby.name = babyInfoData.getNickname();
        // Fields this screen does not edit are sent as fixed values: empty English name and city,
        // and learnedEn 0.
        baby.nameEn = "";
        // The birthday string must parse, since DateUtil's result is used directly; the getTime()
        // value is integer-divided by 1000, so 1500000000123 becomes 1500000000.
        baby.birthday = DateUtil.parseDate(babyInfoData.getBirthday()).getTime()/1000;

        baby.sex = babyInfoData.getSex();//boy girl
        baby.learnedEn = 0;
        baby.city = "";
        baby.img = babyInfoData.getImg();

        req.baby = baby;

        // Add and update share this URL; the path given to BaseHttp picks the action.
        String url = SDKConfig.URL_HOST + "/v1/app/to/baby";
        // Wraps the server's msg, result and data under keys of the same names for HttpRequest;
        // shared by both branches.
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
        if (TextUtils.isEmpty(babyInfoData.getBabyId())) {
            //增加宝贝信息
            String uri = "/user-baby/add";
            BaseHttp baseHttp = new BaseHttp(uri, req);
            HttpRequest.post(context, url, baseHttp, resultDataBuilder, new CommonResultListener<BabyInfoRspData>() {
                @Override
                public void onResultSuccess(BabyInfoRspData data) {
                    onBabyInfoAdded(data);
                }

                // The server's copy of the new baby is stored as the current baby only when both
                // the response and its inner data are non-null. The view is still handed the
                // submitted babyInfoData, whose id is empty in this branch.
                public void onBabyInfoAdded(BabyInfoRspData babyInfoRspData) {
                    if (babyInfoRspData != null && babyInfoRspData.getBabyInfData() != null) {
                        AccountUtil.setCurrentBabyInfoData(babyInfoRspData.getBabyInfData());//保存宝宝信息
                    }
                    if(getActivityView() != null){
                        getActivityView().modifyBabyInfoSuccess(babyInfoData);
                    }
                }

                // Every failure code leads to the same addBabyInfoError call.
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

            // The update path uses the shared listener, which tests result == 0 itself.
            HttpRequest.post(context, url, baseHttp, resultDataBuilder, addOrUpdateBabyInfoReq(babyInfoData));
        }
    }

    @Override
    public void getBabyInfo() {
        accountManager.getBabyList(new CommonResultListener<BabyList>() {
            @Override
            public void onResultSuccess(BabyList data) {
                onBabyListLoaded(data);
            }

            public void onBabyListLoaded(BabyList babyList) {
                // Conversion and caching happen only while a view is attached, so a late response
                // leaves the current baby as it was. A missing or empty babyId counts as no baby:
                // nothing is shown or stored.
                if (getActivityView() != null) {
                    BabyInfoData babyInfoData = toBabyInfoData(babyList);
                    if ((babyInfoData != null) && (!TextUtils.isEmpty(babyInfoData.getBabyId()))) {
                        getActivityView().getBabyInfo(babyInfoData);
                        AccountUtil.setCurrentBabyInfoData(babyInfoData);
                    }
                }
            }

            // Failures are only logged; the view gets no callback.
            @Override
            public void onResultFailed(int errCode) {
                Log.e(TAG, "[getBabyInfo-fail] errCode=" + errCode);
            }
        });
    }

    /**
     * 根据服务器返回转换为BabyInfoData对象
     * @param babyList
     * @return
     */
    private BabyInfoData toBabyInfoData(BabyList babyList){
        // babyList must not be null, as it is dereferenced before any check. A null or empty inner
        // list gives null; otherwise only element 0 is copied, so a list of three babies yields
        // the first.
        if(babyList.getBabyList() != null && babyList.getBabyList().size() >0){
            BabyList.BabyItem baby =  babyList.getBabyList().get(0);
            BabyInfoData babyInfoData = new BabyInfoData();
            babyInfoData.setBabyId(baby.getBabyId());
            babyInfoData.setNickname(baby.getNickname());
            babyInfoData.setSex(baby.getSex());
            babyInfoData.setBirthday(baby.getBirthday());
            babyInfoData.setImg(baby.getImg());

            return babyInfoData;
        }

        return null;
    }

    /**
     * 处理从媒体选择的图片，URI转化文件地址，解析图片数据,图片旋转，压缩质量
     * @param data
     * @return 0 succ -1 file type not allow -2  failed image
     */
    @Override
    public int dealImageMedia(Intent data) {
        // data must not be null. A missing URI returns 0 with nothing else done, the same code as
        // success. -1 means FileUtil does not allow the type, and -2 means the query gave no
        // cursor or a step threw.
        Uri uri = data.getData();
        if(uri == null) {
            return 0;
        }
        try {
            String url;
            // A URI with an authority is resolved through the content resolver's MediaStore DATA
            // column to a file path; one without is used as a path directly.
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
                    // Only the first row is read, and finally closes the cursor even when reading
                    // throws.
                    cursor.moveToFirst();
                    url = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                } finally {
                    cursor.close();
                }
            } else {
                url = uri.getPath();
            }

            // The type check runs only for a non-empty path; an empty one goes straight on to the
            // file steps.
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
            // The angle read from the source file before decoding is applied to the decoded
            // bitmap, which is then written to targetFile.
            bm=BitmapUtil.rotate(bm,orientationdegree);
            //保存压缩图片至目录
            BitmapUtil.compressQuanlity(bm,targetFile);
            // Recycled once written, so the bitmap must not be used after this; only targetFile's
            // path reaches the view.
            if(bm!=null && !bm.isRecycled()) {
                bm.recycle();
            }

            if(getActivityView() != null){
                getActivityView().showCropImageActivity(targetFile.toString());
            }
        } catch (Exception e) {
            // Any exception is printed and the method returns -2; the crop screen is not opened.
            e.printStackTrace();
            return -2;
        }
        return 0;
    }


    /**
     * 处理从相机拍摄的图片，URI转化文件地址，解析图片数据,图片旋转，压缩质量
     * @param cameraFile
     */
    @Override
    public void dealImageCamera(File cameraFile) {
        //测试图片大小
        File file = new File(cameraFile.getAbsolutePath());
        // File.length() is 0 for both an empty and a missing file; such a shot is deleted and the
        // view gets no callback.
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

    /**
     * 上传宝贝图片
     * @param imgPath
     */
    @Override
    public void uploadBabyImage(final String babyId,final String imgPath){
        // Both the baby id and the image path must be non-empty, else nothing is sent and the view
        // is not told.
        if(TextUtils.isEmpty(imgPath) || TextUtils.isEmpty(babyId)){
            return;
        }

        accountManager.uploadBabyAvatar(babyId, imgPath, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (getActivityView() != null) {
                    // The response data is parsed with Gson. The image path is passed back so the
                    // view can show the uploaded file.
                    UploadUserAvatarData uploadUserAvatarData = GsonUtils.getGson().fromJson(resultSupport.getData(), UploadUserAvatarData.class);
                    getActivityView().uploadBabyImageSuccess(uploadUserAvatarData, imgPath);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Only the error code reaches the view; errMsg is dropped.
                if (getActivityView() != null) {
                    getActivityView().uploadBabyImageError(errCode);
                }
            }
        });

    }
}
