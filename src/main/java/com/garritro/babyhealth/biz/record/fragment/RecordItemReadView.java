/*
 * Binds one story row of the baby record reading list: name, description and an optional cover,
 * with the last row styled to close the card. Tapping the row opens the story's detail page by its
 * id, and the more link opens the family reading list; both log a baby_tab event.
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
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

public class RecordItemReadView extends RecordItemBaseView<GetRecordHome.Story> {

    private TextView titleTv;

    private TextView descTv;

    private RoundCornerImageView coverIv;

    private RelativeLayout layout;

    private View line;

    public RecordItemReadView(Context context) {
        this(context, null);
    }

    public RecordItemReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_read;
    }

    @Override
    public void initChildView(View convertView) {
        if (convertView != null) {
            titleTv = convertView.findViewById(R.id.read_name);
            descTv = convertView.findViewById(R.id.read_desc);
            coverIv = convertView.findViewById(R.id.read_cover);
            layout = convertView.findViewById(R.id.read_layout);
            line = convertView.findViewById(R.id.read_line);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.Story data) {
        if (data != null) {
            if (titleTv != null) {
                titleTv.setText(data.getName());
            }

            if (descTv != null) {
                descTv.setText(data.getDesc());
            }

            if (coverIv != null) {
                coverIv.setVisibility(TextUtils.isEmpty(data.getImg()) ? View.GONE : View.VISIBLE);
                // The cover URL is requested cropped to the read_cover_size dimension in pixels;
                // the view is hidden when the story has no image.
                ImageUtil.displayImage(Util.getCropImageUrl(data.getImg(), Util.getPixelFromDimen(getContext(), R.dimen.read_cover_size)), coverIv);
            }

            if (layout != null) {
                // The last row gets a background with rounded bottom corners so the card closes;
                // other rows get a plain colour fill.
                layout.setBackgroundResource(data.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
            }

            if (line != null) {
                // INVISIBLE rather than GONE hides the last divider but keeps its space, so the
                // row height stays the same.
                line.setVisibility(data.isLast() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick() {
        if (data != null) {
            RouterUtil.openKnowledgeDetailWithRefer(getContext(), data.getId(), 0, null);
        }
        // The click event is logged even when no story is bound.
        StatisticsUtil.onEvent(context, "baby_tab", "共读-单条点击");
    }

    @Override
    public void onMoreInfoViewClick() {
        RouterUtil.openFamilyReadList();
        StatisticsUtil.onEvent(context, "baby_tab", "共读-绘本故事点击");
    }
}
