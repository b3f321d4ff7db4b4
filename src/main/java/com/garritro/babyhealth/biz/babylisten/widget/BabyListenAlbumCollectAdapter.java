/*
 * Shows collected albums by reusing the shared baby-listen item layout and binding each collection
 * entry's resource id, cover, title, description and included track count into it. Row clicks go
 * through one shared debounced listener, which opens the album detail route using the id stored as
 * the clicked view's tag.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.mine.ListPageCollection;
import com.garritro.babyhealth.biz.mine.widget.MyCollectAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class BabyListenAlbumCollectAdapter extends MyCollectAdapter {

    /**
     * One listener instance serves every row; it tells rows apart only by the album id placed in
     * the clicked view's tag during binding.
     */
    private WithoutDoubleClickCheckListener clickListener = new WithoutDoubleClickCheckListener(view -> openAlbumDetail(view));

    public BabyListenAlbumCollectAdapter(Context context){
        super(context);
    }

    /**
     * A null or non-String tag makes the click do nothing, so a row bound without an id never
     * navigates.
     */
    private static void openAlbumDetail(View view) {
        if (view.getTag() instanceof String) {
            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", (String) view.getTag(), "type", 1));
        }
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        View rtnView = BabyListenItemViewUtil.inflateItemView(context, position, convertView, parent);
        ListPageCollection.CollectionData data = getItem(position);
        if (data != null) {
            // The resource id becomes the row's tag, which the click listener later reads as the
            // album id.
            String tag = data.getResourceId();
            BabyListenItemViewUtil.bindItemView(context, (BabyListenItemViewUtil.ViewHolder) rtnView.getTag(), tag,
                    data.getResourceCoverImg(), data.getResourceTitle(), data.getResourceDesc(),
                    data.getAlbumIncludeCount(), clickListener);
        }
        return rtnView;
    }
}
