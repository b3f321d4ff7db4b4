/*
 * Container for the vote option rows that holds the single selected option id for all of them.
 * initOptionViews creates one VoteOptionItemView per option, and each row reads and changes the
 * shared id when clicked. updateView clears the other rows' buttons after a selection.
 * updateVotedView re-renders every row as voted after the vote is sent.
 */
package com.garritro.babyhealth.biz.vote.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.babyhealth.api.btaskvote.FindVoteDetailRequest;
import com.garritro.lib.ui.view.BaseLinearLayout;

import java.util.List;

/**
 * 投票选项父View
 */
public class VoteOptionView extends BaseLinearLayout {

    /**
     * -1 means no option is selected; VoteActivity treats 0 or more as a choice.
     */
    private int mOptionId = -1;

    public VoteOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public int getOptionId() {
        return mOptionId;
    }

    /**
     * Each call appends new rows without removing existing ones, and the setters run before init
     * because init reads them.
     */
    public void initOptionViews(FindVoteDetailRequest.VoteInfor voteInfor, boolean isVoted) {
        if(voteInfor != null && voteInfor.getVoteOptionList() != null){
            List<FindVoteDetailRequest.VoteOption> options = voteInfor.getVoteOptionList();
            for(FindVoteDetailRequest.VoteOption option : options){
                VoteOptionItemView optionItemView = new VoteOptionItemView(getContext());
                optionItemView.setTotalCount(voteInfor.getTotalVoteCount());
                optionItemView.setVoted(isVoted);
                optionItemView.setParent(this);
                optionItemView.init(option);

                addView(optionItemView);
            }
        }
    }

    public void setOptionId(int optionId) {
        this.mOptionId = optionId;
    }

    public void updateView(int optionId){
        for(int i = 0; i < getChildCount(); i++){
            VoteOptionItemView option = (VoteOptionItemView) getChildAt(i);
            // Compares against the stored selection, not the argument, so every row except the
            // selected one is reset.
            if (option.getOptionId() != mOptionId) {
                option.resetVoteBtn();
            }
        }
    }

    public void updateVotedView(){
        for(int i = 0; i < getChildCount(); i++){
            VoteOptionItemView option = (VoteOptionItemView) getChildAt(i);
            // Adds the user's vote to the total. For example, choosing an option with 3 of 8 votes
            // gives 4 of 9, shown as 44.4%.
            option.setTotalCount(option.getTotalCount() + 1);
            option.setVoted(true);
            option.init(option.getOption());
        }
    }
}
