/*
 * Shows one game entry inside an expanded report row; a tap logs an event and opens
 * AbilityGameActivity for that game. inflateView must be called before setGameDate, which fills in
 * the title and id that onClick later uses.
 */
package com.garritro.babyhealth.biz.evaluation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.evaluation.FindUserQuestionResultByType;
import com.garritro.babyhealth.biz.evaluation.AbilityGameActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 测评游戏视图
 */
public class EvaluationGameView extends LinearLayout implements View.OnClickListener {

    /**
     * Both are set together by setGameDate and read back in onClick.
     */
    private String gameTitle;
    private int gameId;
    private TextView gameContent;
    private RelativeLayout gameLayout;

    public EvaluationGameView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
    }
    
    public void inflateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.evaluation_game_item_view, null);
        gameLayout = (RelativeLayout) view.findViewById(R.id.game_layout);
        gameContent = (TextView) view.findViewById(R.id.game_content);
        gameLayout.setOnClickListener(this);
        addView(view);
    }

    /**
     * An empty title hides the entry and leaves gameId at 0, so the entry cannot launch anything.
     */
    public void setGameDate (FindUserQuestionResultByType.myGame game) {
        if (!TextUtils.isEmpty(game.getTitle())) {
            gameContent.setText(game.getTitle());
            gameTitle = game.getTitle();
            gameId = game.getGameId();
        } else {
            gameLayout.setVisibility(GONE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps that isFastDoubleClick reports are dropped before any event is logged.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // Only a positive id opens the game screen; the 0 of an unbound or untitled entry does
        // nothing.
        if (gameId > 0) {
            AbilityImages.onEvent(getContext(),"测评报告2-游戏点击");
            AbilityGameActivity.start(getContext(), gameTitle, gameId);
        }
    }
}
