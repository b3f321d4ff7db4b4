/*
 * Shows the classroom cards in a ViewPager that scrolls in a loop and advances itself. With n > 1
 * cards, dataList and the page views both hold n + 2 entries: a copy of the last card first and a
 * copy of the first card last. onPageSelected maps those filler pages back to a real page in
 * currentIndex, and onPageScrollStateChanged jumps there without animation once scrolling stops. A
 * Runnable posted on the pager after 3000 ms advances currentIndex; it is started and stopped on
 * attach and detach, on scroll state changes, and through visibleChanged, the callback this view
 * registers with NewRecordItemAdapter. translateView shifts the card after the selected one so it
 * peeks in beside it.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.IndicatorView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 亲子课堂卡片列表
 */
public class RecordItemParentChildCardList extends RecordItemBaseView<GetRecordHome.ParentChildClassRoomCard> implements ViewPager.OnPageChangeListener, NewRecordItemAdapter.AttachFragmentChangeListener{

    private final static String TAG = RecordItemParentChildCardList.class.getSimpleName();
    private ViewPager pager;
    private TrainingCardAdapter adapter = null;
    private IndicatorView indicatorView;
    private LinearLayout layout;
    private View wrapper;
    /**
     * This is the count of real cards from the last bind; padding, looping and auto-advance apply
     * only when it is above 1.
     */
    private int size = 0;
    /**
     * Holds the card data indexed by pager position, including the two filler copies when size >
     * 1.
     */
    private List<GetRecordHome.ParentChildrenClassRoom> dataList;
    /**
     * Holds one inflated card view per pager position, appended by the TrainingCardAdapter
     * constructor and reused by instantiateItem, so its order matches dataList.
     */
    private List<View> list = null;
    /**
     * Set once onPageScrolled has shifted the card after the first real page; each rebind clears
     * it so the shift is applied again.
     */
    private boolean isInit;
    /**
     * The pager position of the real page in view: 1 is the first card when filler pages exist,
     * and 0 when there is at most one card.
     */
    private int currentIndex = 1;
    private NewRecordItemAdapter attachAdapter;

    /**
     * Cards are sized as if scaled by this factor, and translateView caps a neighbouring card's
     * shift at 1 - MIN_SCALE of the page width.
     */
    private static final float MIN_SCALE = 0.89f;

    public RecordItemParentChildCardList(Context context) {
        this(context, null);
    }

