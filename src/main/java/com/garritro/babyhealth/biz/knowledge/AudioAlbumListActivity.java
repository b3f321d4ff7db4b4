/*
 * Lists the VIP audio albums of one topic type. onCreate places a VipAudioListFragment built from
 * the routed type into the layout and logs the visit with the type's name, and the routed title
 * becomes the action bar title.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.VipAudioListFragment;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;

@Route(path = "/audio/albumlist")
public class AudioAlbumListActivity extends BaseActivity {

    @Autowired(name = "type")
    protected int mTopicType = 0;

    @Autowired(name = "title")
    protected String mTitle = "";

    private VipAudioListFragment vipListFragment;

    @Override
    public Object getTitleString() {
        // This can be null when the activity is launched without a "title" extra, because
        // injection overwrites the "" default.
        return mTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vipListFragment = VipAudioListFragment.newInstance(mTopicType);
        // replace swaps in the fragment rather than adding it, so the container holds just this
        // list.
        replace(R.id.audio_fragment_layout, vipListFragment);
        StatisticsUtil.onGioVipAudioAlbumList(YxyVipUtil.getTypeName(mTopicType));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_audio_album_list;
    }

    @Override
    public boolean initWhiteActionBar() {
        // Asks the base activity for its white action bar style.
        return true;
    }
}
