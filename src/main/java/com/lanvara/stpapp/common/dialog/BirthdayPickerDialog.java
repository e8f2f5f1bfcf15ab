/*
 * Year, month and day picker dialog whose three wheels hold indices rather than values: year index
 * 0 is the current year counting backwards, and month and day indices are zero-based. setDefault
 * turns a hyphen-separated string into those indices, and initViews builds the wheels from them
 * and wires the buttons. Every close path goes through onDismiss, which fires at most one
 * listener. A private adapter draws each row and highlights the selected one only while its wheel
 * is not scrolling.
 */
package com.lanvara.stpapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.utils.Util;
import com.lanvara.stpapp.spinnerwheel.AbstractWheel;
import com.lanvara.stpapp.spinnerwheel.OnWheelScrollListener;
import com.lanvara.stpapp.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 生日选择对话框
 */
public class BirthdayPickerDialog extends BaseDialog {
    public static final String BIRTHDAY_SPILTER = "-";
    private static final int COUNT_BIRTHDAY_DAY = 31;
    private static final int COUNT_BIRTHDAY_MONTH = 12;
    private static final int MIN_BIRTHDAY_YEAR = 2000;
    /**
     * Read once from the clock at construction; every year index is an offset from it.
     */
    private final int mCurrentYear;
    private View mConfirm;
    private View mWindow, mLayout;
    private AbstractWheel mStartYear, mStartMonth, mStartDay;
    private DialogInterface.OnClickListener cancelListener;
    private DialogInterface.OnClickListener confirmListener;
    /**
     * Set by the first onDismiss, so later clicks or back presses cannot close the dialog twice or
     * fire a second listener.
     */
    private boolean isDismiss = false;
    /**
     * Default wheel indices filled by setDefault and applied in initViews, so they take effect
     * only if set before initViews runs. They start at 0: the current year, the first month and
     * the first day.
     */
    private int mStartDefYear, mStartDefMonth, mStartDefDay;
    private int timePickerResId;
    private String mSDefault;
    private NumberAdapter startYearAdapter, startMonthAdapter, startDayAdapter;

    public BirthdayPickerDialog(Context context) {
        super(context);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(new Date());
        mCurrentYear = c.get(Calendar.YEAR);
    }


