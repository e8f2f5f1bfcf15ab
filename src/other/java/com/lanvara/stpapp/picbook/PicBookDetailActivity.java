/*
 * Shows one picture book's detail screen. launch puts the book id in the intent, onCreate reads it
 * and asks PicBookDetailPresenter to load the data, and the presenter reports back through the
 * IPicBookDetailView callbacks, which fill in the text, the cover and the button states. Clicks on
 * the upload button, the status icon or the add area all go to the presenter's addBook, and the
 * buy icon goes to buy. The presenter is created in attachPresenter and released in
 * detachPresenter, and loading uses it, so it must exist before onCreate reaches initLogic.
 */
package com.lanvara.stpapp.picbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.sdk.book.bean.BeanBookFullDetail;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.picbook.presenter.PicBookDetailPresenter;
import com.lanvara.stpapp.utils.SkinUtil;
import com.lanvara.stpapp.view.IPicBookDetailView;
import com.bumptech.glide.Glide;

public class PicBookDetailActivity extends BaseActivity implements IPicBookDetailView {

    private static final String TAG = PicBookDetailActivity.class.getSimpleName();

    /**
     * Intent extra key that carries the book id from launch to initLogic.
     */
    private static final String KEY_MID = "KEY_MID";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tvBookDesc)
    TextView tvBookDesc;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.iv_book_status)
    ImageView ivBookStatus;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.ll_add_book)
    LinearLayout llAddBook;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;

    private PicBookDetailPresenter mPresenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
     * Activity, such as an application context.
     */
    public static void launch(Context context, String mId) {
        Intent intent = new Intent(context, PicBookDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_MID, mId);
        context.startActivity(intent);
    }

    @Override
    protected void attachPresenter() {
        mPresenter = new PicBookDetailPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // The null check covers the case where the presenter was never created before the detach.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLogic();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_picbook_detail;
    }

    @OnClick({R.id.ivBack, R.id.ll_add_book, R.id.btn_upload, R.id.iv_book_status, R.id.iv_buy, R.id.iv_fav})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Three different views share the add action, so tapping any of them starts adding the
            // book.
            case R.id.btn_upload:
            case R.id.iv_book_status:
            case R.id.ll_add_book:
                mPresenter.addBook();
                break;
            case R.id.iv_buy:
                mPresenter.buy();
        }
    }

    private void initLogic() {
        String mId = getIntent().getStringExtra(KEY_MID);
        // With a null or empty id nothing is requested and the screen stays empty; the error is
        // only logged.
        if(TextUtils.isEmpty(mId)) {
            Log.e(TAG,"[initLogic] resId is empty");
            return;
        }
        mPresenter.loadData(getIntent().getStringExtra(KEY_MID));
    }

    @Override
    public void showAddIcon(boolean isShow) {
        // The show methods wrap their view changes in runOnUiThread so the presenter may call them
        // from a background thread.
        runOnUiThread(() -> llAddBook.setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showBuyIcon(boolean isShow) {
        runOnUiThread(() -> ivBuy.setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showWaitAddBtnStatus() {
        runOnUiThread(() -> {
            btnUpload.setText(getString(R.string.start_download_book));
            btnUpload.setTextColor(Color.WHITE);
            ivBookStatus.setImageResource(R.drawable.icon_book_noadd);
            ivBookStatus.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showHasAddedBtnStatus() {
        runOnUiThread(() -> {
            btnUpload.setText(getString(R.string.already_download_book));
            btnUpload.setTextColor(Color.BLACK);
            // This state and the check state paint the add area with the current skin's theme
            // color, while the waiting state leaves whatever background was set before.
            llAddBook.setBackgroundColor(SkinManager.getInstance().getColor(R.color.theme_color));
            // The status icon is hidden once the book is added; showCheckBtnStatus shows it again
            // with the added image.
            ivBookStatus.setVisibility(View.GONE);
        });
    }

    @Override
    public void showCheckBtnStatus() {
        runOnUiThread(() -> {
            btnUpload.setText(getString(R.string.check_download_book));
            btnUpload.setTextColor(Color.WHITE);
            llAddBook.setBackgroundColor(SkinManager.getInstance().getColor(R.color.theme_color));
            ivBookStatus.setImageResource(R.drawable.icon_book_added);
            ivBookStatus.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Touches views directly without runOnUiThread, so callers must invoke it on the main thread;
     * a null detail leaves the screen unchanged.
     */
    @Override
    public void showPicBookDetail(BeanBookFullDetail detail) {
        if(detail == null) {
            return;
        }

        tvAuthor.setText(detail.getAuthor());
        tvBookName.setText(detail.getBookName());
        tvBookDesc.setText(detail.getDesc());
        Glide.with(this).load(detail.getCover()).into(ivCover);
        // The duck skin shows the cover with no frame, and every other skin draws the
        // book_cover_bg drawable behind it.
        if (SkinUtil.isDuckSkin()) {
            ivCover.setBackground(null);
        } else {
            ivCover.setBackgroundResource(R.drawable.book_cover_bg);
        }
    }
}
