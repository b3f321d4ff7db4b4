/*
 * Shows the baby-change card in a record list. The card has a change description, a label for the
 * baby's age range that leads to parenting reminders, and keyword slots filled from the self-check
 * list. initChildView binds views and click handlers once. updateViewContent fills them from
 * BabyChangeData on each bind and hides the whole card when the application's audit switch is on.
 * The description, the more-info action and the keyword slots all open the same mother-change
 * screen through RouterUtil. Each passes the baby's month at click time and, when the premature
 * option is on, its corrected month. Description and keyword taps also log an event.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.pregnant.util.BabyChangeUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 宝宝日记 > 宝宝变化
 */

public class RecordItemBabyChangeView extends RecordItemBaseView<GetRecordHome.BabyChangeData> {
    /**
     * The content wrapper is hidden together with the item when the audit switch is on.
     */
    private View layout;
    private TextView change;
    private BaseTextView viewChange;
    /**
     * This holds prebuilt keyword TextViews that are reused as slots on each bind.
     */
    private LinearLayout categoryView;

    public RecordItemBabyChangeView(Context context) {
        this(context, null);
    }

    public RecordItemBabyChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemBabyChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_baby_change;
    }

    @Override
    public void initChildView(View view) {
        if (view == null)
            return;
        layout = view.findViewById(R.id.change_view_content_view);
        change = (TextView) view.findViewById(R.id.change);
        if (change != null) {
            // data here is the base-class field read at click time, so the tap routes with the
            // most recently bound item's position id.
            change.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                long nowDate = System.currentTimeMillis();
                RouterUtil.openPregnantMotherChangeWithTags(false, null, String.valueOf(BabyDateUtil.getBabyMonth(nowDate)),
                        UserInforUtil.getPrematureOpen() ? String.valueOf(BabyDateUtil.getAdjustMonths(nowDate)) : null, data.getPositionId());
                StatisticsUtil.onEvent(context,EventConstants.getTabKey(),EventConstants.getChangeClickEvent(true));
            }));
        }
        viewChange = (BaseTextView) view.findViewById(R.id.view_change);

        categoryView = (LinearLayout) view.findViewById(R.id.category);
        int childCount = categoryView.getChildCount();
        if (categoryView != null) {
            for (int i = 0; i < childCount; i++) {
                View childAt = categoryView.getChildAt(i);
                if (childAt != null) {
                    // Every keyword slot gets the same handler. It passes true and an empty
                    // position id, and the tapped keyword's text is not forwarded.
                    childAt.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        long nowDate = System.currentTimeMillis();
                        RouterUtil.openPregnantMotherChangeWithTags(true,null, String.valueOf(BabyDateUtil.getBabyMonth(nowDate)),
                                UserInforUtil.getPrematureOpen() ? String.valueOf(BabyDateUtil.getAdjustMonths(nowDate)) : null, "");
                        StatisticsUtil.onEvent(context,EventConstants.getTabKey(),EventConstants.getKeywordClickEvent(true));
                    }));
                }
            }

        }

    }

    /**
     * Left empty, so this card adds no action of its own for a whole-item click.
     */
    @Override
    public void onItemClick() {

    }

    /**
     * Routes the same way as a description tap, but only when data is non-null, and logs no event.
     */
    @Override
    public void onMoreInfoViewClick() {
        if (data != null) {
            long nowDate = System.currentTimeMillis();
            RouterUtil.openPregnantMotherChangeWithTags(false, null, String.valueOf(BabyDateUtil.getBabyMonth(nowDate)), UserInforUtil.getPrematureOpen()
                    ? String.valueOf(BabyDateUtil.getAdjustMonths(nowDate)) : null, data.getPositionId());


        }
    }

    /**
     * The parameter shadows the base-class data field, so everything below reads the argument.
     */
    @Override
    public void updateViewContent(GetRecordHome.BabyChangeData data) {
        //屏蔽“宝宝变化”模块
        if (BaseApplication.isAuditSwitchOn()) {
            if(layout !=null){
                layout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(layout, GONE);
            }
            if(categoryLayout != null){
                categoryLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(categoryLayout, GONE);
            }
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }else{
            if(layout !=null) {
                layout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(layout, VISIBLE);
            }
            if(categoryLayout != null){
                categoryLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(categoryLayout, VISIBLE);
            }
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        }
        if (data != null) {
            if (change != null) {
                change.setText(data.getChangeDes());
            }
            if (viewChange != null) {
                // Codes below 38 are used directly as a RANGE_LABELS index. Codes of 38 and up are
                // remapped. Example: code 40 gives index 2, plus 1 when not premature, so 3. An
                // index past the array end is clamped to the last label.
                int babyMonthCode = BabyChangeUtil.getBabyMonthCode();
                boolean isPremature = UserInforUtil.getPrematureOpen() && BabyDateUtil.isPretermInfant();
                if(babyMonthCode >= 38){
                    int index = babyMonthCode - 38;
                    if(!isPremature) {
                        index += 1;
                    }
                    if(index >= BabyChangeUtil.RANGE_LABELS.length){
                        babyMonthCode = BabyChangeUtil.RANGE_LABELS.length - 1;
                    }else {
                        babyMonthCode = index;
                    }
                }
                // The corrected prefix is added only for a premature baby whose index is below 13.
                String rangeLabel = isPremature && babyMonthCode < 13 ? "矫正"+BabyChangeUtil.RANGE_LABELS[babyMonthCode] : BabyChangeUtil.RANGE_LABELS[babyMonthCode];
                viewChange.setText("查看"+ rangeLabel +"养育提醒 >");

            }

            if (categoryView != null) {
                // An empty self-check list hides the whole keyword row.
                boolean gone = Util.getCount(data.getBabySelfCheckList()) == 0;
                int categoryVisibility = gone ? View.GONE : View.VISIBLE;
                categoryView.setVisibility(categoryVisibility);
                VdsAgent.onSetViewVisibility(categoryView, categoryVisibility);

                if(!gone) {
                    // Every slot is hidden first so keywords from a previous bind do not linger.
                    for (int i=0;i<categoryView.getChildCount();i++) {
                        View child = categoryView.getChildAt(i);
                        child.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(child, GONE);
                    }
                    int length = Util.getCount(data.getBabySelfCheckList());
                    // The shown count is capped at the slot count. Example: 5 keywords and 3 slots
                    // show the first 3.
                    if(length > categoryView.getChildCount()){
                        length = categoryView.getChildCount();
                    }

                    for (int i = 0; i < length; i++) {
                        // The cast assumes every child of the category row is a TextView.
                        TextView child = (TextView) categoryView.getChildAt(i);
                        if (child != null) {
                            child.setVisibility(VISIBLE);
                            VdsAgent.onSetViewVisibility(child, VISIBLE);
                            child.setText(Util.getItem(data.getBabySelfCheckList(), i));
                        }
                    }
                }

            }


        }
    }
}
