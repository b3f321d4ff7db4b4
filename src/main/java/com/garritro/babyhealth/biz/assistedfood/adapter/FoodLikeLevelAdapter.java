/*
 * Binds material search results to rows showing a cropped picture, the name with an optional
 * alias, acceptance and allergy badges, three level icons and a month label. The constructor loads
 * three level drawables that every row reuses and re-bounds, picked by a level value from 1 to 3.
 * Names and aliases go through Util.getHtml, so they may carry markup. Only type 1 shows the level
 * tags, month label and type tag, and type 0 gets a different image drawable.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * (食材相关adapter)
 *
 */
public class FoodLikeLevelAdapter extends BaseAdapter {

    private Context context;
    private int iconSize;
    private List<SearchMaterialReq.MaterialDetailInfo> items;

    private String[] levelLabels=new String[]{"", "能吃", "慎吃", "不能吃"};

    private Drawable[] levelIcons;

    public FoodLikeLevelAdapter(Context context, List<SearchMaterialReq.MaterialDetailInfo> items) {
        this.context = context;
        this.items = items;
        // Icon size in pixels, used to request a cropped picture URL.
        iconSize=context.getResources().getDimensionPixelSize(R.dimen.material_list_item_icon_size);
        // Indexed by level minus one: level 1 is material_ok, 2 material_warning, 3
        // material_forbid.
        levelIcons=new Drawable[3];
        levelIcons[0]=context.getResources().getDrawable(R.drawable.material_ok);
        levelIcons[1]=context.getResources().getDrawable(R.drawable.material_warning);
        levelIcons[2]=context.getResources().getDrawable(R.drawable.material_forbid);
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @Override
    public SearchMaterialReq.MaterialDetailInfo getItem(int position) {
        return Util.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; items are found by position.
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows look up their views once and keep them in the tag; recycled rows read the
        // holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_top_material_item,
                    parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.asName = (TextView) convertView.findViewById(R.id.name2);
            holder.pregnantTag = (TextView) convertView.findViewById(R.id.pregnant);
            holder.confinementTag = (TextView) convertView.findViewById(R.id.confinement);
            holder.lactationTag = (TextView) convertView.findViewById(R.id.lactation);
            holder.monthInfo = (TextView) convertView.findViewById(R.id.month_info);
            holder.allergyIcon = (ImageView) convertView.findViewById(R.id.tag_allergy_iv);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.tag_like_iv);
            holder.typeTag = (TextView) convertView.findViewById(R.id.type);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchMaterialReq.MaterialDetailInfo item = getItem(position);
        if (item != null) {
            // Acceptance 1, 2 or 3 picks the unlike, ordinary or like badge; 0 or less hides it,
            // and values above 3 show it without changing the image.
            holder.likeIcon.setVisibility(item.getAcceptLevel() > 0 ? View.VISIBLE : View.GONE);
            if (item.getAcceptLevel() == 1) {
                holder.likeIcon.setImageResource(R.drawable.tag_level_unlike_icon);

            } else if (item.getAcceptLevel() == 2) {
                holder.likeIcon.setImageResource(R.drawable.tag_level_ordinary_icon);

            } else if (item.getAcceptLevel() == 3) {
                holder.likeIcon.setImageResource(R.drawable.tag_level_like_icon);
            }

            // Allergy -1 or 2 hides the badge; 0 shows the no-allergy image, 1 the allergy image.
            holder.allergyIcon.setVisibility(item.getAllergy() != -1 && item.getAllergy() != 2 ? View.VISIBLE : View.GONE);
            if (item.getAllergy() == 0) {
                holder.allergyIcon.setImageResource(R.drawable.tag_level_unallergy);
            } else if (item.getAllergy() == 1) {
                holder.allergyIcon.setImageResource(R.drawable.tag_level_allergy);
            }

            // Type 0 passes food_unrecord_bg to displayImage in place of material_default.
            int drawable = R.drawable.material_default;
            if (item.getType() == 0) {
                drawable = R.drawable.food_unrecord_bg;
            }
            ImageUtil.displayImage(Util.getCropImageUrl(item.getPic(), iconSize), holder.icon, drawable);
            holder.name.setText(Util.getHtml(item.getName()));
            // The alias is shown as "（alias）" when present and hidden otherwise.
            if (TextUtils.isEmpty(item.getAsName())) {
                holder.asName.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.asName, View.GONE);
            } else {
                holder.asName.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.asName, View.VISIBLE);
                holder.asName.setText(Util.getHtml("（" + item.getAsName() + "）"));
            }
            // width and height take the gestation icon's intrinsic size and stay 0 when gestation
            // is outside 1 to 3; they size the month label below.
            int width = 0;
            int height = 0;
            Drawable pregnant = null;
            // setCompoundDrawables draws with the drawable's bounds, so each chosen icon is
            // bounded to its intrinsic size first; e.g. gestation 2 uses levelIcons[1], the
            // warning icon.
            if (item.getGestation() >= 1 && item.getGestation() <= levelIcons.length) {
                    width = levelIcons[item.getGestation() - 1].getIntrinsicWidth();
                    height = levelIcons[item.getGestation() - 1].getIntrinsicHeight();
                    levelIcons[item.getGestation() - 1].setBounds(0, 0, levelIcons[item.getGestation() - 1].getIntrinsicWidth(), levelIcons[item.getGestation() - 1].getIntrinsicHeight());
                    pregnant = levelIcons[item.getGestation() - 1];
            }
            // Null clears the left drawable when the level is out of range.
            holder.pregnantTag.setCompoundDrawables(pregnant, null, null, null);

