/*
 * Shows the resource a speaker is playing or will play, and lets the user start, stop, skip,
 * change volume and toggle favorite. Static starters pack the resource, the category name and
 * entry-source flags into an Intent. onCreate reads them, binds the views, then either sends a
 * play request or mirrors the speaker's current status. Requests go through two presenters, whose
 * success and error callbacks switch the controls among loading, playing and stopped states.
 * Status events from EventBus can replace the shown resource; pageData, isFavorite and favoriteId
 * are the state these paths share.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.sdk.resource.bean.CollectionResourceReq;
import com.lanvara.stpapp.MasterStateManager;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.CollectionPlayAddRspData;
import com.lanvara.stpapp.bean.HomePageCenterData;
import com.lanvara.stpapp.bean.MasterStatusData;
import com.lanvara.stpapp.common.dialog.CustomDialog;
import com.lanvara.stpapp.common.view.DrawableTextView;
import com.lanvara.stpapp.event.MasterStatusChangeEvent;
import com.lanvara.stpapp.home.ui.activity.HomePageActivity;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.model.data.PlayInfoContent;
import com.lanvara.stpapp.model.data.PlayInfoData;
import com.lanvara.stpapp.model.data.PlayInfoExtras;
import com.lanvara.stpapp.network.ErrorCodeData;
import com.lanvara.stpapp.playlist.presenter.PlayPagePresenter;
import com.lanvara.stpapp.playlist.presenter.PlayPagePresenterImpl;
import com.lanvara.stpapp.playlist.presenter.PlayResPresenter;
import com.lanvara.stpapp.playlist.presenter.PlayResPresenterImpl;
import com.lanvara.stpapp.playlist.ui.view.PlayPageView;
import com.lanvara.stpapp.playlist.ui.view.PlayResView;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.utils.Util;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives the results of requests made through pagePresenter (volume and favorites) and
 * resPresenter (play and stop).
 */
public class PlayPageActivity extends PlusBaseActivity implements PlayPageView, PlayResView {
    private static final String TAG = PlayPageActivity.class.getSimpleName();
    /**
     * The starters and initFromIntent write most of these keys as literal strings, so each literal
     * must stay equal to its constant.
     */
    public static final String KEY_FORM_TYPE = "KEY_FORM_TYPE";
    public static final String KEY_FORM_COLLECTION = "FORM_COLLECTION";
    public static final String KEY_FORM_GROWTHPATH = "FORM_GROWTHPATH";
    public static final String KEY_FORM_HOMEPAGE = "FORM_HOMEPAGE";
    public static final String KEY_FORM_LIST = "FORM_LIST";
    public static final String RESOURCES_KEY = "RESOURCES_KEY";
    /**
     * 收藏页面
     */
    public static final int ACT_COLLECTION = 8;

    /**
     * 历史页面
     */
    public static final int ACT_HISTORY = 14;
    /**
     * 搜索页面
     */
    public static final int ACT_SEARCH = 15;
    /**
     * Form types are carried under KEY_FORM_TYPE. initFromIntent maps 5 to ACT_HISTORY (14), 6 to
     * ACT_SEARCH (15) and 7 to ACT_COLLECTION (8); any other value leaves actType at 0.
     */
    public static final int TYPE_DEVICE_SEARCH = 6;

    /**
     * 终端历史进入播放页面
     */
    public static final int TYPE_DEVICE_HISTORY = 5;

    /**
     * 收藏按钮进入播放页面
     */
    public static final int TYPE_DEVICE_COLLECTION = 7;

    /**
     * 从搜索页面进入播放页面时的搜索关键字
     */
    private String resourcesKey;

    /**
     * 是否来自播放列表或收藏列表
     */
    private boolean fromList;

    /**
     * Entry flags read from the Intent. handleCategoryNav tests them in a fixed order, so when
     * several are true the first match wins.
     */
    private boolean fromCollection;
    private boolean fromGrowthPath;

    private boolean fromHomePage;

    /**
     * favoriteId is the collection record id used for deletion, separate from the resource id. A
     * value of 0 means none is known, and deleteFavorite then sends nothing; isFavorite decides
     * whether a heart tap adds or deletes.
     */
    private int favoriteId;
    private boolean isFavorite;

    /**
     * Loaded once in initViews and reused; startRotateAnimation starts it only when the cover has
     * no animation attached.
     */
    private Animation rotateAnimation;




