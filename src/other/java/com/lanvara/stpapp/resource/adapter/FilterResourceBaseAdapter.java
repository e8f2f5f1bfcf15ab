/*
 * Drives a filter panel made of title rows, content chips, divider lines and a final ok button,
 * with each row described by a FilterResourceItem whose type is also its view type. Content chips
 * are either age or category options. The adapter keeps one chosen item of each kind, highlights
 * chips whose id matches, and reports choices to an OnFilterResoutceFrmgmentListener. An age tap
 * is reported at once through onAgeItemClick, while a category tap only redraws the list. The ok
 * button is enabled after a selected category chip has been bound, and sends both current choices
 * through onOk.
 */
package com.lanvara.stpapp.resource.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvara.stpapp.R;
import com.lanvara.stpapp.utils.Util;

import java.util.List;

public class FilterResourceBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static final int TYPE_TITLE = 0;
	public static final int TYPE_CONTENT = 1;
	public static final int TYPE_LINE = 2;
	public static final int TYPE_OK_BUTTON = 3;
	/**
	 * These are values of FilterContentItem.contentType, not view types; any content type other
	 * than TYPE_CONTENT_AGE is handled as a category.
	 */
	public static final int TYPE_CONTENT_AGE = 4;
	public static final int TYPE_CONTENT_CAT = 5;
	private List<FilterResourceItem> mItems;
	private final Context mContext;
	/**
	 * Fixed pixel size given to every content chip.
	 */
	private final int mImageWidth;
	private final int mImageHeight;
	/**
	 * Current choices; selection is decided by comparing ids, not object identity.
	 */
	private FilterContentItem mAgeFilterContentItem;
	private FilterContentItem mCatFilterContentItem;
	private final OnFilterResoutceFrmgmentListener mListener;
	/**
	 * Set while binding a selected category chip, and read then cleared when the ok row is bound.
	 */
	private boolean mHasCatSelect;

	public FilterResourceBaseAdapter(Context context, OnFilterResoutceFrmgmentListener listener) {
		mContext = context;
		DisplayMetrics dm = Util.getDisplayMetrics();
		int spanCount = 1;
		// Example: on a 1080px-wide screen where 20dp is 60px and 12dp is 36px, the width is 1080
		// - (60 + 144) = 876.
		mImageWidth = (dm.widthPixels - (Util.dip2px(mContext, 20) + Util.dip2px(mContext, 12) * 4)) / spanCount;
		// Keeps a 1.875:1 ratio, so a width of 876 gives a height of 467 after truncation.
		mImageHeight = (int) (mImageWidth * 1f / 1.875);
		mListener = listener;
	}

	public FilterResourceItem getItem(int position) {
		return mItems.get(position);
	}

	/**
	 * The list passed in is appended to directly, so it must be modifiable; each call adds one
	 * more ok item to it.
	 */
	public void setItems(List<FilterResourceItem> items) {
		mItems = items;
		FilterResourceItem okItem = buildOkButton();
		mItems.add(okItem);
		notifyDataSetChanged();
	}

	private FilterResourceItem buildOkButton() {
		return new FilterResourceItem<>(TYPE_OK_BUTTON, "");
	}

	/**
	 * Only stores the item; the highlight shows up the next time the list is bound.
	 */
	public void setDefaultAgeItem(FilterContentItem ageItem) {
		mAgeFilterContentItem = ageItem;
	}

	public void setDefaultContentItem(FilterContentItem catItem) {
		mCatFilterContentItem = catItem;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		// Types outside 0 to 3 fall to default and yield a null holder.
		switch (viewType) {
			case TYPE_TITLE:
				View titleView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_resource_title, parent, false);
				viewHolder = new TitleViewHolder(titleView);
				break;
			case TYPE_CONTENT:
				View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_resource_content, parent, false);
				viewHolder = new FilterResourceBaseAdapter.ContentViewHolder(contentView);
				break;
			case TYPE_LINE:
				View lineView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_resource_line, parent, false);
				viewHolder = new LineViewHolder(lineView);
				break;
			case TYPE_OK_BUTTON:
				View okButtonView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_resource_ok_button, parent, false);
				viewHolder = new FilterResourceBaseAdapter.OkButtonViewHolder(okButtonView);
				break;
			default:
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Switches on the same type that getItemViewType returned, so each cast matches the holder
		// created for that position.
		FilterResourceItem item = getItem(position);
		switch (item.getType()) {
			case TYPE_TITLE:
				TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
				// Title rows must carry a String payload.
				String title = (String) item.getData();
				titleViewHolder.tvTitle.setText(title);
				break;
			case TYPE_CONTENT:
				ContentViewHolder contentViewHolder = (FilterResourceBaseAdapter.ContentViewHolder) holder;
				FilterContentItem contentItem = (FilterContentItem) item.getData();

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mImageWidth, mImageHeight);
				contentViewHolder.tvContent.setLayoutParams(params);
				contentViewHolder.tvContent.setText(contentItem.getContent());

				boolean isSelected = false;
				// Age and category selections are tracked separately, so one chip of each kind can
				// be highlighted at the same time.
				if (contentItem.getContentType() == TYPE_CONTENT_AGE) {
					isSelected = mAgeFilterContentItem != null && mAgeFilterContentItem.getId() == contentItem.getId();
				} else {
					isSelected = mCatFilterContentItem != null && mCatFilterContentItem.getId() == contentItem.getId();
					// stays set once any category item is selected, until the ok button is bound
					if (isSelected) {
						mHasCatSelect = true;
					}
				}
				if (isSelected) {
					contentViewHolder.tvContent.setBackgroundResource(R.drawable.shape_filter_resource_item_select_bg);
					contentViewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
				} else {
					contentViewHolder.tvContent.setBackgroundResource(R.drawable.shape_filter_resource_item_normal_bg);
					contentViewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
				}
				// The item travels with the view, so one shared listener serves every chip.
				contentViewHolder.tvContent.setTag(R.id.tag_first, contentItem);
				contentViewHolder.tvContent.setOnClickListener(onContentClickListener);
				break;
			case TYPE_LINE:
				break;
			case TYPE_OK_BUTTON:
				OkButtonViewHolder okButtonViewHolder = (OkButtonViewHolder) holder;
				okButtonViewHolder.okButton.setOnClickListener(onOkButtonClickListener);
				// Example: after a category tap, the selected chip rebinds and sets the flag, so
				// this row turns green and enabled and then clears the flag for the next pass.
				if (mHasCatSelect) {
					mHasCatSelect = false;
					okButtonViewHolder.okButton.setBackgroundResource(R.drawable.shape_filter_resource_ok_bg);
					okButtonViewHolder.okButton.setEnabled(true);
				} else {
					okButtonViewHolder.okButton.setBackgroundResource(R.drawable.shape_filter_resource_ok_grey_bg);
					okButtonViewHolder.okButton.setEnabled(false);
				}
				break;
		}
	}

	private final View.OnClickListener onContentClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			FilterContentItem contentItem = (FilterContentItem) v.getTag(R.id.tag_first);
			// An age tap updates only the stored item without redrawing, so the highlight of age
			// chips changes on the next bind.
			if (contentItem.getContentType() == TYPE_CONTENT_AGE) {
				mAgeFilterContentItem = contentItem;
				if (mListener != null) {
					mListener.onAgeItemClick(mAgeFilterContentItem);
				}
			} else {
				mCatFilterContentItem = contentItem;
				// Redrawing moves the highlight and lets the ok row pick up the new category
				// selection.
				notifyDataSetChanged();
			}
		}
	};

	private final View.OnClickListener onOkButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// The age item is null when no default was set and no age chip was tapped.
				mListener.onOk(mAgeFilterContentItem, mCatFilterContentItem);
			}
		}
	};

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getType();
	}

	@Override
	public int getItemCount() {
		// Zero until setItems has been called.
		return mItems == null ? 0 : mItems.size();
	}

	/**
	 * One row of the panel: type picks the layout, and data is a String for titles, a
	 * FilterContentItem for content chips, and unused for the other rows.
	 */
	public static class FilterResourceItem<T> {
		private int type;
		private T data;

		public FilterResourceItem() {
		}

		public FilterResourceItem(int type, T data) {
			this.type = type;
			this.data = data;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public T getData() {
			return data;
		}

		public void setData(T data) {
			this.data = data;
		}
	}

	public static class TitleViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;

		public TitleViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class ContentViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_content)
		TextView tvContent;

		public ContentViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	static class LineViewHolder extends RecyclerView.ViewHolder {

		LineViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public static class OkButtonViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.btn_ok)
		Button okButton;

		public OkButtonViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Callbacks for the panel's owner: onAgeItemClick fires on every age tap, and onOk fires only
	 * from the ok button.
	 */
	public interface OnFilterResoutceFrmgmentListener {
		/**
		 * 点击确定
		 *
		 * @param ageItem
		 * @param catItem
		 */
		void onOk(FilterContentItem ageItem, FilterContentItem catItem);

		/**
		 * 点击年龄
		 *
		 * @param ageItem
		 */
		void onAgeItemClick(FilterContentItem ageItem);
	}

	//Parcelable
	public static class FilterContentItem implements Parcelable {
		/**
		 * A chip built with the two-argument constructor keeps contentType 0, so the adapter
		 * treats it as a category.
		 */
		private int id;
		private String content;
		private int contentType;

		public FilterContentItem() {
		}

		public FilterContentItem(int id, String content) {
			this.id = id;
			this.content = content;
		}

		public FilterContentItem(int id, String content, int contentType) {
			this.id = id;
			this.content = content;
			this.contentType = contentType;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getContentType() {
			return contentType;
		}

		public void setContentType(int contentType) {
			this.contentType = contentType;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			// The write order (id, content, contentType) must match the read order in the Parcel
			// constructor below.
			parcel.writeInt(this.id);
			parcel.writeString(this.content);
			parcel.writeInt(this.contentType);
		}

		protected FilterContentItem(Parcel in) {
			this.id = in.readInt();
			this.content = in.readString();
			this.contentType = in.readInt();
		}

		/**
		 * Used by Android to rebuild items from a Parcel, for example when they are passed through
		 * intents or bundles.
		 */
		public static final Creator<FilterContentItem> CREATOR = new Creator<FilterContentItem>() {
			@Override
			public FilterContentItem createFromParcel(Parcel source) {
				return new FilterContentItem(source);
			}

			@Override
			public FilterContentItem[] newArray(int size) {
				return new FilterContentItem[size];
			}
		};
	}

}
