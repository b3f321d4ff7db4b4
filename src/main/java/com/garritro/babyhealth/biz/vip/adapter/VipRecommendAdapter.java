/*
 * Binds each recommended-post row of a list. A recycled view is inflated once and its subviews are
 * cached in a ViewHolder; each bind then fills the avatar, nickname, formatted time, praise count,
 * body text and an optional quote line from the item's content. The item type decides which card
 * appears under the text: a lecture card or a knowledge card. The avatar carries the content
 * object as its tag, and one shared click listener reads that tag back to open the author's
 * personal page. The divider under the last row is hidden.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.area.VipRecommendReq;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;

public class VipRecommendAdapter extends BaseRefreshAdapter<VipRecommendReq.VipRecommendItem> {

    public VipRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so ids are resolved once here and
        // the holder is stored as the tag. Later binds then skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_recommend_item, parent, false);
            holder = new ViewHolder();
            holder.headerImage = (ImageView) convertView.findViewById(R.id.vip_recommend_item_header);
            holder.nickname = (TextView) convertView.findViewById(R.id.vip_recommend_item_nick);
            holder.time = (TextView) convertView.findViewById(R.id.vip_recommend_item_time);
            holder.praise = (TextView) convertView.findViewById(R.id.vip_recommend_item_praise);
            holder.content = (TextView) convertView.findViewById(R.id.vip_recommend_item_content);
            holder.quoteLayout = convertView.findViewById(R.id.vip_recommend_item_quote_layout);
            holder.quoteContent = (TextView) convertView.findViewById(R.id.vip_recommend_item_quote_content);
            holder.quoteImage = (ImageView) convertView.findViewById(R.id.vip_recommend_item_quote_image);
            holder.quoteTitle = (TextView) convertView.findViewById(R.id.vip_recommend_item_quote_title);
            holder.quoteAuthor = (TextView) convertView.findViewById(R.id.vip_recommend_item_quote_author);
            holder.divider = convertView.findViewById(R.id.vip_recommend_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VipRecommendReq.VipRecommendItem item = getItem(position);
        // If the item or its content is null, all binding is skipped and the row keeps whatever a
        // recycled view last showed. Only the divider is still updated.
        if (item != null && item.getContent() != null) {
            VipRecommendReq.VipRecommendContentInfo content = item.getContent();

            ImageUtil.displayImage(content.getUsIco(), holder.headerImage, R.drawable.default_head);
            // The tag is how the shared itemClickListener learns which author was tapped, and
            // rebinding the row replaces it.
            holder.headerImage.setTag(content);
            holder.headerImage.setOnClickListener(itemClickListener);

            holder.nickname.setText(content.getUserNickname());

            // createTime is first turned into a timestamp by DateTimeUtil, then printed as
            // year-month-day hour:minute.
            holder.time.setText(DateTimeUtil.format("yyyy-MM-dd HH:mm", DateTimeUtil.getTimestamp(content.getCreateTime())));

            holder.praise.setText(content.getPraiseCount() + "");
            // no praise yet: leave the count blank
            if (content.getPraiseCount() == 0) {
                holder.praise.setText("");
            } else {
                // Any nonzero count is shown as its decimal text, so 12 shows "12".
                holder.praise.setText(String.valueOf(content.getPraiseCount()));
            }

            holder.content.setText(content.getContent());

            // A reply nickname is prefixed with a full-width colon, so nickname "A" and recontent
            // "hi" give "A：hi". Without recontent the quote line is removed entirely.
            if (!TextUtils.isEmpty(content.getRecontent())) {
                if (!TextUtils.isEmpty(content.getRepnick_name())) {
                    holder.quoteContent.setText(content.getRepnick_name() + "：" + content.getRecontent());
                } else {
                    holder.quoteContent.setText(content.getRecontent());
                }
                holder.quoteContent.setVisibility(View.VISIBLE);
            } else {
                holder.quoteContent.setVisibility(View.GONE);
            }

            // Type 8 shows the card only if picture, title and lecturer are all non-empty, and
            // type 7 only if image and title are non-empty. Any other type never shows the card.
            if (item.getType() == 8) {
                if (!TextUtils.isEmpty(content.getLecture_pic()) && !TextUtils.isEmpty(content.getLecture_title()) && !TextUtils.isEmpty(content.getLecturer())) {
                    holder.quoteLayout.setVisibility(View.VISIBLE);

                    ImageUtil.displayImage(content.getLecture_pic(), holder.quoteImage, R.drawable.nopicture);
                    holder.quoteTitle.setText(content.getLecture_title());
                    // Max lines and author visibility are set again in each branch, because a
                    // recycled holder may last have shown the other kind of card.
                    holder.quoteTitle.setMaxLines(1);
                    holder.quoteAuthor.setVisibility(View.VISIBLE);
                    holder.quoteAuthor.setText(content.getLecturer());
                } else {
                    holder.quoteLayout.setVisibility(View.GONE);
                }
            } else if (item.getType() == 7) {
                if (!TextUtils.isEmpty(content.getKnowledgeImage()) && !TextUtils.isEmpty(content.getKnowledgeTitle())) {
                    holder.quoteLayout.setVisibility(View.VISIBLE);

                    ImageUtil.displayImage(content.getKnowledgeImage(), holder.quoteImage, R.drawable.nopicture);
                    holder.quoteTitle.setText(content.getKnowledgeTitle());
                    holder.quoteTitle.setMaxLines(2);
                    holder.quoteAuthor.setVisibility(View.GONE);
                } else {
                    holder.quoteLayout.setVisibility(View.GONE);
                }
            } else {
                holder.quoteLayout.setVisibility(View.GONE);
            }
        }

        // INVISIBLE keeps the divider's space, so the last row stays as tall as the others while
        // no line is drawn.
        if (getCount() - 1 == position) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView headerImage;
        public TextView nickname;
        public TextView time;
        public TextView praise;
        public TextView content;
        public View quoteLayout;
        public TextView quoteContent;
        public ImageView quoteImage;
        public TextView quoteTitle;
        public TextView quoteAuthor;
        public View divider;
    }

    /**
     * One listener instance serves every row and relies on the tag set on the avatar in
     * getContentView.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatisticsUtil.onClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // The assignment compiles because VipRecommendContentInfo is a CommentInfo
                // subtype. The uid is converted to a string before routing.
                CommentListResponseData.CommentInfo info = (VipRecommendReq.VipRecommendContentInfo) v.getTag();
                if (info != null) {
                    RouterUtil.openPersonalDynamicWithTab(String.valueOf(info.getUid()), info.getUserNickname(), 3000);
                }
            }
        }
    };
}
