/*
 * Binds the current user's received gifts into list rows that show the cover, the gift name, a
 * coloured "sender gave" line and a relative send time. Rows reuse a ViewHolder stored in the view
 * tag, and the data comes from the items list kept by the refresh adapter base class.
 */
package com.garritro.babyhealth.biz.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.gift.GetMyGiftList;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

/**
 * 我的礼物列表adapter
 */
public class GiftListAdapter extends BaseRefreshAdapter<GetMyGiftList.Gift> {

    public GiftListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        // The holder caches the four child views so that a recycled row skips the findViewById
        // lookups.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_list_item, null);
            holder.cover = convertView.findViewById(R.id.gift_cover);
            holder.userName = convertView.findViewById(R.id.user_name);
            holder.giftName = convertView.findViewById(R.id.gift_name);
            holder.sendTime = convertView.findViewById(R.id.gift_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A position with no matching item leaves the recycled row showing whatever it last
        // displayed.
        GetMyGiftList.Gift gift = Util.getItem(items, position);
        if (gift != null) {
            ImageUtil.displayImage(gift.getGiftCoverImage(), holder.cover);
            holder.giftName.setText(gift.getGiftName());
            String userName = gift.getNickName();
            // Nicknames longer than 15 (as counted by Util.getCharCount) are cut to a fixed 15 and
            // given "...", so a 20-character name shows as its first 15 plus the ellipsis.
            boolean isLarge = Util.getCharCount(userName) > 15;
            // The name and the "gave" label get separate font colours, and the string is rendered
            // as HTML by Util.getHtml.
            String htmlText = "<font color='#55CEAC'>" + (isLarge ? (Util.getFixLengthString(userName, 15) + "...") : userName) + "</font>" +
                    " <font color='#9B9B9B'>赠送了</font>";
            holder.userName.setText(Util.getHtml(htmlText));
            holder.sendTime.setText(Util.getPublishTime(gift.getSendTime()));
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView cover;
        public TextView userName;
        public TextView giftName;
        public TextView sendTime;
    }
}
