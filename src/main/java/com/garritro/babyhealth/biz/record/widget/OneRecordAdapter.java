/*
 * Binds a list of rows, where each row is a strip of up to four square cells. Each cell's key is
 * looked up in the static MinutesRecordFragment.localRecordMap to find its record. getContentView
 * reuses a ViewHolder stored on the row view, shows a section title only where it changes from the
 * previous row, and calls fillItem once per cell. Cells past the row's list size are hidden. A
 * cell stores its record's item time as its tag. The shared click listener reads that tag, looks
 * the record up again, and then either opens the add-media selector for an empty day or opens the
 * preview at that day's position in the reversed MinutesRecordFragment.recordDataList.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.MinutesRecordFragment;
import com.garritro.babyhealth.biz.record.model.RecordItemList;
import com.garritro.babyhealth.biz.record.uitl.MinutesRecordUtil;
import com.garritro.babyhealth.biz.video.HybridImageVideoPreviewActivity;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OneRecordAdapter extends BaseRefreshAdapter<RecordItemList> {
    private static final String logTag = OneRecordAdapter.class.getSimpleName();
    /**
     * Side of each square cell in pixels: screen width minus the record_list_gap dimension, split
     * across four columns. For example, a 1080 px screen with a 40 px gap gives (1080 - 40) / 4 =
     * 260.
     */
    private int itemWidth = 0;
    /**
     * Read only for row 0, to show the upload hint image above the first row.
     */
    private boolean showDateHeader = false;
    private boolean editMode;  //编辑状态

    public OneRecordAdapter(Context context) {
        super(context);
        // The width is computed once, so cells keep the size they had when the adapter was
        // created.
        itemWidth = (int) ((ScreenUtil.getScreenWidth(context) - context.getResources().getDimension(R.dimen.record_list_gap)) / 4);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view gets its holder from the ViewHolder constructor, which tags the view with
        // itself. That tag is what makes the cast in the else branch valid for a recycled view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.one_record_list_item, parent, false);
            holder = new ViewHolder(context, convertView, itemWidth);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecordItemList recordItemList = getItem(position);
        // The first row always shows its title. A later row shows its title only when it differs
        // from the row above. For titles A, A, B, row 1 is hidden and rows 0 and 2 are shown.
        // equals is called on the current row's title, so that title must not be null.
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            // Each visibility change is paired with a VdsAgent call so the GrowingIO
            // instrumentation sees the same state as the view.
            VdsAgent.onSetViewVisibility(holder.titleView, View.VISIBLE);
            holder.titleView.setText(recordItemList.getTitle());
        } else {
            RecordItemList preItemList = getItem(position - 1);
            if (recordItemList.getTitle().equals(preItemList.getTitle())) {
                holder.titleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.titleView, View.GONE);
            } else {
                holder.titleView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.titleView, View.VISIBLE);
                holder.titleView.setText(recordItemList.getTitle());
            }
        }

        // Applied on every bind, so a recycled view used for a later row always has the hint
        // hidden.
        holder.uploadHintView.setVisibility(position == 0 && showDateHeader ? View.VISIBLE : View.GONE);
        // Only sizes 1 to 4 have a case. An empty list or one with more than four entries binds no
        // cell, and the cells keep whatever a previous bind left.
        if (Util.getCount(recordItemList.getList()) > 0) {
            switch (recordItemList.getList().size()) {
                case 4:
                    // Slot N of the holder (no suffix, then 1, 2, 3) always receives list index N,
                    // so cell order follows list order.
                    fillItem(recordItemList.getList().get(0), holder.leftBottomView, holder.imgView, holder.typeView, holder.centerText, holder.leftTopView,holder.bottomLayout, holder. itemLayout);
                    fillItem(recordItemList.getList().get(1), holder.leftBottomView1, holder.imgView1, holder.typeView1, holder.centerText1, holder.leftTopView1,holder.bottomLayout1, holder. itemLayout1);
                    fillItem(recordItemList.getList().get(2), holder.leftBottomView2, holder.imgView2, holder.typeView2, holder.centerText2, holder.leftTopView2,holder.bottomLayout2,holder. itemLayout2);
                    fillItem(recordItemList.getList().get(3), holder.leftBottomView3, holder.imgView3, holder.typeView3, holder.centerText3, holder.leftTopView3,holder.bottomLayout3, holder. itemLayout3);

                    break;
                case 3:
                    fillItem(recordItemList.getList().get(0), holder.leftBottomView, holder.imgView, holder.typeView, holder.centerText, holder.leftTopView,holder.bottomLayout, holder. itemLayout);
                    fillItem(recordItemList.getList().get(1), holder.leftBottomView1, holder.imgView1, holder.typeView1, holder.centerText1, holder.leftTopView1,holder.bottomLayout1, holder. itemLayout1);
                    fillItem(recordItemList.getList().get(2), holder.leftBottomView2, holder.imgView2, holder.typeView2, holder.centerText2, holder.leftTopView2,holder.bottomLayout2,holder. itemLayout2);

                   // Unused slots are made INVISIBLE rather than GONE so they still take up their
                   // space, and the filled cells keep their column positions. On a later bind,
                   // fillItem makes a slot visible again only if its key is found in the map.
                   holder.itemLayout3.setVisibility(View.INVISIBLE);
                   VdsAgent.onSetViewVisibility(holder.itemLayout3, View.INVISIBLE);

                    break;
                case 2:
                    fillItem(recordItemList.getList().get(0), holder.leftBottomView, holder.imgView, holder.typeView, holder.centerText, holder.leftTopView,holder.bottomLayout, holder. itemLayout);
                    fillItem(recordItemList.getList().get(1), holder.leftBottomView1, holder.imgView1, holder.typeView1, holder.centerText1, holder.leftTopView1,holder.bottomLayout1, holder. itemLayout1);

                    holder.itemLayout2.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.itemLayout2, View.INVISIBLE);
                    holder.itemLayout3.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.itemLayout3, View.INVISIBLE);
                    break;
                case 1:
                    fillItem(recordItemList.getList().get(0), holder.leftBottomView, holder.imgView, holder.typeView, holder.centerText, holder.leftTopView,holder.bottomLayout, holder. itemLayout);

                    holder.itemLayout1.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.itemLayout1, View.INVISIBLE);
                    holder.itemLayout2.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.itemLayout2, View.INVISIBLE);
                    holder.itemLayout3.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(holder.itemLayout3, View.INVISIBLE);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Does nothing when the key has no record in localRecordMap, which leaves the cell as it was
     * last bound.
     */
    private void fillItem(String dateStr, TextView leftBottomView, ImageView imgView, ImageView typeView, TextView
            centerText, ImageView leftTopView,RelativeLayout bottomLayout,RelativeLayout itemLayout) {
        MultimediaData multimediaData = MinutesRecordFragment.localRecordMap.get(dateStr);
        if (multimediaData != null) {
            itemLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(itemLayout, View.VISIBLE);
            leftTopView.setVisibility(View.VISIBLE);
            leftBottomView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(leftBottomView, View.VISIBLE);
            // Called before the day, month, year and date-flag reads below, which all come after
            // it.
            MinutesRecordUtil.fillDateFields(multimediaData);
            // The click listener reads this tag back as a String and uses it as a localRecordMap
            // key. For clicks to work, the item time must also be a key in that map, not only
            // dateStr.
            itemLayout.setTag(multimediaData.getItemTime());
            itemLayout.setOnClickListener(itemClickListener);
            // This day icon is replaced at the next step when the cell is an empty "same date"
            // placeholder.
            leftTopView.setImageResource(MinutesRecordUtil.getDayIcon(multimediaData.getDay()));
            // The "today" placeholder applies only when the record has no URL and isSameDate() is
            // true. Every other record uses the else branch and shows either its image or the
            // blank-cell drawable.
            if (TextUtils.isEmpty(multimediaData.getUrl()) && multimediaData.isSameDate()) {
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.one_record_today_bg), imgView, R.drawable.one_record_today_bg);
                centerText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(centerText, View.VISIBLE);
                bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));

                leftTopView.setImageResource(R.drawable.one_record_null_sbg);
            } else {
                centerText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(centerText, View.GONE);
                bottomLayout.setBackgroundResource(R.drawable.one_record_null_bg);

                String url = multimediaData.getUrl();
                // Guests always see the blank-cell image, even when a URL exists.
                if (UserInforUtil.isGuest() || TextUtils.isEmpty(url)) {
                    ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.one_record_d_null_bg), imgView, R.drawable.one_record_d_null_bg);
                } else {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        // resource type 0 is a photo
                        if (multimediaData.getResourceType() == 0) {
                            String coverPicUrl = multimediaData.getCoverPicUrl();
                            // Requests the cover image cropped to the square cell size, for
                            // example 260 by 260.
                            ImageUtil.displayImage(Util.getCropImageUrl(coverPicUrl, itemWidth, itemWidth), imgView, R.drawable.one_record_d_null_bg);
                        } else {
                            // For non-photo remote records, a local file path is preferred when
                            // one is present. Otherwise the cover picture URL is used.
                            String imgUrl = TextUtils.isEmpty(multimediaData.getLocalPath()) ? multimediaData.getCoverPicUrl() : ImageUtil.getWrapUrl(multimediaData.getLocalPath());
                            ImageUtil.displayImage(imgUrl, imgView, R.drawable.one_record_d_null_bg);
                        }
                    } else {
                        // A URL without an http or https scheme is treated as a local path and
                        // wrapped before loading.
                        ImageUtil.displayImage(ImageUtil.getWrapUrl(url), imgView, R.drawable.one_record_d_null_bg);
                    }
                }
            }

            // Records in the current year show only the month, for example "3月". The empty "same
            // date" placeholder shows no label. Records from other years show the year as well, as
            // "<year>年<month>月".
            if (multimediaData.isCurrYear()) {
                if (TextUtils.isEmpty(multimediaData.getUrl()) && multimediaData.isSameDate()) {
                    leftBottomView.setText("");
                } else {
                    leftBottomView.setText(multimediaData.getMonth() + "月");
                }
            } else {
                leftBottomView.setText(multimediaData.getYear() + "年" + multimediaData.getMonth() + "月");
            }

            // The type badge appears only on local records that have no URL yet. Resource type 0
            // gets the image badge and every other type gets the video badge.
            if (!multimediaData.isLocal() || !TextUtils.isEmpty(multimediaData.getUrl())) {
                typeView.setVisibility(View.GONE);
            } else {
                typeView.setVisibility(View.VISIBLE);
                if (multimediaData.getResourceType() == 0) {
                    typeView.setImageResource(R.drawable.one_record_img_bg);
                } else {
                    typeView.setImageResource(R.drawable.one_record_video_bg);
                }
            }
        }
    }

    /**
     * Stored only; rows pick up the new value the next time they are bound.
     */
    public void setShowDateHeader(boolean showDateHeader) {
        this.showDateHeader = showDateHeader;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Holds four parallel groups of views: the fields with no suffix, then the fields ending in 1,
     * 2 and 3. These groups are cells 0 to 3 of a row.
     */
    static class ViewHolder {
        TextView leftBottomView;
        ImageView typeView;
        ImageView imgView;
        TextView centerText;
        public TextView titleView;
        ImageView uploadHintView;
        ImageView leftTopView;
        RelativeLayout itemLayout;
        RelativeLayout bottomLayout;

        TextView leftBottomView1;
        ImageView typeView1;
        ImageView imgView1;
        TextView centerText1;
        ImageView leftTopView1;
        RelativeLayout itemLayout1;
        RelativeLayout bottomLayout1;

        TextView leftBottomView2;
        ImageView typeView2;
        ImageView imgView2;
        TextView centerText2;
        ImageView leftTopView2;
        RelativeLayout itemLayout2;
        RelativeLayout bottomLayout2;

        TextView leftBottomView3;
        ImageView typeView3;
        ImageView imgView3;
        TextView centerText3;
        ImageView leftTopView3;
        RelativeLayout itemLayout3;
        RelativeLayout bottomLayout3;


        /**
         * Looks up every cell view once, forces each image and its cell to an itemWidth square,
         * then attaches itself to the row view.
         */
        public ViewHolder(Context context, View convertView, int itemWidth) {
            titleView = (TextView) convertView.findViewById(R.id.title_view);
            uploadHintView = (ImageView) convertView.findViewById(R.id.upload_hint_iv);

            imgView = (ImageView) convertView.findViewById(R.id.img_view);
            leftBottomView = (TextView) convertView.findViewById(R.id.left_bottom_view);
            typeView = (ImageView) convertView.findViewById(R.id.type_view);
            centerText = (TextView) convertView.findViewById(R.id.center_text);
            leftTopView = (ImageView) convertView.findViewById(R.id.left_top_view);
            bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottom_layout);
            itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);

            imgView1 = (ImageView) convertView.findViewById(R.id.img_view1);
            leftBottomView1 = (TextView) convertView.findViewById(R.id.left_bottom_view1);
            typeView1 = (ImageView) convertView.findViewById(R.id.type_view1);
            centerText1 = (TextView) convertView.findViewById(R.id.center_text1);
            leftTopView1 = (ImageView) convertView.findViewById(R.id.left_top_view1);
            bottomLayout1 = (RelativeLayout) convertView.findViewById(R.id.bottom_layout1);
            itemLayout1 = (RelativeLayout) convertView.findViewById(R.id.item_layout1);

            imgView2 = (ImageView) convertView.findViewById(R.id.img_view2);
            leftBottomView2 = (TextView) convertView.findViewById(R.id.left_bottom_view2);
            typeView2 = (ImageView) convertView.findViewById(R.id.type_view2);
            centerText2 = (TextView) convertView.findViewById(R.id.center_text2);
            leftTopView2 = (ImageView) convertView.findViewById(R.id.left_top_view2);
            bottomLayout2 = (RelativeLayout) convertView.findViewById(R.id.bottom_layout2);
            itemLayout2 = (RelativeLayout) convertView.findViewById(R.id.item_layout2);


            imgView3 = (ImageView) convertView.findViewById(R.id.img_view3);
            leftBottomView3 = (TextView) convertView.findViewById(R.id.left_bottom_view3);
            typeView3 = (ImageView) convertView.findViewById(R.id.type_view3);
            centerText3 = (TextView) convertView.findViewById(R.id.center_text3);
            leftTopView3 = (ImageView) convertView.findViewById(R.id.left_top_view3);
            bottomLayout3 = (RelativeLayout) convertView.findViewById(R.id.bottom_layout3);
            itemLayout3 = (RelativeLayout) convertView.findViewById(R.id.item_layout3);

            //设置宽高
            UIUtil.setRelativeLayoutParams(imgView, itemWidth, itemWidth);
            UIUtil.setLinearLayoutParams(itemLayout, itemWidth, itemWidth);

            UIUtil.setRelativeLayoutParams(imgView1, itemWidth, itemWidth);
            UIUtil.setLinearLayoutParams(itemLayout1, itemWidth, itemWidth);

            UIUtil.setRelativeLayoutParams(imgView2, itemWidth, itemWidth);
            UIUtil.setLinearLayoutParams(itemLayout2, itemWidth, itemWidth);

            UIUtil.setRelativeLayoutParams(imgView3, itemWidth, itemWidth);
            UIUtil.setLinearLayoutParams(itemLayout3, itemWidth, itemWidth);

            convertView.setTag(this);
        }
    }

    /**
     * The checks run in order: a fast double tap is ignored, guests get a login prompt, and a
     * missing tag or missing record ends the click silently. Any Throwable, including a failed
     * cast, is caught and only logged.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            try {
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                if (UserInforUtil.isGuest()) {
                    DialogUtil.needLoginDialog(context, context.getResources().getString(R.string.one_sec_guest_warning));
                    return;
                }

                String dateStr = (String) v.getTag();
                if (TextUtils.isEmpty(dateStr)) {
                    return;
                }
                MultimediaData multimediaData = MinutesRecordFragment.localRecordMap.get(dateStr);
                if (multimediaData == null) {
                    return;
                }

                // A record with no URL is an empty day. Its item time is converted to a timestamp
                // and sent to the selector together with the value 100. The context is cast to
                // Activity, so the adapter has to be built with an Activity.
                if (TextUtils.isEmpty(multimediaData.getUrl())) {
                    //没有数据，就打开添加dialog，选择图片视频
                    RouterUtil.openOneSecondSelect((Activity) context, String.valueOf(DateTimeUtil.getTimestampSimple(multimediaData.getItemTime())), 100);
                } else {
                    //打开图片预览
                    List<MultimediaData> list = new ArrayList<MultimediaData>();
                    list.addAll(MinutesRecordFragment.recordDataList);
                    LogUtil.i(logTag, "OneRecordAdapter  mLocalDataList count : " + MinutesRecordFragment.recordDataList.size());
                    Collections.reverse(list);
                    int index = 0;

                    // When the list is empty, nothing is opened.
                    if (Util.getCount(list) > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // An entry with no item time is compared by its recordDate, formatted
                            // as yyyy-MM-dd.
                            String dateStrTmp = list.get(i).getItemTime();
                            if (TextUtils.isEmpty(list.get(i).getItemTime())) {
                                dateStrTmp = DateTimeUtil.format("yyyy-MM-dd", list.get(i).getRecordDate());
                            }
                            boolean isSameDay = DateTimeUtil.isSameDate(dateStrTmp, multimediaData.getItemTime());
                            if (isSameDay) {
                                // The first same-date match wins. If no entry matches, index stays
                                // 0 and the preview opens at the first entry.
                                index = i;
                                break;
                            }
                        }
                        // Having no network only shows a toast. The preview still opens.
                        if (!Util.hasNetwork(context)) {
                            ToastUtil.show(context, R.string.no_network);
                        }
                        HybridImageVideoPreviewActivity.start3(context, index);
                    }

                }
            } catch (Throwable e) {
                LogUtil.i(logTag, "OneRecordAdapter mItemOnclick Throwable : " + e.toString());
            }
        }
    };
}
