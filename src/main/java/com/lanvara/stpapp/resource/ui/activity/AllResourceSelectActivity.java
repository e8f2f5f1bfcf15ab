/*
 * Screen that lists album or category resources page by page in a fragment placed in fl_list.
 * onCreate reads the intent for the id, title and VIP flag, sets the title and asks the presenter
 * for page one. Each successful result goes to setData, which shows it, works out the page count
 * from the first page and advances mPage. onLoadMore requests further pages until mPage passes
 * totalPages. A failure on the first page swaps the list for an empty or no-network panel, and
 * subclasses change the request only by overriding loadResourceData.
 */
package com.lanvara.stpapp.resource.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlayStateActivityBase;
import com.lanvara.stpapp.bean.HomeCatModluesData;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.resource.presenter.AllResourceSelectPresenter;
import com.lanvara.stpapp.resource.presenter.AllResourceSelectPresenterImpl;
import com.lanvara.stpapp.resource.ui.fragment.SelectResourceFragment;
import com.lanvara.stpapp.resource.ui.fragment.SelectResourceVIPFragment;
import com.lanvara.stpapp.resource.ui.view.AllResourceSelectView;

public class AllResourceSelectActivity extends PlayStateActivityBase implements SelectResourceFragment.OnFragmentSelectSourceInteractionListener, AllResourceSelectView {
    public static final String TAG = "AllResourceSelectActivity";
    /**
     * Intent extra keys. readIntent gives the title item priority over the album id when both are
     * present.
     */
    public static final String KEY_TITLE_MODULES_ITEM = "key_tiele_modules_item";
    public static final String KEY_ALBUM_ID = "key_album_id";

