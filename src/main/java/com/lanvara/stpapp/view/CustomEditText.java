/*
 * A labelled input row built from an inflated layout. The hintText, inputKind and maxInputLength
 * XML attributes are read once in the constructor and applied by init. After that, the public
 * setters forward to the inner EditText, its underline view or one of two icon ImageViews. Focus
 * changes swap the content area's background between a skin-managed focused drawable and a plain
 * unfocused one, reapplying the stored underline color each time. A nested length filter caps
 * input without splitting a surrogate pair.
 */
package com.lanvara.stpapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanvara.stpapp.R;

public class CustomEditText extends LinearLayout implements View.OnFocusChangeListener {

    private final String mHint;
    private EditText mCustomInput;
    private View mCustomLine;
    private final int mInputType;
    private final int mMaxLength;
    private ImageView mInputHandleIcon;
    private ImageView mFirstHandleIcon;
    private RelativeLayout rlContent;
    private boolean isInputClick = false;
    /**
     * Kept so onFocusChange can restore the same underline color in both focus states;
     * setUnderlineColor overwrites it.
     */
    private int mUnderlineColor = getResources().getColor(R.color.input_default_line_color);

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflation must come before init, which looks up the child views by id in the inflated
        // layout.
        inflate(context, R.layout.item_custom_edittext, this);

        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        mHint = typeArray.getString(R.styleable.CustomEditText_hintText);
        // Zero means no inputKind was given, and init then leaves the EditText's own input type in
        // place.
        mInputType = typeArray.getInt(R.styleable.CustomEditText_inputKind, 0);
        // Defaults to -1 when absent; setInputMaxLength ignores any value of zero or less, so no
        // filter is installed.
        mMaxLength = typeArray.getInt(R.styleable.CustomEditText_maxInputLength, -1);
        typeArray.recycle();

        init();
    }

    private void init() {
        rlContent = findViewById(R.id.rl_content);
        mCustomInput = findViewById(R.id.custom_input);
        mCustomLine = findViewById(R.id.line);
        mInputHandleIcon = findViewById(R.id.input_handle_icon);
        mFirstHandleIcon = findViewById(R.id.first_handle_icon);

        setHint(mHint);

        if (0 != mInputType) {
            setInputType(mInputType);
        }

        setInputMaxLength(mMaxLength);

        // The wrapper listens for focus on the inner EditText, not on itself.
        mCustomInput.setOnFocusChangeListener(this);
        isInputClick = false;
    }

    public String getText() {
        return mCustomInput.getText().toString();
    }

    public void setTextColor(int color) {
        mCustomInput.setTextColor(color);
    }

    public void setUnderlineColor(int color) {
        mUnderlineColor = color;
        mCustomLine.setBackgroundColor(mUnderlineColor);
    }

    public void setHintColor(int color) {
        mCustomInput.setHintTextColor(color);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks the inner EditText's own focus state rather than the hasFocus argument.
        if (mCustomInput.isFocused()) {
            rlContent.setBackgroundDrawable(SkinManager.getInstance().getDrawable(R.drawable.edittext_circle_focus));
            mCustomLine.setBackgroundColor(mUnderlineColor);
            // Set by setInputClick. The tap that first gives a touch-focusable EditText focus does
            // not fire its click listener, so the click is fired here as well.
            if (isInputClick) {
                mCustomInput.performClick();
            }
        } else {
            rlContent.setBackgroundResource(R.drawable.edittext_circle_unfocus);
            mCustomLine.setBackgroundColor(mUnderlineColor);
        }
    }

    public void setHint(int resid) {
        mCustomInput.setHint(resid);
    }

    public void setHint(String hint) {
        mCustomInput.setHint(hint);
    }

    public void setText(int resid) {
        mCustomInput.setText(resid);
        // Puts the cursor after the new text instead of at its start.
        setSelectionToEnd();
    }

    public void setText(String text) {
        mCustomInput.setText(text);
        setSelectionToEnd();
    }

    public void setInputType(int type) {
        mCustomInput.setInputType(type);
    }

    public void setTransformationMethod(TransformationMethod tm) {
        mCustomInput.setTransformationMethod(tm);
    }

    public void setInputHandleIconSrc(int resid){
        mInputHandleIcon.setImageResource(resid);
    }

    public void setFirstHandleIconIconSrc(int resid){
        mFirstHandleIcon.setImageResource(resid);
    }

    public void setInputHandleIconVisibility(int visibility) {
        mInputHandleIcon.setVisibility(visibility);
    }

    public void setInputHandleIconClick(OnClickListener listener){
        mInputHandleIcon.setOnClickListener(listener);
    }

    public void setFirstHandleIconVisibility(int visibility) {
        mFirstHandleIcon.setVisibility(visibility);
    }

    public void setFirstHandleIconClick(OnClickListener listener){
        mFirstHandleIcon.setOnClickListener(listener);
    }

    public void setInputClick(OnClickListener listener) {
        // Sets the flag that onFocusChange reads, so gaining focus also triggers this listener.
        isInputClick = true;
        mCustomInput.setOnClickListener(listener);
    }

    /**
     * 将光标置于输入框的最后
     */
    public void setSelectionToEnd() {
        Editable editable = mCustomInput.getText();
        // Skipped for empty or null text, which has no end to move to.
        if (!TextUtils.isEmpty(editable)) {
            mCustomInput.setSelection(editable.length());
        }
    }

    /**
     * 设置错误提示
     */
    public void setError(String errorStr) {
        mCustomInput.setError(errorStr);
    }

    public void setInputMaxLength(int length) {
        if (length > 0) {
            // Replaces any filters already on the EditText with a single length filter; calling
            // again with a new length swaps it.
            mCustomInput.setFilters(new InputFilter[]{new MyLengthFilter(length)});
        }
    }

    /**
     * 设置错误提示和图片
     */
    public void setError(String errorStr, Drawable errorImg) {
        mCustomInput.setError(errorStr, errorImg);
    }

    public void addInputTextChangedListener(TextWatcher textWatcher){
        mCustomInput.addTextChangedListener(textWatcher);
    }

    public void setInputSelectAllOnFocus(boolean selectAllOnFocus){
        mCustomInput.setSelectAllOnFocus(selectAllOnFocus);
    }

    /**
     * 自适应emoji长度的InputFilter
     */
    class MyLengthFilter implements InputFilter {
        private final int mMax;

        public MyLengthFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Room left once the replaced span is removed. E.g. max 5, dest length 4, inserting at
            // a caret (dstart == dend) gives keep = 5 - 4 = 1.
            int keep = mMax - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                // No room at all, so the whole insertion is rejected.
                return "";
            } else if (keep >= end - start) {
                // Returning null tells the framework to accept the source unchanged.
                return null;
            } else {
                // Continuing the example: inserting two chars with keep 1 returns only the first.
                // If that char is a high surrogate, keep falls to 0 and nothing is inserted rather
                // than half a pair.
                if (Character.isHighSurrogate(source.charAt(start + keep - 1))) {
                    keep--;
                    if (keep == 0) {
                        return "";
                    }
                }
                return source.subSequence(start, start + keep);
            }
        }

        public int getMax() {
            return mMax;
        }
    }

}
