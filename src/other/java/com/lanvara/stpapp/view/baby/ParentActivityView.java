/*
 * Adds no methods to BaseView and serves only as a distinct view type.
 */
package com.lanvara.stpapp.view.baby;

import com.lanvara.stpapp.common.base.BaseView;

public interface ParentActivityView extends BaseView {
}
