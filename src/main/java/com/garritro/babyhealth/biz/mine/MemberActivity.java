/*
 * Hosts a MemberFragment, placed into the layout's container in onCreate through the base class's
 * replace helper, under the membership-records title.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.MemberFragment;
import com.garritro.lib.ui.BaseActivity;

/**
 * 会员记录
 *
 */
@Route(path = "/mine/member_detail")
public class MemberActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment instance is created on every onCreate call.
        replace(R.id.menbership_fragment_layout, new MemberFragment());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_member;
    }

    @Override
    public Object getTitleString() {
        return "会员记录";
    }

}
