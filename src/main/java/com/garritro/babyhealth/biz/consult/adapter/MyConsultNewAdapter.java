/*
 * Binds expert consultations to ConsultRowViews rows. The picture shows the doctor's portrait, and
 * the title joins the doctor's name and department. The summary is the question text, the time
 * prefers the last message, and the badge shows the unread count.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.consult.ConsultDetailsReq.ExpertConsultData;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;

/**
 * The member's expert consultations: doctor (portrait, name, department), the question, the time of
 * the last message and the unread count.
 */
public class MyConsultNewAdapter extends BaseRefreshAdapter<ExpertConsultData> {

    public MyConsultNewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ConsultRowViews row;
        if (convertView != null && convertView.getTag() instanceof ConsultRowViews) {
            row = (ConsultRowViews) convertView.getTag();
        } else {
            row = new ConsultRowViews(context);
            convertView = row.root;
        }
        ExpertConsultData data = getItem(position);
        if (data == null) {
            return convertView;
        }
        // Made visible on every bind, because the shared row class leaves visibility to the
        // adapter.
        row.avatar.setVisibility(View.VISIBLE);
        ImageUtil.displayImage(data.getDoctorPortrait(), row.avatar);
        StringBuilder title = new StringBuilder(data.getDoctorName() == null ? "" : data.getDoctorName());
        if (!TextUtils.isEmpty(data.getDepartmentName())) {
            // Two spaces separate name and department. A null name leaves the two spaces followed
            // by the department.
            title.append("  ").append(data.getDepartmentName());
        }
        row.title.setText(title);
        row.summary.setText(data.getContent() == null ? "" : data.getContent());
        // Uses the last-message time when it is positive, otherwise the creation time. If both are
        // zero or less, the label is empty.
        long ts = data.getLastMsgAt() > 0 ? data.getLastMsgAt() : data.getCreateAt();
        row.time.setText(ts > 0 ? DateTimeUtil.format("yyyy-MM-dd HH:mm", ts) : "");
        // A count of 3 shows "3"; zero or a negative count clears the badge.
        row.badge.setText(data.getMsgCount() > 0 ? String.valueOf(data.getMsgCount()) : "");
        return convertView;
    }
}
