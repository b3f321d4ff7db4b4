/*
 * One selectable vote option row that shows a button before voting and a percentage bar after it.
 * The parent VoteOptionView holds the single selected option id, and each row reads and writes it
 * on click. init reads the total count and voted flag, so setTotalCount, setVoted and setParent
 * must be called first. A click changes the option's vote count in place so later percentages
 * include the user's choice.
 */
package com.garritro.babyhealth.biz.vote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.btaskvote.FindVoteDetailRequest;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;

/**
 * 投票选项子View
 */
public class VoteOptionItemView extends BaseLinearLayout {

    private FindVoteDetailRequest.VoteOption mOption;

    private TextView mOptionText;
    private TextView mRateView;
    private ImageView mVoteBtn;
    private ProgressBar mProgressBar;
    private VoteOptionView mParent;

    private boolean mIsVoted = false;
    /**
     * Divisor for the percentage; defaults to 1 until setTotalCount is called.
     */
    private int mTotalCount = 1;
    /**
     * -1 until init binds an option.
     */
    private int mOptionId = -1;

    /**
     * Percentages are shown with one decimal place.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.0");

    public VoteOptionItemView(Context context, AttributeSet attrs) {
        // Only the Context constructor inflates the child views; this one leaves them unset.
        super(context, attrs);
    }

    public VoteOptionItemView(Context context) {
        super(context);

        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.vote_option_item, null);
        mOptionText = (TextView) rl.findViewById(R.id.option_des);
        mRateView = (TextView) rl.findViewById(R.id.voted_text);
        mVoteBtn = (ImageView) rl.findViewById(R.id.vote_btn);
        mVoteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // When something is already selected, tapping the same row clears the selection
                // and undoes its count. Tapping another row moves the selection here and adds one
                // to this count.
                if(mParent.getOptionId() >= 0){
                    if(mParent.getOptionId() == mOptionId){
                        mParent.setOptionId(-1);
                        mVoteBtn.setImageResource(R.drawable.bt_unselected);
                        mOption.setCount(mOption.getVoteCount() - 1);
                    }else {
                        mParent.setOptionId(mOptionId);
                        mOption.setCount(mOption.getVoteCount() + 1);
                        mVoteBtn.setImageResource(R.drawable.bt_selected);
                    }

                    // Resets the button image of every other row so only the selected one looks
                    // chosen.
                    mParent.updateView(mOptionId);
                }else{
                    if(mOptionId >= 0){
                        mParent.setOptionId(mOptionId);
                        mOption.setCount(mOption.getVoteCount() + 1);
                        mVoteBtn.setImageResource(R.drawable.bt_selected);
                    }
                }
            }
        });
        mProgressBar = (ProgressBar) rl.findViewById(R.id.progressbar);

        setOrientation(LinearLayout.VERTICAL);

        addView(rl);
    }

    public FindVoteDetailRequest.VoteOption getOption() {
        return mOption;
    }

    public int getOptionId() {
        return mOptionId;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void init(FindVoteDetailRequest.VoteOption option){
        mOptionText.setText(option.getOptionTitle());
        mOption = option;
        mOptionId = option.getOptionId();
        if(mIsVoted){
            // Example: 3 votes of 8 gives 37.5, shown as "37.5%" while the bar gets the truncated
            // 37.
            int percent = (int) (option.getVoteCount() * 1.0f / mTotalCount * 100f);
            mRateView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRateView, View.VISIBLE);
            mRateView.setText(mDecimalFormat.format(option.getVoteCount() * 1.0f / mTotalCount * 100f) + "%");
            // Rows without the isDo flag lose their compound drawables.
            if(!option.isDo()){
                mRateView.setCompoundDrawables(null, null, null, null);
            }
            // This replaces the GONE set by setVoted, so a voted row keeps its space with the
            // button hidden.
            mVoteBtn.setVisibility(View.INVISIBLE);
            mProgressBar.setProgress(percent);
        }else{
            mVoteBtn.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(0);
        }
    }

    public void resetVoteBtn(){
        mVoteBtn.setImageResource(R.drawable.bt_unselected);
    }

    public void setParent(VoteOptionView parent) {
        this.mParent = parent;
    }

    public void setTotalCount(int totalCount){
        mTotalCount = totalCount;
    }

    public void setVoted(boolean voted){
        mIsVoted = voted;

        if(voted){
            // Only hides the button; percentages appear once init runs again.
            mVoteBtn.setVisibility(View.GONE);
        }
    }
}
