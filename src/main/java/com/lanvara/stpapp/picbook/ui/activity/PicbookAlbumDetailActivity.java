/*
 * Shows one picture-book album: its cover, name, author, description and the list of its books,
 * with two tabs that switch between the book list and the description. Callers start it with
 * either launch method, passing a whole album object or just its id. onCreate sets up the list,
 * takes the id from the intent and asks the presenter for the album. The presenter answers through
 * onGetAlbumInfo, which posts the result to a Handler and fills the views there. The presenter
 * must already be attached when onCreate reaches loadAlbum.
 */
package com.lanvara.stpapp.picbook.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.bean.picbook.PicBookAlbumDetail;
import com.lanvara.bean.picbook.PicBookDetail;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.picbook.adapter.PicbookAlbumAdapter;
import com.lanvara.stpapp.picbook.presenter.PlayerPresenter;
import com.lanvara.stpapp.picbook.presenter.PlayerPresenterImpl;
import com.lanvara.stpapp.picbook.ui.view.PlayerView;
import com.lanvara.stpapp.utils.ImageLoadUtil;

/**
 * 绘本专辑详情页
 */
public class PicbookAlbumDetailActivity extends PlusBaseActivity implements PlayerView {
    private static final String TAG = PicbookAlbumDetailActivity.class.getSimpleName();
    private PlayerPresenter presenter;

    @Bind(R.id.tv_album_desc)
    TextView tvAlbumDesc;
    @Bind(R.id.rv_picbook_list)
    RecyclerView rvPicbookList;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_book_name)
    TextView tvBookName;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.ll_album_list)
    LinearLayout llAlbumList;
    @Bind(R.id.ll_album_detail)
    LinearLayout llAlbumDetail;
    @Bind(R.id.tv_album_list)
    TextView tvAlbumList;
    @Bind(R.id.tv_album_detail)
    TextView tvAlbumDetail;

    private PicbookAlbumAdapter adapter;
    private String albumId;
    private Handler handler;

    /**
     * NEW_TASK lets callers start this screen from a context that is not an activity. The album
     * travels as a Serializable extra under "albumDetail".
     */
    public static void launch(Context context, PicBookAlbumDetail albumDetail) {
        Intent intent = new Intent(context, PicbookAlbumDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("albumDetail", albumDetail);
        context.startActivity(intent);
    }

    public static void launch(Context context, String albumId) {
        Intent intent = new Intent(context, PicbookAlbumDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("albumId", albumId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is set before the request goes out, so a later result finds it in place.
        // rvPicbookList must already be bound when this runs.
        setupRecyclerView();
        loadAlbum();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new PicbookAlbumAdapter();
        rvPicbookList.setLayoutManager(linearLayoutManager);
        rvPicbookList.setAdapter(adapter);
    }

    private void loadAlbum() {
        albumId = getAlbumIdFromIntent();
        if (TextUtils.isEmpty(albumId)) {
            Log.w(TAG, "[initLogic] albumId is empty");
            return;
        }
        // The Handler is tied to the looper of the thread running onCreate, so posts from
        // onGetAlbumInfo run on that thread. With an empty id it is never created and no request
        // is made.
        handler = new Handler();

        presenter.getAlbumInfo(albumId, true, 0, 0);
    }

    private String getAlbumIdFromIntent() {
        Intent intent = getIntent();
        PicBookAlbumDetail albumDetail = (PicBookAlbumDetail) intent.getSerializableExtra("albumDetail");
        // An album object with a non-empty id takes priority. Otherwise the plain "albumId" extra
        // is used, which is null if neither extra was supplied. For example, launch(context, "a1")
        // leaves the object extra absent, so this returns "a1".
        if (albumDetail != null && !TextUtils.isEmpty(albumDetail.getAlbumId())) {
            return albumDetail.getAlbumId();
        } else {
            return intent.getStringExtra("albumId");
        }
    }

    @Override
    public void attachPresenter() {
        presenter = new PlayerPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        // The null check lets detach run when attach never happened or after an earlier detach.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @OnClick({R.id.iv_back, R.id.tv_album_list, R.id.tv_album_detail,R.id.btn_upload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // albumList 绘本专辑列表
            // albumDetail 绘本专辑详情
            case R.id.tv_album_list:
                // Each tab click turns its own label green, sets the other label to black and
                // shows only its own panel, so exactly one panel is visible after any tab click.
                tvAlbumList.setTextColor(getResources().getColor(R.color.album_green));
                tvAlbumDetail.setTextColor(getResources().getColor(R.color.black));
                llAlbumList.setVisibility(View.VISIBLE);
                llAlbumDetail.setVisibility(View.GONE);
                break;
            case R.id.tv_album_detail:
                tvAlbumList.setTextColor(getResources().getColor(R.color.black));
                tvAlbumDetail.setTextColor(getResources().getColor(R.color.album_green));
                llAlbumList.setVisibility(View.GONE);
                llAlbumDetail.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetResourceInfo(boolean isSuccess, final PicBookDetail bookDetail) {

    }

    @Override
    public void onGetAlbumInfo(final boolean isSuccess, final PicBookAlbumDetail albumDetail) {
        Log.d(TAG, "[onGetAlbumInfo] isSucc=" + isSuccess + " albumDetail=" + albumDetail);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A failed or null result leaves the views unchanged and only shows an error
                // toast.
                if (isSuccess && albumDetail != null) {
                    adapter.setItems(albumDetail.getBookinfoList());
                    ImageLoadUtil.showImage(albumDetail.getCoverUrl(), ivCover, R.drawable.default_book_cover);
                    tvBookName.setText(albumDetail.getAlbumName());
                    tvAuthor.setText(albumDetail.getAuthor());
                    tvAlbumDesc.setText(albumDetail.getAlbumDesc());
                } else {
                    Toaster.show("加载专辑出错");
                }
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_picbook_album_detail;
    }
}
