/*
 * Shows one vaccine row of the record card, or only the card's category header when the entry has
 * no vaccine. initChildView caches the row's views, and updateViewContent fills the name, the dose
 * text and either the inoculation date or a not-set label. Where it applies, the date is turned
 * into a today or expired label. First and last flags shape the header margin, the rounded
 * backgrounds and the divider. Tapping opens that vaccine's detail, the more-info action opens the
 * vaccine list, and both log statistics events.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

/**
 * 宝宝记录-疫苗
 */

public class RecordItemVaccineView extends RecordItemBaseView<GetRecordHome.VaccineData> {

    /**
     * 名字
     */
    private TextView nameTv;
    /**
     * 接种什么 eg:乙肝疫苗 第一针
     */
    private TextView countTv;
    /**
     * 接种时间
     */
    private TextView timeTv;
    /**
     * 未设置(与时间互斥)
     */
    private TextView setTimeTv;
    /**
     * 背景
     */
    private RelativeLayout layout;
    /**
     * 分割线
     */
    private View line;

    /**
     * The whole inflated row, kept so it can be hidden when the entry has no vaccine and only the
     * category header should remain.
     */
    private View childView;


    public RecordItemVaccineView(Context context) {
        this(context, null);
    }

    public RecordItemVaccineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemVaccineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_vaccine;
    }

    @Override
    public void initChildView(View childView) {
        if (childView != null) {
            this.childView = childView;
            nameTv = childView.findViewById(R.id.vaccine_name);
            countTv = childView.findViewById(R.id.vaccine_number);
            timeTv = childView.findViewById(R.id.vaccine_time);
            setTimeTv = childView.findViewById(R.id.set_time);
            line = childView.findViewById(R.id.vaccine_line);
            layout = childView.findViewById(R.id.vaccine_layout);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.VaccineData vaccineData) {
        // vaccineData must be non-null; a null vaccine marks a header-only entry, which gets a
        // minimum height of 48 instead of 40.
        HomeIndexRequest.Vaccine vaccine = vaccineData.getVaccine();
        updateMinHeight(vaccine == null ? 48 : 40);
        if (vaccine != null) {
            if (childView != null) {
                childView.setVisibility(View.VISIBLE);
            }
            if (nameTv != null) {
                nameTv.setText(vaccine.getName()); //"乙肝疫苗"
            }

            if (countTv != null) {
                countTv.setText(vaccine.getTimesinfo()); //"第二针"
            }

            boolean flag = !TextUtils.isEmpty(vaccine.getInoculationTime());
            if (setTimeTv != null) {
                setTimeTv.setVisibility(flag ? GONE : VISIBLE);
            }
            if (timeTv != null) {
                if (flag) {
                    String inoculationTime = vaccine.getInoculationTime();
                    // Only the text before the first space is kept, dropping any time of day, so
                    // it can be compared with the today string and parsed as a date.
                    if (inoculationTime.contains(" ")) {
                        inoculationTime = inoculationTime.split(" ")[0];
                    }
                    // Compared as text with the date part of the inoculation time, so both sides
                    // must use the same DateTimeUtil format.
                    String today = DateTimeUtil.format(System.currentTimeMillis());
                    long diffDay = DateTimeUtil.getDiffDay(DateTimeUtil.getTimestampSimple(inoculationTime), System.currentTimeMillis());
                    // The today check comes first, so a same-day date is labelled today even if
                    // getDiffDay counts it as negative; any other negative difference shows
                    // expired, and every other date is shown as it is.
                    if (inoculationTime.equals(today)) {
                        timeTv.setText(R.string.today);
                    } else if (diffDay < 0) {
                        timeTv.setText(R.string.expired);
                    } else {
                        timeTv.setText(inoculationTime);
                    }
                    timeTv.setVisibility(VISIBLE);
                } else {
                    timeTv.setVisibility(GONE);
                }
            }
        } else {
            if (childView != null) {
                childView.setVisibility(View.GONE);
            }
            // With no vaccine the header is the visible part: a header that is both first and last
            // gets a 20dp bottom margin and the padded top background, while a first-only header
            // gets a 0 margin.
            if (categoryLayout != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) categoryLayout.getLayoutParams();
                if (layoutParams != null) {
                    if (vaccineData.isFirst()) {
                        layoutParams.bottomMargin = Util.dpToPixel(context, vaccineData.isLast() ? 20 : 0);
                    }
                }
                categoryLayout.setBackgroundResource(vaccineData.isLast() ? R.drawable.shape_corner6_top_padding_c2 : R.drawable.shape_corner6_top_c2);
            }
        }

        // Row background and divider follow isLast in both branches: the last entry closes the
        // card with rounded bottom corners and no divider.
        if (layout != null) {
            layout.setBackgroundResource(vaccineData.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
        }
        if (line != null) {
            line.setVisibility(vaccineData.isLast() ? GONE : VISIBLE);
        }
    }

    @Override
    public void onItemClick() {
        if (data != null && data.getVaccine() != null) {
            RouterUtil.openVaccineDetail(data.getVaccine().getId());
        }
        StatisticsUtil.onEvent(context, "baby_tab", "疫苗-单条点击");
    }

    @Override
    public void onMoreInfoViewClick() {
        RouterUtil.openVaccineList();
        StatisticsUtil.onEvent(context, "baby_tab", "疫苗-接种表点击");
    }
}
