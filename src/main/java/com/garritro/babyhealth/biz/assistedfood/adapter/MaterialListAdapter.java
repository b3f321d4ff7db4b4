/*
 * Binds search-result food materials into list rows, inflating one row layout per recycled view
 * and caching its child views in a ViewHolder. getView reads each MaterialDetailInfo and sets the
 * icon, names, like and allergy tags, three status icons and a month badge. It can also add a
 * month header above the first item of each month. The constructor loads three status drawables
 * and the icon pixel size once, and every row shares them. TabooListAdapter reuses the holder
 * class because it binds the same layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class MaterialListAdapter extends BaseAdapter {

    /**
     * Backing list, held by reference as given; getItem and getCount pass it to Util for the
     * lookup and the size.
     */
    private List<SearchMaterialReq.MaterialDetailInfo> materials;

    private Context context;

    /**
     * Set only through the three-argument constructor; when false, getView never touches the month
     * header view.
     */
    private boolean showMonthHeader = false;

    /**
     * Ordered status icons indexed by a 1-based status value minus one: 1 is material_ok, 2 is
     * material_warning, 3 is material_forbid. Index 2 also serves as the month badge background
     * for negative start months.
     */
    private Drawable[] statusDrawables;

    /**
     * Pixel size passed to Util.getCropImageUrl so the requested icon image matches the row icon
     * dimension.
     */
    private int iconSize;

    private String[] acceptLevelLabels = new String[]{"", "能吃", "慎吃", "不能吃"};

    /**
     * Defaults to no month headers.
     */
    public MaterialListAdapter(Context context, List<SearchMaterialReq.MaterialDetailInfo> materials) {
        this(context, materials, false);
    }

    public MaterialListAdapter(Context context, List<SearchMaterialReq.MaterialDetailInfo> data, boolean showHead) {
        this.context = context;
        this.materials = data;
        // Resolving the pixel size and the drawables once here means binding a row does no
        // resource lookups for them.
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.material_list_item_icon_size);
        statusDrawables = new Drawable[3];
        statusDrawables[0] = context.getResources().getDrawable(R.drawable.material_ok);
        statusDrawables[1] = context.getResources().getDrawable(R.drawable.material_warning);
        statusDrawables[2] = context.getResources().getDrawable(R.drawable.material_forbid);
        showMonthHeader = showHead;
    }

    @Override
    public SearchMaterialReq.MaterialDetailInfo getItem(int position) {
        return Util.getItem(materials, position);
    }

    @Override
    public int getCount() {
        return Util.getCount(materials);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View ret = convertView;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false so the list can attach it, and each child lookup is cached in a tag
        // holder so later binds skip findViewById.
        if (null == ret) {
            ret = LayoutInflater.from(context).inflate(R.layout.search_top_material_item, parent, false);
            holder = new ViewHolder();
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
            holder = (ViewHolder) ret.getTag();
        }
        SearchMaterialReq.MaterialDetailInfo materialDetailInfo = getItem(position);
        // A null item skips all binding, so the row is returned as inflated or as recycled.
        if (null != materialDetailInfo) {
            if (showMonthHeader) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.startMonthInfoView.getLayoutParams();
                // The first row gets a 15 dp top margin and every other row gets 9 dp.
                params.topMargin = Util.dpToPixel(context, position == 0 ? 15 : 9);
                // Visibility is set on every bind because a recycled row may still show a header
                // from another month. Text is written only when the header shows, e.g. start month
                // 6 gives "6月龄+".
                int headerVisibility = materialDetailInfo.isMonthFirstItem() ? View.VISIBLE : View.GONE;
                holder.startMonthInfoView.setVisibility(headerVisibility);
                VdsAgent.onSetViewVisibility(holder.startMonthInfoView, headerVisibility);
                if (materialDetailInfo.isMonthFirstItem()) {
                    holder.startMonthInfoView.setText(materialDetailInfo.getSmonth() + "月龄+");
                }
            }
            // The tag shows for any level above 0; levels 1, 2 and 3 pick the unlike, ordinary and
            // like icons.
            holder.likeTagView.setVisibility(materialDetailInfo.getAcceptLevel() > 0 ? View.VISIBLE: View.GONE);
            if(materialDetailInfo.getAcceptLevel() == 1) {
                holder.likeTagView.setImageResource(R.drawable.tag_level_unlike_icon);
            } else if(materialDetailInfo.getAcceptLevel() == 2) {
                holder.likeTagView.setImageResource(R.drawable.tag_level_ordinary_icon);
            } else if(materialDetailInfo.getAcceptLevel() == 3) {
                holder.likeTagView.setImageResource(R.drawable.tag_level_like_icon);
            }
            // Allergy values -1 and 2 hide the tag; 0 shows the not-allergic icon, 1 the allergic
            // icon, and any other value keeps the tag visible.
            holder.allergyTagView.setVisibility((materialDetailInfo.getAllergy() == -1 || materialDetailInfo.getAllergy() == 2) ? View.GONE : View.VISIBLE);
            if(materialDetailInfo.getAllergy() == 0) {
                holder.allergyTagView.setImageResource(R.drawable.tag_level_unallergy);
            } else if(materialDetailInfo.getAllergy() == 1) {
                holder.allergyTagView.setImageResource(R.drawable.tag_level_allergy);
            }
            // Type 0 items get food_unrecord_bg and all other types get material_default as the
            // image argument passed with the cropped URL to ImageUtil.displayImage.
            int failedPic = materialDetailInfo.getType() == 0 ? R.drawable.food_unrecord_bg : R.drawable.material_default;
            ImageUtil.displayImage(Util.getCropImageUrl(materialDetailInfo.getPic(), iconSize), holder.iconView, failedPic);
            holder.nameView.setText(Util.getHtml(materialDetailInfo.getName()));
            // An empty or null alias hides the second name. Otherwise the alias is wrapped in
            // full-width parentheses and parsed as HTML like the main name.
            if (TextUtils.isEmpty(materialDetailInfo.getAsName())) {
                holder.asNameView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.asNameView, View.GONE);
            } else {
                holder.asNameView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.asNameView, View.VISIBLE);
                holder.asNameView.setText(Util.getHtml("（" + materialDetailInfo.getAsName() + "）"));
            }

            // Only the gestation icon's intrinsic size is captured. It sizes the month badge below
            // for negative start months and stays 0 when gestation is outside 1..3.
            int iconWidth = 0;
            int iconHeight = 0;
            Drawable pregnantDrawable = null;
            // The status value maps to array index value minus one, e.g. gestation 2 gives
            // statusDrawables[1], the warning icon. A value of 0, a negative or anything above 3
            // leaves the view with no left drawable. setBounds must come first because
            // setCompoundDrawables draws with the drawable's current bounds.
            if (materialDetailInfo.getGestation() >= 1 && materialDetailInfo.getGestation() <= statusDrawables.length) {
                iconWidth = statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicWidth();
                iconHeight = statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicHeight();
                statusDrawables[materialDetailInfo.getGestation() - 1].setBounds(0, 0, statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicWidth(), statusDrawables[materialDetailInfo.getGestation() - 1].getIntrinsicHeight());
                pregnantDrawable = statusDrawables[materialDetailInfo.getGestation() - 1];
            }
            // Passing null clears any icon a recycled row still shows.
            holder.pregnantView.setCompoundDrawables(pregnantDrawable, null, null, null);
            Drawable confinementDrawable = null;
            // Applies the same 1..3 mapping as gestation to the confinement status.
            if (materialDetailInfo.getConfinement() >= 1 && materialDetailInfo.getConfinement() <= statusDrawables.length) {
                statusDrawables[materialDetailInfo.getConfinement() - 1].setBounds(0, 0, statusDrawables[materialDetailInfo.getConfinement() - 1].getIntrinsicWidth(), statusDrawables[materialDetailInfo.getConfinement() - 1].getIntrinsicHeight());
                confinementDrawable = statusDrawables[materialDetailInfo.getConfinement() - 1];
            }
            holder.confinementView.setCompoundDrawables(confinementDrawable, null, null, null);
            Drawable lactationDrawable = null;
            // Applies the same 1..3 mapping to the lactation status.
            if (materialDetailInfo.getLactation() >= 1 && materialDetailInfo.getLactation() <= statusDrawables.length) {
                statusDrawables[materialDetailInfo.getLactation() - 1].setBounds(0, 0, statusDrawables[materialDetailInfo.getLactation() - 1].getIntrinsicWidth(), statusDrawables[materialDetailInfo.getLactation() - 1].getIntrinsicHeight());
                lactationDrawable = statusDrawables[materialDetailInfo.getLactation() - 1];
            }
            holder.lactationView.setCompoundDrawables(lactationDrawable, null, null, null);

            // A negative start month makes the badge take the gestation icon's size and
            // statusDrawables[2] as its background. Other values get a 20 by 12 dp badge on
            // material_month. The text is always the month plus "+", e.g. 6 gives "6+" and -1
            // gives "-1+".
            boolean toddlersFoodFlag = materialDetailInfo.getSmonth() < 0;
            RelativeLayout.LayoutParams monthInfoParams = (RelativeLayout.LayoutParams) holder.monthInfoView.getLayoutParams();
            // The params are cast to RelativeLayout's type, so the badge must sit in a
            // RelativeLayout. Width and height are written straight into the existing params
            // object.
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
            // Only type 1 shows the three status views, the month badge and the type label; every
            // other type hides all five. Each setVisibility is paired with a
            // VdsAgent.onSetViewVisibility call that reports the same value.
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

    /**
     * Caches a row's child views. It is package-private and static so TabooListAdapter can create
     * and read it for the same row layout.
     */
    static class ViewHolder {
        CircleImageView iconView;

        TextView nameView;

        TextView asNameView;

        TextView pregnantView;

        TextView confinementView;

        TextView lactationView;

        TextView monthInfoView;

        TextView typeView;

        TextView startMonthInfoView;

        ImageView allergyTagView;

        ImageView likeTagView;
    }


}
