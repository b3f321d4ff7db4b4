/*
 * Displays one coup: an optional title, the body text, the age and publish time, and a swipeable
 * image pager. The constructor inflates the layout and looks up the children. setCoup fills them
 * from a content bean, and setCoupDeleted hides everything except a fixed notice. While filling
 * the pager, setCoup keeps the image URLs and a matching photo list for openImagePreview, and
 * installs a page listener that resizes the pager on each swipe.
 */
package com.garritro.babyhealth.biz.coup.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailImageAdapter;
import com.garritro.babyhealth.biz.coup.fragment.CoupDetailImageFragment;
import com.garritro.babyhealth.biz.coup.fragment.ScaleTransformer;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class CoupContentView extends BaseLinearLayout {

    private static final String TAG = "CoupContentView";

    private TextView mTitle;

    private TextView mTime;

    private BaseTextView mContent;

    private ViewPager mViewPager;

    /**
     * URLs of the current coup's images. setCoup sets this list and nulls it when the coup has
     * none, and openImagePreview picks the starting image from it.
     */
    private List<String> mImageList = null;

    /**
     * Preview beans built in pager order, so page i corresponds to photo i.
     */
    private ArrayList<PosPhotoBean> mPhotoList;

    private TextView mPublishTime;

    private boolean mIsPublishTimeBottom = true; //true：发布时间单独显示在mPublishTime中；false：与年龄一起显示在mTime中

    public CoupContentView(@NonNull Context context) {
        this(context, null);
    }

    public CoupContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoupContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout directly. Any id absent from the
        // layout leaves its field null, which is why the setters check each view.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_coup_content_view, this);
        mTitle = findViewById(R.id.coup_content_view_title);
        mTime = findViewById(R.id.coup_content_view_time);
        mContent = findViewById(R.id.coup_content_view_content);
        mViewPager = findViewById(R.id.coup_content_view_viewpager);
        mPublishTime = findViewById(R.id.coup_content_view_publish_time);
    }

    /**
     * 根据当前图片是否有备注调节viewpager的高度
     */
    private void adjustViewPagerHeight(int position, Feed.UGCContentBean data, int viewPagerHeight) {
        // Position must be a valid index into getImagejsonList(). The result is the base height
        // plus 11dp, plus another 45dp when the image has a remark. For example, with a base of
        // 1200 px and dip2px giving 135 for 45 and 33 for 11, a page with a remark gets 1368 px
        // and one without gets 1233 px.
        if (mViewPager != null) {
            Feed.ImageJson imageJson = data.getImagejsonList().get(position);
            String remark = imageJson.getRemark();
            boolean hasRemark = !TextUtils.isEmpty(remark);
            // The cast requires the pager's parent to be a LinearLayout; any other parent would
            // throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager
                    .getLayoutParams();
            layoutParams.height = viewPagerHeight + (hasRemark ? ScreenUtil.dip2px(getContext(), 45) : 0) + ScreenUtil.dip2px(getContext(), 11);
            mViewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * Does nothing until setCoup has built a non-empty photo list. Position picks the starting URL
     * from mImageList and must be within its range. The whole photo list is passed along with
     * moudleId.
     */
    public void openImagePreview(int position, String moudleId) {
        if(Util.getCount(mPhotoList) > 0) {
            RouterUtil.openPhotoPreviewWithInfo(mPhotoList, mImageList.get(position), moudleId, false);
        }
    }

    /**
     * A null coup leaves the view unchanged. The time rows are touched only when the age is
     * non-empty and the creation time is positive; otherwise they keep what an earlier call set.
     * setPublishTimeBottom must be called before this method to have an effect.
     */
    public void setCoup(Feed.UGCContentBean coup, FragmentManager fragmentManager) {
        if (coup == null) {
            return;
        }
        if(mContent != null) {
            mContent.setTextWithParagraphSpacing(coup.getContent());
        }
        if(mTitle != null) {
            if (!TextUtils.isEmpty(coup.getTitle())) {
                mTitle.setText(coup.getTitle());
                mTitle.setVisibility(View.VISIBLE);
                // Each visibility change is also reported to VdsAgent with the same value, so the
                // two calls stay paired.
                VdsAgent.onSetViewVisibility(mTitle,View.VISIBLE);
            } else {
                mTitle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTitle,View.GONE);
            }
        }
        if (mTime != null && !TextUtils.isEmpty(coup.getAge()) && coup.getCreateAt() > 0) {
            if (mIsPublishTimeBottom) {
                // Bottom mode: mTime shows only the age through the coup_publish_time format, and
                // the formatted publish time goes to mPublishTime.
                mTime.setText(Util.getFormatString(getContext().getResources().getString(R.string.coup_publish_time), coup.getAge()));
                mPublishTime.setText(Util.getPublishTime(coup.getCreateAt()));
                mPublishTime.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mPublishTime,View.VISIBLE);
            } else {
                // Inline mode: the publish time and age share one string in mTime, so the separate
                // view is hidden.
                mTime.setText(Util.getFormatString(getContext().getResources().getString(R.string.coup_publish_time2), Util.getPublishTime(coup.getCreateAt()), coup.getAge()));
                mPublishTime.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mPublishTime,View.GONE);
            }
        }
        if (mViewPager != null) {
            // The page count comes from getImageUrls(), but each page reads getImagejsonList() at
            // the same index. The JSON list must therefore be at least as long as the URL list.
            final int count = Util.getCount(coup.getImageUrls());
            if (count > 0) {
                mImageList = coup.getImageUrls();
                mViewPager.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewPager,View.VISIBLE);
                List<CoupDetailImageFragment> fragmentList = new ArrayList<>();
                mPhotoList = new ArrayList<>();
                // Fragments and preview beans are built in the same loop, which keeps pager
                // indices and preview indices aligned.
                for (int i = 0; i < count; i++) {
                    Feed.ImageJson imageJson = coup.getImagejsonList().get(i);
                    CoupDetailImageFragment fragment = CoupDetailImageFragment.newInstance(i, count, imageJson);
                    fragmentList.add(fragment);
                    PosPhotoBean posPreview = new PosPhotoBean();
                    posPreview.setPath(imageJson.getUrl());
                    posPreview.setNote(imageJson.getRemark());
                    mPhotoList.add(posPreview);
                }
                mViewPager.setPageTransformer(false, new ScaleTransformer());
                mViewPager.setOffscreenPageLimit(3);
                mViewPager.setAdapter(new CoupDetailImageAdapter(fragmentManager, fragmentList));
                // The base height keeps a 367.2:408 ratio to the screen width; for example, a 1080
                // px wide screen gives 1080 * 408 / 367.2 = 1200 px.
                int viewPagerHeight = ((int) (ScreenUtil.getScreenWidth(getContext()) * 408 / 367.2f));
                // setOnPageChangeListener replaces any earlier listener, so repeated setCoup calls
                // don't stack listeners. The listener captures this coup and the base height.
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        adjustViewPagerHeight(position, coup, viewPagerHeight);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The listener only reacts to later selections, so the first page's height is set
                // directly before page 0 is shown.
                adjustViewPagerHeight(0, coup, viewPagerHeight);
                mViewPager.setCurrentItem(0);
            } else {
                mImageList = null;
                mViewPager.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mViewPager,View.GONE);
            }
        }
    }

    /**
     * Replaces the body with a fixed notice and hides the title, both time views and the pager.
     */
    public void setCoupDeleted() {
        if(mContent != null) {
            mContent.setText("妙招已被作者删除");
        }
        if(mTitle != null) {
            mTitle.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTitle,View.GONE);
        }
        if(mTime != null) {
            mTime.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTime,View.GONE);
        }
        if(mPublishTime != null) {
            mPublishTime.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mPublishTime,View.GONE);
        }
        if(mViewPager != null) {
            mViewPager.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mViewPager,View.GONE);
        }
    }

    /**
     * Selects the time layout for the next setCoup call; text already shown is not redrawn.
     */
    public void setPublishTimeBottom(boolean isBottom) {
        mIsPublishTimeBottom = isBottom;
    }
}
