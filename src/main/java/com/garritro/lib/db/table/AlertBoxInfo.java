/*
 * Holds one configurable alert popup, stored through ORMLite in the homealertbox table keyed by
 * id, with its title, text, button, picture, skip target, statistic event codes, active window and
 * target page. Callers decide whether to show it with isShowPage, which needs a matching page
 * position and then checks the time window in isInTime. getPriority ranks popups and is derived
 * only from businessType.
 */
package com.garritro.lib.db.table;

import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "homealertbox")
public class AlertBoxInfo {

    private final static String TAG = "AlertBoxInfo";

    public final static int DISPLAYSTYLE_TEXT_IMAGE = 0;//文图
    public final static int DISPLAYSTYLE_IMAGE = 1;//图像

    public final static int POSITION_HOME = 1;//首页
    public final static int POSITION_VIP_ZONE = 2;//VIP专区

    @DatabaseField(id = true)
    private String id;

    /**
     * Drives getPriority, where a larger businessType gives a smaller priority number.
     */
    private int businessType;
    /**
     * 用于统计
     */
    private String from;

    /**
     * 弹框标题
     */
    private String title;

    /**
     * 标题内容
     */
    private String content;

    /**
     * 按钮文案
     */
    private String buttonText;

    /**
     * 展示样式
     */
    private int displayStyle;

    /**
     * 跳转
     */
    private SkipModel skipModel;

    /**
     * 展示图
     */
    private String showPic;

    /**
     * 统计信息
     */
    private String showEvent;
    /**
     * Event codes for open and close, set together with showEvent and from through
     * setStatisticInfo.
     */
    private String openEvent;
    private String closeEvent;

    /**
     * 生效时间
     */
    private long startOnTime;
    /**
     * End of the active window and inclusive; when it and startOnTime are both 0, the popup counts
     * as always active.
     */
    private long endOffTime;

    private String sn;

    /**
     * Page the popup belongs to, compared for equality with the pageType passed to isShowPage,
     * such as POSITION_HOME or POSITION_VIP_ZONE.
     */
    private int position;

    public int getBusinessType() {
        return businessType;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCloseEvent() {
        return closeEvent;
    }

    public String getContent() {
        return content;
    }

    public int getDisplayStyle() {
        return displayStyle;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getOpenEvent() {
        return openEvent;
    }

    public int getPriority() {
        // Subtracts from a fixed base, so businessType 1 gives 99998 and businessType 5 gives
        // 99994; the log also prints from, with an empty string in place of null.
        int priority = 99999 - businessType;
        LogUtil.i(TAG, "priority : " + priority + ", from : " + (null == from ? "" : from));
        return priority;
    }

    public String getShowEvent() {
        return showEvent;
    }

    public String getShowPic() {
        return showPic;
    }

    public SkipModel getSkipModel() {
        return skipModel;
    }

    public String getSn() {
        return sn;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 是否在生效时间内
     */
    public boolean isInTime() {
        long currTime = DateTimeUtil.getCurrentTimestamp();
        // Both bounds are inclusive, so with startOnTime 100 and endOffTime 200 a current time of
        // 200 is in range; the pair 0 and 0 matches any current time, while a 0 start with a
        // nonzero end still acts as an ordinary range.
        boolean isInTime = (startOnTime <= currTime && currTime <= endOffTime) || (0 == startOnTime && 0 == endOffTime);
        LogUtil.i(TAG, "isInTime result[" + isInTime + "] curTime[" + currTime + "] startOnTime[" + startOnTime + "] endOffTime[" + endOffTime + "]");
        return isInTime;
    }

    /**
     * 是否当前页面需要展示
     */
    public boolean isShowPage(int pageType) {
        // The && short-circuits, so isInTime and its log run only when the position already
        // matches.
        boolean isShowPage = (position == pageType) && isInTime();
        LogUtil.i(TAG, "isShowPage result[" + isShowPage + "] position[" + pageType + "] this.position[" + position + "]");
        return isShowPage;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public void setSkipModel(SkipModel skipModel) {
        this.skipModel = skipModel;
    }

    public void setStatisticInfo(String from, String showCode, String openCode, String closeCode) {
        this.from = from;
        this.showEvent = showCode;
        this.openEvent = openCode;
        this.closeEvent = closeCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
