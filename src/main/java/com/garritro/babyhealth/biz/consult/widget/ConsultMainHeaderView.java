package com.garritro.babyhealth.biz.consult.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ExpertHomeReq;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.databinding.ConsultMainHeaderViewBinding;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.handmark.pulltorefresh.library.extras.PullToRefreshVerticalViewPager;

import java.util.List;

/**
 * Header of the consult home page: entry cards, banner, recommended doctor, tag strip and category
 * tabs. It also routes touches to a bottom view group so the list below can scroll from the
 * header.
 */
public class ConsultMainHeaderView extends BaseLazyLinearlayout<ConsultMainHeaderViewBinding> {

    private static final String TAG = "ConsultMainHeaderView";

    private BaseFragment mFragment;
    private AdvertisementView mConsultAdLayout;
    private LinearLayout mHeaderLayout;
    private FlexboxLayout mTabLayout;
    private ViewGroup mBottomViewGroup;
    /**
     * Static, so every instance reads the value set by the latest initChildView. 8 only applies
     * before any header has been inflated.
     */
    private static int TOUCH_SLOP = 8;//横向上下滑动的最小阈值
    private boolean mIsMoveProcessed = false;//是否事件被后续item 正常处理过
    private float mLastY = 0;
    private float mLastX = 0;
    private boolean mIsVerticalMove = false;//是否发起垂直方向滑动
    private boolean mIsHorizontalMove = false;
    /**
     * Starts true and is recomputed on every MOVE. It becomes true once a direction has passed the
     * slop.
     */
    private boolean mIsRealMove = true;
    private boolean mIsFloating;

    public ConsultMainHeaderView(Context context) {
        super(context);
    }

    public ConsultMainHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ConsultMainHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.consult_main_header_view;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured UNSPECIFIED so the header always takes its full content height,
        // whatever limit the parent passes.
        super.onMeasure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void initChildView(View view) {
        TOUCH_SLOP = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mHeaderLayout = dataBinding.headerLayout;
        mConsultAdLayout = dataBinding.consultAdLayout;
        mConsultAdLayout.setShowBannerTitle(false);
        mConsultAdLayout.setBannerHorizontalMargin(15);
        mTabLayout = dataBinding.tabLayout;
    }

    public void initView(BaseFragment fragment, ExpertHomeReq.ExpertHomeResponse response) {
        this.mFragment = fragment;
        if (response != null) {
            initCardView(response.getOperations(), response.getGroupIds());
            initAdView(response.getAdInfoList());
            initRecDoctor(response.getDoctor());
            initRecTagView(response.getSpecialAdList());
        }
    }