    @Override
    public void initViews() {
        timePickerResId = R.layout.item_time_picker;
        mWindow = findViewById(R.id.window);
        mLayout = findViewById(R.id.layout);
        mLayout = findViewById(R.id.layout);
        mStartYear = (AbstractWheel) findViewById(R.id.start_year);
        mStartMonth = (AbstractWheel) findViewById(R.id.start_month);
        mStartDay = (AbstractWheel) findViewById(R.id.start_day);
        mConfirm = findViewById(R.id.confirm_time);
        // Binds a confirm listener that was stored before the views existed; setConfirm only wires
        // the button once mConfirm has been found.
        setConfirm(confirmListener);

        startYearAdapter = new NumberAdapter(mContext, mStartYear);
        startYearAdapter.setMode(NumberAdapter.MODE_YEAR);
        mStartYear.setViewAdapter(startYearAdapter);
        mStartYear.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                startYearAdapter.notifyDataChangedEventStart();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                startYearAdapter.notifyDataChangedEventFilish();
            }
        });
        //轮回重新设定默认值
        mStartYear.setCurrentItem(mStartDefYear);

        startMonthAdapter = new NumberAdapter(mContext, mStartMonth);
        startMonthAdapter.setMode(NumberAdapter.MODE_MONTH);
        mStartMonth.setViewAdapter(startMonthAdapter);
        // Month and day wheels wrap around, while the year wheel stops at both ends.
        mStartMonth.setCyclic(true);
        mStartMonth.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                startMonthAdapter.notifyDataChangedEventStart();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                startMonthAdapter.notifyDataChangedEventFilish();
            }
        });
        //轮回重新设定默认值
        mStartMonth.setCurrentItem(mStartDefMonth);

        startDayAdapter = new NumberAdapter(mContext, mStartDay);
        startDayAdapter.setMode(NumberAdapter.MODE_DAY);
        mStartDay.setViewAdapter(startDayAdapter);
        mStartDay.setCyclic(true);
        mStartDay.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                startDayAdapter.notifyDataChangedEventStart();
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                startDayAdapter.notifyDataChangedEventFilish();
            }
        });
        //轮回重新设定默认值
        mStartDay.setCurrentItem(mStartDefDay);


        // Tapping the outer window area, pressing back and tapping the cancel button all close
        // with type 3.
        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(3);
            }
        });

        // The inner layout consumes clicks, so taps inside the picker do not reach the window's
        // dismiss handler.
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        mWindow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(3);
            }
        });
        mLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.cancel_time).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onDismiss(3);
                    }
                });
    }

    public void setDefault(String defStr) {
        try {
            if (TextUtils.isEmpty(defStr)) {
                return;
            }
            mSDefault = defStr;

            if (!TextUtils.isEmpty(mSDefault)) {
                String[] values = mSDefault.split(BIRTHDAY_SPILTER);
                // Only exactly three parts are used. For example, with current year C, a default
                // of Y-3-10 gives year index C-Y, month index 2 and day index 9. A non-number
                // throws before any field changes, and the catch keeps the earlier indices.
                if(values!=null&&values.length==3){
                    int year = Integer.parseInt(values[0]);
                    int month = Integer.parseInt(values[1]);
                    int day = Integer.parseInt(values[2]);
                    mStartDefYear = mCurrentYear - year;
                    mStartDefMonth = month - 1;
                    mStartDefDay = day - 1;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        onDismiss(3);
    }

    // type: 1 = confirm, 2 = cancel button, otherwise dismissed
    private void onDismiss(int type) {
        // The dialog is dismissed before any listener is notified. Type 3 notifies the cancel
        // listener only when mDismissIsCancel is set.
        if (isDismiss) {
            return;
        }
        isDismiss = true;
        dismiss();

        if (type == 1) {
            if (confirmListener != null) {
                confirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (type == 2) {
            if (cancelListener != null) {
                cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else {
            if (mDismissIsCancel) {
                if (cancelListener != null) {
                    cancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        }

    }

    public void setCancel(DialogInterface.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;

    }

    public String getSectionTime() {
        // Builds the text from the wheel indices with the same Util formatters the adapter uses
        // for its rows, joined by the hyphen separator that setDefault splits on.
        return Util.processYearNumer(
                mStartYear.getCurrentItem(), mCurrentYear)
                + BIRTHDAY_SPILTER
                + Util.processMonthNumer(mStartMonth.getCurrentItem())
                + BIRTHDAY_SPILTER
                + Util.processDayNumer(mStartDay.getCurrentItem());
    }

    public int getYear() {
        // The year index counts back from the current year, so index 0 is the current year and
        // index k is k years earlier.
        return mCurrentYear - mStartYear.getCurrentItem();
    }

    public int getMonth() {
        // Returns the zero-based index, so the first month is 0; getDay is zero-based in the same
        // way.
        return mStartMonth.getCurrentItem();
    }

    public int getDay() {
        return mStartDay.getCurrentItem();
    }

    public void setConfirm(DialogInterface.OnClickListener listener) {
        this.confirmListener = listener;
        // Before initViews the listener is only stored, and initViews calls this again to bind it.
        if (mConfirm == null) {
            return;
        }
        mConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onDismiss(1);
            }
        });
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_birthday_picker;
    }

    /**
     * Draws each wheel row itself from the index and mode; getItemText stays empty because getItem
     * sets the text directly.
     */
    private class NumberAdapter extends AbstractWheelTextAdapter {
        public static final int MODE_YEAR = 1;
        public static final int MODE_MONTH = 2;
        public static final int MODE_DAY = 3;

        private final AbstractWheel wheel;
        private int mode = 0;
        /**
         * True between scroll start and finish. While it is set, no row is highlighted, and each
         * change triggers a redraw through notifyDataChangedEvent.
         */
        private boolean scrolling = false;

        protected NumberAdapter(Context context, AbstractWheel wheel) {
            super(context, timePickerResId, 0);
            this.wheel = wheel;
        }

        public void notifyDataChangedEventFilish() {
            scrolling = false;
            super.notifyDataChangedEvent();
        }

        public void notifyDataChangedEventStart() {
            scrolling = true;
            super.notifyDataChangedEvent();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            TextView desc = (TextView) view.findViewById(R.id.desc);
            TextView text = (TextView) view.findViewById(R.id.text);
            if (mode == MODE_YEAR) {
                text.setText(Util.processYearNumer(index, mCurrentYear));
                desc.setText(R.string.format_year);
            } else if (mode == MODE_MONTH) {
                text.setText(Util.processMonthNumer(index));
                desc.setText(R.string.format_month);
            } else if (mode == MODE_DAY) {
                text.setText(Util.processDayNumer(index));
                desc.setText(R.string.format_day);
            }
            // When the wheel is idle, only its current row is drawn blue at size 18 with its unit
            // label shown. Other rows are black at size 14, with the label hidden but still taking
            // space.
            if (!scrolling && index == wheel.getCurrentItem()) {
                text.setTextColor(
                        mContext.getResources().getColor(R.color.blue));
                text.setTextSize(18);
                desc.setTextColor(
                        mContext.getResources().getColor(R.color.blue));
                desc.setTextSize(18);
                desc.setVisibility(View.VISIBLE);
            } else {
                text.setTextColor(
                        mContext.getResources().getColor(R.color.black));
                text.setTextSize(14);
                desc.setTextColor(
                        mContext.getResources().getColor(R.color.black));
                desc.setTextSize(14);
                desc.setVisibility(View.INVISIBLE);
            }

            return view;
        }

        @Override
        public int getItemsCount() {
            // Year rows run from the current year back to MIN_BIRTHDAY_YEAR inclusive, so current
            // year C gives C - 1999 rows. Days are a fixed 31 for every month, and an unset mode
            // gives no rows.
            if (mode == MODE_YEAR) {
                return (mCurrentYear - MIN_BIRTHDAY_YEAR) +1;
            } else if (mode == MODE_MONTH) {
                return COUNT_BIRTHDAY_MONTH;
            } else if (mode == MODE_DAY) {
                return COUNT_BIRTHDAY_DAY;
            }
            return 0;
        }

        @Override
        protected CharSequence getItemText(int index) {

            return "";
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
