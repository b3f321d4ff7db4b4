/*
 * Shows a list of ads as a grid of image tiles that open the ad's target when tapped. The
 * constructor adds a three-column GridView. initAdData then installs an AdGridAdapter sized from
 * the screen width, plus a click handler that opens the tapped AdInfo's skip model and reports the
 * click to an optional listener. Rows are bound by the nested adapter, which shares the outer
 * ViewHolder.
 */
package com.garritro.babyhealth.biz.advertisement.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class AdvertisementGridView<T> extends BaseRelativeLayout {

    private boolean mShowCountView = false;
    private boolean mShowDesc = true;
    private boolean mShowPrice = false; // 是否显示红色价格字体
    private AdClickListener mAdClickListener;
    /**
     * Items are typed T, but only GetAdList.AdInfo items are drawn or respond to taps; items of
     * other types are ignored.
     */
    private List<T> mAdList;
    private Context mContext;
    private GridView mGridView;
    private String mEvent;

    public AdvertisementGridView(Context context) {
        this(context, null);
    }

    public void initAdData(List<T> adList, String event){
        mAdList = adList;
        mEvent = event;
        // Nothing is installed when the list count is zero, so any earlier adapter stays in place.
        if (Util.getCount(mAdList) > 0 && mGridView != null){
            // Cell width is a third of the screen width minus 66 dp; on a 1080 px screen at
            // density 3 that is (1080 - 198) / 3 = 294 px, used for both width and height so tiles
            // are square.
            int itemWith = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 66))/3;
            // Count and description are always enabled for this adapter.
            mGridView.setAdapter(new AdGridAdapter<>(mContext, mAdList, itemWith, itemWith, true, true));
            mGridView.setOnItemClickListener((parent, view, position, id) -> {
                // The tracking hook runs before the double-click guard, so even ignored taps are
                // reported to it.
                VdsAgent.lambdaOnItemClick(parent, view, position, id);
                if(ButtonClickUtil.isFastDoubleClick(view)){
                    return;
                }
                // The list is read from the field at tap time rather than captured, so a later
                // initAdData changes what a tap resolves to.
                if (Util.getCount(mAdList) <= 0 || mContext == null){
                    return;
                }
                Object object = Util.getItem(mAdList, position);
                if (object instanceof GetAdList.AdInfo){
                    GetAdList.AdInfo adInfo = (GetAdList.AdInfo) object;
                    // Navigation starts first, then the listener gets the entity id, title, sn and
                    // grid position.
                    ComponentModelUtil.openSkip(mContext, adInfo.getAdSkipModel());
                    if (mAdClickListener != null) {
                        mAdClickListener.onAdClick(adInfo.getEntityId(), adInfo.getTitle(), adInfo.getSn(), position);
                    }
                }
            });
        }
    }

    /**
     * Overrides the three columns set in the constructor; it does not recompute the cell width,
     * which assumes three columns.
     */
    public void setNumColumns(int num) {
        if (mGridView != null) {
            mGridView.setNumColumns(num);
        }
    }

    public void setOnAdClickListener(AdClickListener listener){
        this.mAdClickListener = listener;
    }

    public AdvertisementGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertisementGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        int gridMarginH = ScreenUtil.dip2px(mContext, 7);
        mGridView = new GridView(mContext);
        mGridView.setNumColumns(3);
        LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = gridMarginH;
        params.rightMargin = gridMarginH;
        params.addRule(RelativeLayout.END_OF);
        mGridView.setId(0);
        addView(mGridView, params);
    }

    /**
     * Binds ad items into grid cells at a fixed image size given by the caller; the two flags gate
     * the description and count labels.
     */
    public static class AdGridAdapter<T> extends BaseAdapter {
        private Context mContext;
        private List<T> mItems;
        private int mImageWidth;
        private int mImageHeight;
        private boolean mShowCountView;
        private boolean mShowDesc;

        public AdGridAdapter(Context context, List<T> imgList, int imageWidth, int imageHeight, boolean showCountView, boolean showDesc) {
            mContext = context;
            mItems = imgList;
            mImageWidth = imageWidth;
            mImageHeight = imageHeight;
            mShowCountView = showCountView;
            mShowDesc = showDesc;
        }

        @Override
        public int getCount() {
            return Util.getCount(mItems);
        }

        @Override
        public Object getItem(int pos) {
            return Util.getItem(mItems, pos);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AdvertisementGridView.ViewHolder holder;
            // Inflation happens once per cell; later binds reuse the ViewHolder stored as the tag.
            if (convertView == null) {
                holder = new AdvertisementGridView.ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_advertise_grid, null);
                holder.imageView = (RoundCornerImageView) convertView.findViewById(R.id.img);
                holder.countView = (TextView) convertView.findViewById(R.id.count);
                holder.descView = (TextView) convertView.findViewById(R.id.desc);
                holder.priceView = (TextView) convertView.findViewById(R.id.price_red);

                convertView.setTag(holder);
            } else {
                holder = (AdvertisementGridView.ViewHolder) convertView.getTag();
            }
            // A non-AdInfo item returns the cell as inflated or as last bound, with no field
            // updated.
            if (Util.getItem(mItems, position) instanceof GetAdList.AdInfo){
                GetAdList.AdInfo adInfo = (GetAdList.AdInfo) Util.getItem(mItems, position);
                // The image is laid out at the adapter's fixed size, and the cover picture is
                // requested cropped to that same size with color c1 as placeholder.
                UIUtil.setRelativeLayoutParams(holder.imageView, mImageWidth, mImageHeight);
                if (adInfo != null){
                    ImageUtil.displayImage(Util.getCropImageUrl(adInfo.getCoverPic(), mImageWidth, mImageHeight), holder.imageView, R.color.c1);
                    if (mShowDesc) {
                        holder.descView.setVisibility(View.VISIBLE);
                        // Each visibility change is also reported to VdsAgent right after it is
                        // made.
                        VdsAgent.onSetViewVisibility(holder.descView, View.VISIBLE);
                        holder.descView.setText(adInfo.getTitle());
                    } else {
                        holder.descView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.descView, View.GONE);
                    }

                    // The count label shows only when enabled and the ad's ext content is
                    // non-empty; otherwise it is hidden so a recycled cell does not keep an old
                    // count.
                    if (mShowCountView && !TextUtils.isEmpty(adInfo.getExtContent())) {
                        holder.countView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.countView, View.VISIBLE);
                        holder.countView.setText(adInfo.getExtContent());
                    } else {
                        holder.countView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(holder.countView, View.GONE);
                    }
                } else {
                    holder.countView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.countView, View.GONE);
                    holder.descView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.descView, View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds the cell's views, looked up once at inflation and kept as the cell's tag.
     */
    public static class ViewHolder {
        public RoundCornerImageView imageView;
        public TextView priceView;
        public TextView descView;
        public TextView countView;
    }
}
