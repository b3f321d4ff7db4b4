/*
 * Feeds a ViewPager one page per PosPhotoBean. Each page inflates the note-image layout and shows
 * the bean's path in its image view, with the nopicture drawable as placeholder. instantiateItem
 * adds the page to the container and returns the view itself as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.garritro.babyhealth.biz.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class AddImageNoteAdapter extends PagerAdapter {
	private Context context;
	private List<PosPhotoBean> photos;

	public AddImageNoteAdapter(Context context, List<PosPhotoBean> photos) {
		this.context = context;
		this.photos = photos;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return Util.getCount(photos);
	}

	@Override
	@NonNull
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.add_note_image_item, container, false);
		final ImageView imageView = view.findViewById(R.id.image);
		PosPhotoBean cache = Util.getItem(photos, position);
		// A null bean or a missing image view still adds the page, but it stays blank.
		if (null != cache && null != imageView)
			ImageUtil.displayImage(ImageUtil.getPath(cache.getPath()), imageView, R.drawable.nopicture);
		container.addView(view);
		return view;
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so edits to the
		// shared list show up.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
		return arg0 == arg1;
	}
}
