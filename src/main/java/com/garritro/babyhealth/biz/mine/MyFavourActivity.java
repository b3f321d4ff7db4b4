/*
 * Opens a titled "liked by me" screen. onCreate builds a MyFavourFragment, which supplies the
 * content, and hands it to the base class add method.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;

import com.garritro.babyhealth.biz.mine.widget.MyFavourFragment;
import com.garritro.lib.ui.BaseActivity;

public class MyFavourActivity extends BaseActivity {

    private MyFavourFragment collectFragment;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "我赞过的";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectFragment = new MyFavourFragment();
        add(collectFragment);
    }
}
