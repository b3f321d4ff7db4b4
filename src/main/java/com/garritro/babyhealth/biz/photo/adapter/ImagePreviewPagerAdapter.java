/*
 * Supplies one ImagePagerChild fragment per PosPhotoBean to a ViewPager, optionally hiding the
 * first photo. With includeFirst false, pager position p maps to list index p + 1 and the count
 * drops by one, a shift both getItem and instantiateItem apply. getItem reuses a fragment the
 * FragmentManager already holds when its arguments match, and instantiateItem re-adds the fragment
 * through a replace tagged with the photo path. POSITION_NONE makes list changes rebuild every
 * page.
 */
package com.garritro.babyhealth.biz.photo.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.garritro.babyhealth.biz.photo.ImagePagerChild;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class ImagePreviewPagerAdapter extends FragmentStatePagerAdapter {

	private List<PosPhotoBean> photos;

	private boolean includeFirst = true;

	private FragmentManager fragmentManager;

	public ImagePreviewPagerAdapter(FragmentManager fm, List<PosPhotoBean> photos) {
		super(fm);
		this.photos = photos;
		fragmentManager = fm;
	}

	@Override
	public Fragment getItem(int position) {
		// Out-of-range positions return null; the check uses the pager count before the shift.
		if (null == this.photos || position >= getCount()) {
			return null;
		}
		if (!includeFirst) {
			position++;
		}
		List<Fragment> fragments = fragmentManager.getFragments();
		if(Util.getCount(fragments) > 0) {
			String originUrl = photos.get(position).getPath();
			for (Fragment fragment : fragments) {
				// Reuse needs both cur_path and EventPosition to match, so equal paths at
				// different indices get separate fragments.
				if(null != fragment && null != originUrl && null != fragment.getArguments() &&  originUrl.equals(fragment.getArguments().getString("cur_path"))) {
						if(fragment.getArguments().getInt("EventPosition") == position){
							return fragment;
						}
				}
			}
		}
		return ImagePagerChild.newInstance(position,photos.get(position).getPath());
	}

	public void removePhoto(int position) {
		if (photos != null && photos.size() > 0) {
			// The index is into the full list, unshifted; the pager shows the removal only after
			// notifyDataSetChanged.
			photos.remove(position);
		}
	}
	public void setIncludeFirst(boolean includeFirst) {
		this.includeFirst = includeFirst;
	}

	@Override
	public void finishUpdate(@NonNull ViewGroup container) {
		// Any exception while finishing the update is printed and swallowed.
		try {
			super.finishUpdate(container);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return null == this.photos ? 0 : this.includeFirst ? this.photos.size() : this.photos.size() - 1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		try {
			int id = container.getId();
			String tag = photos.get(includeFirst ? position : position + 1).getPath();
			VdsAgent.onFragmentTransactionReplace(transaction, id, fragment, tag, transaction.replace(id, fragment, tag));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

}
