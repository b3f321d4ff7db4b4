/*
 * Renders one child as a tappable row inside a child-switch popup and, when tapped, makes that
 * child current. setItemView inflates the row and records the popup and child. onClick then sets
 * the current child, starts the float service, dismisses the popup and posts an
 * UpdateCurrChildEvent carrying this view's from value. from stays 0 unless setFrom is called.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 *
 * 宝宝item展示
 */
public class BabyItemView extends BaseLazyLinearlayout implements View.OnClickListener{

    private SwitchBabyPopWindow mBabyPopWindow;
    private LinearLayout mContentLayout;
    /**
     * Null until setItemView gets a non-null child; while it is null, taps are logged but do
     * nothing else.
     */
    private Child mMemberChild;

    private int from;


    @Override
    public int getRootViewIds() {
        return R.layout.home_switch_baby_view;
    }

    @Override
    public void initChildView(View mRootView) {
        if (null != mRootView) {
            mContentLayout = mRootView.findViewById(R.id.content_layout);
            // The whole view takes the click, not just the inflated row.
            setClickable(true);
            setOnClickListener(this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Both the child and the popup must be set, and setItemView sets them together only for a
        // non-null child.
        if (null != mMemberChild && null != mBabyPopWindow) {
            UserInforUtil.setCurChild(mMemberChild);
            FloatControllerService.startFloatService(mContext,false,1);
            mBabyPopWindow.dismiss();

            // reloadData and resetRecord are true, so building the event already resets stored
            // record progress and rebinds push and widget before the post. Both notify flags are
            // false.
            UpdateCurrChildEvent event = new UpdateCurrChildEvent(false, false, true, true);
            event.setFrom(from);
            EventBusUtil.post(event);

            StatisticsUtil.onEvent(mContext, EventContants.switchBabyEventId(), "切换另一宝宝");
        }
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public BabyItemView(Context context) {
        super(context);
    }


    public BabyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing for a null child. Each call inflates and appends another row to mContentLayout
     * and overwrites the stored popup and child, so two calls show two rows but taps act on the
     * last child. mContentLayout is set only by initChildView, which must have run first.
     */
    public void setItemView(SwitchBabyPopWindow babyPopWindow, Child child) {
        if(null != child){
            this.mBabyPopWindow = babyPopWindow;
            this.mMemberChild = child;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View itemView = inflater.inflate(R.layout.home_baby_item_view, null);
            BaseRelativeLayout headerSwitchBg = itemView.findViewById(R.id.header_switch_bg);
            if(null != headerSwitchBg){
                headerSwitchBg.setBackgroundResource(R.drawable.home_account_item_bg);
            }
            CircleImageView miniImg = itemView.findViewById(R.id.header_mini_img);
            BaseTextView nameTv = itemView.findViewById(R.id.name_view);
            ImageUtil.displayImage(child.getBabyIco(), miniImg, MineItemHelper.getHeaderBgRes(child.getGestationStatus()));
            // An empty or null name falls back to a default chosen by gestation status.
            if(!TextUtils.isEmpty(child.getBabyName())){
                nameTv.setText(child.getBabyName());
            } else {
                nameTv.setText(MineItemHelper.getBabyDefaultName(child.getGestationStatus()));
            }
            mContentLayout.addView(itemView);

        }

    }
}
