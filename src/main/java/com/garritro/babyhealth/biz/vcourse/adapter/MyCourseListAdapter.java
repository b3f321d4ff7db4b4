/*
 * Binds each course in the list to a row showing its title and an image cropped to 80dp. A tap on
 * the row opens the course's jump target. getContentView reuses rows through a ViewHolder kept in
 * the view tag, so a row built for one course may later show another.
 */
package com.garritro.babyhealth.biz.vcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vcourse.MyCourseListRequest;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyCourseListAdapter extends BaseRefreshAdapter<MyCourseListRequest.CourseBean> {

    public MyCourseListAdapter(Context context) {
        super(context);
    }


    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_course_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.hintText = convertView.findViewById(R.id.course_hint_tv);
            viewHolder.courseImage = convertView.findViewById(R.id.course_img_iv);
            // The holder is stored on the row so a recycled convertView skips inflation and
            // findViewById on later calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyCourseListRequest.CourseBean course = getItem(position);

        // A null item leaves the recycled row's old title, image and click listener in place.
        if (course != null) {
            viewHolder.hintText.setText(course.getTitle());
            ImageUtil.displayImage(Util.getCropImageUrl(course.getCourseImage(), Util.dpToPixel(context, 80)), viewHolder.courseImage);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // Each tap first goes to the two tracking calls. Repeated taps within the
                    // double-click window are then dropped, and an empty jump model opens nothing.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        if (!TextUtils.isEmpty(course.getJumpSkipModel())) {
                            ComponentModelUtil.openSkipFromJson(context, course.getJumpSkipModel());
                        }
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView hintText;
        ImageView courseImage;
    }
}
