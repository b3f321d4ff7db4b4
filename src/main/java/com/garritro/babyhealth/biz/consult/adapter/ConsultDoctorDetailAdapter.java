/*
 * Lists a doctor's evaluations, one row per entry, showing avatar, author, comment time, star
 * score, tag chips, review text and an optional official reply. getView inflates each row once,
 * keeps a ViewHolder in its tag and calls bind for every position. bind stores the evaluation id
 * as a view tag on the row and on the tag area, so the shared click listener can open the rating
 * detail for that id. For a non-null entry every bound field is reset or hidden when absent, so
 * recycled rows do not show stale data.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ConsultEvaluationListReq;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class ConsultDoctorDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference. getView indexes it by position directly, so it must hold at least
     * getCount() entries.
     */
    private List<ConsultEvaluationListReq.EvaluationData> mEvaluations;


    public ConsultDoctorDetailAdapter(Context context,
                                      List<ConsultEvaluationListReq.EvaluationData> evaluations) {
        mContext = context;
        mEvaluations = evaluations;
    }

    @Override
    public int getCount() {
        return Util.getCount(mEvaluations);
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Looks up every child view once per inflated row, so bind only has to set values.
     */
    public static class ViewHolder {

        private RelativeLayout itemLayout;
        private CircleImageView headView;
        private TextView nameView;            //用户名
        private TextView timeView;            //评论时间
        private RatingBar attitudeBar;        //问医生态度的星标
        private KeywordView tagLayout;          //医生印表
        private TextView contentView;         //评论文字内容
        private TextView replyView;          //官方回复

        private Context context;

        public ViewHolder(Context context,View convertView){
            this.context = context;
            itemLayout = convertView.findViewById(R.id.item_layout);
            headView = convertView.findViewById(R.id.user_head_view);
            nameView = convertView.findViewById(R.id.user_name_view);
            timeView = convertView.findViewById(R.id.user_time_view);
            replyView = convertView.findViewById(R.id.official_reply_view);
            attitudeBar = convertView.findViewById(R.id.consult_appraise_attitude);
            tagLayout = convertView.findViewById(R.id.estimate_tag_layout);
            tagLayout.setIsSingleLine(true);
            contentView = convertView.findViewById(R.id.content_view);
            // Returning true consumes every touch, so the RatingBar only shows the score and the
            // user cannot change it.
            attitudeBar.setOnTouchListener((view, motionEvent) -> {
                return true;
            });
        }

        /**
         * Shared by the row and the tag area. The evaluation id is read back from the clicked
         * view's tag, which bind sets. An empty id or a fast second tap does nothing.
         */
        private View.OnClickListener itemClickListener = view -> {
            VdsAgent.lambdaOnClick(view);
            if(ButtonClickUtil.isFastDoubleClick(view)){
                return;
            }
            String id = (String) view.getTag();
            if(Util.isNotEmpty(id)){
                RouterUtil.openRatingDetail(id);
            }
        };

        /**
         * Wraps the name in a font tag and appends the content; null values become empty. For
         * example, name "A：" and content "ok" give "<font color='#55ceac'>A：</font>ok" when
         * SkinCompatManager.getInstance().isSkinEnabled(context) is false.
         */
        private CharSequence buildReplyText(String name, String content){
            // The name colour follows the skin state: #4FA38B with the skin enabled, #55ceac
            // otherwise.
            String nameColor = SkinCompatManager.getInstance().isSkinEnabled(context)?"#4FA38B":"#55ceac";
            if(name == null || "".equals(name)){
                name = "";
            }
            if(content == null){
                content = "";
            }
            // Only the name is trimmed; the content is appended as given.
            return Util.getHtml("<font color='"+nameColor+"'>"+name.trim()+"</font>"+content);
        }

        public void bind(ConsultEvaluationListReq.EvaluationData data){
            if(data!=null){
                // itemClickListener reads this id tag to pick the evaluation to open.
                itemLayout.setTag(data.getId());
                itemLayout.setOnClickListener(itemClickListener);
                ImageUtil.displayImage(data.getIco(),headView,R.drawable.default_head);
                // The name and content are cleared when they are empty, so a recycled row does not
                // keep its previous text.
                if(Util.isNotEmpty(data.getAuthor())){
                    nameView.setText(data.getAuthor());
                } else {
                    nameView.setText("");
                }
                timeView.setText(DateTimeUtil.getCommentTime(context, data.getPostTime()));

                if(Util.isNotEmpty(data.getUgcContent())){
                    contentView.setText(data.getUgcContent());
                } else {
                    contentView.setText("");
                }
                // The reply shows only when both name and content are non-empty. The name gets a
                // full-width colon appended, so reply name Doc and content thanks render as a
                // coloured Doc： followed by thanks.
                if(Util.isNotEmpty(data.getReplyName()) && Util.isNotEmpty(data.getReplyContent())){
                    replyView.setText(buildReplyText(data.getReplyName()+"：",data.getReplyContent()));
                    replyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(replyView, View.VISIBLE);
                }else{
                    replyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(replyView, View.GONE);
                }

                attitudeBar.setRating(data.getScore());
                // Old chips are removed first, because the row may be recycled from another
                // evaluation whose chips would otherwise remain.
                tagLayout.removeAllViews();
                if(Util.getCount(data.getTagList()) > 0){
                    List<FindHotKeyWords.KeyWordInfor> keyData=new ArrayList<>();
                    // Each tag is paired with its index, so tags [a, b] become KeyWordInfor(a, 0)
                    // and KeyWordInfor(b, 1).
                    for (int i=0;i<data.getTagList().size();i++){
                        keyData.add(new FindHotKeyWords.KeyWordInfor(data.getTagList().get(i),i));
                    }
                    tagLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tagLayout, View.VISIBLE);
                    // The tag area carries the same id and listener, so a tap on the chips also
                    // opens the detail.
                    tagLayout.setTag(data.getId());
                    tagLayout.setOnClickListener(itemClickListener);
                    // Builds the chips into tagLayout using the consult tag height and margins, a
                    // rounded background and the text_color_c8 style.
                    KeywordViewUtil.initKeywordView(context,tagLayout,KeywordViewUtil.genMarginLayoutParams(context,R.dimen.consult_tag_height,R.dimen.consult_tag_orizontal_mar,R.dimen.consult_tag_vertical_mar),
                            R.drawable.shape_corner12_with_c8_20alpha_bg, Util.dpToPixel(context,6),10, R.style.text_color_c8,keyData,null);
                } else {
                    tagLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tagLayout, View.GONE);
                }
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated once per row; the holder in the tag carries the looked-up views to later
            // calls.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.consult_doctor_estimate_view, null);
            holder = new ViewHolder(mContext,convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry is passed on to bind, which then leaves the row as it was.
        ConsultEvaluationListReq.EvaluationData data = mEvaluations.get(position);
        holder.bind(data);
        return convertView;
    }
}