    /**
     * The view binder sets these fields, so they must stay non-private.
     */
    @Bind(R.id.back)
    View mBack;
    @Bind(R.id.iv_cdinner)
    ImageView mIvCdinner;
    @Bind(R.id.fl_playpage_bg)
    View mFlPlaypageBg;
    @Bind(R.id.face_bg)
    ImageView mFaceBg;
    @Bind(R.id.face_iv)
    ImageView mFaceIv;
    @Bind(R.id.play_previous)
    ImageView mPlayPreIv;
    @Bind(R.id.loading_res)
    ImageView mLoadingResIv;
    @Bind(R.id.play_res)
    ImageView mPlayResIv;    //开始播放端资源
    @Bind(R.id.stop_res)
    ImageView mStopResIv;    //停止播放端资源
    @Bind(R.id.play_next)
    ImageView mPlayNextIv;

    @Bind(R.id.res_name)
    DrawableTextView mResName;  //资源名称
    @Bind(R.id.category_name)
    TextView mResCategoryName;
    @Bind(R.id.playpage_volume)
    SeekBar mVolumeSeekBar;
    @Bind(R.id.ll_select_voice)
    LinearLayout mLlSelectVoice;
    @Bind(R.id.view_hide_voice)
    View mViewHideSelectVoice;


    /**
     * pageData is null when the page opens without a resource; applyPlayInfo then creates it from
     * the speaker's status.
     */
    private HomePageCenterData pageData; //资源数据
    private String categoryName;    //资源所属分类名，实际显示的名称
    private MasterDetail currentMaster; //当前音箱数据

    /**
     * Live between attachPresenter and detachPresenter.
     */
    private PlayPagePresenter pagePresenter;
    private PlayResPresenter resPresenter;

    /**
     * Compared case-insensitively with "voice" in handleBack, playPrevious and playNext; it starts
     * as "app".
     */
    private String source = "app";

    /**
     * Taken from the loading ImageView's drawable, so that drawable in the layout has to be an
     * AnimationDrawable for the cast to succeed.
     */
    private AnimationDrawable loadingAnimation;

    /**
     * 声音选择面板的高度
     */
    private int voiceViewHeight;


    /**
     * Delegates with every flag false; the form type still decides actType.
     */
    public static void startPlayPageActivity(Activity activity, HomePageCenterData data, String categoryName,
                                             int formType) {
        startPlayPageActivity(activity, data, categoryName, false, false, false, formType);
    }

    /**
     * @param activity
     * @param data         进入该页面的资源
     * @param categoryName 分类名称
     * @param isFav        是否来自收藏
     */
    public static void startPlayPageActivity(Activity activity, HomePageCenterData data, String categoryName, boolean isFav) {
        startPlayPageActivity(activity, data, categoryName, isFav, false);
    }


    /**
     * @param activity
     * @param data
     * @param categoryName
     * @param isFav
     * @param isFormListSource 是否来自播放列表或收藏列表点击的播放
     */
    public static void startPlayPageActivity(Activity activity, HomePageCenterData data, String categoryName, boolean isFav, boolean isFormListSource) {
        startPlayPageActivity(activity, data, categoryName, isFav, isFormListSource, false);
    }

    public static void startPlayPageActivity(Activity activity, HomePageCenterData data, String categoryName, boolean isFav, boolean isFormListSource, boolean fromHomePage) {
        startPlayPageActivity(activity, data, categoryName, isFav, isFormListSource, fromHomePage, 0);
    }

