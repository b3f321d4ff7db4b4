/*
 * Builds one row of the home antenatal section in one of two forms, chosen by inflateType.
 * TYPE_DATA shows an exam item's name and week value. TYPE_FILE shows up to two exam-record images
 * and a count. Callers construct the view, call inflateType, then call bindExamData for TYPE_DATA
 * or bindRecords for TYPE_FILE; each bind method relies on fields that only the matching
 * inflateType branch sets. The records and count stored by bindRecords are read later by the click
 * handlers to choose between an image preview and the full record list.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.prenatalexam.FindPrenatalExamRecordList;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.ImagePreviewActivity;
import com.garritro.babyhealth.biz.prenatalexam.PrenatalExamListActivity;
import com.garritro.babyhealth.biz.prenatalexam.PrenatalExaminationActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeAntenatalChildView extends LinearLayout {

    public static final int TYPE_DATA =0;

    public static final int TYPE_FILE=1;

    private RoundCornerImageView headerImgView;
    private RoundCornerImageView contentImgView;

    private RelativeLayout nextLayout;

    private TextView numberView;
    private View itemMask;

    private TextView nameView;

    private TextView valueView;

    private RelativeLayout topLayout;

    private RelativeLayout dataLayout;

    /**
     * Stored by bindRecords for the image click handlers. While a record is still null, the
     * handler that needs it does nothing.
     */
    private FindPrenatalExamRecordList.PrenatalExamRecord firstRecord;
    private FindPrenatalExamRecordList.PrenatalExamRecord secondRecord;

    private int type = TYPE_DATA;

    /**
     * Total record count from bindRecords. When it is above 2, the second image slot opens the
     * full list instead of previewing secondRecord.
     */
    private int inspectionCount;

    public HomeAntenatalChildView(Context context) {
        super(context);
        // Fills the parent's width and wraps its height, stacking its inflated content vertically.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setClickable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 加载对应类型的视图
     * @param type
     */
    public void inflateType(int type){
        // For any type other than TYPE_DATA or TYPE_FILE, the id stays 0 and no view fields are
        // looked up.
        int inflateResId = 0;
        switch (type) {
            case TYPE_DATA:
                inflateResId = R.layout.home_antenatal_data_view;
                break;

            case TYPE_FILE:
                inflateResId = R.layout.home_antenatal_file_view;
                break;
        }
        this.type = type;

        // Because the layout is inflated with a null parent, its root layout attributes are
        // dropped, and addView gives it LinearLayout's vertical defaults: match-parent width and
        // wrap-content height.
        View view = LayoutInflater.from(getContext()).inflate(inflateResId, null);
        // Looked up for both types; bindExamData uses topLayout without a null check, so
        // inflateType must run before it.
        topLayout = (RelativeLayout)view.findViewById(R.id.top_layout);
        if (type == TYPE_DATA) {
            dataLayout = (RelativeLayout) view.findViewById(R.id.data_layout);
            nameView = (TextView)view.findViewById(R.id.name_view);
            valueView = (TextView)view.findViewById(R.id.value_view);
            dataLayout.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                            "产检数据栏目点击");
                    getContext().startActivity(new Intent(getContext(), PrenatalExaminationActivity.class));
                }
            });

        } else if (type == TYPE_FILE) {
            RelativeLayout phoneLayout = (RelativeLayout)view.findViewById(R.id.phone_img_layout);
            phoneLayout.setClickable(true);
            phoneLayout.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                            "产检检查单拍照");
                    RouterUtil.openPhotoSelectRecord();
                }
            });
            headerImgView = (RoundCornerImageView)view.findViewById(R.id.header_img_view);
            headerImgView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    // Ignored until bindRecords has stored a first record.
                    if (firstRecord == null || ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                            "产检检查单图片点击");

                    // The preview caption formats this string resource with the record's week,
                    // week + 1 and a suffix chosen by type: types 1 and 2 each get their own
                    // label, and any other type adds nothing. For example, week 12 with type 3
                    // gives the arguments 12, 13 and an empty string.
                    String desc = getContext().getResources().getString(R.string.prenatal_exam_record_image_info);
                    RouterUtil.openPhotoPreviewById(firstRecord.getId(), firstRecord.getPic(),
                            Util.getFormatString(desc, firstRecord.getInspectionWeek(), firstRecord.getInspectionWeek() + 1,
                                    firstRecord.getType() == 1 ? "·B超单" : (firstRecord.getType() == 2 ? "·化验单" : "")));
                }
            });

            nextLayout = (RelativeLayout)view.findViewById(R.id.next_layout);
            nextLayout.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                            "产检检查单列表点击");
                    // With more than two records, this slot opens the full list. Otherwise it
                    // previews secondRecord, and does nothing when there is no second record.
                    if (inspectionCount > 2) {
                        RouterUtil.openPrenatalExamList();
                    } else if (secondRecord != null) {
                        String desc = getContext().getResources().getString(R.string.prenatal_exam_record_image_info);
                        RouterUtil.openPhotoPreviewById(secondRecord.getId(), secondRecord.getPic(),
                                Util.getFormatString(desc, secondRecord.getInspectionWeek(), secondRecord.getInspectionWeek() + 1,
                                        secondRecord.getType() == 1 ? "·B超单" : (secondRecord.getType() == 2 ? "·化验单" : "")));
                    }
                }
            });
            contentImgView = (RoundCornerImageView)view.findViewById(R.id.content_img_view);
            numberView = (TextView)view.findViewById(R.id.number_view);
            itemMask = view.findViewById(R.id.item_mask);
        }


        addView(view);
    }

    /**
     * 加载产检数据
     * @param inspectionCount
     * @param first
     * @param second
     */
    public void bindRecords(int inspectionCount,
                            FindPrenatalExamRecordList.PrenatalExamRecord first, FindPrenatalExamRecordList.PrenatalExamRecord second) {

        // A null argument leaves the earlier record and image untouched, so with a single record
        // the second slot stays as inflated.
        if (first != null) {
            firstRecord = first;
            loadImage(0, first.getPic());
        }

        if (second != null) {
            secondRecord = second;
            loadImage(1, second.getPic());
        }

        // For example, 5 records set numberView to a text containing 5 and keep the mask. With 2
        // or fewer, both the mask and the number are hidden.
        this.inspectionCount = inspectionCount;
        if (inspectionCount > 2) {
            // The null checks let this run on a TYPE_DATA row, where these views are never looked
            // up.
            if (numberView != null) {
                numberView.setText("共"+inspectionCount+"张");
            }
        } else {
            if (itemMask != null) {
                itemMask.setVisibility(GONE);
            }

            if (numberView != null) {
                numberView.setVisibility(GONE);
            }
        }
    }

    public void bindExamData(boolean isTop, GetPrenatalExamDetail.PrenatalExamData data){
        // Callers pass true only for the first data row, so only that row shows the section
        // header.
        topLayout.setVisibility(isTop ? VISIBLE : GONE);
        if (data != null) {
            // An empty name or week value leaves the text from the layout in place.
            if (nameView != null && !TextUtils.isEmpty(data.getName())) {
                nameView.setText(data.getName());
            }

            if (valueView != null && !TextUtils.isEmpty(data.getWeekData())) {
                valueView.setText(data.getWeekData());
            }
        } else {
            // A null item hides the whole data part, leaving just the top layout when isTop is
            // true.
            if (dataLayout != null) {
                dataLayout.setVisibility(GONE);
            }
        }

    }

    /**
     * Index 0 loads into headerImgView and makes it visible. Any other index loads into
     * contentImgView but makes nextLayout, its clickable container, visible instead. Both request
     * a crop sized by the home_antes_file_image dimension and fall back to the nopicture drawable.
     */
    private void loadImage(int index, String url) {
        if (index == 0) {
            if (headerImgView != null) {
                ImageUtil.displayImage(Util.getCropImageUrl(url, (int)getContext().getResources().getDimension(R.dimen.home_antes_file_image)), headerImgView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.nopicture));
                headerImgView.setVisibility(VISIBLE);
            }
        } else {
            if (contentImgView != null) {
                ImageUtil.displayImage(Util.getCropImageUrl(url, (int)getContext().getResources().getDimension(R.dimen.home_antes_file_image)), contentImgView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.nopicture));
                nextLayout.setVisibility(VISIBLE);
            }
        }
    }
}
