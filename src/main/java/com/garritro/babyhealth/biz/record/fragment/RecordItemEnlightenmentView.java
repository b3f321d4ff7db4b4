/*
 * Renders one enlightenment course card in the record home list, choosing between a banner layout
 * with a static or animated image and a compact cover-and-text layout by the item's show type.
 * updateViewContent picks the layout, fills it from the inherited data item and stores show-event
 * analytics payloads on the item. The two click handlers open the item's or the parent's skip
 * target, post an EducationEvent and log a click event using the same property keys as the show
 * payload. The view lookups in initChildView must have run before any update.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.json.JSONObject;

/**
 * 首页启蒙
 */
public class RecordItemEnlightenmentView extends RecordItemBaseView<GetRecordHome.EnlightenmentCourse> {

    /**
     * Views of the compact layout, whose container is rootView.
     */
    private RoundCornerImageView cover;
    private BaseTextView titleView;
    private BaseTextView subtitleView;
    private BaseTextView tagView;
    private BaseTextView tagView1;
    private BaseTextView tagDesView;
    private BaseTextView btnView;
    private View statusView;
    private BaseTextView lessonInfoView;
    private View indicator;
    private RelativeLayout rootView;

    /**
     * Views of the banner layout, whose container is dynamicView.
     */
    private View bannerFrameView;
    private View dynamicView;
    private ImageView bannerView;
    private BaseTextView lessonTitleView;
    private BaseTextView courseTitleView;
    private BaseTextView studyInfoView;

    /**
     * tagViewLayout is moved down when the title fits on one line, and line is the divider hidden
     * under the last item.
     */
    private View tagViewLayout;
    private View line;

    public RecordItemEnlightenmentView(Context context) {
        this(context, null);
    }

