/*
 * Shows account cards in a list, each drawn by an AccountCardView that reports removals back to
 * this adapter as its listener. A card flagged as managed can be removed. Removing it deletes the
 * account through AccountsDBHelper, drops it from the list, and redraws the list.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.AccountCard;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.babyhealth.biz.mine.view.AccountCardView;
import com.garritro.lib.db.AccountsDBHelper;

import java.util.List;

public class AccountListAdapter extends CommonListAdapter<AccountCard> implements AccountCardView.SwitchAccountListener{
    public AccountListAdapter(Context context, List<AccountCard> items) {
        super(context, items);
    }

    @Override
    public void onRemoveAccount(AccountCard accountCard) {
        if (getCount() <= 0){
            return;
        }
        List<AccountCard> accountCards = getItems();
        if (accountCard.isManage()) {
            AccountsDBHelper.getHelper().moveAccount(accountCard.getAccount());
            accountCards.remove(accountCard);
        }
        notifyDataSetChanged();
    }

    /** Puts every card into manage (delete) mode or back; the list screen calls it from its manage button. */
    public void setEditMode(boolean editMode) {
        for (AccountCard accountCard : getItems()) {
            accountCard.setMamage(editMode);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_account_item, parent, false);
            holder = new ViewHolder();
            holder.cardView = convertView.findViewById(R.id.card_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every row is rebound, whether recycled or new, so the card view always holds the account
        // at this position. Only the first two rows (positions 0 and 1) show the top line.
        AccountCard accountCard = getItem(position);
        if (null != accountCard) {
            holder.cardView.setListener(this);
            holder.cardView.updateAccountInfo(accountCard);
            holder.cardView.shoTopLineView(position < 2);
        }
        return convertView;
    }

    public static class ViewHolder{
        AccountCardView cardView;
    }
}
