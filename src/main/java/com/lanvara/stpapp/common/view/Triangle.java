/*
 * Draws a filled triangle pointing up that fills the canvas, with its apex at the top centre and
 * its base along the bottom edge; it is red until setColor is called.
 */
package com.lanvara.stpapp.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Triangle extends View {
    private Paint paint;
    public Triangle(Context context) {
        super(context);
        initPaint();
    }

    public Triangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public Triangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTriangle(canvas);
    }

    private void drawTriangle(Canvas canvas) {
        Path path = new Path();

        int height = canvas.getHeight();
        float width = canvas.getWidth();

        // Example: a 40 by 20 canvas gives corners at (20,0), (0,20) and (40,20).
        path.moveTo(width/2, 0);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.close();

        canvas.drawPath(path, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // postInvalidate schedules a redraw and may be called from outside the UI thread.
        postInvalidate();
    }
}
