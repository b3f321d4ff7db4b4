/*
 * Binds square album cells for a grid of recommended sleep sound albums. Each cell shows a cover,
 * a title and a track count, and a click opens the album detail route. The side length of a cell
 * comes from the width and spacing passed to setGridSize and the column count, and that same side
 * is used to crop the cover URL.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.AlbumBean;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class RecommendVoiceAdapter extends BaseAdapter {

	private Context context;
	private List<AlbumBean> albums;
	private int totalWidthPx;
	private int spacingPx;
	private int columnCount;

	/**
	 * columnCount must be positive, because it divides the width when a cell is first created.
	 */
	public RecommendVoiceAdapter(Context context, List<AlbumBean> albums, int columnCount) {
		this.context = context;
		this.albums = albums;
		this.columnCount = columnCount;
	}

	public List<AlbumBean> getAlbums() {
		return albums;
	}
	
	@Override
	public int getCount() {
		return Util.getCount(albums);
	}

	@Override
	public AlbumBean getItem(int position) {
		return Util.getItem(albums, position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	/**
	 * Call this before the first rows are inflated, since the size is read only when a cell is
	 * created. While both fields are still 0, the computed side is 0.
	 */
	public void setGridSize(int totalWidthPx, int spacingPx){
		this.totalWidthPx = totalWidthPx;
		this.spacingPx = spacingPx;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Recycled rows skip the calculation below and reuse the cell size already applied to
		// their image.
		int gridSize = Util.dpToPixel(context, 95);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.recommend_sleep_voice_item, null);
			viewHolder = new ViewHolder();
			viewHolder.albumLayout = (RelativeLayout) convertView.findViewById(R.id.album_rl);
			viewHolder.albumNameText = (TextView) convertView.findViewById(R.id.album_name_tv);
			viewHolder.moreAlbumTitleText = (TextView) convertView.findViewById(R.id.more_album_title_tv);
			viewHolder.albumBgImage = (ImageView) convertView.findViewById(R.id.album_bg_iv);
			//动态适配布局
			ViewGroup.LayoutParams layoutParams = viewHolder.albumBgImage.getLayoutParams();
			// The columns share the width that is left after the gaps between them. For example,
			// 1000px wide with 20px spacing and 3 columns gives (1000 - 2 * 20) / 3 = 320px per
			// side, and integer division drops the remainder.
			gridSize = (totalWidthPx - (columnCount -1) * spacingPx) / columnCount;
			layoutParams.height = gridSize;
			layoutParams.width = gridSize;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			gridSize = viewHolder.albumBgImage.getLayoutParams().width;
		}

		final AlbumBean album = getItem(position);
		// A three-stop gradient from transparent to partly opaque black is applied to the album
		// layout on every bind, including when the album is null.
		int[] gradientItemsI = new int[]{
				0, 0x26000000, 0x4C000000
		};
		ShapeUtil.setLinearGradientBackground(viewHolder.albumLayout, 6, gradientItemsI, true);
		if (album != null) {
			viewHolder.albumNameText.setText(album.getAlbumTitle());
			// Shows the track count followed by the 首 suffix.
			viewHolder.moreAlbumTitleText.setText(album.getIncludeTrackCount() + "首");
			String coverImg = album.getCoverImg();
			// An empty cover clears the image so a recycled row does not keep the previous album's.
			if (!TextUtils.isEmpty(coverImg)) {
				ImageUtil.displayRoundImage(Util.getCropImageUrl(coverImg, gridSize), viewHolder.albumBgImage, Util.dpToPixel(context, 6));
			} else {
				viewHolder.albumBgImage.setImageDrawable(null);
			}
			// A listener is set only for a non-null album and captures that album. After the
			// double-click guard it records a sleep_sound event, then opens
			// /baby_listen/albumdetail with the album id.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Instrumented
				@Override
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					if(ButtonClickUtil.isFastDoubleClick(v)) {
						return;
					}
					StatisticsUtil.onEvent(context, "sleep_sound", "推荐哄睡专辑点击");
					RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", album.getId()));
				}
			});
 		}
		
		return convertView;
	}

	/**
	 * Holds the cell views, found once when the cell is inflated.
	 */
	public static class ViewHolder {
		RelativeLayout albumLayout;
		TextView albumNameText;
		TextView moreAlbumTitleText;
		ImageView albumBgImage;
	}

	private void reset(){}
}
