/*
 * Renders one recommendation category as a titled block with a three-column grid of album tiles,
 * using the category held in the inherited data field. getLayoutId and initChildView set up the
 * grid. updateViewContent then fills the header and attaches the grid adapter on the first call;
 * on later calls it only notifies the adapter. The inner adapter reads the album list from that
 * same data field on every getCount, getItem and getView call, so replacing data and notifying is
 * enough to refresh the tiles. Tapping a tile opens the album detail route, and the "more" action
 * asks the main activity to switch pages.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.GetRecommend;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.babylisten.BabyListenMainActivity;
import com.garritro.babyhealth.biz.record.fragment.RecordItemBaseView;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BabyListenGridLayout extends RecordItemBaseView<GetRecommend.CategoryInfo> {

    /**
     * Assigned in initChildView and used without a null check in updateViewContent, so
     * initChildView must have run with a non-null view before any data is bound.
     */
    private CompleteGridView gridView;
    /**
     * Created on the first non-null category; the same instance is then kept and only notified.
     */
    private BabyListenGridAdapter adapter;

    public BabyListenGridLayout(Context context) {
        this(context, null);
    }

    public BabyListenGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabyListenGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_listen_recommend_grid;
    }

    @Override
    public void initChildView(View view) {
        if (view != null) {
            gridView = view.findViewById(R.id.baby_listen_grid);
            gridView.setOnItemClickListener((parent, view1, position, id) -> {
                VdsAgent.lambdaOnItemClick(parent, view1, position, id);
                // Rapid repeat taps on the same cell are dropped, so the detail page opens once.
                if (!ButtonClickUtil.isFastDoubleClick(view1)) {
                    // Reads the field once into a local, so the null check and the getItem call
                    // use the same adapter.
                    BabyListenGridAdapter adapter = this.adapter;
                    if (adapter != null) {
                        // Null when no category is bound, so nothing is opened or logged for that
                        // tap.
                        GetRecordHome.BabyListenInfo info = adapter.getItem(position);
                        if (info != null) {
                            // The album id of the tapped tile is the only parameter the detail
                            // route receives.
                            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", info.getId()));
                            StatisticsUtil.onEvent(context, "babysong", "工具首页分类推荐单个点击");
                        }
                    }
                }
            });
        }
    }

    /**
     * Left empty: whole-block clicks do nothing, and taps are handled per grid cell by the
     * listener above.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public void onMoreInfoViewClick() {
        // Acts only when the view is hosted by BabyListenMainActivity, and passes the category's
        // position as the page to select.
        if (context instanceof BabyListenMainActivity) {
            ((BabyListenMainActivity) context).setCurrentPage(data.getPosition());
        }
    }

    @Override
    public void updateViewContent(GetRecommend.CategoryInfo data) {
        if (data != null) {
            setCategoryTv(data.getCategoryName());
            setMoreText(null, "更多推荐");
            // Three columns, matching the division by 3 used for the tile size in the adapter.
            gridView.setNumColumns(3);
            setTag(data.getCategoryName());
            // The adapter has no copy of the list, so notifyDataSetChanged is enough once data has
            // been replaced.
            if (adapter == null) {
                adapter = new BabyListenGridAdapter();
                gridView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    class BabyListenGridAdapter extends BaseAdapter {

        /**
         * Side length in pixels of each square cover, fixed when the adapter is built.
         */
        private int itemSize;

        public BabyListenGridAdapter() {
            // Screen width minus six list paddings, split into three columns with integer
            // division. Example: width 1080 and padding 30 give (1080 - 120 - 60) / 3 = 300.
            itemSize = (ScreenUtil.getScreenWidth(context) - 4 * Util.getPixelFromDimen(context, R.dimen.tab_record_list_item_padding)
                    - 2 * Util.getPixelFromDimen(context, R.dimen.tab_record_list_item_padding)) / 3;
        }

        @Override
        public GetRecordHome.BabyListenInfo getItem(int position) {
            // Null when no category is bound, so callers must check the result.
            return data == null ? null : Util.getItem(data.getAlbumList(), position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; click handling relies on position, not id.
            return 0;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : Util.getCount(data.getAlbumList());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BabyListenGridAdapter.ViewHolder holder = null;
            // A new cell is inflated and its holder built once; a recycled cell brings its holder
            // back through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.baby_listen_recommend_grid_item, parent, false);
                holder = new BabyListenGridAdapter.ViewHolder();
                holder.cover = (RoundCornerImageView) convertView.findViewById(R.id.tt_cover);
                holder.albumName = (TextView) convertView.findViewById(R.id.album_name);
                holder.albumCount = (TextView) convertView.findViewById(R.id.tt_album_view);
                holder.albumInfo = convertView.findViewById(R.id.album_info_view);
                // Forces the cover to an itemSize square, done only at inflation because recycled
                // cells keep these params.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.cover.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = layoutParams.width = itemSize;
                }
                convertView.setTag(holder);
            } else {
                holder = (BabyListenGridAdapter.ViewHolder) convertView.getTag();
            }

            GetRecordHome.BabyListenInfo info = getItem(position);
            // For a null item the cell is returned as it is, with whatever content a recycled view
            // last held.
            if (info != null) {
                // Requests an image cropped to the same pixel size the cover occupies.
                ImageUtil.displayImage(Util.getCropImageUrl(info.getCoverImg(), itemSize), holder.cover);
                holder.albumInfo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.albumInfo, View.VISIBLE);
                holder.albumCount.setText(info.getIncludeTrackCount() + "首");
                holder.albumName.setText(info.getAlbumTitle());
                // Three colour stops running from fully transparent to partly opaque black darken
                // the info strip over the cover.
                ShapeUtil.setLinearGradientBackground(holder.albumInfo, 6, new int[]{0x00000000, 0x26000000, 0x4C000000}, true);
            }

            return convertView;
        }

        class ViewHolder {
            RoundCornerImageView cover;
            TextView albumCount;
            TextView albumName;
            View albumInfo;
        }
    }

}
