/*
 * Renders one prenatal checkup row of the baby record list from a GetRecordHome.Inspection by
 * overriding the RecordItemBaseView hooks. initChildView looks up the child views once, and
 * updateViewContent then binds them, so binding before lookup leaves every field null and skips
 * each step. Taps open screens through RouterUtil and log a "mom_tab" event. The row's
 * isFirst/isLast flags decide which extras appear: the divider, the B-scan and archive block, the
 * contraction-timer entry and the bottom background.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 宝宝记录 产检数据条目
 *
 */
public class RecordItemInspectionView extends RecordItemBaseView<GetRecordHome.Inspection> {

    private View inspectionView;

    private TextView nameTv;

    private TextView productTv;

    private TextView timeTv;

    private TextView setTimeTv;

    private View additionalView;

    private View parseView;

    private View saveView;

    private View line;

    private LinearLayout layout;

    private View gsView;

    public RecordItemInspectionView(Context context) {
        this(context, null);
    }

    public RecordItemInspectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemInspectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_inspection;
    }

    @Override
    public void initChildView(final View contentView) {
        if (contentView != null) {
            inspectionView = contentView.findViewById(R.id.inspection_layout);
            nameTv = contentView.findViewById(R.id.inspection_name);
            productTv = contentView.findViewById(R.id.inspection_project);
            timeTv = contentView.findViewById(R.id.inspection_time);
            setTimeTv = contentView.findViewById(R.id.set_time);

            // 除了数据详情，额外的展示
            additionalView = contentView.findViewById(R.id.additional_inspection_layout);
            parseView = contentView.findViewById(R.id.data_parse_view);

            // B超解读入口
            if (parseView != null) {
                // The lambda reads the inherited data field when tapped, not at setup, so it
                // routes with the most recently bound item; if nothing is bound yet, only the
                // statistics event fires.
                parseView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    if (data != null) {
                        RouterUtil.openPrenatalExamByTime(data.getTimestamp());
                    }

                    StatisticsUtil.onEvent(context, "mom_tab", "产检-B超单解读入口点击");
                }));
            }

            // 检查单入口
            saveView = contentView.findViewById(R.id.data_save_view);
            if (saveView != null) {
                saveView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    RouterUtil.openPrenatalExamList();

                    StatisticsUtil.onEvent(context, "mom_tab", "产检-检查单存档入口点击");
                }));
            }

            line = contentView.findViewById(R.id.inspection_line);

            layout = contentView.findViewById(R.id.inspection_root);

            gsView = contentView.findViewById(R.id.gs_layout);
        }
    }

    @Override
    public void onItemClick() {
        if (data != null) {
            // The long id is cast to int before routing, so only its low 32 bits reach the detail
            // screen.
            RouterUtil.openAntenatalDetail((int) data.getId());
        }

        StatisticsUtil.onEvent(context, "mom_tab", "产检-单条点击");
    }

    @Override
    public void onMoreInfoViewClick() {
        RouterUtil.openAntenatalList();

        StatisticsUtil.onEvent(context, "mom_tab", "产检-时间表点击");
    }

    @Override
    public void updateViewContent(final GetRecordHome.Inspection data) {
        // Text is bound only for a positive id, but the block below hides itself only for an id of
        // exactly 0; a negative id keeps the block visible with whatever text an earlier bind
        // left.
        boolean dataHasDate = data.getId() > 0;
        if (inspectionView != null) {
            int visibility = data.getId() == 0 ? View.GONE : View.VISIBLE;
            inspectionView.setVisibility(visibility);
            // Each visibility change is paired with VdsAgent.onSetViewVisibility so the GrowingIO
            // SDK sees it; keep such pairs together when editing.
            VdsAgent.onSetViewVisibility(inspectionView, visibility);
        }
        if (dataHasDate) {
            if (nameTv != null) {
                nameTv.setText(data.getName());
            }
            if (productTv != null) {
                productTv.setText(data.getCheckProject());
            }

            // An empty or null antenatal time shows the set-time prompt and hides timeTv; any
            // non-empty value does the reverse.
            boolean hasDate = !TextUtils.isEmpty(data.getAntenatalTime());
            if (setTimeTv != null) {
                int visibility = hasDate ? View.GONE : View.VISIBLE;
                setTimeTv.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(setTimeTv, visibility);
            }
            if (timeTv != null) {
                if (hasDate) {
                    // Compared as a string with the antenatal time, so both must use the
                    // DateTimeUtil.format layout.
                    String today = DateTimeUtil.format(System.currentTimeMillis());
                    // Example: if the stored string equals today's formatted date, "today" wins
                    // even though the day difference is also checked; otherwise a negative
                    // difference shows "expired", and zero or positive shows the raw string.
                    long subDay = DateTimeUtil.getDiffDay(DateTimeUtil.getTimestampSimple(data.getAntenatalTime()), System.currentTimeMillis());
                    if (data.getAntenatalTime().equals(today)) {
                        timeTv.setText(R.string.today);
                    } else if (subDay < 0) {
                        timeTv.setText(R.string.expired);
                    } else {
                        timeTv.setText(data.getAntenatalTime());
                    }
                    timeTv.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(timeTv, View.VISIBLE);
                } else {
                    timeTv.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(timeTv, View.GONE);
                }
            }
        }


        if (additionalView != null) {
            // The extra B-scan and archive block appears only under the last row of the group.
            int visibility = data.isLast() ? View.VISIBLE : View.GONE;
            additionalView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(additionalView, visibility);
        }
        if (line != null) {
            // The divider shows only on middle rows: with three rows only the second gets one, and
            // a single row (both first and last) gets none.
            int visibility = !data.isFirst() && !data.isLast() ? View.VISIBLE : View.GONE;
            line.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(line, visibility);
        }

        if (gsView != null) {
            // The contraction-timer entry needs both the last row and
            // BabyDateUtil.isGreaterWeeks(false) to be true; its listener is set only when shown
            // and is replaced on every such bind.
            boolean isGs = data.isLast() && BabyDateUtil.isGreaterWeeks(false);
            int visibility = isGs ? View.VISIBLE : View.GONE;
            gsView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(gsView, visibility);

            if (isGs) {
                gsView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    StatisticsUtil.onEvent(context, "mom_tab", "产检-宫缩计时器入口点击");

                    RouterUtil.openContraction();
                }));
            }
        }

        if (layout != null) {
            // Only the last row gets the shape_corner6_bottom_c2 drawable; all others use the
            // plain c2 colour, so the group's bottom edge is drawn by its final row.
            layout.setBackgroundResource(data.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
        }
    }
}
