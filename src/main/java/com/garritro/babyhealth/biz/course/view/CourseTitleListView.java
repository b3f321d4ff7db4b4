/*
 * Horizontal, centre-snapping list of chapter titles, where each item is one third of the screen
 * width. Items are recoloured, scaled and re-padded by their distance from the list centre as they
 * scroll, which the updateChild override computes. setDataList installs a fresh adapter and
 * scrolls to the last unlocked chapter before the first locked one. Tapping an item scrolls it to
 * the centre. applySkin reloads the two cached colours and refreshes the children.
 */
package com.garritro.babyhealth.biz.course.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.HorizontalCenterRecyclerView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * 标题列表视图
 */
public class CourseTitleListView extends HorizontalCenterRecyclerView {

    private int     mItemWidth  = 0;
    private int     mItemHeight = 0;
    private int     mCenterColor  = 0;
    private int     mNormalColor  = 0;
    private float   mMaxOffset    = 0;
    private float   mMaxPadding   = 0;
    private float   mMinPadding   = 0;

    public CourseTitleListView(Context context) {
        this(context, null);
    }

    public CourseTitleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTitleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Three items fill the screen, so the centred one sits in the middle third.
        mItemWidth = ScreenUtil.getScreenWidth(getContext()) / 3;
        mItemHeight = (int)getContext().getResources().getDimension(R.dimen.course_chapter_title_item_height);
        mCenterColor = SkinCompatResources.getInstance().getColor(R.color.course_chapter_strip_indicator);
        mNormalColor = SkinCompatResources.getInstance().getColor(R.color.c5);
        // Distance from centre at which an item counts as fully away, for example about 385.7px on
        // a 1080px screen.
        mMaxOffset = ScreenUtil.getScreenWidth(context) * 5.0f / 14.0f;
        mMaxPadding = getContext().getResources().getDimension(R.dimen.course_chapter_title_item_max_padding);
        mMinPadding = getContext().getResources().getDimension(R.dimen.course_chapter_title_item_min_padding);
        // Side padding of one item width lets the first and last items scroll into the centre
        // slot.
        setPadding(mItemWidth, 0, mItemWidth, 0);
    }

    @Override
    public void applySkin(boolean needChange) {
        super.applySkin(needChange);

        // The colours are cached fields, so a skin change must reload them before children are
        // recoloured.
        mCenterColor = SkinCompatResources.getInstance().getColor(R.color.course_chapter_strip_indicator);
        mNormalColor = SkinCompatResources.getInstance().getColor(R.color.c5);

        updateChildren();
    }

    /**
     * 获取对应的颜色值
     */
    public int getColor(float precent) {
        int redCenter = Color.red(mCenterColor);
        int blueCenter = Color.blue(mCenterColor);
        int greenCenter = Color.green(mCenterColor);

        int redNormal = Color.red(mNormalColor);
        int blueNormal = Color.blue(mNormalColor);

        int red = (int) (redCenter + ((redNormal - redCenter) * precent + 0.5));
        int green = (int) (greenCenter + ((Color.green(mNormalColor) - greenCenter) * precent + 0.5));
        int blue = (int) (blueCenter + ((blueNormal - blueCenter) * precent + 0.5));

        return Color.argb(255, red, green, blue);
    }

    /**
     * 设置数据
     */
    public void setDataList(List<FindCourse.ChapterList> dataList) {
        CourseTitleAdapter titleAdapter = new CourseTitleAdapter(dataList);
        setAdapter(titleAdapter);

        int count = Util.getCount(dataList);
        // Defaults to the first chapter, which is also the result when the first entry is locked.
        int position = 0;
        // Stops at the first locked chapter. For example, locks of false, false, true, false
        // select index 1.
        for (int i = 0; i < count; i++) {
            if (!dataList.get(i).isLock()) {
                position = i;
            } else {
                break;
            }
        }
        final int index = position;
        // Posting delays the scroll until the new adapter's items are laid out.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollToPosition(index);
            }
        });
    }

    @Override
    protected void updateChild(int position, View child) {
        if (child == null) {
            return;
        }

        float screenCenter = getMeasuredWidth() / 2.0f;
        int paddingRange = (int) (mMaxPadding - mMinPadding);
        float maxPadding = mMaxPadding * 2.0f;
        float childCenter = ViewHelper.getX(child) + child.getMeasuredWidth() / 2.0f;
        float diff = Math.abs(screenCenter - childCenter);
        // Clamping keeps the fraction below within 0 to 1.
        diff = diff > mMaxOffset ? mMaxOffset : diff;

        // 0 means the item is centred; 1 means it is at or beyond mMaxOffset.
        float precent = diff / mMaxOffset;

        CourseTitleAdapter.ItemViewHolder viewHolder = (CourseTitleAdapter.ItemViewHolder) findContainingViewHolder(child);
        if (viewHolder != null) {
            int color = getColor(precent);
            viewHolder.dayView.setTextColor(color);
            viewHolder.titleView.setTextColor(color);

            // 越靠近中心放大越多，最大为1.35倍
            float textScale = 0.35f * (1.0f - precent) + 1.0f;
            ViewHelper.setScaleX(child, textScale);
            ViewHelper.setScaleY(child, textScale);

            // The side nearer the centre gets between min and max padding, and the other side gets
            // the rest of twice the max, so the total stays constant. With min 4 and max 12, a
            // centred item gets 12 and 12, and a far-left item gets 4 and 20.
            float leftPadding = 0;
            float rightPadding = 0;
            if (childCenter < screenCenter) {
                leftPadding = mMinPadding + paddingRange * (1.0f - precent);
                rightPadding = maxPadding - leftPadding;
            } else {
                rightPadding = mMinPadding + paddingRange * (1.0f - precent);
                leftPadding = maxPadding - rightPadding;
            }

            viewHolder.layout.setPadding((int)leftPadding, 0, (int)rightPadding, 0);
        }
    }

    class CourseTitleAdapter extends RecyclerView.Adapter<CourseTitleAdapter.ItemViewHolder> {

        private List<FindCourse.ChapterList> items;

        CourseTitleAdapter(List<FindCourse.ChapterList> items) {
            this.items = items;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; the holder then forces the item size in its constructor.
            View view = View.inflate(parent.getContext(), R.layout.course_title_item, null);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {
            FindCourse.ChapterList item = items.get(position);
            if (item != null) {
                holder.dayView.setText(item.getDayinfo());
                holder.titleView.setText(item.getTitle());
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    // Uses the position captured at bind time to bring the tapped title to the
                    // centre.
                    smoothScrollToPosition(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            View layout;
            TextView dayView;
            TextView titleView;

            ItemViewHolder(View view) {
                super(view);
                layout = view.findViewById(R.id.course_title_item_layout);
                dayView = (TextView) view.findViewById(R.id.course_title_item_day);
                titleView = (TextView) view.findViewById(R.id.course_title_item_title);
                // Each item is fixed at a third of the screen width and the dimension-resource
                // height.
                UIUtil.setLinearLayoutParams(layout, mItemWidth, mItemHeight);
            }

        }

    }

}
