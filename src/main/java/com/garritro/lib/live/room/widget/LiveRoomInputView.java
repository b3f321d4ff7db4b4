/*
 * Binds the live room's bottom bar: an input entry, share, @ and question icons with count badges.
 * Callers attach click listeners through the on...Click methods, which do nothing if the child
 * views are not yet bound. setBottomStyle switches between two layouts: style 1 shows a left
 * question block and hides the right question icon, and any other value does the reverse. mStyle
 * then decides which badge updateQuestCount writes to.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.live.room.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

/**
 * 新直播间底部区域
 */
public class LiveRoomInputView extends BaseLazyLinearlayout {

    private RelativeLayout mLeftLiveQuestLayout;

    private ImageView mLeftLiveQuestView;

    private RelativeLayout mLiveQuestLayout;

    private TextView mLiveInputView;

    private ImageView mLiveShareView;

    private ImageView mLiveAtView;

    private ImageView mLiveQuestView;

    private TextView mLiveQuestCountView;

    private TextView mLeftLiveQuestCountView;

    /**
     * Stays 0 until setBottomStyle runs, so counts go to the right-hand badge by default.
     */
    private int mStyle;

    public LiveRoomInputView(Context context) {
        super(context);
    }

    public LiveRoomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public int getRootViewIds() {
        return R.layout.live_room_input_view;
    }

    @Override
    public void initChildView(View view) {
        mLeftLiveQuestLayout = view.findViewById(R.id.left_live_quest_layout);
        mLiveQuestLayout = view.findViewById(R.id.live_quest_layout);
        mLeftLiveQuestView = view.findViewById(R.id.left_live_quest_view);
        mLeftLiveQuestCountView = view.findViewById(R.id.left_live_quest_count_view);
        mLiveInputView = view.findViewById(R.id.live_input_view);
        mLiveShareView = view.findViewById(R.id.live_share_view);
        mLiveAtView = view.findViewById(R.id.live_at_view);
        mLiveQuestView = view.findViewById(R.id.live_quest_view);
        mLiveQuestCountView = view.findViewById(R.id.live_quest_count_view);
    }

    public void onInputClick(OnClickListener listener) {
        if (mLiveInputView != null) {
            mLiveInputView.setOnClickListener(listener);
        }
    }

    public void onAtClick(OnClickListener listener) {
        if (mLiveAtView != null) {
            mLiveAtView.setOnClickListener(listener);
        }
    }

    public void updateQuestCount(int count) {
        setCountView(mStyle == 1 ? mLeftLiveQuestCountView : mLiveQuestCountView, count);
    }

    /**
     * Example: count 3 shows the badge with text 3. A count of 0 or less hides it but still writes
     * the number, which hasPositiveCount later reads.
     */
    private void setCountView(TextView textView, int count) {
        if (textView != null) {
            textView.setVisibility(count > 0 ? VISIBLE : GONE);
            textView.setText(String.valueOf(count));
        }
    }

    /**
     * Binds to the left question icon, which is visible only in style 1.
     */
    public void onShoppingClick(OnClickListener listener) {
        if (mLeftLiveQuestView != null) {
            mLeftLiveQuestView.setOnClickListener(listener);
        }
    }

    public void onShareClick(OnClickListener listener) {
        if (mLiveShareView != null) {
            mLiveShareView.setOnClickListener(listener);
        }
    }

    public void onQuestClick(OnClickListener listener) {
        if (mLiveQuestView != null) {
            mLiveQuestView.setOnClickListener(listener);
        }
    }

    public void setBottomStyle(int style){
        mStyle = style;
        boolean isNewStyle = style == 1;
        if (mLiveInputView != null) {
            // Style 1 uses an 8dp left margin instead of 15dp; the right margin is 30dp in both
            // styles.
            UIUtil.setRelativeLayoutMargin(mLiveInputView, Util.dpToPixel(mContext, isNewStyle ? 8 : 15), 0, Util.dpToPixel(mContext, 30), 0);
        }
        if (mLeftLiveQuestLayout != null) {
            mLeftLiveQuestLayout.setVisibility(isNewStyle ? VISIBLE : GONE);
        }
        if (mLiveQuestView != null) {
            mLiveQuestView.setVisibility(isNewStyle ? GONE : VISIBLE);
        }
        if (mLiveQuestCountView != null) {
            // The right badge is re-derived from its own text, so a count set before a style
            // switch reappears when switching back to the other style. The left badge's visibility
            // is not touched here.
            mLiveQuestCountView.setVisibility(!isNewStyle && hasPositiveCount(mLiveQuestCountView) ? VISIBLE : GONE);
        }
        if (mLiveQuestLayout != null) {
            // The question block is 95dp wide in style 1 and 146dp otherwise.
            UIUtil.setRelativeLayoutParams(mLiveQuestLayout, Util.dpToPixel(mContext, isNewStyle ? 95 : 146), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mLiveAtView != null) {
            UIUtil.setRelativeLayoutMargin(mLiveAtView, 0, 0, Util.dpToPixel(mContext, isNewStyle ? 0 : 15), 0);
        }
    }

    /**
     * Empty or non-numeric text, as before any count was set, counts as zero.
     */
    private boolean hasPositiveCount(TextView textView) {
        try {
            return Integer.parseInt(textView.getText().toString().trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public TextView getLiveQuestCountView() {
        return mLiveQuestCountView;
    }

    public ImageView getLiveQuestView() {
        return mLiveQuestView;
    }
}
