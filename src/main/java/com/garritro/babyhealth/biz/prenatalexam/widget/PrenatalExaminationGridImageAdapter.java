/*
 * Shows one pregnancy week's exam-sheet photos as a three-column grid of square thumbnails, with
 * sizes worked out once from the screen width when the adapter is built. Each cell links its views
 * through tags: the thumbnail's tag is the cell's indicator view, and the indicator's tag is the
 * position. A thumbnail tap reads that chain to find the bean. Whether the tap toggles selection
 * or opens a preview depends on the WeekPhoto edit flag. Selection lives on each PosPhotoBean and
 * is reported to the hosting activity through updateSelectCount.
 */
package com.garritro.babyhealth.biz.prenatalexam.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.photo.model.WeekPhoto;
import com.garritro.babyhealth.biz.prenatalexam.PrenatalExamListActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * @Description 产检单孕周图片网格适配adapter
 *
 */
public class PrenatalExaminationGridImageAdapter extends BaseAdapter {

    private Context context;

    /**
     * 每行图片数量
     */
    private static final int columnCount = 3;

    /**
     * 列表适配数据
     */
    private ArrayList<PosPhotoBean> photos;

    /**
     * 总图片对象信息
     */
    private WeekPhoto weekPhoto;

    /**
     * 整体布局
     */
    private CompleteGridView gridView;

    /**
     * Side length in pixels of each square cell, set once in the constructor and used for both
     * layout and the crop size of the requested image.
     */
    private int itemSize;

    private LayoutInflater inflater;

    /**
     * The context must be a PrenatalExamListActivity, because both click listeners cast it to that
     * type to report selection changes.
     */
    public PrenatalExaminationGridImageAdapter(Context context, CompleteGridView gridView, WeekPhoto weekPhoto) {
        this.context = context;
        this.gridView = gridView;
        this.photos = weekPhoto.getList();
        this.weekPhoto = weekPhoto;
        inflater = LayoutInflater.from(context);
        gridView.setNumColumns(columnCount);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        //实际分辨率宽度
        float width = dm.widthPixels;
        //4dp对应的像素数量
        float padding = 4 * dm.density;

        int contentPadding = Util.dpToPixel(context, 10);

        // Three columns have two gaps between them, so twice the spacing is taken out of the width
        // left after the 10dp margins on each side.
        int contentWidth = (int) (width - contentPadding * 2 - 2 * padding);
        int itemWidth = contentWidth / columnCount;
        itemSize = itemWidth;
        // 间距加上内容宽度除以列数所得余数的三分之一
        padding = (int) (padding + (contentWidth % columnCount) * 1.0f / 3);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }

    @Override
    public int getCount() {
        return Util.getCount(photos);
    }

    @Override
    public PosPhotoBean getItem(int position) {
        return Util.getItem(photos, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Sizing is applied only when a row is inflated; recycled views keep the square size they
        // were given then.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.prenatal_exam_photo_list_item_child, parent, false);
            holder = new ViewHolder();
            holder.photoRoot = convertView.findViewById(R.id.photo_root);
            holder.thumbnail = (RoundCornerImageView) convertView.findViewById(R.id.thumbnail);
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
            if (para != null) {
                para.height = para.width = itemSize;
            }
            if (holder.photoRoot.getLayoutParams() != null) {
                holder.photoRoot.getLayoutParams().height = holder.photoRoot.getLayoutParams().width = itemSize;
            }
            holder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
            holder.info = (TextView) convertView.findViewById(R.id.info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.thumbnail.setVisibility(View.VISIBLE);

        PosPhotoBean photoBean = getItem(position);

        if (photoBean != null) {
            // Storing the indicator on the thumbnail lets itemClickListener reach both the
            // indicator view and, through the indicator's tag, the position.
            holder.thumbnail.setTag(holder.indicator);
            holder.thumbnail.setOnClickListener(itemClickListener);
            String imageUrl = photoBean.getServerImageUrl();
            ImageUtil.displayImage(Util.getCropImageUrl(imageUrl, itemSize, itemSize), holder.thumbnail,
                    R.drawable.load_start);

            // Shows a caption only when the tag has non-blank text, so an all-space tag hides the
            // caption.
            if (TextUtils.isEmpty(photoBean.getEmptyTag().trim())) {
                holder.info.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.info, View.GONE);
            } else {
                holder.info.setText(photoBean.getEmptyTag());
                holder.info.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.info, View.VISIBLE);
            }

            // The position is re-tagged on every bind, so a recycled indicator always points at
            // the bean it now shows.
            holder.indicator.setTag(position);
            holder.indicator.setOnClickListener(checkClickListener);
            holder.indicator.setVisibility(photoBean.isSelected() ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * Handles a thumbnail tap, ignoring fast double taps. In edit mode it flips the bean's
     * selection and the indicator's visibility; otherwise it opens a preview of the whole week
     * list, starting at the tapped photo's path.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                StatisticsUtil.onEvent(context, "preg_home", "检查单列表图片点击");
                View holder = (View) v.getTag();
                // Follows the tag chain set in getView; any other tag is ignored.
                if (holder != null && holder.getTag() != null && holder.getTag() instanceof Integer) {
                    int position = (int) holder.getTag();
                    PosPhotoBean selectBean = getItem(position);
                    if (selectBean != null) {
                        boolean isEditable = weekPhoto.isEdit();
                        if (isEditable) {
                            selectBean.setIsSelected(!selectBean.isSelected());
                            int visibility = selectBean.isSelected() ? View.VISIBLE : View.GONE;
                            holder.setVisibility(visibility);
                            VdsAgent.onSetViewVisibility(holder, visibility);
                            ((PrenatalExamListActivity) context).updateSelectCount(selectBean.isSelected());
                        } else {
                            RouterUtil.openPhotoPreviewWithInfo(photos, selectBean.getPath(),
                                    selectBean.getEmptyTag(), false);
                        }
                    }
                }

            }
        }
    };

    /**
     * Tapping a visible indicator only clears the selection, never sets it, and always reports a
     * decrease to the activity.
     */
    private View.OnClickListener checkClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    PosPhotoBean selectBean = getItem(position);

                    if (selectBean != null) {
                        selectBean.setIsSelected(false);
                    }

                    v.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(v, View.GONE);
                    ((PrenatalExamListActivity) context).updateSelectCount(false);
                }
            }
        }
    };

    static class ViewHolder {
        RoundCornerImageView thumbnail;
        ImageView indicator;
        TextView info;
        View photoRoot;

    }

}
