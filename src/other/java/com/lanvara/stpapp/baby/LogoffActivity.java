/*
 * Shows a web page with account-removal content and, through checkConfirm, opens a PopLogoff
 * confirmation popup. getLayoutResID sets the content view itself through data binding and returns
 * 0, then calls attachPresenter. attachPresenter loads the page into webMain, so binding must
 * exist first.
 */
package com.lanvara.stpapp.baby;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.databinding.ActivityLogoffBinding;
import com.lanvara.stpapp.pop.PopLogoff;
import com.lxj.xpopup.XPopup;

public class LogoffActivity extends BaseActivity {


    public static void launch(Context context) {
        context.startActivity(new Intent(context, LogoffActivity.class));
    }

    private ActivityLogoffBinding binding;

    @Override
    protected int getLayoutResID() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logoff);
        binding.setLifecycleOwner(this);
        // Hands this activity to the binding so the layout can reach its public methods, such as
        // checkConfirm.
        binding.setActivity(this);
        attachPresenter();
        return 0;
    }

    @Override
    protected void attachPresenter() {
        // Fits the page to the screen width.
        binding.webMain.getSettings().setUseWideViewPort(true);
        binding.webMain.getSettings().setLoadWithOverviewMode(true);
        binding.webMain.loadUrl("http://file.vendor.example/app/cancellation.html");
    }

    public void checkConfirm() {
        new XPopup.Builder(this).asCustom(new PopLogoff(this)).show();
    }

    @Override
    protected void detachPresenter() {

    }
}
