/*
 * Base for skinnable fragment activities built on a view-presenter pattern. Subclasses supply a
 * layout id and presenter attach and detach hooks, which onCreate and onDestroy call in a fixed
 * order around view binding and registration with HomeActivityHelper. Loading uses one lazily
 * created ProgressView and errors show as toasts. Activity results are routed back to the fragment
 * that started the request, including that fragment's nested children.
 */
package com.lanvara.stpapp.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import cn.feng.skin.manager.base.SkinBaseFragmentActivity;

import com.lanvara.stpapp.home.HomeActivityHelper;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.ProgressView;

import java.util.List;

public abstract class BaseActivity extends SkinBaseFragmentActivity implements BaseView {

    protected ProgressView mProgressView;

    protected abstract void attachPresenter();

    protected abstract int getLayoutResID();

    protected abstract void detachPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of zero or less skips content, view binding, presenter attach and
        // registration. Views are bound before attachPresenter so the presenter can use them.
        if (getLayoutResID() > 0) {
            setContentView(getLayoutResID());
            injectViews();
            attachPresenter();
            HomeActivityHelper.getInstance(this).addRunningActivity(this);
        }
    }

    private void injectViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These cleanup steps run even when onCreate skipped its setup, so the detach and
        // unregister calls can see an activity that was never attached or registered.
        dismissLoading();
        detachPresenter();
        HomeActivityHelper.getInstance(this).removeRunningActivity(this);
    }

    @Override
    public void showLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mProgressView == null) {
            mProgressView = new ProgressView(this);
        }
        if (!mProgressView.isShowing() && !isFinishing()) {
            mProgressView.show();
        }
    }

    @Override
    public void hideLoading() {
        // Hiding keeps the instance for the next showLoading; only dismissLoading in onDestroy
        // releases it.
        if (mProgressView != null && mProgressView.isShowing() && !isFinishing()) {
            mProgressView.hide();
        }
    }

    private void dismissLoading() {
        if (mProgressView != null && mProgressView.isShowing()) {
            mProgressView.dismiss();
            mProgressView = null;
        }
    }

    @Override
    public void showError(String errorMsg) {
        Toaster.show(errorMsg);
    }

    @Override
    public void showError(int id) {
        Toaster.show(id);
    }

    @Override
    public void showEmpty(String message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fm = getSupportFragmentManager();
        // The upper 16 bits hold the 1-based index of the fragment that started the request
        int index = requestCode >> 16;

        // Zero in the upper bits means no fragment index, and such results are not forwarded here.
        // Example: requestCode 0x00020005 gives index 2, so fragment 1 in the list receives
        // request code 5.
        if (index != 0) {
            index--;
            if (fm.getFragments() == null || index < 0
                    || index >= fm.getFragments().size()) {
                return;
            }
            Fragment f = fm.getFragments().get(index);
            if (f != null) {
                handleResult(f, requestCode, resultCode, data);
            }
            return;
        }
    }

    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Only the low 16 bits are passed on, and the same values then recurse through every
        // non-null child fragment at any depth.
        fragment.onActivityResult(requestCode & 0x0000ffff, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment childFragment : childFragments) {
                if (childFragment != null) {
                    handleResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

}
