/*
 * Routed screen that hosts EveryoneCoupFragment for a type taken from the "type" extra, with a
 * title, a ranking button on the right and a floating publish button. Taps on either button are
 * logged to statistics before the matching page opens.
 */
package com.garritro.babyhealth.biz.tool;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.util.PublishUtil;
import com.garritro.babyhealth.biz.tool.fragment.EveryoneCoupFragment;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.EditButtonAnimatorView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

@Route(path = "/tool/everyone_coup")
public class EveryoneCoupActivity extends BaseActivity {

    /**
     * Filled from the "type" intent extra by the injector class. This activity reads it only in
     * onCreate, when it creates the fragment.
     */
    @Autowired(name = "type")
    protected int mType;

    @Override
    public Object getTitleString() {
        return "大家的妙招";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText("排行榜");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment gets the type value as it stands at this point in onCreate.
        add(R.id.body, EveryoneCoupFragment.newInstance(mType));
        EditButtonAnimatorView btn = findViewById(R.id.add_coup);
        btn.closeAnimator(true);
        // Sets the button width to 90 dp, converted to pixels for the current display.
        btn.initView(Util.dpToPixel(mContext, 90), "发布");
        // Double-click filtering comes from the wrapper listener, so onPublishClick has no guard
        // of its own.
        btn.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onPublishClick(v)));
        // Posts a tool update event keyed by the same route path declared on this class.
        ToolUtil.postUpdateToolEvent(mContext, "/tool/everyone_coup");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_everyones_recipe;
    }

    @Override
    public void onRightButtonClick(View view) {
        // Ignores fast repeat taps, so the statistics event and the rank page open only once.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, "coup_list", "排行榜点击");
        RouterUtil.openToolRank(2);
    }

    private void onPublishClick(View v) {
        StatisticsUtil.onEvent(mContext, "coup_list", "发布妙招按钮点击");
        PublishUtil.openEditPage(mContext, null, null, "gio_everyone_coup", "coup", 0, true, null, true);
    }
}
