/*
 * Lists search results that mix picture-book resources and albums in one RecyclerView. setItems
 * turns a SearchSourceData into SearchResultItem wrappers, typed 1 for a resource and 2 for an
 * album. onBindViewHolder uses that type to cast the payload and fill the shared cover-and-name
 * row. Only resource rows react to taps; they open the picture-book detail screen.
 */
package com.lanvara.stpapp.playlist.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.bean.picbook.PicBookInfo;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.AlbumEntitySearch;
import com.lanvara.stpapp.bean.PlayResourceEntity;
import com.lanvara.stpapp.bean.SearchSourceData;
import com.lanvara.stpapp.picbook.ui.activity.PicBookDetailActivity;
import com.lanvara.stpapp.playlist.bean.SearchResultItem;
import com.lanvara.stpapp.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the list shows nothing until setItems runs.
     */
    private List<SearchResultItem> items = new ArrayList<>();
    private Context context;

    public SearchResultAdapter(Context ctext){
        context = ctext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's context.
        View itemView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_search_result, parent, false);
        return new ResultItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResultItem item = items.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if(item == null){
            return ;
        }
        ResultItemViewHolder itemViewHolder = (ResultItemViewHolder)holder;
        // Any type other than 1 or 2 sets nothing, and the holder keeps its old contents.
        switch (item.getResultType()){
            case 2: {
                AlbumEntitySearch tempAlbum = (AlbumEntitySearch)item.getResultData();
                itemViewHolder.tvName.setText(tempAlbum.nickname);
                ImageLoadUtil.showImageForUrl(tempAlbum.thumb, itemViewHolder.ivCover);
                // Clears the listener so that a holder recycled from a resource row does not open
                // a picture book for an album.
                itemViewHolder.llItem.setOnClickListener(null);
            }
            break;
            case 1: {
                PlayResourceEntity tempPicBook = (PlayResourceEntity)item.getResultData();
                itemViewHolder.tvName.setText(tempPicBook.getName());
                ImageLoadUtil.showImageForUrl(tempPicBook.getPic(), itemViewHolder.ivCover);
                itemViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the PicBookInfo at click time and starts the detail screen from
                        // the context given to the constructor.
                        PicBookInfo picBookInfo = tempPicBook.buildPicbookInfo();
                        PicBookDetailActivity.launch(context, picBookInfo);
                    }
                });
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(SearchSourceData data){
        // Null data keeps the current results and skips the redraw.
        if(data == null){
            return ;
        }
        items.clear();
        // Resources go in first and albums after them. Two resources and one album give positions
        // 0 and 1 to the resources and 2 to the album. Both lists must be non-null for these
        // loops.
        for (PlayResourceEntity entity : data.resources){
            SearchResultItem newItem = new SearchResultItem();
            newItem.setResultType(1);
            newItem.setResultData(entity);
            items.add(newItem);
        }
        for (AlbumEntitySearch search : data.albums){
            SearchResultItem newItem = new SearchResultItem();
            newItem.setResultType(2);
            newItem.setResultData(search);
            items.add(newItem);
        }
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the fields from the row view through the matching ViewBinder.
     */
    public class ResultItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;

        public ResultItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
