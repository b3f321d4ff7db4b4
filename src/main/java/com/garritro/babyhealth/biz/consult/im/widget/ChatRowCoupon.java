/*
 * Shows a coupon card whose image, title and description come from the content block of the
 * sender's JSON extra data. The constructor inflates the coupon layout and caches the three views.
 * On each bind, onSetUpView copies the content values into them. Tapping the bubble logs an
 * analytics event and opens the target that the content's sm JSON describes.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.content.Context;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;
import com.garritro.babyhealth.biz.consult.im.ry.RyExtraMessage;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

public class ChatRowCoupon extends ChatRowBase {

    private RoundCornerImageView mCouponHeaderView;
    private TextView mCouponNameView;
    private TextView mCouponInfoView;

    public ChatRowCoupon(Context context, GetChatMessages.ChatMessage message, int position, ConsultChatAdapter adapter, int viewType) {
        super(context, message, position, adapter, viewType);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.chat_row_coupon_view, this);
    }

    @Override
    protected void onFindViewById() {
        mCouponHeaderView = (RoundCornerImageView) findViewById(R.id.coupon_header_view);
        mCouponNameView = (TextView) findViewById(R.id.coupon_name_view);
        mCouponInfoView = (TextView) findViewById(R.id.coupon_info_view);
    }

    @Override
    protected void onSetUpView() {
        // Each field is written only when its value is non-empty. An empty value leaves whatever
        // the view held before, such as the placeholder from the layout or the content from an
        // earlier bind.
        if (mChatExtraData != null && mChatExtraData.getContent() != null) {
            RyExtraMessage.ContentData contentData = mChatExtraData.getContent();
            if (contentData != null) {
                if (mCouponHeaderView != null && Util.isNotEmpty(contentData.getImg())) {
                    // The c2_round drawable stands in while the image loads or if loading fails.
                    ImageUtil.displayImage(contentData.getImg(), mCouponHeaderView, R.drawable.c2_round);
                }
                if (mCouponNameView != null && Util.isNotEmpty(contentData.getT())) {
                    mCouponNameView.setText(contentData.getT());
                }
                if (mCouponInfoView != null && Util.isNotEmpty(contentData.getDes())) {
                    mCouponInfoView.setText(contentData.getDes());
                }
            }
        }
    }

    @Override
    protected void onBubbleClick() {
        // A tap does nothing unless sm is present; the event is logged only when there is
        // something to open.
        if (mChatExtraData != null && mChatExtraData.getContent() != null && Util.isNotEmpty(mChatExtraData.getContent().getSm())) {
            StatisticsUtil.onGioEvent("expertconsult_detail_click", "type", "就诊优惠");
            ComponentModelUtil.openSkipFromJson(mContext, mChatExtraData.getContent().getSm());
        }

    }
}
