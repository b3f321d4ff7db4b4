/*
 * Opens a titled "my comments" screen. onCreate builds a MyCommentFragment and hands it to the
 * base class add method. getContentView returns 0, and the fragment supplies the visible content.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.mine.widget.MyCommentFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/mine/comment")
public class MyCommentActivity extends BaseActivity {

    private MyCommentFragment commentFragment;

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return "我的评论";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentFragment = new MyCommentFragment();
        add(commentFragment);
    }
}
