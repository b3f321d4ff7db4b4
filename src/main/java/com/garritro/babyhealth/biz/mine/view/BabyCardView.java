/*
 * Shows one baby as a card and lets the user switch to or edit that baby. The owner calls
 * updateBabyInfo with a BabyCard. That call fills the texts and stores the card as the tag of the
 * switch icon and the content area, and the two click handlers read the card back from that tag.
 * Switching stores the child as current, starts the float service and posts an
 * UpdateCurrChildEvent. Only when a listener is set does it also notify the listener and open the
 * home screen on the tab chosen by setFrom.
 */
package com.garritro.babyhealth.biz.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.BabyCard;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.mine.UpdateBabyInfoActivity;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * @description 宝宝卡片view.
 */
public class BabyCardView extends BaseLinearLayout {
    private Context mContext;
    private View mRootView;
    private TextView mSexTv;
    private TextView mAgeTv;
    private TextView mNameTv;
    private ImageView mCurIv;
    private ImageView mSwitchIv;
    private View mTopLine;
    private View mLineView;
    private ImageView mEditIv;
    private CircleImageView mIconIv;
    private TextView mFansTitle;
    private TextView mFansTv;
    /**
     * Chooses the home tab opened after a switch: 0 opens index 0, and any other value, such as 2,
     * opens index 1.
     */
    private int from;
    /**
     * Optional. When null, a switch still stores the current child and posts the event, but it
     * neither notifies anyone nor navigates.
     */
    private SwitchBabyListener mListener;
    private RelativeLayout mContentLayout;


    public BabyCardView(Context context) {
        this(context, null);
    }

    public BabyCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // The layout is inflated without attaching and then added once, so mRootView keeps a
        // handle whose background updateBabyInfo swaps.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.my_baby_card, this, false);
        if (null != mRootView) {
            addView(mRootView);
            mContentLayout = mRootView.findViewById(R.id.content_layout);
            mTopLine = mRootView.findViewById(R.id.top_line);
            mIconIv = mRootView.findViewById(R.id.icon);
            mNameTv = mRootView.findViewById(R.id.baby_name);
            mCurIv = mRootView.findViewById(R.id.cur_flag);
            mSwitchIv = mRootView.findViewById(R.id.switch_flag);
            mAgeTv = mRootView.findViewById(R.id.age_info);
            mEditIv = mRootView.findViewById(R.id.edit_flag);
            mSexTv = mRootView.findViewById(R.id.sex_name);
            mFansTv = mRootView.findViewById(R.id.fans_no);
            mFansTitle = mRootView.findViewById(R.id.fans_title);
            mLineView = mRootView.findViewById(R.id.line);
            // The switch icon carries the BabyCard that updateBabyInfo set as its tag. Before the
            // first update the tag is null and a click does nothing.
            mSwitchIv.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    BabyCard tag = (BabyCard) view.getTag();
                    if (tag != null) {
                        // The current child is stored before the float service starts and the
                        // event is posted, so anything reached through those calls already finds
                        // the new child.
                        UserInforUtil.setCurChild(tag.getChild());
                        StatisticsUtil.onEvent(mContext, "user_home", "切换宝宝成功");

                        FloatControllerService.startFloatService(mContext, true, 1);
                        EventBusUtil.post(new UpdateCurrChildEvent(false, false, false, true));
                        if (mListener != null) {
                            mListener.onBabyCardSwitch(tag);
                            // With from == 0 the home screen opens at index 0; with any other
                            // value it opens at index 1.
                            RouterUtil.openHomeMainWithIndex(mContext, from == 0 ? 0 : 1, 0);
                        }
                    }
                }
            }));
            // Field initializers run before the constructor body calls init, so this listener is
            // already assigned here.
            mContentLayout.setOnClickListener(withoutDoubleClickCheckListener);

        }

    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setListener(SwitchBabyListener listener) {
        mListener = listener;
    }

    /**
     * GONE removes the divider from the layout entirely. Each change is also reported to VdsAgent.
     */
    public void shoTopLineView(boolean isShow) {
        if (mTopLine != null) {
            int visibility = isShow ? VISIBLE : GONE;
            mTopLine.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mTopLine, visibility);
        }
    }

    /**
     * Opens the edit screen for the child in the tapped card. When Util.needLogin returns true the
     * click stops there.
     */
    WithoutDoubleClickCheckListener withoutDoubleClickCheckListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View view) {
            BabyCard tag = (BabyCard) view.getTag();
            if (null != tag) {
                if (Util.needLogin(mContext, false)) {
                    return;
                }
                UpdateBabyInfoActivity.launch(mContext, tag.getChild());
            }
        }
    });

    /**
     * babyCard must not be null. If it holds no child, the texts keep their previous values, but
     * the tags and the current-card styling are still updated.
     */
    public void updateBabyInfo(final BabyCard babyCard) {
        Child child = babyCard.getChild();
        if (null != child) {
            // The placeholder image, like the default name below, depends on the gestation status.
            ImageUtil.displayImage(child.getBabyIco(), mIconIv, MineItemHelper.getHeaderBgRes(child.getGestationStatus()));
            if (!TextUtils.isEmpty(child.getBabyName())) {
                mNameTv.setText(child.getBabyName());
            } else {
                mNameTv.setText(MineItemHelper.getBabyDefaultName(child.getGestationStatus()));
            }

            // Status 0 shows sex and an age computed from the birthday. Any other status hides sex
            // and shows a week computed from the expected date.
            if (child.getGestationStatus() == 0) {
                mSexTv.setText(UserInforUtil.getGenderByType(child.getSex()));
                mSexTv.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mSexTv, View.VISIBLE);
                mAgeTv.setText(BabyDateUtil.getCenterBabyBirthday(child.getBirthday(), System.currentTimeMillis()));
            } else {
                mSexTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mSexTv, View.GONE);
                // Both times are cut to the start of their day, so the week count depends only on
                // whole days and not on the hour.
                mAgeTv.setText(BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(child.getExpectedDate()), BabyDateUtil.getDayStartTime(System.currentTimeMillis())));
            }

            // Fans appear only for a logged-in user whose child has a memberId.
            if (!UserInforUtil.isGuest() && !TextUtils.isEmpty(child.getMemberId())) {
                mFansTv.setText(child.getFansno());
                mFansTitle.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mFansTitle, VISIBLE);
                mFansTv.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mFansTv, VISIBLE);
                mLineView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLineView, VISIBLE);

                mLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                mFansTv.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mFansTv, GONE);
                mFansTitle.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mFansTitle, GONE);
                // INVISIBLE rather than GONE, so the divider still takes its space in the layout.
                mLineView.setVisibility(INVISIBLE);
                VdsAgent.onSetViewVisibility(mLineView, INVISIBLE);
            }
        }
        // The click handlers read these tags. Without them, switch and edit taps do nothing.
        mSwitchIv.setTag(babyCard);
        mContentLayout.setTag(babyCard);
        // The current card hides its switch icon, so only non-current cards can be switched to.
        if (babyCard.isCur()) {
            mRootView.setBackgroundResource(R.drawable.cur_baby_card_bg);
            mCurIv.setVisibility(View.VISIBLE);
            mSwitchIv.setVisibility(View.GONE);
        } else {
            mRootView.setBackgroundResource(R.color.c1);
            mCurIv.setVisibility(View.GONE);
            mSwitchIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the card the user switched to. It is called only after the current child has been
     * stored.
     */
    public interface SwitchBabyListener {
        void onBabyCardSwitch(BabyCard baby);
    }

}
