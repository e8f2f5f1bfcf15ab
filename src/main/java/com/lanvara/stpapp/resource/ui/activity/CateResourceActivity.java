/*
 * Variant of AllResourceSelectActivity that requests category resources instead of album resources
 * while keeping the parent's paging, state panels and fragments. Its launch methods never set the
 * VIP flag, so it uses the non-VIP fragment.
 */
package com.lanvara.stpapp.resource.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.lanvara.stpapp.bean.HomePageCenterData;

public class CateResourceActivity extends AllResourceSelectActivity {
    public static void launch(Context activity, HomePageCenterData titleModulesItem) {
        Intent intent = new Intent(activity, CateResourceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TITLE_MODULES_ITEM, titleModulesItem);
        activity.startActivity(intent);
    }

    public static void launch(Context activity, int albumId) {
        Intent intent = new Intent(activity, CateResourceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        activity.startActivity(intent);
    }

    /**
     * Called by the parent for the first page and by onLoadMore, using the same mMoudlesId and
     * mPage.
     */
    @Override
    public void loadResourceData() {
        if (mAllResourceSelectPresenter != null) {
            mAllResourceSelectPresenter.getCateResource(mMoudlesId, mPage, mPageSize);
        }
    }
}
