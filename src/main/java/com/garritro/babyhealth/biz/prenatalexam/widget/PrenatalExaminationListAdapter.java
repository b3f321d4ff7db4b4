/*
 * Lists exam-sheet photos grouped by pregnancy week, with each row showing a week title above a
 * grid filled by a fresh PrenatalExaminationGridImageAdapter. An edit-mode switch is written into
 * every WeekPhoto, which the grid adapters read when a thumbnail is tapped.
 */
package com.garritro.babyhealth.biz.prenatalexam.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.photo.model.WeekPhoto;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * @Description 产检单列表适配
 *
 */
public class PrenatalExaminationListAdapter extends CommonListAdapter<WeekPhoto> {

    /**
     * 是否编辑图片
     */
    private boolean editMode = false;

    public PrenatalExaminationListAdapter(Context context, List<WeekPhoto> datas) {
        super(context, datas);
    }

    /**
     * 设置是否编辑模式
     * @param editMode 是否编辑
     */
    public void setEditMode(boolean editMode) {
        // Switching mode in either direction clears every selection. Nothing is redrawn when the
        // list is empty.
        this.editMode = editMode;
        if (getCount() > 0) {
            for (WeekPhoto photo : getItems()) {
                photo.setEdit(editMode);
                for (PosPhotoBean photoBean : photo.getList()) {
                    photoBean.setIsSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.prenatal_exam_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.weekInfo = (TextView) convertView.findViewById(R.id.week_info);
            viewHolder.grid = (CompleteGridView) convertView.findViewById(R.id.grid);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WeekPhoto weekPhoto = getItem(position);
        if (weekPhoto != null) {
            // Weeks below 1, including 0 or negative, share one fixed label.
            if (weekPhoto.getWeek() < 1) {
                viewHolder.weekInfo.setText("孕1周以下");
            } else {
                // The format gets the week and the next week, so week 5 gives its arguments as 5
                // and 6.
                viewHolder.weekInfo.setText(Util.getFormatString(context.getResources().getString(R.string.prenatal_week_title_format), weekPhoto.getWeek(), (weekPhoto.getWeek() + 1)));
            }
            // A new grid adapter is built on every bind, so grid sizing and week data are redone
            // each time a row scrolls into view.
            PrenatalExaminationGridImageAdapter imageAdapter = new PrenatalExaminationGridImageAdapter(context, viewHolder.grid, weekPhoto);
            viewHolder.grid.setAdapter(imageAdapter);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView weekInfo;
        CompleteGridView grid;
    }
}
