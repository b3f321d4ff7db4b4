/*
 * Lists VipContent entries in a plain BaseAdapter. Each row shows a title, an abstract, an image
 * with 6dp rounded corners, and a lock icon for locked items. convertView is ignored and a new
 * binding is inflated for each call. The constructor stores the list reference itself, so changes
 * made to that list by its owner appear after notifyDataSetChanged.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipChoiceness;
import com.garritro.babyhealth.databinding.ItemLearningPlanBinding;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class VipLearningPlanAdatper extends BaseAdapter {

    private Context context;
    private List<GetVipChoiceness.VipContent> vipContents;

    public VipLearningPlanAdatper(Context context, List<GetVipChoiceness.VipContent> vipContents) {
        this.context = context;
        this.vipContents = vipContents;
    }

    @Override
    public int getCount() {
        return Util.getCount(vipContents);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(vipContents,position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLearningPlanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_learning_plan, null, false);
        View mItemView = binding.getRoot();
        // getItem returns an element of the VipContent list or null. For a null element the row
        // stays unbound.
        GetVipChoiceness.VipContent item = (GetVipChoiceness.VipContent) getItem(position);
        if(item != null) {
            // The lock icon follows isLock(), unlike the growth-plan adapter, which always hides
            // it.
            binding.lockIcon.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
            binding.titleText.setText(item.getResourceTitle());
            binding.contentText.setText(item.getResourceAbstract());

            ImageUtil.displayRoundImage(item.getResourceImg(), binding.picImage, Util.dpToPixel(context, 6));
        }
        return mItemView;
    }
}
