/*
 * Builds a horizontal bottom tab bar from a list of TabInfo entries. initTab clears the old tabs
 * and the icon map, then inflates one item per entry and fills in its icon and text. Each tab
 * keeps a TabHolder as its tag, so one shared click handler can find the tapped entry and pass it
 * to the listener. Callers can reach a tab's icon later through hashMap by tab id.
 */
package com.lanvara.stpapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvara.stpapp.R;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义底部TabBar
 */
public class CustomTabView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = CustomTabView.class.getSimpleName();
    private onTabClickListener tabClickListener;
    /**
     * Maps a tab id to its icon view; each initTab call clears it. Kept per view, so the icons, and
     * through them the activity, go with it.
     */
    public HashMap<Integer, ImageView> hashMap = new HashMap<>();

    /**
     * 自定义模块实体
     */
    public static class TabInfo {

        /**
         * Used as the hashMap key, so if two tabs share an id, only the later tab's icon stays in
         * the map.
         */
        public int id;//唯一性
        public int drawableId;
        public String drawablePath;
        public String tabText;

        public TabInfo(int id, int drawableId, String tabText) {
            this.id = id;
            this.drawableId = drawableId;
            this.tabText = tabText;
        }


    }


    /**
     * Bundles a tab's views with its entry so onClick can recover the entry from the clicked
     * view's tag.
     */
    public static class TabHolder {
        ImageView icon;
        TextView text;
        TabInfo info;
    }

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void initTab(List<TabInfo> infos, onTabClickListener onTabClickListener) {
        removeAllViews();
        hashMap.clear();
        int centerPoi = infos.size() / 2;
        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                addTab(infos.get(i), i == centerPoi);
            }
        }
        this.tabClickListener = onTabClickListener;
    }

    private void addTab(TabInfo info, boolean isCenter) {
        // Inflating with no parent drops the layout params of the item's root, which is why addTab
        // sets width, weight and gravity itself below.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_item, null);
        TabHolder holder = new TabHolder();
        holder.icon = tabView.findViewById(R.id.tab_icon);
        hashMap.put(info.id, holder.icon);
        holder.icon.setImageResource(info.drawableId);
        holder.text = tabView.findViewById(R.id.tab_text);
        holder.text.setText(info.tabText);
        holder.info = info;
        tabView.setTag(holder);
        tabView.setOnClickListener(this);
        // Width 0 with weight 1 splits the bar evenly: four tabs on a 400 px bar get 100 px each.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(tabView, layoutParams);
    }

    @Override
    public void onClick(View v) {
        TabHolder holder = (TabHolder) v.getTag();

        Log.d(TAG, "onClick:" + holder.info.tabText + ":" + holder.info.id);
        if (tabClickListener != null) {
            tabClickListener.onTabClick(holder.info);
        }
    }

    public interface onTabClickListener {
        void onTabClick(TabInfo info);
    }
}
