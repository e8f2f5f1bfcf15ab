/*
 * A fixed tile showing a device name, icon and background, all read from the device XML attributes
 * at creation. It has no setters, so its content comes only from layout attributes.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvara.stpapp.R;

public class DeviceTypeView extends RelativeLayout {

    public DeviceTypeView(Context context) {
        this(context, null);
    }

    public DeviceTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view, so viewRoot is this RelativeLayout and the lookups below search
        // the inflated children.
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.view_device_type, this, true);

        // A missing attribute yields null, which clears that part.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.device);
        String deviceName =  ta.getString(R.styleable.device_deviceName);
        Drawable deviceIcon = ta.getDrawable(R.styleable.device_deviceIcon);
        Drawable rootBg = ta.getDrawable(R.styleable.device_deviceBackground);
        ta.recycle();

        ImageView ivIcon = viewRoot.findViewById(R.id.iv_icon);
        TextView tvName = viewRoot.findViewById(R.id.tv_name);
        // A null drawable here leaves the root without a background.
        viewRoot.findViewById(R.id.view_root).setBackgroundDrawable(rootBg);
        ivIcon.setImageDrawable(deviceIcon);
        tvName.setText(deviceName);
    }
}
