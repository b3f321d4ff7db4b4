/* Stand-in for the Youzan shop SDK (not served by any registry): only the members this app calls. The shop browser is the platform web view, so pages still load; no sign-in is ever made by the stand-in. */
package com.youzan.androidsdk.model.goods;

public class GoodsShareModel {
    private String title;
    private String desc;
    private String link;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
}