            Drawable confinement = null;
            // Same level-to-icon rule as gestation, here for confinement.
            if (item.getConfinement() >= 1 && item.getConfinement() <= levelIcons.length) {
                levelIcons[item.getConfinement() - 1].setBounds(0, 0, levelIcons[item.getConfinement() - 1].getIntrinsicWidth(), levelIcons[item.getConfinement() - 1].getIntrinsicHeight());
                confinement = levelIcons[item.getConfinement() - 1];
            }
            holder.confinementTag.setCompoundDrawables(confinement, null, null, null);

            Drawable lacation = null;
            // Same level-to-icon rule again, for lactation.
            if (item.getLactation() >= 1 && item.getLactation() <= levelIcons.length) {
                levelIcons[item.getLactation() - 1].setBounds(0, 0, levelIcons[item.getLactation() - 1].getIntrinsicWidth(), levelIcons[item.getLactation() - 1].getIntrinsicHeight());
                lacation = levelIcons[item.getLactation() - 1];
            }
            holder.lactationTag.setCompoundDrawables(lacation, null, null, null);
            // A negative starting month puts the forbid icon behind the month label, sized like
            // the gestation icon; otherwise the label is 20 by 12 dp on material_month.
            boolean withbg=false;
            if(item.getSmonth()<0){
                withbg=true;
            }
            RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)holder.monthInfo.getLayoutParams();
            if(lp!=null){
                lp.width=withbg?width:Util.dpToPixel(context, 20);
                lp.height=withbg?height:Util.dpToPixel(context, 12);
            }
            // Shows the month followed by "+", e.g. 6 gives "6+" and -1 gives "-1+".
            holder.monthInfo.setText(item.getSmonth()+"+");

            if(withbg){
                holder.monthInfo.setBackgroundDrawable(levelIcons[2]);
            }else{
                holder.monthInfo.setBackgroundResource(R.drawable.material_month);
            }
            // Each of the five type-dependent views is visible only for type 1, and each change is
            // mirrored to VdsAgent.
            holder.pregnantTag.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.pregnantTag, item.getType() == 1 ? View.VISIBLE : View.GONE);
            holder.confinementTag.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.confinementTag, item.getType() == 1 ? View.VISIBLE : View.GONE);
            holder.lactationTag.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.lactationTag, item.getType() == 1 ? View.VISIBLE : View.GONE);
            holder.monthInfo.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.monthInfo, item.getType() == 1 ? View.VISIBLE : View.GONE);
            holder.typeTag.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.typeTag, item.getType() == 1 ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        CircleImageView icon;
        TextView name;
        TextView asName;
        TextView pregnantTag;
        TextView confinementTag;
        TextView lactationTag;
        TextView monthInfo;
        ImageView allergyIcon;
        ImageView likeIcon;
        TextView typeTag;
    }

}
