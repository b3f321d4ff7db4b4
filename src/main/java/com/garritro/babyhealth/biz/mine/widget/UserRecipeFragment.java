/*
 * Shows one user's recipes as a paged list: loadData fetches a page for the user id from the "uid"
 * argument, and each response's page content is appended to the inherited dataList before the base
 * success handler runs. Taps open recipe detail and pass along the tapped item itself. Broadcasts
 * for praise, comment count, share and deletion patch or remove the matching recipe, then call
 * refreshContent(). userId is read in onCreate, so that must happen before loading.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.home.adapter.IdentityHelper;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;
import java.util.List;

/**
 * 辅食
 */
public class UserRecipeFragment extends UserDataFragment<GetUserRecipeListReq.GetUserRecipeListRsp, BaseAdapter, GetUserRecipeListReq.RecipeInfor> {

    /**
     * Filled in onCreate from the "uid" argument; it stays 0 if that key is missing.
     */
    private int userId;

    public void onResponse(BaseResponseData response, String apiName, String msg, String type, boolean success) {
        // Untyped callback that casts to GetUserRecipeListRsp and then follows the same append
        // path as onSuccess.
        appendRecipes((GetUserRecipeListReq.GetUserRecipeListRsp) response, apiName, msg, type, success);
    }

    @Override
    public BaseAdapter createAdapter(List mData) {
        return createRecipeAdapter(mData);
    }

    @Override
    public void onSuccess(GetUserRecipeListReq.GetUserRecipeListRsp response, String apiName, String msg, String type, boolean success) {
        appendRecipes(response, apiName, msg, type, success);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getInt("uid");
        LogUtil.debug("onCreate : " + toString());
    }

    public IdentityHelper<GetUserRecipeListReq.RecipeInfor> createRecipeAdapter(List<GetUserRecipeListReq.RecipeInfor> mData) {
        // Every recipe list gets the same adapter, built with a fixed "myspace" label and no check
        // of whether the list is the viewer's own.
        return new IdentityHelper<>(activity, mData, "myspace");
    }

    /**
     * The page number comes from getPageNumber(), so paging state lives in the base fragment.
     */
    @Override
    public void loadData(boolean isShow) {
        new GetUserRecipeListReq(userId, getPageNumber()).requestWithDirection(activity, isShow, true, this, this);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        super.onItemClick(parent, view, position, id);
        // Fast repeated taps are dropped only after the analytics and base handlers have already
        // run.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // Uses the base fragment's getClickedPosition(); when the lookup yields null, nothing is
        // logged or opened.
        GetUserRecipeListReq.RecipeInfor tongue = Util.getItem(dataList, getClickedPosition());
        if (tongue != null) {
            StatisticsUtil.onEvent(activity, "myspace", "别人动态页-食谱点击");
            // Passes both the id and the list item, so the detail screen receives the already
            // loaded data.
            RouterUtil.openRecipeDetailWithData(tongue.getId(), tongue);
        }
    }

    public void appendRecipes(GetUserRecipeListReq.GetUserRecipeListRsp response, String apiName, String msg, String type, boolean success) {
        // Appends the page's content, so the rows from earlier pages remain.
        dataList.addAll(response.getPage().getContent());
        super.onSuccess(response, apiName, msg, type, success);
    }

    @Override
    public void showEmptyPlaceholder() {
        updateNoDataView(R.drawable.tip_to_record, activity.getString(R.string.tip_no_recipe));
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        super.onBroadcastReceived(intent);

        // The action must be non-null, because a string switch on null throws.
        switch (intent.getAction()) {
            case "BroadcastPraise":
                boolean isPraise = intent.getBooleanExtra("IsPraise", false);
                // The praise and comment-count cases both read the recipe id from the
                // "PraiseRecipeId" extra.
                int praiseTongueId = intent.getIntExtra("PraiseRecipeId", 0);
                int praiseCount = intent.getIntExtra("PraiseCount", 0);
                // With no id (default 0) or an empty list, the method returns at once.
                if (praiseTongueId <= 0 || Util.getCount(dataList) <= 0) {
                    return;
                }
                // Stops at the first recipe with that id, and calls refreshContent() only on a
                // match.
                for (GetUserRecipeListReq.RecipeInfor recipeInfor : dataList) {
                    if (praiseTongueId == recipeInfor.getId()) {
                        recipeInfor.setIsPraise(isPraise);
                        recipeInfor.setPraiseCount(praiseCount);
                        refreshContent();
                        break;
                    }
                }
                break;
            case "BroadcastCommentCount":
                int recipeId = intent.getIntExtra("PraiseRecipeId", 0);
                int commentCount = intent.getIntExtra("CommentCount", 0);
                if (recipeId <= 0 || Util.getCount(dataList) <= 0) {
                    return;
                }
                for (GetUserRecipeListReq.RecipeInfor recipeInfor : dataList) {
                    if (recipeId == recipeInfor.getId()) {
                        recipeInfor.setCommentCount(commentCount);
                        refreshContent();
                        break;
                    }
                }
                break;
            case "BroadcastShareSuccess":
                int select_id = intent.getIntExtra("select_id", 0);
                if (select_id <= 0 || Util.getCount(dataList) <= 0) {
                    return;
                }
                for (GetUserRecipeListReq.RecipeInfor recipeInfor : dataList) {
                    if (select_id == recipeInfor.getId()) {
                        // One broadcast adds one share; a count of 0 becomes 1.
                        recipeInfor.setShareNum(recipeInfor.getShareNum() + 1);
                        refreshContent();
                        break;
                    }
                }
                break;
            case "delete_recipe_update":
                int delSelectId = intent.getIntExtra("select_id", 0);
                if (delSelectId > 0 && Util.getCount(dataList) > 0) {
                    // An iterator is used so the matching recipe can be removed safely while the
                    // list is being walked.
                    Iterator<GetUserRecipeListReq.RecipeInfor> it = dataList.iterator();
                    while (it.hasNext()) {
                        GetUserRecipeListReq.RecipeInfor recipeInfor = it.next();
                        if (delSelectId == recipeInfor.getId()) {
                            it.remove();
                            refreshContent();
                            break;
                        }
                    }
                }
                if (countChangeListener != null) {
                    // Reports 3001 after every deletion broadcast, whether or not a recipe was
                    // removed.
                    countChangeListener.onCountChanged(3001);
                }
                break;
            default:
                break;
        }
    }
}
