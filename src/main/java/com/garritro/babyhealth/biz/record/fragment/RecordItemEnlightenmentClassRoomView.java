/*
 * Renders one early-education classroom row and prepares its tracking data. updateViewContent
 * fills the course title and lesson text. For video and audio lessons it adds an icon tag once
 * layout is done, and it sets background and spacers from the row's first or last place. It also
 * attaches show-event JSON to the item. The first row also fills the category header and its
 * "more" link. The type field links binding and clicking: it is written on each bind and read by
 * onItemClick, so a click reports the type from the latest bind.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.json.JSONObject;

/**
 * 早教课堂
 */

public class RecordItemEnlightenmentClassRoomView extends RecordItemBaseView<GetRecordHome.EnlightenmentClassRoomItem> {

    private RelativeLayout layout;

    private RoundCornerImageView icon;

    private BaseTextView title;

    private BaseTextView desc;

    /**
     * Spacer shown only above the first row; bottomPadding likewise shows only below the last row.
     */
    private View topPadding;

    private View bottomPadding;

    /**
     * This is the content-type label sent with show and click events. Each bind resets it to the
     * default before the video and audio cases assign it.
     */
    private String type = "图文";

    /**
     * Lesson-type codes; any other value keeps the default picture-and-text type and gets no icon.
     */
    private static final int TYPE_VIDEO = 0;

    private static final int TYPE_AUDIO = 1;

    public RecordItemEnlightenmentClassRoomView(Context context) {
        super(context);
    }

    public RecordItemEnlightenmentClassRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordItemEnlightenmentClassRoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View view) {
        if (view != null) {
            layout = view.findViewById(R.id.enlightenment_classroom_layout);
            icon = view.findViewById(R.id.enlightenment_classroom_icon);
            title = view.findViewById(R.id.enlightenment_classroom_title);
            desc = view.findViewById(R.id.enlightenment_classroom_desc);
            topPadding = view.findViewById(R.id.enlightenment_classroom_top);
            bottomPadding = view.findViewById(R.id.enlightenment_classroom_bottom);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.EnlightenmentClassRoomItem classRoomItem) {
        if (classRoomItem != null) {
            // The subtitle is cleared on every bind, so only a first row with category info ends
            // up showing one.
            setSubTitle(null);
            // Stays empty for non-first rows; it is used only for the header link and its show
            // JSON.
            String moreTitle = "";
            GetRecordHome.BaseCategoryInfo categoryInfo = classRoomItem.getCategoryInfo();
            if (classRoomItem.isFirst() && categoryInfo != null) {
                setCategoryTv(categoryInfo.getTitle());
                moreTitle = categoryInfo.getMoreTitle();
                setMoreText(null, moreTitle);
                setSubTitle(categoryInfo.getSubTitle());
            }
            int width = Util.getPixelFromDimen(context, R.dimen.record_enlightenment_classroom_icon_size);
            ImageUtil.displayImage(Util.getCropImageUrl(classRoomItem.getIcon(), width), icon);
            title.setText(classRoomItem.getCourseTitle());
            // This local shadows the icon view field; from here it holds a drawable id, with 0
            // meaning no tag.
            int icon = 0;
            type = "图文";
            switch (classRoomItem.getLessonType()) {
                case TYPE_VIDEO:
                    icon = R.drawable.enlightenment_video;
                    type = "视频";
                    break;
                case TYPE_AUDIO:
                    icon = R.drawable.enlightenment_audio;
                    type = "音频";
                    break;
            }
            // Without an icon the lesson title is set directly and at once.
            if (icon == 0) {
                desc.setText(classRoomItem.getLessonTitle());
            } else {
                final int iconRes = icon;
                // the title width is only known after layout, so the tagged text is set in a post
                desc.post(() -> {
                    Drawable drawable = getResources().getDrawable(iconRes);
                    // The space left for the tagged text is the screen width minus four 15dp
                    // margins, the cover, gaps of 5, 6 and 8dp, the measured title, and the icon.
                    // At density 3 with a 1080px screen, a 210px cover, a 300px title and a 42px
                    // icon: 1080-180-210-57-300-42 = 291px.
                    int descWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 15) * 4
                            - Util.getPixelFromDimen(context, R.dimen.record_enlightenment_classroom_icon_size)
                            - (Util.dpToPixel(context, 5) + Util.dpToPixel(context, 6) + Util.dpToPixel(context, 8))
                            - title.getMeasuredWidth();
                    if (drawable != null) {
                        descWidth -= drawable.getIntrinsicWidth();
                    }
                    // When no width is left, the text is not set here, so desc keeps whatever it
                    // showed before.
                    if (descWidth > 0) {
                        TextImageSpanUtil.setTextViewAddImageTag(desc,
                                classRoomItem.getLessonTitle(), drawable, 1, descWidth, true);
                    }
                });
            }
            if (layout != null) {
                layout.setBackgroundResource(classRoomItem.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
            }
            if (topPadding != null) {
                int visibility = classRoomItem.isFirst() ? View.VISIBLE : View.GONE;
                topPadding.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(topPadding, visibility);
            }
            if (bottomPadding != null) {
                int visibility = classRoomItem.isLast() ? View.VISIBLE : View.GONE;
                bottomPadding.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(bottomPadding, visibility);
            }
            // The show event gets a position label built from the item's index, e.g. position 2
            // gives "列表2展示".
            classRoomItem.setGioEvent("dailyqm_bb_edu_show");
            // Any failure while building the JSON is swallowed. If it fails before setGioJson, the
            // item gets no show JSON. If it fails in the first-row block, only the second JSON is
            // missing.
            try {
                JSONObject jsonObject = StatisticsUtil.getGioEventCommonProps();
                jsonObject.put("position", "列表" + classRoomItem.getPosition() + "展示");
                jsonObject.put("adverttitle", classRoomItem.getLessonTitle());
                jsonObject.put("advertID", classRoomItem.getLessonId());
                jsonObject.put("type", type);
                jsonObject.put("edu_course_name", classRoomItem.getCourseTitle());
                classRoomItem.setGioJson(jsonObject);
                // The first row also carries a separate show event for the "more" link at the top
                // right, titled with moreTitle.
                if (classRoomItem.isFirst()) {
                    jsonObject = StatisticsUtil.getGioEventCommonProps();
                    jsonObject.put("position", "右上角连接展示");
                    jsonObject.put("adverttitle", moreTitle);
                    classRoomItem.setGioJson1(jsonObject);
                }
            } catch (Throwable e) {

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_enlightenment_classroom;
    }

    @Override
    public void onItemClick() {
        if (data != null) {
            // The click event sends the same fields as the show event, but with a click position
            // label and the type from the latest bind.
            ComponentModelUtil.openSkipFromJson(context, data.getSkipModel());
            StatisticsUtil.onGioEvent("dailyqm_bb_edu_click", "position", "列表" + data.getPosition() + "点击",
                    "adverttitle", data.getLessonTitle(),
                    "advertID", data.getLessonId(),
                    "edu_course_name", data.getCourseTitle(),
                    "type", type);
            EventBusUtil.post(new EducationEvent(false, true));
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // Category info is required because it alone holds the "more" link's skip model and title;
        // without it the tap does nothing.
        if (data != null && data.getCategoryInfo() != null) {
            ComponentModelUtil.openSkipFromJson(context, data.getCategoryInfo().getMoreSkipModel());
            StatisticsUtil.onGioEvent("dailyqm_bb_edu_click", "position", "右上角连接点击",
                    "adverttitle", data.getCategoryInfo().getMoreTitle());
            EventBusUtil.post(new EducationEvent(false, true));
        }
    }
}