    /**
     * Every overload above ends here. The resource goes into a Bundle as a Parcelable and the
     * flags go in as separate extras.
     */
    public static void startPlayPageActivity(Activity activity, HomePageCenterData data, String categoryName,
                                             boolean isFav, boolean isFormListSource, boolean fromHomePage, int type) {
        Intent intent = new Intent(activity, PlayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PLAY_DATA", data);
        intent.putExtras(bundle);
        intent.putExtra("EXTRA_PLAY_CATEGORY_NAME", categoryName);
        intent.putExtra("FORM_COLLECTION", isFav);
        intent.putExtra("FORM_LIST", isFormListSource);
        intent.putExtra("FORM_HOMEPAGE", fromHomePage);
        intent.putExtra(KEY_FORM_TYPE, type);

        activity.startActivity(intent);
    }


    /**
     * Puts the same extras as the general starter, plus the search keyword, which playResource
     * forwards. The form type is fixed to TYPE_DEVICE_SEARCH, so the first play request uses
     * ACT_SEARCH.
     */
    public static void startFromSearchActivity(Activity activity, HomePageCenterData data, String categoryName,
                                               boolean isFav, boolean isFormListSource
            , boolean fromHomePage, String resourcesKey) {
        Intent intent = new Intent(activity, PlayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PLAY_DATA", data);
        intent.putExtras(bundle);
        intent.putExtra("EXTRA_PLAY_CATEGORY_NAME", categoryName);
        intent.putExtra("FORM_COLLECTION", isFav);
        intent.putExtra("FORM_LIST", isFormListSource);
        intent.putExtra("FORM_HOMEPAGE", fromHomePage);
        intent.putExtra(KEY_FORM_TYPE, TYPE_DEVICE_SEARCH);
        intent.putExtra("RESOURCES_KEY", resourcesKey);
        activity.startActivity(intent);
    }



    /**
     * Form type 5 sends the category link to the play list and makes the first play use
     * ACT_HISTORY.
     */
    public static void startPlayPageActivityDeviceHistory(Activity activity, HomePageCenterData data, String categoryName,
                                                          boolean isFav, boolean isFormListSource
            , boolean fromHomePage) {
        startPlayPageActivity(activity, data, categoryName, isFav, isFormListSource, fromHomePage, TYPE_DEVICE_HISTORY);
    }

    /**
     * Only the growth-path flag is set; the other flags read back false and the form type reads
     * back 0, leaving actType at 0.
     */
    public static void startPlayPageActivityGrowthPlan(Activity activity, HomePageCenterData data, String categoryName) {
        Intent intent = new Intent(activity, PlayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PLAY_DATA", data);
        intent.putExtras(bundle);
        intent.putExtra("EXTRA_PLAY_CATEGORY_NAME", categoryName);
        intent.putExtra("FORM_GROWTHPATH", true);


        activity.startActivity(intent);
    }

    /**
     * 添加收藏成功后，取出返回的收藏id
     *
     * @param collectionId  请求收藏时提交的资源id
     * @param collectionRes 添加收藏后的收藏返回的数据
     * @return
     */
    public static int getCollectionFromAddCollectionRsp(int collectionId, CollectionPlayAddRspData collectionRes) {
        // Returns the collection id that the add response holds for the resource, searching only
        // the first map of the list, keyed by the resource id as text. For collectionId 123 and a
        // first map {"123"=45}, the result is 45; a null response, an empty list or a missing key
        // gives 0.
        int favoriteId = 0;
        if (collectionRes != null) {
            List<Map<String, Integer>> favoriteIdMaps = collectionRes.getList();
            if (favoriteIdMaps != null && !favoriteIdMaps.isEmpty()) {
                Map<String, Integer> map = favoriteIdMaps.get(0);
                String favoriteResIdKey = String.valueOf(collectionId);
                if (map.containsKey(favoriteResIdKey)) {
                    favoriteId = map.get(favoriteResIdKey);
                }
            }
        }

        return favoriteId;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_play_page;
    }


    /**
     * Order matters: the Intent must be read before initViews and fillPageInfo, which use pageData
     * and categoryName.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice; status events then arrive in onEventMainThread.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initFromIntent();

        initViews();

        fillPageInfo();

        if (pageData != null) {
            // If the speaker already plays this resource (same pid and id), the page mirrors its
            // status instead of restarting playback; otherwise a play request goes out with
            // actType.
            if (MasterStateManager.getInstance().isPlaying(pageData.getPid(), pageData.getId())) {
                handleMasterStatus(MasterStateManager.getInstance().getMasterStatusData());
            } else {
                playCurrentResource();
            }
        } else {
            // Without a resource, the page only reflects what the speaker reports.
            handleMasterStatus(MasterStateManager.getInstance().getMasterStatusData());
        }
    }

    /**
     * Creates both presenters; playback, stop, volume and favorite actions all call through them.
     */
    @Override
    public void attachPresenter() {
        pagePresenter = new PlayPagePresenterImpl(this);
        pagePresenter.attachView(this);
        resPresenter = new PlayResPresenterImpl(this);
        resPresenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        pagePresenter.detachView();
        pagePresenter = null;
        resPresenter.detachView();
        resPresenter = null;
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A Parcelable of another type is ignored, leaving pageData null. An empty category name extra
     * falls back to the resource's own category name.
     */
    private void initFromIntent() {
        if (getIntent() == null) return;
        Parcelable data = getIntent().getParcelableExtra("EXTRA_PLAY_DATA");
        if (data != null && data instanceof HomePageCenterData) {
            pageData = (HomePageCenterData) data;
        }
        categoryName = getIntent().getStringExtra("EXTRA_PLAY_CATEGORY_NAME");
        if (TextUtils.isEmpty(categoryName) && pageData != null) {
            categoryName = pageData.getCategoryName();
        }


        fromCollection = getIntent().getBooleanExtra("FORM_COLLECTION", false);
        fromList = getIntent().getBooleanExtra("FORM_LIST", false);
        fromHomePage = getIntent().getBooleanExtra("FORM_HOMEPAGE", false);
        fromGrowthPath = getIntent().getBooleanExtra("FORM_GROWTHPATH", false);
        resourcesKey = getIntent().getStringExtra("RESOURCES_KEY");
        formType = getIntent().getIntExtra(KEY_FORM_TYPE, 0);
        // Maps the form type to the type that playCurrentResource sends; for example,
        // TYPE_DEVICE_HISTORY (5) gives 14.
        switch (formType) {
            case TYPE_DEVICE_HISTORY:
                actType = ACT_HISTORY;
                break;
            case TYPE_DEVICE_COLLECTION:
                actType = ACT_COLLECTION;
                break;
            case TYPE_DEVICE_SEARCH:
                actType = ACT_SEARCH;
                break;
            default:
                break;
        }

    }

    private void initViews() {
        loadingAnimation = (AnimationDrawable) mLoadingResIv.getDrawable();
        // The page background takes the theme color from ThemeConfigManager.
        mFlPlaypageBg.setBackgroundColor(ThemeConfigManager.getInstance().getmThemeColor());
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_roating_palypage);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_cd_inner);
        int color = ThemeConfigManager.getInstance().getmThemeColor();
        BitmapUtil.tintDrawable(drawable, color);
        mIvCdinner.setImageResource(R.drawable.bg_cd_inner);

        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        // This is 150 dp in pixels. showVoiceSelector and hideVoiceSelector move the panel by this
        // amount, so it must equal the panel's height.
        voiceViewHeight = Util.dip2px(this, 150);
        // A zero-length hide moves the panel down out of view and sets it GONE at once, so the
        // first showVoiceSelector brings it back to its laid-out place.
        hideVoiceSelector(0);
        setVolumeSeekBarEnable(true);
        mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Volume is sent only when a drag ends, not on every progress step, so one drag makes
            // one request.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dividing by 1d keeps the value unchanged: progress 40 is sent as 40.0.
                changeVolume((((double) seekBar.getProgress()) / 1d));
            }
        });

