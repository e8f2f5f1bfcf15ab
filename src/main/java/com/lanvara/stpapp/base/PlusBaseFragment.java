/*
 * Abstract fragment base over BaseFragment; its onDestroy only calls the superclass.
 */
package com.lanvara.stpapp.base;

import com.lanvara.stpapp.common.base.BaseFragment;

public abstract class PlusBaseFragment extends BaseFragment {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
