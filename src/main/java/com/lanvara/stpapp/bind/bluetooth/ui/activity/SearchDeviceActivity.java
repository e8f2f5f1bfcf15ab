/*
 * Shows the devices that a Bluetooth LE scan finds and moves on to the Wi-Fi step with the one the
 * user checks. The presenter owns the scan and the device list. The adapter draws that same list
 * object, so the screen only has to call notifyDataSetChanged when it is told about a new device.
 * The other view callbacks only set the state text and the search-again button.
 */
package com.lanvara.stpapp.bind.bluetooth.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.base.PlusBaseActivity;
import com.lanvara.stpapp.bind.adapter.BTAdapter;
import com.lanvara.stpapp.bind.bluetooth.adapter.EspBleDevice;
import com.lanvara.stpapp.bind.bluetooth.presenter.SearchDeviceActivityPresenter;
import com.lanvara.stpapp.bind.bluetooth.presenter.SearchDeviceActivityPresenterImpl;
import com.lanvara.stpapp.bind.bluetooth.ui.view.SearchDeviceActivityView;

/**
 * Lists the Bluetooth devices nearby; the user checks one and goes on to enter the Wi-Fi settings
 * for it.
 */
public class SearchDeviceActivity extends PlusBaseActivity implements SearchDeviceActivityView {

    @Bind(R.id.tv_search_state)
    TextView tvSearchState;
    @Bind(R.id.rv_devices)
    RecyclerView rvDevices;
    @Bind(R.id.btn_research)
    Button btnResearch;

    private SearchDeviceActivityPresenter presenter;
    private BTAdapter adapter;
    /**
     * Passed on to SetWifiInfoActivity; PreConnectActivity sets it from its isReturn flag.
     */
    private boolean isChangeNetwork;

    /**
     * No NEW_TASK flag is added, so callers start this screen from an Activity context, as
     * PreConnectActivity does.
     */
    public static void launch(Context context, boolean isChangeNetwork) {
        Intent intent = new Intent(context, SearchDeviceActivity.class);
        intent.putExtra("isChangeNetwork", isChangeNetwork);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.act_search_device;
    }

    @Override
    public void attachPresenter() {
        presenter = new SearchDeviceActivityPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChangeNetwork = getIntent().getBooleanExtra("isChangeNetwork", false);
        // This relies on attachPresenter having run before this line, because presenter is used
        // here; the adapter shares the presenter's list instead of copying it.
        adapter = new BTAdapter(presenter.getEspBleDevices());
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        rvDevices.setAdapter(adapter);
        presenter.startScan();
    }

    @OnClick({R.id.iv_back, R.id.btn_research, R.id.btn_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_research:
                presenter.startScan();
                // startScan has just cleared the shared list, so this redraw removes the rows left
                // from the previous scan.
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_next:
                // When no row is checked, the presenter shows an error text instead of moving on.
                presenter.doNextStep();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showSearching() {
        tvSearchState.setText("正在搜索设备…");
        // Search again stays hidden during a scan and comes back only when showNoDevice reports an
        // empty result.
        btnResearch.setVisibility(View.GONE);
    }

    @Override
    public void showNoDevice() {
        tvSearchState.setText("未搜索到设备，请确认设备已进入配网模式");
        btnResearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFindDevice(EspBleDevice bleDevice) {
        // The new device is already in the shared list, so the argument is not needed; one redraw
        // shows it.
        tvSearchState.setText("请选择要连接的设备");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void gotoSetWifiInfoActivity(BluetoothDevice bleDevice) {
        SetWifiInfoActivity.launch(this, bleDevice, isChangeNetwork);
    }
}
