package com.lanvara.stpapp.common.base;

/**
 * Keeps the attached view; getActivityView() is null once the view is detached, so callbacks that
 * arrive after the screen is gone check it first.
 */
public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getActivityView() {
        return mView;
    }
}
