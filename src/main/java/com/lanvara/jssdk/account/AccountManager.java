/*
 * Each call checks its inputs and returns false without contacting the SDK when they fail.
 * Otherwise it returns true at once, and the SDK answer arrives later through the listener. The
 * SDK managers are built from the StpSDK context in the constructor, so that context must be
 * available when an instance is created.
 */
package com.lanvara.jssdk.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanvara.appcommon.util.GsonUtils;
import com.lanvara.basic.bean.ResultSupport;
import com.lanvara.bean.Result;
import com.lanvara.common.ResultListener;
import com.lanvara.jssdk.StpSDK;
import com.lanvara.sdk.AccountUtil;
import com.lanvara.sdk.account.LoginManager;
import com.lanvara.sdk.account.bean.LoginData;

/**
 * Wraps the SDK account and login managers and converts their ResultSupport callbacks into
 * com.lanvara.common.ResultListener calls.
 */
public class AccountManager {

  private final static String logTag = AccountManager.class.getSimpleName();
  private com.lanvara.sdk.account.AccountManager accountManager;
  private LoginManager loginManager;

  public AccountManager() {
    Context context = StpSDK.getInstance().getContext();
    accountManager = new com.lanvara.sdk.account.AccountManager(context);
    loginManager = new LoginManager(context);
  }

  public static final String MODULE_NAME = "account";
  public static final String ACTION_SET_PACKAGEID = "setPackageId";
  public static final String ACTION_GET_PACKAGEID = "getPackageId";

  @SuppressWarnings("unused")
  public void setAppID(String appid) {
  }

  @SuppressWarnings("unused")
  public void setPackageID(String packageID) {
  }

  @SuppressWarnings("unused")
  public void setUserInfo(String userName, String passwd) {
  }

  public boolean login(String username, String passwd, String packageId, ResultListener listener) {
    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(passwd) || null == listener) {
      return false;
    }
    // packageId is passed through even when it is empty, which is what loginEx supplies.
    accountManager.loginEx(username, passwd, packageId, new com.lanvara.basic.net.ResultListener() {
      @Override
      public void onSuccess(ResultSupport ret) {
        // A failure to parse or store the login data is only logged. The caller still receives
        // onSuccess with the converted result, so a success callback does not guarantee that the
        // stored user info was updated.
        try {
          LoginData loginData = GsonUtils.getGson().fromJson(ret.getData(), LoginData.class);
          accountManager.setUserInfo(loginData.getUserId(), loginData.getToken());
          accountManager.setLoginData(ret.getData());
        } catch (Exception e) {
          Log.e(logTag, "[login] err=" + e.toString());
        }
        com.lanvara.bean.Result r = com.lanvara.bean.Result.ResultSupport2Result(ret);
        listener.onSuccess(r);
      }

      @Override
      public void onError(int errCode, String errMsg) {
        listener.onError(errCode, errMsg);
      }
    });
    return true;
  }

  public boolean loginEx(String username, String passwd, ResultListener listener) {
    return login(username, passwd, "", listener);
  }

  public boolean updateFigure(String fileName, ResultListener listener) {
    if (TextUtils.isEmpty(fileName) || null == listener) {
      return false;
    }
    return true;
  }

  public boolean setDeivceId(String deviceId) {
    if (TextUtils.isEmpty(deviceId)) {
      return false;
    }
    accountManager.setDeviceId(deviceId);
    return true;
  }

  /**
   * A missing listener returns false. An empty current user id returns true without calling the
   * SDK and without ever invoking the listener.
   */
  public boolean logout(ResultListener listener) {
    if (null == listener) {
      return false;
    }
    String userId = AccountUtil.getUserId();
    if (TextUtils.isEmpty(userId)) {
      Log.d(logTag, "[logout] account has logout");
      return true;
    }
    loginManager.logout(new com.lanvara.basic.net.ResultListener() {
      @Override
      public void onSuccess(ResultSupport ret) {
        // Clears the stored user id, token and login data before the listener runs, so the
        // callback happens after the local logout state is set.
        accountManager.setUserInfo("", "");
        accountManager.setLoginData("");
        com.lanvara.bean.Result r = com.lanvara.bean.Result.ResultSupport2Result(ret);
        listener.onSuccess(r);
      }

      @Override
      public void onError(int errCode, String errMsg) {
        listener.onError(errCode, errMsg);
      }
    });
    return true;
  }

  public boolean setPushId(String pushId, ResultListener listener) {
    if (TextUtils.isEmpty(pushId) || null == listener) {
      return false;
    }
    // SDK failures reach the caller's onError with the same code and message.
    accountManager.setPushToken(pushId, new com.lanvara.basic.net.ResultListener() {
      @Override
      public void onSuccess(ResultSupport ret) {
        com.lanvara.bean.Result r = com.lanvara.bean.Result.ResultSupport2Result(ret);
        listener.onSuccess(r);
      }

      @Override
      public void onError(int errCode, String errMsg) {
        listener.onError(errCode, errMsg);
      }
    });
    return true;
  }

  /**
   * Reads the id through AccountUtil rather than the wrapped account manager.
   */
  public String getUserId() {
    return AccountUtil.getUserId();
  }
}
