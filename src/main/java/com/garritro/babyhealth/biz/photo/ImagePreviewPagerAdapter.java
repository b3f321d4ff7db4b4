/*
 * Supplies one preview fragment per photo to a ViewPager and can skip the first photo of the
 * shared list. When includeLast is false, page p shows photos[p+1] and the count is one less than
 * the list size; getItem, instantiateItem and getCount all apply this shift. getItem reuses a
 * fragment the fragment manager already holds when that fragment's arguments match the photo.
 * getItemPosition forces every page to be rebuilt on notifyDataSetChanged.
 */
package com.garritro.babyhealth.biz.photo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.util.Util;

import java.util.List;

public class ImagePreviewPagerAdapter extends FragmentStatePagerAdapter {

    private List<PosPhotoBean> photos;

    private FragmentManager fragmentManager;

    /**
     * When false, page indexes are shifted by one, so photos[0] is never shown.
     */
    private boolean includeLast = true;

    public ImagePreviewPagerAdapter(FragmentManager fm, List<PosPhotoBean> imagePaths) {
        super(fm);
        this.photos = imagePaths;
        this.fragmentManager = fm;
    }

    public void setIncludeLast(boolean includeLast) {
        this.includeLast = includeLast;
    }

    /**
     * removePosition indexes the full photo list, not a page. The pager sees the change only after
     * notifyDataSetChanged.
     */
    public void removePhoto(int removePosition){
        if(photos != null && photos.size() > 0){
            photos.remove(removePosition);
        }
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        try {
            // Tags the fragment with the path of the photo at the shifted index. Any throwable
            // from this step is printed, and the fragment is still returned.
            transaction.replace(container.getId(), fragment, photos.get(includeLast ? position : position + 1).getPath());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is checked against the page count before it is shifted.
        if (photos != null && position < getCount()) {
            if (!this.includeLast) {
                position++;
            }
            List<Fragment> fragments = fragmentManager.getFragments();
            if(Util.getCount(fragments) > 0){
                String path = photos.get(position).getPath();
                for(Fragment fragment : fragments){
                    // A fragment is reused only when its "cur_path" argument equals this photo's
                    // path and its "EventPosition" equals the shifted index.
                    if(fragment != null && path != null && fragment.getArguments() != null
                            && path.equals(fragment.getArguments().getString("cur_path"))
                            && fragment.getArguments().getInt("EventPosition") == position){
                        return fragment;
                    }
                }
            }
            return ImagePagerChild.newInstance(position, photos.get(position).getPath());
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // For example, 5 photos give 5 pages, or 4 pages when the first photo is skipped.
        return photos == null ? 0 : (includeLast ? photos.size() : photos.size() - 1);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // removals show up.
        return POSITION_NONE;
    }
}
