/*
 * Builds request objects for login, member management, baby records and avatar uploads. Each one
 * goes to an AccountModel together with a URL under SDKConfig.URL_HOST, an action name, a result
 * builder and the caller's listener. Results arrive only through that listener. The remaining
 * methods write local values through SharedPreferencesUtil and make no request. URLs are read at
 * call time, so an environment switch affects only later calls. Many methods wrap msg, result and
 * data in a map. Others use NoDataResultBuilder or the shared object builder.
 */
package com.lanvara.sdk.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.util.DateUtil;
import com.lanvara.appcommon.util.GsonUtils;
import com.lanvara.basic.net.DataBuilder;
import com.lanvara.basic.net.ResultListener;
import com.lanvara.sdk.AccountUtil;
import com.lanvara.sdk.SDKConfig;
import com.lanvara.sdk.SharedPreferencesUtil;
import com.lanvara.sdk.account.bean.AddEditBabyInfoReq;
import com.lanvara.sdk.account.bean.BindPushIdReq;
import com.lanvara.sdk.account.bean.DelUserReq;
import com.lanvara.sdk.account.bean.DeleteBabyInfoReq;
import com.lanvara.sdk.account.bean.EditBabyTagReq;
import com.lanvara.sdk.account.bean.GetGrowModelReq;
import com.lanvara.sdk.account.bean.InviteUserReq;
import com.lanvara.sdk.account.bean.LoginData;
import com.lanvara.sdk.account.bean.LoginReq;
import com.lanvara.sdk.account.bean.TransManagerReq;
import com.lanvara.sdk.account.bean.UpdateUserRemarkReq;
import com.lanvara.sdk.account.bean.UploadFileReq;
import com.lanvara.sdk.account.bean.getBabyMomentListReq;
import com.lanvara.sdk.account.model.AccountModel;
import com.lanvara.sdk.account.model.AccountModelImpl;
import com.lanvara.sdk.base.PictureUtil;
import com.lanvara.sdk.base.bean.JuanReqData;
import com.lanvara.sdk.base.utils.PasswordUtil;
import com.lanvara.sdk.base.utils.Util;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AccountManager {
    private static final String logTag = "AccountManager";

    /**
     * Package-private and held per instance. The double-checked lock in initAccountModel runs on a
     * fresh field, so each AccountManager constructs its own AccountModelImpl.
     */
    AccountModel accountModel;

    public AccountManager(Context context) {
        initAccountModel(context);
    }


    //初始化业务逻辑层
    private void initAccountModel(Context context) {
        if (accountModel == null) {
            synchronized (AccountModelImpl.class) {
                if (accountModel == null) {
                    accountModel = new AccountModelImpl(context);
                }
            }
        }
    }

    /**
     * Serializable baby record whose fields map to JSON keys through SerializedName. gender is
     * expected to be one of the BOY or GIRL constants.
     */
    public static class BabyMessage implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("baby_id")
        public String babyID; // 宝贝id

        @SerializedName("birthday")
        public String birthday; // 宝贝生日


        @SerializedName("city")
        public String birthplace; // 宝贝出生地

        @SerializedName("sex")
        public String gender; // 宝贝性别，参考BOY/GIRL

        @SerializedName("name_en")
        public String engName; // English name. eg. tom

        @SerializedName("learned_en")
        public int learnedEn; // 是否已经学习英语

        @SerializedName("img")
        public String imgPath;

        public static final String BOY = "boy";
        public static final String GIRL = "girl";

        @SerializedName("nickname")
        public String nickName;//宝贝姓名

        @SerializedName("tags")
        public String babyTags;//宝贝标签

        /**
         * @return 生日的日期格式 yyyy-MM-dd
         */
        public String getBirthdayDate() {
            // Treats birthday as seconds since the epoch and formats it in the device's default
            // time zone. For example, "0" gives 1970-01-01 when that zone is UTC. A null, empty or
            // non-numeric value makes parsing throw, and the empty string is returned.
            String date = "";
            try { // 时间戳
                Date d = new Date(Long.parseLong(birthday) * 1000);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                date = df.format(d);
            } catch (Exception e) {

            }
            return date;
        }
    }


    /**
     * 登录
     */
    public void loginEx(String phone, String passwordSource, String thirdCode, ResultListener listener) {
        // The password is transformed by PasswordUtil.getJuanPassword before it is sent. tm is the
        // current time in milliseconds, and the country code and language are fixed. The push id
        // is sent empty; setPushToken sends it separately.
        String url = SDKConfig.URL_HOST + "/users/login";
        LoginReq req = new LoginReq();
        req.setPhone(phone);
        req.setPasswd(PasswordUtil.getJuanPassword(passwordSource));
        req.setTm(String.valueOf(System.currentTimeMillis()));
        req.setPcode("+86");
        req.setLang("zh");
        req.setPushid("");
        req.setThirdCode(thirdCode);

        // The listener receives a map with the keys data, msg and result, holding the values
        // passed to buildModel.
        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {

            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        // Nothing from the response is stored here. setUserInfo, setLoginData, setAppID and
        // setDeviceId are separate calls that persist it.
        accountModel.login(url, "login", req, resultDataBuilder, listener);
    }

    /**
     * 设置AppID
     */
    public void setAppID(String appID) {
        // Every call also overwrites the device type with "stp", the same text as
        // SDKConfig.PRODUCTION_NAME.
        SharedPreferencesUtil.setAppId(appID);
        SharedPreferencesUtil.setDeviceType("stp");

    }


    /**
     * 设置用户的id和token
     */
    public void setUserInfo(String accountId, String token) {
        SharedPreferencesUtil.setAccountToken(token);
        SharedPreferencesUtil.setAccountId(accountId);
    }

    /**
     * 保存登录数据
     */
    public void setLoginData(String loginData) {
        SharedPreferencesUtil.setLoginData(loginData);
    }
    /**
     * 保存登录数据
     */
    public void setLoginData(LoginData loginData) {
        // A null record is ignored. Otherwise it is serialized with its runtime class, so fields
        // of any subclass are included too.
        if(loginData == null){
            return;
        }
        setLoginData(GsonUtils.getGson().toJson(loginData,loginData.getClass()));
    }

    /**
     * 设置 packageID
     */
    public void setPackageID(String packageID) {
        SharedPreferencesUtil.setPackageId(packageID);
    }

    //设置 Push Token
    public void setPushToken(String pushToken, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/info";
        BindPushIdReq req = new BindPushIdReq();
        req.setPushid(pushToken);
        accountModel.setPushId(url, "resetpushid", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    //设置主机 id
    public void setDeviceId(String deviceId) {
        SharedPreferencesUtil.setMasterId(deviceId);
    }



    /**
     * 切换管理者
     */
    public void changeManager(String userId, ResultListener listener) {
        // changeManager, inviteUser and deleteUser post to the same URL and differ only in action
        // name and request body.
        String url = SDKConfig.URL_HOST + "/mainctrls/mcbind";
        TransManagerReq req = new TransManagerReq();
        req.setOtherid(userId);
        accountModel.transManager(url, "transmgr", req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /**
     * 添加用户
     */
    public void inviteUser(String phone, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/mainctrls/mcbind";
        InviteUserReq req = new InviteUserReq();
        req.setPhone(Util.getPhone(phone));
        req.setPcode(("+86"));
        req.setLang("zh");

        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {

            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };

        accountModel.inviteUser(url, "invite", req, resultDataBuilder, listener);
    }

    /**
     * 删除用户
     */
    public void deleteUser(String uid, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/mainctrls/mcbind";
        DelUserReq req = new DelUserReq();
        req.setUserId(uid);
        accountModel.deleteUser(url, "deluser", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * 获取宝贝分享动态列表
     */
    public void getBabySharedList(String pageId, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/mainctrls/moment";
        getBabyMomentListReq req = new getBabyMomentListReq();
        req.setMaxid(pageId);

        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {

            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        // Uses the same model method and URL as deleteBabyShared below. The action name
        // moment/list is what makes this a listing request; pageId is sent as maxid.
        accountModel.deleteUser(url, "moment/list", req, resultDataBuilder, listener);
    }

    public void deleteBabyShared(ArrayList<String> idList, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/mainctrls/moment";
        getBabyMomentListReq req = new getBabyMomentListReq();
        // Ids are joined with commas, for example ["a","b"] becomes "a,b". An empty list sends an
        // empty string.
        req.setIds(TextUtils.join(",", idList));
        accountModel.deleteUser(url, "moment/del", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    /**
     * ****************************************
     * 宝贝信息增删改查
     * ****************************************
     */

    /**
     * 添加宝贝信息
     */
    public void addBabyInfo(BabyMessage babyMsg, ResultListener listener) {
        // Rejects a null message or one that already has an id; existing records go through
        // editBabyInfo. A rejected call only logs a warning and the listener is never called.
        if (babyMsg == null || (babyMsg != null && !TextUtils.isEmpty(babyMsg.babyID))) {
            Log.w(logTag, "input param is invalid. babyMsg=" + babyMsg);
            return;
        }
        String url = SDKConfig.URL_HOST + "/v1/app/to/baby";

        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {

            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };


        AddEditBabyInfoReq req = new AddEditBabyInfoReq();
        req.appUserId = AccountUtil.getUserId();

        AddEditBabyInfoReq.Baby baby = new AddEditBabyInfoReq.Baby();
        baby.name = babyMsg.nickName;
        baby.nameEn = babyMsg.engName;
        // birthday is passed to DateUtil.parseDate with the yyyy-MM-dd pattern.
        baby.birthday = DateUtil.parseDate("yyyy-MM-dd", babyMsg.birthday);
        baby.sex = babyMsg.gender;
        baby.learnedEn = babyMsg.learnedEn;
        baby.city = babyMsg.birthplace;
        baby.img = babyMsg.imgPath;

        req.baby = baby;

        accountModel.addBabyInfo(url, "/user-baby/add", req, resultDataBuilder, listener);
    }

    /**
     * 编辑宝贝信息
     */
    public void editBabyInfo(BabyMessage babyMsg, ResultListener listener) {
        // Requires a non-empty babyID, the reverse of addBabyInfo's check. A rejected call logs
        // and returns without calling the listener.
        if (babyMsg == null || (babyMsg != null && TextUtils.isEmpty(babyMsg.babyID))) {
            Log.w(logTag, "input param is invalid. babyMsg=" + babyMsg);
            return;
        }
        String url = SDKConfig.URL_HOST + "/v1/app/to/baby";

        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {

            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };

        AddEditBabyInfoReq req = new AddEditBabyInfoReq();

        req.appUserId = AccountUtil.getUserId();

        // The id on the outer request selects which baby record the update applies to. The fields
        // below replace its values.
        req.id = babyMsg.babyID;
        AddEditBabyInfoReq.Baby baby = new AddEditBabyInfoReq.Baby();
        baby.name = babyMsg.nickName;
        baby.nameEn = babyMsg.engName;
        baby.birthday = DateUtil.parseDate("yyyy-MM-dd", babyMsg.birthday);
        baby.sex = babyMsg.gender;
        baby.learnedEn = babyMsg.learnedEn;
        baby.city = babyMsg.birthplace;
        baby.img = babyMsg.imgPath;

        req.baby = baby;

        accountModel.editBabyInfo(url, "/user-baby/update", req, resultDataBuilder, listener);
    }

    /**
     * Empty; it neither sends a request nor calls a listener.
     */
    public void addOrUpdateBabyInfo() {
    }

    /**
     * 删除宝贝相关信息
     */
    public void deleteBabyInfo(String babyId, ResultListener listener) {
        // An empty id returns silently and the listener is never called.
        if (TextUtils.isEmpty(babyId)) {
            return;
        }
        String url = SDKConfig.URL_HOST + "/v1/app/to/baby";
        DeleteBabyInfoReq req = new DeleteBabyInfoReq();
        req.babyId = babyId;

        accountModel.deleteBabyInfo(url, "/user-baby/delete", req, new DataBuilder.NoDataResultBuilder(), listener);
    }


    /**
     * 添加宝贝标签
     */
    public void addBabyTags(String babyId, String tags, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/baby";
        EditBabyTagReq req = new EditBabyTagReq();
        req.setBabyId(babyId);
        req.setTags(tags);
        accountModel.addBabyTags(url, "tags/edit", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

    //获取宝贝信息
    public void getBabyList(ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/v1/app/to/baby";
        JuanReqData req = new JuanReqData();
        // Sends an empty JuanReqData, so no extra parameters are added to the list request.
        accountModel.getBabyInfo(url, "/user-baby/list", req, DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 上传宝贝头像
     */
    public void uploadBabyAvatar(String babyId, String imgPath, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/info";
        UploadFileReq req = new UploadFileReq();
        req.setFile("file");
        req.setBabyId(babyId);

        //获取并且压缩原始图片
        String compressImgPath = imgPath + "_compress.jpg";
        // Compresses into a sibling file named imgPath plus "_compress.jpg" and uploads that file
        // when the returned path exists; otherwise the original file is sent. Example: /a/b.png is
        // compressed to /a/b.png_compress.jpg.
        String tempPath = PictureUtil.compressImage(imgPath, compressImgPath, 30);
        if (new File(tempPath).exists()) {
            imgPath = compressImgPath;
        }

        accountModel.uploadBabyImage(url, "baby/upimg", imgPath, "image/jpeg", req, DataBuilder.getObjectDataBuilder(), listener);
    }

    //上传家长头像
    public void addAvatar(String imgPath, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/upload";
        UploadFileReq req = new UploadFileReq();
        req.setFile("file");

        //获取并且压缩原始图片
        String compressImgPath = imgPath + "_compress.jpg";
        String tempPath = PictureUtil.compressImage(imgPath, compressImgPath, 30);
        if (new File(tempPath).exists()) {
            imgPath = compressImgPath;
        }

        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {

            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        // Uses the same model upload method as uploadBabyAvatar, but with no baby id, a different
        // URL and action, and the map builder.
        accountModel.uploadBabyImage(url, "uploadimg", imgPath, "image/jpeg", req, resultDataBuilder, listener);
    }

    /**
     * 获取宝贝成长计划
     */
    public void getGrowthModel(String babyId, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/baby";
        GetGrowModelReq req = new GetGrowModelReq();
        req.setBabyId(babyId);

        DataBuilder.ResultDataBuilder resultDataBuilder = new DataBuilder.ResultDataBuilder() {
            @Override
            public Map<String, Object> buildModel(String msg, int result, Object data) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                map.put("data", data);
                map.put("msg", msg);
                map.put("result", result);
                return map;
            }
        };
        // The result map carries the growth plan data returned for babyId.
        accountModel.getGrowthPlanData(url, "baby/plans", req, resultDataBuilder, listener);
    }

    /**
     * 修改备注名称
     */
    public void updateUserRemark(String userId, String remark, ResultListener listener) {
        String url = SDKConfig.URL_HOST + "/users/info";
        UpdateUserRemarkReq req = new UpdateUserRemarkReq();
        req.setNewname(remark);
        req.setOtherid(userId);
        // The remark is sent as newname and applies to the user identified by otherid.
        accountModel.updateUserRemark(url, "users/modifyremark", req, new DataBuilder.NoDataResultBuilder(), listener);
    }

}
