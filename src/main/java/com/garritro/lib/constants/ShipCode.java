/*
 * Lowercase string identifiers naming the entity type of a request, one for each kind of content
 * or action listed. The class holds only constants and has no behaviour, so its whole contract is
 * the exact spelling of each value. Most constants carry a short Chinese label in the comment
 * above them.
 */
package com.garritro.lib.constants;

/*
 * 请求实体类型
 */
public class ShipCode {
    /* 用户 */
    public static final String SHIP_USER = "user";
    /* 晒单 */
    public static final String SHIP_COUP = "coup";
    /* 菜谱 */
    public static final String SHIP_RECIPES = "recipes";
    /* 名医说 */
    public static final String SHIP_LECTURE = "lecture";
    /* 笔记 */
    public static final String SHIP_NOTE = "note";
    /* 课程 */
    public static final String SHIP_COURSE = "course";
    /*育音乐*/
    public static final String SHIP_VOICE = "voice";
    public static final String SHIP_KNOWLEDGE = "knowledge";
    /*疫苗*/
    public static final String SHIP_VACCINE = "vaccine";
    /*游戏*/
    public static final String SHIP_GAME = "game";
    /*学院VIP*/
    public static final String SHIP_BUYVIP = "buyvip";
    /*育币*/
    public static final String SHIP_YUANDOU = "yuandou";
    /* 兔牙试听 */
    public static final String SHIP_AUDIO_TOPIC = "audio_topic";
    public static final String SHIP_SKIP_SCHEME = "skip_scheme";
    public static final String SHIP_OPEN_URL = "open_url";
    /*投票*/
    public static final String SHIP_VOTE = "vote";
    /*评论*/
    public static final String SHIP_COMMENT = "comment";
    /*产检课程*/
    public static final String SHIP_ANTENATAL = "antenatal";
    /*话题*/
    public static final String SHIP_EXPERT_TOPIC= "expert_topic";

}
