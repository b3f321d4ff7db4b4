/*
 * Binds Detail.LectureExt entries to lecture_line_item rows. Each row is a rounded text chip whose
 * look follows the entry's selected flag and whose size follows the adapter's portrait flag. The
 * constructor resolves eight pixel sizes up front: four for the row container and four for its
 * text, each in a portrait and a landscape variant. The constructor's portrait argument only
 * decides how the two item heights are computed, either from dimension resources or from the real
 * screen width. The portrait field, changed by setPortrait, decides which set of sizes getView
 * applies.
 */
package com.garritro.babyhealth.biz.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class LectureExtAdapter extends CommonListAdapter<Detail.LectureExt> {

    /**
     * Sizes in pixels for the row container and its text view. On each bind, getView picks the
     * portrait or the landscape member of each pair.
     */
    private int portraitItemWidth;

    private int portraitItemHeight;

    private int landscapeItemWidth;

    private int landscapeItemHeight;

    private int portraitTextWidth;

    private int portraitTextHeight;

    private int landscapeTextWidth;

    private int landscapeTextHeight;

    /**
     * Starts true whatever the constructor's portrait argument is; only setPortrait changes it.
     */
    private boolean portrait = true;

    public LectureExtAdapter(Context ctx, List<Detail.LectureExt> list, boolean portrait) {
        super(ctx, list);
        this.portraitItemWidth = ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_view_portrait_width);
        // With portrait false, the height is a fifth of a 16:9 frame fitted to the real screen
        // width, using integer division. For example, a real width of 1080 gives 1080 * 9 / 16 =
        // 607, then 607 / 5 = 121 pixels.
        this.portraitItemHeight = portrait ? ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_view_portrait_height) : (ScreenUtil.getRealWidth(ctx) * 9 / 16 / 5);
        this.landscapeItemWidth = ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_view_landscape_width);
        // With portrait false, the status bar height is subtracted from the real screen width
        // before dividing by five. For example, 1080 minus a 63 pixel status bar gives 1017, and
        // 1017 / 5 = 203 pixels.
        this.landscapeItemHeight = portrait ? ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_view_landscape_height) : ((ScreenUtil.getRealWidth(ctx)-Util.getStatusBarHeight(ctx)) / 5);

        this.portraitTextWidth = ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_text_portrait_width);
        this.portraitTextHeight = ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_text_portrait_height);
        this.landscapeTextWidth = ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_text_landscape_width);
        this.landscapeTextHeight = ctx.getResources().getDimensionPixelSize(R.dimen.lecture_line_item_text_landscape_height);
    }

    /**
     * Only stores the flag. Rows already bound keep their sizes until getView runs for them again.
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // Recycling keys only on null, so any non-null view passed in is assumed to carry this
        // adapter's ViewHolder tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lecture_line_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.rootView = (RelativeLayout) view.findViewById(R.id.root_view);
            viewHolder.lineInfoView = (BaseTextView) view.findViewById(R.id.line_info);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Detail.LectureExt expertLine = getItem(i);
        if (expertLine != null) {
            viewHolder.lineInfoView.setText(expertLine.getContent());

            // For non-null entries, the background and text style are set on every bind in both
            // cases, so a recycled chip never keeps the previous entry's selection look.
            viewHolder.lineInfoView.setBackgroundResource(expertLine.isSelected() ? R.drawable.shape_corner15_green : R.drawable.shape_corner15_white);
            viewHolder.lineInfoView.setTextAppearance(expertLine.isSelected() ? R.style.text_color_c8 : R.style.text_color_white);

            // The cast requires root_view to be laid out inside a LinearLayout. The existing
            // params object is changed in place rather than replaced.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) viewHolder.rootView.getLayoutParams();

            if (layoutParams1 != null) {
                layoutParams1.width = this.portrait ? portraitItemWidth : landscapeItemWidth;
                layoutParams1.height = this.portrait ? portraitItemHeight : landscapeItemHeight;
            }

            // Likewise, line_info must sit inside a RelativeLayout for this cast to hold.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.lineInfoView.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.width = this.portrait ? portraitTextWidth : landscapeTextWidth;
                layoutParams2.height = this.portrait ? portraitTextHeight : landscapeTextHeight;
            }
        }
        return view;
    }

    static class ViewHolder {
        RelativeLayout rootView;
        BaseTextView lineInfoView;
    }
}
