/*
 * Builds the pages of a swipeable daily sign card pager, one page per bean in the shared list.
 * Each page shows the user's avatar, nickname, day count and date over a feedback image, and the
 * content area is visible only when the bean's status is set. For a locked page,
 * refreshSupplementView takes a detail response and shows an unlock panel whose two buttons either
 * send the VIP or yuandou unlock request or open a skip target. A successful unlock sets the
 * bean's status to true, swaps the unlock panel for the content, and notifies the listener.
 * createShareBitmap renders a laid-out page into a bitmap.
 */
package com.garritro.babyhealth.biz.sign.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.DaySignApi;
import com.garritro.babyhealth.api.sign.DaySignDetialApi;
import com.garritro.babyhealth.api.sign.VipSignApi;
import com.garritro.babyhealth.api.sign.YuanDouSignApi;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BitmapUtils;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DaySignPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * The caller's list is kept by reference, not copied. Pages index into it by position, and
     * unlocks flip the status of its beans in place, so the caller sees those changes.
     */
    private List<DaySignApi.DaySignBean> beans;

    /**
     * May be null; both unlock paths check for null before notifying.
     */
    private DaySignOperateListener listener;

    /**
     * Called only after an unlock request succeeds with non-null data and the page has already
     * been switched to its unlocked state.
     */
    public interface DaySignOperateListener {
        void onYuandouUnlocked();

        void onVipUnlocked();
    }

    public DaySignPagerAdapter(Context context, List<DaySignApi.DaySignBean> beans, DaySignOperateListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    /**
     * Loads the image once and sets the same bitmap into the visible background and the share-area
     * background, so the shared image matches what is on screen. A null bitmap leaves both views
     * unchanged, and either view may be null.
     */
    private void loadBitmapIntoViews(String url, final ImageView imageView, final ImageView shareImageView) {
        ImageUtil.loadImage(url, new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap != null) {
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                    if (shareImageView != null) {
                        shareImageView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        return Util.getCount(beans);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page is identified by its own root view, because instantiateItem returns the inflated
        // view as the page object.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the root view returned by instantiateItem for this page.
        View itemView = (View) object;
        container.removeView(itemView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Collects the text views that all receive the same pregnancy or parenting theme colour
        // further down.
        List<TextView> colorTvList = new ArrayList<>();

        View itemView = View.inflate(context, R.layout.item_dialog_day_sign, null);
        // The position is stored as the tag so that refreshSupplementView and the unlock calls can
        // find the bean from the view alone.
        itemView.setTag(position);

        RelativeLayout day_sign_rl = (RelativeLayout) itemView.findViewById(R.id.day_sign_rl);
        final ImageView bg_iv = (ImageView) itemView.findViewById(R.id.day_sign_bg_iv);
        RelativeLayout unlock_content_rl = (RelativeLayout) itemView.findViewById(R.id.unlock_content_rl);
        ImageView unlock_iv = (ImageView) itemView.findViewById(R.id.day_sign_cover_iv);
        TextView unlock_hint_tv = (TextView) itemView.findViewById(R.id.unlock_hint_tv);
        TextView vip_unlock_tv = (TextView) itemView.findViewById(R.id.vip_unlock_tv);
        TextView yuandou_unlock_tv = (TextView) itemView.findViewById(R.id.yuandou_unlock_tv);
        RelativeLayout share_content_rl = (RelativeLayout) itemView.findViewById(R.id.share_content_rl);
        ImageView share_bg_iv = (ImageView) itemView.findViewById(R.id.share_day_sign_bg_iv);
        // The share area is 80dp narrower than the screen, with a height of width / 0.71. For
        // example, on a 1080px screen at density 3, 80dp is 240px, so width = 840 and height =
        // (int) (840 / 0.71) = 1183.
        int width = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 80);
        int height = (int) (width / 0.71f);
        UIUtil.setRelativeLayoutParams(share_content_rl, width, height);
        UIUtil.setRelativeLayoutParams(share_bg_iv, width, height);

        RelativeLayout content_rl = (RelativeLayout) itemView.findViewById(R.id.content_layout);

        CircleImageView header_image_view = (CircleImageView) itemView.findViewById(R.id.header_image_view);
        TextView name_view = (TextView) itemView.findViewById(R.id.name_view);
        colorTvList.add(name_view);
        TextView day_number_view = (TextView) itemView.findViewById(R.id.day_number_view);
        colorTvList.add(day_number_view);
        TextView day_view = (TextView) itemView.findViewById(R.id.day_view);
        colorTvList.add(day_view);
        TextView date_view = (TextView) itemView.findViewById(R.id.date_view);
        colorTvList.add(date_view);
        TextView start_text_view = (TextView) itemView.findViewById(R.id.start_text_view);
        colorTvList.add(start_text_view);
        TextView end_text_view = (TextView) itemView.findViewById(R.id.end_text_view);
        colorTvList.add(end_text_view);
        // If no bean is returned for this position, the page keeps only its theme backgrounds and
        // the hidden unlock panel.
        DaySignApi.DaySignBean bean = Util.getItem(beans, position);
        // Every page starts with the unlock panel hidden; only refreshSupplementView makes it
        // visible.
        unlock_content_rl.setVisibility(View.GONE);

        // The pregnancy state picks both the cover drawable and the card background, so the two
        // always use the same theme.
        int resId = UserInforUtil.isPregnant() ? R.drawable.day_sign_pregnancy_blur_cover : R.drawable.day_sign_parenting_blur_cover;
        int rlResId = UserInforUtil.isPregnant() ? R.drawable.day_sign_pregnancy_shape : R.drawable.day_sign_parenting_shape;
        day_sign_rl.setBackgroundResource(rlResId);
        unlock_iv.setBackgroundResource(resId);
        if (bean != null) {
            // A true status means the page is unlocked, so the content is shown and the image is
            // loaded. Otherwise the content stays hidden and the image is not loaded here;
            // refreshSupplementView loads it later.
            if (bean.isStatus()) {
                content_rl.setVisibility(View.VISIBLE);

                loadBitmapIntoViews(bean.getFeedbackImg(), bg_iv, share_bg_iv);
            } else {
                content_rl.setVisibility(View.GONE);
            }

            ImageUtil.displayImage(UserInforUtil.getUserIcon(), header_image_view, R.drawable.default_head);
            name_view.setText(UserInforUtil.getNickName());
            start_text_view.setVisibility(View.VISIBLE);
            // A day count below 1 (zero or negative) replaces the number and the trailing text
            // with a fixed line. Any count of 1 or more shows the number and the trailing text.
            if (bean.getDays() < 1) {
                start_text_view.setText("小芽家,我们一起长大");
                day_number_view.setVisibility(View.GONE);
                end_text_view.setVisibility(View.GONE);
            } else {
                day_number_view.setText(String.valueOf(bean.getDays()));
                day_number_view.setVisibility(View.VISIBLE);
                end_text_view.setVisibility(View.VISIBLE);
            }

            // The day and date come from the bean's feedback timestamp. When no time info is
            // returned, both views keep their inflated text.
            DateTimeUtil.TimeInfo timeInfo = DateTimeUtil.getTimeInfoData(bean.getFeedbackAt());
            if (timeInfo != null) {
                day_view.setText(String.format("", timeInfo.mDay));
                date_view.setText(timeInfo.mYear + "." + String.format("", timeInfo.mMonth) + "");
            }
            boolean isPregnance = UserInforUtil.isPregnant();
            CircleImageView roundImageView = header_image_view;
            roundImageView.setBorderColor(isPregnance ? R.color.dy_sign_share_p : R.color.dy_sign_share_y);

            // The same colour resource chosen for the avatar border is applied to every collected
            // text view.
            if (Util.getCount(colorTvList) > 0) {
                for (TextView tv : colorTvList) {
                    tv.setTextColor(context.getResources().getColor(isPregnance ? R.color.dy_sign_share_p : R.color.dy_sign_share_y));
                }
            }
        }

        // The page must be added to the container before it is returned, because the pager only
        // displays views that the adapter attaches.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Does nothing when the response is null. The bean is found through the index stored as the
     * view's tag, so itemView must be a page root inflated by this adapter.
     */
    public void refreshSupplementView(final DaySignDetialApi.DaySignDetialResponse response, final View itemView, final int position) {

        if (response != null) {

            // The tag must be the Integer set in instantiateItem; any other tag makes this
            // unboxing cast throw.
            final int index = (int) itemView.getTag();

            DaySignApi.DaySignBean bean = Util.getItem(beans, index);
            final ImageView bg_iv = (ImageView) itemView.findViewById(R.id.day_sign_bg_iv);
            RelativeLayout share_content_rl = (RelativeLayout) itemView.findViewById(R.id.share_content_rl);
            ImageView share_bg_iv = (ImageView) itemView.findViewById(R.id.share_day_sign_bg_iv);

            // Loads the feedback image into both backgrounds, because instantiateItem skips
            // loading it for locked beans.
            loadBitmapIntoViews(bean.getFeedbackImg(), bg_iv, share_bg_iv);

            TextView vip_unlock_tv = (TextView) itemView.findViewById(R.id.vip_unlock_tv);
            TextView yuandou_unlock_tv = (TextView) itemView.findViewById(R.id.yuandou_unlock_tv);
            TextView unlock_hint_tv = (TextView) itemView.findViewById(R.id.unlock_hint_tv);
            RelativeLayout unlock_content_rl = (RelativeLayout) itemView.findViewById(R.id.unlock_content_rl);

            unlock_content_rl.setVisibility(View.VISIBLE);

            // This is the default hint; the not-enough branch below replaces it.
            unlock_hint_tv.setText(response.getSupplementTips());

            // True when no unlock is possible: the user does not have enough yuandou and also has
            // no free VIP chance (either not VIP, or VIP without a free supplement). In that case
            // the VIP button is hidden and the hint switches to the not-enough tips.
            if ((!response.isVipStatus() && !response.isYuandouEnougthForSupplement())
                    || (response.isVipStatus() && !response.isFreeSupplement() && !response.isYuandouEnougthForSupplement())) {

                yuandou_unlock_tv.setText("");

                unlock_hint_tv.setText(response.getYuandouNotEnougthTips());

                vip_unlock_tv.setVisibility(View.GONE);

            } else {
                // Reached when yuandou is enough or a VIP has a free chance. There are three VIP
                // button styles: VIP with a free chance, VIP without one (grey, with text size
                // reduced to 12), and non-VIP, which keeps size 16.
                int textSize = 16;
                int backgroundResId;
                String content;
                if (response.isVipStatus() && response.isFreeSupplement()) {
                    backgroundResId = R.drawable.shape_corner24_with_e5b98d_solid;
                    content = "";
                } else if (response.isVipStatus() && !response.isFreeSupplement()) {
                    textSize = 12;
                    backgroundResId = R.drawable.shape_corner24_with_9b9b9b_solid;
                    content = "";
                } else {
                    backgroundResId = R.drawable.shape_corner24_with_f76260_solid;
                    content = "";
                }

                // Stores the VIP flag from this response in the profile whenever an unlock is
                // possible.
                ProfileUtil.setIsVip(context, response.isVipStatus());

                vip_unlock_tv.setVisibility(View.VISIBLE);
                vip_unlock_tv.setText(content);
                vip_unlock_tv.setTextSize(textSize);
                vip_unlock_tv.setBackground(context.getResources().getDrawable(backgroundResId));
                // The yuandou button is green when there is enough yuandou and grey otherwise.
                yuandou_unlock_tv.setText(response.isYuandouEnougthForSupplement() ? "" : "");
                yuandou_unlock_tv.setBackground(response.isYuandouEnougthForSupplement() ? context.getResources().getDrawable(R.drawable.shape_corner24_with_55ceac_solid) :
                        context.getResources().getDrawable(R.drawable.shape_corner24_with_9b9b9b_solid));

            }

            // Only a VIP with a free chance unlocks from this button, and a non-VIP is sent to the
            // VIP skip target. A VIP without a free chance gets only the statistics calls.
            vip_unlock_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    String from = "";

                    if (response.isVipStatus() && response.isFreeSupplement()) {
                        unlockWithVip(index, itemView);
                    } else if (!response.isVipStatus()) {
                        ComponentModelUtil.openSkip(context, response.getVipSkipModel());
                    }
                    StatisticsUtil.onGioEvent("UnlockdailyShare_click", "From", from);
                }
            });

            // Enough yuandou unlocks the page. The not-enough case opens the yuandou skip target
            // and sends the get-yuandou broadcast. A VIP with a free chance but too little yuandou
            // gets no action from this button.
            yuandou_unlock_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtil.onClick(view);
                    // The fast-double-click guard keeps one tap from sending two unlock requests.
                    // It runs after StatisticsUtil.onClick, so ignored taps are still counted.
                    if (ButtonClickUtil.isFastDoubleClick(view)) {
                        return;
                    }
                    if (response.isYuandouEnougthForSupplement()) {
                        unlockWithYuandou(index, itemView);
                        StatisticsUtil.onGioEvent("UnlockdailyShare_click", "From", "");
                    } else if ((!response.isVipStatus() && !response.isYuandouEnougthForSupplement())
                            || (response.isVipStatus() && !response.isFreeSupplement() && !response.isYuandouEnougthForSupplement())) {
                        ComponentModelUtil.openSkip(context, response.getYuandouSkipModel());
                        BroadcastUtil.sendGetYuandou(context);
                    }
                }
            });
        }
    }

    /**
     * Sends the bean's feedback timestamp to the VIP unlock request. Only a successful response
     * with data changes state. onFailure is empty, so on failure the page stays locked with no
     * message.
     */
    private void unlockWithVip(int index, View contentView) {
        DaySignApi.DaySignBean bean = Util.getItem(beans, index);
        long feedbackAt = bean.getFeedbackAt();

        new VipSignApi(feedbackAt).request(context, new APIBase.ResponseListener<VipSignApi.VipSigniResponse>() {
            @Override
            public void onSuccess(VipSignApi.VipSigniResponse data, String msg, String url, String id, boolean success) {
                if (!success || data == null) {
                    return;
                }
                if (bean != null) {
                    bean.setStatus(true);
                }
                if (contentView != null) {
                    // The panels are swapped directly on the live view, because instantiateItem
                    // does not run again for a page that is already attached.
                    contentView.findViewById(R.id.unlock_content_rl).setVisibility(View.GONE);
                    contentView.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                }
                ToastUtil.show("免费机会使用成功，已解锁");
                if (listener != null) {
                    listener.onVipUnlocked();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Works like unlockWithVip but uses the yuandou request and its own toast, then notifies
     * through onYuandouUnlocked.
     */
    private void unlockWithYuandou(int index, View contentView) {
        DaySignApi.DaySignBean bean = Util.getItem(beans, index);
        long feedbackAt = bean.getFeedbackAt();

        new YuanDouSignApi(feedbackAt).request(context, new APIBase.ResponseListener<YuanDouSignApi.YuanDouSingResponse>() {
            @Override
            public void onSuccess(YuanDouSignApi.YuanDouSingResponse data, String msg, String url, String id, boolean success) {
                if (!success || data == null) {
                    return;
                }
                if (bean != null) {
                    bean.setStatus(true);
                }
                if (contentView != null) {
                    contentView.findViewById(R.id.unlock_content_rl).setVisibility(View.GONE);
                    contentView.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                }
                ToastUtil.show("园豆兑换成功，已解锁");
                if (listener != null) {
                    listener.onYuandouUnlocked();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Draws the share area and overlays the content layout at its bottom.
     */
    public Bitmap createShareBitmap(View convertView) {
        // The page must already be laid out. A zero width or height makes Bitmap.createBitmap
        // throw; that exception is caught here, and the method then returns null.
        Bitmap bitmap = null;
        try {
            RelativeLayout shareContentRl = (RelativeLayout) convertView.findViewById(R.id.share_content_rl);
            RelativeLayout contentRl = (RelativeLayout) convertView.findViewById(R.id.content_layout);
            int width = shareContentRl.getWidth();
            int height = shareContentRl.getHeight();

            // RGB_565 has no alpha channel and uses 2 bytes per pixel, so any transparent areas
            // come out black.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas cas = new Canvas(bitmap);
            shareContentRl.draw(cas);

            int left = 0;
            int contentHeight = contentRl.getHeight();
            // The destination rectangle is aligned to the bottom of the share area. For example,
            // with an 840x1183 share area and a 300px-tall content layout, it spans y = 883 to
            // 1183 and is as wide as the content layout.
            Rect abc = new Rect(left, height - contentHeight, contentRl.getWidth(), height);
            // The content layout is captured on its own and then drawn, scaled to the rectangle,
            // over the share-area drawing.
            Bitmap childBitmap = BitmapUtils.getCacheBitmapFromView(contentRl);
            cas.drawBitmap(childBitmap, null, abc, null);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
