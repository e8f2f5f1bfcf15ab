/*
 * Callbacks a view implements to learn whether inviting a user by account succeeded or failed.
 */
package com.lanvara.stpapp.member.ui.view;

import com.lanvara.stpapp.bean.Registed;
import com.lanvara.stpapp.common.base.BaseView;

public interface InviteUserView extends BaseView {

    void inviteUserSuccess(Registed registed, String account);

    void inviteUserError(int error);

}