    public RecordItemEnlightenmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemEnlightenmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_enlightenment;
    }

    @Override
    public void initChildView(View convertView) {
        // rootView and dynamicView are sibling containers, and updateViewContent keeps exactly one
        // of them visible.
        rootView = convertView.findViewById(R.id.enlightenment_layout);
        cover = convertView.findViewById(R.id.enlightenment_cover);
        titleView = convertView.findViewById(R.id.enlightenment_name);
        subtitleView = convertView.findViewById(R.id.enlightenment_desc);
        tagView = convertView.findViewById(R.id.enlightenment_tag);
        tagDesView = convertView.findViewById(R.id.enlightenment_tag_des);
        lessonInfoView = convertView.findViewById(R.id.lesson_info);
        tagViewLayout = convertView.findViewById(R.id.tag_view_layout);
        line = convertView.findViewById(R.id.enlightenment_line);

        dynamicView = convertView.findViewById(R.id.enlightenment_dynamic_layout);
        bannerView = convertView.findViewById(R.id.banner_image);
        bannerFrameView = convertView.findViewById(R.id.banner_frame);
        lessonTitleView = convertView.findViewById(R.id.banner_lesson);
        tagView1 = convertView.findViewById(R.id.enlightenment_tag1);
        courseTitleView = convertView.findViewById(R.id.enlightenment_tag_des1);
        studyInfoView = convertView.findViewById(R.id.enlightenment_study_info);
    }

    @Override
    public void updateViewContent(GetRecordHome.EnlightenmentCourse enlightenmentCourse) {
        // A null item returns early, so the views keep whatever they showed before.
        if (enlightenmentCourse == null) {
            return;
        }
        // Show type 1 selects the banner layout, and any other value, 0 included, selects the
        // compact layout.
        if (enlightenmentCourse.getShowType() == 1) {
            dynamicView.setVisibility(View.VISIBLE);
            // Each setVisibility call is paired with VdsAgent.onSetViewVisibility so the GrowingIO
            // SDK sees the change.
            VdsAgent.onSetViewVisibility(dynamicView, View.VISIBLE);
            rootView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rootView, View.GONE);
            updateDynamicCourseView();
        } else {
            rootView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rootView, View.VISIBLE);
            dynamicView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dynamicView, View.GONE);
            updateNormalCourseView();
        }

        // Only the first item of the group fills the header's more-text, passing null as the first
        // argument.
        if (enlightenmentCourse.isFirst()) {
            setMoreText(null, enlightenmentCourse.getParentSubTitle());
        }

        // JSONObject.put can throw JSONException; because the catch sits after the views are
        // filled, a failure can leave the analytics fields partly set but never stops rendering.
        try {
            enlightenmentCourse.setGioEvent("qimeng_bb_edu_show");
            if (enlightenmentCourse.isFirst()) {
                JSONObject properties = StatisticsUtil.getGioEventCommonProps();
                properties.put("position", "右上角连接展示");
                enlightenmentCourse.setGioJson(properties);
            }
            JSONObject properties1 = StatisticsUtil.getGioEventCommonProps();
            // For an item at position 3 this builds "列表3展示". A pay status of 0 picks the first
            // type label, and every other value picks the second.
            properties1.put("position", "列表" + enlightenmentCourse.getPosition() + "展示");
            properties1.put("type", enlightenmentCourse.getPayStatus() == 0 ? "试听" : "已购");
            properties1.put("adverttitle", enlightenmentCourse.getCourseTitle());
            properties1.put("contenttitle", "");
            properties1.put("adtype", enlightenmentCourse.isOther() ? "其他" : "课程");
            enlightenmentCourse.setGioJson1(properties1);
        } catch (Throwable e) {

        }
    }

    private void updateDynamicCourseView() {
        // The banner width is the screen width minus 60dp, with a fixed 315:177 aspect ratio. For
        // example, a 1080px screen at density 3 gives 1080 - 180 = 900px wide and 900 * 177 / 315
        // = 505px high after integer division.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
        if (params != null) {
            params.width = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 60);
            params.height = params.width * 177 / 315;
        }

        // path is the dynamic image if one is set, otherwise the course image.
        String path = TextUtils.isEmpty(data.getDynamicImages()) ? data.getCourseImage() : data.getDynamicImages();
        // With only a course image, just the static image is shown. With both, the static one
        // loads first and then the dynamic one. With only a dynamic image, it loads directly. With
        // neither, nothing is loaded.
        if (TextUtils.isEmpty(data.getDynamicImages()) && !TextUtils.isEmpty(data.getCourseImage())) {
            ImageUtil.displayRoundImage(data.getCourseImage(), bannerView, Util.dpToPixel(context, 12));
        } else if (!TextUtils.isEmpty(data.getDynamicImages()) && !TextUtils.isEmpty(data.getCourseImage())) {
            String bannerPath = path;
            // show the static cover first, then switch to the dynamic image
            ImageUtil.displayRoundImage(data.getCourseImage(), bannerView, Util.dpToPixel(context, 12), new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                    // The dynamic image is still requested when the static cover fails, so a
                    // broken cover does not block the banner.
                    loadDynamicImage(bannerPath);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The dynamic request starts first, and the static bitmap is then placed on
                    // the view while that request runs.
                    loadDynamicImage(bannerPath);
                    if (bannerView != null && loadedImage != null) {
                        bannerView.setImageBitmap(loadedImage);
                    }
                }
            });

        } else if (!TextUtils.isEmpty(data.getDynamicImages())) {
            loadDynamicImage(path);
        }

        bannerFrameView.setBackgroundResource(R.drawable.shape_edu_dynamic_frame);

        lessonTitleView.setText(data.getLessonTitle());
        tagView1.setText("课程");
        courseTitleView.setText(data.getCourseTitle());

        // The sale count is shown as-is, so 0 or a negative value is printed unchanged.
        studyInfoView.setText( data.getSaleCount() + "个宝宝都在学");

        // The last item gets a drawable with rounded bottom corners, and the others get a flat
        // colour.
        dynamicView.setBackgroundResource(data.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
    }

    private void loadDynamicImage(String url) {
        if (bannerView != null) {
            // The URL is cropped to 690x380 and displayed with 12dp rounded corners. The null
            // check on bannerView matters because this also runs from image-loader callbacks.
            ImageUtil.displayRoundImage(Util.getCropImageUrl(url, 690, 380, true), bannerView, Util.dpToPixel(context, 12), new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Passes the same width as the banner's layout width so updateGifCorner works
                    // on frames sized like the banner.
                    int width = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 60);
                    ImageUtil.updateGifCorner(view, width);
                }
            });
        }
    }

    private void updateNormalCourseView() {
        // The cover is cropped to the read_cover_size dimension, and the nopicture drawable serves
        // as the placeholder.
        ImageUtil.displayImage(Util.getCropImageUrl(data.getCourseImage(), Util.getPixelFromDimen(context, R.dimen.read_cover_size)), cover, R.drawable.nopicture);

        titleView.setText(data.getLessonTitle());

        subtitleView.setText( data.getSaleCount() + "个宝宝都在学");
        subtitleView.setMaxLines(1);

        tagView.setText("课程");
        tagDesView.setText(data.getCourseTitle());
        lessonInfoView.setText("共" + data.getLessonTotalNumber() + "节");
        // Padding of 5dp horizontally and 2dp vertically is passed as a four-value array together
        // with a 6dp corner size.
        int hPadding = Util.dpToPixel(context, 5);
        int vPadding = Util.dpToPixel(context, 2);
        ShapeUtil.setSolidBackground(lessonInfoView, Util.dpToPixel(context, 6), 0x1110, true, 0x7f000000, new int[]{hPadding, vPadding, hPadding, vPadding});

        ViewGroup.LayoutParams layoutParams = tagViewLayout.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            // This is posted so it runs after titleView has been laid out, once its line count is
            // known. One line gives a 19dp top margin, and any other count, 0 included, gives 4dp.
            titleView.post(() -> {
                int lineCount = titleView.getLineCount();
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = Util.dpToPixel(context, lineCount == 1 ? 19 : 4);
                tagViewLayout.setLayoutParams(layoutParams);
            });
        }

        // The divider is hidden on the last item, where the rounded bottom background closes the
        // card instead.
        int lineVisibility = data.isLast() ? View.GONE : View.VISIBLE;
        line.setVisibility(lineVisibility);
        VdsAgent.onSetViewVisibility(line, lineVisibility);
        rootView.setBackgroundResource(data.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
    }

    @Override
    public void onItemClick() {
        // Reads data without a null check, unlike onMoreInfoViewClick.
        ComponentModelUtil.openSkipFromJson(context, data.getSkipModel());

        // Posts the same EducationEvent as the more-link click.
        EventBusUtil.post(new EducationEvent(false, true));

        // The property keys and values match the show payload built in updateViewContent, with
        // only the position wording changed to a click.
        StatisticsUtil.onGioEvent("qimeng_bb_edu_click", "position", "列表" + data.getPosition() + "点击",
                "type", data.getPayStatus() == 0 ? "试听" : "已购", "adverttitle", data.getCourseTitle(),
                "contenttitle", "", "adtype", data.isOther() ? "其他" : "课程");
    }

    @Override
    public void onMoreInfoViewClick() {
        // The more-link opens the parent's skip URL rather than the item's own skip model.
        if (data != null) {
            ComponentModelUtil.openSkipFromUrlJson(context, data.getParentSkipUrl());

            EventBusUtil.post(new EducationEvent(false, true));

            StatisticsUtil.onGioEvent("qimeng_bb_edu_click", "position", "右上角连接点击");
        }
    }
}
