/*
 * Intro item model holding several texts and images. The texts are title, content, small content,
 * icon type and other; the images are icon, main image, end tag and a small head image. It also
 * has a flag marking data that came from the clipboard. The class declares the string constants
 * PROMOTE, VIP and NONE.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

public class DyIntroData extends DyBaseData {

    public static final String PROMOTE = "PROMOTE";

    public static final String VIP = "VIP";
    public static final String NONE = "NONE";

    private DyTextData content;
    private DyImageData  endTag;
    private DyImageData  icon;
    private DyTextData   iconType;
    private DyImageData  img;
    private DyTextData   other;
    private DyTextData   smallContent;

    private DyImageData smallHeadImg;
    private DyTextData  title;

    /**
     * 是否来自剪贴板数据
     */
    private boolean    isFromClipBoard;

    public DyTextData getContent() {
        return content;
    }

    public DyImageData getEndTag() {
        return endTag;
    }

    public DyImageData getIcon() {
        return icon;
    }

    public DyTextData getIconType() {
        return iconType;
    }

    public DyImageData getImg() {
        return img;
    }

    public DyTextData getOther() {
        return other;
    }

    public DyTextData getSmallContent() {
        return smallContent;
    }

    public DyImageData getSmallHeadImg() {
        return smallHeadImg;
    }

    public DyTextData getTitle() {
        return title;
    }

    /**
     * Defaults to false, so only objects marked through setFromClipBoard(true) report clipboard
     * origin.
     */
    public boolean isFromClipBoard() {
        return isFromClipBoard;
    }

    public void setContent(DyTextData content) {
        this.content = content;
    }

    public void setEndTag(DyImageData endTag) {
        this.endTag = endTag;
    }

    /**
     * The setter drops the is prefix, following the JavaBean rule for boolean isX getters, so
     * setFromClipBoard and isFromClipBoard together form one property named fromClipBoard.
     */
    public void setFromClipBoard(boolean fromClipBoard) {
        isFromClipBoard = fromClipBoard;
    }

    public void setIcon(DyImageData icon) {
        this.icon = icon;
    }

    public void setIconType(DyTextData iconType) {
        this.iconType = iconType;
    }

    public void setImg(DyImageData img) {
        this.img = img;
    }

    public void setSmallContent(DyTextData smallContent) {
        this.smallContent = smallContent;
    }

    public void setSmallHeadImg(DyImageData smallHeadImg) {
        this.smallHeadImg = smallHeadImg;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
