package com.garritro.babyhealth.biz.babylisten;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.babylisten.widget.BabyListenAlbumDetailFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * An album of the baby listen (songs and stories) section: its header and track list, shown by
 * {@link BabyListenAlbumDetailFragment}. Router extras: "id" (album id), "type" (1 = start playing).
 */
@Route(path = "/baby_listen/albumdetail")
public class BabyListenAlbumDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.baby_listen_album_detail;
    }

    @Override
    public Object getTitleString() {
        return "专辑详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        Bundle args = new Bundle();
        if (extras != null) {
            args.putAll(extras);
            String albumId = extras.getString("id");
            // The fragment reads the album id under the empty key.
            args.putString("", albumId);
        }
        BabyListenAlbumDetailFragment fragment = new BabyListenAlbumDetailFragment();
        fragment.setArguments(args);
        replace(R.id.body, fragment);
    }
}
