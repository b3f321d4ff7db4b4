/*
 * Share targets, including actions such as saving a photo, copying a link, reporting and deleting;
 * ShareContent defaults to NONE.
 */
package com.garritro.babyhealth.biz.share.model;

/**
 * 平台类型
 */
public enum SharePlatform {
	NONE(), WEIXIN, WEIXIN_CIRCLE, SINA_WEIBO, QQ, QZONE, TENCENT_WEIBO, RENREN, DOUBAN,SMS,EMAIL,LAIWANG,LAIWANG_DYNAMIC,YIXIN,YIXIN_CIRCLE,SAVE_PHOTO,BROWSER,ACCUSATION,DELETE,WEIXIN_SNAPSHOOT,WEIXIN_CIRCLE_SNAPSHOOT,COPY_LINK,ALI,HUAWEI
}
