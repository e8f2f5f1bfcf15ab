/*
 * Backs a two-level expandable list where each group is one MasterDetail, showing its name and
 * whether it is the current master, and each child is a settings row for that master. setData
 * reads the current master id from AccountUtil and rebuilds both backing lists in place from the
 * same input, so group i and child list i always describe the same master. Row views are inflated
 * once, given a holder kept in the view tag, and restyled on every bind from ThemeConfigManager
 * colors. A character color of exactly black selects the default look, and any other color selects
 * the custom theme look.
 */
package com.lanvara.stpapp.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.appcommon.BaseApplication;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;
import com.lanvara.stpapp.utils.BitmapUtil;
import com.lanvara.stpapp.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomePageLeftExpandableListAdapter extends BaseExpandableListAdapter implements SeekBar.OnSeekBarChangeListener {
    /**
     * Child row kinds. getChildView switches on these to show battery text and icon, a volume
     * slider, or a navigation arrow.
     */
    public static final int TYPE_MASTER_INFO_BATTERY=1;
    public static final int TYPE_MASTER_INFO_VOLUME=2;
    public static final int TYPE_MASTER_INFO_MESSAGE =3;
    public static final int TYPE_MASTER_INFO_MEMBER=4;
    public static final int TYPE_MASTER_INFO_DEVICE_SETTING=5;
    private ThemeConfigManager themeConfigManager = ThemeConfigManager.getInstance();
    private Context context;
    private List<MasterDetail> masterList;
    private List<List<MasterInfoItem>> masterInfoItems;
    /**
     * Paired by index with infoTypes. buildMasterInfo walks this array's length, so each master
     * gets two children: message and member.
     */
    private int[] settingLabelIds = {R.string.setting_message, R.string.setting_member};
    private int[] infoTypes = {TYPE_MASTER_INFO_MESSAGE, TYPE_MASTER_INFO_MEMBER,TYPE_MASTER_INFO_DEVICE_SETTING};

    /**
     * Compared against every group's id in getGroupView to choose the selected styling, so it must
     * be non-null before the list is drawn.
     */
    private String currentMasterId;
    private DeviceControlListener deviceControlListener;
    public HomePageLeftExpandableListAdapter(Context context){
        this.context=context;
        masterList=new ArrayList<>();
        masterInfoItems=new ArrayList<>();
    }

    /**
     * Changes which group renders as selected but refreshes no views itself. The next setData call
     * overwrites it with AccountUtil's value.
     */
    public void setCurrentMasterId(String currentMasterId) {
        this.currentMasterId = currentMasterId;
    }

    /**
     * Both lists are rebuilt from the same data list, which keeps group and child indexes aligned.
     * Nothing here notifies the list view, so callers refresh it afterwards.
     */
    public synchronized void setData(List<MasterDetail> data){
        currentMasterId= AccountUtil.getCurrentMasterId();
        masterList = buildMasterName(data);
        masterInfoItems=buildMasterInfo(data);
    }

    /**
     * Clears and refills the existing masterInfoItems list and returns that same instance. For
     * each master it makes one item per label, pairing label j with infoTypes[j] and resolving the
     * text through the application's resources. For example, three masters give three inner lists
     * of two items each, and empty data leaves the list empty.
     */
    public List<List<MasterInfoItem>> buildMasterInfo(List<MasterDetail> data) {
        masterInfoItems.clear();
        for (int i = 0; i < data.size(); i++) {
            List<MasterInfoItem> masterInfoItem = new ArrayList<>();
            for (int j = 0; j < settingLabelIds.length; j++) {
                MasterInfoItem item = new MasterInfoItem(infoTypes[j], BaseApplication.mApp.getResources().getString(settingLabelIds[j]), data.get(i));
                masterInfoItem.add(item);
            }
            masterInfoItems.add(masterInfoItem);
        }
        return masterInfoItems;
    }

    /**
     * Replaces the contents of the existing masterList with data and returns that same list
     * object.
     */
    public List<MasterDetail> buildMasterName(List<MasterDetail> data) {
        masterList.clear();
        masterList.addAll(data);
        return masterList;
    }


    @Override
    public int getGroupCount() {
        return masterList.size();
    }

    @Override
    public int getChildrenCount(int i) {
     // Relies on masterInfoItems having an entry for every group index, which setData guarantees
     // by building both lists from one input.
     return masterInfoItems.get(i).size();
    }

    @Override
    public MasterDetail getGroup(int i) {
        return masterList.get(i);
    }

    @Override
    public MasterInfoItem getChild(int i, int i1) {
        return masterInfoItems.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Hashes the string form of the master id. A master therefore keeps its group id when a
        // new setData call moves it to another position, which is what hasStableIds promises.
        return String.valueOf(masterList.get(i).getId()).hashCode();
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is just the child's position within its group.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        MainViewHolder viewHolder ;
        // Divider visibility is decided once, when the row is inflated. The line is hidden
        // whenever the theme's character color is anything but black.
        if (convertView == null) {
            convertView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_masterlist, null);
            if (themeConfigManager.getmCharacterColor()!=context.getResources().getColor(R.color.black)){
                convertView.findViewById(R.id.line).setVisibility(View.GONE);
            }else {
                convertView.findViewById(R.id.line).setVisibility(View.VISIBLE);
            }
            // The holder binds the child views once and is stored in the tag, so recycled rows
            // skip the lookups.
            viewHolder = new MainViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MainViewHolder) convertView.getTag();
        }
        MasterDetail masterDetail = masterList.get(i);
        viewHolder.itemTv1.setText(masterDetail.getName());
        // Selected master: open icon, highlighted name (character color in custom themes, theme
        // color otherwise) and the selected logo.
        if (currentMasterId.equals(masterDetail.getId())) {
            if (themeConfigManager.getmCharacterColor()!=context.getResources().getColor(R.color.black)){
                //选中的icon
                BitmapUtil.tintDrawable(ContextCompat.getDrawable(context,R.drawable.icon_setting_open),themeConfigManager.getmCharacterColor());
                viewHolder.selected.setImageResource(R.drawable.icon_setting_open);
                viewHolder.itemTv1.setTextColor(themeConfigManager.getmCharacterColor());
            }else {
                BitmapUtil.tintDrawable(ContextCompat.getDrawable(context,R.drawable.icon_setting_open),themeConfigManager.getmThemeColor());
                viewHolder.selected.setImageResource(R.drawable.icon_setting_open);
                viewHolder.itemTv1.setTextColor(themeConfigManager.getmThemeColor());
            }
            viewHolder.deviceAvatar.setImageResource(R.drawable.stp_left_bar_selected_logo);
        } else {
            if (themeConfigManager.getmCharacterColor()!=context.getResources().getColor(R.color.black)){
                BitmapUtil.tintDrawable(ContextCompat.getDrawable(context,R.drawable.icon_setting_fold),themeConfigManager.getmCharacterColor());
                viewHolder.selected.setImageResource(R.drawable.icon_setting_fold);
                viewHolder.itemTv1.setTextColor(themeConfigManager.getmCharacterColor());
            }else {
                BitmapUtil.tintDrawable(ContextCompat.getDrawable(context,R.drawable.icon_setting_fold),context.getResources().getColor(R.color.default_icon));
                viewHolder.selected.setImageResource(R.drawable.icon_setting_fold);
                viewHolder.itemTv1.setTextColor(context.getResources().getColor(R.color.master_unselect_color));
            }
            viewHolder.deviceAvatar.setImageResource(R.drawable.stp_left_bar_unselected_logo);
        }
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ViewHolderMasterInfo viewHolder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(BaseApplication.mApp).inflate(R.layout.item_master_list_info, null);
            if (themeConfigManager.getmCharacterColor()!=context.getResources().getColor(R.color.black)){
                convertView.findViewById(R.id.line_normal).setVisibility(View.GONE);
            }else {
                convertView.findViewById(R.id.line_normal).setVisibility(View.VISIBLE);
            }
            viewHolder = new HomePageLeftExpandableListAdapter.ViewHolderMasterInfo(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HomePageLeftExpandableListAdapter.ViewHolderMasterInfo) convertView.getTag();
        }
        MasterInfoItem masterInfoItem = masterInfoItems.get(i).get(i1);

        // Both widgets are reset before the switch because a recycled row may last have shown the
        // volume slider.
        viewHolder.imArrow.setVisibility(View.VISIBLE);
        viewHolder.seekBar.setVisibility(View.GONE);
        viewHolder.tvContent.setText(masterInfoItem.getName());
        // The text color is set only in custom themes; with a black character color the layout's
        // own color stays.
        if (themeConfigManager.getmCharacterColor()!=context.getResources().getColor(R.color.black)){
            viewHolder.tvContent.setTextColor(themeConfigManager.getmCharacterColor());
        }
        switch (masterInfoItem.getType()){
            case TYPE_MASTER_INFO_BATTERY:
                setBatteryInfo(viewHolder.tvContent,viewHolder.imArrow,masterInfoItem.getMaster().isPower(),masterInfoItem.getMaster().getBattery());
                break;
            case TYPE_MASTER_INFO_VOLUME:
                viewHolder.imArrow.setVisibility(View.GONE);
                viewHolder.seekBar.setVisibility(View.VISIBLE);
                // The listener is removed so that this programmatic setProgress does not reach
                // onProgressChanged, then reattached for user drags. The volume is cast to int,
                // which truncates any fraction.
                viewHolder.seekBar.setOnSeekBarChangeListener(null);
                viewHolder.seekBar.setProgress((int)masterInfoItem.getMaster().getVolume());
                viewHolder.seekBar.setOnSeekBarChangeListener(this);
                break;
            // All three navigation-style types share the same arrow icon, tinted by theme.
            case TYPE_MASTER_INFO_DEVICE_SETTING:
            case TYPE_MASTER_INFO_MEMBER:
            case TYPE_MASTER_INFO_MESSAGE:
                if (themeConfigManager.getmCharacterColor()!=context.getResources().getColor(R.color.black)){
                    BitmapUtil.tintDrawable(context.getResources().getDrawable(R.drawable.icon_arrows),themeConfigManager.getmCharacterColor());
                    viewHolder.imArrow.setImageResource(R.drawable.icon_arrows);
                }else {
                    BitmapUtil.tintDrawable(context.getResources().getDrawable(R.drawable.icon_arrows),context.getResources().getColor(R.color.default_icon));
                    viewHolder.imArrow.setImageResource(R.drawable.icon_arrows);
                }

                break;
        }
        return convertView;
    }

    /**
     * Sets icon and label from charging state and battery level. While charging, 96 or more shows
     * full and anything lower shows charging. Otherwise 0 shows the offline icon, 1–10 too low,
     * 11–30 low, 31–60 normal with the high icon, 61–95 normal with the full icon, and 96 or more
     * full. For example, 45 without power gives icon_battery_high and title_battery_normal.
     */
    public static void  setBatteryInfo(TextView batteryTv,ImageView batteryIm,boolean isPower,int battery){
        if(isPower){
            if(battery>=96){
                batteryIm.setImageResource(R.drawable.icon_battery_full);
                batteryTv.setText( R.string.title_battery_full);
            }else{
                batteryIm.setImageResource(R.drawable.btn_power_charging);
                batteryTv.setText(R.string.title_battery_charging);
            }
        }else{
            if(battery==0){
                batteryIm.setImageResource(R.drawable.btn_power_offline);
                batteryTv.setText(R.string.title_battery);
            }
            else if(battery<=10){
                batteryIm.setImageResource(R.drawable.icon_battery_lowly);
                batteryTv.setText(R.string.title_battery_too_low);
            }else if(battery<=30){
                batteryIm.setImageResource(R.drawable.icon_battery_normal);
                batteryTv.setText(R.string.title_battery_low);
            }else if(battery<=60){
                batteryIm.setImageResource(R.drawable.icon_battery_high);
                batteryTv.setText(R.string.title_battery_normal);
            }else if(battery<96){
                batteryIm.setImageResource(R.drawable.icon_battery_full);
                batteryTv.setText(R.string.title_battery_normal);
            }else{
                batteryIm.setImageResource(R.drawable.icon_battery_full);
                batteryTv.setText(R.string.title_battery_full);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public static class ViewHolderMasterInfo {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.im_arrow)
        ImageView imArrow;
        @Bind(R.id.playpage_volume)
        SeekBar seekBar;

        ViewHolderMasterInfo(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class MainViewHolder {
        @Bind(R.id.selected)
        ImageView selected;
        @Bind(R.id.device_avatar)
        CircleImageView deviceAvatar;
        @Bind(R.id.item_tv1)
        TextView itemTv1;


        MainViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setDeviceControlListener(DeviceControlListener deviceControlListener) {
        this.deviceControlListener = deviceControlListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Receives a volume value. An instance is stored through setDeviceControlListener.
     */
    public interface DeviceControlListener {
        void onChangeVolume(int volume);
    }

    /**
     * One child row: its label, a TYPE constant that picks its rendering, and the master it
     * belongs to. The battery and volume cases read their values from that master.
     */
    public static class MasterInfoItem {
        private String name;
        private int type;
        private MasterDetail master;

        public MasterInfoItem() {
        }

        public MasterInfoItem(int type, String name, MasterDetail master) {
            this.name = name;
            this.master = master;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public MasterDetail getMaster() {
            return master;
        }

        public void setMaster(MasterDetail master) {
            this.master = master;
        }
    }
}
