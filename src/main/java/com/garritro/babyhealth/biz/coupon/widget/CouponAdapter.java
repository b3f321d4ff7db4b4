/*
 * Binds coupon records to list rows and drives the actions those rows offer. getContentView
 * inflates or reuses a row, caches its child views in a ViewHolder, resets the per-row
 * visibilities, then fills in the cover image, title, date range, status button, type tint and,
 * for status 3, a lock countdown. Three click listeners read the CouponItemInfo stored in the
 * clicked view's tag: two open explanation dialogs, and the use button calls CheckIsUsable and
 * then, for coupons that are not pay-type, UseCoupon, which removes the used item from the list.
 * Countdown timers live in a map keyed by coupon id that outlives row recycling and is handed to
 * callers through getCountDownTimers.
 */
package com.garritro.babyhealth.biz.coupon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coupon.CheckIsUsable;
import com.garritro.babyhealth.api.coupon.GetCouponList;
import com.garritro.babyhealth.api.coupon.GetCouponList.CouponItemInfo;
import com.garritro.babyhealth.api.coupon.UseCoupon;
import com.garritro.babyhealth.biz.coupon.CouponActivity;
import com.garritro.babyhealth.biz.coupon.CustomCountDownTimer;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.DialogModel;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.CouponDialogUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CouponAdapter extends BaseRefreshAdapter<GetCouponList.CouponItemInfo> {

    private LayoutInflater inflater;
    /**
     * Timers keyed by coupon id. An id already in the map never gets a second timer, so rebinding
     * a recycled row does not restart its countdown.
     */
    private Map<String, CustomCountDownTimer> countDownTimers;
    /**
     * Set only in the constructor, so every row shares it. 0 and MODE_SELECT keep the default
     * title and date styles, other values switch them to coupon_other, and values below
     * MODE_SELECT index statusTexts when the server sends no use button.
     */
    private int mode;
    private int imageWidth;
    private int imageHeight;

    /**
     * STATUS_USED is written into an item after a successful use. A status equal to STATUS_EXPIRED
     * (3) takes the lock-countdown branch instead of indexing the status arrays.
     */
    public static final int MODE_SELECT = 4;
    public static final int STATUS_USED = 1;
    public static final int STATUS_EXPIRED = 3;
    private int usedTintColor = 0xB2FFFFFF;
    /**
     * Indexed by coupon type: types 0 to 4 tint the image background, and any other type hides it.
     */
    private int[] typeBackgroundColors = {0xFF67B4BE, 0xFF67B4BE, 0xFFE4BB70, 0xFFE87C74, 0xFF8AC27D};
    private String[] statusTexts = { "立即使用", "已使用", "已过期"};
    /**
     * statusStyles and statusBackgrounds are indexed by coupon status 0 to 2 only. Status 3 is
     * handled separately.
     */
    private int[] statusStyles = {R.style.coupon_not_use, R.style.coupon_used, R.style.coupon_expired};
    private int[] statusBackgrounds = {R.drawable.shape_corner50_with_c8_stroke, R.drawable.shape_corner50_with_c22_stroke, R.drawable.shape_corner50_with_c22_stroke};

    public CouponAdapter(Context context, int mode) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        countDownTimers = new HashMap<>();
        // Passed to Util.getCropImageUrl so the cover is requested at the row's pixel size.
        imageWidth = context.getResources().getDimensionPixelSize(R.dimen.coupon_image_width);
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.coupon_image_height);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row caches its child views in a ViewHolder stored as the view tag. Reused rows
        // read the holder back instead of calling findViewById again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coupon_list_item, parent, false);
            holder = new ViewHolder();
            holder.topPadding = convertView.findViewById(R.id.top_padding);
            holder.couponImage = convertView.findViewById(R.id.coupon_image);
            holder.couponImageBackground = convertView.findViewById(R.id.coupon_image_background);
            holder.couponForegroundFrame = convertView.findViewById(R.id.coupon_foreground_frame);
            holder.couponForeground = convertView.findViewById(R.id.coupon_foreground);
            holder.couponContentBackground = convertView.findViewById(R.id.coupon_content_background);
            holder.couponName = convertView.findViewById(R.id.coupon_name);
            holder.couponExpire = convertView.findViewById(R.id.coupon_expire);
            holder.couponUsage = convertView.findViewById(R.id.coupon_usage);
            holder.couponUseDes = convertView.findViewById(R.id.coupon_use_des);
            holder.couponStatus = convertView.findViewById(R.id.coupon_status);
            holder.couponLockCountdown = convertView.findViewById(R.id.coupon_lock_countdown);
            holder.lockFlag = convertView.findViewById(R.id.lock_flag);
            holder.couponSelectFlag = convertView.findViewById(R.id.coupon_select_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CouponItemInfo info = getItem(position);
        if (info != null) {
            // Only the first row shows the top padding view. The call after it reports the
            // visibility change to the GrowingIO SDK, as the other VdsAgent calls do.
            int topVisibility = position == 0 ? View.VISIBLE : View.GONE;
            holder.topPadding.setVisibility(topVisibility);
            VdsAgent.onSetViewVisibility(holder.topPadding, topVisibility);
            ImageUtil.displayImage(Util.getCropImageUrl(info.getCoverPic(), imageWidth, imageHeight), holder.couponImage);
            holder.couponName.setText(info.getTitle());
            // Because mode never changes, rows never need this style set back to the default.
            if (mode != 0 && mode != MODE_SELECT) {
                holder.couponName.setTextAppearance(R.style.coupon_other);
                holder.couponExpire.setTextAppearance(R.style.coupon_other);
            }
            // The range is shown only when both ends are non-empty. Otherwise the text is cleared
            // so a recycled row keeps no stale dates.
            if (!TextUtils.isEmpty(info.getExpiredDateBegin()) && !TextUtils.isEmpty(info.getExpiredDateEnd())) {
                holder.couponExpire.setText(info.getExpiredDateBegin() + "-" + info.getExpiredDateEnd());
            } else {
                holder.couponExpire.setText("");
            }
            // The clicked view's tag carries the item, so the shared listeners know which coupon
            // was clicked without a position lookup.
            holder.couponUseDes.setOnClickListener(useDescListener);
            holder.couponUsage.setOnClickListener(useDescListener);
            holder.couponUsage.setTag(info);
            holder.couponUseDes.setTag(info);
            holder.couponLockCountdown.setTag(info.getCouponId());
            // Every optional view is hidden here first. The status branches below then turn on
            // only what this item needs, so no state carries over from the row's previous item.
            holder.couponLockCountdown.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.couponLockCountdown, View.GONE);
            holder.lockFlag.setVisibility(View.GONE);
            holder.couponSelectFlag.setVisibility(View.GONE);
            holder.couponStatus.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.couponStatus, View.GONE);
            holder.couponStatus.setTag(info);

            holder.couponForegroundFrame.setTintDynamic(R.color.c3);
            holder.couponForegroundFrame.setBackgroundResource(R.drawable.card_left_reversed);
            // Used or expired items get a visible overlay tinted with usedTintColor. Other items
            // hide it.
            holder.couponForeground.setVisibility(info.isUsedOrExpired() ? View.VISIBLE : View.GONE);
            if (info.isUsedOrExpired()) {
                DrawableCompat.setTint(holder.couponForeground.getBackground(),
                        usedTintColor);
            }
            if (info.getCouponType() >= 0 && info.getCouponType() < typeBackgroundColors.length) {
                holder.couponImageBackground.setVisibility(View.VISIBLE);
                DrawableCompat.setTint(holder.couponImageBackground.getBackground(),typeBackgroundColors[info.getCouponType()]);
            } else {
                holder.couponImageBackground.setVisibility(View.GONE);
            }
            // Status 0 to 2 shows the status button with its matching background and style. Status
            // 3 shows the lock flag and countdown instead. Any other status leaves both hidden.
            if (info.getCouponStatus() >= 0 && info.getCouponStatus() < STATUS_EXPIRED) {
                holder.couponStatus.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.couponStatus, View.VISIBLE);
                holder.couponStatus.setBackgroundResource(statusBackgrounds[info.getCouponStatus()]);
                holder.couponStatus.setTextAppearance(statusStyles[info.getCouponStatus()]);
            } else if (info.getCouponStatus() == STATUS_EXPIRED) {
                // A zero remaining time falls back to the default lock time. For example, 0
                // remaining and a default of 600 builds a 600000 ms timer that ticks every 1000
                // ms. A result of 0 or less starts no timer, but the lock views still appear.
                int leftTime = info.getLeftTimeSeconds() == 0 ? info.getDefaultLockTime() : info.getLeftTimeSeconds();
                if (leftTime > 0 && countDownTimers != null && countDownTimers.get(info.getCouponId()) == null) {
                    // 添加倒计时
                    CustomCountDownTimer countDownTimer = new CustomCountDownTimer(leftTime * 1000, 1000L);
                    // When isShowTime is false, the timer is given no view to write to, though it
                    // still runs and is stored.
                    countDownTimer.setTargetView(info.isShowTime()? holder.couponLockCountdown : null);
                    countDownTimer.setCouponId(info.getCouponId());
                    countDownTimers.put(info.getCouponId(), countDownTimer);
                    countDownTimer.start();
                }
                holder.lockFlag.setVisibility(View.VISIBLE);
                holder.couponLockCountdown.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.couponLockCountdown, View.VISIBLE);
                holder.lockFlag.setTag(info);
                holder.lockFlag.setOnClickListener(lockDescListener);
            }
            // Server-supplied button text takes precedence. Otherwise the text comes from
            // statusTexts by mode, and MODE_SELECT sets no text at all.
            if (info.getUseButton() != null) {
                holder.couponStatus.setText(info.getUseButton().getText());
            } else if (mode < MODE_SELECT) {
                holder.couponStatus.setText(statusTexts[mode]);
            }
            // Only status 0 is clickable. Other statuses drop the listener and clickability, so a
            // recycled row cannot trigger a use.
            if (info.getCouponStatus() == 0){
                holder.couponStatus.setOnClickListener(useClickListener);
            } else {
                holder.couponStatus.setOnClickListener(null);
                holder.couponStatus.setClickable(false);
            }

            // In select mode, the check mark follows the item's selected flag. In other modes it
            // stays hidden from the reset above.
            if (mode == MODE_SELECT) {
                holder.couponSelectFlag.setVisibility(info.isSelected() ? View.VISIBLE : View.GONE);
            }

        }

        return convertView;
    }

    /**
     * Returns the adapter's own map rather than a copy, so callers see and can change the same
     * running timers.
     */
    public Map<String, CustomCountDownTimer> getCountDownTimers() {
        return countDownTimers;
    }

    /**
     * Shared by the usage text and the help icon. It shows the coupon's comment in a one-button
     * dialog, and records an event only in mode 0.
     */
    private WithoutDoubleClickCheckListener useDescListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(final View v) {
            CouponItemInfo info = (CouponItemInfo) v.getTag();
            if (info != null) {
                if (mode == 0) {
                    StatisticsUtil.onEvent(context, "coupon", "未使用列表使用说明点击");
                }
                BabyhealthDialogUtil.showSingleButtonDialog(context, "优惠券使用说明", info.getComment(), "我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        StatisticsUtil.onClick(view);
                        DialogUtil.cancelDialog(view);
                    }
                });
            }
        }
    });

    /**
     * Bound only to the lock flag of status-3 rows. It shows the item's locked comment in a
     * one-button dialog.
     */
    private WithoutDoubleClickCheckListener lockDescListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(final View v) {
            CouponItemInfo info = (CouponItemInfo) v.getTag();
            if (info != null) {
                BabyhealthDialogUtil.showSingleButtonDialog(context, "优惠券锁定相关说明", info.getLockedComment(), "我知道了", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        StatisticsUtil.onClick(view);
                        DialogUtil.cancelDialog(view);
                    }
                });
            }
        }
    });

    /**
     * Bound only to status-0 buttons. It first asks the server whether the coupon can be used,
     * then takes one of three routes depending on the response and the coupon kind.
     */
    private WithoutDoubleClickCheckListener useClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            CouponItemInfo info = (CouponItemInfo) v.getTag();
            if (info == null) {
                return;
            }
            if (mode == 0) {
                StatisticsUtil.onEvent(context, "coupon", "未使用列表立即使用点击");
                StatisticsUtil.onGioEventContentIdName("coupon_list_button", info.getCouponGroupId(), info.getTitle());
            }

            new CheckIsUsable(info.getCouponId(), info.getCouponType(), info.getProductNo(), info.getCouponGroupId()).request(context, new APIBase.ResponseListener<CheckIsUsable.CheckIsUsableRsp>() {
                @Override
                public void onSuccess(CheckIsUsable.CheckIsUsableRsp data, String url, String id, String cacheKey, boolean isCachedData) {
                    // A non-empty show text means the check refused the coupon: the text is
                    // toasted and nothing else happens. Pay-type coupons open the skip model from
                    // the returned button, and all others go on to UseCoupon.
                    if (!TextUtils.isEmpty(data.getShowText())) {//优惠券校验
                        ToastUtil.show(context, data.getShowText());
                    } else if (info.isToPayType()) {
                        if (data.getUseButton() != null) {
                            ComponentModelUtil.openSkip(context, data.getUseButton().getSkipModel());
                        }
                    } else {
                        // Requires the context to be a BaseActivity, and no request is sent
                        // without a network.
                        if (((BaseActivity) context).isNetworkAvailable(true)) {
                            new UseCoupon(info.getCouponId()).request(context, new APIBase.ResponseListener<UseCoupon.UseCouponRsp>() {
                                @Override
                                public void onSuccess(UseCoupon.UseCouponRsp data, String url, String id, String cacheKey, boolean isCachedData) {
                                    // Both the result dialog and the list update run only when the
                                    // response arrives with isCachedData set to true. When no
                                    // lecture title is present, the dialog's target label is null.
                                    if (isCachedData && data != null) {
                                        DialogModel dm = new DialogModel(data.getMsg(), TextUtils.isEmpty(data.getLectureTitle()) ? null : new ComponentModel("指定内容"), null, new ComponentModel(data.getLectureTitle()), data.getJumpButton());
                                        CouponDialogUtil.showDialog(false, context, dm, null);
                                    }
                                    // Removes the first item whose coupon id matches, marks it
                                    // STATUS_USED, relabels its button, lowers the activity's
                                    // count, and broadcasts the item so another list can pick it
                                    // up. The cast requires the context to be a CouponActivity.
                                    if (isCachedData && getCount() > 0) {
                                        //移除已使用的项目 通知已使用数量改变
                                        for (Iterator<CouponItemInfo> iter = items.iterator(); iter.hasNext(); ) {
                                            CouponItemInfo usedCoup = iter.next();
                                            if (usedCoup.getCouponId().equals(info.getCouponId())) {
                                                iter.remove();
                                                if (usedCoup.getUseButton() != null) {
                                                    usedCoup.getUseButton().setText("已使用");
                                                }
                                                usedCoup.setCouponStatus(STATUS_USED);
                                                ((CouponActivity)context).updateCouponCount(0, false);
                                                BroadcastUtil.sendCouponMove(context, usedCoup);
                                                notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                        // If that removal emptied the list, the empty listener is
                                        // told, so the screen can switch to its empty state.
                                        if (getCount() == 0 && getEmptyListener() != null) {
                                            getEmptyListener().empty();
                                        }
                                    }
                                }

                                // A failed use request is ignored: the row and its button remain
                                // unchanged.
                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                }
                            });
                        }
                    }
                }

                // A failed usability check is likewise ignored, with no toast and no further
                // request.
                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }
            });
        }
    });

    /**
     * Holds the looked-up child views of one row. It is stored as the row's tag and reused
     * whenever the row is recycled.
     */
    static class ViewHolder {
        View topPadding ;
        ImageView couponImage;
        BaseImageView couponImageBackground;
        BaseImageView couponForegroundFrame;
        BaseImageView couponForeground;
        BaseImageView couponContentBackground;
        BaseTextView couponName;
        BaseTextView couponExpire;
        ImageView couponUseDes;
        TextView couponUsage;
        BaseTextView couponStatus;
        TextView couponLockCountdown;
        ImageView lockFlag;
        ImageView couponSelectFlag;
    }
}
