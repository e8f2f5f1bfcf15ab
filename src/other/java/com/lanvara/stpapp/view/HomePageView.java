/*
 * Adds no methods to BaseView; it only gives that contract a separate type.
 */
package com.lanvara.stpapp.view;

import com.lanvara.stpapp.common.base.BaseView;

public interface HomePageView extends BaseView {
}
