/*
 * Feeds a list view with message rows whose layout and icon are chosen from each message's
 * category, and lets rows be checked while edit mode is on. getItemViewType maps a category to one
 * of eight view types, and getView inflates or reuses one of four layouts for that type through
 * view holders stored as view tags. Selection is kept twice and in step: checkedMap holds checked
 * positions and checkedDataList holds the matching MsgData objects. toggleCheck and selectAll
 * change both, then report to the OnCheckChangeListener. setEditModle clears the selection, and
 * redraws only happen on the main thread.
 */
package com.lanvara.stpapp.msgcenter.ui.adapter;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.model.data.Msg;
import com.lanvara.stpapp.model.data.MsgArticle;
import com.lanvara.stpapp.model.data.MsgData;
import com.lanvara.stpapp.msgcenter.ui.viewholder.Holders;
import com.lanvara.stpapp.utils.ImageLoadUtil;
import com.lanvara.stpapp.web.MyWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Told after every selection change whether at least one position is checked.
     */
    private OnCheckChangeListener checkChangeListener;
    /**
     * 数据缓存
     */
    private List<MsgData> dataList;

    private boolean editMode = false;                      //是否为编辑模式
    /**
     * Keys are adapter positions and values are only ever true, because unchecking removes the
     * entry; its size is the number of checked rows.
     */
    private Map<Integer, Boolean> checkedMap;              //选中条目集合
    private Context context;
    /**
     * Mirrors checkedMap with the checked MsgData objects; removal goes through
     * List.remove(Object), so it matches by equals.
     */
    private List<MsgData> checkedDataList;

    public MsgAdapter(Context context, List<MsgData> dataList) {
        this.dataList = dataList;
        this.context = context;
        checkedMap = new HashMap<>();
        checkedDataList = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public int getCheckSize() {
        return checkedMap.size();
    }

    /**
     * Drops both selection collections and redraws so every check box shows unchecked.
     */
    public void cancelCheckItem() {
        clearCollection();
        clearDataList();
        notifyDataSetChanged();
    }

    public void clearCollection() {
        if (checkedMap == null || checkedMap.isEmpty()) {
            return;
        }
        checkedMap.clear();
    }

    /**
     * A position missing from the map makes get return null, and unboxing that throws; the catch
     * turns this into false, so absent means unchecked.
     */
    private boolean isChecked(int position) {
        try {
            return checkedMap.get(position);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id; hasStableIds reports these ids as stable.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // getView assumes a non-null list and a non-null Msg for each item.
        final MsgData data = dataList.get(position);
        final Msg msg = data.getMsg();
        // The type picks the layout; types 1, 3, 4, 6 and 7 share the default layout.
        int type = getItemViewType(position);
        switch (type) {
            case 0: //time header
                Holders.MsgCenterTimeHolder holderTime;
                // If a recycled view carries no holder under this tag key, the check below builds
                // one and stores it.
                if (view == null) {
                    view = inflater.inflate(R.layout.item_msg_time, null);
                    holderTime = new Holders.MsgCenterTimeHolder(view);
                    view.setTag(R.string.msg_type_time_tip_text, holderTime);
                } else {
                    holderTime = (Holders.MsgCenterTimeHolder) view.getTag(R.string.msg_type_time_tip_text);
                }
                if (holderTime == null) {
                    holderTime = new Holders.MsgCenterTimeHolder(view);
                    view.setTag(R.string.msg_type_time_tip_text, holderTime);
                }
                // Header rows show the message content as their time text.
                holderTime.msgTime.setText(msg.getContent());
                break;
            case 1:
            case 3:
            case 4:
            case 6:
            case 7:
                Holders.MsgCenterDefaultHolder holderDefault;
                if (view == null) {
                    view = inflater.inflate(R.layout.item_msg_default, null);
                    holderDefault = new Holders.MsgCenterDefaultHolder(view);
                    view.setTag(R.string.msg_type_default_tip_text, holderDefault);
                } else {
                    holderDefault = (Holders.MsgCenterDefaultHolder) view.getTag(R.string.msg_type_default_tip_text);
                }
                if (holderDefault == null) {
                    holderDefault = new Holders.MsgCenterDefaultHolder(view);
                    view.setTag(R.string.msg_type_default_tip_text, holderDefault);
                }
                holderDefault.msgTime.setText(msg.getTime());
                String text = msg.getContent();

                // operate messages show the content of their first link
                if (type == 7 && msg.getUrls() != null && !msg.getUrls().isEmpty() && msg.getUrls().get(0) != null) {
                    text = msg.getUrls().get(0).getContent();
                }

                holderDefault.msgContent.setText(text);

                // INVISIBLE rather than GONE keeps the line's space, so rows stay aligned.
                holderDefault.lineTop.setVisibility(data.isShowTopLine() ? View.VISIBLE : View.INVISIBLE);
                holderDefault.lineBottom.setVisibility(data.isShowBottomLine() ? View.VISIBLE : View.INVISIBLE);

                // Recycled views keep the old check state, so it is reset from checkedMap on every
                // bind.
                holderDefault.checkMsg.setChecked(isChecked(position));
                if (editMode) {
                    holderDefault.checkMsg.setVisibility(View.VISIBLE);
                } else {
                    holderDefault.checkMsg.setVisibility(View.GONE);
                }

                bindEmptyClick(holderDefault.layoutItem);
                setCategoryIcon(holderDefault.iconType, msg);
                bindCheckBox(holderDefault.checkMsg, data, position);


                // Edit mode is read again inside the click handler, so a handler bound here
                // follows the mode at the time of the tap.
                if (editMode) {
                    bindItemClick(holderDefault.layoutItem, holderDefault.checkMsg, position, false);
                } else {
                    if (type == 7 && msg.getUrls() != null && !msg.getUrls().isEmpty() && msg.getUrls().get(0) != null) {
                        holderDefault.layoutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link is read from the captured Msg when the row is tapped,
                                // not when it is bound.
                                MyWebViewActivity.launch(context, msg.getUrls().get(0).getUrl());
                            }
                        });
                    } else {
                        bindItemClick(holderDefault.layoutItem, holderDefault.checkMsg, position, false);
                    }
                }
                break;
            // Category 9 rows use the picture layout.
            case 2:
                Holders.MsgCenterHavePicHolder holderShow;
                if (view == null) {
                    view = inflater.inflate(R.layout.item_msg_have_pic, null);
                    holderShow = new Holders.MsgCenterHavePicHolder(view);
                    view.setTag(R.string.msg_type_have_pic, holderShow);
                } else {
                    holderShow = (Holders.MsgCenterHavePicHolder) view.getTag(R.string.msg_type_have_pic);
                }
                if (holderShow == null) {
                    holderShow = new Holders.MsgCenterHavePicHolder(view);
                    view.setTag(R.string.msg_type_have_pic, holderShow);
                }
                holderShow.msgTime.setText(msg.getTime());
                holderShow.msgContent.setText(msg.getContent());

                // Hides the picture when there are no images, otherwise loads only the first one.
                bindFirstImage(msg.getImages(), holderShow);

                holderShow.lineTop.setVisibility(data.isShowTopLine() ? View.VISIBLE : View.INVISIBLE);
                holderShow.lineBottom.setVisibility(data.isShowBottomLine() ? View.VISIBLE : View.INVISIBLE);
                holderShow.checkMsg.setChecked(isChecked(position));

                // In edit mode a tap anywhere on the row toggles it. Outside edit mode the handler
                // goes on the picture and the row's own listener is cleared.
                if (editMode) {
                    holderShow.checkMsg.setVisibility(View.VISIBLE);
                    bindItemClick(holderShow.layoutItem, holderShow.checkMsg, position, true);
                } else {
                    holderShow.checkMsg.setVisibility(View.GONE);
                    bindItemClick(holderShow.showImageOne, holderShow.checkMsg, position, true);
                    holderShow.layoutItem.setOnClickListener(null);
                }

                setCategoryIcon(holderShow.iconType, msg);
                bindCheckBox(holderShow.checkMsg, data, position);

                break;
            // Category 1030 rows show only the first article, its title, text, picture and link.
            case 5: //wecha 消息
                Holders.MsgWeCha holderWeCha;
                if (view == null) {
                    view = inflater.inflate(R.layout.item_msg_wecha, null);
                    holderWeCha = new Holders.MsgWeCha(view);
                    view.setTag(R.string.msg_type_wecha, holderWeCha);
                } else {
                    holderWeCha = (Holders.MsgWeCha) view.getTag(R.string.msg_type_wecha);
                }
                if (holderWeCha == null) {
                    holderWeCha = new Holders.MsgWeCha(view);
                    view.setTag(R.string.msg_type_wecha, holderWeCha);
                }
                holderWeCha.msgTime.setText(msg.getTime());

                holderWeCha.lineTop.setVisibility(data.isShowTopLine() ? View.VISIBLE : View.INVISIBLE);
                holderWeCha.lineBottom.setVisibility(data.isShowBottomLine() ? View.VISIBLE : View.INVISIBLE);
                holderWeCha.checkMsg.setChecked(isChecked(position));

                String link = null;
                List<MsgArticle> articles = msg.getArticles();
                if (articles != null && !articles.isEmpty()) {
                    MsgArticle article = articles.get(0);
                    link = article.getUrl();

                    // The single picture URL is wrapped in a list so bindFirstImage can be reused;
                    // the MsgWeCha holder is passed where a MsgCenterHavePicHolder is expected.
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(article.getImgurl());

                    bindFirstImage(imgs, holderWeCha);
                    holderWeCha.msgContent.setText(article.getContent());
                    holderWeCha.msgTitle.setText(article.getTitle());
                } else {
                    // With no article the picture is hidden and both texts are cleared, so a
                    // recycled view does not show the previous row's article.
                    bindFirstImage(null, holderWeCha);
                    holderWeCha.msgContent.setText("");
                    holderWeCha.msgTitle.setText("");
                }
                // A final copy is needed because the anonymous listener captures it.
                final String finalLink = link;

                if (editMode) {
                    holderWeCha.checkMsg.setVisibility(View.VISIBLE);
                    bindItemClick(holderWeCha.layoutItem, holderWeCha.checkMsg, position, true);
                } else {
                    holderWeCha.checkMsg.setVisibility(View.GONE);
                    holderWeCha.layoutItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on a row whose link is null or empty does nothing.
                            if (!TextUtils.isEmpty(finalLink)) {
                                MyWebViewActivity.launch(context, finalLink);
                            }
                        }
                    });
                }

                setCategoryIcon(holderWeCha.iconType, msg);
                bindCheckBox(holderWeCha.checkMsg, data, position);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * The check box flips its own state when tapped. toggleCheck then updates the collections, and
     * the redraw rebinds every row from checkedMap.
     */
    private void bindCheckBox(CheckBox checkBox, final MsgData data, final int position) {
        if (checkBox == null) {
            return;
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheck(position, data);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A checked position is removed from both collections, and an unchecked one is added to both.
     * The listener is then told whether anything is still checked.
     */
    private void toggleCheck(int position, MsgData data) {
        boolean isCheck = isChecked(position);
        if (isCheck) {
            checkedDataList.remove(data);
            checkedMap.remove(position);
        } else {
            // isCheck is false on this branch, so the stored value is always true.
            checkedMap.put(position, !isCheck);
            checkedDataList.add(data);
        }
        //通知 checkbox 选中情况改变了
        dispatchCheckChange();
    }

    /**
     * Works as a toggle. If the number of checked rows equals the number of non-header rows,
     * everything is cleared; otherwise the selection is rebuilt with every non-header row. For
     * example, with 5 rows of which 2 are headers, 3 checked clears all, while 1 checked selects
     * all 3.
     */
    public void selectAll() {
        int count = getCount();
        if (dataList != null) {
            // Only counts are compared, not which positions are checked.
            if (checkedMap.size() == count - getTimeItemCount()) {
                checkedMap.clear();
                checkedDataList.clear();
            } else {
                int pos = 0;
                checkedMap.clear();
                checkedDataList.clear();
                for (MsgData data : dataList) {
                    // Header rows (type 0) are never selectable.
                    int type = getItemViewType(pos);
                    if (type != 0) {
                        checkedMap.put(pos, true);
                        checkedDataList.add(data);
                    }
                    pos++;
                }
            }
            //通知 checkbox 选中情况改变了
            dispatchCheckChange();
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the same count test as selectAll, so an empty or null list counts as all selected (0 ==
     * 0 - 0).
     */
    public boolean isSelectAll() {
        return checkedMap.size() == getCount() - getTimeItemCount();
    }

    /**
     * Counts rows with category -1, the same category getItemViewType turns into header type 0.
     * Each item must have a non-null Msg.
     */
    public int getTimeItemCount() {
        if (dataList == null) {
            return 0;
        }
        int count = 0;
        for (MsgData data : dataList) {
            if (data.getMsg().getCategory() == -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the adapter's own list, so callers see later selection changes and their edits
     * change the selection.
     */
    public List<MsgData> getMsgDataList() {
        return checkedDataList;
    }

    public void clearDataList() {
        if (checkedDataList != null) {
            checkedDataList.clear();
        }
    }

    public interface OnCheckChangeListener {
        /**
         * anyChecked is true when checkedMap holds at least one position.
         */
        void onChang(boolean anyChecked);
    }

    private void dispatchCheckChange() {
        if (checkChangeListener != null) {
            if (checkedMap.size() > 0) {
                checkChangeListener.onChang(true);
            } else {
                checkChangeListener.onChang(false);
            }
        }
    }

    /**
     * Installs a click listener that does nothing; a null view is ignored.
     */
    private void bindEmptyClick(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Row click handler. It checks the position against the current dataList when tapped, because
     * setShowDatas may have swapped the list since binding.
     */
    private void bindItemClick(final View view, final CheckBox checkBox, final int position, final boolean enable) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList == null || position < 0 || position >= dataList.size()) {
                    return;
                }
                MsgData data = dataList.get(position);
                if (v == null || data == null) {
                    return;
                }
                if (editMode) {
                    boolean checked = isChecked(position);
                    // The box is set to the new state first; toggleCheck then records it and the
                    // redraw rebinds from checkedMap.
                    checkBox.setChecked(!checked);
                    toggleCheck(position, data);
                    notifyDataSetChanged();
                } else {
                    if (enable) {

                    }
                }
            }
        });
    }

    public void setShowDatas(List<MsgData> datas) {
        // Only replaces the reference: nothing is redrawn and checked positions are kept, so they
        // now point at the same positions in the new list.
        dataList = datas;
    }

    /**
     * Switching mode in either direction clears the selection and redraws.
     */
    public void setEditModle(boolean edit) {
        this.editMode = edit;
        cancelCheckItem();
    }

    /**
     * Accepts both picture holders; only the first URL is used.
     */
    private void bindFirstImage(ArrayList<String> images, Holders.MsgCenterHavePicHolder holder) {
        if (images == null || images.isEmpty()) {
            if (holder.showImageOne != null) {
                holder.showImageOne.setVisibility(View.GONE);
            }
            return;
        }
        loadImage(images.get(0), holder.showImageOne);
    }

    /**
     * A null view or an empty URL leaves the view's visibility unchanged. Otherwise the view is
     * shown and loaded with img_message_pic as the placeholder.
     */
    private void loadImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoadUtil.showImageForUrl(url, imageView, R.drawable.img_message_pic);
    }

    /**
     * Picks the row icon from the category. Category 78 uses the clock icon when getUnread() is 0
     * and the disabled clock otherwise; 1032 and unknown categories get the default icon.
     */
    private void setCategoryIcon(ImageView imageView, Msg msg) {
        if (imageView == null || msg == null) {
            return;
        }
        try {
            int category = msg.getCategory();
            switch (category) {
                case 89:
                    imageView.setImageResource(R.drawable.icon_message_battery);
                    break;
                case 9:
                    imageView.setImageResource(R.drawable.icon_message_motion);
                    break;
                case 2003:
                    imageView.setImageResource(R.drawable.icon_message_video);
                    break;
                case 78:
                    if (msg.getUnread() == 0) {
                        imageView.setImageResource(R.drawable.icon_message_clock);
                    } else {
                        imageView.setImageResource(R.drawable.icon_message_clock_disable);
                    }
                    break;
                case 1031:
                    imageView.setImageResource(R.drawable.icon_message_baby_video);
                    break;
                case 1030:
                    imageView.setImageResource(R.drawable.icon_message_wecha);
                    break;
                case 1032:
                    imageView.setImageResource(R.drawable.icon_message_default);
                    break;
                default:
                    imageView.setImageResource(R.drawable.icon_message_default);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the eight distinct values 0 to 7 that getItemViewType returns, or the list
        // view cannot recycle views per type.
        return 8;
    }

    /**
     * Maps a category to a view type. For example, 9 gives 2 (picture layout), -1 gives 0
     * (header), and an unlisted category such as 5 gives 1 (default layout).
     */
    @Override
    public int getItemViewType(int position) {
        int category = 0;
        try {
            category = dataList.get(position).getMsg().getCategory();
            switch (category) {
                case -1:
                    return 0;
                case 9:
                    return 2;
                case 89:
                    return 1;
                case 78:
                    return 3;
                case 1030:
                    return 5;
                case 1031:
                    return 6;
                case 2003:
                    return 4;
                case 1032:
                    return 7;
                default:
                    return 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        checkChangeListener = listener;
    }

    @Override
    public boolean hasStableIds() {
        // Valid only while ids are positions and the list is not reordered between redraws.
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Calls from any other thread are dropped without error, so callers off the main thread
        // get no redraw.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        super.notifyDataSetChanged();
    }
}
