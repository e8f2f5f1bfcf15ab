/*
 * Shows the details of one picture book chosen by id. launch puts the id in the intent; onCreate
 * sets up the title bar, then initData reads the id, paints the title background in the theme
 * colour and asks PictureBookManager for the detail. The success callback uses Gson to parse the
 * bookDetailVO object of the returned JSON string into a BookDetail and fills the cover, name,
 * ISBN, author, publisher and description views, hiding rows that have no value. An empty string,
 * a missing object, a JSON parse error or a failed request all end in the same toast.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.sdk.SDKConfig;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.picturebook.CommonResultListener;
import com.lanvara.stpapp.picturebook.PictureBookManager;
import com.lanvara.stpapp.picturebook.response.ReadList;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.view.RoundImageView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureBookDetailActivity extends PlusBaseActivity {
    public static final String TAG = PictureBookDetailActivity.class.getSimpleName();

    /**
     * The new-task flag lets a non-Activity context start this screen; the "bookId" key must match
     * the one initData reads.
     */
    public static void launch(Context context, int bookId) {
        Intent intent = new Intent(context, PictureBookDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @Bind(R.id.btn_right)
    TextView mBtnRight;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.desc)
    TextView mDesc;
    @Bind(R.id.img_riv)
    RoundImageView mImgRiv;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.isbn_tv)
    TextView mIsbnTv;
    @Bind(R.id.isbn)
    TextView mIsbn;
    @Bind(R.id.author_tv)
    TextView mAuthorTv;
    @Bind(R.id.publisher_tv)
    TextView mPublisherTv;
    @Bind(R.id.des_tv)
    TextView mDesTv;
    private int bookId;

    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_picture_book_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initData();
    }

    private void initData() {
        // A missing extra yields 0, and the request is still sent with that id.
        bookId = getIntent().getIntExtra("bookId", 0);
        mRlTitleBg.setBackgroundColor(ThemeConfigManager.getInstance().getmThemeColor());
        // Scrolling movement lets a long description scroll within its own TextView.
        mDesTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        loadBookDetail();
    }

    private void loadBookDetail() {
        // Results arrive through CommonResultListener; the success value is cast to String and
        // handed to showBookDetail, while any error code just shows the toast.
        PictureBookManager.getInstance(this).getBookDetail(bookId, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object result) {
                showBookDetail((String) result);
            }

            @Override
            public void onResultFailed(int errorCode) {
                Toaster.show("无相关数据");

            }

            public void showBookDetail(String result) {

                if (TextUtils.isEmpty(result)) {
                    Toaster.show("无相关数据");
                } else {
                    try {
                        JSONObject object = new JSONObject(result);
                        // optJSONObject returns null when bookDetailVO is absent or not an object,
                        // which leads to the toast in the else branch below.
                        object = object.optJSONObject("bookDetailVO");
                        Gson gson = new Gson();
                        ReadList.BookDetail list = object == null ? null : gson.fromJson(object.toString(), ReadList.BookDetail.class);
                        if (list != null) {
                            // The cover URL joins host, path, book id and file name: book id 42
                            // with cover c.jpg gives the host followed by
                            // /brs/content/picturebook/42/c.jpg.
                            ImageLoadUtil.showCacheImageForUrl(SDKConfig.URL_PICTURE_BOOK_FILE_HOST + "/brs/content/picturebook/" + list.getBookId() + "/" + list.getCoverImage(), mImgRiv.getImageView());
                            mTitleTv.setText(list.getName());
                            mIsbnTv.setText(list.getIsbn());
                            // hide the ISBN row when it is not a positive number
                            try {
                                // The ISBN row is hidden when the value is empty or parses to zero
                                // or less. A parse failure (non-digits, or a 13-digit ISBN beyond
                                // int range) is caught and ignored, so the row stays visible.
                                if (TextUtils.isEmpty(list.getIsbn()) || Integer.parseInt(list.getIsbn()) <= 0) {

                                    mIsbnTv.setVisibility(View.GONE);
                                    mIsbn.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {

                            }

                            mAuthorTv.setText(list.getAuthor());
                            mPublisherTv.setText(list.getPublisher());
                            // Nine leading spaces indent the first line. A null description would
                            // render as the spaces plus null, but the check below treats null as
                            // empty and hides both description views.
                            mDesTv.setText("         " + list.getDes());
                            if (TextUtils.isEmpty(list.getDes())) {
                                mDesTv.setVisibility(View.GONE);
                                mDesc.setVisibility(View.GONE);
                            }
                        } else {
                            Toaster.show("无相关数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toaster.show("无相关数据");
                    }
                }

            }
        });
    }

    private void initTitleBar() {
        mTitle.setText(R.string.title_picture_book_detail);
        mTitle.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the right button's space in the title bar layout.
        mBtnRight.setVisibility(View.INVISIBLE);
        mIvBack.setImageResource(R.drawable.stp_title_bar_back_btn);
        mIvBack.setVisibility(View.VISIBLE);
    }


    /**
     * Only the back button has a case, and it finishes the activity; a btn_right click matches no
     * case and does nothing, and that button is invisible anyway.
     */
    @OnClick({R.id.btn_right, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
