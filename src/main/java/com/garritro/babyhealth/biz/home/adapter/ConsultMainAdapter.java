/*
 * Shows online consultation cases in a refreshable list, each row with a fixed logo, nickname,
 * baby age text, main content and a usefulness rating. The compact flag is fixed at construction
 * and switches between two looks. Full mode caps the content at three lines and shows the rating;
 * compact mode renders the content as HTML and hides the rating. Row widgets are cached in a
 * ViewHolder kept in the view tag.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;

/**
 * 在线咨询首页列表
 */
public class ConsultMainAdapter extends BaseRefreshAdapter<GetConsultCaseList.ConsultCaseInfo> {
    private static final String TAG = ConsultMainAdapter.class.getSimpleName();

    /**
     * Set only by the constructor, so every row built by one adapter uses the same mode.
     */
    private boolean compact = false;

    public ConsultMainAdapter(Context context) {
        this(context, false);
    }

    public ConsultMainAdapter(Context context, boolean comapct) {
        super(context);
        this.compact = comapct;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getContentView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout attributes from the XML are not
            // applied; the lint warning for this is suppressed above.
            convertView = LayoutInflater.from(context).inflate(R.layout.consult_main_item, null);

            holder = new ViewHolder();
            holder.headImage = convertView.findViewById(R.id.consult_main_item_head_image);
            holder.nickname = convertView.findViewById(R.id.consult_main_item_nickname);
            holder.timeBaby = convertView.findViewById(R.id.consult_main_item_timebaby);
            holder.content = convertView.findViewById(R.id.consult_main_item_content);
            // Done only at inflation; recycled rows need no repeat since compact never changes.
            if (!compact) {
                holder.content.setMaxLines(3);
            }
            holder.useful = convertView.findViewById(R.id.consult_main_item_useful);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetConsultCaseList.ConsultCaseInfo item = getItem(position);
        if (item != null) {

            ImageUtil.displayImage("drawable://" + R.drawable.ask_before_go_logo, holder.headImage);

            holder.nickname.setText(item.getUsNickname());
            holder.timeBaby.setText(item.getAgeInfo());
            // Compact mode parses the text as HTML so its markup renders as styling; full mode
            // shows the raw text.
            holder.content.setText(compact ? Html.fromHtml(item.getPrincipleAction()) : item.getPrincipleAction());
            if (!compact) {
                holder.useful.setRating(item.getMark());
            } else {
                holder.useful.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView headImage;
        public TextView nickname;
        public TextView timeBaby;
        public TextView content;
        public RatingBar useful;
    }

}