    private void initRecDoctor(ExpertHomeReq.DoctorData data) {
        dataBinding.recDoctorLayout.setVisibility(GONE);
        if (data != null) {
            dataBinding.recDoctorLayout.setVisibility(VISIBLE);
            ImageUtil.displayImage(data.getDoctorPic(), dataBinding.doctorHead, R.drawable.default_head);
            ImageUtil.displayImage(data.getDoctorLable(), dataBinding.doctorLabel);
            dataBinding.doctorName.setText(data.getDoctorName());
            dataBinding.doctorRemark.setText(data.getRemark());
            dataBinding.recDoctorLayout.setOnClickListener(v -> {
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onGioEvent("expertconsult_home_click", "tooltitle", data.getDoctorName());
                    RouterUtil.openDoctorDetail(data.getDoctorId(), "咨询首页");
                }
            });
        }
    }

    private void initCardView(List<ExpertHomeReq.OperationsData> operations, String[] groupIds) {
        if (Util.getCount(operations) == 0) {
            return;
        }
        for (int i = 0; i < operations.size(); i++) {
            // Stops once the container holds two cards, even if more operations follow.
            if (dataBinding.cardContainer.getChildCount() == 2) {//只显示两个入口
                return;
            }
            ExpertHomeReq.OperationsData operation = operations.get(i);
            // The isAdd flag marks operations already turned into a card, so calling initView
            // again with the same objects adds no duplicates. The index passed is the list
            // position, not the container position.
            if (!operation.isAdd()) {
                operation.setAdd(true);
                ConsultMainCardView header = new ConsultMainCardView(mContext);
                header.setData(i, operation.getPic(), operation.getTitle(), operation.getContent(), operation.getSkipModel());
                dataBinding.cardContainer.addView(header);
            }
        }
    }

    private void initAdView(List<GetAdList.AdInfo> advertiseList) {
        if (Util.getCount(advertiseList) > 0) {
            mConsultAdLayout.setAttachedFragment(mFragment);
            mConsultAdLayout.initADdata(advertiseList, "");
            mConsultAdLayout.setAdClickListener(new AdvertisementView.AdvertimentClickListener() {
                @Override
                public void onAdClick(String event, String columnName, String title, int index) {
                    // Banner clicks are tracked as "banner" plus the banner index.
                    StatisticsUtil.onGioEvent("expertconsult_home_click", "tooltitle", "banner" + index);
                }

                // The click is logged with its index above.
                @Override
                public void onAdInfoClick(GetAdList.AdInfo adInfo) {
                }
            });
            mConsultAdLayout.setVisibility(VISIBLE);
            // With a banner shown the doctor entry gets no top margin. Without one it gets 12dp.
            UIUtil.setLinearLayoutParams(dataBinding.recDoctorLayout, Util.dpToPixel(mContext, 15),
                    Util.dpToPixel(mContext, 0), Util.dpToPixel(mContext, 15), 0);
        } else {
            mConsultAdLayout.setVisibility(GONE);
            UIUtil.setLinearLayoutParams(dataBinding.recDoctorLayout, Util.dpToPixel(mContext, 15),
                    Util.dpToPixel(mContext, 12), Util.dpToPixel(mContext, 15), 0);
        }
    }

    private void initRecTagView(List<GetAdList.AdInfo> specialAdList) {
        dataBinding.recTagLayout.setVisibility(GONE);
        dataBinding.recTagContainer.removeAllViews();
        if (Util.getCount(specialAdList) > 0) {
            dataBinding.recTagLayout.setVisibility(VISIBLE);
            for (GetAdList.AdInfo item : specialAdList) {
                ConsultTagItemView tagItemView = new ConsultTagItemView(mContext);
                tagItemView.setData(item);
                dataBinding.recTagContainer.addView(tagItemView);
            }
        }
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public void setIsFloating(boolean isFloating) {
        this.mIsFloating = isFloating;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Direction is locked per gesture. Once vertical is set horizontal cannot become true, and
        // the reverse also holds, until the next DOWN resets both.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsVerticalMove = false;
                mIsHorizontalMove = false;
                mLastY = ev.getRawY();
                mLastX = ev.getRawX();

                break;

            case MotionEvent.ACTION_MOVE:
                float deltaY = Math.abs(ev.getRawY() - mLastY);
                float deltaX = Math.abs(ev.getRawX() - mLastX);
                if (!mIsHorizontalMove && deltaY > TOUCH_SLOP &&
                        deltaY > deltaX) {
                    mIsVerticalMove = true;
                }

                if (deltaX > TOUCH_SLOP && deltaX > deltaY &&
                        !mIsVerticalMove) {
                    mIsHorizontalMove = true;
                }
                mIsRealMove = mIsVerticalMove || mIsHorizontalMove;
                break;
        }
        //悬浮状态下按默认流程分发
        if (mIsFloating) {
            return super.dispatchTouchEvent(ev);
        }

        boolean isMoveProcessed = false;
        if (mBottomViewGroup != null) {

            if (ev.getAction() != MotionEvent.ACTION_UP) {
                //标签区域拦截且为水平滑动时，交给标签区域处理
                if (dataBinding.recTagLayout.onInterceptTouchEvent(ev) && mIsHorizontalMove) {
                    return dataBinding.recTagLayout.dispatchTouchEvent(ev);
                }

                //交给对应的child处理，并获知，事件是否被消费
                isMoveProcessed = mBottomViewGroup.dispatchTouchEvent(UIUtil.getTransformedEvent(ev, mBottomViewGroup));

                //进入水平滑动状态，不再进入对应child的水平滑动通知
                //不处理对应的事件，确保递归流程传递到当前child的对应水平模式的滑动拦截
                if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsHorizontalMove) {
                    return super.dispatchTouchEvent(ev);
                }


                //缓存对应事件的处理情况
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    // The last MOVE result is cached. UP is forwarded to the bottom view group
                    // only if that MOVE was consumed, a direction was set, and the direction is
                    // vertical.
                    mIsMoveProcessed = isMoveProcessed;
                    return isMoveProcessed;
                }
            }


            if (mIsMoveProcessed && mIsRealMove && ev.getAction() == MotionEvent.ACTION_UP) {
                mIsMoveProcessed = false;
                if (mIsVerticalMove) {
                    //只处理竖直方向，其他方向不处理
                    return mBottomViewGroup.dispatchTouchEvent(ev);
                }

            }
        }
        // Every path that falls through clears the cached MOVE result, so it never carries into
        // the next gesture.
        mIsMoveProcessed = false;
        return super.dispatchTouchEvent(ev);
    }

    public void updateMsgUnreadCount(boolean isLogin) {
        // Each child is cast to ConsultMainCardView. Any failure, including a bad cast, is printed
        // and swallowed, and cards after the failing one are not updated.
        try {
            int count = dataBinding.cardContainer.getChildCount();
            LogUtil.i(TAG, "updateMsgUnreadCount count[" + count + "]");
            for (int i = 0; i < count; i++) {
                ConsultMainCardView msgItemCard = ((ConsultMainCardView) dataBinding.cardContainer.getChildAt(i));
                LogUtil.i(TAG, "updateMsgUnreadCount i[" + i + "] msgItemCard[" + msgItemCard + "]");
                if (msgItemCard != null) {
                    msgItemCard.setUnreadCount();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setBottomViewGroup(ViewGroup bottomViewGroup) {
        this.mBottomViewGroup = bottomViewGroup;
    }

    public void initTabView(List<ExpertHomeReq.ConsultCategoryInfo> categoryInfos, PullToRefreshVerticalViewPager viewPager) {
        if (Util.getCount(categoryInfos) == 0 || mTabLayout == null) {
            return;
        }
        // Tabs are rebuilt from scratch each call. An empty list or a missing tab layout leaves
        // the current tabs untouched.
        mTabLayout.removeAllViews();
        for (ExpertHomeReq.ConsultCategoryInfo item : categoryInfos) {
            ConsultHomeTabView tabItemView = new ConsultHomeTabView(mContext);
            tabItemView.setData(item, (view, pos) -> {
                if (viewPager != null) {
                    // Jumps to the tapped page without animation. If no pager is given, the tap
                    // does nothing.
                    viewPager.getRefreshableView().setCurrentItem(pos, false);
                }
            });
            mTabLayout.addView(tabItemView);
        }
    }

    public void updateTabView(int position) {
        if (mTabLayout != null && mTabLayout.getChildCount() > 0) {
            // Every child must be a ConsultHomeTabView. Each tab receives the selected position
            // and updates itself.
            for (int i = 0; i < mTabLayout.getChildCount(); i++) {
                ((ConsultHomeTabView) mTabLayout.getChildAt(i)).update(position);
            }
        }
    }

    public int getTabLayoutHeight() {
        // Returns 0 when there is no tab layout, and also before the first layout pass.
        return mTabLayout != null ? mTabLayout.getHeight() : 0;
    }
}
