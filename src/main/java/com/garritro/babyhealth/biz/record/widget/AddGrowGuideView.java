/*
 * Shows a swipeable guide of five pages with a page indicator, and sends the user to the
 * add-record screen from the hint text or from the image on the last page. init inflates the
 * binding into this view, connects the pager to a new adapter and registers this view as the page
 * listener. init must run before onPageSelected or reset, because both read the binding. Guests
 * get a login dialog instead of being routed.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.databinding.GrowAddGuidesBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 添加成长记录引导页面
 */
public class AddGrowGuideView extends BaseRelativeLayout implements ViewPager.OnPageChangeListener{

    /**
     * Null until init runs. isInitialized reports that, and init uses it to remove the previously
     * inflated root before inflating again.
     */
    private GrowAddGuidesBinding binding;

    /**
     * Recreated on each init. onPageSelected reads its count to know how many indicator entries to
     * switch off.
     */
    private GrowGuideAdapter adapter;

    public AddGrowGuideView(Context context) {
        this(context, null);
    }

    public AddGrowGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddGrowGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both the hint text click and the last guide image click come here, so both paths apply the
     * same guest check before routing.
     */
    private void toAddGrow(Context context) {
        if(UserInforUtil.isGuest()) {
            DialogUtil.needLoginDialog(context, context.getString(R.string.record_guest_warning));
            return;
        }
        RouterUtil.openAddRecordTagged(7, true, true);
    }

    /**
     * Static bridge that lets the inner adapter reach the private toAddGrow of the given outer
     * view.
     */
    static void openAddGrow(AddGrowGuideView view, Context context) {
        view.toAddGrow(context);
    }

    public void init(Context context) {
        // Removing the old root keeps repeated init calls from stacking a second copy of the
        // layout inside this view.
        if (binding != null) {
            removeView(binding.getRoot());
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grow_add_guides, this, true);
        binding.growAddGuideHintText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> toAddGrow(context)));
        // Page selection callbacks come back to this view, where onPageSelected keeps the
        // indicator in step with the pager.
        binding.growAddGuidePager.addOnPageChangeListener(this);

        adapter = new GrowGuideAdapter();
        binding.growAddGuidePager.setAdapter(adapter);

        // Clearing first means a repeated init does not keep indicator children from an earlier
        // call.
        binding.indicator.removeAllViews();
        // indicator个数要把加号那张图也加入
        binding.indicator.init(adapter.getCount());
    }

    public boolean isInitialized() {
        return binding != null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Marks the new page active, and the loop below turns every other entry off. With five
        // pages and position 2, entries 0, 1, 3 and 4 are switched off.
        binding.indicator.updateViewByPosition(position,true);

        for(int i = 0; i < adapter.getCount(); i++) {
            if(i == position) {
                continue;
            }
            binding.indicator.updateViewByPosition(i,false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void reset() {
        // Requires init to have run, since binding is dereferenced here. Returns the pager to the
        // first guide page.
        if(binding.growAddGuidePager != null) {
            binding.growAddGuidePager.setCurrentItem(0);
        }
    }

    /**
     * Builds each page from the entries of layoutIds and guideImages at the same position, so both
     * arrays must stay the same length.
     */
    class GrowGuideAdapter extends PagerAdapter {

        private int[] layoutIds = new int[]{R.layout.grow_add_guide1,R.layout.grow_add_guide2,
                R.layout.grow_add_guide3,R.layout.grow_add_guide4,R.layout.grow_add_guide5};

        private int[] guideImages = new int[]{R.drawable.add_grow_guide1, R.drawable.add_grow_guide2, R.drawable.add_grow_guide3, R.drawable.add_grow_guide4, R.drawable.add_grow_guide5};

        @Override
        public int getCount() {
            return layoutIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, so it is added to the container only when its root is a
            // ViewGroup. Any other root is returned without being added.
            View v = LayoutInflater.from(getContext()).inflate(layoutIds[position], container, false);
            if(v instanceof ViewGroup) {
                container.addView(v);
                // Only the first child is treated as the guide image. If that child is not an
                // ImageView, the page gets no image and no click.
                View targetView = ((ViewGroup) v).getChildAt(0);
                if (targetView instanceof ImageView) {
                    // 如果是加号那一张，宽高按设计图比例调整
                    if (position == getCount() - 1) {
                        // Scales the last image to the full screen width with a 1125 by 1425
                        // ratio. On a 1080 px wide screen the height is 1080 * 1425 / 1125 = 1368
                        // px.
                        int width = getResources().getDisplayMetrics().widthPixels;
                        UIUtil.setLinearLayoutParams(targetView, width, (int)(width * 1425 / 1125f));
                    }
                    ImageUtil.displayImage(ImageUtil.getDrawableResUri(guideImages[position]), (ImageView) targetView);
                    // 如果是添加图片页, 点击图标直接跳转添加页
                    if (position == layoutIds.length - 1) {
                        targetView.setOnClickListener(new WithoutDoubleClickCheckListener(v1 -> onGuideClicked(v1)));
                    }
                }
            }
            return v;
        }

        private void onGuideClicked(View v1) {
            openAddGrow(AddGrowGuideView.this, getContext());
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // An error while removing a page is printed and swallowed, so paging continues.
            try {
                container.removeView((View) object);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
