/*
 * Member management actions: deleting a member, inviting by phone, changing a member's remark,
 * changing one's own name, and passing the manager role. Each is a single async call, and results
 * go to MemberManagerView. The own-name change uses LoginManager; the others use AccountManager.
 * Four methods keep the same order: show loading, send the request, return early in the callback
 * if the view is gone, hide loading, then call the matching success or error method. transManager
 * also rewrites manager flags in the given MasterDetail and stores it through AccountUtil, even
 * when no view is attached.
 */
package com.lanvara.stpapp.member.presenter;

import android.content.Context;

import com.lanvara.sdk.account.AccountManager;
import com.lanvara.sdk.account.LoginManager;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.bean.Registed;
import com.lanvara.stpapp.common.base.BasePresenter;
import com.lanvara.stpapp.member.ui.view.MemberManagerView;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.List;

/**
 * Description: <p>
 * 成员管理实现类<p>
 */
public class MemberManagerPresenterImpl extends BasePresenter<MemberManagerView>
        implements MemberManagerPresenter {

    /**
     * Used only by updateUserName.
     */
    private LoginManager loginManager;
    private AccountManager accountManager;

    public MemberManagerPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
        loginManager = new LoginManager(context);
    }

    /**
     * 删除成员
     * @param user
     * @param masterDetail
     */
    @Override
    public void deleteUser(final User user, final MasterDetail masterDetail) {
        // No null check here, so a view must be attached when deleteUser is called.
        getActivityView().showLoading("");
        accountManager.deleteUser(user.getUserId(), new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                // The result object is cast to String before the handler runs; a result of another
                // type would throw ClassCastException inside the callback.
                onUserDeleted((String) object);
            }

            public void onUserDeleted(String familyId) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // Reports the User captured from the call, not any value from the server reply.
                getActivityView().deleteUserSuccess(user);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // The user is passed with the error so the view knows which member failed.
                getActivityView().deleteUserError(errorCode, user);
            }
        });
    }

    //添加成员
    @Override
    public void inviteUser(final String phone, String name) {
        getActivityView().showLoading("");
        accountManager.inviteUser(phone, new CommonResultListener<Registed>() {
            @Override
            public void onResultSuccess(Registed object) {
                onInviteSucceeded(object);
            }

            public void onInviteSucceeded(Registed registeds) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // With a null Registed, loading is hidden but neither the success nor the error
                // method is called, so the view gets no outcome.
                if (registeds == null) {
                    return;
                }
                // The phone comes from the final parameter captured when the invite was sent.
                getActivityView().inviteUserSuccess(registeds, phone);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().inviteUserError(errorCode);
            }
        });
    }


    //修改成员在该家庭对主控的昵称
    @Override
    public void updateUserRemark(final User user, final String remark,final MasterDetail masterDetail) {
        getActivityView().showLoading("");
        // On success the view gets back the caller's own user and remark, not server data.
        accountManager.updateUserRemark(user.getUserId(), remark, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                onRemarkUpdated((String) object);
            }

            public void onRemarkUpdated(String familyId) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().updateUserRemarkSuccess(user, remark);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().updateUserRemarkError(errorCode);
            }
        });
    }

    //更新自己的昵称
    @Override
    public void updateUserName(final User user, final String remark) {
        getActivityView().showLoading("");
        // Only the new name is sent; the user object is handed back to the view on success.
        loginManager.updateUserName(remark, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                onNameUpdated((String) object);
            }

            public void onNameUpdated(String userName) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().updateUserNameSuccess(user,remark);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().updateUserNameError(errorCode);
            }
        });
    }

    //转让管理员权限
    @Override
    public void transManager(final User user, final MasterDetail masterDetail) {
        getActivityView().showLoading("");
        accountManager.changeManager(user.getUserId(), new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                onManagerChanged((String) object);
            }

            public void onManagerChanged(String userName) {
                // Unlike the other callbacks this one has no early return, so the flag update and
                // cache write below still happen when the view is gone.
                if (getActivityView() != null) {
                    getActivityView().hideLoading();
                }

                // Example: users A (the current account, manager), B and C; moving the role to B
                // sets A to false and B to true, and leaves C unchanged.
                List<User> userList = masterDetail.getUsers();
                for (User member : userList) {
                    // The current account's entry is matched first; only other entries are
                    // compared with the target id.
                    if (AccountUtil.getUserId().equals(member.getUserId())) {
                        member.setManager(false);
                        continue;
                    } else if (user.getUserId().equals(member.getUserId())) {
                        member.setManager(true);
                    }
                }
                // Stores the same MasterDetail object whose member flags were just changed in the
                // loop.
                AccountUtil.setMasterDetail(masterDetail);
                if (getActivityView() != null) {
                    getActivityView().transManagerSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // The target user is passed with the error so the view can tell which transfer
                // failed.
                getActivityView().transManagerError(errorCode,user);
            }
        });
    }
}
