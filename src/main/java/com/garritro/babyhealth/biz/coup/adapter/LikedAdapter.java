/*
 * Shows the users who liked a post, with an avatar and a nickname in each recycled row, and
 * defines a click handler that checks the tap before looking up the liker at the tapped row.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.liked.GetLikedGuyList;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LikedAdapter extends BaseRefreshAdapter<GetLikedGuyList.Liker> {
    private GetLikedGuyList.Liker liker;
    /**
     * Drops fast repeated taps and, without a network, shows a toast and stops before reading the
     * row.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            if (!Util.hasNetwork(context)) {
                ToastUtil.show(context, R.string.no_network);
                return;
            }

            // Expects the view's tag to hold the row position as an Integer.
            int position = (int) v.getTag();
            GetLikedGuyList.Liker likedItem = getItem(position);
        }
    };

    public LikedAdapter(Context context) {
        super(context);
    }

    /**
     * A row is inflated against the parent without being attached, and its two child lookups are
     * cached in a ViewHolder stored as the view's tag. Recycled views reuse that holder, so
     * findViewById runs only once per view. A null item skips filling.
     */
    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.coup_comment_liked_item, parent, false);
            holder.head = view.findViewById(R.id.head);
            holder.name = view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        GetLikedGuyList.Liker item = getItem(position);
        if (item != null) {
            // Shows the default head drawable when the avatar cannot be displayed.
            ImageUtil.displayImage(item.getAvatar(), holder.head, R.drawable.default_head);
            holder.name.setText(item.getNickName());
        }

        return view;
    }

    static class ViewHolder {
        ImageView head;
        TextView name;
    }
}
