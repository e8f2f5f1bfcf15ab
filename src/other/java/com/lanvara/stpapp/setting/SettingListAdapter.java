/*
 * Binds each settings entry's icon and name into a row and routes taps by row position: the first
 * row opens SD card management, the second opens the conflict list, and any other row does
 * nothing.
 */
package com.lanvara.stpapp.setting;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bean.BeanSetting;
import com.lanvara.stpapp.sdcard.SdcardManageActivity;
import com.lanvara.stpapp.study.ConflictListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettingListAdapter extends BaseQuickAdapter<BeanSetting, BaseViewHolder> {

    public SettingListAdapter(int layoutResId, List<BeanSetting> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanSetting item) {
        // The icon is resolved through SkinManager from the entry's resource id rather than loaded
        // directly.
        helper.setImageDrawable(R.id.iv_left, SkinManager.getInstance().getDrawable(item.getIconResId()));
        helper.setText(R.id.tv_left, item.getName());

        helper.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, not when it is bound, so the check uses
            // the row's current place in the list.
            if (helper.getLayoutPosition() == 0) {
                SdcardManageActivity.launch(mContext);
            } else if (helper.getLayoutPosition() == 1) {
                ConflictListActivity.launch(mContext);
            }
        });
    }
}
