/*
 * Shows a four-column grid of photo and video thumbnails in two titled sections: the selected
 * day's items first, then all items. The two source lists are merged into one flat list, with
 * empty PhotoVideoBean placeholders standing in for the two title rows. The adapter works out each
 * row's view type from the day list's size, and the span lookup makes title rows fill the whole
 * width. Callers either pass both lists to refreshView, or set them and call initData. A tap on a
 * thumbnail is mapped back to an index in the day or all list and handed to the listener with the
 * matching Type.
 */
package com.garritro.babyhealth.biz.photo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.photo.util.PhotoUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class MediaSelectWithTitleView extends BaseLinearLayout {

	private static final String TAG = MediaSelectWithTitleView.class.getSimpleName();
	private static final int MSG_DATA_PREPARED = 0;

	/**
	 * Number of columns in the grid. It is also the span of a title row and the divisor for cell
	 * sizes.
	 */
	private static final int RECYCLER_SPAN_COUNT = 4;

	/**
	 * View types returned by the adapter. The two title types take a full row and the two media
	 * types take one cell each.
	 */
	private static final int TYPE_TODAY_TITLE = 100;
	private static final int TYPE_TODAY_MEDIA = 101;
	private static final int TYPE_ALL_TITLE = 102;
	private static final int TYPE_ALL_MEDIA = 103;

	private GridLayoutManager mGridLayoutManager;

	private RecyclerView mRecyclerView;

	public OnItemClickListener mOnItemClickListener;

	private Context mContext;

	private int mGap;

	private int mItemRootWidth;

	private int mImageSize;

	private MediaSelectAdapter mMediaAdapter;

	private Type mType = Type.TODAY;

	public ArrayList<PhotoVideoBean> mAllMediaList = new ArrayList<>();

	public ArrayList<PhotoVideoBean> mSelectDayMediaList = new ArrayList<>();

	/**
	 * The flat list the adapter shows: placeholder, day items, placeholder, all items.
	 * getMediaList builds it only while it is empty, so it must be cleared before it can be
	 * rebuilt from the source lists.
	 */
	public ArrayList<PhotoVideoBean> mSelectDayAndAllMediaList = new ArrayList<>();

	public interface OnItemClickListener {
		void onItemClick(int position, Type type);
	}

	/**
	 * Which section a tap belongs to. onItemClick is only ever given TODAY or ALL.
	 */
	public enum Type {
		TODAY, ALL, TODAY_TITLE, ALL_TITLE
	}

	public MediaSelectWithTitleView(Context context) {
		this(context, null);
	}

	public MediaSelectWithTitleView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		mContext = context;
		init(context);
	}

	public MediaSelectWithTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs);
	}

	private void init(Context context) {
		mGap = mContext.getResources().getDimensionPixelSize(R.dimen.list_grid_gap_1dp);

		// Sizes come from the full screen width, not the view's measured width. With a width of
		// 1080 and a gap of 3 px, each cell root is 1080/4 = 270 px and each thumbnail is (1080 -
		// 3*5)/4 = 266 px, leaving room for five gaps across a row.
		int gridWidth = this.getResources().getDisplayMetrics().widthPixels;
		mItemRootWidth = gridWidth / RECYCLER_SPAN_COUNT;
		mImageSize = (gridWidth - mGap * (RECYCLER_SPAN_COUNT + 1)) / RECYCLER_SPAN_COUNT;
		mRecyclerView = new RecyclerView(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mRecyclerView.setLayoutParams(params);
		mGridLayoutManager = new GridLayoutManager(context, RECYCLER_SPAN_COUNT, GridLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mGridLayoutManager);
		mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

			@Override
			public int getSpanSize(int position) {
				// Depends on mMediaAdapter, which initData or refreshView sets before the
				// RecyclerView has an adapter to lay out.
				int type = mMediaAdapter.getItemViewType(position);
				switch (type) {
					case TYPE_TODAY_TITLE:
					case TYPE_ALL_TITLE:
						return RECYCLER_SPAN_COUNT;
					case TYPE_TODAY_MEDIA:
					case TYPE_ALL_MEDIA:
						return 1;
				}
				return 1;
			}
		});
		addView(mRecyclerView);
	}

	class MediaSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		public MediaSelectAdapter() {
		}

		@Override
		public int getItemCount() {
			// Each call goes through getMediaList, which rebuilds the flat list if it has been
			// emptied.
			return getMediaList().size();
		}

		@Override
		public int getItemViewType(int position) {
			// With n day items, position 0 is the day title, 1..n are day items, n+1 is the all
			// title, and the rest are all items. With n = 3, position 4 is TYPE_ALL_TITLE and
			// position 5 is the first all item.
			if (Util.getCount(mSelectDayMediaList) > 0) {
				if (position == 0) {
					return TYPE_TODAY_TITLE;
				} else if (position <= mSelectDayMediaList.size()) {
					return TYPE_TODAY_MEDIA;
				} else if (position == 1 + mSelectDayMediaList.size()) {
					return TYPE_ALL_TITLE;
				} else {
					return TYPE_ALL_MEDIA;
				}
			} else {
				// 第一个是title
				if (Util.getCount(mAllMediaList) > 0) {
					// With no day items, the flat list starts with both placeholders, so positions
					// 0 and 1 are titles and media start at 2.
					if (position == 0) {
						return TYPE_TODAY_TITLE;
					} else if (position == 1) {
						return TYPE_ALL_TITLE;
					} else {
						return TYPE_ALL_MEDIA;
					}
				} else {
					// With both lists empty, only the two placeholders remain.
					return position == 0 ? TYPE_TODAY_TITLE : TYPE_ALL_TITLE;
				}
			}
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof TitleViewHolder) {
				// Position 0 is always the day title. Its text either says there are no items or
				// names the day's items, and PhotoUtil.b() picks the photos-and-videos wording
				// over the photos-only one.
				if (position == 0) {
					((TitleViewHolder) holder).centerLayout.setVisibility(View.GONE);
					// Every visibility change in this adapter is also passed to
					// VdsAgent.onSetViewVisibility with the same view and value.
					VdsAgent.onSetViewVisibility(((TitleViewHolder) holder).centerLayout, View.GONE);
					((TitleViewHolder) holder).titleView.setTextColor(getResources().getColor(R.color.c21));
					if (Util.getCount(mSelectDayMediaList) == 0) {
						((TitleViewHolder) holder).titleView.setText(mContext.getString(PhotoUtil.b() ? R.string.no_photos_videos : R.string.no_photos));

					} else {
						((TitleViewHolder) holder).titleView.setText(mContext.getString(PhotoUtil.b() ? R.string.day_photos_videos : R.string.day_photos));
					}
				} else if (Util.getCount(mSelectDayMediaList) == 0) {
					((TitleViewHolder) holder).centerLayout.setVisibility(View.GONE);
					// In this branch the day list is empty, so the all-items title row is hidden
					// completely and only the day title's no-items text shows above the grid.
					VdsAgent.onSetViewVisibility(((TitleViewHolder) holder).centerLayout, View.GONE);
					((TitleViewHolder) holder).titleView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(((TitleViewHolder) holder).titleView, View.GONE);
				} else {
					((TitleViewHolder) holder).centerLayout.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(((TitleViewHolder) holder).centerLayout, View.VISIBLE);
					((TitleViewHolder) holder).titleView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(((TitleViewHolder) holder).titleView, View.VISIBLE);
					((TitleViewHolder) holder).titleView.setTextColor(getResources().getColor(R.color.c5));
					((TitleViewHolder) holder).titleView.setText(
							mContext.getString(PhotoUtil.b() ? R.string.all_photos_videos : R.string.all_photos));
				}
			} else if (holder instanceof ImageViewHolder) {
				// The flat list lines up with adapter positions, so the position indexes it
				// directly. Placeholders never reach this branch because their positions get title
				// types.
				final PhotoVideoBean bean = mSelectDayAndAllMediaList.get(position);
				// Items with no path get no thumbnail and no click handler, but their date and
				// duration are still bound below.
				if (!TextUtils.isEmpty(bean.getPath())) {
					String path = ImageUtil.getPath(bean.getPath());
					ImageUtil.displayImage(path, ((ImageViewHolder) holder).thumbnail, R.drawable.load_start);

					((ImageViewHolder) holder).thumbnail.setTag(bean.getPath());
					((ImageViewHolder) holder).thumbnail.setOnClickListener(new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							// Drops a tap that isFastDoubleClick reports as too close to the
							// previous one.
							if (ButtonClickUtil.isFastDoubleClick(v)) {
								return;
							}
							if (mOnItemClickListener != null) {
								// Turns the holder's current adapter position back into an index
								// in its source list by subtracting the title rows in front of it.
								// With 3 day items, position 2 becomes day index 1 and position 5
								// becomes all index 5 - 2 - 3 = 0. With no day items, position 2
								// becomes all index 0.
								if (Util.getCount(mSelectDayMediaList) == 0) {
									mOnItemClickListener.onItemClick(holder.getAdapterPosition() - 2, Type.ALL);
								} else {
									if (holder.getAdapterPosition() > Util.getCount(mSelectDayMediaList)) {
										mOnItemClickListener.onItemClick(holder.getAdapterPosition() - 2 - Util.getCount(mSelectDayMediaList),
												Type.ALL);
									} else {
										mOnItemClickListener.onItemClick(holder.getAdapterPosition() - 1, Type.TODAY);
									}
								}
							}
						}
					});
				}
				((ImageViewHolder) holder).dateView.setText(DateTimeUtil.formatPushMsgDate(bean.getTimestamp()));
				// Type 1 items show their duration, formatted by formatVideoDuration. Any other
				// type hides the label, which resets it when a holder is reused.
				if (bean.getType() == 1) {
					((ImageViewHolder) holder).durationView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(((ImageViewHolder) holder).durationView, View.VISIBLE);
					((ImageViewHolder) holder).durationView.setText(DateTimeUtil.formatVideoDuration(bean.getDuration()));
				} else {
					((ImageViewHolder) holder).durationView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(((ImageViewHolder) holder).durationView, View.GONE);
				}
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			// Both title types use the title-row layout, and every other type gets a thumbnail
			// cell.
			if (i == TYPE_TODAY_TITLE || i == TYPE_ALL_TITLE) {
				return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.media_select_item_view, viewGroup, false));
			} else {
				return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext())
						.inflate(R.layout.common_photo_video_list_item_child, viewGroup, false));
			}
		}
	}

	/**
	 * 清除变量释放多余资源
	 */
	public void clear() {
		// Empties the three lists in place, so anyone holding them through the getters sees them
		// empty too.
		if (mSelectDayMediaList != null) {
			mSelectDayMediaList.clear();
		}
		if (mSelectDayAndAllMediaList != null) {
			mSelectDayAndAllMediaList.clear();
		}
		if (mAllMediaList != null) {
			mAllMediaList.clear();
		}

		if (mRecyclerView != null) {
			mRecyclerView.removeAllViews();
			// With no layout manager the RecyclerView cannot lay out items until one is set again.
			mRecyclerView.setLayoutManager(null);
		}
	}

	class TitleViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		LinearLayout centerLayout;

		public TitleViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.tv_media_select_title);
			centerLayout = (LinearLayout) itemView.findViewById(R.id.ll_center_view);
		}
	}

	class ImageViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout photoVideoRoot;
		ImageView thumbnail;
		TextView dateView;
		TextView durationView;

		public ImageViewHolder(View itemView) {
			super(itemView);
			photoVideoRoot = (RelativeLayout) itemView.findViewById(R.id.photo_video_root);
			thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
			dateView = (TextView) itemView.findViewById(R.id.tv_common_photo_video_item_date);
			durationView = (TextView) itemView.findViewById(R.id.tv_common_photo_video_item_duration);
			// Makes the thumbnail a square of mImageSize with a gap above and below, inside a
			// square root view of mItemRootWidth. init computes both sizes in the constructor,
			// before any holder exists.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbnail.getLayoutParams();

			params.width = mImageSize;
			params.height = mImageSize;
			params.topMargin = mGap;
			params.bottomMargin = mGap;
			params.rightMargin = 0;
			params.leftMargin = 0;
			thumbnail.setLayoutParams(params);

			ViewGroup.LayoutParams params1 = photoVideoRoot.getLayoutParams();
			params1.width = mItemRootWidth;
			params1.height = mItemRootWidth;
			photoVideoRoot.setLayoutParams(params1);
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<PhotoVideoBean> getAllMediaList() {
		return mAllMediaList;
	}

	public ArrayList<PhotoVideoBean> getMediaList() {
		// Rebuilds only when empty. With day list [d0, d1] and all list [a0], the result is
		// placeholder at 0, d0 and d1 at 1..2, placeholder at 3 and a0 at 4. With an empty day
		// list, the second placeholder goes to 1 and all items start at 2.
		if (Util.getCount(mSelectDayAndAllMediaList) == 0) {
			mSelectDayAndAllMediaList.add(0, new PhotoVideoBean());
			mSelectDayAndAllMediaList.addAll(1, mSelectDayMediaList);
			mSelectDayAndAllMediaList.add(mSelectDayMediaList.size() != 0 ? mSelectDayMediaList.size() + 1 : 1, new PhotoVideoBean());
			mSelectDayAndAllMediaList.addAll(mSelectDayMediaList.size() + 2, mAllMediaList);
		}
		return mSelectDayAndAllMediaList;
	}

	public ArrayList<PhotoVideoBean> getSelectDayList() {
		return mSelectDayMediaList;
	}

	public void initData() {
		// Clearing first makes getMediaList rebuild from the current source lists. Each call also
		// sets a new adapter.
		mSelectDayAndAllMediaList.clear();
		getMediaList();
		mMediaAdapter = new MediaSelectAdapter();
		mRecyclerView.setAdapter(mMediaAdapter);
	}

	public void refreshView(ArrayList<PhotoVideoBean> mSelectTodayList, ArrayList<PhotoVideoBean> mAllMediaList) {
		// Keeps references to the passed lists rather than copies. getItemViewType and the click
		// mapping read the day list's size from these directly.
		this.mSelectDayMediaList = mSelectTodayList;
		this.mAllMediaList = mAllMediaList;
		mSelectDayAndAllMediaList.clear();
		getMediaList();
		// Reuses the adapter if there is one, otherwise creates it, which covers a first call made
		// without initData. The view then scrolls back to the top after every refresh.
		if (mMediaAdapter != null) {
			mMediaAdapter.notifyDataSetChanged();
		} else {
			mMediaAdapter = new MediaSelectAdapter();
			mRecyclerView.setAdapter(mMediaAdapter);
		}
		mRecyclerView.scrollToPosition(0);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public void setType(Type type) {
		mType = type;
	}


}
