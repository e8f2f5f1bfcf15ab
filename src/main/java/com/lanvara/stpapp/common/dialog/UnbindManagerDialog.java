package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.User;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the manager of the current master to pick the member who becomes manager before the
 * manager leaves. Lists every member of the current master except the logged-in user. Confirm
 * does not close the dialog: the caller reads getTranUser() and hides it once a member is picked.
 */
public class UnbindManagerDialog extends CustomDialog {

    private final List<User> candidates = new ArrayList<>();
    private User tranUser;

    public UnbindManagerDialog(Context context) {
        super(context);
        dismissOnConfirm = false;
        MasterDetail master = AccountUtil.getCurrentMaster();
        String myId = AccountUtil.getUserId();
        if (master != null && master.getUsers() != null) {
            for (User user : master.getUsers()) {
                if (user != null && !TextUtils.equals(myId, user.getUserId())) {
                    candidates.add(user);
                }
            }
        }
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_unbind_manager;
    }

    @Override
    public void initViews() {
        super.initViews();
        RadioGroup group = (RadioGroup) findViewById(R.id.user_list);
        for (int i = 0; i < candidates.size(); i++) {
            User user = candidates.get(i);
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(user);
            button.setText(TextUtils.isEmpty(user.getName()) ? user.getPhone() : user.getName());
            group.addView(button);
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                tranUser = checked == null ? null : (User) checked.getTag();
            }
        });
    }

    /**
     * The member picked to become manager; null until one is picked.
     */
    public User getTranUser() {
        return tranUser;
    }
}
