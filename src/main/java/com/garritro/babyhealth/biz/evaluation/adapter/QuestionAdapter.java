/*
 * Feeds a pager one QuestionFragment per question in the supplied list. When the FragmentManager
 * already holds a fragment whose arguments match the question id and the page position, that
 * fragment is reused; otherwise QuestionFragment.newInstance builds one. Returning POSITION_NONE
 * from getItemPosition makes every page be rebuilt when the data is refreshed.
 */
package com.garritro.babyhealth.biz.evaluation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.api.evaluation.FindQuestionByMonth;
import com.garritro.babyhealth.biz.evaluation.fragment.QuestionFragment;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;

    private ArrayList<FindQuestionByMonth.QuestionContent> questionList;

    public QuestionAdapter(FragmentManager fm, ArrayList<FindQuestionByMonth.QuestionContent> questions) {
        super(fm);
        fragmentManager = fm;
        questionList = questions;
    }


    @Override
    public Fragment getItem(int position) {
        // A null list, or a position past the end of the list, yields null instead of a page.
        if (questionList != null && position < questionList.size()) {
            /**
             * 防止fragmentLabel重复
             * */
            List<Fragment> fragments = fragmentManager.getFragments();
            int questionId = questionList.get(position).getId();
            if (Util.getCount(fragments) > 0) {

                for (Fragment fragment : fragments) {
                    // Both keys must match. For position 2 holding question 57, only a fragment
                    // whose arguments carry questionId 57 and EventPosition 2 is returned, so the
                    // same question at another position gets its own fragment.
                    if (fragment != null && fragment.getArguments() != null && fragment.getArguments().getInt("questionId") == questionId && fragment.getArguments().getInt("EventPosition") == position) {
                        return fragment;
                    }
                }
            }

            return QuestionFragment.newInstance(questionId, position, questionList.get(position));
        }
        return null;
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    /**
     * 防止PagerAdapter刷新时依旧显示原有的页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
