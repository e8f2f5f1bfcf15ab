/*
 * Runs the same paged screen as AllResourceSelectActivity, but fetches each page with
 * getCateResource instead. It can be started with a full module item, which also sets the title,
 * or with only an id.
 */
package com.lanvara.stpapp.resource;

import android.content.Context;
import android.content.Intent;

import com.lanvara.stpapp.bean.HomePageCenterData;

public class CateResourceActivity extends AllResourceSelectActivity {

	public static void launch(Context context, HomePageCenterData moduleData) {
		Intent intent = new Intent(context, CateResourceActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_TITLE_MODULES_ITEM, moduleData);
		context.startActivity(intent);
	}

	public static void launch(Context context, int cateId) {
		Intent intent = new Intent(context, CateResourceActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_ALBUM_ID, cateId);
		context.startActivity(intent);
	}

	@Override
	public void loadResourceData() {
		if (mAllResourceSelectPresenter != null) {
			// Uses the inherited mPage and mPageSize, so page counting and load-more behave as in
			// the parent.
			mAllResourceSelectPresenter.getCateResource(mMoudlesId, mPage, mPageSize);
		}
	}
}
