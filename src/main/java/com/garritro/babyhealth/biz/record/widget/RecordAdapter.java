/*
 * Turns a list of daily log records into list rows, choosing one of four row layouts from each
 * record's type code: a full-width special-day picture, a promotional card, an ad block, or the
 * general record row. The general row is bound through a view holder. The shared views are first
 * reset, then a switch on the record type fills titles, values and backgrounds, and a common tail
 * fills the note and the first-picture thumbnail. Fetal-movement rows go to a helper that also
 * ends sessions older than an hour, saves them and queues them for upload. The adapter passes
 * itself as the fetal update listener and applies beat updates to the matching record in its own
 * list, while close taps on the card and ad rows are posted as events.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementUtil;
import com.garritro.babyhealth.biz.home.RecordFragment;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.event.RecordAdEvent;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.uploadmanager.UploadManager;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.MedicineCapacityUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Row count and content come straight from dayLogs, and the view types 0 to 3 map to the layouts
 * in getView, so getViewTypeCount must change too if a row kind is added.
 */
public class RecordAdapter extends BaseAdapter implements FetalMovementUtil.FetalUpdateListener {

    private Context context;

    /**
     * Held by reference as passed in, so getCount, getItem and onFetalUpdate all read the owner's
     * list and see its changes after the next refresh.
     */
    private List<GetDayLog.DayLog> dayLogs;

    private LayoutInflater inflater;

    /**
     * When true, general rows get a skin background on first inflation, the first row loses its
     * top padding, the upload badge is hidden and tips depend on showRecordTips.
     */
    private boolean growMode;

    /**
     * When true, rows whose record has a positive day timestamp show the date and age strip above
     * the content.
     */
    private boolean showDayInfo;

    private int screenWidth = 0;

    /**
     * Height of special-day pictures, kept at a 450:960 ratio to the screen width, as computed in
     * the constructor.
     */
    private int imageHeight = 0;

    /**
     * Only read in grow mode; outside it the tips view follows the record type instead.
     */
    private boolean showRecordTips = false;

    public void setFragment(RecordFragment fragment) {
        this.fragment = fragment;
    }

    private RecordFragment fragment;

