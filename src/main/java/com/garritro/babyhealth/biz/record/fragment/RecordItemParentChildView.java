/*
 * Renders one parent-child class entry in a list: binds a GetRecordHome.ParentChildrenClassRoom to
 * a cover image, title, summary, date range and a sign-up status badge, and stores analytics
 * payloads on the model. updateViewContent uses the views found in initChildView without null
 * checks, so initChildView must have run with a non-null view before any binding. A tap on the
 * entry opens the model's skip target, posts an EducationEvent and logs a click event. A tap on
 * the "more" link opens the category's web page and posts the same event.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 亲子课堂
 */
public class RecordItemParentChildView extends RecordItemBaseView<GetRecordHome.ParentChildrenClassRoom> {

    @Override
    public int getLayoutId() {
        return R.layout.record_item_parent_child;
    }

    @Override
    public void onItemClick() {
        // Nothing happens when no model is bound. The click event's type is "图片" when getAbTest()
        // is 1 and "图文" for any other value.
        if(data!=null){
            ComponentModelUtil.openSkipFromJson(context, data.getSkipModel());
            EventBusUtil.post(new EducationEvent(false, true));
            StatisticsUtil.onGioEvent("qzkt_bb_edu_show_click",
                    "advertID", data.getId(),
                    "adverttitle", data.getTitle(),
                    "type", data.getAbTest() == 1? "图片": "图文",
                    "position", "列表" + data.getPosition() + "点击");
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // The link target and the logged title both come from the category info, so the click is
        // ignored without it.
        if(data!=null && data.getCategoryInfo()!=null){
            StatisticsUtil.onGioEvent("qzkt_bb_edu_show_click",
                    "type", "图文",
                    "position", "右上角连接点击",
                    "adverttitle", data.getCategoryInfo().getSubTitle());
            RouterUtil.openWebPageSimple("", data.getCategoryInfo().getSkipUrl());
            EventBusUtil.post(new EducationEvent(false, true));
        }
    }

    /**
     * Sign-up status codes compared with getSignUpStatus(). The same values index the colors
     * array, so their order must match it.
     */
    private static final int NOT_BEGIN = 0;

    private static final int SIGNING = 1;

    private static final int SIGN_REACH_MAX = 2;

    private static final int SIGN_END = 3;

    private static final int OVER = 4;

    private RelativeLayout layout;

    private RoundCornerImageView cover;

    private TextView title;

    private TextView desc;

    private View line;

    private TextView time;

    private TextView timeInd;

    private BaseTextView status;

    // indexed by sign-up status: NOT_BEGIN, SIGNING, SIGN_REACH_MAX, SIGN_END, OVER
    private int[] colors = {-11088213, -78080, -163447, -163447, -6579301};

    public RecordItemParentChildView(Context context) {
        this(context, null);
    }

    public RecordItemParentChildView(Context context, AttributeSet defStyleAttr) {
        this(context, defStyleAttr, 0);
    }

    public RecordItemParentChildView(Context context, AttributeSet defStyleAttr, int defStyleRes) {
        super(context, defStyleAttr, defStyleRes);
    }

    /**
     * Takes epoch milliseconds and formats them in the default time zone with unpadded month and
     * day. A time on March 5 gives "3月5日". A new formatter is built on each call.
     */
    private String formatTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日", Locale.getDefault());
        return simpleDateFormat.format(new Date(time));
    }

    @Override
    public void initChildView(View view) {
        if (view != null) {
            layout = view.findViewById(R.id.training_layout);
            cover = view.findViewById(R.id.training_cover);
            title = view.findViewById(R.id.training_name);
            desc = view.findViewById(R.id.training_desc);
            line = view.findViewById(R.id.training_line);
            time = view.findViewById(R.id.training_time);
            timeInd = view.findViewById(R.id.training_time_ind);
            status = view.findViewById(R.id.training_status);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.ParentChildrenClassRoom eventModel) {
        // A null model leaves every view as it was.
        if (eventModel != null) {
            String more = "";
            // Only the first entry of a group shows the category header and the "more" text. For
            // the others, more stays empty, and it is only read again for first entries.
            if(eventModel.isFirst() && eventModel.getCategoryInfo()!=null){
                more = eventModel.getCategoryInfo().getSubTitle();
                setCategoryTv(eventModel.getCategoryInfo().getTitle());
                setMoreText(null, more);
            }
            // The last entry gets the bottom-rounded background and loses its divider, which
            // closes the group visually.
            layout.setBackgroundResource(eventModel.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
            // The icon URL is requested cropped to 80dp, converted to pixels for this device.
            ImageUtil.displayImage(Util.getCropImageUrl(eventModel.getIcon(), Util.dpToPixel(context, 80)), cover);
            title.setText(eventModel.getTitle());
            desc.setText(eventModel.getSummary());
            line.setVisibility(eventModel.isLast() ? View.GONE : View.VISIBLE);
            // Start and end dates are joined as, for example, "3月5日 - 3月9日".
            time.setText(formatTime(eventModel.getTrainingCampAt()) + " - " + formatTime(eventModel.getTrainingCampEt()));
            ShapeUtil.setStrokedBackground(timeInd, 2, -11153748, 0.5f, new int[]{2});
            status.setText(eventModel.getSignUpStatusDic());
            // SIGN_END gets a 50dp minimum width and every other status gets 40dp.
            status.setMinWidth(Util.dpToPixel(context, eventModel.getSignUpStatus() == SIGN_END ? 50 : 40));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) status.getLayoutParams();
            if(layoutParams!=null){
                // NOT_BEGIN gets a fixed width from a dimension resource, and the other statuses
                // wrap their text. The change is made directly on the existing layout params.
                layoutParams.width = eventModel.getSignUpStatus() == NOT_BEGIN ? Util.getPixelFromDimen(context, R.dimen.read_cover_size) : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            status.setBackground(null);
            // NOT_BEGIN always uses the first color with its own shape arguments. The other
            // statuses use the color at their own index.
            if(eventModel.getSignUpStatus() == NOT_BEGIN){
                ShapeUtil.setSolidBackground(status, 6, 17, true, colors[0], new int[]{2, 1, 2, 1});
            }else{
                // The modulo keeps the index within the five colors. Status 3 picks colors[3], and
                // an out-of-range status 7 wraps to 7 % 5 = 2.
                ShapeUtil.setSolidBackground(status, 6, 4112, true, colors[eventModel.getSignUpStatus() % colors.length], new int[]{5, 0, 5, 0});
            }

            try {
                JSONObject json = StatisticsUtil.getGioEventCommonProps();
                // Each payload is built only while its field on the model is null, so binding the
                // same model again keeps the existing payloads.
                if(eventModel.getGioJson() == null) {
                    eventModel.setGioEvent("qzkt_bb_edu_show");
                    json.put("advertID", eventModel.getId());
                    json.put("adverttitle", eventModel.getTitle());
                    json.put("type", "图文");
                    json.put("position", "列表" + eventModel.getPosition() + "展示");
                    eventModel.setGioJson(json);
                }

                // This second payload describes the top-right link, so only the first entry builds
                // it. It has an empty advert id, and its title is the subtitle captured above, or
                // "" without category info.
                if(eventModel.isFirst() && eventModel.getGioJson1() == null){
                    JSONObject json1 = StatisticsUtil.getGioEventCommonProps();
                    eventModel.setGioEvent("qzkt_bb_edu_show");
                    json1.put("advertID", "");
                    json1.put("adverttitle", more);
                    json1.put("type", "图文");
                    json1.put("position", "右上角连接展示");
                    eventModel.setGioJson1(json1);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
