/*
 * Routes a tapped HomePageCenterData to the screen for its act and finds the module matching an
 * age. startPlayStatus compares act case-insensitively and opens the play page, a playlist, a
 * category or the all-resource picker, and shows an update-app dialog for any act it does not
 * know. A static flag shared by every caller throttles repeated "play" taps.
 */
package com.lanvara.stpapp.playlist.ui.other;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewConfiguration;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.bean.HomePageSelectModeles;
import com.lanvara.stpapp.playlist.ui.activity.PlayListActivity;
import com.lanvara.stpapp.playlist.ui.activity.PlayPageActivity;
import com.lanvara.stpapp.resource.ui.activity.AllResourceSelectActivity;
import com.lanvara.stpapp.resource.ui.activity.CateResourceActivity;
import com.lanvara.stpapp.utils.DialogUtil;
import com.lanvara.stpapp.utils.Util;

import java.util.List;

public class PlayUtil {
    /**
     * Static, so a play tap from one activity also locks play taps from every other activity until
     * the posted reset runs.
     */
    private static boolean playClickLocked;

    public static void startPlayStatus(Activity activity, HomePageCenterData homePageCenterData) {
        // A finishing activity gets nothing launched, and the play lock is left untouched.
        if (Util.isActivityFinishing(activity)) {
            return;
        }
        String act = homePageCenterData.getAct();
        if ("play".equalsIgnoreCase(act)) {
            // The first "play" click sets the lock and opens the play page; while it stays set
            // (until the double-tap timeout has passed), later play clicks only show the too-often
            // toast.
            if (playClickLocked) {
                Toaster.show(R.string.operater_too_offen);
                return;
            } else {
                playClickLocked = true;
                PlayPageActivity.startPlayPageActivity(activity, homePageCenterData, "", false, false, true);
                // The reset is posted to the main looper, so it runs on the UI thread one
                // double-tap timeout after this tap.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playClickLocked = false;
                    }
                }, ViewConfiguration.getDoubleTapTimeout());
            }
        } else if ("morningcall".equalsIgnoreCase(act) || "bedtime".equalsIgnoreCase(act) || "inter_story".equalsIgnoreCase(act)) {
        } else if ("tag".equalsIgnoreCase(act) || "leaf".equalsIgnoreCase(act)) {
            // Both album "tag" items and resource "leaf" items, as PlayListDataUtils builds them,
            // open the playlist screen.
            PlayListActivity.launch(activity, homePageCenterData);
        } else if ("cate".equalsIgnoreCase(act)) {
            CateResourceActivity.launch(activity, homePageCenterData);
        } else if ("cls".equalsIgnoreCase(act)) {
            AllResourceSelectActivity.launch(activity, homePageCenterData);
        } else {
            // Any act not matched above, null included, ends here and shows the update-app guide
            // dialog.
            DialogUtil.showGuideUpdateAppDialog(activity, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    }

    /**
     * Linear scan returning the first module whose integer age equals age; when several share an
     * age the earliest wins, and a null list or no match gives null.
     */
    public static HomePageSelectModeles getModules(int age, List<HomePageSelectModeles> homePageSelectModeles) {
        if (homePageSelectModeles != null) {
            for (HomePageSelectModeles m : homePageSelectModeles) {
                if (age == m.getIntegerAge()) {
                    return m;
                }
            }
        }
        return null;
    }
}
