/*
 * Holds one serializable task entry for a task list: title, subtitle and right-hand text, plus
 * completion, visibility, icon, parent and last-row flags. The constructor sets only the three
 * strings, and callers set the flags and icon through setters afterwards.
 */
package com.garritro.babyhealth.biz.virtualmoney.model;

import java.io.Serializable;

/**
 * 模型：我的寶寶惠-任務列表
 */

public class MyVirtualMoneyItem implements Serializable{
    /**
     * Task kind codes 1 to 4; type starts at 0, which matches none of them.
     */
    public final static int TYPE_REG = 1;
    public final static int TYPE_BIND = 2;
    public final static int TYPE_EVA = 3;
    public final static int TYPE_WEIGHT = 4;
    private String main;// 标题
    private String sub;// 副标题
    private String info;// 右侧文案
    private boolean finish;// 是否完成
    private boolean show;// 是否显示
    private String prefixImage;// 任务图标
    private String infoPrefix;// 未完成情况下奖励前缀。可能为空，不显示。
    private String parent;// 父级，备用
    private boolean last;
    /**
     * No method here assigns type or infoPrefix, so a constructed item keeps 0 and null for them.
     */
    private int type;

	/**
	 * finish, show and last start false, and the icon and parent start null.
	 */
	public MyVirtualMoneyItem(String main, String sub, String info) {
		this.main = main;
		this.sub = sub;
		this.info = info;
	}

	public String getInfo() {
		return info;
	}

    public String getInfoPrefix() {
        return infoPrefix;
    }

    public String getMain() {
		return main;
	}

    public String getParent() {
        return parent;
    }

    public String getPrefixImage() {
        return prefixImage;
    }

    public String getSub() {
        return sub;
    }

    public int getType() {
        return type;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isShow() {
        return show;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setPrefixImage(String prefixImage) {
        this.prefixImage = prefixImage;
    }

	public void setShow(boolean show) {
		this.show = show;
	}
}
