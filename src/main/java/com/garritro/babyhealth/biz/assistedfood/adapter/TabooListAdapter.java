/*
 * Binds food materials into list rows for a BaseRefreshAdapter, reusing MaterialListAdapter's row
 * layout and ViewHolder. getContentView inflates or recycles a row, then fills the icon, names,
 * like and allergy tags, three status icons and a month badge from each MaterialDetailInfo, with
 * no month header. The constructor loads the status drawables and icon size once, and all rows
 * share them. The context field and getItem come from the base class.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TabooListAdapter extends BaseRefreshAdapter<SearchMaterialReq.MaterialDetailInfo> {

    /**
     * Indexed by status value minus one: material_ok, material_warning, material_forbid. Element 2
     * also serves as the month badge background for negative start months.
     */
    private Drawable[] statusDrawables;

    /**
     * Pixel size used to crop icon URLs so requested images match the row icon.
     */
    private int iconSize;

    private String[] acceptLevelLabels = new String[]{"", "能吃", "慎吃", "不能吃"};

    public TabooListAdapter(Context context) {
        super(context);
        // Uses the constructor argument directly. Loading these once avoids resource lookups on
        // every row.
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.material_list_item_icon_size);
        statusDrawables = new Drawable[3];
        statusDrawables[0] = context.getResources().getDrawable(R.drawable.material_ok);
        statusDrawables[1] = context.getResources().getDrawable(R.drawable.material_warning);
        statusDrawables[2] = context.getResources().getDrawable(R.drawable.material_forbid);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        MaterialListAdapter.ViewHolder holder;
        View ret = convertView;
        // Inflating against the parent without attaching lets the list size and attach the row
        // itself. The holder stored as the tag saves repeated findViewById calls. The start-month
        // header view is looked up but never bound here.
        if (null == ret) {
            ret = LayoutInflater.from(context).inflate(R.layout.search_top_material_item, parent, false);
            holder = new MaterialListAdapter.ViewHolder();
            holder.startMonthInfoView = (TextView) ret.findViewById(R.id.start_month_info);
            holder.iconView = (CircleImageView) ret.findViewById(R.id.icon);
            holder.nameView = (TextView) ret.findViewById(R.id.name);
            holder.asNameView = (TextView) ret.findViewById(R.id.name2);
            holder.pregnantView = (TextView) ret.findViewById(R.id.pregnant);
            holder.confinementView = (TextView) ret.findViewById(R.id.confinement);
            holder.lactationView = (TextView) ret.findViewById(R.id.lactation);
            holder.monthInfoView = (TextView) ret.findViewById(R.id.month_info);
            holder.typeView = (TextView) ret.findViewById(R.id.type);
            holder.allergyTagView = (ImageView) ret.findViewById(R.id.tag_allergy_iv);
            holder.likeTagView = (ImageView) ret.findViewById(R.id.tag_like_iv);
            ret.setTag(holder);
        } else {
            holder = (MaterialListAdapter.ViewHolder) ret.getTag();
        }
        SearchMaterialReq.MaterialDetailInfo materialDetailInfo = getItem(position);
        // Null items leave the row unbound and return it as it was.
        if (null != materialDetailInfo) {
            // The tag is visible for any level above 0, with 1, 2 and 3 mapping to the unlike,
            // ordinary and like icons.
            holder.likeTagView.setVisibility(materialDetailInfo.getAcceptLevel() > 0 ? View.VISIBLE: View.GONE);
            if(materialDetailInfo.getAcceptLevel() == 1) {
                holder.likeTagView.setImageResource(R.drawable.tag_level_unlike_icon);
            } else if(materialDetailInfo.getAcceptLevel() == 2) {
                holder.likeTagView.setImageResource(R.drawable.tag_level_ordinary_icon);
            } else if(materialDetailInfo.getAcceptLevel() == 3) {
                holder.likeTagView.setImageResource(R.drawable.tag_level_like_icon);
            }
            // Values -1 and 2 hide the allergy tag; 0 and 1 choose the not-allergic and allergic
            // icons.
            holder.allergyTagView.setVisibility((materialDetailInfo.getAllergy() == -1 || materialDetailInfo.getAllergy() == 2) ? View.GONE : View.VISIBLE);
            if(materialDetailInfo.getAllergy() == 0) {
                holder.allergyTagView.setImageResource(R.drawable.tag_level_unallergy);
            } else if(materialDetailInfo.getAllergy() == 1) {
                holder.allergyTagView.setImageResource(R.drawable.tag_level_allergy);
            }
            // Type 0 passes food_unrecord_bg as the image fallback argument and other types pass
            // material_default.
            int failedPic = materialDetailInfo.getType() == 0 ? R.drawable.food_unrecord_bg : R.drawable.material_default;
            ImageUtil.displayImage(Util.getCropImageUrl(materialDetailInfo.getPic(), iconSize), holder.iconView, failedPic);
            holder.nameView.setText(Util.getHtml(materialDetailInfo.getName()));
            // The alias shows in full-width parentheses only when non-empty. Hiding it when empty
            // stops a recycled row from keeping the previous alias.
            if (TextUtils.isEmpty(materialDetailInfo.getAsName())) {
                holder.asNameView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.asNameView, View.GONE);
            } else {
                holder.asNameView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.asNameView, View.VISIBLE);
                holder.asNameView.setText(Util.getHtml("（" + materialDetailInfo.getAsName() + "）"));
            }

            // Filled only from a valid gestation icon and used to size the badge for negative
            // start months; otherwise both stay 0.
            int iconWidth = 0;
            int iconHeight = 0;
            Drawable pregnantDrawable = null;
            // Gestation 1..3 picks statusDrawables[gestation - 1], e.g. 3 gives the forbid icon.
            // Bounds must be set before setCompoundDrawables, which uses them as they are.
            // Out-of-range values pass null and clear the icon.
            if (materialDetailInfo.getGestation() >= 1 && materialDetailInfo.getGestation() <= statusDrawables.length) {
                iconWidth = statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicWidth();
                iconHeight = statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicHeight();
                statusDrawables[materialDetailInfo.getGestation() - 1].setBounds(0, 0, statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicWidth(), statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicHeight());
                pregnantDrawable = statusDrawables[materialDetailInfo.getGestation() - 1];
            }
            holder.pregnantView.setCompoundDrawables(pregnantDrawable, null, null, null);
            Drawable confinementDrawable = null;
            // The confinement status uses the same 1..3 mapping.
            if (materialDetailInfo.getConfinement() >= 1 && materialDetailInfo.getConfinement() <= statusDrawables.length) {
                statusDrawables[materialDetailInfo.getConfinement() - 1].setBounds(0, 0, statusDrawables[materialDetailInfo.getConfinement() - 1].getIntrinsicWidth(), statusDrawables[materialDetailInfo.getConfinement() - 1].getIntrinsicHeight());
                confinementDrawable = statusDrawables[materialDetailInfo.getConfinement() - 1];
            }
            holder.confinementView.setCompoundDrawables(confinementDrawable, null, null, null);
            Drawable lactationDrawable = null;
            // The lactation status uses the same 1..3 mapping.
            if (materialDetailInfo.getLactation() >= 1 && materialDetailInfo.getLactation() <= statusDrawables.length) {
                statusDrawables[materialDetailInfo.getLactation() - 1].setBounds(0, 0, statusDrawables[materialDetailInfo.getLactation() - 1].getIntrinsicWidth(), statusDrawables[materialDetailInfo.getLactation() - 1].getIntrinsicHeight());
                lactationDrawable = statusDrawables[materialDetailInfo.getLactation() - 1];
            }
            holder.lactationView.setCompoundDrawables(lactationDrawable, null, null, null);

            // A negative start month gives the badge the gestation icon's size and the forbid
            // background; any other month gives a 20 by 12 dp badge on material_month. The text is
            // the month plus "+", e.g. 12 gives "12+".
            boolean toddlersFoodFlag = materialDetailInfo.getSmonth() < 0;
            // The cast requires a RelativeLayout parent, and the width and height are edited in
            // place on the existing params.
            RelativeLayout.LayoutParams monthInfoParams = (RelativeLayout.LayoutParams) holder.monthInfoView.getLayoutParams();
            if (null != monthInfoParams) {
                monthInfoParams.width = toddlersFoodFlag ? iconWidth : Util.dpToPixel(context, 20);
                monthInfoParams.height = toddlersFoodFlag ? iconHeight : Util.dpToPixel(context, 12);
            }
            holder.monthInfoView.setText(materialDetailInfo.getSmonth() + "+");
            if (toddlersFoodFlag) {
                holder.monthInfoView.setBackgroundDrawable(statusDrawables[2]);
            } else {
                holder.monthInfoView.setBackgroundResource(R.drawable.material_month);
            }
            // Type 1 shows the five status and month views, and other types hide them. Each change
            // is also reported through VdsAgent.onSetViewVisibility with the same value.
            int typeVisibility = materialDetailInfo.getType() == 1 ? View.VISIBLE : View.GONE;
            holder.pregnantView.setVisibility(typeVisibility);
            VdsAgent.onSetViewVisibility(holder.pregnantView, typeVisibility);
            holder.confinementView.setVisibility(typeVisibility);
            VdsAgent.onSetViewVisibility(holder.confinementView, typeVisibility);
            holder.lactationView.setVisibility(typeVisibility);
            VdsAgent.onSetViewVisibility(holder.lactationView, typeVisibility);
            holder.monthInfoView.setVisibility(typeVisibility);
            VdsAgent.onSetViewVisibility(holder.monthInfoView, typeVisibility);
            holder.typeView.setVisibility(typeVisibility);
            VdsAgent.onSetViewVisibility(holder.typeView, typeVisibility);
        }
        return ret;
    }
}
