/*
 * Card-style vertical LinearLayout that renders one exam detail as a title row, one row per data
 * item showing its name and weekly value, and a closing divider. It stays empty until init is
 * called. Each row carries its data item as a tag and opens an explanation dialog on click. When
 * showTip is set, the first row's tip view is kept so the page can show it, and any row click
 * hides it.
 */
package com.garritro.babyhealth.biz.prenatalexam.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 产检b超数据 子项
 */
public class PrenatalExaminationDataView extends BaseLinearLayout {

    private Context mContext;

    public PrenatalExaminationDataView(Context context) {
        this(context, null);
    }

    public PrenatalExaminationDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets its own LinearLayout params with 15dp side margins and a 20dp top margin, which space
     * the card within a vertical LinearLayout parent.
     */
    public PrenatalExaminationDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setBackgroundResource(R.drawable.shape_corner6_witch_c2_bg);
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = lp.rightMargin = Util.dpToPixel(context, 15);
        lp.topMargin = Util.dpToPixel(context, 20);
        setLayoutParams(lp);
    }

    /**
     * 构造数据View
     *
     * @param context
     * @param data
     */
    private View constructDataView(Context context, GetPrenatalExamDetail.PrenatalExamData data) {
        // Inflated with attachToRoot false so this layout's params apply, then added only when
        // data is non-null; an empty name or value leaves the layout's default text.
        View view = LayoutInflater.from(context).inflate(R.layout.prenatal_examination_sub_item, this, false);
        if (view != null && data != null) {
            TextView name = view.findViewById(R.id.item_name);
            if (!TextUtils.isEmpty(data.getName())) {
                name.setText(data.getName());
            }
            TextView content = view.findViewById(R.id.item_value);
            if (!TextUtils.isEmpty(data.getWeekData()))
                content.setText(data.getWeekData());
            // The data item is stored as the tag so the shared click listener can tell which item
            // was tapped.
            view.setTag(data);
            view.setClickable(true);
            view.setOnClickListener(mNameClickListener);
            addView(view);
        }
        return view;
    }

    /**
     * 画一条短横线
     *
     * @param context
     */
    private void drawShortHorizontalLine(Context context) {
        // One-pixel-high, full-width divider whose top, left and right margins come from the
        // prenatal_examination_margin dimension.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.prenatal_examination_margin);
        lp.topMargin = lp.rightMargin = lp.leftMargin = margin;
        View line = new View(context);
        line.setBackgroundResource(R.color.c3);
        line.setLayoutParams(lp);
        addView(line);
    }

    /**
     * Shared by every row: fast repeat clicks are dropped, and mContext is cast to Activity for
     * the dialog, so the view must be built with an Activity context.
     */
    private View.OnClickListener mNameClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if(mTipView!=null){
                    mTipView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mTipView, View.GONE);
                }
                StatisticsUtil.onEvent(mContext, "preg_data", "单个项目解释点击");
                GetPrenatalExamDetail.PrenatalExamData data = (GetPrenatalExamDetail.PrenatalExamData) v.getTag();
                if (data != null) {
                    //显示弹窗
                    BabyhealthDialogUtil.showPrenatalWordDialog((Activity) mContext, data);
                }
            }
        }
    };

    /**
     * Tip view from the first row; it is kept only when init runs with showTip and at least one
     * row, and is null otherwise.
     */
    private View mTipView;

    public View getTipView(){
        return mTipView;
    }

    public void init(Context context, GetPrenatalExamDetail.PrenatalExamDetail examDetail, boolean showTip) {
        setOrientation(VERTICAL);
        // The title row is attached directly (attachToRoot true), so it sits above the rows added
        // below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.prenatal_examination_title_item,
                PrenatalExaminationDataView.this, true);
        if (itemView != null) {
            TextView title = itemView.findViewById(R.id.title);
            title.setText(examDetail.getTitle());
        }
        int size = Util.getCount(examDetail.getDatas());
        for (int i = 0; i < size; i++) {
            View v = constructDataView(context, Util.getItem(examDetail.getDatas(), i));
            // Only the first row's tip view is kept; rows are added in list order, and the divider
            // comes last.
            if(showTip && i == 0){
                mTipView = v.findViewById(R.id.tip_view);
            }
        }
        drawShortHorizontalLine(context);
    }

}
