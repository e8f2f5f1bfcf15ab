/*
 * Base RecyclerView adapter that keeps a Context, an optional item-click callback set by a
 * constructor or the setter, and a view holder that caches child views looked up by id; subclasses
 * supply the binding.
 */
package com.lanvara.stpapp;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so it holds the simple name of whichever subclass was constructed most recently.
     */
    protected static String TAG;
    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRvAdapter(Context mContext) {
        TAG = this.getClass().getSimpleName();
        this.mContext = mContext;
    }

    public BaseRvAdapter(Context ctx, OnItemClickListener listener) {
        TAG = this.getClass().getSimpleName();
        this.mContext = ctx;
        this.mOnItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        SparseArray<View> views = new SparseArray<>();
        View itemView;

        public MyViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        /**
         * Looks up a child once and keeps it in the SparseArray; an id with no matching child is
         * stored as null, so it is searched again on every call.
         */
        public View getView(int id) {
            View v = views.get(id);
            if (views.get(id) == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return v;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
