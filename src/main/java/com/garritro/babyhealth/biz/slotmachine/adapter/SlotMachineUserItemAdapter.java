/*
 * Lists winner lines for the slot machine. Each WinInfo's show text is parsed as HTML through
 * Util.getHtml and set on one TextView per row. The row count comes from Util.getCount on the same
 * list, and rows are inflated from a fixed layout.
 */
package com.garritro.babyhealth.biz.slotmachine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.lottery.GetRegUserSignLotteryReq;
import com.garritro.lib.util.Util;

import java.util.List;

public class SlotMachineUserItemAdapter extends RecyclerView.Adapter<SlotMachineUserItemAdapter.ViewHolder> {

    private List<GetRegUserSignLotteryReq.WinInfo> items;

    private Context context;

    public SlotMachineUserItemAdapter(List<GetRegUserSignLotteryReq.WinInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A failing lookup or parse is only printed, leaving the row showing the text it held
        // before.
        try {
            GetRegUserSignLotteryReq.WinInfo item = items.get(position);
            holder.textView.setText(Util.getHtml(item.getShowText()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.slotmachine_user_item, null);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        // The count is read from the held list on each call, so changing that list's contents
        // shows only after a notify call.
        return Util.getCount(items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.slotmachine_user_item_text);
        }
    }
}
