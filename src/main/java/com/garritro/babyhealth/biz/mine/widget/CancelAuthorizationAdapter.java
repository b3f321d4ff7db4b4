/*
 * Lists linked accounts, showing each partner's avatar and nickname in a row built from
 * cancel_item_view. Rows are recycled through ParentViewHolder, which stores itself as the tag of
 * the view it was built from.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class CancelAuthorizationAdapter extends BaseAdapter {
    private Context context;
    private List<Account> accounts;

    public CancelAuthorizationAdapter(Context context, List<Account> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return Util.getCount(accounts);
    }

    @Override
    public Object getItem(int i) {
        // Returns null here, and the id below is 0. getView reads rows straight from the list by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParentViewHolder parentViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cancel_item_view, null, false);
            parentViewHolder = new ParentViewHolder(convertView);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }

        // Rows come directly from the list by position, and a null entry skips binding.
        Account account = accounts.get(position);
        if(null != account){
            ImageUtil.displayImage(account.getPartnerHeadImgUrl(), ParentViewHolder.getHeaderImage(parentViewHolder), R.drawable.default_head);
            ParentViewHolder.getNameView(parentViewHolder).setText(account.getPartnerNickName());
        }
        return convertView;
    }


    static class ParentViewHolder {
        private CircleImageView headerImage;
        private TextView nameView;
        private TextView cancelView;

        /**
         * Looks up the three child views once and tags the row with this holder, so getView can
         * recover the holder from a recycled view with getTag.
         */
        public ParentViewHolder(View view) {
            headerImage = view.findViewById(R.id.header_img);
            nameView = view.findViewById(R.id.name_view);
            cancelView = view.findViewById(R.id.cancel_view);
            view.setTag(this);
        }

        /**
         * These static accessors let the adapter read the private holder fields.
         */
        static CircleImageView getHeaderImage(ParentViewHolder viewHolder) {
            return viewHolder.headerImage;
        }

        static TextView getNameView(ParentViewHolder viewHolder) {
            return viewHolder.nameView;
        }
    }

}
