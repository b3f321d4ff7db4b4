/*
 * Shows a parent–child game whose HTML body is fetched by id and rendered in a WebView. The id and
 * title come either from a deep-link data URI or from the extras that start puts on the intent.
 * onCreate reads them, loadGame requests the game, and showGame fills in the title and content;
 * onRefresh repeats the request.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.evaluation.FindGameById;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.Util;

/**
 * 亲子游戏
 *
 */
public class AbilityGameActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_GAME_ID = "gameId";

    /**
     * Entry point for in-app navigation; onCreate reads these extras when the intent has no
     * matching data URI.
     */
    public static void start(Context context, String title, int gameId) {
        Intent intent = new Intent(context, AbilityGameActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        context.startActivity(intent);
    }

    private String title;
    private int gameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A data URI wins when it begins with the game deep-link prefix, compared ignoring case,
        // and its id and title query parameters are used. Any other URI falls through to the
        // extras, where a missing id reads as 0.
        Uri uri = getIntent().getData();
        if (null != uri && Util.startsWithIgnoreCase(uri.toString(), "ivybaby://babyhealth/game?id=")) {
            gameId = Util.parseInt(uri.getQueryParameter("id"));
            title = uri.getQueryParameter("title");
        } else {
            title = getIntent().getStringExtra(EXTRA_TITLE);
            gameId = getIntent().getIntExtra(EXTRA_GAME_ID, 0);
        }

        titleView = (TextView) findViewById(R.id.title_view);
        contentView = (WebView) findViewById(R.id.content);
        contentView.setVerticalScrollBarEnabled(false);

        // An id of 0 or below sends no request, so the page stays empty.
        if(gameId > 0){
            loadGame();
        }
    }

    private void loadGame() {
        FindGameById findGameById = new FindGameById(gameId);
        findGameById.request(activity, this, new APIBase.ResponseListener() {

            @Override
            public void onSuccess(Object data, String url, String errorMsg, String resultCode, boolean cache) {
                showGame((FindGameById.FindGameByIdResponse) data, url, errorMsg, resultCode, cache);
            }

            // A failed request is ignored, so the page keeps whatever it already showed.
            @Override
            public void onFailure(int resultCode, String url) {
            }
        });
    }

    public void showGame(FindGameById.FindGameByIdResponse findGameByIdResponse, String url, String errorMsg, String rspCode, boolean cache) {
        // The title comes from the launch data, not from the response, and is applied only when
        // non-empty; the activity null check skips updates once the screen is gone.
        if(null != activity && !TextUtils.isEmpty(title)){
            titleView.setText(title);
        }

        if(null != activity && !TextUtils.isEmpty(findGameByIdResponse.getGame().getContent())){
            // Below API 11 the HTML goes through loadDataWithBaseURL with a null base and an
            // explicit utf-8 encoding; newer versions use loadData with the charset in the MIME
            // type.
            if(Build.VERSION.SDK_INT < 11){
                contentView.loadDataWithBaseURL(null, findGameByIdResponse.getGame().getContent(), "text/html", "utf-8", null);
            } else {
                contentView.loadData(findGameByIdResponse.getGame().getContent(), "text/html; charset=UTF-8", null);
            }
        }
    }

    private TextView titleView;
    private WebView contentView;

    @Override
    public void onRefresh() {
        super.onRefresh();
        if(gameId > 0){
            loadGame();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_ability_game;
    }

    @Override
    public Object getTitleString() {
        return "亲子游戏";
    }

}
