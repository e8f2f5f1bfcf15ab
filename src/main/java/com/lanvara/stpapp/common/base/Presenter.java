/*
 * Binds a presenter to its view between attachView and detachView.
 */
package com.lanvara.stpapp.common.base;

public interface Presenter<V extends BaseView> {
    void attachView(V view);
    void detachView();
}
