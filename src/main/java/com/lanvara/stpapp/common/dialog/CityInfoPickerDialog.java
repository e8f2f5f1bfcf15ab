/*
 * Shows three linked wheels for choosing a province, one of its cities and one of that city's
 * regions from the CityInfo given to setData, and reports the choice as a hyphen-joined string.
 * initViews builds one CityWheelAdapter per wheel, at levels 1 to 3, and all three read the shared
 * cityInfo, cities and regions fields. When the first wheel stops, cities and regions are reloaded
 * for the new province and the lower wheels reset to 0. When the second wheel stops, only regions
 * are reloaded. setData must run before initViews, and every close path goes through
 * handleDismiss, so a listener fires at most once.
 */
package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.baby.bean.CityInfo;
import com.lanvara.stpapp.spinnerwheel.AbstractWheel;
import com.lanvara.stpapp.spinnerwheel.OnWheelScrollListener;
import com.lanvara.stpapp.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class CityInfoPickerDialog extends BaseDialog {
    /**
     * Separator that getSelectedCity puts between the province, city and region names.
     */
    public static final String SPILTER = "-";

    public CityInfoPickerDialog(Context context) {
        super(context);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private CityInfo cityInfo;
    /**
     * Must be called before the dialog builds its views, since initViews dereferences cityInfo at
     * once.
     */
    public void setData (CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    private AbstractWheel yearWheel;
    private AbstractWheel monthWheel;
    private AbstractWheel dayWheel;
    private CityWheelAdapter yearAdapter;
    private CityWheelAdapter monthAdapter;
    private int layoutResId;
    private View layoutView;
    private View confirmView;
    private View windowView;

    /**
     * Cities of the province under the first wheel; the list is replaced, not refilled, each time
     * that wheel stops.
     */
    private ArrayList<CityInfo.Province.City> cities = new ArrayList<>();
    /**
     * Regions of the selected city; the level-3 adapter reads this list for both its item count
     * and its labels.
     */
    private ArrayList<CityInfo.Province.City.Region> regions = new ArrayList<>();

    private CityWheelAdapter dayAdapter;

    private DialogInterface.OnClickListener cancelListener;

    @Override
    public void initViews() {
        // CityWheelAdapter's constructor reads layoutResId, so it has to be set before any adapter
        // below is created.
        layoutResId = R.layout.item_time_picker;
        windowView = findViewById(R.id.window);
        layoutView = findViewById(R.id.layout);
        layoutView = findViewById(R.id.layout);

        yearWheel = (AbstractWheel) findViewById(R.id.start_year);
        monthWheel = (AbstractWheel) findViewById(R.id.start_month);
        dayWheel = (AbstractWheel) findViewById(R.id.start_day);
        confirmView = findViewById(R.id.confirm_time);
        // Binds the confirm button to the listener that setConfirm stored earlier, when
        // confirmView was still null.
        setConfirm(confirmListener);

        yearAdapter = new CityWheelAdapter(mContext, yearWheel);
        yearAdapter.setLevel(1);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                yearAdapter.notifyScrollStarted();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                int current = yearWheel.getCurrentItem();
                // Only the province position is read here; the city wheel goes back to 0, so
                // regions come from the new province's first city. monthAdapter and dayAdapter are
                // assigned later in initViews, before any scroll can finish.
                cities =  (ArrayList<CityInfo.Province.City>) cityInfo.getProvinceList().get(current).getCityList();
                monthAdapter.notifyScrollFinished();
                monthWheel.setCurrentItem(0);


                regions =  (ArrayList<CityInfo.Province.City.Region>) cities.get(0).getRegionList();
                // A city with no regions gets one blank Region, which keeps index 0 valid for the
                // third wheel and for getSelectedCity.
                if (regions.isEmpty()) {
                    CityInfo.Province.City.Region region = new CityInfo.Province.City.Region();
                    regions.add(region);
                }
                dayAdapter.notifyScrollFinished();
                dayWheel.setCurrentItem(0);
            }
        });
        yearWheel.setCurrentItem(0);

        // cities must be filled before monthAdapter is attached, because the wheel asks the
        // adapter for its item count; an empty province list, or a first province with no cities,
        // makes get(0) throw.
        cities =  (ArrayList<CityInfo.Province.City>) cityInfo.getProvinceList().get(0).getCityList();
        monthAdapter = new CityWheelAdapter(mContext, monthWheel);
        monthAdapter.setLevel(2);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(0);
        monthWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                monthAdapter.notifyScrollStarted();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                monthAdapter.notifyScrollFinished();
                int cityPos = monthWheel.getCurrentItem();

                // The city wheel keeps its own position, and only the region list is rebuilt and
                // reset to its first entry.
                regions = (ArrayList<CityInfo.Province.City.Region>) cities.get(cityPos).getRegionList();
                if (regions.isEmpty()) {
                    CityInfo.Province.City.Region region = new CityInfo.Province.City.Region();
                    regions.add(region);
                }

                dayAdapter.notifyScrollFinished();
                dayWheel.setCurrentItem(0);
            }
        });
        monthWheel.setCurrentItem(0);

        // Loads the regions for province 0, city 0 before dayAdapter exists, for the same reason
        // cities was filled early.
        regions = (ArrayList<CityInfo.Province.City.Region>) cities.get(0).getRegionList();
        if (regions.isEmpty()) {
            CityInfo.Province.City.Region region = new CityInfo.Province.City.Region();
            regions.add(region);
        }
        dayAdapter = new CityWheelAdapter(mContext, dayWheel);
        dayAdapter.setLevel(3);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                dayAdapter.notifyScrollStarted();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                dayAdapter.notifyScrollFinished();
            }
        });
        dayWheel.setCurrentItem(0);

        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleDismiss(3);
            }
        });

        // The empty handler makes the panel clickable, so taps on it are consumed instead of
        // closing the dialog.
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        windowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleDismiss(3);
            }
        });


        layoutView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.cancel_time).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleDismiss(3);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A back press counts as closing without a button, so it reaches cancelListener only when
        // mDismissIsCancel is set.
        handleDismiss(3);
    }

    private boolean dismissed = false;

    // which: 1 confirm, 2 cancel, otherwise closed without a button
    private void handleDismiss(int which) {
        // Stops a second close, for example a back press after confirm, from calling the listeners
        // again.
        if (dismissed) {
            return;
        }
        dismissed = true;
        // The dialog is dismissed before the listener runs, but the wheels keep their positions,
        // so a confirm listener can still call getSelectedCity.
        dismiss();
        if (which == 1) {
            if (confirmListener != null) {
                confirmListener.onClick(CityInfoPickerDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (which == 2) {
            if (cancelListener != null) {
                cancelListener.onClick(CityInfoPickerDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else {
            if (mDismissIsCancel && cancelListener != null) {
                cancelListener.onClick(CityInfoPickerDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    /**
     * The level picks the data source: 1 reads the province list, 2 the cities field and 3 the
     * regions field, while any other level reports zero items. Row text is set in getItem, not
     * through getItemText.
     */
    class CityWheelAdapter extends AbstractWheelTextAdapter {

        private int level = 0;
        private boolean scrolling = false;

        private AbstractWheel wheel;
        protected CityWheelAdapter(Context context, AbstractWheel wheel) {
            super(context, layoutResId, 0);
            this.wheel = wheel;
        }

        /**
         * Clears the scrolling flag and redraws, so the row at the wheel's current item is
         * highlighted again.
         */
        public void notifyScrollFinished() {
            scrolling = false;
            super.notifyDataChangedEvent();
        }

        public void notifyScrollStarted() {
            scrolling = true;
            super.notifyDataChangedEvent();
        }

        @Override
        public CharSequence getItemText(int index) {
            return "";
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // The base class inflates or reuses the row from layoutResId, and that row must
            // contain R.id.text and R.id.desc.
            View view = super.getItem(index, cachedView, parent);
            TextView textView = (TextView) view.findViewById(R.id.text);
            TextView descView = (TextView) view.findViewById(R.id.desc);
            if (level == 1) {
                textView.setText(cityInfo.getProvinceList().get(index).getName());
            } else if (level == 2) {
                textView.setText(cities.get(index).getName());
            } else if (level == 3) {
                textView.setText(regions.get(index).getName());
            }

            // Only the row at the current position, and only while the wheel is not scrolling,
            // gets blue 18sp text with desc shown. Every other row uses the hint color at 14sp,
            // with desc hidden but still taking its space.
            if (scrolling || index != wheel.getCurrentItem()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.input_hint_color));
                textView.setTextSize(14);
                descView.setTextColor(mContext.getResources().getColor(R.color.input_hint_color));
                descView.setTextSize(14);
                descView.setVisibility(View.INVISIBLE);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.blue));
                textView.setTextSize(18);
                descView.setTextColor(mContext.getResources().getColor(R.color.blue));
                descView.setTextSize(18);
                descView.setVisibility(View.VISIBLE);
            }
            return view;
        }

        @Override
        public int getItemsCount() {
            if (level == 1) {
                return cityInfo.getProvinceList().size();
            } else if (level == 2) {
                return cities.size();
            } else if (level ==3) {
                return regions.size();
            }

            return 0;
        }


        public void setLevel(int level) {
            this.level = level;
        }
    }

    public void setCancel(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Joins the names at the three wheel positions; for example province P, city C and region R
     * give "P-C-R". This relies on cities and regions matching the first two wheels, which the
     * scroll listeners keep true.
     */
    public String getSelectedCity() {
        String city = cityInfo.getProvinceList().get(yearWheel.getCurrentItem()).getName() +
                SPILTER + cities.get(monthWheel.getCurrentItem()).getName() + SPILTER + regions.get(dayWheel.getCurrentItem()).getName();
        return city;
    }

    private DialogInterface.OnClickListener confirmListener;
    /**
     * Stores the listener even before the views exist. Once confirmView is found, a tap closes the
     * dialog and calls the listener with BUTTON_POSITIVE.
     */
    public void setConfirm(DialogInterface.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        if (confirmView == null) {
            return;
        }
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleDismiss(1);
            }
        });
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_birthday_picker;
    }


}
