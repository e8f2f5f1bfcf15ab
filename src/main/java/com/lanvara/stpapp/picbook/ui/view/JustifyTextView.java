/*
 * Draws the text itself rather than calling the normal text drawing. It takes line breaks from the
 * view's own Layout and stretches every line except the last, so its characters spread across the
 * measured width. A line ending in a newline closes a paragraph and is drawn unchanged. A line
 * that starts with two plain spaces has its indent drawn as a fixed blank before the rest is
 * stretched.
 */
package com.lanvara.stpapp.picbook.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {
    public static final String TWO_CHINESE_BLANK = " ";

    // y of the line being drawn
    private int lineY;

    private int viewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();

        String text = getText().toString();
        // The first baseline sits one text size below the top. Each later line moves down by the
        // font height times the layout's spacing multiplier, plus its spacing add. For example, a
        // 40 px font height with multiplier 1.2 and add 0 gives 48 px steps.
        lineY = 0;
        lineY += getTextSize();

        Layout layout = getLayout();
        // Without a layout there are no line breaks to follow, so nothing is drawn.
        if (layout == null) {
            return;
        }
        // line height including the layout's line spacing
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) (Math.ceil(fm.descent - fm.ascent));
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart,
                    lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            if (i < layout.getLineCount() - 1) {
                if (shouldJustify(line)) {
                    drawJustifiedLine(canvas, lineStart, line, lineWidth);
                } else {
                    canvas.drawText(line, 0, lineY, paint);
                }
            } else {
                canvas.drawText(line, 0, lineY, paint);
            }

            lineY += textHeight;
        }
    }

    private void drawJustifiedLine(Canvas canvas, int charIndex, String line,
                                   float lineWidth) {
        float startX = 0;

        if (hasIndent(charIndex, line)) {
            canvas.drawText(TWO_CHINESE_BLANK, startX, lineY, getPaint());
            float extraSingleSpace = StaticLayout.getDesiredWidth(TWO_CHINESE_BLANK,
                    getPaint());
            startX += extraSingleSpace;

            // The two indent characters are skipped after the blank is drawn.
            line = line.substring(2);
        }

        int spaceNumber = line.length() - 1;
        int charactersWidth = line.length();
        // The gap after each character is the leftover width divided by the number of gaps between
        // characters. It uses the width measured for the whole line before any indent was removed.
        // For example, viewWidth 300, lineWidth 280 and 11 characters give 2 px per gap.
        float spaceWidth = (viewWidth - lineWidth) / spaceNumber;

        int startPosition = 0;
        // Two leading full-width spaces are drawn together at their natural width and skipped by
        // the loop, so they keep their size instead of being stretched.
        if (charactersWidth > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            startPosition = 2;
            String temp = line.substring(0, 2);
            float tempWidth = StaticLayout.getDesiredWidth(temp, getPaint());
            canvas.drawText(temp, startX, lineY, getPaint());
            startX += tempWidth;
        }

        for (int i = startPosition; i < line.length(); i++) {
            String singleChar = String.valueOf(line.charAt(i));
            float singleCharWidth = StaticLayout.getDesiredWidth(singleChar,
                    getPaint());
            canvas.drawText(singleChar, startX, lineY, getPaint());
            startX += singleCharWidth + spaceWidth;
        }
    }

    private boolean hasIndent(int charIndex, String line) {
        return line.length() > 3 && line.charAt(0) == ' '
                && line.charAt(1) == ' ';
    }

    private boolean shouldJustify(String line) {
        if (line == null || line.length() == 0)
            return false;
        if (line.charAt(line.length() - 1) == '\n')
            return false;
        return true;
    }
}
