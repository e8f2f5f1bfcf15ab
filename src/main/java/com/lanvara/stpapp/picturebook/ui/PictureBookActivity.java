/*
 * Hosts the picture-book screen: a title bar, two tabs that switch between a reading-record
 * fragment and a book-list fragment, a scan entry, and an overlay showing whether a scanned book
 * can be read. onCreate sets up the title and theme, then loadOpenId resolves a device id and
 * product codes and asks PictureBookManager for an openId. Only a non-empty openId leads to
 * initFragments, and the tab handlers refuse to switch until then. The scan tab starts
 * CaptureActivity with request code 1, and onActivityResult sends the returned ISBN with the
 * productId chosen in loadOpenId to PictureBookManager. The resulting read state is shown in
 * mStateIv.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.bean.InfoItem;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.picturebook.CommonResultListener;
import com.lanvara.stpapp.picturebook.PictureBookManager;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.FitNavButtonUtils;
import com.lanvara.stpapp.web.MyWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureBookActivity extends BaseActivity {

    public static final String TAG = PictureBookActivity.class.getSimpleName();
    @Bind(R.id.book_list_tv)
    TextView mBookListTv;
    @Bind(R.id.book_state_layout)
    View mBookStateLayout;
    @Bind(R.id.btn_right)
    TextView mBtnRight;
    @Bind(R.id.content_layout)
    LinearLayout mContentLayout;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.record_tv)
    TextView mRecordTv;
    @Bind(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @Bind(R.id.ll_root_container)
    RelativeLayout mRootContainer;
    @Bind(R.id.scan_tv)
    TextView mScanTv;
    @Bind(R.id.state_iv)
    ImageView mStateIv;
    @Bind(R.id.title)
    TextView mTitle;
    /**
     * Holds the record fragment at index 0 and the book-list fragment at index 1. onViewClick
     * hides and shows them by these indexes, so the add order in initFragments must stay as is.
     * The list is empty until initFragments runs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set in loadOpenId from the device id prefix (13 or 16) and reused by the read-state lookup
     * in onActivityResult.
     */
    private long productId;
    //openId
    private String openId;
    /**
     * 主题管理
     */
    public ThemeConfigManager mThemeConfigManager;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * Activity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PictureBookActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitNavButtonUtils fitNavButtonUtils = new FitNavButtonUtils();
        // Uses mRootContainer right after super.onCreate, so the views must already be bound by
        // then or this gets null.
        fitNavButtonUtils.fitNavButton(mRootContainer);
        initViews();
        // Runs after initViews. applyTitleTheme also starts the openId lookup that eventually
        // builds the fragments.
        applyTitleTheme();
    }

    private void applyTitleTheme() {
        mRlTitleBg.setBackgroundColor(ThemeConfigManager.getInstance().getmThemeColor());
        loadOpenId();
    }

    /**
     * Creates both tab fragments, passing openId to the record fragment under the "openId"
     * argument key. Both are added to content_layout in one transaction with the record tab
     * visible.
     */
    private void initFragments() {
        ReadRecordFragment readRecordFragment = new ReadRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        readRecordFragment.setArguments(bundle);
        fragments.add(readRecordFragment);
        BookListFragment bookListFragment = new BookListFragment();
        fragments.add(bookListFragment);
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.add(R.id.content_layout, fragments.get(0), "");
        trx.add(R.id.content_layout, fragments.get(1), "");
        trx.hide(fragments.get(1));
        trx.show(fragments.get(0));
        // commitAllowingStateLoss does not throw if this runs from the callback after the activity
        // state was saved, though the transaction may then be lost on restore.
        trx.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_picture_book;
    }


    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }


    private void initViews() {
        mTitle.setText(R.string.title_picture_book);
        mTitle.setVisibility(View.VISIBLE);
        initMallBtn();
        mIvBack.setImageResource(R.drawable.stp_title_bar_back_btn);
        mIvBack.setVisibility(View.VISIBLE);

    }

    public void initMallBtn() {
        mThemeConfigManager = ThemeConfigManager.getInstance();
        mBtnRight.setText(com.lanvara.stpapp.R.string.picture_book_store);
        // The store button is INVISIBLE rather than GONE when the mall is off, so it still takes
        // its space in the title bar.
        if (mThemeConfigManager.mIsBookMall) {
            mBtnRight.setVisibility(View.VISIBLE);
        } else {
            mBtnRight.setVisibility(View.INVISIBLE);
        }
        // btn_right is not in the @OnClick list, so this listener is its only click handler. It
        // logs an analytics event and opens the picture-book URL in the web view.
        mBtnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(PictureBookActivity.this, "tab_pic-book_mall");
                MyWebViewActivity.launch(PictureBookActivity.this, mThemeConfigManager.getPictureBookUrl());
            }
        });
    }

    private void loadOpenId() {
        // Resolves the id sent for the openId lookup: the current master id, replaced by the value
        // of the item keyed "SN号" in its info list.
        String mastered = AccountUtil.getCurrentMasterId();
        String sn;
        List<InfoItem> items = AccountUtil.getMasterInfo(mastered);
        sn = "";
        if (items!=null) {
            for (InfoItem item : items) {
                if (item != null && "SN号".equals(item.getKey())) {
                    sn = item.getVal();
                    break;
                }
            }
        }
        // The SN wins only when non-empty. For example, a null list or an empty SN value leaves
        // the master id in use.
        if (!TextUtils.isEmpty(sn)){
            mastered = sn;
        }

        long productType = 0;
        // The id prefix picks the product codes. An id starting with "4000119E" gives type 140 and
        // productId 13; any other id gives type 76 and productId 16.
        if(mastered.startsWith("4000119E")){
            productType = 140;
            this.productId=13;
        }else {
            productType = 76;
            this.productId =16;
        }

       // Only a non-empty openId from the success callback is stored and builds the fragments. An
       // empty result or a failure shows a toast and leaves openId empty, which keeps the tab
       // buttons inert.
       PictureBookManager.getInstance(this).getOpenId(mastered, productType, productId, new CommonResultListener() {
           @Override
           public void onResultSuccess(Object data) {
               handleOpenId((String) data);
           }

           public void handleOpenId(String openIdStr){
               if (TextUtils.isEmpty(openIdStr) ){
                   Toaster.show("无相关数据");
                   return;
               }
               // openId is set before initFragments so the record fragment's arguments carry it.
               openId = openIdStr;
               initFragments();
           }

           @Override
           public void onResultFailed(int errorCode) {
               Toaster.show("无相关数据");
           }
       });

    }

    @OnClick({R.id.record_tv, R.id.book_list_tv, R.id.scan_tv, R.id.book_state_layout,R.id.iv_back})
    public void onViewClick(View view) {
        // The transaction is begun for every click but committed only in the two tab cases.
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.record_tv:
                // A non-empty openId is only set right before initFragments, so this check also
                // ensures fragments holds both entries before they are indexed.
                if (TextUtils.isEmpty(openId)) {
                    Toaster.show("openI为空");
                    return;
                }
                trx.hide(fragments.get(1));
                trx.show(fragments.get(0));
                trx.commit();
                // Compound drawables need explicit bounds. Each icon is sized to its minimum width
                // and height, e.g. a 48x48 icon gets bounds (0, 0, 48, 48), before being placed
                // above the text.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_picture_book_record_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mRecordTv.setCompoundDrawables(null, drawable, null, null);
                // #7ACC29 marks the selected tab and #999999 the unselected one; the book-list
                // case swaps them.
                mRecordTv.setTextColor(Color.parseColor("#7ACC29"));
                Drawable listDrawable = getResources().getDrawable(R.drawable.icon_picture_book_list_unselected);
                listDrawable.setBounds(0, 0, listDrawable.getMinimumWidth(), listDrawable.getMinimumHeight());
                mBookListTv.setCompoundDrawables(null, listDrawable, null, null);
                mBookListTv.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.book_list_tv:
                if (TextUtils.isEmpty(openId)) {
                    Toaster.show("openI为空");
                    return;
                }
                trx.hide(fragments.get(0));
                trx.show(fragments.get(1));
                trx.commit();
                Drawable recordDrawable = getResources().getDrawable(R.drawable.icon_picture_book_record_unselected);
                recordDrawable.setBounds(0, 0, recordDrawable.getMinimumWidth(), recordDrawable.getMinimumHeight());
                mRecordTv.setCompoundDrawables(null, recordDrawable, null, null);
                mRecordTv.setTextColor(Color.parseColor("#999999"));
                Drawable selectedDrawable = getResources().getDrawable(R.drawable.icon_picture_book_list_selected);
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                mBookListTv.setCompoundDrawables(null, selectedDrawable, null, null);
                mBookListTv.setTextColor(Color.parseColor("#7ACC29"));
                break;
            case R.id.scan_tv:
                MobclickAgent.onEvent(this, "tab_pic-book_code");
                // Request code 1 must match the check in onActivityResult.
                CaptureActivity.launch(this, 1);
                break;
            case R.id.book_state_layout:
                // Tapping the read-state overlay dismisses it.
                mBookStateLayout.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 is handled. The scanned code is read from the "isbn"
        // extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String result = data.getStringExtra("isbn");
                // Uses the productId chosen in loadOpenId.
                PictureBookManager.getInstance(this).getBookIsRead(result, productId, new CommonResultListener() {
                    @Override
                    public void onResultSuccess(Object data) {
                        handleReadState((String) data);
                    }
                    public void handleReadState(String handleReadState) {
                        // An empty response is shown as not readable.
                        if (TextUtils.isEmpty(handleReadState)) {
                            mBookStateLayout.setVisibility(View.VISIBLE);
                            mStateIv.setImageResource(R.drawable.img_picture_book_can_not_read);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(handleReadState);
                            // optInt yields 0 when "state" is missing, so that case shows not
                            // readable. For example, {"state":1} shows the can-read image, while a
                            // value other than 0 or 1 makes the overlay visible but keeps whatever
                            // image mStateIv already had.
                            int state = jsonObject.optInt("state");
                            mBookStateLayout.setVisibility(View.VISIBLE);
                            if (state == 0) {
                                mStateIv.setImageResource(R.drawable.img_picture_book_can_not_read);

                            } else if (state == 1) {
                                mStateIv.setImageResource(R.drawable.img_picture_book_can_read);

                            }
                        } catch (JSONException e) {
                            // Malformed JSON falls back to the not-readable image.
                            e.printStackTrace();
                            mBookStateLayout.setVisibility(View.VISIBLE);
                            mStateIv.setImageResource(R.drawable.img_picture_book_can_not_read);
                        }
                    }

                    @Override
                    public void onResultFailed(int errorCode) {
                        // A failed request is shown the same as a not-readable book.
                        mBookStateLayout.setVisibility(View.VISIBLE);
                        mStateIv.setImageResource(R.drawable.img_picture_book_can_not_read);
                    }
                });
            }
        }
    }

}
