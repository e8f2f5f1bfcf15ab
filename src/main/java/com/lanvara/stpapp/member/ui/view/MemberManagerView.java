/*
 * Callbacks for a member-management screen: inviting, deleting, transferring the manager role,
 * renaming and changing a remark each have a success method and an error method taking an int
 * code, and the delete and transfer errors also receive the affected user.
 */
package com.lanvara.stpapp.member.ui.view;

import com.lanvara.stpapp.bean.Registed;
import com.lanvara.stpapp.common.base.BaseView;
import com.lanvara.stpapp.model.data.User;

public interface MemberManagerView extends BaseView {

    void inviteUserSuccess(Registed registed, String account);

    void inviteUserError(int error);

    void deleteUserSuccess(User user);

    void deleteUserError(int error, User user);

    void transManagerSuccess();

    void transManagerError(int error, User user);

    void updateUserNameSuccess(final User user, final String name);

    void updateUserNameError(int error);

    void updateUserRemarkSuccess(final User user, final String remark);

    void updateUserRemarkError(int error);

}
