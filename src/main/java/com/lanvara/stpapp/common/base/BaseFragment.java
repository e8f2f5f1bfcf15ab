/*
 * Fragment counterpart of the base activity: it inflates the subclass layout without attaching it,
 * binds views and attaches the presenter once the view exists, and detaches the presenter when the
 * view is destroyed, so a recreated view attaches again. Loading state uses a fresh ProgressView
 * for each showLoading call, errors go to toasts, and two network hooks are open to subclasses.
 */
package com.lanvara.stpapp.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.feng.skin.manager.base.SkinBaseFragment;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.ProgressView;

public abstract class BaseFragment extends SkinBaseFragment implements BaseView {

    protected ProgressView mProgressView;

    protected abstract void attachPresenter();

    protected abstract void detachPresenter();

    protected abstract int getLayoutResID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectViews(view);
        attachPresenter();
    }

    private void injectViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    @SuppressWarnings("deprecation")
    public void showLoading(String msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Each call hides any earlier progress view before creating a new one.
        hideLoading();
        mProgressView = new ProgressView(activity);
        if (mProgressView == null) {
            return;
        }

        // The view is created even when the activity is finishing; only showing it is skipped.
        if (!activity.isFinishing()) {
            mProgressView.show();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void hideLoading() {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Exceptions from hide are swallowed, and the reference is cleared whenever an activity
        // exists, even a finishing one. With no activity, the old reference stays.
        if (mProgressView != null && !activity.isFinishing()) {
            try {
                mProgressView.hide();
            } catch (Exception e) {
            }
        }
        mProgressView = null;
    }

    @Override
    public void showError(String errorMsg) {
        Toaster.show(errorMsg);
    }

    @Override
    public void showEmpty(String message) {
    }

    @Override
    public void showError(int id) {
        Toaster.show(id);
    }

    public void networkOffline() {
        // Shows the network-disabled string as a toast; networkChanged below is an empty hook.
        Toaster.show(R.string.network_disable);
    }

    public void networkChanged(String netWorkType) {

    }

}
