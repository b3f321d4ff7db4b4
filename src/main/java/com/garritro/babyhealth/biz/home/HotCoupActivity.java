/*
 * Screen titled with a fixed string that hosts a plain KnowledgeFragment as its body. Its right
 * button is turned into a leaderboard entry.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garritro.babyhealth.biz.board.BoardActivity;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * 热门育儿
 */
public class HotCoupActivity extends BaseActivity {

    @Override
    public Object getTitleString() {
        return "热门妙招";
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added to the body and then shown, in that order, once the base onCreate
        // has run.
        KnowledgeFragment fragment = new KnowledgeFragment();
        addFragmentToBody(fragment);
        showFragment(fragment);
    }

    /**
     * 配置按钮为排行榜入口
     *
     * @param rightButton 按钮
     */
    @Override
    public void initRightButton(Button rightButton) {
        // The text is set before the base setup and the size after it. The click listener is
        // installed last, replacing any set earlier.
        rightButton.setText("排行榜");
        super.initRightButton(rightButton);
        rightButton.setTextSize(14);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so one burst logs one statistics event and opens
                // the board once.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                StatisticsUtil.onEvent(context, "coup", "妙招排行榜点击");
                RouterUtil.openBoardIndex(true);
            }
        });
    }

    public int getNavType() {
        return 0;
    }
}
