/*
 * Course item model with a cover image, a buy icon, and title, content, listener and icon-type
 * texts. It also holds an original price, a VIP price and a list of tag names. Both prices are
 * DyTextData objects, so no arithmetic or price comparison happens in this class.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

import java.util.List;

public class DyCourseItemData extends DyBaseData {
    private DyImageData buyico;

    private DyTextData content;

    private DyTextData iconType;

    private DyImageData img;

    private DyTextData listener;

    private DyTextData originPrice;

    private DyTextData title;

    private DyTextData vipPrice;

    /**
     * Uses the nested TagData type, which carries only a name string, unlike DyIntroLargeData,
     * whose tags are DyTextData.
     */
    private List<TagData> tagList;

    public DyImageData getBuyico() {
        return buyico;
    }

    public DyTextData getContent() {
        return content;
    }

    public DyTextData getIconType() {
        return iconType;
    }

    public DyImageData getImg() {
        return img;
    }

    public DyTextData getListener() {
        return listener;
    }

    public DyTextData getOriginPrice() {
        return originPrice;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this item.
     */
    public List<TagData> getTagList() {
        return tagList;
    }

    public DyTextData getTitle() {
        return title;
    }

    public DyTextData getVipPrice() {
        return vipPrice;
    }

    public void setBuyico(DyImageData buyico) {
        this.buyico = buyico;
    }

    public void setContent(DyTextData content) {
        this.content = content;
    }

    public void setIconType(DyTextData iconType) {
        this.iconType = iconType;
    }

    public void setImg(DyImageData img) {
        this.img = img;
    }

    public void setListener(DyTextData listener) {
        this.listener = listener;
    }

    public void setOriginPrice(DyTextData originPrice) {
        this.originPrice = originPrice;
    }

    public void setTagList(List<TagData> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }

    public void setVipPrice(DyTextData vipPrice) {
        this.vipPrice = vipPrice;
    }


    /**
     * Exposes its name only through a getter; nothing in this class assigns it.
     */
    public static class TagData {
        private String name;

        public String getName() {
            return name;
        }
    }
}
