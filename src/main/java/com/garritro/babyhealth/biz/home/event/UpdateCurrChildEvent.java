/*
 * Signals that the current child changed, and does part of the work while it is being built. Every
 * constructor except the no-argument one rebinds the push client and refreshes the widget at once,
 * whatever the notify flags say. The four- and five-argument forms can also reset stored record
 * progress before the event is posted. Receivers read the flags, the source code and fromHome,
 * while getChildren reads the child list fresh on each call.
 */
package com.garritro.babyhealth.biz.home.event;

import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.widget.WidgetUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.UserInforUtil;

import java.util.List;

public class UpdateCurrChildEvent {

    private boolean notifyWidget;
    private boolean notifyPush;
    private boolean reloadData;
    /**
     * 重置记录中的内容，宝宝切换需要重置
     */
    private boolean resetRecord;

    /**
     * 当前宝宝切换来源
     */
    private int from;

    private boolean fromHome;

    /**
     * The children are not stored in the event: each call fetches them and passes the list to
     * sortCurrentChildFirst before returning that same list.
     */
    public List<Child> getChildren() {
        List<Child> children = UserInforUtil.getChildren();
        MineItemHelper.sortCurrentChildFirst(children);
        return children;
    }

    public UpdateCurrChildEvent() {
    }

    public boolean isResetRecord() {
        return resetRecord;
    }

    public boolean isNotifyPush() {
        return notifyPush;
    }

    public boolean isReloadData() {
        return reloadData;
    }

    public boolean isNotifyWidget() {
        return notifyWidget;
    }

    public UpdateCurrChildEvent(boolean notifyPush, boolean notifyWidget) {
        this.notifyWidget = notifyWidget;
        this.notifyPush = notifyPush;
        // This runs even when notifyPush and notifyWidget are false; the flags only tell receivers
        // what to do.
        PushUtil.rebindClient(BaseApplication.getContext());
        WidgetUtil.updateWidget(BaseApplication.getContext());
    }

    public UpdateCurrChildEvent(boolean notifyPush, boolean notifyWidget, boolean reloadData) {
        this.notifyPush = notifyPush;
        this.notifyWidget = notifyWidget;
        this.reloadData = reloadData;
        PushUtil.rebindClient(BaseApplication.getContext());
        WidgetUtil.updateWidget(BaseApplication.getContext());
    }

    public UpdateCurrChildEvent(boolean notifyPush, boolean notifyWidget, boolean reloadData, boolean resetRecord) {
        this.notifyPush = notifyPush;
        this.notifyWidget = notifyWidget;
        this.reloadData = reloadData;
        this.resetRecord = resetRecord;
        // With resetRecord true, record time goes to 0, record key to "START" and the once-pull
        // flag to false, all before the event can be posted.
        if (resetRecord) {
            ProfileUtil.setRecodTime(0);
            ProfileUtil.setRecodKey("START");
            ProfileUtil.setJustOncePull(false);
        }
        PushUtil.rebindClient(BaseApplication.getContext());
        WidgetUtil.updateWidget(BaseApplication.getContext());
    }

    public UpdateCurrChildEvent(boolean notifyPush, boolean notifyWidget, boolean reloadData, boolean resetRecord, boolean fromHome) {
        // Delegates so the reset and the push and widget calls run once, then adds fromHome.
        this(notifyPush, notifyWidget, reloadData, resetRecord);
        this.fromHome = fromHome;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public boolean isFromHome() {
        return fromHome;
    }

    public void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
    }
}
