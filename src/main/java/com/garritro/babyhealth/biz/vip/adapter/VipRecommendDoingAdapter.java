/*
 * Binds rows of ongoing lectures, caching each recycled row's subviews in a ViewHolder. Each row
 * shows a cover picture, title, lecturer, time text, an optional recommendation block and a
 * colored signup count. The recommendation text alone decides whether the introduction block and
 * the recommend flag image appear, and both change together. A null item leaves the recycled row
 * as it was.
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
import com.garritro.babyhealth.api.area.VipRecommendHeadReq;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

public class VipRecommendDoingAdapter extends BaseRefreshAdapter<VipRecommendHeadReq.LecturingInfo> {

    public VipRecommendDoingAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.vip_recommend_header_doing_item, parent, false);
            holder = new ViewHolder();
            holder.layout = contentView.findViewById(R.id.vip_recommend_header_doing_item_layout);
            holder.image = (ImageView) contentView.findViewById(R.id.vip_recommend_header_doing_item_image);
            holder.title = (TextView) contentView.findViewById(R.id.vip_recommend_header_doing_item_title);
            holder.teacher = (TextView) contentView.findViewById(R.id.vip_recommend_header_doing_item_teacher);
            holder.time = (TextView) contentView.findViewById(R.id.vip_recommend_header_doing_item_time);
            holder.introLayout = contentView.findViewById(R.id.vip_recommend_header_doing_item_introduction_layout);
            holder.introduction = (TextView) contentView.findViewById(R.id.vip_recommend_header_doing_item_introduction);
            holder.entry = (BaseTextView) contentView.findViewById(R.id.vip_recommend_header_doing_item_entry);
            holder.count = (TextView) contentView.findViewById(R.id.vip_recommend_header_doing_item_count);
            holder.recommendFlag = (ImageView) contentView.findViewById(R.id.recommend_flag);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        VipRecommendHeadReq.LecturingInfo item = getItem(position);
        if (item != null) {
            ImageUtil.displayImage(item.getPic(), holder.image, R.drawable.nopicture);

            holder.title.setText(item.getTitle());

            holder.teacher.setText(item.getLecturer());

            holder.time.setText(item.getTimeInfo());

            // Flag and introduction block are shown or hidden together in both branches, so a
            // reused row never keeps the previous item's flag.
            if (TextUtils.isEmpty(item.getRecommendText())) {
                holder.recommendFlag.setVisibility(View.GONE);
                holder.introLayout.setVisibility(View.GONE);
            } else {
                holder.introLayout.setVisibility(View.VISIBLE);
                holder.introduction.setText(item.getRecommendText());
                holder.recommendFlag.setVisibility(View.VISIBLE);
                // The flag's background is set each time it becomes visible, using the
                // running-lecture drawable.
                holder.recommendFlag.setBackgroundResource(R.drawable.lecture_recommend_flag_running);
            }

            // The entry number goes inside an HTML font tag colored #F98475 and is rendered by
            // Util.getHtml, so only the number and its unit are highlighted. For example, 25 gives
            // a highlighted "25位" inside the sentence.
            holder.count.setText(Util.getHtml("已有<font color=#F98475>" + item.getEntryNum() + "位</font>家长报名"));
        }

        return contentView;
    }

    /**
     * Fields start null and are filled only when a row is inflated.
     */
    public static class ViewHolder {
        public View layout = null;
        public ImageView image = null;
        public TextView title = null;
        public TextView teacher = null;
        public TextView time = null;
        public View introLayout = null;
        public TextView introduction = null;
        public BaseTextView entry = null;
        public TextView count = null;
        public ImageView recommendFlag;
    }
}
