/*
 * Shows a two-week strip of daily food-record pages under a week view, so that a tap on a
 * week-view day and a swipe of the pager both land on the same date. setData groups records by
 * creation day into the shared static mMap and then rebuilds all 14 RecipeFoodRecordFragment pages
 * from it. Each page's date comes from mStartTimestamp and mStartPosition, and the reverse mapping
 * from date to page is done by getPosition. When a page is selected, the week view's date and the
 * pager and body heights are updated. Fragments report their content height through a listener so
 * the pager can resize to fit.
 */
package com.garritro.babyhealth.biz.recipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetFoodRecord;
import com.garritro.babyhealth.biz.recipe.event.FoodMarkEvent;
import com.garritro.babyhealth.biz.recipe.fragment.RecipeFoodRecordFragment;
import com.garritro.babyhealth.databinding.LayoutRecipeHeaderFoodMaterialViewBinding;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecipeHeaderFoodMaterialView extends BaseLinearLayout {
    private static final String TAG = "RecipeHeaderFoodMaterialView";

    private LayoutRecipeHeaderFoodMaterialViewBinding binding;

    private List<RecipeFoodRecordFragment> mFragmentList;

    private FragmentsAdapter mAdapter;

    /**
     * The value -1 means no page has been chosen yet. The first initDataMapAndFragments replaces
     * it with the start page, and later rebuilds keep whichever page the user last selected.
     */
    private int mCurrentPosition = -1;

    /**
     * The page index of the start date within the 14 pages. It is the start date's DateTimeUtil
     * day of week plus 6, so a value of 2 puts the start date on page 8.
     */
    private int mStartPosition;

    /**
     * The date shown by the week view. It always equals the start date plus the number of whole
     * days between the selected page and the start page.
     */
    private long mWeekViewTimestamp;

    /**
     * The reference date for the page-to-date mapping; every page's date is computed from it
     * together with mStartPosition.
     */
    private long mStartTimestamp;

    private static final int MAX_DAY_COUNT = 14;

    /**
     * Because this map is static, every instance and every rebuild reads the same records. Keys
     * are "yyyy-MM-dd" day strings, and LinkedHashMap keeps them in insertion order. Records pile
     * up across setData calls until a call passes isHead.
     */
    public static Map<String, ArrayList<GetFoodRecord.FoodRecord>> mMap = new LinkedHashMap<>();

    public RecipeHeaderFoodMaterialView(Context context) {
        this(context, null);
    }

    public RecipeHeaderFoodMaterialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeHeaderFoodMaterialView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recipe_header_food_material_view, this, true);
        // Posts FoodMarkEvent(false) before routing to the record home.
        binding.toRecordTab.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            EventBusUtil.post(new FoodMarkEvent(false));
            RouterUtil.openRecordHome(0);
        }));
        // Starting from the current time makes today the start page.
        initViewWithTimestamp(DateTimeUtil.getCurrentTimestamp());
    }

    /**
     * Sets the reference date and start page, then wires up the week view and buttons.
     * initDataMapAndFragments builds its pages from the values set here. Each call registers the
     * click listeners again.
     */
    public void initViewWithTimestamp(long timestamp) {
        mStartTimestamp = timestamp;
        mStartPosition = DateTimeUtil.getDayOfWeek(mStartTimestamp) + 6;
        View weekRoot = binding.weekView.getRootView();
        if (null != weekRoot) {
            weekRoot.setBackgroundResource(R.color.c2);
        }
        // Tapping a week-view day moves the pager to that day's page through refreshDate.
        binding.weekView.setOnItemClickListener(selectedTimestamp -> refreshDate(selectedTimestamp));
        binding.gotoAnalysis.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            StatisticsUtil.onEvent(getContext(), "recipe", "查看辅食统计点击数");
            RouterUtil.openChartWithList(13);
        }));
        binding.gotoRecord.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // The record screen opens only when Util.needLogin returns false; otherwise nothing
            // opens.
            if (!Util.needLogin(getContext(), R.string.record_guest_warning)) {
                // Moves from now by the distance in days between the shown page and today's page,
                // which is the start page unless the day has changed since the start. Example: on
                // page 5 with today on page 8, the record is opened three days before now.
                long now = DateTimeUtil.getCurrentTimestamp();
                long posTime = ((mCurrentPosition - getPosition(now)) * 86400000L) + now;
                RouterUtil.openAddRecordAt(4, posTime, true);
            }
        }));
    }

    /**
     * Offsets the start page by the day difference that DateTimeUtil.getDiffDay reports between
     * the given date and the start, so the start date itself maps to mStartPosition.
     */
    private int getPosition(long timestamp) {
        int diffDay = (int) DateTimeUtil.getDiffDay(timestamp, mStartTimestamp);
        return mStartPosition + diffDay;
    }

    private void refreshDate(long timestamp) {
        int pos = getPosition(timestamp);
        LogUtil.i(TAG, "refreshDate pos[" + pos + "]");
        // A date that falls outside pages 0 to 13, or a call made before any adapter exists, is
        // ignored, so the pager never receives an invalid index.
        if (null != mAdapter && pos >= 0 && pos < mAdapter.getCount()) {
            binding.viewPager.setCurrentItem(pos);
        }
    }

    /**
     * Groups records by creation day into mMap and then rebuilds every page. With isHead set,
     * earlier records are dropped first; otherwise new records are appended to the existing days.
     * For example, two records created on the same day end up in one list under that day's key, in
     * input order. Null entries are skipped.
     */
    public void setData(List<GetFoodRecord.FoodRecord> array, boolean isHead) {
        if (null != binding && null != mMap) {
            if (isHead) {
                mMap.clear();
            }
            if (Util.getCountGreaterThanZero(array)) {
                for (int i = 0; i < array.size(); i++) {
                    GetFoodRecord.FoodRecord foodRecord = Util.getItem(array, i);
                    if (null != foodRecord) {
                        // This key format must match the one used in initDataMapAndFragments, or
                        // pages would not find their records.
                        String createTime = DateTimeUtil.format("yyyy-MM-dd", foodRecord.getCreateTime());
                        ArrayList<GetFoodRecord.FoodRecord> foodRecords = mMap.get(createTime);
                        if (null == foodRecords) {
                            foodRecords = new ArrayList<>();
                            mMap.put(createTime, foodRecords);
                        }
                        foodRecords.add(foodRecord);
                    }
                }
            }
            initDataMapAndFragments();
        }
    }

    /**
     * Each call creates 14 new fragments and a new adapter, so every page reflects the current
     * contents of mMap. The selected page survives because mCurrentPosition is only reset while it
     * is still -1.
     */
    private void initDataMapAndFragments() {
        LogUtil.d(TAG, "initDataMapAndFragments  mCurrentPosition: " + mCurrentPosition);
        if (mCurrentPosition < 0) {
            mCurrentPosition = mStartPosition;
            mWeekViewTimestamp = mStartTimestamp;
        }
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < MAX_DAY_COUNT; i++) {
            // Page i is (mStartPosition - i) days before the start, the same mapping as
            // onPageSelected. Example: start page 8 puts page 0 eight days earlier and page 13
            // five days later.
            long pushDate = mStartTimestamp - 86400000L * (mStartPosition - i);
            String pushTime = DateTimeUtil.format("yyyy-MM-dd", pushDate);
            ArrayList<GetFoodRecord.FoodRecord> foodRecords = mMap.get(pushTime);
            // A day with no key in mMap gets null records. Only the page at mCurrentPosition is
            // created with the selected flag set to true.
            RecipeFoodRecordFragment recipeFoodRecordFragment = RecipeFoodRecordFragment.newInstance(foodRecords, mCurrentPosition == i);
            // When a fragment reports a new content height, the pager and body are resized right
            // away.
            recipeFoodRecordFragment.setOnHeightChangedListener(this::updateLayoutHeightWithHeight);
            mFragmentList.add(recipeFoodRecordFragment);
        }
        // Setting the limit to the page count keeps all 14 fragments attached, so off-screen pages
        // are not recreated.
        binding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        // The view's context must be a FragmentActivity; any other context throws
        // ClassCastException at this cast.
        mAdapter = new FragmentsAdapter(((FragmentActivity) getContext()).getSupportFragmentManager());
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A statistics event is sent only for a move from page 7 to page 6.
                if (position == 6 && mCurrentPosition == 7) {
                    StatisticsUtil.onEvent(getContext(), "recipe", "辅食记录模块切到上周数");
                }
                mCurrentPosition = position;
                // For example, with start page 8, selecting page 6 gives the start date minus two
                // days.
                mWeekViewTimestamp = mStartTimestamp + (mCurrentPosition - mStartPosition) * 86400000L;
                binding.weekView.setDate(mWeekViewTimestamp);
                // finishUpdate commits the adapter's pending fragment transaction before the
                // page's height is read.
                mAdapter.finishUpdate(binding.viewPager);
                updateLayoutHeight(mCurrentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        LogUtil.d(TAG, "initDataMapAndFragments weekViewTimestamp: " + mWeekViewTimestamp + " mCurrentPosition: " + mCurrentPosition);
        // The week view receives the kept date before the pager jumps back to the kept page.
        binding.weekView.setStartPositionTimestamp(mWeekViewTimestamp);
        binding.viewPager.setCurrentItem(mCurrentPosition);
    }

    /**
     * Uses the page fragment's current content height: the pager gets that height plus 64dp and
     * the record body gets it plus 84dp, so the body stays 20dp taller than the pager.
     */
    private void updateLayoutHeight(int position) {
        if (null != mFragmentList) {
            RecipeFoodRecordFragment fragment = mFragmentList.get(position);
            if (null != fragment) {
                int height = fragment.getContentHeight();
                binding.viewPager.getLayoutParams().height = height + Util.dpToPixel(getContext(), 64);
                binding.recordBody.getLayoutParams().height = height + Util.dpToPixel(getContext(), 84);
            }
        }
    }

    /**
     * Applies the same sizing as updateLayoutHeight, but from a height the fragment reports
     * itself, and then requests a layout of the record body.
     */
    private void updateLayoutHeightWithHeight(int contentHeight) {
        binding.viewPager.getLayoutParams().height = contentHeight + Util.dpToPixel(getContext(), 64);
        binding.recordBody.getLayoutParams().height = contentHeight + Util.dpToPixel(getContext(), 84);
        binding.recordBody.requestLayout();
    }

    /**
     * The page count is fixed at 14 whatever the size of mFragmentList, and each page is taken
     * from that list by index.
     */
    class FragmentsAdapter extends FragmentStatePagerAdapter {
        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return Util.getItem(mFragmentList, position);
        }

        @Override
        public int getCount() {
            return MAX_DAY_COUNT;
        }
    }
}
