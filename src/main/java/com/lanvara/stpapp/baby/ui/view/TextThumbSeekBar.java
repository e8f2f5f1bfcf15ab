/*
 * Seek bar that paints a number inside its thumb. After the normal drawing, onDraw writes the
 * progress plus the absolute mix value plus one in white bold text, centred on the thumb. setMix
 * shifts the number shown without changing progress or max.
 */
package com.lanvara.stpapp.baby.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.lanvara.stpapp.R;

public class TextThumbSeekBar extends AppCompatSeekBar {

	/**
	 * Offset added to the shown number. Only its absolute value is used, so -2 and 2 both show
	 * progress + 3.
	 */
	private int mix = 0;
	/**
	 * Thumb width, used to keep the text centred on the thumb at both ends of the track.
	 */
	private int thumbSize = getResources().getDimensionPixelSize(R.dimen.width30);

	private TextPaint textPaint = new TextPaint();

	public TextThumbSeekBar(Context context) {
		this(context, null);
	}

	public TextThumbSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.txtSize16));
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int validMix = mix < 0 ? -1 * mix : mix;
		String text = String.valueOf(getProgress() + validMix + 1);
		Rect rect = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), rect);
		// Padding reduced by the thumb offset gives the edges the thumb itself can reach, and
		// offect is the width between them.
		int paddingLeft = getPaddingLeft() - getThumbOffset();
		int paddingRight = getPaddingRight() - getThumbOffset();
		int offect = getWidth() - paddingLeft - paddingRight;
		float scale = getProgress() / (float) getMax();
		// x runs from paddingLeft + thumbSize/2 at progress 0 to paddingLeft + offect -
		// thumbSize/2 at max, following the thumb centre; with max 10, progress 5 gives
		// paddingLeft + offect/2. The baseline sits half the text height below the middle, so the
		// glyphs are vertically centred.
		canvas.drawText(text, paddingLeft + scale * offect + thumbSize * (0.5f - scale), getHeight() / 2f + rect.height() / 2f, textPaint);
	}

	public void setMix(int mix) {
		this.mix = mix;
	}
}
