/*
 * Shows a playlist header: cover, name, category, play count, a star toggle and two tab-like
 * buttons, with a blurred crop of the cover as this view's own background. The constructor
 * inflates the layout and binds the fields, so every other method can rely on them. updatePlayList
 * fills every part at once, while updtaCountTv and updateStar change single parts later. The cover
 * comes either from a drawable or from ImageLoadUtil, and in both cases the blur runs in a posted
 * Runnable so it can use the view's size.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.utils.ImageLoadUtil;

import net.qiujuer.genius.blur.StackBlur;

public class PlayListHeadView extends RelativeLayout {
    @Bind(R.id.album_icon)
    ImageView mAlbumIV;
    @Bind(R.id.album_name)
    TextView mAlbumNameTV;
    @Bind(R.id.category_name)
    TextView mCategoryName;
    @Bind(R.id.count)
    TextView mCountTV;
    @Bind(R.id.star_button)
    TextView mStarTV;
    @Bind(R.id.tag_layout)
    View mTagLayout;
    @Bind(R.id.detail_btn)
    Button mDetailBtn;
    @Bind(R.id.content_btn)
    Button mContentBtn;

    private View.OnClickListener collectClickListener = null;

    public PlayListHeadView(Context context) {
        this(context, null);
    }

    public PlayListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.playlist_header, this);
        // Binding must follow inflate, because the ids are looked up among the children that
        // inflate has just added.
        ButterKnife.bind(this, this);
    }

    /**
     * Records whether the last updatePlayList call fell back to the bundled cover; it is only read
     * in the log lines below.
     */
    private boolean useDefaultCover = true;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("PlayListHeadView", "onMeasure:" + useDefaultCover);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        Log.d("PlayListHeadView", "onViewAdded:" + useDefaultCover);
    }

    public void updatePlayList(String albumCover, String albumName, String playlistTags, int playCount,
                               boolean star) {
        // A null or empty cover URL selects the bundled icon both for the thumbnail and for the
        // blurred background.
        if (TextUtils.isEmpty(albumCover)) {
            mAlbumIV.setImageResource(R.drawable.playlist_default_icon);
            useDefaultCover = true;
            if (useDefaultCover) {
                // Posting defers the crop until the view's message queue runs, which gives layout
                // a chance to set getWidth and getHeight. The crop is passed height before width,
                // and a null result leaves the background unchanged.
                post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap mCoverBitMap = BitmapUtil.scaleCenterCrop(BitmapFactory.decodeResource(getResources(), R.drawable.playlist_default_icon), getHeight(), getWidth());
                        Log.d("PlayListHeadView", "height:" + getHeight());
                        if (mCoverBitMap != null) {
                            Bitmap mBlurBitmap = StackBlur.blurNatively(mCoverBitMap, 20, false);
                            setBackgroundDrawable(new BitmapDrawable(getResources(), mBlurBitmap));
                        }
                    }
                });
            }

        } else {
            useDefaultCover = false;
            loadAlbumImage(albumCover);
        }
        // An empty name keeps whatever text the view already shows, whereas empty tags hide the
        // category line.
        if (!TextUtils.isEmpty(albumName)) {
            mAlbumNameTV.setText(albumName);
        }
        if (!TextUtils.isEmpty(playlistTags)) {
            mCategoryName.setVisibility(VISIBLE);
            mCategoryName.setText(getResources().getString(R.string.playlist_category, playlistTags));
        } else {
            mCategoryName.setVisibility(GONE);
        }
        mCountTV.setText(getResources().getString(R.string.play_category_total_count, playCount));
        updateStar(star);
    }

    public void updtaCountTv(int playCount) {
        mCountTV.setText(getResources().getString(R.string.play_category_total_count, playCount));
    }

    public void setOnCollectClick(View.OnClickListener listener) {
        collectClickListener = listener;
    }

    /**
     * Only the label and the left compound drawable change; the caller owns the starred state and
     * must call this again after it changes.
     */
    public void updateStar(boolean star) {
        if (star) {
            mStarTV.setText("已收藏");
            mStarTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_stared, 0, 0, 0);
        } else {
            mStarTV.setText("收 藏");
            mStarTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_star, 0, 0, 0);
        }

    }

    @OnClick(R.id.star_button)
    public void onViewClick(View v) {
        // Star clicks are forwarded to the listener set by setOnCollectClick; with none set, the
        // tap is ignored.
        switch (v.getId()) {
            case R.id.star_button:
                if (collectClickListener != null) {
                    collectClickListener.onClick(v);
                }
                break;
        }

    }

    public void setTagLayoutVisibility(int vis) {
        mTagLayout.setVisibility(vis);
    }


    /**
     * The two listeners replace any earlier ones; selection styling is not applied here, so
     * callers pair them with setContentBtnClicked or setDetailBtnClicked.
     */
    public void setTagBtnListener(View.OnClickListener contentClick, View.OnClickListener detailClick) {
        mContentBtn.setOnClickListener(contentClick);
        mDetailBtn.setOnClickListener(detailClick);
    }

    /**
     * The two setters mirror each other: the chosen button gets the #7DCB2A fill with white text
     * and the other gets a white fill with #7DCB2A text, so calling one undoes the other.
     */
    public void setContentBtnClicked() {
        mContentBtn.setBackgroundColor(Color.parseColor("#7DCB2A"));
        mContentBtn.setTextColor(Color.parseColor("#ffffff"));

        mDetailBtn.setBackgroundColor(Color.parseColor("#ffffff"));
        mDetailBtn.setTextColor(Color.parseColor("#7DCB2A"));

    }

    public void setDetailBtnClicked() {
        mDetailBtn.setBackgroundColor(Color.parseColor("#7DCB2A"));
        mDetailBtn.setTextColor(Color.parseColor("#ffffff"));

        mContentBtn.setBackgroundColor(Color.parseColor("#ffffff"));
        mContentBtn.setTextColor(Color.parseColor("#7DCB2A"));

    }

    private void loadAlbumImage(String cover) {
        Log.d("PlayListHeadView", "loadAlbumImageView:" + cover);
        // The callback result is posted to this view before any widget is touched, so thumbnail,
        // crop and blur run on the UI queue whichever thread delivers the bitmap.
        ImageLoadUtil.loadBitmapForUrlDiskSource(cover, new ImageLoadUtil.ImageLoadCallback() {
            @Override
            public void onResourceReady(final Bitmap resource) {
                Log.d("PlayListHeadView", "onResourceReady");
                post(new Runnable() {
                    @Override
                    public void run() {
                        mAlbumIV.setImageBitmap(resource);
                        // The same bitmap serves as thumbnail and as the source of the background
                        // crop, which is then blurred with radius 20.
                        Bitmap mBitmap = BitmapUtil.scaleCenterCrop(resource, getHeight(), getWidth());
                        if (mBitmap != null) {
                            Bitmap mBlurBitmap = StackBlur.blurNatively(mBitmap, 20, false);
                            setBackgroundDrawable(new BitmapDrawable(getResources(), mBlurBitmap));

                        }
                    }
                });
            }

            @Override
            public void onException(Exception e) {
                // A failed load is only logged, so the thumbnail and background keep whatever they
                // showed before.
                Log.e("PlayListHeadView", "loadAlbumImageView error", e);
            }
        });
    }

}
