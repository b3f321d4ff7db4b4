/*
 * Fills a RadioGroup with one RadioButton per question string. Each button is inflated from an
 * item layout and is 230dp wide. When a previous answer is given, the button that matches it is
 * checked and the others are made unclickable. With no answer, every button stays clickable and
 * none is checked.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garritro.biz.chat.R;
import com.garritro.lib.util.Util;

import java.util.List;

public class SelectRadioGroup extends RadioGroup {

    private String mChatContent;

    public SelectRadioGroup(Context context) {
        super(context);
    }

    public SelectRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void buildData(String question,  RadioButton mRbQuestion) {
        mRbQuestion.setText(question);
    }

    public void setData(List<String> questions, String content) {
        mChatContent = content;
        for (int i = 0; i < questions.size(); i++) {
            View rootView = View.inflate(getContext(), R.layout.lib_biz_chat_question_item, null);
            RadioButton mRbQuestion = rootView.findViewById(R.id.question_rb);
            String question = questions.get(i);
            // A generated id gives each button its own id, which RadioGroup needs to track the
            // checked button and uncheck the others.
            mRbQuestion.setId(View.generateViewId());
            buildData(question, mRbQuestion);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    Util.dpToPixel(getContext(), 230), LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the last button has no 12dp bottom gap; with three questions, indices 0 and 1
            // get it and index 2 does not.
            if (i != questions.size() -1) {
                params.bottomMargin = Util.dpToPixel(getContext(), 12);
            }
            // An empty content skips both branches.
            if (!TextUtils.isEmpty(mChatContent) && mChatContent.equals(question)) {
                mRbQuestion.setChecked(true);
            } else if (!TextUtils.isEmpty(mChatContent) && !mChatContent.equals(question)) {
                mRbQuestion.setClickable(false);
            }
            addView(mRbQuestion, params);
        }

    }
}
