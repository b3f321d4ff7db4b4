/*
 * Shows a banner for the audio page in one of two layouts, chosen by
 * audioDetailRsp.isNewYellowTopStyle. init inflates audio_tip_header into this view and caches its
 * children. updateContentAndVisibility fills them in and hides the whole view when isVisible is
 * false. In the new style, a non-empty coupon text replaces the scrolling buyer-name marquee;
 * otherwise the marquee cycles through buyer names and is stopped when the view leaves the window.
 */
package com.garritro.babyhealth.biz.audio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.lib.ui.dys.widget.DyMarqueeBaseView;

public class AudioTipHeaderView extends RelativeLayout {

    private View newStyleLayout, oldStyleLayout;

    private TextView newStyleContentTv, oldStyleContentTv, newStyleVipTv,
            oldStyleVipTv, newStyleTitleView;

    private DyMarqueeBaseView<String> marqueeBaseView;

    /**
     * Any Throwable from stopping the marquee is caught and printed, so a failure there does not
     * escape detachment.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (null != marqueeBaseView) {
                marqueeBaseView.stopMarqueeView();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public AudioTipHeaderView(Context context) {
        this(context, null);
    }

    public AudioTipHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioTipHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.audio_tip_header, this, true);
        // On Android, passing null still marks the view clickable, so taps on the header are
        // consumed instead of reaching views beneath.
        setOnClickListener(null);
        newStyleLayout = findViewById(R.id.update_info_view);
        oldStyleLayout = findViewById(R.id.old_style);
        newStyleContentTv = findViewById(R.id.new_style_content);
        oldStyleContentTv = findViewById(R.id.content_old_style);
        newStyleVipTv = findViewById(R.id.vip_buy);
        oldStyleVipTv = findViewById(R.id.vip_buy_old_style);
        newStyleTitleView = findViewById(R.id.tip_title_new);
        marqueeBaseView = findViewById(R.id.marquee_view);
    }

    /**
     * When isVisible is false, the method returns before touching any child, so earlier content
     * remains. Otherwise audioDetailRsp must be non-null.
     */
    public void updateContentAndVisibility(FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp, String buyTxt, boolean isVisible, String topNotice) {
        setVisibility(isVisible ? VISIBLE : GONE);
        if (!isVisible) {
            return;
        }
        if (audioDetailRsp.isNewYellowTopStyle()) {
            //新条状样式
            String showInfo = audioDetailRsp.getDescAfterAudioPeriods();
            newStyleLayout.setVisibility(VISIBLE);
            oldStyleLayout.setVisibility(GONE);
            // A non-empty coupon text selects the static coupon line and hides the marquee.
            boolean isUseCoupon = !TextUtils.isEmpty(audioDetailRsp.getTopYellowStripeCoupon());
            newStyleTitleView.setText(showInfo);
            if (isUseCoupon) {
                marqueeBaseView.setVisibility(GONE);
                newStyleContentTv.setText(audioDetailRsp.getTopYellowStripeCoupon());
            } else {
                newStyleContentTv.setText("刚刚加入星河会员");
                marqueeBaseView.setVisibility(VISIBLE);
                // Old children are cleared before re-initialising, so repeated updates start from
                // an empty marquee.
                marqueeBaseView.removeAllViews();
                marqueeBaseView.initMarqueeView(R.layout.layout_autio_tip_switcher, 3000);
                // Each buyer-name string is bound into text_swticer of the inflated switcher
                // layout.
                marqueeBaseView.setItemDataListener((itemData, layoutView, index) -> {
                    TextView textView = layoutView.findViewById(R.id.text_swticer);
                    textView.setText(itemData);
                });
                marqueeBaseView.startMarqueeView(audioDetailRsp.getBuyerNameList(), topNotice, AudioTipHeaderView.class.getSimpleName());
            }
            // The buy label appears only for a non-empty buyTxt, and the old style applies the
            // same rule.
            if (!TextUtils.isEmpty(buyTxt)) {
                newStyleVipTv.setVisibility(VISIBLE);
                newStyleVipTv.setText(buyTxt);
            } else {
                newStyleVipTv.setVisibility(GONE);
            }
        } else {
            newStyleLayout.setVisibility(GONE);
            oldStyleLayout.setVisibility(VISIBLE);
            if (null != oldStyleContentTv) {
                // The two texts are joined with two tabs, so "A" and "B" display as "A\t\tB".
                String showInfo = audioDetailRsp.getShowInfo() + "\t\t" + audioDetailRsp.getDescAfterAudioPeriods();
                oldStyleContentTv.setVisibility(VISIBLE);
                oldStyleContentTv.setText(showInfo);
            }
            if (!TextUtils.isEmpty(buyTxt)) {
                oldStyleVipTv.setVisibility(VISIBLE);
                oldStyleVipTv.setText(buyTxt);
            } else {
                oldStyleVipTv.setVisibility(GONE);
            }
        }
    }
}