        // Taps on the heart drawable at the right of the title toggle the favorite.
        mResName.setDrawableRightClickListener(new DrawableTextView.DrawableRightClickListener() {
            @Override
            public void onDrawableRightClickListener(View view) {
                onFavoriteClick();
            }
        });
    }

    /**
     * The title is cut at its last dot: "song.mp3" shows "song", "a.b.mp3" shows "a.b", and a
     * title without a dot is shown whole.
     */
    private void fillPageInfo() {
        String title = pageData != null ? pageData.getTitle() : null;
        if (!TextUtils.isEmpty(title)) {
            int index = title.lastIndexOf(".");
            if (index > -1) {
                mResName.setText(title.substring(0, index));
            } else {
                mResName.setText(title);
            }
        } else {
            mResName.setText("");
        }
        // Favorite state starts from the resource; applyPlayInfo or the favorite callbacks replace
        // it later.
        favoriteId = pageData != null ? pageData.getFavoriteId() : 0;
        isFavorite = pageData != null && pageData.isFavorite();

        setCategoryText(categoryName);

        hideCategoryIfNoAlbum();

        loadCoverImage(pageData != null ? pageData.getCateImageUrl() : null);
        // The seek bar ranges from 0 to 100, and its progress is sent as the volume.
        mVolumeSeekBar.setMax(100);
        syncVolumeFromMaster();
        // The heart is always shown here; applyPlayInfo may remove it later when the content can't
        // be favorited.
        updateFavoriteIcon(true, isFavorite);

    }

    /**
     * Caches the current master for later volume updates. Its volume is cast to int, so 37.6 shows
     * as 37.
     */
    private void syncVolumeFromMaster() {
        currentMaster = AccountUtil.getCurrentMaster();
        if (currentMaster != null) {
            int volume = (int) ((currentMaster.getVolume()) * 1.0);
            mVolumeSeekBar.setProgress(volume);
        }
    }

    /**
     * Holds the last non-empty cover URL; buildPlayListData passes it on, or an empty string if no
     * cover was loaded.
     */
    private String imageUrl;

    /**
     * An empty URL shows the default cover at once; otherwise the image loads asynchronously and
     * arrives in the callback.
     */
    private void loadCoverImage(String cateImageUrl) {
        if (!TextUtils.isEmpty(cateImageUrl)) {
            imageUrl = cateImageUrl;
            ImageLoadUtil.loadBitmapForUrlDiskSource(cateImageUrl, new ImageLoadUtil.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap result) {
                    // The result is dropped if the activity is finishing by the time the load
                    // completes.
                    if (isFinishing()) {
                        return;
                    }
                    showFaceBitmap(result);
                }

                // Load errors are ignored, leaving whatever cover was shown before.
                @Override
                public void onException(Exception e) {
                }
            });

        } else {
            showFaceBitmap(null);
        }
    }

    /**
     * A null bitmap is replaced by the decoded default image. If decoding or setting runs out of
     * memory, the default is set by resource id instead.
     */
    private void showFaceBitmap(Bitmap resource) {
        Bitmap bitmap = resource;
        try {
            if (bitmap == null) {
                bitmap = BitmapUtil.decodeResource(R.drawable.icon_home_default_01);
            }
            mFaceIv.setImageBitmap(bitmap);
        } catch (OutOfMemoryError error) {
            mFaceIv.setImageResource(R.drawable.icon_home_default_01);
        }

    }



    /**
     * 如果分类信息是空或无专辑信息，就隐藏
     */
    private void hideCategoryIfNoAlbum() {
        // Visibility is first set from whether the text is empty. The view is then hidden if its
        // text begins with the no-album string; startsWith is used because setCategoryText appends
        // " >".
        updateCategoryVisibility();
        String noAlbumText = getString(R.string.s_not_album_info);
        String categoryText = mResCategoryName.getText().toString();
        if (categoryText.startsWith(noAlbumText)) {
            mResCategoryName.setVisibility(View.GONE);
        }
    }

    private void updateCategoryVisibility() {
        if (!TextUtils.isEmpty(mResCategoryName.getText().toString())) {
            mResCategoryName.setVisibility(View.VISIBLE);
        } else {
            mResCategoryName.setVisibility(View.GONE);
        }
    }

    private void setCategoryText(String categoryName) {

        if (TextUtils.isEmpty(categoryName)) {
            mResCategoryName.setText("");
        } else {
            // The " >" suffix marks the label as a link to the play list. An empty name gives
            // empty text, which updateCategoryVisibility hides.
            mResCategoryName.setText(categoryName + " >");
        }


    }

    /**
     * Switches enabled, clickable, selected and focusable together. changeVolume turns them off
     * until a volume callback turns them back on.
     */
    public void setVolumeSeekBarEnable(boolean enable) {
        if (mVolumeSeekBar != null) {
            mVolumeSeekBar.setEnabled(enable);
            mVolumeSeekBar.setClickable(enable);
            mVolumeSeekBar.setSelected(enable);
            mVolumeSeekBar.setFocusable(enable);
        }
    }

    /**
     * If resIsFav is false, every compound drawable is removed, hiding the heart. Otherwise favTag
     * picks the selected or the normal heart on the right.
     */
    private void updateFavoriteIcon(boolean resIsFav, boolean favTag) {
        if (!resIsFav) {
            mResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }

        if (favTag) {
            mResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collection_play_page_select, 0);
        } else {
            mResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collection_play_page_normal, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBack();

    }

    /**
     * With source "voice", the home page is launched; otherwise the page finishes.
     */
    private void handleBack() {
        if ("voice".equalsIgnoreCase(source)) {
            HomePageActivity.launch(PlayPageActivity.this);
        } else {
            finish();
        }
    }

    /**
     * 播放当前传递过来的资源
     */
    private void playCurrentResource() {
        playResource(actType);
    }

    /**
     * Type codes follow playResource: 1 and 2 for previous and next, 3 and 4 for the voice source.
     */
    private void playPrevious() {
        if ("voice".equalsIgnoreCase(source)) {
            playResource(3);
        } else {
            playResource(1);
        }
    }

    private void playNext() {
        if ("voice".equalsIgnoreCase(source)) {
            playResource(4);
        } else {
            playResource(2);
        }
    }

    /**
     * 发送播放请求
     *
     * @param type 当前资源的播放类型 1:上一首 2：下一首 3：语音：上一首 4：语音：下一首
     */
    private void playResource(int type) {
        // Nothing is sent without a resource. The loading state is shown before the request, so
        // previous and next stay disabled until a success or error callback replaces it.
        if (pageData == null) return;
        if (currentMaster == null) {
            currentMaster = AccountUtil.getCurrentMaster();
        }
        showLoadingState();
        String speaker_id = AccountUtil.getCurrentMasterId();
        // resourcesKey is null unless the page was started from search.
        resPresenter.playResource(speaker_id, pageData, type, false, resourcesKey);

    }

    /**
     * 终端停止播放资源
     */
    private void stopResource() {
        // The stopped state is shown before the request; stopResourceError switches back to
        // playing if the stop fails.
        showStoppedState();
        String speaker_id = AccountUtil.getCurrentMasterId();
        resPresenter.stopResource(speaker_id, pageData.getId());
    }


    /**
     * 播放中的状态
     */
    private void showPlayingState() {
        // Re-enables previous and next, shows stop in place of play, ends the loading frames and
        // sets the cover turning.
        mPlayPreIv.setEnabled(true);
        mPlayNextIv.setEnabled(true);
        mPlayPreIv.setImageResource(R.drawable.btn_play_previous);
        mPlayNextIv.setImageResource(R.drawable.btn_play_next);
        mPlayResIv.setVisibility(View.GONE);
        mStopResIv.setVisibility(View.VISIBLE);
        mLoadingResIv.setVisibility(View.GONE);
        loadingAnimation.stop();
        startRotateAnimation();
        showSideButtons();
    }

    /**
     * 已停止状态
     */
    private void showStoppedState() {
        mPlayPreIv.setEnabled(true);
        mPlayNextIv.setEnabled(true);
        mPlayPreIv.setImageResource(R.drawable.btn_play_previous);
        mPlayNextIv.setImageResource(R.drawable.btn_play_next);
        mPlayResIv.setVisibility(View.VISIBLE);
        mStopResIv.setVisibility(View.GONE);
        mLoadingResIv.setVisibility(View.GONE);
        loadingAnimation.stop();
        stopRotateAnimation();
        showSideButtons();
    }

    /**
     * 加载中的状态
     */
    private void showLoadingState() {
        // Disables previous and next with their grey images, hides both play and stop, and stops
        // the cover turning while the request is pending.
        mPlayPreIv.setEnabled(false);
        mPlayNextIv.setEnabled(false);
        mPlayPreIv.setImageResource(R.drawable.btn_previous_d);
        mPlayNextIv.setImageResource(R.drawable.btn_next_d);
        mPlayResIv.setVisibility(View.GONE);
        mStopResIv.setVisibility(View.GONE);
        mLoadingResIv.setVisibility(View.VISIBLE);
        // setOneShot(false) loops the frames until showPlayingState or showStoppedState stops
        // them.
        loadingAnimation.setOneShot(false);
        loadingAnimation.start();
        stopRotateAnimation();
        showSideButtons();
    }


    /**
     * 隐藏两边的按钮
     */
    private void hideSideButtons() {
        mPlayPreIv.setVisibility(View.INVISIBLE);
        mPlayNextIv.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示两边的按钮
     */
    private void showSideButtons() {
        mPlayPreIv.setVisibility(View.VISIBLE);
        mPlayNextIv.setVisibility(View.VISIBLE);
    }

    private void startRotateAnimation() {
        // Starting only when no animation is attached keeps repeated status events from restarting
        // the spin at its first frame.
        if (rotateAnimation != null && mFaceIv.getAnimation() == null) {
            mFaceIv.startAnimation(rotateAnimation);
        }
    }

    private void stopRotateAnimation() {
        if (rotateAnimation != null) {
            mFaceIv.clearAnimation();
        }
    }

    /**
     * 调节音量
     */
    private void changeVolume(double vol) {
        // The seek bar stays disabled until changeDeviceVolumeSuccess or changeDeviceVolumeError
        // re-enables it.
        setVolumeSeekBarEnable(false);
        pagePresenter.changeDeviceVolume(vol);
    }


    /**
     * 是否是来自终端的历史
     *
     * @return
     */
    private boolean isFromDeviceHistory() {
        return formType == TYPE_DEVICE_HISTORY;
    }

    /**
     * Branches are tested in order, so fromHomePage wins: from the home page, the list opens only
     * when there is a category name. When the page came from a list, with or without the
     * collection flag, it just finishes, returning to that list. Device history, growth path and
     * every other case open the play list.
     */
    private void handleCategoryNav() {
        //从首页来时，进行存在的判断
        if (fromHomePage) {
            if (!TextUtils.isEmpty(categoryName)) {
                launchPlayList();
            }
        } else if (fromCollection) {
            if (fromList) {
                finish();
            } else {
                launchPlayList();
            }
        } else if (isFromDeviceHistory()) {
            launchPlayList();
        } else if (fromList) {
            finish();
        } else if (fromGrowthPath) {
            launchPlayList();
        } else {
            launchPlayList();
        }
    }

    private void launchPlayList() {
        HomePageCenterData list = buildPlayListData();
        PlayListActivity.launch(PlayPageActivity.this, list);
    }

    /**
     * Builds a play-list entry for the resource's category: the category name as title, the last
     * cover URL or an empty string, act "tag", and the category id taken from pageData's pid.
     */
    private HomePageCenterData buildPlayListData() {
        HomePageCenterData list = new HomePageCenterData();
        list.setTitle(categoryName);
        list.setUrl(TextUtils.isEmpty(imageUrl) ? "" : imageUrl);
        list.setAct("tag");
        list.setId(pageData.getPid());
        return list;
    }


    @Override
    public void playResourceSuccess() {
        // Marks the home page for refresh and asks the state manager for a new status with 2000,
        // so a later status event can correct the shown state.
        HomePageActivity.IS_REFRESH_HOMEPAGE = true;
        MasterStateManager.getInstance().triggerRequestStatus(2000);
        showPlayingState();

    }

    /**
     * The message comes from the error-code table, or a generic play error when the code has none;
     * the controls then return to stopped.
     */
    @Override
    public void playResourceError(int errorCode) {
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        } else {
            Toaster.show(R.string.play_start_error);
        }

        showStoppedState();
    }


    @Override
    public void stopResourceSuccess() {
        MasterStateManager.getInstance().triggerRequestStatus(2000);
        showStoppedState();
    }

    @Override
    public void stopResourceError(int errorCode) {
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        } else {
            Toaster.show(R.string.play_stop_error);
        }
        // Reverts the stopped state that stopResource set ahead of the request.
        showPlayingState();
    }

    /**
     * 处理音箱播放状态变化
     *
     * @param event
     */
    public void onEventMainThread(MasterStatusChangeEvent event) {
        // EventBus calls onEventMainThread methods on the main thread, so view updates here are
        // allowed.
        handleMasterStatus(event.getMasterStatusData());
    }

    private void handleMasterStatus(MasterStatusData data) {
        // A "start" status applies the play info, while "pause" and "stop" show the stopped state.
        // Any other status leaves the controls as they are, and missing play info counts as
        // stopped.
        if (data == null) {
            return;
        }
        PlayInfoData playInfo = data.getPlayinfo();
        if (playInfo != null) {
            String status = playInfo.getStatus();
            if (TextUtils.equals(status, "start")) {
                applyPlayInfo(playInfo);
            } else if (TextUtils.equals(status, "pause")
                    || TextUtils.equals(status, "stop")) {
                showStoppedState();
            }
        } else {
            Log.d(TAG, "playInfo is null!");
            showStoppedState();
        }
    }

    /**
     * Writes the new volume into the cached master and saves it through AccountUtil, so
     * syncVolumeFromMaster shows it next time.
     */
    @Override
    public void changeDeviceVolumeSuccess(double vol) {
        Toaster.show(getString(R.string.set_volume_success));
        setVolumeSeekBarEnable(true);
        if (currentMaster != null) {
            currentMaster.setVolume(vol);
            AccountUtil.setMasterDetail(currentMaster);
        }
    }

    @Override
    public void changeDeviceVolumeError(int errorCode) {
        String msg = ErrorCodeData.getErrorMsg(errorCode);
        Toaster.show(TextUtils.isEmpty(msg) ? getString(R.string.set_volume_failed) : msg);
        setVolumeSeekBarEnable(true);
        if (currentMaster != null) {
            // Rolls the seek bar back to the last volume known for the master.
            mVolumeSeekBar.setProgress((int) currentMaster.getVolume());
        }
    }


    @Override
    public void collectionDeleteError(ArrayList<Integer> favoriteList, int errorCode) {
    }

    @Override
    public void collectionDeleteSuccess(ArrayList<Integer> favoriteList) {
        // Only the first deleted id is checked. When it equals favoriteId, the heart turns normal
        // and the id is reset to 0.
        if (favoriteList.size() > 0) {
            int id = favoriteList.get(0);
            if (favoriteId == id) {
                isFavorite = false;
                mResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collection_play_page_normal, 0);
                favoriteId = 0;
            }
        }

    }

    @Override
    public void collectionAddError(ArrayList<CollectionResourceReq> list, int errorCode) {
    }

    @Override
    public void collectionAddSuccess(ArrayList<CollectionResourceReq> addIds, CollectionPlayAddRspData collectionRes) {
        // The first request must match this resource by both resource id and category id, so
        // additions for other resources leave the heart alone. The new collection id is looked up
        // in the response by resource id.
        if (addIds.size() > 0 && collectionRes != null) {
            CollectionResourceReq firstRequest = addIds.get(0);
            if (pageData.getId() == firstRequest.getRid() && pageData.getPid() == firstRequest.getCid()) {
                mResName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_collection_play_page_select, 0);
                isFavorite = true;
                favoriteId = getCollectionFromAddCollectionRsp(pageData.getId(), collectionRes);
            }

        }
    }

    /**
     * Copies the speaker's current content over pageData, so the page follows whatever the speaker
     * plays, even a different resource; the favorite state also comes from the content.
     */
    private void applyPlayInfo(PlayInfoData playInfo) {
        PlayInfoExtras extras = playInfo.getExtras();
        if (extras != null) {
            PlayInfoContent content = extras.getContent();
            if (content != null) {
                if (pageData == null) {
                    pageData = new HomePageCenterData();
                }
                pageData.setPid(content.getCatid());
                pageData.setId(content.getId());
                pageData.setUrl(content.getUrl());
                pageData.setFavoriteId(content.getFavoriteId());
                pageData.setTitle(content.getTitle());
                pageData.setSrc(content.getSrc());
                pageData.setLength(content.getLength());
                isFavorite = content.isFarorite();
                favoriteId = content.getFavoriteId();
                String title = pageData.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // Uses the same last-dot trimming as fillPageInfo.
                    int index = title.lastIndexOf(".");
                    if (index > -1) {
                        mResName.setText(title.substring(0, index));
                    } else {
                        mResName.setText(title);
                    }
                } else {
                    mResName.setText("");
                }
                // An empty name keeps the previous category.
                if (!TextUtils.isEmpty(content.getCname())) {
                    categoryName = content.getCname();
                    setCategoryText(categoryName);
                }
                hideCategoryIfNoAlbum();
                String cateImageUrl = content.getCateImageUrl();
                // The cover reloads only when the URL is new, so repeated status events don't
                // reload the same image; the stored URL is updated after the load starts.
                if (!TextUtils.isEmpty(cateImageUrl) &&
                        !TextUtils.equals(pageData.getCateImageUrl(), cateImageUrl)) {
                    loadCoverImage(cateImageUrl);
                    pageData.setCateImageUrl(cateImageUrl);
                }

                // showPlayingState shows the side buttons, so the hide for children's content
                // below must come after it.
                showPlayingState();
                // If isFavAble is false, the heart is removed altogether.
                updateFavoriteIcon(content.isFavAble(), isFavorite);

                //儿童-历史，上午，晚上 不支持切歌
                boolean unableChange = content.isChildrenHistory() || content.isChildrenMorning() || content.isChildrenNight();
                // Children's history, morning and night content can't be skipped, so previous and
                // next are hidden.
                if (unableChange) {
                    hideSideButtons();
                }


            }
        }
    }

    @OnClick({R.id.back, R.id.play_previous, R.id.play_res, R.id.stop_res, R.id.play_next
            , R.id.category_name, R.id.ll_select_voice, R.id.view_hide_voice, R.id.iv_voice
    })
    public void onViewClick(View v) {
        // One handler serves all nine bound clicks; any other id does nothing.
        switch (v.getId()) {
            case R.id.back:
                handleBack();
                break;
            case R.id.play_res:
                playCurrentResource();
                break;
            case R.id.play_previous:
                playPrevious();
                break;
            case R.id.play_next:
                playNext();
                break;
            case R.id.stop_res:
                stopResource();
                break;
            case R.id.category_name:
                handleCategoryNav();
                break;
            case R.id.iv_voice:
                // Logs an analytics event before sliding the voice panel up.
                MobclickAgent.onEvent(this, "device_voice_setting");
                showVoiceSelector();
                break;
            // A tap on the panel itself or on the overlay behind it slides the panel away over 200
            // ms.
            case R.id.ll_select_voice:
            case R.id.view_hide_voice:
                hideVoiceSelector(200);
                break;
        }

    }

    /**
     * The heart icon changes only in the success callbacks, not here.
     */
    private void onFavoriteClick() {
        if (isFavorite) {
            deleteFavorite();
        } else {
            addFavorite();
        }
    }


    private void deleteFavorite() {
        // No request is sent when favoriteId is 0 or below.
        if (favoriteId > 0) {
            ArrayList<Integer> favoriteList = new ArrayList<>();
            favoriteList.add(favoriteId);
            pagePresenter.deleteCollection(favoriteList);
        }
    }

    private void addFavorite() {
        if (pageData == null) return;
        ArrayList<CollectionResourceReq> arrayList = new ArrayList<>();
        // The request carries the category id, the resource id and the source;
        // collectionAddSuccess matches on the first two.
        arrayList.add(new CollectionResourceReq(pageData.getPid(), pageData.getId(), pageData.getSrc()));
        pagePresenter.collectionAdd(arrayList);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops status events once the page is destroyed.
        EventBus.getDefault().unregister(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }


    private CustomDialog dialog = null;
    /**
     * initFromIntent sets both fields; actType stays 0 when the form type isn't mapped.
     */
    private int formType;
    private int actType = 0;

    private void showVoiceSelector() {
        // Moves the panel up by its height relative to its current place, so it relies on an
        // earlier hide having moved it down by the same amount.
        mLlSelectVoice.animate().translationYBy(-voiceViewHeight)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel and the overlay become visible but stay disabled during the 200 ms
                // slide, so taps can't start a hide halfway.
                mLlSelectVoice.setVisibility(View.VISIBLE);
                mViewHideSelectVoice.setVisibility(View.VISIBLE);
                mLlSelectVoice.setEnabled(false);
                mViewHideSelectVoice.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLlSelectVoice.setEnabled(true);
                mViewHideSelectVoice.setEnabled(true);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    private void hideVoiceSelector(int duration) {
        // Moves the panel down by its height and sets both views GONE only at the end, so the
        // slide stays visible; both are disabled from its start.
        mLlSelectVoice.animate().translationYBy(voiceViewHeight).setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        mLlSelectVoice.setEnabled(false);
                        mViewHideSelectVoice.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mLlSelectVoice.setVisibility(View.GONE);
                        mViewHideSelectVoice.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
    }


}
