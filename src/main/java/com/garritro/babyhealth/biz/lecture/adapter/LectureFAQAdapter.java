/*
 * Fills lecture_faq_list_item rows from LectureQuestion entries, showing the sender's avatar and
 * name, the question text, and answer, delete and flag controls. The entry's reply value picks one
 * of two row states, answered or not. That state sets the answer label and the visibility of the
 * flag and delete views. Each row also stores its position as the tag of its answer and delete
 * views.
 */
package com.garritro.babyhealth.biz.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.LectureQuestionListReq;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class LectureFAQAdapter extends CommonListAdapter<LectureQuestionListReq.LectureQuestion> {
    public LectureFAQAdapter(Context ctx, List<LectureQuestionListReq.LectureQuestion> list) {
        super(ctx,list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycling keys only on null, so a non-null view is assumed to carry this adapter's
        // ViewHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lecture_faq_list_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.headImageView = (CircleImageView) view.findViewById(R.id.head_image);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.questionView = (TextView) view.findViewById(R.id.question);
            viewHolder.answerView=(TextView)view.findViewById(R.id.answer);
            viewHolder.deleteView=(TextView)view.findViewById(R.id.delete);
            viewHolder.flagView=(TextView)view.findViewById(R.id.flag);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        LectureQuestionListReq.LectureQuestion lectureQuestion =getItem(i);
        if(lectureQuestion!=null){
            // The chained getters require getQuestion() and getSummary() to be non-null for any
            // non-null entry. default_head is passed as the placeholder avatar.
            ImageUtil.displayImage(lectureQuestion.getQuestion().getSummary().getSenderHeadPic(),viewHolder.headImageView,R.drawable.default_head);
            viewHolder.nameView.setText(lectureQuestion.getQuestion().getSummary().getSenderName());
            viewHolder.questionView.setText(lectureQuestion.getQuestion().getBody().getTxt());
            // The tags are rewritten on every bind. Code reading them after a recycle therefore
            // sees the current row's position, not the one the view was first built for.
            viewHolder.answerView.setTag(i);
            viewHolder.deleteView.setTag(i);
            // Only reply == 1 counts as answered. In that case the label becomes "继续回答" (continue
            // answering), the flag shows and delete is removed from the layout. Any other value
            // shows "回答" (answer), keeps the flag's space with INVISIBLE and shows delete.
            boolean isAnswer = lectureQuestion.getReply() == 1;
            viewHolder.answerView.setText(isAnswer ? "继续回答" : "回答");
            int flagVisibility = isAnswer ? View.VISIBLE : View.INVISIBLE;
            viewHolder.flagView.setVisibility(flagVisibility);
            // Each visibility change is reported to VdsAgent right after it is applied.
            VdsAgent.onSetViewVisibility(viewHolder.flagView, flagVisibility);
            int deleteVisibility = isAnswer ? View.GONE : View.VISIBLE;
            viewHolder.deleteView.setVisibility(deleteVisibility);
            VdsAgent.onSetViewVisibility(viewHolder.deleteView, deleteVisibility);
        }
        return view;
    }

    static class ViewHolder {
        CircleImageView headImageView;
        TextView nameView;
        TextView questionView;
        TextView answerView;
        TextView deleteView;
        TextView flagView;
    }
}
