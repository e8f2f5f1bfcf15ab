package com.lanvara.stpapp.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.lanvara.appcommon.util.Toaster;

/**
 * A dialog fragment with a presenter, styled by onCreateTheme. Like BaseFragment, views are bound
 * before the presenter attaches in onViewCreated, and the presenter detaches with the view.
 */
public abstract class PopupFragment extends DialogFragment {

    public abstract int getLayoutResID();

    public abstract void attachPresenter();

    public abstract void detachPresenter();

    /**
     * The style resource of the dialog window.
     */
    public abstract int onCreateTheme();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, onCreateTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        attachPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenter();
        ButterKnife.unbind(this);
    }

    public void showError(int resId) {
        Toaster.show(resId);
    }
}
