/*
 * Plain view-holder containers for message-center list rows, one for each row layout: a time
 * header, a row with a picture, a default row, an alarm row and a titled picture row. Each
 * constructor caches the child views it needs, found by id. Every message-row holder also fills
 * the inherited checkbox used for selection. If the row view passed in is null, the constructor
 * returns early and leaves every field null, so callers must null-check before use.
 */
package com.lanvara.stpapp.msgcenter.ui.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvara.stpapp.R;

public class Holders {
    /**
     * Selection state shared by all message-row holders; only checkMsg is filled by the
     * constructors shown, while isChecked is left for callers to set.
     */
    public static class MsgCenterBaseHolder {
        public boolean isChecked;
        public CheckBox checkMsg;
    }

    /**
     * Holds just the time label and does not extend the base holder, so time-header rows have no
     * selection checkbox.
     */
    public static class MsgCenterTimeHolder {
        public TextView msgTime;

        public MsgCenterTimeHolder(View view) {
            if (view == null) return;
            msgTime = view.findViewById(R.id.msg_time);
        }
    }

    /**
     * Extends the default row's view set with showImageOne, the extra image shown for rows that
     * carry a picture.
     */
    public static class MsgCenterHavePicHolder extends MsgCenterBaseHolder{
        public ImageView showImageOne;
        public View layoutItem;
        public View lineTop;
        public View lineBottom;
        public ImageView iconType;
        public TextView msgTime;
        public TextView msgContent;

        public MsgCenterHavePicHolder(View view) {
            if (view == null) return;
            showImageOne = view.findViewById(R.id.show_image_one);
            layoutItem = view.findViewById(R.id.layout_item);
            lineTop = view.findViewById(R.id.line_top);
            lineBottom = view.findViewById(R.id.line_bottom);
            iconType = view.findViewById(R.id.icon_type);
            msgTime = view.findViewById(R.id.msg_time);
            msgContent = view.findViewById(R.id.msg_content);
            checkMsg = view.findViewById(R.id.check_msg);
        }
    }

    public static class MsgCenterDefaultHolder extends MsgCenterBaseHolder{
        public View layoutItem;
        public View lineTop;
        public View lineBottom;
        public ImageView iconType;
        public TextView msgTime;
        public TextView msgContent;

        public MsgCenterDefaultHolder(View view) {
            if (view == null) return;
            layoutItem = view.findViewById(R.id.layout_item);
            lineTop = view.findViewById(R.id.line_top);
            lineBottom = view.findViewById(R.id.line_bottom);
            iconType = view.findViewById(R.id.icon_type);
            msgTime = view.findViewById(R.id.msg_time);
            msgContent = view.findViewById(R.id.msg_content);
            checkMsg = view.findViewById(R.id.check_msg);
        }
    }

    /**
     * Reuses every picture-row view through the super constructor and then adds the title label
     * found by msg_title.
     */
    public static class MsgWeCha extends MsgCenterHavePicHolder {
        public TextView msgTitle;

        public MsgWeCha(View view) {
            super(view);
            msgTitle = view.findViewById(R.id.msg_title);
        }
    }

    /**
     * Looks up the same ids as the default row in a different order; the field set is the same,
     * but the holder stays a separate type so alarm layouts can be told apart.
     */
    public static class MsgCenterAlarmHolder extends MsgCenterBaseHolder{
        public View lineTop;
        public View lineBottom;
        public ImageView iconType;
        public TextView msgTime;
        public TextView msgContent;
        public View layoutItem;

        public MsgCenterAlarmHolder(View view) {
            if (view == null) return;
            lineTop = view.findViewById(R.id.line_top);
            lineBottom = view.findViewById(R.id.line_bottom);
            iconType = view.findViewById(R.id.icon_type);
            msgTime = view.findViewById(R.id.msg_time);
            msgContent = view.findViewById(R.id.msg_content);
            layoutItem = view.findViewById(R.id.layout_item);
            checkMsg = view.findViewById(R.id.check_msg);
        }
    }
}
