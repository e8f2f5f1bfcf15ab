/*
 * Shows reading statistics for the user named by the "openId" argument: today's book count, read
 * count and rounded-up duration in three text views, and a list of book covers, three per row,
 * split into a today section and a recent section. initViews wires the refresh layout and starts
 * the requests through PictureBookManager. Their callbacks either fill the text views or parse the
 * JSON reply and hand book lists to the single BookDetailAdapter. Pull-to-refresh resets pageIndex
 * to 1 and reloads everything, while load-more advances pageIndex and fetches only the next recent
 * page. The recent callbacks step pageIndex back when a page brings nothing or fails.
 */
package com.lanvara.stpapp.picturebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.CommonResultListener;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.base.PlusBaseFragment;
import com.lanvara.stpapp.bean.ConfigModuleDatas;
import com.lanvara.stpapp.common.view.RefreshLayout;
import com.lanvara.stpapp.picturebook.PictureBookManager;
import com.lanvara.stpapp.picturebook.response.ReadList;
import com.lanvara.stpapp.picturebook.response.ReadRecord;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.view.RoundImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadRecordFragment extends PlusBaseFragment {
    public static final String TAG = ReadRecordFragment.class.getSimpleName();

    @Bind(R.id.swipe)
    RefreshLayout mSwipeView;
    @Bind(R.id.time_tv)
    TextView mTimeTv;
    @Bind(R.id.list)
    ListView mListView;
    @Bind(R.id.count_tv)
    TextView mCountTv;

    @Bind(R.id.duration_tv)
    TextView mDurationTv;

    /**
     * Read once in initViews and passed with every PictureBookManager request.
     */
    private String openId;
    /**
     * Page of the recent list last requested. It starts at 1, refresh resets it to 1 and load-more
     * increments it. The recent callbacks decrement it after an empty or failed page, but never
     * below 1.
     */
    private int pageIndex = 1;
    /**
     * One adapter holds both sections; the today and recent callbacks each replace only their own
     * part of it.
     */
    private BookDetailAdapter adapter = new BookDetailAdapter();

    @Override
    public int getLayoutResID() {
        return R.layout.act_picture_book_read_record;
    }


    @Override
    public void attachPresenter() {

    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The fragment needs an arguments Bundle. If "openId" is absent, getString yields null and
        // that null is sent with each request.
        openId=getArguments().getString("openId");
        mSwipeView.setProgressBackgroundColorSchemeResource(R.color.white);
        mSwipeView.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color);
        // pageIndex is reset before the reloads because loadRecentReadList captures it, so this
        // refresh is treated as page 1 and replaces the recent section rather than appending to
        // it.
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadTodayReadList();
                loadRecentReadList();
                loadReadRecord();
                loadDeviceDetail();
            }
        });
        // The increment must come before the call, since loadRecentReadList reads pageIndex as the
        // page to fetch.
        mSwipeView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                pageIndex++;
                loadRecentReadList();
            }
        });

        // The adapter is attached before any request starts, so every callback has a list to fill.
        mListView.setAdapter(adapter);

        // The first load asks for the record and both lists; only a refresh also requests the
        // device detail.
        loadReadRecord();
        loadTodayReadList();
        loadRecentReadList();

    }

    private void loadDeviceDetail() {
        if (ThemeConfigManager.getInstance() == null) {
            return;
        }
        if ("online".equals("dev")) {
            return;
        }
        // A success applies the configuration; a failure is ignored and leaves the screen
        // unchanged.
        ThemeConfigManager.getInstance().getDeviceDetail(new CommonResultListener<ConfigModuleDatas>() {
            @Override
            public void onResultSuccess(ConfigModuleDatas obj) {
                applyDeviceDetail(obj);
            }

            @Override
            public void onResultFailed(int code) {

            }
        });
    }

    /**
     * Hands the fetched configuration to ThemeConfigManager. Then, only when hosted by
     * PictureBookActivity, rebuilds that activity's mall button and sends the update-home
     * broadcast.
     */
    private void applyDeviceDetail(ConfigModuleDatas configModuleDatas) {
        ThemeConfigManager.getInstance().isDeviceDetail(configModuleDatas);
        if (getActivity() instanceof PictureBookActivity) {
            PictureBookActivity activity = ((PictureBookActivity) getActivity());
            activity.initMallBtn();
            activity.sendBroadcast(new Intent("com.lanvara.stp.action.receiver.updatehome"));
        }
    }

    /**
     * Requests today's totals, from the start to the end of the current local day, and shows them
     * in the three counters.
     */
    private void loadReadRecord() {
        PictureBookManager.getInstance(getActivity()).getReadRecord(openId, getDayStartMillis(), getDayEndMillis(), new com.lanvara.stpapp.picturebook.CommonResultListener<ReadRecord>() {
            @Override
            public void onResultSuccess(ReadRecord obj) {
                updateRecordViews(obj);
            }

            // A null mCountTv means the views are unbound, so nothing is written. A null record
            // leaves the previous numbers on screen.
            private void updateRecordViews(ReadRecord readRecord) {
                if (mCountTv == null) {
                    return;
                }
                if (readRecord != null) {
                    mCountTv.setText(readRecord.getmReadBookCount() + "");
                    mTimeTv.setText(readRecord.getmReadCount() + "");
                    double mReadBookTime = readRecord.getmReadBookTime();
                    // The division is done in double and then rounded up, so 61 becomes 1.0167 and
                    // shows 2, while 120 becomes exactly 2 and shows 2.
                    int value = (int) Math.ceil(mReadBookTime / 60);
                    mDurationTv.setText(value + "");//除以60 向上取整  不是个整数的话 应该+1
                }
            }

            @Override
            public void onResultFailed(int code) {
            }
        });
    }

    /**
     * Both callers run this while pageIndex is 1, so today's list is always fetched as its first
     * page for the current day.
     */
    private void loadTodayReadList() {
        PictureBookManager.getInstance(getActivity()).getReadList(openId, getDayStartMillis(), getDayEndMillis(), pageIndex, new com.lanvara.stpapp.picturebook.CommonResultListener() {
            @Override
            public void onResultSuccess(Object obj) {
                applyTodayList((String) obj);
            }

            // Stops both the refresh and load-more spinners, then turns the "data" array into
            // books. Entries without a "bookDetail" object are skipped, and each kept one is
            // mapped with Gson.
            private void applyTodayList(String obj) {
                if (mSwipeView == null) {
                    return;
                }
                mSwipeView.setLoading(false);
                mSwipeView.setRefreshing(false);
                if (!TextUtils.isEmpty(obj)) {
                    ArrayList<ReadList.BookDetail> books = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        JSONArray array = jsonObject.optJSONArray("data");
                        for (int i = 0; array != null && i < array.length(); i++) {
                            JSONObject jsonObject1 = array.getJSONObject(i);
                            JSONObject bookDetailJson = jsonObject1.optJSONObject("bookDetail");
                            if (bookDetailJson == null) {
                                continue;
                            }
                            Gson gson = new Gson();
                            ReadList.BookDetail bookDetail = gson.fromJson(bookDetailJson.toString(), ReadList.BookDetail.class);
                            books.add(bookDetail);
                        }
                        //今日阅读需要补上空位置
                        if (books.isEmpty()) {
                            for (int i = 0; i < 3; i++) {
                                books.add(new ReadList.BookDetail());
                            }
                        } else {
                            // The adapter puts three items on a row and starts the recent section
                            // at row ceil(todayCount/3). Padding the today list to a multiple of
                            // three with blank entries keeps recent books off the last today row.
                            // For example, 4 books give x = 1, so 2 blanks are added, making 6.
                            if (books.size() % 3 != 0) {
                                int x = books.size() % 3;
                                for (int i = 0; i < 3 - x; i++) {
                                    books.add(new ReadList.BookDetail());
                                }
                            }
                        }
                        adapter.setTodayData(books);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty reply adds three blank entries only if no today data is shown yet;
                    // existing today books stay.
                    adapter.setTodayEmpty();
                }
            }

            // A failure stops both spinners, shows the empty today section unless books are
            // already shown, and pops a toast.
            @Override
            public void onResultFailed(int code) {
                if (mSwipeView == null) {
                    return;
                }
                mSwipeView.setLoading(false);
                mSwipeView.setRefreshing(false);
                adapter.setTodayEmpty();
                Toaster.show("服务器异常");
            }
        });
    }

    /**
     * Covers the seven whole days before today. It runs from today's midnight minus 7 days to
     * today's 23:59:59 minus one day, which is 23:59:59 yesterday. The week is 604,800,000 ms,
     * which still fits the int arithmetic used to compute it.
     */
    private void loadRecentReadList() {
        long oneDay = 1000 * 60 * 60 * 24;
        long endTime = getDayEndMillis() - oneDay;
        long oneWeeks = 1000 * 60 * 60 * 24 * 7;
        long startTime = getDayStartMillis() - oneWeeks;
        // The page is frozen for the callback. If pageIndex has since dropped below it, the reply
        // is stale and is discarded. For example, page 3 is in flight, a refresh resets pageIndex
        // to 1, page 3 arrives, and since 3 > 1 it is ignored.
        final int requestPage = pageIndex;
        PictureBookManager.getInstance(getActivity()).getReadList(openId, startTime, endTime, requestPage, new com.lanvara.stpapp.picturebook.CommonResultListener() {
            @Override
            public void onResultSuccess(Object obj) {
                applyRecentList((String) obj);
            }

            private void applyRecentList(String obj) {
                if (mSwipeView == null || requestPage > pageIndex) {
                    return;
                }
                mSwipeView.setLoading(false);
                mSwipeView.setRefreshing(false);
                if (!TextUtils.isEmpty(obj)) {
                    ArrayList<ReadList.BookDetail> books = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        JSONArray array = jsonObject.optJSONArray("data");
                        for (int i = 0; array != null && i < array.length(); i++) {
                            JSONObject jsonObject1 = array.getJSONObject(i);
                            JSONObject bookDetailJson = jsonObject1.optJSONObject("bookDetail");
                            if (bookDetailJson == null) {
                                continue;
                            }
                            Gson gson = new Gson();
                            ReadList.BookDetail bookDetail = gson.fromJson(bookDetailJson.toString(), ReadList.BookDetail.class);
                            books.add(bookDetail);
                        }
                        // Page 1 replaces the recent section. An empty result becomes one blank
                        // entry, so the recent title row exists and getView can show the no-data
                        // image there.
                        if (requestPage == 1) {
                            if (books.isEmpty()) {
                                books.add(new ReadList.BookDetail());
                            }
                            adapter.setRecentData(books);
                        } else {
                            // An empty later page steps pageIndex back, so the next load-more asks
                            // for the same page again. Appending the empty list changes nothing
                            // but the notification.
                            if (books.isEmpty() && pageIndex != 1) {
                                pageIndex--;
                            }
                            adapter.setRecentDataMore(books);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty reply string only rolls back the page; the adapter keeps what it
                    // has.
                    if (pageIndex != 1) {
                        pageIndex--;
                    }
                }
            }

            // This path does not compare requestPage. It rolls back one page unless already at 1,
            // then shows the toast whenever pageIndex ends at 1. A failed page 2 drops to 1 and
            // toasts; a failed page 3 drops to 2 silently.
            @Override
            public void onResultFailed(int code) {
                if (mSwipeView == null) {
                    return;
                }
                mSwipeView.setLoading(false);
                mSwipeView.setRefreshing(false);

                if (pageIndex != 1) {
                    pageIndex--;
                }
                if (pageIndex == 1) {
                    Toaster.show("服务器异常");
                }
            }
        });
    }

    /**
     * Today's date at 00:00:00 in the default time zone, as epoch milliseconds.
     */
    private long getDayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Today's date at 23:59:59 in the default time zone, the upper bound for the day's requests.
     */
    private long getDayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime().getTime();
    }


    /**
     * items is always the today list followed by the recent list, and each list row renders three
     * consecutive items. todayCount and recentCount count entries including blank placeholders;
     * getView uses them to place the section titles and no-data images.
     */
    public class BookDetailAdapter extends BaseAdapter {
        private ArrayList<ReadList.BookDetail> items = new ArrayList<>();
        private ArrayList<ReadList.BookDetail> todayList = new ArrayList<>();
        private ArrayList<ReadList.BookDetail> recentList = new ArrayList<>();
        private int recentCount;
        private int todayCount;

        /**
         * Rebuilds items with today first, so the order holds whichever of the two responses
         * arrives first.
         */
        public void setRecentData(ArrayList<ReadList.BookDetail> data) {
            recentList = data;
            recentCount = recentList.size();
            items.clear();
            items.addAll(todayList);
            items.addAll(recentList);
            notifyDataSetChanged();
        }

        /**
         * Appends to items and raises recentCount without changing recentList.
         */
        public void setRecentDataMore(ArrayList<ReadList.BookDetail> data) {
            recentCount += data.size();
            items.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Fills the today section with three blanks only when it has no data, so an empty or
         * failed reply never wipes books already shown.
         */
        public void setTodayEmpty() {
            if (!todayList.isEmpty()) {
                return;
            }
            ArrayList<ReadList.BookDetail> data = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                data.add(new ReadList.BookDetail());
            }
            setTodayData(data);
        }

        /**
         * Swaps in the today part and rebuilds items ahead of the current recentList.
         */
        public void setTodayData(ArrayList<ReadList.BookDetail> data) {
            todayList = data;
            todayCount = todayList.size();
            items.clear();
            items.addAll(todayList);
            items.addAll(recentList);
            notifyDataSetChanged();
        }


        /**
         * Rows, not books: the item count divided by three, rounded up. For example, 7 items give
         * 3 rows.
         */
        @Override
        public int getCount() {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            if (items.size() % 3 == 0) {
                return items.size() / 3;
            } else {
                return (items.size() / 3) + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row position covers items position*3 to position*3+2. Row 0 carries the today title, and
         * row ceil(todayCount/3) carries the recent title. Views are recycled, so every visibility
         * is set on each bind.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MyViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_picture_book_read_record, null);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            if (position == 0) {
                holder.getView(R.id.title_layout).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.title_tv)).setText("今日阅读");
                // With more than three today entries the row is treated as data. Otherwise a blank
                // first entry, with no name and no cover, means nothing was read today, so the
                // no-data image replaces the items.
                if (todayCount > 3) {
                    holder.getView(R.id.no_data_iv).setVisibility(View.GONE);
                    holder.getView(R.id.item_layout).setVisibility(View.VISIBLE);
                } else {
                    ReadList.BookDetail bookDetail = items.get(0);
                    if (TextUtils.isEmpty(bookDetail.getName()) && TextUtils.isEmpty(bookDetail.getCoverImage())) {
                        holder.getView(R.id.no_data_iv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.item_layout).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.no_data_iv).setVisibility(View.GONE);
                        holder.getView(R.id.item_layout).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The first row of the recent section. Today lists are padded to multiples of
                // three, so with todayCount 6 this is row 2, whose first item is items[6].
                int todayTitleIndex = todayCount % 3 == 0 ? todayCount / 3 : (todayCount / 3) + 1;
                if (position == todayTitleIndex) {
                    ((TextView) holder.getView(R.id.title_tv)).setText("近期阅读");
                    holder.getView(R.id.title_layout).setVisibility(View.VISIBLE);
                    if (recentCount > 3) {
                        holder.getView(R.id.no_data_iv).setVisibility(View.GONE);
                        holder.getView(R.id.item_layout).setVisibility(View.VISIBLE);
                    } else {
                        // The first recent entry. A blank one is the placeholder added for an
                        // empty first page.
                        ReadList.BookDetail bookDetail = items.get(todayTitleIndex * 3);
                        if (TextUtils.isEmpty(bookDetail.getName()) && TextUtils.isEmpty(bookDetail.getCoverImage())) {
                            holder.getView(R.id.no_data_iv).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_layout).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.no_data_iv).setVisibility(View.GONE);
                            holder.getView(R.id.item_layout).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Rows inside a section show neither a title nor the no-data image.
                    holder.getView(R.id.title_layout).setVisibility(View.GONE);
                    holder.getView(R.id.no_data_iv).setVisibility(View.GONE);
                    holder.getView(R.id.item_layout).setVisibility(View.VISIBLE);
                }
            }
            // Cell one always exists, because position is below getCount. Blank entries use
            // INVISIBLE rather than GONE so the cell keeps its space and the other cells stay in
            // their columns.
            final ReadList.BookDetail bookDetail1 = items.get(position * 3);
            if (TextUtils.isEmpty(bookDetail1.getCoverImage()) && TextUtils.isEmpty(bookDetail1.getName())) {
                holder.getView(R.id.item_1_layout).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.item_1_layout).setVisibility(View.VISIBLE);
                ImageLoadUtil.showCacheImageForUrl(bookDetail1.getCoverImage(), ((RoundImageView) holder.getView(R.id.img_riv_1)).getImageView());
                ((TextView) holder.getView(R.id.name_1_tv)).setText(bookDetail1.getName());
            }
            final int index2 = position * 3 + 1;
            final int index3 = position * 3 + 2;
            // The last row may hold one or two items. With 7 items, row 2 has index 6 but not 7 or
            // 8, so cells two and three are hidden.
            if (index2 < items.size()) {
                final ReadList.BookDetail bookDetail2 = items.get(index2);
                if (TextUtils.isEmpty(bookDetail2.getCoverImage()) && TextUtils.isEmpty(bookDetail2.getName())) {
                    holder.getView(R.id.item_2_layout).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.item_2_layout).setVisibility(View.VISIBLE);
                    ImageLoadUtil.showCacheImageForUrl(bookDetail2.getCoverImage(), ((RoundImageView) holder.getView(R.id.img_riv_2)).getImageView());
                    ((TextView) holder.getView(R.id.name_2_tv)).setText(bookDetail2.getName());
                }
                if (index3 < items.size()) {
                    final ReadList.BookDetail bookDetail3 = items.get(index3);
                    if (TextUtils.isEmpty(bookDetail3.getCoverImage()) && TextUtils.isEmpty(bookDetail3.getName())) {
                        holder.getView(R.id.item_3_layout).setVisibility(View.INVISIBLE);
                    } else {
                        holder.getView(R.id.item_3_layout).setVisibility(View.VISIBLE);
                        ImageLoadUtil.showCacheImageForUrl(bookDetail3.getCoverImage(), ((RoundImageView) holder.getView(R.id.img_riv_3)).getImageView());
                        ((TextView) holder.getView(R.id.name_3_tv)).setText(bookDetail3.getName());
                    }
                } else {
                    holder.getView(R.id.item_3_layout).setVisibility(View.INVISIBLE);
                }
            } else {
                holder.getView(R.id.item_2_layout).setVisibility(View.INVISIBLE);
                holder.getView(R.id.item_3_layout).setVisibility(View.INVISIBLE);
            }

            // Listeners are set again on each bind because a recycled row may show other books.
            // Cell one captures the item read at bind time.
            holder.getView(R.id.item_1_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureBookDetailActivity.launch(getActivity(), bookDetail1.getBookId());
                }
            });
            // The index is checked again against items at click time, since the list may have
            // shrunk or been rebuilt since the bind.
            holder.getView(R.id.item_2_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index2 < items.size()) {
                        final ReadList.BookDetail bookDetail2 = items.get(index2);
                        PictureBookDetailActivity.launch(getActivity(), bookDetail2.getBookId());
                    }
                }
            });
            holder.getView(R.id.item_3_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index3 < items.size()) {
                        final ReadList.BookDetail bookDetail3 = items.get(index3);
                        PictureBookDetailActivity.launch(getActivity(), bookDetail3.getBookId());
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches child views of one inflated row by id. It extends RecyclerView.ViewHolder only to
         * hold the root view, which the ListView adapter stores in the view's tag.
         */
        public class MyViewHolder<T extends View> extends RecyclerView.ViewHolder {

            SparseArray<T> views = new SparseArray<>();
            View rootView;

            public MyViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
            }

            /**
             * The first call for an id runs findViewById and stores the result, and later calls
             * return the stored view. An id that finds nothing is looked up again on every call.
             * The cast to T is unchecked, so callers cast the result to the type they need.
             */
            public T getView(int id) {

                T v = views.get(id);
                if (views.get(id) == null) {
                    v = (T) rootView.findViewById(id);
                    views.put(id, v);
                }
                return v;
            }

        }
    }
}