    /**
     * Reads the row position from the tapped thumbnail's tag, which getView and bindBeatItem set
     * to the adapter position. Builds a preview list from every image with a non-empty URL, each
     * with position 0, and opens the preview at the first image's URL. Taps on rows without
     * images, and repeated fast taps, do nothing.
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }

            if (view.getTag() != null) {
                int position = (int) view.getTag();
                GetDayLog.DayLog item = (GetDayLog.DayLog) getItem(position);
                if (item != null && Util.getCount(item.getDayLogImageList()) > 0) {
                    List<GetDayLog.DayLogImage> dayLogImageList = item.getDayLogImageList();
                    ArrayList<PosPhotoBean> photoBeanList = new ArrayList<PosPhotoBean>();
                    for (GetDayLog.DayLogImage dayLogImage : dayLogImageList) {
                        if (!TextUtils.isEmpty(dayLogImage.getUrl())) {
                            photoBeanList.add(new PosPhotoBean(dayLogImage.getUrl(), 0));
                        }
                    }
                    RouterUtil.openPhotoPreviewWithInfo(photoBeanList, dayLogImageList.get(0).getUrl(), null, false);
                }
            }
        }
    };

    /**
     * The tag is the DayLog set in bindBeatItem, and passing this adapter as the listener routes
     * later count changes back through onFetalUpdate.
     */
    private View.OnClickListener beatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }
            FetalMovementUtil.updateFloatView(context, view, (GetDayLog.DayLog) view.getTag(), RecordAdapter.this);
        }
    };

    private View.OnClickListener statisticClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 仅拦截点击，不做处理
        }
    };

    /**
     * Example: a 1080-pixel-wide screen gives 1080 * 450 / 960 = 506 pixels, with integer division
     * dropping the fraction. growMode and showDayInfo stay false unless a longer constructor sets
     * them.
     */
    public RecordAdapter(Context context, List<GetDayLog.DayLog> dayLogs) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dayLogs = dayLogs;
        this.screenWidth = ScreenUtil.getScreenWidth(this.context);
        this.imageHeight = screenWidth * 450 / 960;
    }

    /**
     * Holder for ad rows, kept in the row's tag so a recycled ad view skips the lookups and the
     * listener setup.
     */
    public static class AdViewHolder {
        AdvertisementView adView;
        View closeView;
    }

    /**
     * Holder for general record rows, stored in the view tag at inflation. Its fields are shared
     * by every record type, so getView resets most of them before each bind.
     */
    public static class ViewHolder {

        TextView time;

        View contentLayout;

        View growLayout;

        View growLayoutBottom;

        TextView growHeight;

        TextView growWeight;

        TextView growHead;

        View growDivider;

        View titleLayout;

        TextView title;

        TextView subTitle;

        TextView value;

        ImageView sleepingIcon;

        ImageView eatingIcon;

        /**
         * During a bind this may be pointed at title, for types whose note goes into the title, so
         * getView looks the real view up again each time a row is reused.
         */
        TextView note;

        View imageLayout;

        ImageView image;

        TextView imageCount;

        RecordUploadStatusView uploadStatusView;

        RecordTipsView tipsView;

        RelativeLayout beatingCount;

        TextView beatCount;

        TextView beatCountTiming;

        TextView beatDefault;

        View beatDefaultAlt;

        TextView beatUnit;

        ViewGroup pregnancyBeatView;

        TextView beatRealCount;

        TextView beatTime;

        View pgrowLayout;

        View pgrowLayoutBottom;

        BaseTextView abdomen;

        BaseTextView weight;

        View statisticDayInfo;

        TextView recordDateInfo;

        TextView babyDayInfo;

        TextView yearMonth;

        /**
         * Top padding of the freshly inflated row, kept so grow mode can restore it after zeroing
         * it for the first row.
         */
        int paddingTop;
    }

    /**
     * Positive values become the formatted number with the unit appended, and zero or negative
     * values give the "not measured" placeholder. Used by growth rows (type 7) and pregnancy
     * growth rows (type 50).
     */
    public static String formatMeasure(float value, String unit) {
        if (value > 0) {
            return Util.getFloatValueExceptZero(String.valueOf(value)) + unit;
        }
        return "未测量";
    }

    /**
     * Chains to the two-argument constructor so the screen width and picture height are always set
     * first.
     */
    public RecordAdapter(Context context, List<GetDayLog.DayLog> dayLogs, boolean growMode) {
        this(context, dayLogs);

        this.growMode = growMode;
    }

    public RecordAdapter(Context context, List<GetDayLog.DayLog> dayLogs, boolean growMode, boolean showDayInfo) {
        this(context, dayLogs, growMode);

        this.showDayInfo = showDayInfo;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return dayLogs == null ? 0 : dayLogs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end instead of throwing; negative positions are not checked.
        return dayLogs != null && position < dayLogs.size() ? dayLogs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are adapter positions, not record ids.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes map as follows: 11 to the special-day picture (0), 5001 to the promotional
        // card (2), 6001 to the ad block (3), and any other code to the general row (1). The
        // position must lie within the list.
        GetDayLog.DayLog log = (GetDayLog.DayLog) getItem(position);
        if (11 == log.getType()) {
            return 0;
        } else if (5001 == log.getType()) {
            return 2;
        } else if (6001 == log.getType()) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values from getItemViewType, so that recycled views
        // are only offered back to rows of the same kind.
        return 4;
    }

    /**
     * 绑定胎动数据
     */
    private void bindBeatItem(ViewHolder vh, GetDayLog.DayLog log, GetDayLog.DataInfor info, final int position) {
        // Fetal rows with no data info keep the state that the reset step in getView gave them.
        if (info == null)
            return;

        boolean backgroundRunning = log.isBackgroundRunning();
        // A running session expires one hour (3,600,000 ms) after its start. The start is the
        // recorded beat start time or, if that is not positive, the parsed event time. Example: a
        // session started at S and drawn at S + 3,700,000 gives 3,600,000 - 3,700,000 = -100,000,
        // so it is closed.
        if (backgroundRunning) {
            long timeStamp = System.currentTimeMillis();
            long startTime = info.getBeatStartTime() > 0 ? info.getBeatStartTime() : APIUtils.getTimeByFormat(log.getEventTime());
            if (startTime + 3600000L - timeStamp <= 0) {
                // Closing order: clear the running flag, stamp the end at exactly start plus one
                // hour, set status 5, call initOrUpdateStringDataInfo, save, refresh the upload
                // badge, then queue the upload, so the saved and queued record carry the final end
                // time. The save casts the context to BaseActivity, so the adapter must be built
                // with one whenever such rows can appear.
                log.setBackgroundRunning(false);
                info.setBeatEndTime(startTime + 3600000L);
                log.setStatus(5);
                log.initOrUpdateStringDataInfo();
                DayLogUtil.updateDayLog((BaseActivity) context, log);
                vh.uploadStatusView.updateUploadStatus(log);
                UploadManager.getInstance().addLog(log);
                // The local flag is cleared as well, so the rest of this bind draws the finished
                // layout.
                backgroundRunning = false;
            }
        }
        vh.contentLayout.setBackgroundResource(backgroundRunning ? R.drawable.record_main_item_bg_beating : R.drawable.transparent);
        RelativeLayout.LayoutParams beatUnitParams = (RelativeLayout.LayoutParams) vh.beatUnit
                .getLayoutParams();// 取控件textView当前的布局参数
        if (beatUnitParams != null) {
            beatUnitParams.bottomMargin = vh.beatCountTiming.getPaint().getFontMetricsInt().descent;// 控制textView底部的高
        }
        // A running session shows a live counter that opens the floating timer when tapped. With
        // zero beats, the default views replace the count and unit.
        if (backgroundRunning) {
            vh.title.setText("胎动");
            vh.titleLayout.setVisibility(View.VISIBLE);
            vh.value.setText("计时中");
            vh.value.setVisibility(View.VISIBLE);
            vh.beatingCount.setTag(log);
            vh.beatingCount.setOnClickListener(beatClickListener);
            vh.beatingCount.setVisibility(View.VISIBLE);
            vh.beatCountTiming.setText(String.valueOf(info.getBeatCount()));
            vh.pregnancyBeatView.setVisibility(View.GONE);
            if (info.getBeatCount() == 0) {
                vh.beatDefault.setVisibility(View.VISIBLE);
                vh.beatDefaultAlt.setVisibility(View.GONE);
                vh.beatCountTiming.setVisibility(View.GONE);
                vh.beatUnit.setVisibility(View.GONE);
            } else {
                vh.beatDefault.setVisibility(View.GONE);
                vh.beatDefaultAlt.setVisibility(View.VISIBLE);
                vh.beatCountTiming.setVisibility(View.VISIBLE);
                vh.beatUnit.setVisibility(View.VISIBLE);
            }
        } else {
            vh.titleLayout.setVisibility(View.GONE);
            vh.title.setVisibility(View.GONE);
            vh.value.setVisibility(View.GONE);
            vh.beatingCount.setVisibility(View.GONE);
            // The finished summary reaches its note and picture views by child index. Child 1 of
            // the summary is the note row, whose child 1 is the note text and child 2 the picture
            // row, holding the thumbnail at 0 and the count at 1. Each step checks the child count
            // first, so a layout with fewer children just skips that part.
            vh.pregnancyBeatView.setVisibility(View.VISIBLE);
            if (vh.pregnancyBeatView.getChildCount() > 1) {
                ViewGroup noteLayout = (ViewGroup) vh.pregnancyBeatView.getChildAt(1);
                if (noteLayout != null) {
                    noteLayout.setVisibility(TextUtils.isEmpty(log.getNote()) ? View.GONE : View.VISIBLE);
                    if (noteLayout.getChildCount() > 1) {
                        BaseTextView noteView = (BaseTextView) noteLayout.getChildAt(1);
                        if (noteView != null) {
                            noteView.setText(log.getNote());
                        }
                    }
                    if(noteLayout.getChildCount()>2){
                        LinearLayout imageLayout = (LinearLayout) noteLayout.getChildAt(2);
                        if (imageLayout != null) {
                            List<GetDayLog.DayLogImage> dayLogImageList = log.getDayLogImageList();
                            if (Util.getCount(dayLogImageList) > 0) {
                                imageLayout.setVisibility(View.VISIBLE);
                                ImageView imageView = (ImageView) imageLayout.getChildAt(0);
                                BaseTextView countView = (BaseTextView) imageLayout.getChildAt(1);
                                imageView.setClickable(true);
                                // Uses the same position tag and click listener as the general
                                // row's thumbnail, so the preview opens the same way.
                                imageView.setTag(position);
                                imageView.setOnClickListener(imageClickListener);
                                ImageUtil.displayImage(ImageUtil.getPath(dayLogImageList.get(0).getUrl()), imageView,
                                        R.drawable.nopicture);
                                countView.setText(String.format(context.getResources().getString(R.string.pic_format),
                                        dayLogImageList.size()));
                            } else {
                                imageLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // The shown duration is always the fixed 3600 seconds, and the two counts are the
            // total and valid beats from the data info.
            vh.beatTime.setText(PregnancyRecordView.getFormatTimer(3600L));
            vh.beatCount.setText(String.valueOf(info.getBeatCount()));
            vh.beatRealCount.setText(String.valueOf(info.getValidBeat()));
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder vh;
        int itemViewType = getItemViewType(position);
        GetDayLog.DayLog item = (GetDayLog.DayLog) getItem(position);
        // A missing item returns the given convertView untouched.
        if (item == null) {
            return convertView;
        }
        if (itemViewType == 0) {
            // Special-day rows reuse the recycled view directly. The picture is resized on every
            // bind and loaded from a drawable URI built from the record id.
            if (v == null) {
                v = inflater.inflate(R.layout.record_main_special_day_item, parent, false);
            }
            ImageView img = v.findViewById(R.id.record_main_special_day_item_img);
            UIUtil.setRelativeLayoutParams(img, screenWidth, imageHeight);
            ImageUtil.displayImage("drawable://" + item.getId(), img);
            return v;
        } else if (2 == itemViewType) {
            // The promotional card is inflated fresh on every bind rather than reusing
            // convertView. Its close tap posts RecordAdEvent(true, false), and its text comes from
            // the record's description.
            View view = inflater.inflate(R.layout.record_aiyunmei_ad_item, null, false);
            view.findViewById(R.id.aiyunmei_close).setOnClickListener(closeButton -> {
                if (ButtonClickUtil.isFastDoubleClick(closeButton)) {
                    return;
                }
                EventBusUtil.post(new RecordAdEvent(true, false));
            });

            TextView contentText = view.findViewById(R.id.aiyunmei_content);
            contentText.setText(item.getDes());
            return view;
        } else if (3 == itemViewType) {
            AdViewHolder adViewHolder = null;
            // Ad views are reused through AdViewHolder. The close listener is attached once at
            // inflation and posts RecordAdEvent(false, true), while the ad data is reloaded on
            // every bind under the "record_ad" key.
            if (v == null) {
                v = inflater.inflate(R.layout.record_ad_item, null, false);
                adViewHolder = new RecordAdapter.AdViewHolder();
                adViewHolder.adView = v.findViewById(R.id.ad_layout);
                adViewHolder.closeView = v.findViewById(R.id.ad_close);
                adViewHolder.closeView.setOnClickListener(closeButton -> {
                    if (ButtonClickUtil.isFastDoubleClick(closeButton)) {
                        return;
                    }
                    EventBusUtil.post(new RecordAdEvent(false, true));
                });
                v.setTag(adViewHolder);
            } else {
                adViewHolder = (RecordAdapter.AdViewHolder) v.getTag();
            }
            adViewHolder.adView.initADdata(item.getLocalAdInfos(), "record_ad");
            return v;
        } else {
            if (v == null) {
                // General rows run their view lookups once per inflated view and store the holder
                // in the tag.
                v = inflater.inflate(R.layout.record_main_item, parent, false);
                if (growMode) {
                    // Background is set only when the view is first inflated, not on reuse.
                    v.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.c2));
                }
                vh = new ViewHolder();
                vh.paddingTop = v.getPaddingTop();
                vh.time = v.findViewById(R.id.record_main_item_time);
                vh.contentLayout = v.findViewById(R.id.record_main_item_content_layout);
                vh.growLayout = v.findViewById(R.id.record_main_item_grow_layout);
                vh.growLayoutBottom = v.findViewById(R.id.record_main_item_grow_layout_bottom);
                vh.growHeight = v.findViewById(R.id.record_main_item_grow_height);
                vh.growWeight = v.findViewById(R.id.record_main_item_grow_weight);
                vh.growHead = v.findViewById(R.id.record_main_item_grow_head);
                vh.growDivider = v.findViewById(R.id.record_main_item_grow_divider);
                vh.titleLayout = v.findViewById(R.id.record_main_item_title_layout);
                vh.title = v.findViewById(R.id.record_main_item_title);
                vh.subTitle = v.findViewById(R.id.record_main_item_sub_title);
                vh.value = v.findViewById(R.id.record_main_item_value);
                vh.sleepingIcon = v.findViewById(R.id.record_main_item_sleeping);
                vh.eatingIcon = v.findViewById(R.id.record_main_item_eating);
                vh.note = v.findViewById(R.id.record_main_item_note);
                vh.imageLayout = v.findViewById(R.id.record_main_item_image_layout);
                vh.image = v.findViewById(R.id.record_main_item_image);
                vh.imageCount = v.findViewById(R.id.record_main_item_image_count);
                vh.uploadStatusView = v.findViewById(R.id.upload_view);
                vh.tipsView = v.findViewById(R.id.tips_view);

                vh.beatingCount = v.findViewById(R.id.beating_count);
                vh.beatDefault = v.findViewById(R.id.beat_default);
                vh.beatDefaultAlt = v.findViewById(R.id.beat_default1);
                vh.beatCountTiming = v.findViewById(R.id.beat_count_timing);
                vh.beatUnit = v.findViewById(R.id.beat_unit);

                vh.pregnancyBeatView = v.findViewById(R.id.pregnancy_beat_view);
                vh.beatCount = v.findViewById(R.id.beat_count);
                vh.beatRealCount = v.findViewById(R.id.beat_real_count);
                vh.beatTime = v.findViewById(R.id.beat_time);

                vh.pgrowLayout = v.findViewById(R.id.record_main_item_pgrow_layout);
                vh.pgrowLayoutBottom = v.findViewById(R.id.record_main_item_pgrow_layout_bottom);
                vh.abdomen = v.findViewById(R.id.record_main_item_abdomen);
                vh.weight = v.findViewById(R.id.record_main_item_weight);
                vh.statisticDayInfo = v.findViewById(R.id.statistic_day_info);
                vh.recordDateInfo = v.findViewById(R.id.record_date_info);
                vh.yearMonth = v.findViewById(R.id.year_month);
                vh.babyDayInfo = v.findViewById(R.id.baby_day_info);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
                // Earlier binds may have pointed vh.note at the title view (types 7, 8, 12, 50,
                // 53), so the real note view is fetched again on every reuse. Without this, a
                // recycled row would write notes into its title.
                vh.note = v.findViewById(R.id.record_main_item_note);
            }
            if (growMode) {
                // In grow mode the first row sits flush at the top and later rows get back the
                // padding captured at inflation. Both branches are needed because a recycled first
                // row may later show at another position.
                v.setPadding(v.getPaddingLeft(), position == 0 ? 0 : vh.paddingTop, v.getPaddingRight(),
                        v.getPaddingBottom());
            }

            GetDayLog.DataInfor info = item.getDatainfo();

            // 设置日志时间
            if (item.getType() == 9) {
                // 起床时间以结束时间为主
                if (!TextUtils.isEmpty(item.getEventEndTime())) {
                    // Wake-up rows (type 9) show the end time, and all other rows show the event
                    // time. The slice from length-8 to length-3 takes "HH:mm" from a string ending
                    // in "HH:mm:ss": a string ending "08:30:15" gives "08:30". The string needs at
                    // least eight characters.
                    vh.time.setText(item.getEventEndTime().substring(item.getEventEndTime().length() - 8,
                            item.getEventEndTime().length() - 3));
                }
            } else {
                if (!TextUtils.isEmpty(item.getEventTime())) {
                    vh.time.setText(
                            item.getEventTime().substring(item.getEventTime().length() - 8, item.getEventTime().length() - 3));
                }
            }

            // Setting any click listener makes the strip clickable, so taps on it are consumed
            // instead of reaching the list row.
            vh.statisticDayInfo.setOnClickListener(statisticClickListener);
            // The strip shows only when showDayInfo is set and the record carries a positive day
            // timestamp.
            if (showDayInfo && item.getDayTimestamp() > 0) {
                bindDateViews(item.getDayTimestamp(), vh.recordDateInfo, vh.babyDayInfo);

                vh.statisticDayInfo.setVisibility(View.VISIBLE);
            } else {
                vh.statisticDayInfo.setVisibility(View.GONE);
            }

            // Rows are recycled across record types, so the views that the cases below show, hide
            // or restyle are reset here first. Without the reset, a row reused from a sleep record
            // would keep its icon, and one reused from a medicine row would keep a single-line,
            // ellipsized title.
            vh.growLayout.setVisibility(View.GONE);
            vh.growLayoutBottom.setVisibility(View.GONE);
            vh.growDivider.setVisibility(View.GONE);
            vh.titleLayout.setVisibility(View.VISIBLE);
            vh.subTitle.setVisibility(View.GONE);
            vh.sleepingIcon.setVisibility(View.GONE);
            vh.eatingIcon.setVisibility(View.GONE);
            vh.value.setVisibility(View.GONE);
            vh.title.setVisibility(View.VISIBLE);
            vh.note.setVisibility(View.VISIBLE);
            vh.beatingCount.setVisibility(View.GONE);
            vh.pgrowLayout.setVisibility(View.GONE);
            vh.pgrowLayoutBottom.setVisibility(View.GONE);
            vh.pregnancyBeatView.setVisibility(View.GONE);
            vh.title.setSingleLine(false);
            vh.title.setEllipsize(null);
            if (growMode) {
                // In grow mode, tips appear only when showRecordTips is set and the record has
                // data info, and the upload badge is always hidden.
                if (showRecordTips && item.getDatainfo() != null) {
                    vh.tipsView.setVisibility(View.VISIBLE);
                    vh.tipsView.setGrow(true);
                    // Rows without data info hide the tips, as outside grow mode.
                    vh.tipsView.fillData(item.getDatainfo().getRecordTips());
                } else {
                    vh.tipsView.setVisibility(View.GONE);
                }
                vh.uploadStatusView.setVisibility(View.GONE);
            } else {
                // Outside grow mode, tips are hidden for records without data info, for sleep
                // records (type 6), and for growth records (type 7) when the premature setting is
                // on and the baby counts as preterm. All other records show their tips, and the
                // upload badge reflects the record.
                if (item.getDatainfo() == null || item.getType() == 6) {
                    vh.tipsView.setVisibility(View.GONE);
                } else if (item.getType() == 7 && UserInforUtil.getPrematureOpen() && BabyDateUtil.isPretermInfant()) {
                    vh.tipsView.setVisibility(View.GONE);
                } else {
                    vh.tipsView.setVisibility(View.VISIBLE);
                    vh.tipsView.fillData(item.getDatainfo().getRecordTips());
                }

                vh.uploadStatusView.updateUploadStatus(item);
            }

            switch (item.getType()) {
                // A breastfeeding record with no end time, or with an end equal to its start,
                // counts as unfinished. It shows only the title, plus the eating hint and icon
                // while timing runs in the background.
                case 1:
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_breast);
                    vh.title.setText(R.string.record_main_item_breast);
                    if (TextUtils.isEmpty(item.getEventEndTime()) || item.getEventEndTime().equals(item.getEventTime())) {
                        if (item.isBackgroundRunning()) {
                            vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_eating);
                            vh.title.setText(R.string.record_main_item_eating);
                            vh.subTitle.setVisibility(View.VISIBLE);
                            vh.subTitle.setText(R.string.record_main_item_eating_hint);
                            vh.eatingIcon.setBackgroundResource(R.drawable.eating);
                            vh.eatingIcon.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    vh.value.setVisibility(View.VISIBLE);
                    long startTime = APIUtils.getTimeByFormat(item.getEventTime());
                    long endTime = APIUtils.getTimeByFormat(item.getEventEndTime());
                    // Gives the duration in minutes, rounded up. The cast to int applies to the
                    // millisecond difference before dividing, so the span must fit an int.
                    // Example: 90,000 ms is 90 s, giving 1 + 1 = 2 minutes, while 120,000 ms gives
                    // exactly 2.
                    int minute = (int) (endTime - startTime) / 1000;
                    minute = minute / 60 + (minute % 60 == 0 ? 0 : 1);
                    vh.value.setText(String.format(context.getResources().getString(R.string.time_format), minute));
                    break;
                case 2:
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_breast);
                    vh.title.setText(R.string.record_main_item_bottle_formula);
                    if (info != null) {
                        vh.value.setVisibility(View.VISIBLE);
                        // Above 1000 ml the amount shows in litres with one truncated decimal. For
                        // example, 1250 gives "1.2升" and 1050 gives "1.0升", while exactly 1000
                        // stays "1000毫升".
                        int ml = info.getMl();
                        vh.value.setText(
                                ml > 1000 ? (ml / 1000 + "." + ml % 1000 / 100 + "升") : ml + "毫升");
                    }
                    break;
                case 3:
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_breast);
                    vh.title.setText(R.string.record_main_item_bottle_breast);
                    if (info != null) {
                        vh.value.setVisibility(View.VISIBLE);
                        int ml = info.getMl();
                        vh.value.setText(
                                ml > 1000 ? (ml / 1000 + "." + ml % 1000 / 100 + "升") : ml + "毫升");
                    }
                    break;
                case 4:
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_breast);
                    vh.title.setText(R.string.record_main_item_food);
                    break;
                case 5:
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_bm);
                    vh.title.setText(R.string.record_main_item_bm);
                    if (info != null) {
                        // State and color are joined by a single space only when a state exists,
                        // and the value line stays hidden when both are empty.
                        String state = TextUtils.isEmpty(info.getBmState()) ? "" : info.getBmState() + " ";
                        String color = TextUtils.isEmpty(info.getBmColor()) ? ""
                                : info.getBmColor();
                        String value = state + color;
                        if (!TextUtils.isEmpty(value)) {
                            vh.value.setVisibility(View.VISIBLE);
                            vh.value.setText(value);
                        }
                    }
                    break;
                case 6:
                    // A sleep record without an end time is still ongoing. It uses the sleeping
                    // style, hint and animated icon, and starts the animation only if it is not
                    // already running.
                    if (TextUtils.isEmpty(item.getEventEndTime())) {
                        vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_sleeping);
                        vh.title.setText(R.string.record_main_item_sleeping);
                        vh.subTitle.setVisibility(View.VISIBLE);
                        vh.subTitle.setText(R.string.record_main_item_sleeping_hint);
                        vh.sleepingIcon.setVisibility(View.VISIBLE);
                        AnimationDrawable drawable = (AnimationDrawable) vh.sleepingIcon.getBackground();
                        if (drawable != null && !drawable.isRunning()) {
                            drawable.start();
                        }
                    } else {
                        vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_sleep);
                        vh.title.setText(R.string.record_main_item_sleep);
                    }
                    break;
                case 9:
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_sleep);
                    // Wake-up records show the duration that RecordUtil.formatSleepDuration
                    // computes from this record.
                    vh.title.setText(R.string.record_main_item_wake);
                    vh.value.setVisibility(View.VISIBLE);
                    vh.value.setText(RecordUtil.formatSleepDuration(item));
                    break;
                case 8:
                case 53:
                    // Photo-style records (8 and 53) hide the note view and point vh.note at the
                    // title, so the note text set after the switch lands in the title.
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_photo);
                    vh.note.setVisibility(View.GONE);
                    vh.note = vh.title;
                    break;
                case 52:
                    bindBeatItem(vh, item, info, position);
                    break;
                case 7:
                    // Growth rows show height, weight and head size through formatMeasure, and the
                    // note goes into the title. The divider and title line are hidden when there
                    // is neither a note nor an image, leaving only the measurements.
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_grow);
                    vh.growLayout.setVisibility(View.VISIBLE);
                    vh.growLayoutBottom.setVisibility(View.VISIBLE);
                    if (info != null) {
                        vh.growHeight.setText(formatMeasure(info.getGwHeight(), "厘米"));
                        vh.growWeight.setText(formatMeasure(info.getGwWeight(), "公斤"));
                        vh.growHead.setText(formatMeasure(info.getGwHead(), "厘米"));
                    }
                    vh.note.setVisibility(View.GONE);
                    vh.note = vh.title;
                    vh.growDivider.setVisibility(View.VISIBLE);
                    vh.growDivider.setBackgroundColor(0xFF7BDABF);
                    if (TextUtils.isEmpty(item.getNote()) && (item.getDayLogImageList() == null
                            || item.getDayLogImageList().size() == 0)) {
                        vh.growDivider.setVisibility(View.GONE);
                        vh.titleLayout.setVisibility(View.GONE);
                    }
                    break;
                case 50:
                    // Pregnancy growth rows follow the type 7 pattern with abdomen and weight. A
                    // non-positive value shows the "not filled in" text rather than
                    // formatMeasure's placeholder.
                    vh.pgrowLayout.setVisibility(View.VISIBLE);
                    vh.pgrowLayoutBottom.setVisibility(View.VISIBLE);
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_pgrow);
                    if (info != null) {
                        if (info.getAbdomen() > 0) {
                            vh.abdomen.setText(formatMeasure(info.getAbdomen(), "厘米"));
                        } else {
                            vh.abdomen.setText("未填写");
                        }
                        if (info.getWeight() > 0) {
                            vh.weight.setText(formatMeasure(info.getWeight(), "公斤"));
                        } else {
                            vh.weight.setText("未填写");
                        }
                    }
                    vh.note.setVisibility(View.GONE);
                    vh.note = vh.title;
                    vh.growDivider.setVisibility(View.VISIBLE);
                    vh.growDivider.setBackgroundColor(0xFF81EAEA);
                    if (TextUtils.isEmpty(item.getNote()) && Util.getCount(item.getDayLogImageList()) == 0) {
                        vh.growDivider.setVisibility(View.GONE);
                        vh.titleLayout.setVisibility(View.GONE);
                    }
                    break;
                case 12:
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_medicine);
                    if (info != null) {
                        // Medicine records branch on the data info's own sub-type. Sub-type 1 puts
                        // the note into the title with no value, 2 shows the pill name plus the
                        // dosage, and 3 shows body temperature formatted from the dosage. Other
                        // sub-types only get the background.
                        switch (info.getType()) {
                            case 1:
                                vh.note.setVisibility(View.GONE);
                                vh.note = vh.title;
                                vh.value.setVisibility(View.GONE);
                                break;
                            case 2:
                                vh.title.setSingleLine(true);
                                vh.title.setEllipsize(TextUtils.TruncateAt.END);
                                // Names longer than 10 characters are cut to their first ten
                                // before display, so the ellipsis only matters when ten characters
                                // still overflow the line.
                                if (info.getPills().length() > 10) {
                                    vh.title.setText(info.getPills().substring(0, 10));
                                } else {
                                    vh.title.setText(info.getPills());
                                }
                                vh.value.setVisibility(View.VISIBLE);
                                vh.value.setText(info.getDosage());
                                break;
                            case 3:
                                vh.title.setText("体温");
                                vh.value.setVisibility(View.VISIBLE);
                                vh.value.setText(String.format(context.getResources().getString(R.string.temperature_format),
                                        info.getDosage()));
                                break;
                        }
                    }
                    break;
                case 51:
                    // Pregnancy medicine rows use the same pill-name rule as medicine sub-type 2,
                    // with the dosage passed through MedicineCapacityUtil.getNewCapacityValue.
                    vh.contentLayout.setBackgroundResource(R.drawable.record_main_item_bg_pmedicine);
                    if (info != null) {
                        vh.title.setSingleLine(true);
                        vh.title.setEllipsize(TextUtils.TruncateAt.END);
                        if (info.getPills().length() > 10) {
                            vh.title.setText(info.getPills().substring(0, 10));
                        } else {
                            vh.title.setText(info.getPills());
                        }
                        vh.value.setVisibility(View.VISIBLE);
                        vh.value.setText(MedicineCapacityUtil.getNewCapacityValue(info.getDosage()));
                    }
            }
            // Notes are never shown for sleep records. For food records (type 4) with a material,
            // the note is combined with the material through food_note_format, and without a note
            // the material alone shows through food_format. All writes go to vh.note, which may be
            // the title at this point.
            if (!TextUtils.isEmpty(item.getNote()) && item.getType() != 6) {
                vh.note.setVisibility(View.VISIBLE);
                if (item.getType() == 4 && item.getDatainfo() != null && !TextUtils
                        .isEmpty(item.getDatainfo().getMaterial())) {
                    vh.note.setText(String.format(context.getResources().getString(R.string.food_note_format),
                            item.getDatainfo().getMaterial(), item.getNote()));
                } else {
                    vh.note.setText(item.getNote());
                }
            } else {
                vh.note.setVisibility(View.GONE);
                if (item.getType() == 4 && item.getDatainfo() != null && !TextUtils
                        .isEmpty(item.getDatainfo().getMaterial())) {
                    vh.note.setText(String.format(context.getResources().getString(R.string.food_format),
                            item.getDatainfo().getMaterial()));
                    vh.note.setVisibility(View.VISIBLE);
                }
            }
            List<GetDayLog.DayLogImage> dayLogImageList = item.getDayLogImageList();
            // The thumbnail shows the first image and the count of all images, and the position
            // tag lets imageClickListener find the record. Sleep records never show images.
            if (dayLogImageList != null && dayLogImageList.size() > 0 && item.getType() != 6) {
                vh.imageLayout.setVisibility(View.VISIBLE);
                vh.image.setClickable(true);
                vh.image.setTag(position);
                vh.image.setOnClickListener(imageClickListener);
                ImageUtil.displayImage(ImageUtil.getPath(dayLogImageList.get(0).getUrl()), vh.image,
                        R.drawable.nopicture);
                vh.imageCount.setText(String.format(context.getResources().getString(R.string.pic_format),
                        dayLogImageList.size()));
            } else {
                vh.imageLayout.setVisibility(View.GONE);
            }

        }
        return v;
    }

    /**
     * Fills a date line and an age line for the given timestamp. Age strings without "孕"
     * (pregnancy) get the "宝宝" (baby) prefix, while pregnancy-period strings are shown as
     * returned.
     */
    public static void bindDateViews(long time, TextView dateInfo, TextView dayInfo) {
        dateInfo.setText(APIUtils.getDaylogTimeFormat(time));
        String day = BabyDateUtil.getRecordDateStr(time);
        if (!day.contains("孕")) {
            day = "宝宝" + day;
        }
        dayInfo.setText(day);
    }

    public static void bindDateDayViews(long time, TextView dateInfo, TextView yearMonth, TextView dayInfo) {
        // Expects the formatted date to split on "-" into at least three parts, read as year,
        // month and day. The day goes through Util.parseInt and is printed as a number, and year
        // and month are joined with a dot. The age line follows the same prefix rule as
        // bindDateViews.
        String[] dates = APIUtils.getDaylogTimeFormat(time).split("-");
        dateInfo.setText(String.valueOf(Util.parseInt(dates[2])));
        yearMonth.setText(dates[0] + "." + dates[1]);
        String day = BabyDateUtil.getRecordDateStr(time);
        if (!day.contains("孕")) {
            day = "宝宝" + day;
        }

        dayInfo.setText(day);
    }

    @Override
    public void onFetalUpdate(GetDayLog.DayLog updateLog) {
        // Only type-52 updates are applied, to the first record in the list with the same local
        // id, and the scan stops there. The beat is recorded against the adapter's own record and
        // its data info rather than against updateLog, and updates whose record is no longer in
        // the list have no effect.
        for (GetDayLog.DayLog log : dayLogs) {
            if (updateLog.getType() == 52 && updateLog.getLocalId() == log.getLocalId()) {
                FetalMovementUtil.recordBeat(context, log.getDatainfo(), log, false);
                return;
            }
        }
    }

    /**
     * Returns the live list, so edits made by callers change what the adapter shows.
     */
    public List<GetDayLog.DayLog> getDayLogs() {
        return dayLogs;
    }

    /**
     * Replaces only the list reference, and rows redraw after notifyDataSetChanged.
     */
    public void setDayLogs(List<GetDayLog.DayLog> dayLogs) {
        this.dayLogs = dayLogs;
    }

    public int getImageHeight() {
        // The same height used for special-day pictures, for callers that size matching views.
        return imageHeight;
    }

    /**
     * Takes effect on the next bind, and only in grow mode.
     */
    public void setShowRecordTips(boolean showRecordTips) {
        this.showRecordTips = showRecordTips;
    }
}
