/*
 * Base activity that ties each screen to a PlusBaseActivityHelper and builds a theme-coloured
 * custom action bar title. Across the lifecycle, the helper tracks the activity in a shared
 * running list and listens for broadcasts. The base receiver lives from onCreate to onDestroy. The
 * dialog receiver lives from onResume to onPause, so only resumed screens show token or member
 * dialogs. Helper failures are caught and printed, so they never abort a lifecycle callback. Every
 * title overload ends in the three-argument setActionBarTitle, which subclasses may override.
 */
package com.lanvara.stpapp.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.utils.ActionBarHelper;
import com.lanvara.stpapp.utils.GoBackListener;

public abstract class PlusBaseActivity extends BaseActivity {

    public void setGoBackListener(GoBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }

    /**
     * When set, it replaces the default finish on the action bar home button.
     */
    private GoBackListener goBackListener;

    /**
     * One helper per activity instance; its receivers and dialog fields belong to this activity
     * alone.
     */
    protected PlusBaseActivityHelper mBaseHelper = new PlusBaseActivityHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registration order: the activity joins the running list before its receiver can act
            // on that list.
            mBaseHelper.addRunningActivity(PlusBaseActivity.this);
            mBaseHelper.registerBaseReceiver(PlusBaseActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registered on each resume and dropped on each pause, so a background activity never
            // reacts to token or member broadcasts.
            mBaseHelper.registerDialogReceiver(this);
            mBaseHelper.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mBaseHelper.unregisterDialogReceiver(this);
            mBaseHelper.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Dismissing a token dialog runs its dismiss listener, which logs the user out, so an
            // activity destroyed with one showing triggers that logout.
            mBaseHelper.dismissAllDialog();
            mBaseHelper.unRegisterBaseReceiver(PlusBaseActivity.this);
            mBaseHelper.removeRunningActivity(PlusBaseActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the first title call and reused by every later call.
     */
    ActionBarHelper.CustomViewTitle customTitle;

    /**
     * Both resource-id overloads resolve the string first; the string overloads pass 0 for any
     * missing color or right button.
     */
    public void setActionBarTitle(@StringRes int resId) {
        setActionBarTitle(getString(resId));
    }

    public void setActionBarTitle(@StringRes int resId, @ColorRes int color) {
        setActionBarTitle(getString(resId), color);
    }

    public void setActionBarTitle(String textResId) {
        setActionBarTitle(textResId, 0, 0);
    }

    public void setActionBarTitle(String textResId, int color) {
        setActionBarTitle(textResId, color, 0);
    }

    /**
     * Because every overload reaches this method, a subclass override such as the one in
     * PlayStateActivityBase sees every title change.
     */
    public void setActionBarTitle(String textResId, int color, int right) {
        ActionBar actionBar = getSupportActionBar();
        if (customTitle == null) {
            customTitle = new ActionBarHelper.CustomViewTitle(this, actionBar);
        }
        // The background is re-read from ThemeConfigManager on each call, so calling again after a
        // theme change recolours the bar.
        ColorDrawable colorDrawable = new ColorDrawable(ThemeConfigManager.getInstance().getmThemeColor());
        if (actionBar != null)
            actionBar.setBackgroundDrawable(colorDrawable);
        customTitle.setTitle(textResId, color);
        customTitle.setRightButton(right);
        customTitle.addToTarget();
    }

    /**
     * Returns null until setActionBarTitle has run at least once.
     */
    public ImageView getRightBtn() {
        if (customTitle != null) {
            return customTitle.getRightBtn();
        } else {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home or up button is consumed here, using goBackListener if present, otherwise
        // finish; other items go to the superclass.
        if (id == android.R.id.home) {
            if (goBackListener != null) {
                goBackListener.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the helper when a netChanged broadcast finds no network; it clears any loading
     * indicator before the toast.
     */
    public void networkOffline() {
        hideLoading();
        Toaster.show(R.string.network_disable);
    }

    /**
     * Hook called with the network type string on every netChanged broadcast; empty by default.
     */
    public void networkChanged(String type) {
    }

}
