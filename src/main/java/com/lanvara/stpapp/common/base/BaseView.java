/*
 * Contract that presenters use to drive loading, error and empty-state display.
 */
package com.lanvara.stpapp.common.base;

public interface BaseView {
    void showLoading(String message);

    void hideLoading();

    void showError(String message);

    void showError(int resId);

    void showEmpty(String message);
}