    /**
     * View states passed to showState: list shown, empty panel, or empty panel with the network
     * message.
     */
    public static final int TYPE_DATA_NORMAL = 1;
    public static final int TYPE_DATA_NO_DATA = 2;
    public static final int TYPE_DATA_NO_NETWORK = 3;
    @Bind(R.id.fl_list)
    FrameLayout flList;
    protected HomePageCenterData mTitleModulesItem;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.empty_layout)
    LinearLayout emptyLayout;
    @Bind(R.id.error_msg)
    TextView errorMsg;
    protected int mMoudlesId;
    /**
     * Number of the next page to request, starting at 1. It advances only after a page is
     * delivered, so a failed request is retried with the same page.
     */
    protected int mPage = 1;
    protected int mPageSize = 20;
    private SelectResourceFragment selectResourceFragment;
    private SelectResourceVIPFragment selectResourceVipFragment;
    protected AllResourceSelectPresenter mAllResourceSelectPresenter;
    /**
     * Page count taken from the first page's total. It stays 1 until that page arrives.
     */
    private int totalPages = 1;
    public static final String KEY_IS_VIP = "key_is_vip";
    private boolean isVip = false;

    public static void launch(Context activity, HomePageCenterData titleModulesItem) {
        Intent intent = new Intent(activity, AllResourceSelectActivity.class);
        // NEW_TASK lets a non-Activity context, such as an application context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TITLE_MODULES_ITEM, titleModulesItem);
        activity.startActivity(intent);
    }

    public static void launch(Context activity, int albumId) {
        Intent intent = new Intent(activity, AllResourceSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        activity.startActivity(intent);
    }

    public static void launch(Context activity, int albumId, boolean isVip) {
        Intent intent = new Intent(activity, AllResourceSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putExtra(KEY_IS_VIP, isVip);
        activity.startActivity(intent);
    }

    /**
     * readIntent must run before setupTitle, because both the title and the first request read the
     * fields it sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        setupTitle();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_all_resource_select;
    }

    @Override
    public void attachPresenter() {
        mAllResourceSelectPresenter = new AllResourceSelectPresenterImpl(this);
        mAllResourceSelectPresenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        mAllResourceSelectPresenter.detachView();
        mAllResourceSelectPresenter = null;
    }

    private void readIntent() {
        // If neither extra is present, mMoudlesId stays 0 and that id is still requested.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KEY_TITLE_MODULES_ITEM)) {
                mTitleModulesItem = intent.getParcelableExtra(KEY_TITLE_MODULES_ITEM);
                mMoudlesId = mTitleModulesItem.getId();
            } else if (intent.hasExtra(KEY_ALBUM_ID)) {
                mMoudlesId = intent.getIntExtra(KEY_ALBUM_ID, 0);
            }
            isVip = intent.getBooleanExtra(KEY_IS_VIP, false);
        }
    }

    private void setupTitle() {
        // Without a title item, as when the screen is launched by album id, a fixed fallback title
        // is shown.
        String title = mTitleModulesItem != null ? mTitleModulesItem.getTitle() : "更多资源";
        tvTitle.setText(title);
        loadResourceData();
    }

    public void loadResourceData() {
        // After detachPresenter this field is null, so a late load request is dropped without any
        // effect.
        if (mAllResourceSelectPresenter != null) {
            mAllResourceSelectPresenter.getCateOrModulesResourceData(mMoudlesId, "", mPage, mPageSize);
        }
    }

    @Override
    public void getModulesError(int errCode) {

    }

    @Override
    public void getResourceError(int errCode) {
        String errMsg = ErrorCodeData.getErrorMsg(errCode);
        if (errMsg != null && !errMsg.isEmpty()) {
            Toaster.show(errMsg);
        }
        // Only a first-page failure replaces the list with a state panel. Later page failures keep
        // the loaded items and only show the toast.
        if (mPage == 1) {
            // -5001: network error
            if (errCode == -5001) {
                showState(AllResourceSelectActivity.TYPE_DATA_NO_NETWORK);
            } else {
                showState(AllResourceSelectActivity.TYPE_DATA_NO_DATA);
            }
        }
    }

    /**
     * Example with mPageSize 20 and a total of 45: totalPages is 3, and after three successful
     * pages mPage is 4, so every further call only shows the "loaded all" toast.
     */
    @Override
    public void onLoadMore() {
        if (mPage > totalPages) {
            Toaster.show(R.string.loaded_all2);
            return;
        }
        loadResourceData();
    }

    @Override
    public void setData(HomeCatModluesData data) {
        // showResources runs before mPage++, so inside it mPage == 1 still marks the first page.
        showResources(data);
        if (mPage == 1) {
            if (data.getTotal() == 0) {
                showState(TYPE_DATA_NO_DATA);
                totalPages = 1;
            } else {
                showState(TYPE_DATA_NORMAL);
                // Ceiling division. A total of 45 gives 45 / 20 = 2, plus 1 for the remainder 5,
                // so 3 pages. A total of 40 gives exactly 2.
                totalPages = data.getTotal() / mPageSize + (data.getTotal() % mPageSize > 0 ? 1 : 0);
            }
        }
        mPage++;
    }

    //加载列表
    private void showResources(HomeCatModluesData resourceBean) {
        // A result arriving while the activity is finishing is not shown, but setData still
        // advances mPage.
        if (isFinishing()) {
            return;
        }
        // Only the fragment that matches isVip is ever created. The first result adds it, and
        // later results refresh it.
        // A fragment restored after the screen was recreated is taken up instead of adding another.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_list);
        if (isVip) {
            if (selectResourceVipFragment == null && restored instanceof SelectResourceVIPFragment) {
                selectResourceVipFragment = (SelectResourceVIPFragment) restored;
            }
            if (selectResourceVipFragment == null) {
                selectResourceVipFragment = SelectResourceVIPFragment.newInstance(resourceBean);
                // commitAllowingStateLoss does not throw when the result arrives after the
                // activity state was saved, but the add can then be lost when the screen is
                // rebuilt.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_list, selectResourceVipFragment).commitAllowingStateLoss();
            } else {
                // The second argument tells the fragment whether this result is the first page.
                selectResourceVipFragment.refreshAdapter(resourceBean, mPage == 1);
            }
        } else {
            if (selectResourceFragment == null && restored instanceof SelectResourceFragment) {
                selectResourceFragment = (SelectResourceFragment) restored;
            }
            if (selectResourceFragment == null) {
                selectResourceFragment = SelectResourceFragment.newInstance(resourceBean);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_list, selectResourceFragment).commitAllowingStateLoss();
            } else {
                selectResourceFragment.refreshAdapter(resourceBean, mPage == 1);
            }
        }
    }

    private void showState(int type) {
        // Any type other than NORMAL hides the list. Both NO_DATA and NO_NETWORK show the empty
        // panel, and the message is chosen by type.
        flList.setVisibility(type == TYPE_DATA_NORMAL ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility((type == TYPE_DATA_NO_DATA || type == TYPE_DATA_NO_NETWORK) ? View.VISIBLE : View.GONE);
        errorMsg.setText(type == TYPE_DATA_NO_NETWORK ? R.string.not_bad_net_error : R.string.not_net_lesson);
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        // Only the back button is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
