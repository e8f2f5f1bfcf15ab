/*
 * Feeds a RecyclerView with the account's devices plus one trailing add-device entry. buildItems
 * replaces the list and appends that entry with id "-1". onBindViewHolder picks each row's icon
 * and name color and installs a click listener. Clicks go to the BabyActivityView given through
 * setBabyActivityView, which is asked to add a device for the trailing entry or to switch to a
 * device that is not the current one. The current device is read from AccountUtil on every bind
 * and click rather than stored here.
 */
package com.lanvara.stpapp.baby.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvara.stpapp.AppConstant;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.ThemeConfigManager;
import com.lanvara.stpapp.baby.ui.view.BabyActivityView;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the account's devices followed by one add-device entry; the current device's name is
 * highlighted, tapping another device asks mDeviceView to switch, and the add entry asks it to add
 * one.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceInfoHolder> {

    private static final String TAG = DeviceListAdapter.class.getSimpleName();

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Holds the rows in display order. It is empty until buildItems runs; after that the last
     * element is always the add-device entry, so N devices give a count of N + 1.
     */
    private final List<MasterDetail> mMasterDetails;
    /**
     * May stay null; every click path checks it first, so taps then do nothing.
     */
    private BabyActivityView mDeviceView;

    public DeviceListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mMasterDetails = new ArrayList<>();
    }

    @Override
    public DeviceInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceInfoHolder(mLayoutInflater.inflate(R.layout.rvitem_device_info, parent, false));
    }

    /**
     * Starts from the bear icons and switches to duck or panda only when the bean has a non-empty
     * app id that maps to those types. Any other type, a null bean or an empty id keeps the bear
     * icon, and isOnline picks the online or offline variant in each case.
     */
    private int getDeviceIconId(boolean isOnline, MasterDetail bean) {
        int deviceIconId = isOnline ? R.drawable.icon_pen_online_bear : R.drawable.icon_pen_offline_bear;
        if (bean != null && !TextUtils.isEmpty(bean.getAppId())) {
            AppConstant.AppidType appidType = AppConstant.getAppidType(bean.getAppId());
            switch (appidType) {
                case DUCK:
                    deviceIconId = isOnline ? R.drawable.icon_pen_online_duck : R.drawable.icon_pen_offline_duck;
                    break;
                case PANDA:
                    deviceIconId = isOnline ? R.drawable.icon_pen_online_panda : R.drawable.icon_pen_offline_panda;
                    break;
            }
        }
        return deviceIconId;
    }

    @Override
    public void onBindViewHolder(DeviceInfoHolder holder, int position) {
        // Read on each bind so the highlight follows the current device even if it changed after
        // the list was built.
        String subid = AccountUtil.getCurrentMasterId();
        MasterDetail deviceDetail = mMasterDetails.get(position);
        Log.i(TAG, "[onBindViewHolder] curMasterId=" + subid + " master=" + deviceDetail.getId());
        int deviceIconId = getDeviceIconId(deviceDetail.isOnline(), deviceDetail);
        holder.ivDeviceIcon.setImageResource(deviceIconId);

        if (deviceDetail.getId().equals("-1")) {
            // Runs after the icon was set above, so the add icon replaces the one chosen by
            // getDeviceIconId.
            holder.setAddDeviceItem();
            holder.tvDeviceName.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        } else {
            if (subid.equals(deviceDetail.getId())) {
                // The current device uses the app's theme color; all others use the fixed gray
                // resource.
                holder.tvDeviceName.setTextColor(ThemeConfigManager.getInstance().getmThemeColor());
            } else {
                holder.tvDeviceName.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            }

        }
        holder.tvDeviceName.setText(deviceDetail.getName());

        // The listener is replaced on every bind. The row is looked up at click time instead of
        // being captured, so a click after the list changes acts on the entry now at that
        // position; NO_POSITION means the holder is not placed, and the click is dropped.
        holder.llItem.setOnClickListener(v -> {
            int p = holder.getLayoutPosition();
            if (p == RecyclerView.NO_POSITION) return;
            String curSubId = AccountUtil.getCurrentMasterId();
            MasterDetail selDevice = mMasterDetails.get(p);
            Log.i(TAG, "[itemClick] curMasterId=" + curSubId + " selMasterId=" + selDevice.getId());
            if (selDevice.getId().equals("-1") && mDeviceView != null) {
                mDeviceView.onAddMaster();
            } else if (!selDevice.getId().equals(curSubId)) {
                if (mDeviceView != null) {
                    mDeviceView.onChangeMaster(selDevice);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMasterDetails.size();
    }

    /**
     * Copies the element references into the adapter's own list, so later changes to the passed
     * list do not affect it. Null or empty input leaves only the add entry. Example: two devices
     * take positions 0 and 1, the add entry takes 2, and the count is 3.
     */
    public void buildItems(List<MasterDetail> masters) {
        mMasterDetails.clear();
        if (masters != null && masters.size() > 0) {
            for (MasterDetail item : masters) {
                mMasterDetails.add(item);
            }
        }
        // Trailing entry with id "-1" opens the add-device flow
        MasterDetail addDeviceItem = new MasterDetail();
        addDeviceItem.setId("-1");
        addDeviceItem.setName("添加设备");
        mMasterDetails.add(addDeviceItem);
        notifyDataSetChanged();
    }

    public static class DeviceInfoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.iv_device_icon)
        public ImageView ivDeviceIcon;
        @Bind(R.id.tv_device_name)
        public TextView tvDeviceName;

        DeviceInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only swaps the icon; the caller sets the gray name color separately.
         */
        public void setAddDeviceItem() {
            ivDeviceIcon.setImageResource(R.drawable.icon_add_device);
        }
    }

    public void setBabyActivityView(BabyActivityView view) {
        mDeviceView = view;
    }
}
