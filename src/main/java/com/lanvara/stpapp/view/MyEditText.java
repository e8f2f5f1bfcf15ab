/*
 * An EditText that treats an ACTION_UP touch on its right compound drawable as a click on that
 * image, reporting it to an optional EdittextImgListener. Every constructor installs the touch
 * listener through init. setRightDrawalbe sets the image whose width the hit test measures.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText implements View.OnTouchListener {

    private static final String TAG = "MyEditText";
    private EdittextImgListener imgListener;

    public MyEditText(Context context) {
        super(context);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        setOnTouchListener(this);
    }

    public void setImgListener(EdittextImgListener listener) {
        imgListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; with none set, touches fall
        // through to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is a drawable-wide strip just inside the right padding. E.g. width 300,
            // paddingRight 10 and a 40-wide drawable mean any x above 250 counts.
            if (event.getX() > getWidth() - getPaddingRight() - getCompoundDrawables()[2].getIntrinsicWidth()) {
                if (imgListener != null) {
                    imgListener.onRightImgClick();
                }
                // Consumes the touch even with no listener set, so the EditText does not also
                // handle that tap.
                return true;
            }
        }
        return false;
    }

    /**
     * 将光标置于输入框的最后
     */
    public void setSelectionToEnd() {
        Editable editable = getText();
        if (!TextUtils.isEmpty(editable)) {
            setSelection(editable.length());
        }
    }

    /**
     * 设置右边图片
     */
    public void setRightDrawalbe(int resource) {
        Drawable rightUserImg = getResources().getDrawable(resource);
        // setCompoundDrawables needs explicit bounds; the drawable's minimum size is used here.
        rightUserImg.setBounds(0, 0, rightUserImg.getMinimumWidth(),
                rightUserImg.getMinimumHeight());
        // Clears any left, top and bottom drawables at the same time.
        setCompoundDrawables(null, null, rightUserImg, null);
    }

    public interface EdittextImgListener {
        void onRightImgClick();
    }
}
