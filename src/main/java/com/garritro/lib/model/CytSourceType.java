/*
 * Defines string constants naming source screens and modules, such as splash, ad, home, mine, the
 * privilege zone, goods and coupon details, knowledge search and lectures.
 */
package com.garritro.lib.model;

/**
 * Only holds constants and has no instance state or methods.
 */
public class CytSourceType {
    /**
     * 闪屏
     */
    public static final String SPLASH = "splash";
    /**
     * 广告
     */
    public static final String AD = "ad";
    /**
     * 首页
     */
    public static final String HOME = "home";
    /**
     * 我的
     */
    public static final String MINE = "mine";
    /**
     * 特权专区
     */
    public static final String VIP_ZONE = "vip_zone";
    /**
     * 特权专区浮标
     */
    public static final String VIP_ZONE_FLOAT = "vip_zone_float";
    /**
     * 商品页类别
     */
    public static final String VIP_GOODS = "vip_goods";
    /**
     * 优惠券详情
     */
    public static final String COUP_DETAIL = "coup_detail";
    /**
     * 商品详情
     */
    public static final String GOODS_DETAIL = "goods_detail";

    /**
     * 知识库
     */
    public static final String KNOWLEDGE = "knowledge";

    /**
     * 知识库搜索
     */
    public static final String KNOWLEDGE_SEARCH = "knowledge_search";

    /**
     * 讲座
     */
    public static final String LECTURE = "lecture";
}
