/*
 * Spaces RecyclerView items by giving each one the same inset on its left, right and bottom, and a
 * top inset only at layout positions 0 and 1.
 */
package com.lanvara.stpapp.resource.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacesItemDecoration(int spacing){
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The spacing is in whatever unit the caller passes; for example, 8 gives 8 on each side.
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Add top margin only for the first two items to avoid double space between items
        if (parent.getChildLayoutPosition(view) == 0|| parent.getChildLayoutPosition(view) == 1) {
            outRect.top = spacing;
        } else {
            // Top is set to 0 explicitly, so every position gets all four sides set on each call.
            outRect.top = 0;
        }
    }
}
