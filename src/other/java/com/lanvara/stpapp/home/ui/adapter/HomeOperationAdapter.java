/*
 * Supplies pager pages of operation images, each sized as a fixed share of the screen, and routes
 * taps on them. setData swaps in the list and refreshes the pager. getView inflates or reuses a
 * page, scales the image height from the item's aspect ratio, loads the picture and attaches a
 * click handler. A tap runs handleOperationClick, which inspects the item's native page type and
 * then notifies the listener registered through setOnClickOperationListener.
 */
package com.lanvara.stpapp.home.ui.adapter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.adapter.BasePagerAdapter;
import com.lanvara.stpapp.bean.HomePageOperateImg;
import com.lanvara.stpapp.bean.HomePageRsp;
import com.lanvara.stpapp.bean.OperationType;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.utils.Util;

import java.util.List;

public class HomeOperationAdapter extends BasePagerAdapter<HomePageOperateImg> {
    private List<HomePageOperateImg> items;
    private Activity activity;
    private LayoutInflater inflater;
    private onClickOperationListener clickListener;
    private int maxHeight;
    private int itemWidth;

    public HomeOperationAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Page width is 85% of the screen width minus 20dp, and the height cap is the screen
        // height minus 300dp; on a 1080 x 1920 screen where 1dp is 3 px, that gives 1080*0.85 - 60
        // = 858 px wide and 1920 - 900 = 1020 px at most.
        itemWidth = (int) (Util.getDisplayMetrics().widthPixels * 0.85 - Util.dip2px(activity, 20));
        maxHeight = Util.getDisplayMetrics().heightPixels - Util.dip2px(activity,300);
    }

    public void setData(List<HomePageOperateImg> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnClickOperationListener(onClickOperationListener listener) {
        this.clickListener = listener;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Reuses the holder stored in the tag when a recycled view is passed back, so findViewById
        // runs only when a page is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_operate, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.imageview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HomePageOperateImg item = getItem(i);
        if (item != null) {
            int height = 0;
            // The height keeps the image's aspect ratio at the fixed width, and a width of 0 makes
            // the page square instead of dividing by zero. For a 600 x 400 image at width 858 the
            // height is 858*400/600 = 572, which is then capped at maxHeight.
            if (item.getWidth() == 0) {
                height = itemWidth;
            } else {
                height = (int) (itemWidth * item.getHeight() * 1.0f / item.getWidth());
            }
            height = Math.min(height,maxHeight);
            ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = height;

            ImageLoadUtil.showImageForUrl(item.getPic(), viewHolder.imageView, R.drawable.popupop_default);
        }

        // The click handler is set even when the item is null; handleOperationClick then skips the
        // type check but still notifies the listener.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleOperationClick(item);
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public HomePageOperateImg getItem(int i) {
        // Indexes items directly, so setData must already have supplied a list that covers
        // position i.
        return items.get(i);
    }

    private void handleOperationClick(HomePageOperateImg item) {
        // Any exception, such as a NumberFormatException from a non-numeric id for type 11, is
        // caught and printed, and the listener is then not notified.
        try {
            // When the activity is finishing, this returns before the listener is called.
            if (Util.isActivityFinishing(activity)) {
                return;
            }
            if (item != null) {
                boolean isModuleOperate = true;
                OperationType nativePage = item.getNativePage();
                if (null != nativePage) {
                    // Type strings 1 to 6 and 11 mark a native page and clear isModuleOperate; any
                    // other type leaves it set.
                    switch (nativePage.getType()) {
                        case "1":
                        case "3":
                        case "4":
                        case "5":
                            isModuleOperate = false;
                            break;

                        case "2":
                            // Below API level 17 a type 2 page returns here, so the listener is
                            // not notified.
                            if (Build.VERSION.SDK_INT < 17) {
                                return;
                            }
                            isModuleOperate = false;
                            break;

                        case "6":
                            AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
                            isModuleOperate = false;
                            break;

                        case "11":
                            HomePageRsp.HomePageCateItem homePageCateItem = new HomePageRsp.HomePageCateItem();
                            homePageCateItem.setId(Integer.parseInt(nativePage.getId()));
                            homePageCateItem.setTitle(nativePage.getTitle());
                            homePageCateItem.setImg(nativePage.getImg());
                            homePageCateItem.setAct("tag");
                            isModuleOperate = false;
                            break;

                    }
                }

                if (isModuleOperate) {
                    TextUtils.isEmpty(item.getUrl());
                }
            }

            if (clickListener != null) {
                clickListener.onClickOperationListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface onClickOperationListener {
        void onClickOperationListener();
    }

    static class ViewHolder {
        public ImageView imageView;
    }
}
