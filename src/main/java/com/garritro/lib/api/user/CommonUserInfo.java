/*
 * Holds a user's vip type, talent type and follow state. The int constructor fills in the first
 * two from JSON cached under a per-user key through ProfileUtil and parsed with Gson. The follow
 * state is never loaded there and starts as false.
 */
package com.garritro.lib.api.user;

import android.text.TextUtils;

import com.garritro.lib.util.ProfileUtil;
import com.google.gson.Gson;

import java.io.Serializable;

public class CommonUserInfo implements Serializable{

    /**
     * Any positive vipType counts as vip; 0 and negative values do not.
     */
    public boolean isVip(){
        return vipType>0;
    }

    public void setVipType(int vipType){
        this.vipType = vipType;
    }

    private int vipType;
    private int talentType;//1：宝宝达人，2：官方账号

    public int getVipType(){
        return vipType;
    }

    public int getTalentType(){
        return talentType;
    }

    public boolean isOfficialAccount(){
        return talentType == 2;
    }

    public boolean isTalent(){
        return talentType == 1;
    }

    private boolean isFollow;

    public boolean isFollow(){
        return isFollow;
    }

    public void setFollow(boolean follow){
        isFollow = follow;
    }

    public CommonUserInfo(int userId){
        // The key is the fixed prefix followed by the decimal id, so user 42 is read from
        // user_id_tag_42.
        String jsonStr = ProfileUtil.getKeyValue("user_id_tag_" + String.valueOf(userId));
        if(!TextUtils.isEmpty(jsonStr)){
            // Gson builds a temporary instance without calling this constructor, so there is no
            // recursion; only vipType and talentType are copied out of it.
            try{
                Gson gson = new Gson();
                CommonUserInfo info = gson.fromJson(jsonStr,CommonUserInfo.class);
                vipType = info.getVipType();
                talentType = info.getTalentType();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
