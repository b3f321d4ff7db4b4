/*
 * Fills DynamicListLinearLayout with hyperlink rows. Each row shows the link text. A tap that
 * ButtonClickUtil does not flag as a fast double click opens the link's skip model and posts a
 * SkipOutEvent. Every row except the last gets a 12dp bottom margin.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.event.SkipOutEvent;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;

public class LinkContentLinearLayout extends DynamicListLinearLayout<HyperlinkBean> {
    public LinkContentLinearLayout(Context context) {
        super(context);
    }

    public LinkContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkContentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBuildLayoutId() {
        return R.layout.lib_biz_chat_link_list_item;
    }

    @Override
    public void buildData(HyperlinkBean sHyperlinkBean, View view, int pos) {
        TextView linkTv = (TextView) view.findViewById(R.id.link_tv);
        linkTv.setText(sHyperlinkBean.getText());
        // The listener sits on the whole row, not just the text.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    ComponentModelUtil.openSkip(getContext(), sHyperlinkBean.getSkipModel());
                    //执行退出埋点
                    SkipOutEvent.newInstance().post();
                }
            }
        });
    }

    @Override
    public void setParams(LayoutParams params, int pos, int size) {
        // With 3 links, positions 0 and 1 get the 12dp bottom margin and position 2 gets none, so
        // there is no trailing gap.
        if(pos != size - 1) {
            params.setMargins(0, 0, 0, Util.dpToPixel(getContext(), 12));
        }
    }
}
