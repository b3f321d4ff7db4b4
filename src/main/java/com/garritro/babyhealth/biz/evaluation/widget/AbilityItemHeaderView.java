/*
 * Adds a section header to the evaluation report: a recommended-reading banner for type 4, or a
 * text title for any other type.
 */
package com.garritro.babyhealth.biz.evaluation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;

public class AbilityItemHeaderView extends BaseLinearLayout {

    public AbilityItemHeaderView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
    }

    /**
     * Each call inflates and appends a fresh header view, so calling it twice on one instance
     * stacks two headers.
     */
    public void bindTitle(int type) {
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.ability_item_header, null);
        LinearLayout  titleLayout   =  (LinearLayout) view.findViewById(R.id.title_view_layout);
        TextView titleText = (TextView) view.findViewById(R.id.title_view);
        RelativeLayout recommendLayout = (RelativeLayout) view.findViewById(R.id.recommend_title_layout);
        // type 4 is the recommended reading header
        if (type != 4) {
            titleLayout.setVisibility(VISIBLE);
            recommendLayout.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(GONE);
            recommendLayout.setVisibility(VISIBLE);
        }
        // Types 1 to 3 set the title to what the baby can already do, what to keep observing and
        // what the baby cannot yet do. Any other type except 4 keeps the title layout visible with
        // the layout's own text.
        switch (type) {
            case 1:
                titleText.setText("宝宝现在已经能够做到：");
                break;
            case 2:
                titleText.setText("继续观察宝宝情况：");
                break;
            case 3:
                titleText.setText("宝宝还不能做到：");
                break;
            default:
                break;
        }
        this.addView(view);
    }
}
