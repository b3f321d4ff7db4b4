/*
 * Guide prompt model with title, content and more texts and an integer guideType. The constants
 * PUSH_TYPE and LOGIN_TYPE name the two values described in the class note.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

/**
 * 引导类型
 * guideType == 1 是推送引导；guideType == 0:是登录引导
 */
public class DyGuideData extends DyBaseData {

    public static final int PUSH_TYPE = 1;

    /**
     * Equals the default value of an int field, so a guide whose type is never set reads as a
     * login guide.
     */
    public static final int LOGIN_TYPE = 0;

    private DyTextData content;

    /**
     * A value other than 0 or 1 matches neither constant, and nothing here rejects it.
     */
    private int guideType;

    private DyTextData more;

    private DyTextData title;

    public DyTextData getContent() {
        return content;
    }

    public int getGuideType() {
        return guideType;
    }

    public DyTextData getMore() {
        return more;
    }

    public DyTextData getTitle() {
        return title;
    }

    public void setContent(DyTextData content) {
        this.content = content;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public void setMore(DyTextData more) {
        this.more = more;
    }

    public void setTitle(DyTextData title) {
        this.title = title;
    }
}
