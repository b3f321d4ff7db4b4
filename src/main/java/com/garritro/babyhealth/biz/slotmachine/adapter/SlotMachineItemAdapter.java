/*
 * Supplies image cells for an endlessly repeating reel. The item count is fixed at
 * Integer.MAX_VALUE, and each bound position is mapped onto the item list by remainder, so the
 * same images cycle forever. Each bind loads the item's drawable resource synchronously as a
 * bitmap before setting it.
 */
package com.garritro.babyhealth.biz.slotmachine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.slotmachine.model.SlotMachineItem;
import com.garritro.lib.util.ImageUtil;

import java.util.List;

public class SlotMachineItemAdapter extends RecyclerView.Adapter<SlotMachineItemAdapter.ViewHolder> {

    private List<SlotMachineItem> items;

    private Context context;

    public SlotMachineItemAdapter(List<SlotMachineItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any failure is only printed, and the cell keeps whatever image it showed before. This
        // includes the ArithmeticException from the remainder when the list is empty.
        try {
            // the list repeats endlessly, so map the position back into the item list
            int actualPos = position % items.size();
            // With three items, position 7 maps to 7 % 3 = 1.
            SlotMachineItem item = items.get(actualPos);
            holder.imageView.setImageBitmap(ImageUtil.loadImageSync(ImageUtil.getDrawableResUri(item.getResId())));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.slotmachine_item, null);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.slotmachine_item_img);
        }
    }
}
