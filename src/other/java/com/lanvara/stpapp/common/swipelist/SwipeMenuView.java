/*
 * Builds one horizontal row of tappable cells, one per SwipeMenuItem in menu order. Each cell is a
 * centred LinearLayout with the item's size and background, holding an optional icon and an
 * optional white title. Its view id is the item's index, and one shared click handler passes that
 * index with the menu to the registered listener. Icon and title views are also collected in lists
 * so callers can change them after the row is built.
 */
package com.lanvara.stpapp.common.swipelist;

import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvara.stpapp.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private SwipeMenuLayout mLayout;
    private SwipeMenu swipeMenu;
    private OnSwipeItemClickListener onItemClickListener;
    private int position;
    /**
     * Only items with an icon add here, and only items with a title add to textViews, so list
     * positions can differ from menu indexes: for items [icon only, title only], entry 0 of the
     * title list belongs to item 1.
     */
    private List<ImageView> iconViews;
    private List<TextView> textViews;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        swipeMenu = menu;
        iconViews = new ArrayList<>();
        textViews = new ArrayList<>();
        int id = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addItem(item, id++);
        }
    }

    private void addItem(SwipeMenuItem item, int id) {
        LayoutParams params = new LayoutParams(item.getWidth(), item.getHeight());
        LinearLayout parent = new LinearLayout(getContext());
        // The id is the item's index, which onClick passes on, so the first item reports 0.
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(HORIZONTAL);
        parent.setLayoutParams(params);
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            parent.setBackground(item.getBackground());
        } else {
            parent.setBackgroundDrawable(item.getBackground());
        }
        parent.setOnClickListener(this);
        addView(parent);

        if (item.getIcon() != null) {
            ImageView imageView = createIcon(item);
            iconViews.add(imageView);
            parent.addView(imageView);
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView textView = createTitle(item);
            textViews.add(textView);
            parent.addView(textView);
        }
    }

    public ImageView getShowIconImageViewForIndex(int index) {
        // An empty list and an index out of range both yield null, the latter through the caught
        // exception.
        try {
            if (iconViews != null && !iconViews.isEmpty()) {
                return iconViews.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TextView getShowTextViewViewForIndex(int index) {
        try {
            if (textViews != null && !textViews.isEmpty()) {
                return textViews.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ImageView createIcon(SwipeMenuItem item) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(item.getIcon());
        return imageView;
    }

    private TextView createTitle(SwipeMenuItem item) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = item.getTitleLeftMargin();
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(params);
        textView.setText(item.getTitle());
        // getTitleSize() is a dimension resource id; it is resolved to pixels and set in pixel
        // units, so screen density is applied once.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(item.getTitleSize()));
        textView.setTextColor(getResources().getColor(R.color.white));
        return textView;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // v is the tapped cell, whose id was set to its menu index in addItem.
            onItemClickListener.onItemClick(this, swipeMenu, v.getId());
        }
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onItemClickListener;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLayout(SwipeMenuLayout mLayout) {
        this.mLayout = mLayout;
    }

    public interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

}
