/*
 * Shows the picture books of one category three to a row, under a row of category labels, with
 * pull-to-refresh and load-more paging. Once the view exists, the labels are fetched; the first
 * label is selected and its first page of books is requested. Tapping a label, pulling to refresh
 * or loading more calls loadBookList with the shared categoryId and page fields. Page 1 replaces
 * the adapter data and later pages append to it, and each callback first checks that the fragment
 * and its views are still alive.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.sdk.SDKConfig;
import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.view.RefreshLayout;
import com.lanvara.stpapp.picturebook.CommonResultListener;
import com.lanvara.stpapp.picturebook.PictureBookManager;
import com.lanvara.stpapp.picturebook.response.CategoryLabel;
import com.lanvara.stpapp.picturebook.response.ReadList.BookDetail;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.view.RoundImageView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookListFragment extends Fragment {

    public static final String TAG = BookListFragment.class.getSimpleName();

    /**
     * Bound in onViewCreated and set back to null in onDestroyView, so the callbacks test these
     * fields for null before using them.
     */
    @Bind(R.id.label_layout)
    LinearLayout mLabelLayout;
    @Bind(R.id.list)
    ListView mListView;
    @Bind(R.id.swipe)
    RefreshLayout mSwipeView;

    /**
     * Category whose books are shown; set from the first label once labels load, and from each
     * tapped label.
     */
    private int categoryId;
    /**
     * 1-based page of the current request; page 1 replaces the list and larger pages append.
     */
    private int page = 1;

    /**
     * Created with the fragment and kept when the view is recreated; initRefresh attaches the list
     * view to it.
     */
    private BookDetailAdapter adapter = new BookDetailAdapter();
    /**
     * Name views of all inflated labels in label order; the click handler restyles every one of
     * them when a label is chosen.
     */
    private ArrayList<TextView> labelViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_picture_book_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the bound view fields are already set when initRefresh uses
        // them.
        initRefresh();
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initRefresh() {

        mSwipeView.setProgressBackgroundColorSchemeResource(R.color.white);
        mSwipeView.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color);
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadBookList();
            }
        });
        // Load-more advances page before the request. The result handlers step it back if that
        // page brings nothing, so the next load asks for the same page again.
        mSwipeView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                page++;
                loadBookList();
            }
        });
        mListView.setAdapter(adapter);

        // The first book request comes from the label callback, after the initial categoryId is
        // known.
        loadCategoryLabels();
    }

    /**
     * Labels are fetched once. On failure nothing happens, so no labels are shown and no books are
     * requested.
     */
    private void loadCategoryLabels() {
        PictureBookManager.getInstance(getActivity()).getCategoryLabel(new CommonResultListener<ArrayList<CategoryLabel>>() {
            @Override
            public void onResultSuccess(ArrayList<CategoryLabel> object) {
                ArrayList<CategoryLabel> categoryLabels = object;
                showLabels(categoryLabels);
            }

            private void showLabels(ArrayList<CategoryLabel> categoryLabels) {
                // Returns when the activity is gone or finishing, the fragment is detached, or the
                // view has been unbound.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || mLabelLayout == null) {
                    return;
                }
                // A null or empty label list shows a toast and requests no books.
                if (categoryLabels == null || categoryLabels.isEmpty()) {
                    Toaster.show("无相关数据");
                    return;
                }

                for (int i = 0; i < categoryLabels.size(); i++) {
                    CategoryLabel label = categoryLabels.get(i);
                    // One label view is made per category, in server order; index 0 starts
                    // highlighted to match the categoryId chosen after the loop.
                    View labelView = LayoutInflater.from(getActivity()).inflate(R.layout.item_picture_book_list_lable, null);
                    final TextView nameTV = (TextView) labelView.findViewById(R.id.name_tv);

                    if (i == 0) {
                        nameTV.setBackgroundResource(R.drawable.bg_picture_book_list_label);
                        nameTV.setTextColor(Color.parseColor("#7ACC29"));
                    } else {
                        nameTV.setBackgroundDrawable(null);
                        nameTV.setTextColor(Color.parseColor("#999999"));
                    }

                    nameTV.setText(label.getmName());
                    nameTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Highlights the tapped label and resets all others by comparing each
                            // stored TextView with the clicked view.
                            for (TextView tv : labelViews) {
                                if (v == tv) {
                                    tv.setBackgroundResource(R.drawable.bg_picture_book_list_label);
                                    tv.setTextColor(Color.parseColor("#7ACC29"));
                                } else {
                                    tv.setBackgroundDrawable(null);
                                    tv.setTextColor(Color.parseColor("#999999"));
                                }
                            }
                            // Choosing a label restarts paging at page 1 and shows the spinner
                            // until handleBookList or onResultFailed hides it.
                            categoryId = label.getmId();
                            page = 1;
                            mSwipeView.setRefreshing(true);
                            loadBookList();
                        }
                    });

                    mLabelLayout.addView(labelView);
                    labelViews.add(nameTV);
                }

                // The list is known to be non-empty here, so index 0 exists; the first label's id
                // selects the initial category.
                categoryId = categoryLabels.get(0).getmId();
                loadBookList();
            }

            @Override
            public void onResultFailed(int state) {
            }
        });
    }

    /**
     * Requests one page of the current categoryId; the success callback receives the raw response
     * as a String.
     */
    private void loadBookList() {
        PictureBookManager.getInstance(getActivity()).getBookList(categoryId, page, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object object) {
                handleBookList((String) object);
            }

            private void handleBookList(String response) {
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || mSwipeView == null) {
                    return;
                }
                // Both indicators are cleared before any other check, so the spinner stops even on
                // an empty or unparsable response.
                mSwipeView.setRefreshing(false);
                mSwipeView.setLoading(false);

                // An empty response undoes the load-more increment, and page 1 is never
                // decremented, so page stays at least 1. Example: page 2 comes back empty, page
                // drops to 1, and the next load asks for 2 again.
                if (TextUtils.isEmpty(response)) {
                    if (page != 1) {
                        page--;
                    }
                    Toaster.show("无相关数据");
                    return;
                }

                ArrayList<BookDetail> bookDetails = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing "bookVOList" key gives null, which the loop condition treats as
                    // zero books.
                    JSONArray array = object.optJSONArray("bookVOList");

                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // Each element is turned back into a String and parsed by Gson into a
                        // BookDetail.
                        BookDetail bookDetail = new Gson().fromJson(obj.toString(), BookDetail.class);
                        bookDetails.add(bookDetail);
                    }

                    // Page 1 replaces the adapter data, so an empty first page clears the grid;
                    // later pages are appended to what is shown.
                    if (page == 1) {
                        adapter.setData(bookDetails);
                    } else {
                        adapter.setDataMore(bookDetails);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResultFailed(int state) {
                // Same liveness check as on success. A failure clears both indicators and rolls
                // back a load-more page, as an empty response does.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || mSwipeView == null) {
                    return;
                }
                mSwipeView.setLoading(false);
                mSwipeView.setRefreshing(false);
                if (page != 1) {
                    page--;
                }
                Toaster.show("无相关数据");
            }
        });
    }

    /**
     * Feeds the ListView rows of three books: row r shows the data entries at 3r, 3r+1 and 3r+2.
     */
    public class BookDetailAdapter extends BaseAdapter {

        private ArrayList<BookDetail> data = new ArrayList<>();

        public void setData(ArrayList<BookDetail> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        public void setDataMore(ArrayList<BookDetail> dataMore) {
            data.addAll(dataMore);
            notifyDataSetChanged();
        }

        /**
         * The row count is the number of books divided by three, rounded up. Example: 7 books give
         * 7 / 3 = 2 full rows plus 1 row for the leftover book, so 3 rows.
         */
        @Override
        public int getCount() {
            if (data == null || data.isEmpty()) {
                return 0;
            }
            if (data.size() % 3 == 0) {
                return data.size() / 3;
            } else {
                return data.size() / 3 + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row when one is given; its holder is kept in the view tag so child
            // lookups stay cached.
            MyViewHolder vh = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_picture_book_read_record, null);
                vh = new MyViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (MyViewHolder) convertView.getTag();
            }

            vh.getView(R.id.title_layout).setVisibility(View.GONE);

            final int index_1 = position * 3;

            final BookDetail bookDetail_1 = data.get(index_1);

            // A book with neither cover nor name leaves its cell INVISIBLE, which keeps the cell's
            // space so the columns stay aligned.
            if (TextUtils.isEmpty(bookDetail_1.getCoverImage()) && TextUtils.isEmpty(bookDetail_1.getName())) {
                vh.getView(R.id.item_1_layout).setVisibility(View.INVISIBLE);
            } else {
                vh.getView(R.id.item_1_layout).setVisibility(View.VISIBLE);
                // The cover URL is the file host, a fixed picture book path, the book's mId and
                // its cover file name. Example: mId 12 and cover "a.jpg" give URL_FILE_HOST +
                // "/brs/content/picturebook/12/a.jpg".
                String url = SDKConfig.URL_FILE_HOST + "/brs/content/picturebook/" + bookDetail_1.getmId() + "/" + bookDetail_1.getCoverImage();
                ImageLoadUtil.showCacheImageForUrl(url, ((RoundImageView) vh.getView(R.id.img_riv_1)).getImageView());
                ((TextView) vh.getView(R.id.name_1_tv)).setText(bookDetail_1.getName());
            }

            // The last row may hold only one or two books, and cells past the end of data are
            // hidden. Example: with 7 books, row 2 has index_1 = 6, so cells 2 and 3 are hidden.
            final int index_2 = index_1 + 1;
            final int index_3 = index_1 + 2;
            if (index_2 < data.size()) {
                final BookDetail bookDetail_2 = data.get(index_2);

                if (TextUtils.isEmpty(bookDetail_2.getCoverImage()) && TextUtils.isEmpty(bookDetail_2.getName())) {
                    vh.getView(R.id.item_2_layout).setVisibility(View.INVISIBLE);
                } else {
                    vh.getView(R.id.item_2_layout).setVisibility(View.VISIBLE);
                    String url = SDKConfig.URL_FILE_HOST + "/brs/content/picturebook/" + bookDetail_2.getmId() + "/" + bookDetail_2.getCoverImage();
                    ImageLoadUtil.showCacheImageForUrl(url, ((RoundImageView) vh.getView(R.id.img_riv_2)).getImageView());
                    ((TextView) vh.getView(R.id.name_2_tv)).setText(bookDetail_2.getName());
                }

                if (index_3 < data.size()) {
                    final BookDetail bookDetail_3 = data.get(index_3);

                    if (TextUtils.isEmpty(bookDetail_3.getCoverImage()) && TextUtils.isEmpty(bookDetail_3.getName())) {
                        vh.getView(R.id.item_3_layout).setVisibility(View.INVISIBLE);
                    } else {
                        vh.getView(R.id.item_3_layout).setVisibility(View.VISIBLE);
                        String url = SDKConfig.URL_FILE_HOST + "/brs/content/picturebook/" + bookDetail_3.getmId() + "/" + bookDetail_3.getCoverImage();
                        ImageLoadUtil.showCacheImageForUrl(url, ((RoundImageView) vh.getView(R.id.img_riv_3)).getImageView());
                        ((TextView) vh.getView(R.id.name_3_tv)).setText(bookDetail_3.getName());
                    }
                } else {
                    vh.getView(R.id.item_3_layout).setVisibility(View.INVISIBLE);
                }
            } else {
                vh.getView(R.id.item_2_layout).setVisibility(View.INVISIBLE);
                vh.getView(R.id.item_3_layout).setVisibility(View.INVISIBLE);
            }

            // Listeners are set on every bind because rows are recycled. Cell 1 opens its captured
            // book, while cells 2 and 3 check their index against data at click time and do
            // nothing past the end.
            vh.getView(R.id.item_1_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureBookDetailActivity.launch(getActivity(), bookDetail_1.getmId());
                }
            });
            vh.getView(R.id.item_2_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index_2 < data.size()) {
                        PictureBookDetailActivity.launch(getActivity(), data.get(index_2).getmId());
                    }
                }
            });
            vh.getView(R.id.item_3_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index_3 < data.size()) {
                        PictureBookDetailActivity.launch(getActivity(), data.get(index_3).getmId());
                    }
                }
            });

            return convertView;
        }

        /**
         * Caches child views by id, so findViewById runs once per id for each row view.
         */
        public class MyViewHolder<T extends View> extends RecyclerView.ViewHolder {

            View itemView;
            SparseArray<T> views = new SparseArray<T>();

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
            }

            @SuppressWarnings("unchecked")
            public T getView(int viewId) {
                // A null cache entry triggers findViewById and stores the result; an id that is
                // not found stays null and is looked up again next time.
                T childView = views.get(viewId);
                if (views.get(viewId) == null) {
                    childView = (T) itemView.findViewById(viewId);
                    views.put(viewId, childView);
                }
                return childView;
            }
        }
    }
}
