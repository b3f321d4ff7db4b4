/*
 * Lists albums with the shared baby-listen item layout, binding each entry's cover, album title,
 * intro and included track count. Each row's tag carries an id that the single debounced click
 * listener passes to the album detail route. Entries without an album id fall back to their own
 * id.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 专辑列表的通用适配器，点击条目进入专辑详情
 */
public class BabyListenCommonAdapter extends BaseRefreshAdapter<GetRecordHome.BabyListenInfo> {

    /**
     * The constructor's context is kept here and used for inflating and binding every row.
     */
    private Context hostContext;

    /**
     * One listener instance serves every row and identifies the album only through the clicked
     * view's tag.
     */
    private WithoutDoubleClickCheckListener clickListener = new WithoutDoubleClickCheckListener(view -> openAlbumDetail(view));

    public BabyListenCommonAdapter(Context context){
        super(context);
        hostContext = context;
    }

    /**
     * Only String tags navigate; any other tag, or none, leaves the click without effect.
     */
    private static void openAlbumDetail(View view) {
        if (view.getTag() instanceof String) {
            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", (String) view.getTag(), "type", 1));
        }
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        View rtnView = BabyListenItemViewUtil.inflateItemView(hostContext, position, convertView, parent);
        GetRecordHome.BabyListenInfo track = getItem(position);
        if (track != null) {
            // Prefers the album id; when it is null or empty the item's own id is used, so an
            // entry with no album id and id 42 opens the detail for 42.
            String tag = TextUtils.isEmpty(track.getAlbumId()) ? track.getId() : track.getAlbumId();
            BabyListenItemViewUtil.bindItemView(hostContext, (BabyListenItemViewUtil.ViewHolder) rtnView.getTag(), tag,
                    track.getCoverImg(), track.getAlbumTitle(),
                    track.getAlbumIntro(), track.getIncludeTrackCount(), clickListener);
        }
        return rtnView;
    }
}
