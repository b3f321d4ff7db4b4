/*
 * Adapts the shared search screen to listen content: one tab, hot-search type 3, hot words loaded
 * and no fragment pages. The extra view it supplies is a full-size container with id
 * search_id_body, into which onCreate places a BabyListenSearchFragment that receives each search.
 */
package com.garritro.babyhealth.biz.babylisten;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.babylisten.widget.BabyListenSearchFragment;
import com.garritro.babyhealth.biz.knowledge.SearchActivity;

@Route(path = "/baby_listen/search")
public class BabyListenSearchActivity extends SearchActivity {

    private BabyListenSearchFragment searchFragment;
    @Override
    protected void searchInPlace(String searchInput,boolean isFromHistory,String from) {
        // Searches before the fragment exists, and null, empty or whitespace-only input, are
        // dropped without notice.
        if(searchFragment!=null && searchInput!=null && !TextUtils.isEmpty(searchInput.trim())){
            searchFragment.setReferer(searchInput,isFromHistory,from);
        }
    }

    @Override
    protected View createExtraView(){
        View v = new FrameLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(params);
        v.setId(R.id.search_id_body);
        return v;
    }

    @Override
    protected int getTabCount(){
        return 1;
    }

    @Override
    protected int getHotSearchType(){
        return 3;
    }

    @Override
    protected boolean hasFragmentPages() {
        return false;
    }

    @Override
    protected boolean shouldLoadHotWords() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the history cache name is already in place during
        // base setup.
        historyCacheNames = new String[]{"baby_listen_file"};
        super.onCreate(savedInstanceState);

        replace(R.id.search_id_body,searchFragment = new BabyListenSearchFragment());
        searchFragment.setHotSearchWordListener(this);
        View v = findViewById(R.id.search_root_view);
        // The background is set only when the root view is found in the layout.
        if(v!=null) {
            v.setBackgroundResource(R.color.c2);
        }
    }
}