    public RecordItemParentChildCardList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemParentChildCardList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_parent_child_card_list;
    }

    @Override
    public void initChildView(View view) {
        if (view != null) {
            layout = view.findViewById(R.id.training_card_layout);
            wrapper = view.findViewById(R.id.wrap_view);
            pager = view.findViewById(R.id.training_pager);
            layout.setBackgroundResource(R.drawable.shape_corner6_bottom_c2);
            // Both casts need the wrapper and the card layout to have LinearLayout parents; any
            // other parent type throws ClassCastException.
            final LinearLayout.LayoutParams lpWrapper = (LinearLayout.LayoutParams) wrapper.getLayoutParams();
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
            if (lp != null) {
                final int screenWidth = ScreenUtil.getScreenWidth(context);
                // Card width is the screen width less four 15 dp gaps and the roughly 11% that a
                // MIN_SCALE card gives up; for example, 1080 px at 3x density gives 1080 - 180 -
                // 118.8 = 781 px. instantiateItem uses the same formula.
                final int width = (int) (screenWidth - Util.dpToPixel(context, 15) * 4 - screenWidth * (1 - MIN_SCALE));
                // Height keeps a 275:379 width-to-height ratio plus 15 dp above and below: 781 *
                // 379 / 275 = 1076, plus 90 gives 1166 px, and the outer layout adds 36 dp more,
                // giving 1274 px at 3x.
                final int height = (int) (width * 379f / 275) + Util.dpToPixel(context, 15) * 2;
                if (lpWrapper != null) {
                    lpWrapper.height = height;
                }
                lp.height = height + Util.dpToPixel(context, 36);
            }
            indicatorView = (IndicatorView) view.findViewById(R.id.indicator_view);
        }
    }

    /**
     * Moves one page forward with animation. It does not repost itself; the next run is posted by
     * loop(true) once the scroll settles to idle.
     */
    private Runnable runnable = () -> {
        if (pager != null) {
            currentIndex++;
            LogUtil.i(TAG, "runnable setCurrentItem currentIndex : " + currentIndex);
            pager.setCurrentItem(currentIndex);
        }
    };

    /**
     * Acts only once an adapter exists and there are at least two cards: true posts one delayed
     * run, and false removes any pending one.
     */
    private void loop(final boolean perform) {
        if (null != pager) {
            if (null != adapter && size > 1) {
                if (perform) {
                    pager.postDelayed(runnable, 3000);
                } else {
                    pager.removeCallbacks(runnable);
                }
            }
        }
    }

    private void translateView(final View view, final int position, final float from, final int cardCount) {
        if (view == null) {
            return;
        }
        int width = view.getWidth();
        // A view not yet laid out reports width 0, so the page width is estimated as the screen
        // width less the card layout's and the pager's horizontal margins.
        if (width == 0) {
            width = ScreenUtil.getScreenWidth(context);
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
            if (lp != null) {
                width -= (lp.getMarginStart() + lp.getMarginEnd());
            }
            final RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) pager.getLayoutParams();
            if (rp != null) {
                width -= (rp.getMarginStart() + rp.getMarginEnd());
            }
        }
        // Offsets outside -1..cardCount leave the view as it is.
        if (-1 <= from && from <= cardCount) {
            // For from = 1 the scale is about 0.11, so a 1000 px card moves about 110 px left
            // toward the current page. For from = 0 the max is 1, the scale is 0 and the shift is
            // cleared. Negative offsets move the card right.
            final float scale = 1 - Math.max(MIN_SCALE, 1 - Math.abs(from));
            ViewHelper.setTranslationX(view, width * scale * ((from < 0) ? 1 : -1));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.i(TAG, "onAttachedToWindow");
        if (pager != null) {
            // Removing before adding keeps this listener registered only once when the view is
            // reattached.
            pager.removeOnPageChangeListener(this);
            pager.addOnPageChangeListener(this);
        }
        if (attachAdapter != null) {
            // Registers again for visibleChanged, which onDetachedFromWindow unregistered.
            attachAdapter.setAttachFragmentChangeListener(this);
        }
        loop(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.i(TAG, "onDetachedFromWindow");
        // Stopping the loop keeps the runnable from firing on a pager that is no longer in a
        // window.
        loop(false);
        pager.removeOnPageChangeListener(this);
        if(attachAdapter != null){
            attachAdapter.setAttachFragmentChangeListener(null);
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // Needs bound data with info; it logs the click, opens the info's skip URL and posts an
        // EducationEvent.
        if (data != null && data.getInfo() != null) {
            StatisticsUtil.onGioEvent("qzkt_bb_edu_show_click", "type", "图片", "position", "右上角连接点击", "adverttitle",data.getInfo().getSubTitle());
            RouterUtil.openWebPageSimple("", data.getInfo().getSkipUrl());
            EventBusUtil.post(new EducationEvent(false, true));
        }
    }

    @Override
    public void onItemClick() {}

    @Override
    public void onPageScrollStateChanged(final int state) {
        // At idle, currentIndex is selected again without animation, which turns a filler page
        // into its real page, and the timer restarts. For example, with 3 cards the runnable moves
        // to page 4, onPageSelected sets currentIndex to 1, and at idle the pager jumps to page 1.
        // Dragging or settling stops the timer.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            LogUtil.i(TAG, "onPageScrollStateChanged setCurrentItem currentIndex : " + currentIndex);
            pager.setCurrentItem(currentIndex, false);
            loop(true);
        } else {
            loop(false);
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        if (wrapper != null) {
            // The wrapper is redrawn on every scroll frame.
            wrapper.invalidate();
        }
        // Runs only with two or more cards and only until isInit is set: at page 1 the card at
        // page 2 is shifted to peek in. If that view does not exist yet, isInit stays false and
        // the next scroll tries again.
        if (position == (size > 1 ? 1 : 0) && !isInit && size > 1) {
            final View view = Util.getItem(list, position + 1);
            translateView(view, position + 1, 1, size);
            if(view != null){
                isInit = true;
            }
        }
    }

    @Override
    public void onPageSelected(final int position) {
        if (wrapper != null) {
            wrapper.invalidate();
        }
        // 首尾填充页映射回对应的真实页，实现循环滚动
        if (size > 1) {
            if (position == 0) {
                currentIndex = adapter.getCount() - 2;
            } else if (position == adapter.getCount() - 1) {
                currentIndex = 1;
            } else {
                currentIndex = position;
            }
        }
        // Position 0 shifts only the next card. Other positions shift the next card (except on the
        // last page) and clear the selected page's own shift.
        if (position == 0) {
            final View view = Util.getItem(list, position + 1);
            translateView(view, position + 1, 1, list.size());
        } else {
            if (position != list.size() - 1) {
                final View view = Util.getItem(list, position + 1);
                translateView(view, position + 1, 1, list.size());
            }
            translateView(Util.getItem(list, position), position, 0, list.size());
        }
        if (dataList != null) {
            final GetRecordHome.ParentChildrenClassRoom parentChildrenClassRoom = Util.getItem(dataList, position);
            if (parentChildrenClassRoom != null) {
                // A filler page leaves currentIndex different from position, so only a real page,
                // or a single card, logs the show event.
                if(size == 1 || currentIndex == position){
                    LogUtil.e(TAG, "onPageSelected currentIndex : " + currentIndex + ", position : " + position);
                    StatisticsUtil.onGioEvent("qzkt_bb_edu_show", "advertID", parentChildrenClassRoom.getId(), "adverttitle", parentChildrenClassRoom.getTitle(), "type", "图片", "position", "列表" + parentChildrenClassRoom.getPosition() + "展示");
                }
            }
        }
        // The indicator receives currentIndex, which is 1..size when padded and 0 for a single
        // card.
        indicatorView.updateIndex(currentIndex);
    }

    @Override
    public void updateViewContent(GetRecordHome.ParentChildClassRoomCard data) {
        if (data != null) {
            final GetRecordHome.ParentChildrenClassRoomInfo parentChildrenClassRoomInfo = data.getInfo();
            if (parentChildrenClassRoomInfo != null) {
                setCategoryTv(parentChildrenClassRoomInfo.getTitle());
                setMoreText(null, parentChildrenClassRoomInfo.getSubTitle());
                size = Util.getCount(parentChildrenClassRoomInfo.getList());
                if (list == null) {
                    list = new ArrayList<>();
                }
                dataList = new ArrayList<>();
                if (size > 1) {
                    // A currentIndex still within 1..size keeps the page shown before the rebind;
                    // any other value restarts at the first card.
                    if (currentIndex < 1 || currentIndex > size) {
                        currentIndex = 1;
                    }
                    int position = 1;
                    for (final GetRecordHome.ParentChildrenClassRoom parentChildrenClassRoom : parentChildrenClassRoomInfo.getList()) {
                        // Numbers the incoming card objects 1..size in place; these numbers appear
                        // in the show and click event labels.
                        parentChildrenClassRoom.setPosition(position++);
                    }
                    dataList.addAll(parentChildrenClassRoomInfo.getList());
                    // Prepending the last card and appending the first builds the padded order;
                    // for example, [A, B, C] becomes [C, A, B, C, A].
                    dataList.add(0, parentChildrenClassRoomInfo.getList().get(size - 1));
                    dataList.add(parentChildrenClassRoomInfo.getList().get(0));
                } else {
                    // With one card or none there is no padding, and page 0 is current.
                    currentIndex = 0;
                    dataList.addAll(parentChildrenClassRoomInfo.getList());
                }
                if (adapter != null && pager != null) {
                    // The old pages are torn down before the new adapter is built. The list is
                    // emptied because the constructor appends to it, and isInit is reset so the
                    // peek shift is applied again.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pager.removeAllViews();
                    isInit = false;
                }
                // The constructor inflates size views, plus two when padded, into list, so size
                // and the cleared list must be ready before this line.
                adapter = new TrainingCardAdapter();
                pager.setAdapter(adapter);
                // Removes every page-change listener on the pager, not only this one, then adds
                // this view back.
                pager.clearOnPageChangeListeners();
                pager.addOnPageChangeListener(this);
                // A limit equal to the page count keeps every page instantiated, so each view in
                // list stays in the pager.
                pager.setOffscreenPageLimit(adapter.getCount());
                LogUtil.i(TAG, "updateViewContent setCurrentItem currentIndex : " + currentIndex);
                pager.setCurrentItem(currentIndex);
                // The indicator gets the real card count, not the padded page count.
                indicatorView.initView(size);
                try {
                    // The event JSON is built only once per data object, while getGioJson1 is
                    // null. For a single card, a second JSON for that card's show event is stored
                    // as well. Any exception is caught and printed.
                    if (data.getGioJson1() == null) {
                        JSONObject json = StatisticsUtil.getGioEventCommonProps();
                        data.setGioEvent("qzkt_bb_edu_show");
                        if (size == 1) {
                            GetRecordHome.ParentChildrenClassRoom parentChildrenClassRoom = Util.getItem(dataList, 0);
                            if (parentChildrenClassRoom != null) {
                                JSONObject json2 = StatisticsUtil.getGioEventCommonProps();
                                json2.put("type", "图片");
                                json2.put("position", "列表1展示");
                                json2.put("advertID", parentChildrenClassRoom.getId());
                                json2.put("adverttitle", parentChildrenClassRoom.getTitle());
                                data.setGioJson(json2);
                            }
                        }
                        json.put("type", "图片");
                        json.put("position", "右上角连接展示");
                        json.put("advertID", "");
                        json.put("adverttitle", data.getInfo().getSubTitle());
                        data.setGioJson1(json);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setAttachedAdapter(NewRecordItemAdapter adapter){
        this.attachAdapter = adapter;
        // The adapter must be non-null; registering here lets visibleChanged calls arrive even
        // before the view is attached.
        adapter.setAttachFragmentChangeListener(this);
    }

    @Override
    public void visibleChanged(boolean visible){
        LogUtil.i(TAG, "visibleChanged : " +visible);
        // Starts or stops auto-advance and page listening with visibility, so a hidden carousel
        // neither moves nor logs selections.
        loop(visible);
        if (pager != null) {
            if (visible) {
                pager.removeOnPageChangeListener(this);
                pager.addOnPageChangeListener(this);
            } else {
                pager.removeOnPageChangeListener(this);
            }
        }
    }


    class TrainingCardAdapter extends PagerAdapter {

        public TrainingCardAdapter() {
            for (int i = 0; i < size; i++) {
                final View view = LayoutInflater.from(context).inflate(R.layout.record_item_parent_child_card_item, null);
                if (view != null) {
                    list.add(view);
                }
            }
            // Adds two extra views at the ends, so 3 cards give 5 pages, matching dataList
            // position for position.
            if (size > 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.record_item_parent_child_card_item, null);
                list.add(0, view);
                view = LayoutInflater.from(context).inflate(R.layout.record_item_parent_child_card_item, null);
                list.add(view);
            }
        }

        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            try {
                // Only detaches the view from the pager; it stays in list and instantiateItem adds
                // it again. Any exception from the removal is printed and ignored.
                container.removeView((View) object);
            } catch (final Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            // The count comes from the shared list, so after updateViewContent clears it, the old
            // adapter reports 0.
            return Util.getCount(list);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // Reuses the pre-inflated view for this position; a fresh one is inflated only when
            // list has no entry there.
            View view = Util.getItem(list, position);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.record_item_parent_child_card_item, null);
            }
            final ImageView image = (ImageView) view.findViewById(R.id.training_card_image);
            if (image != null) {
                final int width = ScreenUtil.getScreenWidth(context);
                // Uses the same width formula as initChildView, with height at 379/275 of it, so
                // the image fits the pager height set there.
                final int dis = (int) (width - Util.dpToPixel(context, 15) * 4 - width * (1 - MIN_SCALE));
                final int viewWidth = dis;
                final int viewHeight = (int) (dis * 379f / 275);
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image.getLayoutParams();
                if (lp != null) {
                    lp.width = viewWidth;
                    lp.height = viewHeight;
                }
                if (data != null && data.getInfo() != null) {
                    // Filler positions read the duplicated card from dataList, so the ends show
                    // the same image as the real card they copy.
                    final GetRecordHome.ParentChildrenClassRoom parentChildrenClassRoom = Util.getItem(dataList, position);
                    if (parentChildrenClassRoom != null) {
                        ImageUtil.displayRoundImage(Util.getCropImageUrl(parentChildrenClassRoom.getImage(), viewWidth, viewHeight), image, Util.dpToPixel(context, 6));
                        image.setTag(position + 1);
                        image.setOnClickListener(new WithoutDoubleClickCheckListener(view1 -> onCardClick(parentChildrenClassRoom, view1)));
                    }
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        private void onCardClick(final GetRecordHome.ParentChildrenClassRoom parentChildrenClassRoom, final View view) {
            if (parentChildrenClassRoom != null) {
                ComponentModelUtil.openSkipFromJson(context, parentChildrenClassRoom.getSkipModel());
                EventBusUtil.post(new EducationEvent(false, true));
                // The event label uses the card's 1-based number, which updateViewContent
                // assigned.
                StatisticsUtil.onGioEvent("qzkt_bb_edu_show_click", "advertID", parentChildrenClassRoom.getId(), "adverttitle", parentChildrenClassRoom.getTitle(), "type", "图片", "position", "列表" + parentChildrenClassRoom.getPosition() + "点击");
            }
        }
    }

}
