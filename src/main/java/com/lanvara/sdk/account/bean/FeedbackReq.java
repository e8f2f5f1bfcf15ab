/*
 * Carries the feedback text and the contact the user left; LoginManager.userFeedback fills both
 * fields as given.
 */
package com.lanvara.sdk.account.bean;

import com.lanvara.sdk.base.bean.JuanReqData;

/**
 * Body of /users/feedback "feedback".
 */
public class FeedbackReq extends JuanReqData {
    private static final long serialVersionUID = 1L;

    private String content;
    private String contact;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
