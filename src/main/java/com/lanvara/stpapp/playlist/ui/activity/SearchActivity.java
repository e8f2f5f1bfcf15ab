/*
 * Runs a text search screen: the user types a query and presses the keyboard's search action. The
 * presenter's answer then fills a RecyclerView or shows a no-result panel. The presenter is
 * created and attached in attachPresenter and dropped in detachPresenter. This activity receives
 * the answers through searchSuccess and searchResultError, and the editor action and list are
 * wired once in onCreate.
 */
package com.lanvara.stpapp.playlist.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlayStateActivityBase;
import com.lanvara.stpapp.bean.SearchSourceData;
import com.lanvara.stpapp.playlist.presenter.SearchListPresenter;
import com.lanvara.stpapp.playlist.presenter.SearchListPresenterImpl;
import com.lanvara.stpapp.playlist.ui.adapter.SearchResultAdapter;
import com.lanvara.stpapp.playlist.ui.view.SearchListView;

public class SearchActivity extends PlayStateActivityBase implements SearchListView {
    private static final String TAG = "SearchActivity";
    @Bind(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @Bind(R.id.search_edittext)
    EditText mEditText;
    @Bind(R.id.ll_no_result)
    LinearLayout llNoResult;
    private SearchListPresenter presenter;
    private SearchResultAdapter resultAdapter;

    /**
     * No flags are added to the Intent, so context should be an Activity; starting an activity
     * from another context without FLAG_ACTIVITY_NEW_TASK fails.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses the bound views, which must already be
        // non-null.
        startCdAnimation();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_search_list;
    }

    @Override
    public void attachPresenter() {
        presenter = new SearchListPresenterImpl(this);
        presenter.attachView(this);
    }
    @Override
    public void detachPresenter() {
        if(presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    private void startCdAnimation() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Each search first hides the no-result panel, which is why searchSuccess only has
                // to show it for empty results. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    llNoResult.setVisibility(View.GONE);
                    search(v.getText().toString());

                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        LinearLayoutManager layM = new LinearLayoutManager(this);
        layM.setOrientation(LinearLayoutManager.VERTICAL);
        resultAdapter = new SearchResultAdapter(this);
        rvSearchResult.setLayoutManager(layM);
        rvSearchResult.setAdapter(resultAdapter);
    }

    private void search(String content) {
        // Blank queries never reach the presenter.
        if(TextUtils.isEmpty(content)) return;
        presenter.search(3, content, 0);
    }

    @Override
    public void searchSuccess(int offset, SearchSourceData data) {
        if(data == null) return;
        Log.d(TAG, "[searchSuccess] type=" + offset
                + " data.resourcesKey=" + data.resourcesKey
                + " data=" + data
                + " resList=" + data.resources
                + " albums="+data.albums);
        // The adapter only receives non-empty data, so an empty result leaves its previous items
        // in place behind the hidden list.
        if(isResultEmpty(data)) {
            rvSearchResult.setVisibility(View.GONE);
            llNoResult.setVisibility(View.VISIBLE);
        } else {
            rvSearchResult.setVisibility(View.VISIBLE);
            resultAdapter.setItems(data);
        }
    }

    private boolean isResultEmpty(SearchSourceData data) {
        if(data == null) return true;
        // A result counts as empty only when both albums and resources are null or empty; for
        // example, no albums but two resources still counts as a result.
        return (data.albums == null || data.albums.size() == 0) &&
                (data.resources == null || data.resources.size() == 0);
    }

    @Override
    public void searchResultError(int errno, int errno_time) {
        // Errors are only logged; the list and the panel keep their current visibility.
        Log.e(TAG, "[searchResultError] type=" + errno
                + " errorCode=" + errno_time);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClick(View v) {
        // Only the cancel button is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
