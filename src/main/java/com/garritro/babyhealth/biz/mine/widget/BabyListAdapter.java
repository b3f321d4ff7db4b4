/*
 * Lists baby cards and lets a BabyCardView, with this adapter as its listener, switch the current
 * baby. A switch re-sorts the whole list newest first, clears every current flag, and puts the
 * chosen card at the top as the only current one. A "from" value set through setFrom3 is handed to
 * every card view when it is bound.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.BabyCard;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.babyhealth.biz.mine.view.BabyCardView;
import com.garritro.lib.util.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BabyListAdapter extends CommonListAdapter<BabyCard> implements BabyCardView.SwitchBabyListener{
    private int from;
    public BabyListAdapter(Context context, List<BabyCard> items) {
        super(context, items);
    }

    /**
     * Sorts by the child's sort timestamp, newest first, and falls back to creation time when
     * those are equal. For sort timestamps 300 and 100, the 300 card comes first. Every card must
     * have a child.
     */
    private Comparator<BabyCard> sortComparator = new Comparator<BabyCard>() {
        @Override
        public int compare(BabyCard o1, BabyCard o2) {
            int retv = Util.longCompare(o2.getChild().getSortTimestamp(), o1.getChild().getSortTimestamp());
            if (retv == 0) {
                retv = Util.longCompare(o2.getChild().getCreateAt(), o1.getChild().getCreateAt());
            }
            return retv;
        }
    };

    @Override
    public void onBabyCardSwitch(BabyCard card) {
        if (getCount() <= 0){
            return;
        }

        List<BabyCard> babyCards = getItems();
        Collections.sort(babyCards, sortComparator);
        for(BabyCard babyCard:babyCards){
            babyCard.setCur(false);
        }
        // Removing and then re-adding the card moves it to index 0 after the sort. A card that is
        // not yet in the list is still inserted there.
        babyCards.remove(card);
        card.setCur(true);
        babyCards.add(0, card);
        notifyDataSetChanged();
    }

    public void setFrom3(int from3) {
        this.from = from3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_baby_item, parent, false);
            holder = new ViewHolder();
            holder.cardView = convertView.findViewById(R.id.card_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BabyCard card = getItem(position);
        if (null != card) {
            holder.cardView.setListener(this);
            holder.cardView.updateBabyInfo(card);
            holder.cardView.shoTopLineView(position < 2);
            holder.cardView.setFrom(from);
        }
        return convertView;
    }

    static class ViewHolder{
        BabyCardView cardView;
    }
}
