/*
 * Shows one linked knowledge item as a vertical row with its title and a divider beneath it, and
 * opens that item when tapped. Callers build the view, call initView to inflate the row, call
 * setData to fill in the title and target, and may call setFrom before a tap. A tap uses the id
 * and type stored by setData to choose which detail screen to open.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LinkKnowledgeView extends BaseLinearLayout implements View.OnClickListener {

    /**
     * Zero means no data has been set yet, and onClick does nothing while it stays zero.
     */
    private int id = 0;

    private int mType;

    private TextView mLinkTitle;

    private View mLinkLine;

    private String from;

    public LinkKnowledgeView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Must run before setData, because setData writes to mLinkTitle, which is created here. Each
     * call adds another inflated row. The divider is hidden only on the last row, for example
     * position 2 when size is 3.
     */
    public void initView(int position, int size) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.link_knowledge_item, null);
        mLinkTitle = layout.findViewById(R.id.link_title);

        mLinkLine = layout.findViewById(R.id.link_line);
        if (position == size - 1) {
            mLinkLine.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mLinkLine, INVISIBLE);
        }
        addView(layout);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // Type 7 opens the special detail, type 5 opens the audio detail with the from tag, and
        // every other type opens the knowledge detail with refer "link".
        if (id != 0) {
            if (mType == 7) {
                RouterUtil.openSpecialDetail(id);
            } else if(mType == 5){
                RouterUtil.openAudioDetailFull(id, null, from);
            } else {
                RouterUtil.openKnowledgeDetailWithRefer(getContext(), String.valueOf(id), 0, "link");
            }
        }
    }

    public void setData(GetKnowledgeDetail.LinkKnowledge data) {
        if (data != null) {
            id = data.getKid();
            mType = data.getKtype();
            // An empty title leaves whatever text the row already shows.
            if (!TextUtils.isEmpty(data.getKtitle())) {
                mLinkTitle.setText(data.getKtitle());
            }
            StatisticsUtil.setViewContent(this,"LinkKnowledgeView:"+ data.getKtype());
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
