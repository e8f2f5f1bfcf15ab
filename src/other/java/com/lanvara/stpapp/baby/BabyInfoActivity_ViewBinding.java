/*
 * Connects BabyInfoActivity's annotated view fields and its onViewClick handler to views in a
 * layout, following ButterKnife's Unbinder pattern. The constructor looks up each view, casts it
 * into the matching activity field and attaches a click listener that forwards to onViewClick. It
 * keeps each clickable view in a field of its own so that unbind can later detach the listener.
 * unbind clears the activity fields and every listener, and it can succeed only once per binding.
 */
package com.lanvara.stpapp.baby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvara.stpapp.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value also marks the binding as already cleared.
     */
    private BabyInfoActivity target;

    /**
     * Each of the eight View fields holds one clickable view, assigned in the order the
     * constructor binds them. unbind uses them to remove the listeners.
     */
    private View view7f080119;

    private View view7f080120;

    private View view7f08026a;

    private View view7f080114;

    private View view7f080115;

    private View view7f080065;

    private View view7f080061;

    private View view7f08004d;

    /**
     * Uses the window's decor view as the root, so any view in the activity's content can be
     * found.
     */
    public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // quoted text names the field in that error.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.rlBabyCenter = Utils.findRequiredViewAsType(source, R.id.rl_baby_center, "field 'rlBabyCenter'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the click method, so a missing view's error
        // shows both uses.
        view = Utils.findRequiredView(source, R.id.iv_boy, "field 'ivBoy' and method 'onViewClick'");
        target.ivBoy = Utils.castView(view, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
        view7f080119 = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks. It passes the
        // clicked view along so onViewClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_girl, "field 'ivGirl' and method 'onViewClick'");
        target.ivGirl = Utils.castView(view, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
        view7f080120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClick'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view7f08026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        view7f080114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // These four views are only click targets and have no field in the activity, so only the
        // listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_parent, "method 'onViewClick'");
        view7f080065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
        view7f080061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_photo, "method 'onViewClick'");
        view7f08004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BabyInfoActivity target = this.target;
        // A second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.etNickname = null;
        target.rlBabyCenter = null;
        target.tvTitle = null;
        target.ivBoy = null;
        target.ivGirl = null;
        target.tvBirthday = null;
        target.ivAvatar = null;

        // Each stored view drops its listener, which otherwise would keep a reference to the
        // activity.
        view7f080119.setOnClickListener(null);
        view7f080119 = null;
        view7f080120.setOnClickListener(null);
        view7f080120 = null;
        view7f08026a.setOnClickListener(null);
        view7f08026a = null;
        view7f080114.setOnClickListener(null);
        view7f080114 = null;
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
        view7f080065.setOnClickListener(null);
        view7f080065 = null;
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
        view7f08004d.setOnClickListener(null);
        view7f08004d = null;
    }
}
