/*
 * Lists details of the current master device in two passes. initData shows the rows stored locally
 * for the master's id, then asks the presenter for fresh device info. A successful response
 * replaces the rows with only the keys that have a label, plus an upload-log row that opens the
 * upload screen. initData uses mListView and presenter without null checks, so both must be set by
 * the time onCreate calls it. Every list change goes through refreshList, and the adapter always
 * reads the infoItems field, so pointing that field at a new list is enough to change what is
 * shown.
 */
package com.lanvara.stpapp.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.appcommon.util.Toaster;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bean.InfoItem;
import com.lanvara.stpapp.model.data.MasterDetail;
import com.lanvara.stpapp.setting.presenter.DeviceInfoActivityPresenter;
import com.lanvara.stpapp.setting.presenter.DeviceInfoActivityPresenterImpl;
import com.lanvara.stpapp.setting.ui.view.DeviceInfoActivityView;
import com.lanvara.stpapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoActivity extends PlusBaseActivity implements DeviceInfoActivityView {

    private static final String TAG = "DeviceInfoActivity";

    @Bind(R.id.lv_info)
    ListView mListView;

    /**
     * The rows the adapter shows; getDeviceInfoSuccess replaces the whole list rather than editing
     * it.
     */
    private List<InfoItem> infoItems;
    private InfoAdapter adapter;
    private DeviceInfoActivityPresenter presenter;
    /**
     * Read once in initData; its id keys both the local lookup and the presenter request.
     */
    private MasterDetail master;
    /** The upload-log row appended by getDeviceInfoSuccess, or null before the response. */
    private InfoItem uploadLogItem;
    /**
     * Maps response keys to display labels; getDeviceInfoSuccess drops any item whose key is not
     * in this map.
     */
    private Map<String, String> keyLabels = new HashMap<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void attachPresenter() {
        presenter = new DeviceInfoActivityPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * The labels are filled before the request, because the response filter reads keyLabels.
     */
    private void initData() {
        setActionBarTitle(R.string.master_info);
        keyLabels.put("model", getString(R.string.model));
        keyLabels.put("wifiName", getString(R.string.wifi_name));
        keyLabels.put("SN", getString(R.string.sn));
        keyLabels.put("IP", getString(R.string.ip));
        keyLabels.put("MAC", getString(R.string.mac));

        // Assumes a current master exists, since loadMasterInfo and requestDeviceInfo both call
        // getId on it.
        master = AccountUtil.getCurrentMaster();
        loadMasterInfo();
        requestDeviceInfo();
    }

    private void loadMasterInfo() {
        infoItems = AccountUtil.getMasterInfo(master.getId());
        refreshList();
    }

    private void requestDeviceInfo() {
        presenter.getDeviceInfo(master.getId());
    }

    /**
     * The first call creates the adapter and the click listener exactly once. Later calls only
     * notify, which is enough because InfoAdapter reads infoItems directly, even after that field
     * points to a new list.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new InfoAdapter();
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "[onItemClick] pos=" + position);
                    // Only the upload row that getDeviceInfoSuccess appends opens the upload
                    // screen.
                    if (uploadLogItem != null && infoItems.get(position) == uploadLogItem) {
                        UploadLogActivity.launch(getApplicationContext());
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, R.string.master_read_info_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getDeviceInfoSuccess(List<InfoItem> deviceInfolist) {
        // Example: a response holding model, SN and battery items gives two rows titled with the
        // model and SN labels, and battery is dropped. Kept items are changed in place, with
        // setKey swapping the raw key for its label.
        List<InfoItem> infoList = new ArrayList<>(deviceInfolist.size());
        for (InfoItem item : deviceInfolist) {
            if (keyLabels.containsKey(item.getKey())) {
                item.setKey(keyLabels.get(item.getKey()));
                infoList.add(item);
            }
        }

        infoItems = infoList;

        // Appended after filtering, so it is always the last row. It is also kept in uploadLogItem
        // so the click listener can recognise it.
        InfoItem uploadLogInfo = new InfoItem();
        uploadLogInfo.setKey("上传日志");
        uploadLogInfo.setVal("");
        uploadLogItem = uploadLogInfo;
        infoItems.add(uploadLogInfo);

        refreshList();
    }

    @Override
    public void getDeviceInfoError(int errCode) {
        // -5001: network unavailable
        if (-5001 == errCode) {
            Toaster.show(R.string.network_disable);
        } else {
            Log.d(TAG, "getMasterInfo resp fail");
            showLoadError();
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_info;
    }

    /**
     * Holds a row's views in the row's tag, so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        RelativeLayout rlLine;
        TextView title;
        TextView value;
    }

    class InfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports no rows while infoItems is null.
            return infoItems != null ? infoItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return infoItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener goes by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // With a null parent, the row's root layout parameters from the XML are not
                // applied.
                convertView = LayoutInflater.from(DeviceInfoActivity.this).inflate(R.layout.item_master_info, null);
                holder = new ViewHolder();
                holder.rlLine = convertView.findViewById(R.id.rl_line);
                holder.title = convertView.findViewById(R.id.title);
                holder.value = convertView.findViewById(R.id.value);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // For rows from the response, the key is already the display label.
            holder.title.setText(infoItems.get(position).getKey());
            holder.value.setText(infoItems.get(position).getVal());

            return convertView;
        }
    }
}
