package com.lanvara.stpapp.member.presenter;

import com.lanvara.stpapp.common.base.Presenter;
import com.lanvara.stpapp.member.ui.view.InviteUserView;

/**
 * Description: <p>
 * 邀请成员接口类<p>
 */
public interface  InviteUserPresenter extends Presenter<InviteUserView> {

    /**
     * 添加成员
     * @param phone
     * @param name
     * @param remark
     */
    void inviteUser(String phone, String name, String remark);
}
