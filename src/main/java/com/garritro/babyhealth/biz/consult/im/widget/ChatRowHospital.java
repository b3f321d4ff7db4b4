/*
 * Shows a hospital card whose image, name and description come from the content block of the
 * sender's JSON extra data. The constructor inflates the hospital layout and caches the three
 * views. On each bind, onSetUpView copies the content values into them. Tapping the bubble logs an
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
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

public class ChatRowHospital extends ChatRowBase {

    private CircleImageView mHospitalHeaderView;
    private TextView mHospitalNameView;
    private TextView mHospitalInfoView;

    public ChatRowHospital(Context context, GetChatMessages.ChatMessage message, int position, ConsultChatAdapter adapter, int viewType) {
        super(context, message, position, adapter, viewType);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.chat_row_hospital_view, this);
    }

    @Override
    protected void onFindViewById() {
        mHospitalHeaderView = (CircleImageView) findViewById(R.id.hospital_header_view);
        mHospitalNameView = (TextView) findViewById(R.id.hospital_name_view);
        mHospitalInfoView = (TextView) findViewById(R.id.hospital_info_view);
    }

    @Override
    protected void onSetUpView() {
        // Each field is written only when its value is non-empty. An empty value leaves whatever
        // the view held before, such as the layout's placeholder or the content from an earlier
        // bind.
        if (mChatExtraData != null && mChatExtraData.getContent() != null) {
            RyExtraMessage.ContentData contentData = mChatExtraData.getContent();
            if (contentData != null) {
                if (mHospitalHeaderView != null && Util.isNotEmpty(contentData.getImg())) {
                    // The default_head drawable stands in while the image loads or if loading
                    // fails.
                    ImageUtil.displayImage(contentData.getImg(), mHospitalHeaderView, R.drawable.default_head);
                }
                if (mHospitalNameView != null && Util.isNotEmpty(contentData.getT())) {
                    mHospitalNameView.setText(contentData.getT());
                }
                if (mHospitalInfoView != null && Util.isNotEmpty(contentData.getDes())) {
                    mHospitalInfoView.setText(contentData.getDes());
                }
            }
        }
    }

    @Override
    protected void onBubbleClick() {
        // A tap does nothing unless sm is present. The event label "医院链接" tells these taps apart
        // from coupon taps, which use the same event name.
        if (mChatExtraData != null && mChatExtraData.getContent() != null && Util.isNotEmpty(mChatExtraData.getContent().getSm())) {
            StatisticsUtil.onGioEvent("expertconsult_detail_click", "type", "医院链接");
            ComponentModelUtil.openSkipFromJson(mContext, mChatExtraData.getContent().getSm());
        }

    }
}
