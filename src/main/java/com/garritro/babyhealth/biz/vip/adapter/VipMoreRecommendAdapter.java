/*
 * Shows ad banners in a recycled list. Each row has a rounded cover image at a fixed 345:120
 * aspect, a title, and content text shown only when it is present. Image size is computed once in
 * the constructor from the screen width and applied on every bind. The first row gets a 15dp top
 * margin and later rows 10dp, set through the root's LinearLayout params, so the root must sit in
 * a LinearLayout.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

public class VipMoreRecommendAdapter extends BaseRefreshAdapter<GetAdList.AdInfo> {

    private int imageWidth;
    private int imageHeight;

    public VipMoreRecommendAdapter(Context context) {
        super(context);
        // The width is the screen width minus 30dp. For a 1080px screen at density 3, 30dp is
        // 90px, giving 990.
        imageWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30);
        // Multiplying before dividing keeps integer precision: 990 * 120 / 345 = 118800 / 345 =
        // 344.
        imageHeight = imageWidth * 120 / 345;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder caches view lookups once per inflated row and is stored as the view's tag for
        // reuse.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_more_recommend, null);
            holder = new ViewHolder();
            holder.banner = (RoundCornerImageView) convertView.findViewById(R.id.banner);
            holder.bannerTitle = (TextView) convertView.findViewById(R.id.banner_title);
            holder.bannerContent = (TextView) convertView.findViewById(R.id.banner_content);
            holder.root = convertView.findViewById(R.id.root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The size is applied on every bind, even when the item at this position is null.
        UIUtil.setRelativeLayoutParams(holder.banner,imageWidth,imageHeight);
        GetAdList.AdInfo adInfo = Util.getItem(items,position);
        if(null != adInfo) {
            holder.banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The crop URL requests the exact displayed size. Color c11 fills the banner until the
            // image loads.
            ImageUtil.displayImage(Util.getCropImageUrl(adInfo.getCoverPic(),imageWidth,imageHeight), holder.banner, R.color.c11);
            holder.bannerTitle.setText(adInfo.getTitle());
            // Empty content hides the text. The else branch sets it visible again because a
            // recycled row may have been hidden.
            if(TextUtils.isEmpty(adInfo.getContent())){
                holder.bannerContent.setVisibility(View.GONE);
            } else {
                holder.bannerContent.setVisibility(View.VISIBLE);
                holder.bannerContent.setText(adInfo.getContent());
            }
            ((LinearLayout.LayoutParams)holder.root.getLayoutParams()).topMargin = Util.dpToPixel(context, position == 0 ? 15 : 10);
        }

        return convertView;
    }

    class ViewHolder{
        public RoundCornerImageView banner;
        public TextView bannerTitle;
        public TextView bannerContent;
        public View root;
    }
}
