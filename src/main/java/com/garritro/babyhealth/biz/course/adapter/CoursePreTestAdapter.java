/*
 * Shows a list of quiz questions, each with its own nested single-choice answer list and a right
 * or wrong status icon. Selection state is stored on the QuestionItemInfo objects themselves, so
 * it survives the new AnswerItemAdapter made on each bind. Taps count only while answerEnabled is
 * true. Each accepted tap redraws that question's answer list and then calls the optional
 * OnAnswerSelectListener.
 */
package com.garritro.babyhealth.biz.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CoursePreTestAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<GoInCourse.QuestionInfo> questions = null;

    /**
     * Read when a tap happens, so turning it off freezes the current choices without rebuilding
     * any views.
     */
    private boolean answerEnabled = true;

    /**
     * Optional; while it is null, taps update the selection silently.
     */
    private OnAnswerSelectListener answerListener = null;

    /**
     * Called after each accepted tap, whether the tap selected or cleared an answer. It carries no
     * arguments, so callers must read the question data themselves to learn the new state.
     */
    public interface OnAnswerSelectListener {
        void onAnswerSelected();
    }

    public CoursePreTestAdapter(Context context, List<GoInCourse.QuestionInfo> questions) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.questions = questions;
    }

    public boolean isAnswerEnabled() {
        return answerEnabled;
    }

    public void setAnswerListener(OnAnswerSelectListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setAnswerEnabled(boolean answerEnabled) {
        this.answerEnabled = answerEnabled;
    }

    @Override
    public int getCount() {
        return Util.getCount(questions);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(questions, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.course_pre_test_item, null);

            holder = new ViewHolder();

            holder.statusIcon = convertView.findViewById(R.id.course_pre_test_item_status);
            holder.questionText = convertView.findViewById(R.id.course_pre_test_item_question);
            holder.answerList = convertView.findViewById(R.id.course_pre_test_item_list);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoInCourse.QuestionInfo bean = (GoInCourse.QuestionInfo) getItem(position);
        if (null != bean) {
            holder.questionText.setText(bean.getQuestion());

            // A new answer adapter is made on each bind. It reads and writes selection on the
            // bean's answer objects, so earlier choices reappear when a row is rebound.
            holder.answerList.setAdapter(new AnswerItemAdapter(bean.getCs()));

            // The status icon comes from the question's own right and wrong checks. Any Throwable
            // there is only printed, and the icon keeps the visibility and image it had before.
            try {
                if (bean.showStatusRight()) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setBackgroundResource(R.drawable.course_chapter_test_right);
                } else if (bean.showStatusWrong()) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setBackgroundResource(R.drawable.course_chapter_test_wrong);
                } else {
                    holder.statusIcon.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    private class AnswerItemAdapter extends BaseAdapter {

        private List<GoInCourse.QuestionItemInfo> answers;

        public AnswerItemAdapter(List<GoInCourse.QuestionItemInfo> answers) {
            this.answers = answers;
        }

        @Override
        public int getCount() {
            return Util.getCount(answers);
        }

        @Override
        public Object getItem(int position) {
            return Util.getItem(answers, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerViewHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.course_pre_test_answer_item, null);

                holder = new AnswerViewHolder();

                holder.layout = convertView.findViewById(R.id.course_pre_test_answer_item_layout);
                holder.answerText = convertView.findViewById(R.id.course_pre_test_answer_item_answer);
                holder.statusText = convertView.findViewById(R.id.course_pre_test_answer_item_status);

                convertView.setTag(holder);
            } else {
                holder = (AnswerViewHolder) convertView.getTag();
            }

            GoInCourse.QuestionItemInfo answerItem = (GoInCourse.QuestionItemInfo) getItem(position);
            if (null != answerItem) {
                holder.layout.setTag(position);
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this,v);
                        StatisticsUtil.onClick(v);
                        if (isAnswerEnabled()) {
                            // Single choice: clear all, then toggle the tapped answer
                            int count = Util.getCount(answers);
                            // With answers A, B and C and B selected, tapping C clears all three
                            // and then selects C. Tapping B again clears all and leaves nothing
                            // selected, because isSelected was read before the reset.
                            boolean isSelected = answerItem.isSelected();
                            if (count > 0) {
                                for (GoInCourse.QuestionItemInfo item : answers) {
                                    item.setSelected(false);
                                }
                            }

                            if (!isSelected) {
                                answerItem.setSelected(true);
                            }
                            // This resolves to the answer adapter's own notifyDataSetChanged, so
                            // only the tapped question's answer list redraws; the question row and
                            // its status icon are not refreshed here.
                            notifyDataSetChanged();

                            if (null != answerListener) {
                                answerListener.onAnswerSelected();
                            }
                        }
                    }
                });

                holder.answerText.setText(answerItem.getAnswer());
                try {
                    // The status view's selected state mirrors the answer's selection flag; any
                    // error while setting it is only printed.
                    holder.statusText.setSelected(answerItem.isSelected());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            return convertView;
        }

        class AnswerViewHolder {
            View layout;
            TextView answerText;
            TextView statusText;
        }
    }

    class ViewHolder {
        ImageView statusIcon;
        TextView questionText;
        ListView answerList;
    }
}
