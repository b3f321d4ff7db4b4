/*
 * Shows VIP entrance tiles, one per ad item. Each tile's image is scaled from the screen width,
 * and a tap records its 1-based position and opens the ad's skip model. Double taps are filtered
 * by the wrapping listener.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ItemVipEntranceConfigBinding;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

/**
 * vip 入口配置
 */
public class VipEntranceConfigAdatper extends BaseAdapter {

    private Context context;
    private List<GetAdList.AdInfo> adInfos;
    private int screenWidth;

    public VipEntranceConfigAdatper(Context context, List<GetAdList.AdInfo> adInfos) {
        this.context = context;
        this.adInfos = adInfos;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        return Util.getCount(adInfos);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the ad, so callers needing the AdInfo must read
        // it from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call and convertView is not reused, so no recycled
        // tile state can leak between positions.
        ItemVipEntranceConfigBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_vip_entrance_config, null, false);
        View view = binding.getRoot();
        // 适配图片大小
        int width = screenWidth * 168 / 375;
        UIUtil.setRelativeLayoutParams(binding.entranceImg, width, width * 72 / 168);
        GetAdList.AdInfo info = Util.getItem(adInfos, position);
        // A null entry still produces a tile, just without image or click handling.
        if (info != null) {
            ImageUtil.displayRoundImage(info.getCoverPic(), binding.entranceImg, 6);
            binding.getRoot().setOnClickListener(new WithoutDoubleClickCheckListener(v -> onItemClick(position, info, v)));
        }
        return view;
    }

    /**
     * Item 点击
     *
     * @param position
     * @param v
     */
    private void onItemClick(int position, GetAdList.AdInfo info, View v) {
        if (context != null) {
            // The position is sent 1-based, so the first tile is reported as position 1.
            StatisticsUtil.onGioEvent("vipchosen_function", "position", "第" + (position + 1) + "位");
            ComponentModelUtil.openSkip(context, info.getAdSkipModel());
        }
    }
}
