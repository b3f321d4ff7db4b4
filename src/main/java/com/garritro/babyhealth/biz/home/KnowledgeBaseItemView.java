/*
 * A vertical, clickable row for one knowledge-handbook category. Callers construct it and call
 * initView with the row's index and the total count, which inflates the content and picks its
 * divider lines. They then call setParentingData or setPregnancyData. A click logs a statistics
 * event and opens the knowledge page, using mType to index parallel arrays: the pregnancy arrays
 * when isPregnant is set, the parenting ones otherwise.
 */
package com.garritro.babyhealth.biz.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;

public class KnowledgeBaseItemView extends BaseLinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MARGIN = 10;

    /**
     * Title passed to the knowledge page. It stays empty unless a data setter supplied a non-empty
     * title.
     */
    private String mTitle = "";

    //宝宝知识
    private int[] mCid = {2, 3, 1, 81, 4};
    //孕期知识
    private int[] mPregnancyCid = {57, 58, 59};

    //育儿
    private String[] mTitleParentingClick = {"育儿期_喂养手册点击数", "育儿期_护理手册点击数",
            "育儿期_发育手册点击数", "育儿期_早教手册点击数",
            "育儿期_疾病手册点击数"};

    //孕期
    private String[] mTitlePregnancyClick = {"孕期-护理手册点击数", "孕期-发育手册点击数",
            "孕期-饮食手册点击数"};

    private static final int LINE_HEIGHT = 1;

    private LinearLayout.LayoutParams mHorizontalParams;

    private View mLine_top;

    private View mLine_bottom;

    private TextView mItemName;

    private boolean isPregnant;

    private boolean isCustomized;

    private int mType;

    private int mPregnancyStatus;

    private int mLineMargin;

    public KnowledgeBaseItemView(Context context) {
        super(context);
        this.mHorizontalParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LINE_HEIGHT);
        // Converts 10 dp to pixels; at density 2.0 the short divider's left inset is 20 px.
        this.mLineMargin = (int) (DEFAULT_MARGIN * getResources().getDisplayMetrics().density);

        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        setOrientation(LinearLayout.VERTICAL);

        setClickable(true);//设置为可点击状态
        setOnClickListener(KnowledgeBaseItemView.this);
    }

    /**
     * 画短水平线
     */
    private void drawShortHorizontalLine() {
        // Keeps the inflated line's own layout params and only sets a left margin, so the bottom
        // divider starts indented; initView must have set mLine_bottom first.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLine_bottom.getLayoutParams();
        layoutParams.setMargins(mLineMargin, 0, 0, 0);

        mLine_bottom.setLayoutParams(layoutParams);
        mLine_bottom.setBackgroundResource(R.color.c7);
        mLine_bottom.setVisibility(View.VISIBLE);
    }


    public void initView(int index, int size) {
        // Inflated without a parent and then added to this layout; each call adds another copy of
        // the content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.knowledge_base_item, null);
        mLine_top = view.findViewById(R.id.line_top);
        mLine_bottom = view.findViewById(R.id.line_bottom);
        mItemName = view.findViewById(R.id.item_name);

        //判断item位置，设置是否显示上方分割线
        if (index == 0) {
            mLine_top.setVisibility(View.VISIBLE);
        } else {
            mLine_top.setVisibility(View.GONE);
        }
        //判断item位置，设置是否显示下方划线
        if (index != size - 1) {
            // With size 3, rows 0 and 1 get the indented line and row 2 keeps the layout's default
            // margins.
            drawShortHorizontalLine();
        } else {
            mLine_bottom.setVisibility(View.VISIBLE);
        }

        addView(view);
    }

    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            // mType must fit the chosen arrays: 0 to 2 when isPregnant is set, 0 to 4 otherwise.
            // For example, a pregnant row with mType 1 opens category 58 and logs the second
            // pregnancy event. Customized rows pass fixed values, 1 or 0, in place of the status,
            // and non-customized parenting rows pass Integer.MAX_VALUE.
            if (isPregnant) {
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), mTitlePregnancyClick[mType]);
                if(isCustomized) {
                    RouterUtil.openKnowledgeMonth(mPregnancyCid[mType], 0, mTitle, 1, 1, false);
                } else {
                    RouterUtil.openKnowledgeMonth(mPregnancyCid[mType], 0, mTitle, mPregnancyStatus, 1, false);
                }
            } else {
                StatisticsUtil.onEvent(getContext(), EventContants.getHomeEventId(), mTitleParentingClick[mType]);
                if(isCustomized) {
                    RouterUtil.openKnowledgeMonth(mCid[mType], 0, mTitle, 0, 0, false);
                } else {
                    RouterUtil.openKnowledgeMonth(mCid[mType], 0, mTitle, Integer.MAX_VALUE, 0, false);
                }
            }
        }
    }

    public void setParentingData(int type, String title, boolean isPregnant, boolean isCustomized) {
        this.mType = type;
        this.isPregnant = isPregnant;
        this.isCustomized = isCustomized;
        // A null or empty title leaves the earlier title and text unchanged. The text is set only
        // if initView has already run.
        if (!TextUtils.isEmpty(title) && mItemName != null) {
            this.mTitle = title;
            mItemName.setText(title);
        }
    }

    /**
     * Also stores the status that non-customized pregnancy rows pass to the knowledge page.
     */
    public void setPregnancyData(int type, String title, boolean isPregnant, boolean isCustomized, int pregnancyStatus) {
        this.mType = type;
        this.isPregnant = isPregnant;
        this.isCustomized = isCustomized;
        this.mPregnancyStatus = pregnancyStatus;
        if (!TextUtils.isEmpty(title) && mItemName != null) {
            this.mTitle = title;
            mItemName.setText(title);
        }
    }
}
