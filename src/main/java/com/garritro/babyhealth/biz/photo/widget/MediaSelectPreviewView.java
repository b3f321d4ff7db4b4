/*
 * A full-screen pager that previews media items one per page, each built as a
 * MediaPreviewFragment. Callers load items through initMediaList, which replaces mList and
 * refreshes the pager, and can jump to an item by path with setCurPositionByImageUri. mList is
 * shared by the view and its inner adapter, which reads it to count pages and build fragments.
 * Showing the view hides the host activity's action bar; hiding it brings the bar back and, once a
 * list has been loaded, cancels the current page's work and empties the list. The context must be
 * a FragmentActivity, and setVisibility casts it to MediaSelectActivity.
 */
package com.garritro.babyhealth.biz.photo.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.biz.photo.MediaPreviewFragment;
import com.garritro.babyhealth.biz.photo.MediaSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.lib.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectPreviewView extends RelativeLayout {
    private static final String TAG = MediaSelectPreviewView.class.getSimpleName();
    /**
     * Set by either initMediaList and never reset here; it gates the cleanup in setVisibility.
     */
    public boolean mIsInit = false;
    private ViewPager mPager;
    private MediaPreviewPagerAdapter mAdapter;
    private Context mContext;
    private SelectPreviewListener mSelectPreviewListener;
    /**
     * Backing list shared with the pager adapter, whose getCount and getItem read it directly.
     */
    private List<PhotoVideoBean> mList = new ArrayList<>();

    public MediaSelectPreviewView(Context context) {
        this(context, null);
    }

    public MediaSelectPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaSelectPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.media_preview, this, true);
        mPager = findViewById(R.id.pager);

        // The back control reports closing only when a listener was wired in onAttachedToWindow.
        findViewById(R.id.image_preview_back_layout).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                if (mSelectPreviewListener != null) {
                    mSelectPreviewListener.onPreviewClosed();
                }
            }
        });

        findViewById(R.id.finish).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                if (mSelectPreviewListener != null && mContext != null) {
                    try {
                        int position = mPager.getCurrentItem();
                        // For a page that is already shown, instantiateItem returns its existing
                        // fragment, so saveMedia runs on the visible page. A failed cast or lookup
                        // is printed and swallowed.
                        MediaPreviewFragment fragment = (MediaPreviewFragment) mAdapter.instantiateItem(mPager, position);
                        if (fragment != null) {
                            fragment.saveMedia();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        });
        // A context that is not a FragmentActivity throws ClassCastException here.
        mAdapter = new MediaPreviewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
    }

    public void initMediaList(Context context,PhotoVideoBean imageBean) {
        mIsInit=true;
        // Clearing before adding replaces the contents rather than appending, so this overload
        // always leaves exactly one item.
        if (Util.getCount(mList) > 0) {
            mList.clear();
        }
        mList.add(imageBean);
        notifyDataSetChanged(context);
    }

    public void initMediaList(Context context, List<PhotoVideoBean> photoVideoBeans) {
        mIsInit=true;
        if (Util.getCount(mList) > 0) {
            mList.clear();
        }
        // Replaces the contents: a list of 3 followed by a call with 2 beans leaves 2. A null list
        // makes addAll throw.
        mList.addAll(photoVideoBeans);
        notifyDataSetChanged(context);
    }

    public void notifyDataSetChanged(Context context) {
        // init already creates the adapter, so the usual path is the refresh below.
        if (mAdapter == null) {
            mAdapter = new MediaPreviewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
            mPager.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is wired only when the host is a MediaSelectActivity; otherwise close
        // clicks are ignored.
        if (mContext instanceof MediaSelectActivity) {
            mSelectPreviewListener = (SelectPreviewListener) mContext;
        }
    }

    /**
     * 获取点击的图片的位置，以便左右滑动
     *
     * @param imageUri
     */
    public void setCurPositionByImageUri(String imageUri) {
        // Linear search where the first path match wins: with paths [a, b, c] and "b", the pager
        // jumps to page 1 without animation. No match leaves the current page, and a null imageUri
        // throws.
        if (Util.getCount(mList) > 0) {
            int position = 0;
            for (PhotoVideoBean bean : mList) {
                if (imageUri.equals(bean.getPath())) {
                    LogUtil.d(TAG, "setCurPositionByImageUri medaType[" + bean.getType() + "]");
                    mPager.setCurrentItem(position, false);
                    break;
                }
                position++;
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
        if (visibility == VISIBLE) {
            // The cast is not guarded, so showing this view in any other activity throws.
            View actionBar = ((MediaSelectActivity) mContext).getBaseActionBar();
            actionBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(actionBar, GONE);
        } else {
            try {
                View actionBar = ((MediaSelectActivity) mContext).getBaseActionBar();
                actionBar.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(actionBar, VISIBLE);
                MediaPreviewFragment fragment;
                // Cleanup runs only after a list has been loaded and while it is non-empty.
                if (mIsInit && mAdapter != null && mPager != null && Util.getCount(mList) > 0) {
                    fragment = (MediaPreviewFragment) mAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                    fragment.cancelPendingTasks();

                    List<AsyncTask> asyncTasks = fragment.asyncTasks;
                    if (Util.getCount(asyncTasks) > 0) {
                        // Each task is cancelled with interruption allowed; null entries are
                        // skipped.
                        for (AsyncTask asyncTask : asyncTasks) {
                            if (asyncTask != null) {
                                asyncTask.cancel(true);
                            }
                        }
                    }
                    // Emptying the list and notifying makes the pager drop every page, because
                    // getItemPosition returns POSITION_NONE.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public interface SelectPreviewListener {
        void onPreviewClosed();
    }

    public class MediaPreviewPagerAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fragmentManager;

        public MediaPreviewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions yield no fragment instead of throwing from mList.get.
            if (mList == null || position >= getCount()) {
                return null;
            }
            return MediaPreviewFragment.newInstance(position, mList.get(position));
        }

        /**
         * Edits the shared list without notifying, so the pager sees the removal only after
         * notifyDataSetChanged. An out-of-range index throws.
         */
        public void removeItem(int position) {
            if (mList != null && mList.size() > 0) {
                mList.remove(position);
            }
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the cached fragment for this position, or creates one through
            // getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            try {
                int id = container.getId();
                // The item's path is used as the fragment tag.
                String itemType = mList.get(position).getPath();
                // ft.replace runs first as an argument, and the VdsAgent call receives its result
                // together with the same id, fragment and tag.
                VdsAgent.onFragmentTransactionReplace(ft, id, fragment, itemType,
                        ft.replace(id, fragment, itemType));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as gone, so notifyDataSetChanged rebuilds all pages from the
            // current mList instead of keeping stale fragments.
            return POSITION_NONE;
        }
    }
}
