/*
 * Renders one voting option as a styled title and a progress bar showing that option's share of
 * all votes. The constructor inflates the row layout into this view, bindOption fills it, and
 * formatPercent builds the percentage text.
 */
package com.garritro.babyhealth.biz.discuss.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.discuss.FindTalkById;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseProgressBar;
import com.garritro.lib.ui.view.BaseTextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 投票结果
 *
 */
public class VotingResultView extends BaseLinearLayout {

    private BaseTextView titleView;
    private BaseProgressBar progressBar;

    public VotingResultView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates with attach set to true, so the returned root is this layout and both child views
     * are looked up under it; bindOption relies on both being found.
     */
    private void initViews() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View rootView = layoutInflater.inflate(R.layout.voting_result_item, this, true);
        if(rootView != null){
            titleView = (BaseTextView) rootView.findViewById(R.id.title_view);
            progressBar = (BaseProgressBar) rootView.findViewById(R.id.progressbar);
        }
    }

    /**
     * Scales both the bar maximum and the target progress by 100, so the filled fraction equals
     * selectnums / votingsum; for 3 of 8 votes the bar runs to 300 of 800. Selected options get
     * the c8 text style and the colored bar drawable, others get the c4 style and the black
     * drawable.
     */
    public void bindOption(final int votingsum,final FindTalkById.Options option) {
        if(null != option){
            progressBar.setEnabled(false);
            progressBar.setMax(votingsum * 100);
            if (option.isselect()) {
                titleView.setTextAppearance(R.style.text_color_c8);
                progressBar.setProgressDrawableId(R.drawable.discuss_bar_bg);
            } else {
                titleView.setTextAppearance(R.style.text_color_c4);
                progressBar.setProgressDrawableId(R.drawable.discuss_bar_black_bg);
            }

            titleView.setText(formatPercent(option.getSelectnums(), votingsum, 0)+"选择" + option.getTitle());

            // With no votes the bar is left unanimated; otherwise, 300 ms after binding, progress
            // animates over one second from 1 to the scaled vote count.
            if(option.getSelectnums() > 0){
                progressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{1,option.getSelectnums() * 100});
                        animator.setDuration(1000);
                        animator.start();
                    }
                }, 300);
            }
        }
    }

    /**
     * 将 dividend / divisor 格式化为百分比
     *
     * @param dividend 被除数
     * @param divisor 除数
     * @param fractionDigits 小数位
     * @return 百分比字符串
     */
    public static String formatPercent(double dividend, double divisor, int fractionDigits) {
        // Uses the default locale's number format, so separators follow the device locale. With
        // fractionDigits 0 and HALF_UP, 3 over 8 gives 37.5, which formats as 38%.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(fractionDigits);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format((dividend / divisor) * 100) + "%";
    }

}
