/*
 * Holds the name, address and check-box views of one list row, so that a RecyclerView adapter can
 * fill them on each bind without looking them up again.
 */
package com.lanvara.stpapp.bind.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvara.stpapp.R;

public class BTHolder extends RecyclerView.ViewHolder {

    TextView tvDeviceName;
    TextView tvDeviceAddress;
    CheckBox checkBox;

    /**
     * The view ids are looked up once, when the holder is created.
     */
    BTHolder(View view) {
        super(view);
        tvDeviceName = view.findViewById(R.id.device_name);
        tvDeviceAddress = view.findViewById(R.id.device_address);
        checkBox = view.findViewById(R.id.check);
    }
}
