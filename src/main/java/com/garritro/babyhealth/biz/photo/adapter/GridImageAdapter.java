/*
 * Shows a list of image urls in a CompleteGridView as square thumbnails, with a variable-size cell
 * when there is only one image. The constructor fixes the column count, gap and cell size from the
 * screen width, and getView applies them to the grid and to each recycled cell. A tap reads the
 * url stored as the cell's tag, logs a statistics event chosen by eventKey and opens a photo
 * viewer. The viewer depends on whether SimpleImage items were converted into PosPhotoBean
 * entries.
 */
package com.garritro.babyhealth.biz.photo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.model.SimpleImage;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter<T extends SimpleImage> extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private List<String> urls;

	private int displayMode = 0;

	/**
	 * Pixel bounds from 158dp and 119dp that clamp both sides of a lone image's cell.
	 */
	private int maxSize;

	private int minSize;
	
	private int columnCount;

	private float gridGap;

	private float availableWidth;

	/**
	 * Side of a square cell, always a third of the usable width, even when only two columns are
	 * shown.
	 */
	private int itemSize;

	private CompleteGridView gridView;

	private String eventKey;

	private boolean ownSpace;

	private String source;

	/**
	 * Filled only by the SimpleImage-list constructor; when it has entries, taps open the
	 * watermark viewer instead of the url preview.
	 */
	private ArrayList<PosPhotoBean> photos;

	private View.OnClickListener clickListener;

	private boolean clickEnabled = true;

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			// Taps that are filtered out here trigger neither an event nor navigation; cells
			// without a url tag are ignored.
			if (!ButtonClickUtil.isFastDoubleClick(v)) {
				if (null != v.getTag()) {
					if (null != eventKey) {
						switch (eventKey) {
							case "knowledge":
								StatisticsUtil.onEvent(context, "knowledge", "妙招列表图片放大点击数");
								break;
							case "topic_det":
								StatisticsUtil.onEvent(context, "knowledge", "妙招列表图片放大点击数");
								break;
							case "recipe":
								StatisticsUtil.onEvent(context, "recipe", "妙招图片放大");
								break;
							case "viptribe":
								StatisticsUtil.onEvent(context, "viptribe", "部落页图片总点击");
								break;
							case "follow":
								StatisticsUtil.onEvent(context, "follow", "妙招图片放大");
								break;
							case "myspace":
								StatisticsUtil.onEvent(context, "myspace", ownSpace ? "妙招图片放大" : "别人动态页-妙招图片放大");
								break;
						}
					}
					if (Util.getCount(photos) > 0) {
						RouterUtil.openWatermarkPhoto(photos, (String) v.getTag(), source);
					} else {
						// The extra listener runs only on this url-preview path.
						RouterUtil.openPhotoPreviewList(urls, (String) v.getTag());
						if (null != clickListener) {
							clickListener.onClick(v);
						}
					}
				}
			}
		}
	};

	public GridImageAdapter(Context context, CompleteGridView gridView, List<String> urls) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.urls = urls;
		this.gridView = gridView;

		this.maxSize = ScreenUtil.dip2px(context, 158);
		this.minSize = ScreenUtil.dip2px(context, 119);
		// Four images become a 2x2 grid and one image a single column; any other count, including
		// zero, keeps three. getCount reads urls, so urls must be assigned first.
		this.columnCount=3;
		if(getCount()==4){
			this.columnCount=2;
		}else if(getCount()==1){
			this.columnCount = 1;
		}
		gridView.setNumColumns(columnCount);

		this.gridGap = context.getResources().getDimension(R.dimen.list_grid_gap);
		// Screen width minus four times the horizontal margin dimension.
		this.availableWidth = context.getResources().getDisplayMetrics().widthPixels - (context.getResources().getDimension(R.dimen.hybrid_list_horizontal_margin) * 2 * 2);

		// The cast applies before the division, so this is integer division that drops up to two
		// pixels; e.g. width 1000 and gap 10 give (1000 - 20) / 3 = 326.
		this.itemSize = (int) (availableWidth - (2 * gridGap)) / 3;

		// The dropped pixels are split over the two gaps: above, remainder 2 adds 1, giving gaps
		// of 11 and 3 * 326 + 2 * 11 = 1000.
		this.gridGap = this.gridGap + ((int) (availableWidth - (2 * gridGap)) % 3) / 2.0f;
		gridView.setHorizontalSpacing((int) gridGap);
		gridView.setVerticalSpacing((int) gridGap);

		if (null != gridView.getLayoutParams()) {
			// Two columns shrink the grid to two cells plus one gap (2 * 326 + 11 = 663 above);
			// other counts take the full usable width.
			gridView.getLayoutParams().width = columnCount==2 ? (int) ((columnCount*itemSize)+( (columnCount-1)* this.gridGap)) : (int)availableWidth;
		}
	}

	private void resizeGrid(int width, int height) {
		if (null != gridView && null != gridView.getLayoutParams()) {
			gridView.getLayoutParams().width = width;
			gridView.getLayoutParams().height = height;
		}
	}

	private void resizeHolder(ViewHolder holder, int width, int height) {
		if (null != holder) {
			UIUtil.setRelativeLayoutParams(holder.thumbnail, width, height);

			if (null != holder.photoRoot.getLayoutParams()) {
				holder.photoRoot.getLayoutParams().width = width;
				holder.photoRoot.getLayoutParams().height = height;
			}
		}
	}

	@Override
	public int getCount() {
		return Util.getCount(urls);
	}

	@Override
	public Object getItem(int position) {
		return Util.getItem(urls, position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.coup_edit_image_grid, parent, false);

			holder = new ViewHolder();
			holder.photoRoot = convertView.findViewById(R.id.photo_root);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.thumbnail.setVisibility(View.VISIBLE);

		String url = (String) getItem(position);
		if (!TextUtils.isEmpty(url)) {
			// The tag lets the shared click listener know which url was tapped.
			holder.thumbnail.setTag(url);
			if (clickEnabled) {
				holder.thumbnail.setOnClickListener(itemClickListener);
			}

			// A lone image starts as a minSize square and is resized once its bitmap loads;
			// several images use fixed square crops.
			if (1 == getCount()) {
				resizeGrid(minSize, minSize);
				resizeHolder(holder, minSize, minSize);
				ImageUtil.displayImage(Util.getScaleImageUrl(url, maxSize, maxSize), holder.thumbnail, new ImageUtil.ImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (null != loadedImage) {
							int width = loadedImage.getWidth();
							int height = loadedImage.getHeight();

							// Scale so the longer side is at most maxSize or, if short, the
							// shorter side reaches minSize; e.g. 400x100 with bounds 158 and 119
							// becomes 158x39, which the clamp below lifts to 158x119.
							if (width >= height) {
								if (width >= maxSize) {
									height = height * maxSize / width;
									width = maxSize;
								} else if (height < minSize) {
									width = width * minSize / height;
									height = minSize;
								}
							} else {
								if (height >= maxSize) {
									width = width * maxSize / height;
									height = maxSize;
								} else if (width < minSize) {
									height = height * minSize / width;
									width = minSize;
								}
							}

							// The clamps keep both sides within minSize..maxSize; e.g. 50x80
							// scales to 119x190 and is cut to 119x158.
							if (width > maxSize) {
								width = maxSize;
							}
							if (height > maxSize) {
								height = maxSize;
							}

							if (width < minSize) {
								width = minSize;
							}
							if (height < minSize) {
								height = minSize;
							}
							resizeGrid(width, height);
							resizeHolder(holder, width, height);
						} else {
							// A null bitmap or a failed load shows nopicture and leaves the cell
							// at its minSize square.
							ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.nopicture), holder.thumbnail);
						}
					}

					@Override
					public void onLoadingStarted(String arg0, View arg1) {

					}

					@Override
					public void onLoadingFailed(String arg0, View arg1, ImageUtil.LoadingFailType loadingFailType) {
						ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.nopicture), holder.thumbnail);
					}

					@Override
					public void onLoadingCancelled(String arg0, View arg1) {

					}

					@Override
					public void onProgressUpdate(String arg0, View arg1, int arg2, int arg3) {

					}
				});
			} else {
				// Grid width follows the constructor's rule; height wraps the rows of itemSize
				// squares.
				resizeGrid(columnCount==2 ? (int)(itemSize*columnCount+((columnCount-1)*gridGap)) : (int)availableWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				resizeHolder(holder, itemSize, itemSize);
				ImageUtil.displayImage(Util.getCropImageUrl(url, itemSize, itemSize), holder.thumbnail, R.drawable.nopicture);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		View photoRoot;
		ImageView thumbnail;
		TextView captionView;
		TextView labelView;
	}

	public View.OnClickListener getItemClickListener() {
		return itemClickListener;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * These constructors run the base one first, so layout is settled before eventKey, ownSpace or
	 * the listener are set.
	 */
	public GridImageAdapter(Context context, CompleteGridView gridView, List<String> urls, String eventKey, boolean ownSpace) {
		this(context, gridView, urls);
		this.eventKey = eventKey;
		this.ownSpace = ownSpace;
	}

	public GridImageAdapter(Context context, CompleteGridView gridView, List<String> urls, String eventKey, boolean ownSpace, View.OnClickListener listener) {
		this(context, gridView, urls);
		this.eventKey = eventKey;
		this.ownSpace = ownSpace;
		this.clickListener = listener;
	}

	/**
	 * Each SimpleImage becomes a PosPhotoBean with its url, remark and sort order; an empty list
	 * leaves photos null, so taps use the url preview.
	 */
	public GridImageAdapter(Context context, CompleteGridView gridView, List<String> urls, List<T> photoList, String eventKey, boolean ownSpace) {
		this(context, gridView, urls);
		if (Util.getCount(photoList) > 0) {
			photos = new ArrayList<>();
			for (SimpleImage cache : photoList) {
				PosPhotoBean item = new PosPhotoBean();
				item.setPath(cache.getUrl());
				item.setNote(cache.getRemark());
				item.setSelectSeq(cache.getSort());
				photos.add(item);
			}
		}
		this.eventKey = eventKey;
		this.ownSpace = ownSpace;
	}

	/**
	 * Disables tap handling entirely.
	 */
	public GridImageAdapter(Context context, CompleteGridView gridView, List<String> urls, int displayMode) {
		this(context, gridView, urls);
		this.displayMode = displayMode;
		this.clickEnabled = false;
	}
}
