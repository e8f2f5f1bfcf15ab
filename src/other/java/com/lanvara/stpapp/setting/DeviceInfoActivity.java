/*
 * Lists the current device's hardware attributes and ends the list with a row that opens the
 * upload-log screen. On creation it shows any hardware info cached in shared preferences, then
 * asks DeviceInfoActivityPresenter for fresh data using the stored device's id. The presenter
 * replies through getDeviceInfoSuccess or getDeviceInfoError. The loaders replace the items field
 * and call refreshListView, and the inner adapter reads that field on each call, so the rows
 * follow the latest assignment.
 */
package com.lanvara.stpapp.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvara.sdk.device.bean.BeanDeviceDetail;
import com.lanvara.sdk.device.bean.BeanDeviceHardwareAttr;
import com.lanvara.stpapp.R;
import com.lanvara.stpapp.common.base.BaseActivity;
import com.lanvara.stpapp.setting.presenter.DeviceInfoActivityPresenter;
import com.lanvara.stpapp.utils.AppSharedPreferencesUtil;
import com.lanvara.stpapp.utils.Toaster;
import com.lanvara.stpapp.view.setting.DeviceInfoActivityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoActivity extends BaseActivity implements DeviceInfoActivityView {

    private static final String TAG = DeviceInfoActivity.class.getSimpleName();

    @BindView(R.id.lv_info)
    ListView mListView;

    /**
     * Created lazily on the first refreshListView call; whether it exists is how that method tells
     * the first display from later refreshes.
     */
    private InfoAdapter mAdapter;

    /**
     * Rows shown by the list, empty at first; the loaders replace the whole list, and both the
     * adapter and the click listener read it through this field.
     */
    private List<BeanDeviceHardwareAttr> items = new ArrayList<>();
    private DeviceInfoActivityPresenter mPresenter;

    /**
     * Maps the server's attribute keys to localized labels and also acts as the filter: attributes
     * whose key is absent here are not shown.
     */
    private final Map<String, String> mKeyMaps = new HashMap<>();
    private BeanDeviceDetail mMasterDetail;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void attachPresenter() {
        // The presenter must exist before init runs, because loadFromServer calls it directly.
        mPresenter = new DeviceInfoActivityPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        mPresenter.detachView();
        mPresenter = null;
    }

    private void init() {
        mKeyMaps.put("model", getString(R.string.model));
        mKeyMaps.put("wifiName", getString(R.string.wifi_name));
        mKeyMaps.put("SN", getString(R.string.sn));
        mKeyMaps.put("IP", getString(R.string.ip));
        mKeyMaps.put("MAC", getString(R.string.mac));
        mMasterDetail = AppSharedPreferencesUtil.getCurrentDevice();
        loadFromLocal();
        loadFromServer();
    }

    private void loadFromLocal(){
        // The cached list is used only when stored hardware info exists; otherwise items keeps its
        // current value and is shown as it is.
        if (AppSharedPreferencesUtil.getHardWareInfo() != null) {
            items = AppSharedPreferencesUtil.getHardWareInfo().getList();
        }
        refreshListView();
    }

    private void loadFromServer(){
        mPresenter.getDeviceInfo(mMasterDetail.getId());
    }

    private void refreshListView(){
        // The first call builds the adapter and the click listener once; later calls only notify
        // the adapter, which then re-reads items.
        if (mAdapter == null) {
            mAdapter = new InfoAdapter();
            mListView.setAdapter(mAdapter);
            // The upload-log row is recognised by its key, wherever it sits in the list.
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                Log.i(TAG, "[onItemClick] pos=" + position);
                // the upload-log entry follows the hardware attributes
                if("上传日志".equals(items.get(position).getKey())){
                    UploadLogActivity.launch(getApplicationContext());
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError() {
        Toaster.show(R.string.master_read_info_failed);
    }

    @Override
    public void getDeviceInfoSuccess(List<BeanDeviceHardwareAttr> list) {
        // Keeps only the attributes whose key appears in mKeyMaps and renames each one to its
        // label in place. Example: input keys model, firmware and IP give two rows, labelled with
        // the model and IP strings; the upload-log row appended below makes three.
        List<BeanDeviceHardwareAttr> showList = new ArrayList<>(list.size());

        for (BeanDeviceHardwareAttr attr : list) {
            if(mKeyMaps.containsKey(attr.getKey())) {
                attr.setKey(mKeyMaps.get(attr.getKey()));
                showList.add(attr);
            }
        }

        this.items = showList;

        // Appended after the filtered attributes; its empty value leaves the value column blank
        // for that row.
        BeanDeviceHardwareAttr attr = new BeanDeviceHardwareAttr();
        attr.setKey("上传日志");
        attr.setVal("");
        this.items.add(attr);
        refreshListView();
    }

    @Override
    public void getDeviceInfoError(int errorCode) {
        // Code -5001 shows the network_disable message and returns, so the generic load-error
        // toast is shown only for other codes.
        if(-5001 == errorCode){
            Toaster.show(R.string.network_disable);
            return;
        }
        Log.i(TAG, "getMasterInfo resp fail");
        showLoadError();
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_info;
    }


    private class InfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and takes its holder from the tag; a new row is inflated and
            // tagged only when convertView is null.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(DeviceInfoActivity.this).inflate(R.layout.item_master_info, null);
                holder = new ViewHolder();
                holder.rlLine = convertView.findViewById(R.id.rl_line);
                holder.title = convertView.findViewById(R.id.title);
                holder.value = convertView.findViewById(R.id.value);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both texts are set on every call, because a recycled row still holds the previous
            // row's text.
            holder.title.setText(items.get(position).getKey());
            holder.value.setText(items.get(position).getVal());
            return convertView;
        }

        private class ViewHolder {
            RelativeLayout rlLine;
            TextView title;
            TextView value;
        }
    }
}
