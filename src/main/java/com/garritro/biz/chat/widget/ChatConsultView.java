/*
 * Shows a consult-guide card inside a chat reply. setData fills the text, icon and button label
 * from a ReplyContentBean.ConsultGuide, or hides the card when given null. Tapping the button logs
 * a statistics event and opens the hyperlink's SkipModel. The layout comes from data binding,
 * selected by getRootViewIds and isUseDataBinding.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.model.ReplyContentBean;
import com.garritro.biz.chat.databinding.ChatConsultGuideViewBinding;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChatConsultView extends BaseLazyLinearlayout<ChatConsultGuideViewBinding> {

    /**
     * Target of the button. While it is null, taps do nothing.
     */
    private SkipModel mSkipModel;

    public ChatConsultView(Context context) {
        super(context);
    }

    public ChatConsultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatConsultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.chat_consult_guide_view;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initChildView(View view) {
        // Registered once, but mSkipModel is read at click time, so each later setData call
        // changes the target without re-binding.
        dataBinding.btnLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (mSkipModel != null && !ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onGioEvent("Alrobot_todo", "type", "咨询");
                    ComponentModelUtil.openSkip(mContext, mSkipModel);
                }
            }
        });
    }

    public void setData(ReplyContentBean.ConsultGuide consultGuide) {
        if (consultGuide != null) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            // Empty text keeps whatever the content view already shows, for example text from an
            // earlier guide.
            if (Util.isNotEmpty(consultGuide.getText())){
                dataBinding.contentView.setText(consultGuide.getText());
            }
            ImageUtil.displayImage(consultGuide.getIconUrl(), dataBinding.leftIconView);
            ReplyContentBean.Hyperlink hyperlink = consultGuide.getHyperlink();
            mSkipModel = null;
            if (hyperlink != null) {
                // Set only when a hyperlink is present. A guide without one clears the
                // skip model, so the button does nothing.
                mSkipModel = hyperlink.getSkipModel();
                // As with the content text, an empty label leaves the previous button text in
                // place.
                if (Util.isNotEmpty(hyperlink.getText())){
                    dataBinding.btnTextView.setText(hyperlink.getText());
                }
            }

        } else {
            // Hiding leaves mSkipModel as it was; the next non-null setData resets it.
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }
    }
}
