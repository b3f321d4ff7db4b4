/*
 * Feeds a grid of photo and video thumbnails from a list of PosPhotoBean, with numbered badges
 * that record the order in which items were picked. getView binds each cell in one of three ways:
 * a camera tile at position 0 when the camera is shown and placeholders are off, placeholder
 * entries identified by their empty tag, or ordinary media loaded through ImageUtil. Each visible
 * badge is wired to one shared click listener. That listener and setAllSelected keep the total
 * under maxSelectable, using countSelected, which adds extraSelectedCount for selections held
 * outside the current list. After a deselect, compactSelectSeq closes the gap in the sequence
 * numbers, and subclasses can customise cells through getItemLayout, configureImage and
 * configureIndicator.
 */
package com.garritro.babyhealth.biz.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    /**
     * 是否显示占位项（添加照片、添加视频等）
     */
    private boolean showPlaceholder = false;
    /**
     * 用于选图和显示已经选择的图片
     */
    private List<PosPhotoBean> items;
    private LayoutInflater inflater;
    /**
     * 已选中的个数
     */
    private int selectedCount = 0;
    /**
     * 禁用项目被选中的个数（已有的）
     */
    private int extraSelectedCount = 0;
    /**
     * Upper bound on the total from countSelected, which includes extraSelectedCount; every
     * constructor overwrites this default.
     */
    private int maxSelectable = Integer.MAX_VALUE;
    /**
     * 是否显示打开照相机
     */
    private boolean showCamera = true;
    /**
     * When true, the play icon is shown over items with a positive duration; the rounded subclass
     * turns it on.
     */
    protected boolean showPlayIcon = false;
    /**
     * 选图界面是否显示录用操作菜单，表示用来拍摄和选择的
     */
    private boolean showVideoAdd = true;
    /**
     * 选图界面是否显示照片操作菜单，表示用来拍摄和选择的
     */
    private boolean showPhotoAdd = true;
    /**
     * 图片圆角
     */
    private int cornerRadius = 0;
    /**
     * Side length in pixels given to both the width and the height of each thumbnail, so cells are
     * square.
     */
    private int itemSize;
    private Context context;

    /**
     * Shared by every badge; the badge's tag is the position that getView stored, and a missing
     * tag means the badge was never bound.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // The cast holds because the listener is only attached to indicator TextViews.
            TextView v1 = (TextView) v;

            Object obj = v.getTag();
            if (obj == null) {
                return;
            }
            int index = (int) obj;

            final PosPhotoBean media = getItem(index);
            if (media == null) {
                return;
            }
            // The count is rebuilt from the list rather than trusted, since setItems and
            // setAllSelected can change selections behind this field.
            selectedCount = countSelected();
            if (!media.isSelected()) {
                if (selectedCount >= maxSelectable) {
                    ToastUtil.show(String.format(context.getString(R.string.max_number_selected), maxSelectable));
                    return;
                }
                media.setIsSelected(true);
                selectedCount++;
                // The new number follows the current total, so with extraSelectedCount 2 and one
                // item already picked, the next pick is numbered 4.
                media.setSelectSeq(selectedCount);
                v1.setText(String.valueOf(selectedCount));
                v1.setBackgroundResource(R.drawable.image_select_seq_bg);
            } else {
                int oldSeq = media.getSelectSeq();
                selectedCount--;
                media.setIsSelected(false);
                media.setSelectSeq(0);
                // Runs after this bean's number is reset to 0, so only beans that were numbered
                // above it are shifted down.
                compactSelectSeq(oldSeq);
                v1.setText("");
                v1.setBackgroundResource(R.drawable.new_xuanze);
            }
            // Only an owning activity of that type is told about the change.
            if (context instanceof CaptureImageSelectActivity) {
                ((CaptureImageSelectActivity) context).onPhotoSelectChanged(media);
            }
        }
    };

    /**
     * 取消选中后，将序号大于被取消项的已选项序号依次减一
     *
     * @param start 被取消项的序号
     */
    private void compactSelectSeq(int start) {
        // For example, numbers 1, 2 and 3 with 2 deselected leave 1 and 2; the refresh then
        // redraws every badge with its new number.
        if (Util.getCount(items) > 0) {
            for (PosPhotoBean bean : items) {
                if (bean.isSelected() && bean.getSelectSeq() > start) {
                    bean.setSelectSeq(bean.getSelectSeq() - 1);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Selecting starts the count from extraSelectedCount and skips beans with an empty path. With
     * maxSelectable 5, extraSelectedCount 2 and four beans with paths, the fourth would make the
     * count 6, so the loop stops with the first three selected, the count clamped to 5, a toast
     * shown and false returned. Deselecting clears every bean and resets the count to 0.
     */
    public boolean setAllSelected(boolean selected) {
        boolean overMax = false;
        if (selected) {
            selectedCount = extraSelectedCount;
            for (PosPhotoBean bean : items) {
                if (TextUtils.isEmpty(bean.getPath())) {
                    continue;
                }
                selectedCount++;
                if (selectedCount > maxSelectable) {
                    overMax = true;
                    selectedCount = maxSelectable;
                    break;
                }
                bean.setIsSelected(true);
            }
        } else {
            for (PosPhotoBean bean : items) {
                bean.setIsSelected(false);
            }
            selectedCount = 0;
        }
        if (selected && overMax) {
            ToastUtil.show(String.format(context.getString(R.string.max_number_selected), maxSelectable));
        }
        notifyDataSetChanged();
        return !overMax;
    }

    public PhotoGridAdapter(Context context, List<PosPhotoBean> items, int maxSelectable) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // have four columns
        int columns = 4;
        this.items = items;
        this.maxSelectable = maxSelectable;

        // Four equal columns separated by three 1dp gaps; with a width of 1080 px and a 3 px gap
        // this gives (1080 - 9) / 4 = 267 after integer division.
        this.itemSize = (context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelSize(R.dimen.list_grid_gap_1dp) * (columns - 1)) / columns;
    }

    public PhotoGridAdapter(Context context, List<PosPhotoBean> items, int maxSelectable, boolean showPlaceholder) {
        this(context, items, maxSelectable);
        this.showPlaceholder = showPlaceholder;
    }

    /**
     * Recomputes the size from the given width with 5dp gaps and sets a 4dp corner radius, which
     * makes getView load rounded images.
     */
    public PhotoGridAdapter(int screenWidth, Context context, List<PosPhotoBean> items, int maxSelectable, boolean showPlaceholder) {
        this(context, items, maxSelectable);
        this.showPlaceholder = showPlaceholder;
        // have four columns
        int columns = 4;
        cornerRadius = Util.dpToPixel(context, 4);
        this.itemSize = (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.list_grid_gap_5dp) * (columns - 1)) / columns;
    }

    /**
     * Takes the cell size as given and leaves cornerRadius at 0, so images are not rounded by this
     * class.
     */
    public PhotoGridAdapter(Context context, List<PosPhotoBean> items, int maxSelectable, boolean showPlaceholder, int itemSize) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.maxSelectable = maxSelectable;
        this.itemSize = itemSize;

        this.showPlaceholder = showPlaceholder;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @Override
    public PosPhotoBean getItem(int position) {
        return Util.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only freshly inflated cells are sized and passed to configureImage; recycled cells keep
        // those settings, and shapeColor shares the same layout params object.
        if (convertView == null) {
            convertView = inflater.inflate(getItemLayout(), parent, false);
            holder = new ViewHolder();
            holder.thumbnail = convertView.findViewById(R.id.thumbnail);
            holder.indicator = convertView.findViewById(R.id.indicator);
            holder.shapeColor = convertView.findViewById(R.id.shape_color);
            holder.durationView = convertView.findViewById(R.id.duration);
            holder.playIcon = convertView.findViewById(R.id.play);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;

            params.rightMargin = 0;
            params.topMargin = 0;
            holder.thumbnail.setLayoutParams(params);
            configureImage(holder.thumbnail);

            if (holder.shapeColor != null) {
                holder.shapeColor.setLayoutParams(params);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is reset on every bind because a recycled cell may have been hidden by an
        // earlier bind.
        if(holder.shapeColor != null){
            holder.shapeColor.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.shapeColor, View.GONE);
        }
        holder.indicator.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.indicator, View.VISIBLE);
        holder.thumbnail.setVisibility(View.VISIBLE);

        PosPhotoBean item = getItem(position);
        // A missing item leaves the cell in that reset state without any data.
        if (item == null) {
            return convertView;
        }
        // The camera tile returns early, so it gets no badge, no click wiring and no duration.
        if (position == 0 && !showPlaceholder && showCamera) {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.xiangji3x), holder.thumbnail);
            holder.thumbnail.setTag("camera");
            holder.indicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.indicator, View.GONE);
            return convertView;
        } else if (showPlaceholder && !TextUtils.isEmpty(item.getEmptyTag())) {
            if ("select_video".equals(item.getEmptyTag())) {
                holder.thumbnail.setTag("select_video");
            } else if ("select_photo".equals(item.getEmptyTag())) {
                holder.thumbnail.setTag("select_photo");
            } else if ("add_tag".equals(item.getEmptyTag())) {
                holder.thumbnail.setTag("add_tag");
            } else if ("Defecate".equals(item.getEmptyTag()) || "Symptom".equals(item.getEmptyTag())) {
                if(holder.shapeColor != null){
                    holder.shapeColor.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.shapeColor, View.VISIBLE);
                    holder.indicator.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.indicator, View.GONE);
                    holder.thumbnail.setVisibility(View.GONE);
                    holder.shapeColor.setTag(item.getEmptyTag());
                    holder.shapeColor.setText(item.getPath());
                }
            }

            // Only placeholders with a path that are not text tiles load an image.
            if (!TextUtils.isEmpty(item.getPath()) && !"Defecate".equals(item.getEmptyTag()) && !"Symptom".equals(item.getEmptyTag())) {
                ImageUtil.displayImage(item.getPath(), holder.thumbnail, R.drawable.load_start);
            }
        } else {
            String url = item.getPath();
            if (!TextUtils.isEmpty(url)) {
                if (item.getDur() > 0) {
                    // For videos a non-empty note is used as the thumbnail URI; otherwise the path
                    // goes through ImageUtil.getPath.
                    String defaultUri = TextUtils.isEmpty(item.getNote()) ? ImageUtil.getPath(url) : item.getNote();
                    ImageUtil.displayImage(defaultUri, holder.thumbnail, R.drawable.load_start);
                } else if (cornerRadius > 0) {
                    ImageUtil.displayRoundImage(ImageUtil.getPath(url), holder.thumbnail, cornerRadius, R.drawable.load_start);
                } else {
                    ImageUtil.displayImage(ImageUtil.getPath(url), holder.thumbnail, R.drawable.load_start);
                }
                holder.thumbnail.setTag(item.getPath());
            }
        }

        if (holder.indicator != null) {
            // Badges are hidden in placeholder mode and in single-pick mode (maxSelectable of 1 or
            // less).
            if (showPlaceholder || maxSelectable <= 1) {
                holder.indicator.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.indicator, View.GONE);
            } else {
                holder.indicator.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.indicator, View.VISIBLE);
                holder.indicator.setTag(position);
                holder.indicator.setBackgroundResource(item.isSelected() ? R.drawable.image_select_seq_bg : R.drawable.new_xuanze);
                holder.indicator.setClickable(true);
                holder.indicator.setText(item.isSelected() ? String.valueOf(item.getSelectSeq()) : "");
                holder.indicator.setOnClickListener(itemClickListener);
            }

            // Runs after either branch, so a subclass can override the badge's visibility and
            // content.
            configureIndicator(holder.indicator, item);
        }

        if (holder.durationView != null) {
            if (item.getDur() > 0) {
                // Videos overwrite the thumbnail tag with their position. Other items keep their
                // path as the tag, except placeholder entries, which keep the tag set above.
                holder.thumbnail.setTag(position);
                holder.durationView.setText(formatDuration(item.getDur()));
                holder.durationView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.durationView, View.VISIBLE);
            } else {
                if (!showPlaceholder || TextUtils.isEmpty(item.getEmptyTag())) {
                    holder.thumbnail.setTag(item.getPath());
                }
                holder.durationView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.durationView, View.GONE);
            }
        }
        if (holder.playIcon != null) {
            holder.playIcon.setVisibility(showPlayIcon && item.getDur() > 0 ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    public int getItemLayout() {
        return R.layout.common_photo_list_item_child;
    }


    public void configureImage(ImageView imageView) {

    }

    public void configureIndicator(TextView imageView, PosPhotoBean bean) {

    }

    /**
     * The duration is in milliseconds, and minutes are taken from the remainder within the hour.
     * For example, 75,000 gives "01'15\"", 9,000 gives "0'09\"", and 3,675,000 also gives
     * "01'15\"".
     */
    private String formatDuration(long duration) {
        long hour = duration / (60 * 60 * 1000);
        duration = duration % (60 * 60 * 1000);
        long min = duration / (60 * 1000);
        duration = duration % (60 * 1000);
        long second = duration / 1000;

        return min < 1 ? String.format("%d'%02d\"", min, second) : String.format("%02d'%02d\"", min, second);
    }

    static class ViewHolder {
        ImageView thumbnail;
        TextView indicator, shapeColor;
        TextView durationView;
        ImageView playIcon;
    }

    /**
     * Adds extraSelectedCount to the number of selected beans, scanning from the end while
     * synchronized on the list; an empty list gives 0 without the extra count.
     */
    public int countSelected() {
        int count = 0;
        if (items == null || items.size() == 0) {
            return 0;
        }
        synchronized (this.items) {
            for (int j = items.size() - 1; j >= 0; j--) {
                PosPhotoBean item = getItem(j);
                if (item != null && item.isSelected()) {
                    count++;
                }
            }
        }
        return count + extraSelectedCount;
    }

    /**
     * Beans with an empty path are ignored, so a list without real media counts as all selected.
     */
    public boolean isAllSelected() {
        for (PosPhotoBean bean : items) {
            if (!TextUtils.isEmpty(bean.getPath())) {
                if (!bean.isSelected()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setItems(List<PosPhotoBean> items) {
        int selectedCountOld = countSelected();
        this.items = items;
        // Keeps the overall total the same across the swap. For example, an old total of 5 (1
        // extra plus 4 in the list) and a new list with 3 selected gives 5 - (4 - 1) = 2.
        extraSelectedCount = selectedCountOld - (countSelected() - extraSelectedCount);
        if (extraSelectedCount < 0) {
            extraSelectedCount = 0;
        }
        // Needs at least one item; the camera tile is shown when the first bean has no path.
        showCamera = TextUtils.isEmpty(items.get(0).getPath());
        notifyDataSetChanged();
    }

    public void setShowCamera(boolean show) {
        showCamera = show;
    }

    /**
     * 设置照片是否显示
     *
     * @param show true为显示
     */
    public void setShowPhotoAdd(boolean show) {
        showPhotoAdd = show;
    }

    /**
     * 设置录用是否显示
     *
     * @param show true为显示
     */
    public void setShowVideoAdd(boolean show) {
        showVideoAdd = show;
    }

    /**
     * 设置照片和视频项
     */
    public void addEntryItems() {
        // Appends the video entry before the photo entry, each only if the list lacks it and its
        // flag allows it; it does not refresh the view itself.
        boolean showPhoto = false;
        boolean showVideo = false;

        if (getCount() > 0) {
            for (PosPhotoBean bean : items) {
                if (TextUtils.equals("select_photo", bean.getEmptyTag())) {
                    showPhoto = true;
                } else if (TextUtils.equals("select_video", bean.getEmptyTag())) {
                    showVideo = true;
                }
            }
            // Compared against the count before anything is appended; with maxSelectable 9 and 8
            // plain items, both entries are added, giving 10 items.
            showPhoto = !showPhoto && getCount() < maxSelectable;
            showVideo = !showVideo;
        } else {
            showPhoto = true;
            showVideo = true;
        }


        // 若需要添加录制菜单
        if (showVideo && showVideoAdd) {
            // 用来拍摄和选择的
            PosPhotoBean bean = new PosPhotoBean();
            // The path holds the drawable resource id wrapped in ImageUtil's drawable scheme,
            // which getView loads like any other image.
            bean.setPath(ImageUtil.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.video_add)));
            bean.setEmptyTag("select_video");
            items.add(bean);
        }

        // 若需要添加照片菜单
        if (showPhoto && showPhotoAdd) {
            // 用来拍摄和选择的
            PosPhotoBean bean = new PosPhotoBean();
            bean.setPath(ImageUtil.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.photo_add)));
            bean.setEmptyTag("select_photo");
            items.add(bean);
        }
    }
}
