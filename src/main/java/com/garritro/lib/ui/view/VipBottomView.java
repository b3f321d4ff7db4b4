/*
 * Builds a VIP purchase bar from a VipButtonInfo. Its button type chooses one of three layouts,
 * then the main button's background and the sub text's colour. The main TwoLineTextButton gets the
 * button text and, except for the small types, the warning info. The sub text shows only when
 * there is a message. Types 1, 2 and unknown values use the base layout.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.api.vipuser.VipButtonInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VipBottomView extends RelativeLayout {

    private static final int GREEN_BACKGROUND = 1;

    private static final int RED_BACKGROUND = 2;

    private static final int GREEN_BACKGROUND_WITH_PADDING = 3;

    public static final int RED_BACKGROUND_WITH_PADDING = 4;

    private static final int SMALL_GREEN_BACKGROUND = 5;

    public static final int SMALL_RED_BACKGROUND = 6;

    private TextView mSubText;
    private TwoLineTextButton mTwoLineTextButton;

    public VipBottomView(Context context) {
        super(context);
    }

    public VipBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initViewByType(VipButtonInfo vipButtonInfo) {
        // A null argument becomes a GREEN_BACKGROUND info, so the rest of the method needs no null
        // checks.
        if (vipButtonInfo == null) {
            vipButtonInfo = new VipButtonInfo(GREEN_BACKGROUND, null);
        }
        boolean isShowWarn = true;
        int layoutId = R.layout.vip_bottom_info_view;
        switch (vipButtonInfo.getVipButtonType()) {
            case GREEN_BACKGROUND_WITH_PADDING:
            case RED_BACKGROUND_WITH_PADDING:
                layoutId = R.layout.vip_bottom_info_view_style2;
                break;
            // The small types use the third layout and drop the warning line, then fall through to
            // default, which only breaks.
            case SMALL_GREEN_BACKGROUND:
            case SMALL_RED_BACKGROUND:
                layoutId = R.layout.vip_bottom_info_view_style3;
                isShowWarn = false;
            default:
                break;
        }
        // The layout is attached to this view on every call.
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        this.setBackgroundResource(R.color.transparent);
        mTwoLineTextButton = (TwoLineTextButton) this.findViewById(R.id.main);
        mSubText = (TextView) this.findViewById(R.id.sub);
        // Example: type 6 picks the third layout and suppresses the warning. It gives the button a
        // rounded red shape and the sub text the matching red. Types 1 and 3 keep the layout's own
        // background.
        switch (vipButtonInfo.getVipButtonType()) {
            case RED_BACKGROUND:
                mTwoLineTextButton.setBackgroundResource(R.color.cF76260);
                break;
            case SMALL_GREEN_BACKGROUND:
                mSubText.setTextColor(getResources().getColor(R.color.c8));
                break;
            case SMALL_RED_BACKGROUND:
                mTwoLineTextButton.setBackgroundResource(R.drawable.shape_corner20_with_cf76260_bg);
                mSubText.setTextColor(getResources().getColor(R.color.cF76260));
                break;
            // Falls through to the shared break after setting its rounded background.
            case RED_BACKGROUND_WITH_PADDING:
                mTwoLineTextButton.setBackgroundResource(R.drawable.shape_corner24_with_cf76260_bg);
            case GREEN_BACKGROUND:
            case GREEN_BACKGROUND_WITH_PADDING:
            default:
                break;
        }

        mTwoLineTextButton.setText(vipButtonInfo.getVipButtonCase(), isShowWarn ? vipButtonInfo.getVipWarnInfo() : null);


        // Hidden with GONE when the message is empty, so it takes no space.
        if (TextUtils.isEmpty(vipButtonInfo.getShowMsg())) {
            mSubText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mSubText, GONE);
        } else {
            mSubText.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mSubText, VISIBLE);
            mSubText.setText(vipButtonInfo.getShowMsg());
        }
    }
}
