package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.babyhealth.biz.mine.widget.RecipeListAdapter;
import com.garritro.lib.api.user.CommonUserInfo;

import java.util.List;

/**
 * Shows a member's identity marks (member badge, talent / official badge) next to the name, and,
 * as an adapter, a member's recipe list on the personal page.
 */
public class IdentityHelper<T extends GetUserRecipeListReq.RecipeInfor> extends RecipeListAdapter {

    private final String from;

    public IdentityHelper(Context context, List<T> recipes, String from) {
        super(context, recipes, 0);
        this.from = from;
    }

    /** Statistics page the list belongs to. */
    public String getFrom() {
        return from;
    }

    /**
     * Shows the member badge in vipIcon (clicks go to vipClick) and the talent / official badge in
     * talentIcon (clicks go to talentClick); a badge the member does not have is hidden.
     */
    public static void showIdentity(ImageView vipIcon, ImageView talentIcon, CommonUserInfo userInfo,
                                    View.OnClickListener vipClick, View.OnClickListener talentClick) {
        boolean vip = userInfo != null && userInfo.isVip();
        boolean talent = userInfo != null && (userInfo.isTalent() || userInfo.isOfficialAccount());
        bind(vipIcon, vip, "member_vip_icon", vipClick);
        bind(talentIcon, talent, userInfo != null && userInfo.isOfficialAccount() ? "official_account_icon" : "talent_icon", talentClick);
    }

    private static void bind(ImageView view, boolean show, String drawableName, View.OnClickListener click) {
        if (view == null) {
            return;
        }
        int res = show ? view.getResources().getIdentifier(drawableName, "drawable", view.getContext().getPackageName()) : 0;
        if (res != 0) {
            view.setImageResource(res);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(click);
        } else {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
    }
}
