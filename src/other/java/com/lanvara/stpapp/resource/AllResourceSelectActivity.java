/*
 * Shows a paged list of resources for one module or album id. The id and title come from the
 * launching intent, a presenter fetches pages, and the results come back through setData or
 * getResourceError. The first page decides whether the list, an empty view or a network error view
 * is shown, and it fixes the total page count; each later page goes to the same list fragment. The
 * fragment calls onLoadMore to ask for the next page until mPage passes mSumPage, and subclasses
 * change only how a page is requested by overriding loadResourceData.
 */
package com.lanvara.stpapp.resource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.resource.fragment.SelectResourceFragment;
import com.lanvara.stpapp.resource.presenter.AllResourceSelectPresenter;
import com.lanvara.stpapp.utils.ErrorCodeData;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.resource.AllResourceSelectView;

public class AllResourceSelectActivity extends BaseActivity implements AllResourceSelectView, SelectResourceFragment.OnFragmentSelectSourceInteractionListener {
	public static final String KEY_IS_VIP = "key_is_vip";
	/**
	 * Extra holding a parcelable HomePageCenterData; when present it wins over KEY_ALBUM_ID and
	 * also supplies the screen title.
	 */
	public static final String KEY_TITLE_MODULES_ITEM = "key_tiele_modules_item";
	public static final String KEY_ALBUM_ID = "key_album_id";
	public static final String TAG = "AllResourceSelectActivity";
	@BindView(R.id.fl_list)
	FrameLayout flList;
	@BindView(R.id.empty_layout)
	LinearLayout emptyLayout;
	@BindView(R.id.error_msg)
	TextView errorMsg;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	/**
	 * Display states for setDataStatus: 1 shows the list, while 2 and 3 both show the empty layout
	 * with different messages.
	 */
	public static final int TYPE_DATA_NORMAL = 1;
	public static final int TYPE_DATA_NO_DATA = 2;
	public static final int TYPE_DATA_NO_NETWORK = 3;
	protected HomePageCenterData mTitleModulesItem;
	protected AllResourceSelectPresenter mAllResourceSelectPresenter;
	private SelectResourceFragment mSelectResourceFragment;
	/**
	 * One-based number of the next page to request; it rises by one after each page that arrives
	 * and stays put after a failure, so a retry asks for the same page.
	 */
	protected int mPage = 1;
	protected int mPageSize = 20;
	/**
	 * Total page count, set only from the first page's total.
	 */
	private int mSumPage = 1;
	/**
	 * Id sent with every page request; it stays 0 when the intent carries neither extra.
	 */
	protected int mMoudlesId;

	public static void launch(Context context, int albumId) {
		Intent intent = new Intent(context, AllResourceSelectActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(KEY_ALBUM_ID, albumId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must be read before init, because init uses the title and id it fills in.
		handlerIntent();
		init();
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_all_resource_select;
	}

	@Override
	protected void attachPresenter() {
		mAllResourceSelectPresenter = new AllResourceSelectPresenter(this);
		mAllResourceSelectPresenter.attachView(this);
	}

	@Override
	protected void detachPresenter() {
		mAllResourceSelectPresenter.detachView();
		mAllResourceSelectPresenter = null;
	}

	private void handlerIntent() {
		Intent intent = getIntent();
		if (null != intent) {
			if (intent.hasExtra(KEY_TITLE_MODULES_ITEM)) {
				mTitleModulesItem = intent.getParcelableExtra(KEY_TITLE_MODULES_ITEM);
				mMoudlesId = mTitleModulesItem.getId();
			} else if (intent.hasExtra(KEY_ALBUM_ID)) {
				mMoudlesId = intent.getIntExtra(KEY_ALBUM_ID, 0);
			}
		}
	}

	private void init() {
		// Fallback title, used when the activity was started with only an id.
		String tile = "更多资源";
		if (null != mTitleModulesItem) {
			tile = mTitleModulesItem.getTitle();
		}
		tvTitle.setText(tile);
		loadResourceData();
	}

	public void loadResourceData() {
		// Does nothing once detachPresenter has cleared the presenter.
		if (mAllResourceSelectPresenter != null) {
			mAllResourceSelectPresenter.getCateOrModulesResourceData(mMoudlesId, "", mPage, mPageSize);
		}
	}

	private void addResourceListFragment(HomeCatModluesData resourceData) {
		if (isFinishing()) {
			return;
		}
		// After the activity is recreated, the fragment manager may already hold the list
		// fragment; reusing it keeps a second one from being added to fl_list.
		Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_list);
		if (null == mSelectResourceFragment && restored instanceof SelectResourceFragment) {
			mSelectResourceFragment = (SelectResourceFragment) restored;
		}
		if (null == mSelectResourceFragment) {
			mSelectResourceFragment = SelectResourceFragment.newInstance(resourceData);
			// commitAllowingStateLoss lets the add go through even when it runs after the activity
			// state has been saved.
			getSupportFragmentManager().beginTransaction().add(R.id.fl_list, mSelectResourceFragment).commitAllowingStateLoss();
		} else {
			// setData calls this before it increments mPage, so true here means the data is the
			// first page.
			mSelectResourceFragment.refreshAdapter(resourceData, mPage == 1);
		}
	}

	private void setDataStatus(int type) {
		flList.setVisibility(type == TYPE_DATA_NORMAL ? View.VISIBLE : View.GONE);
		emptyLayout.setVisibility((type == TYPE_DATA_NO_DATA || type == TYPE_DATA_NO_NETWORK) ? View.VISIBLE : View.GONE);
		// The message is set in every state, including the normal one, where the empty layout is
		// hidden.
		errorMsg.setText(type == TYPE_DATA_NO_NETWORK ? R.string.not_bad_net_error : R.string.not_net_lesson);
	}

	@OnClick(R.id.iv_back)
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}

	@Override
	public void onLoadMore() {
		// Example: a total of 45 with pages of 20 gives mSumPage 3. After pages 1 to 3 load, mPage
		// is 4, so a further call only shows the all-loaded toast.
		if (mPage > mSumPage) {
			Toaster.show(R.string.loaded_all2);
		} else {
			loadResourceData();
		}
	}

	@Override
	public void setData(HomeCatModluesData resourceData) {
		// The fragment is added even when the first page is empty.
		addResourceListFragment(resourceData);
		if (mPage == 1) {
			if (resourceData.getTotal() == 0) {
				setDataStatus(TYPE_DATA_NO_DATA);
				mSumPage = 1;
			} else {
				setDataStatus(TYPE_DATA_NORMAL);
				// Ceiling division: a total of 40 gives 2 pages and a total of 41 gives 3.
				mSumPage = (resourceData.getTotal() / mPageSize) + ((resourceData.getTotal() % mPageSize) > 0 ? 1 : 0);
			}
		}
		mPage = mPage + 1;
	}

	@Override
	public void getResourceError(int code) {
		String errorMsg = ErrorCodeData.getErrorMsg(code);
		if (null != errorMsg && !errorMsg.isEmpty()) {
			Toaster.show(errorMsg);
		}
		if (mPage == 1) {//第一次加载失败
			/**
			 * 网络错误，则全屏
			 */
			if (code == -5001) {
				setDataStatus(TYPE_DATA_NO_NETWORK);
			} else {
				setDataStatus(TYPE_DATA_NO_DATA);
			}
		}
	}
}
