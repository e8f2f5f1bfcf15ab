package com.lanvara.stpapp.bind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.bind.bluetooth.adapter.EspBleDevice;

import java.util.List;

/**
 * Lists the devices found by a Bluetooth scan as name, address and a check box. One device at a
 * time is checked: tapping a row checks it and clears the others.
 */
public class BTAdapter extends RecyclerView.Adapter<BTHolder> {

    private final List<EspBleDevice> devices;

    /**
     * The list is shown as given, not copied; call notifyDataSetChanged after it changes.
     */
    public BTAdapter(List<EspBleDevice> devices) {
        this.devices = devices;
    }

    @Override
    public BTHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ble_device, parent, false);
        return new BTHolder(view);
    }

    @Override
    public void onBindViewHolder(final BTHolder holder, int position) {
        EspBleDevice espBleDevice = devices.get(position);
        holder.tvDeviceName.setText(espBleDevice.device.getName());
        holder.tvDeviceAddress.setText(espBleDevice.device.getAddress());
        holder.checkBox.setChecked(espBleDevice.checked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since rows can shift after binding.
                int checkedPosition = holder.getAdapterPosition();
                for (int i = 0; i < devices.size(); i++) {
                    devices.get(i).checked = (i == checkedPosition);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }
}
