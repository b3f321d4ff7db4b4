/*
 * Static helpers used by the mine screen and its row views. Click handling goes through
 * parseItemCode, which keeps its last answer in a static field, so what it returns depends on
 * earlier calls as well as the current id. The child helpers read and update the current child
 * held by UserInforUtil. The account savers copy the current login response's attached info into
 * the account before storing the account in the accounts database.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.io.File;
import java.util.List;

/**
 * 我的页面帮助类(用于区分点击对应的item)
 */

public class MineItemHelper {

    /**
     * Gestation status values, with 1 for a fetus and 0 for a baby. getHeaderBgRes and
     * getBabyDefaultName test only for 1, so any other status is treated as a baby.
     */
    public static final int ITEM_FETUS_STATE = 1;

    public static final int ITEM_BABY_STATE = 0;

    /**
     * Item codes returned by parseItemCode. They reuse the numbers of the status values above
     * (ITEM_INFO_HEADER and ITEM_BABY_STATE are both 0), so the two sets must not be mixed.
     */
    public static final int ITEM_INFO_HEADER = 0;

    public static final int ITEM_INFO_NAME = 1;

    public static final int ITEM_INFO_BIRTHDAY = 2;

    public static final int ITEM_PHONE_BIND = 3;

    public static final int ITEM_PHONE_CHANGE = 4;

    public static final int ITEM_BABY_TITLE = 5;

    public static final int ITEM_LOGOUT = 6;

    /**
     * Last code parseItemCode produced, starting at -1. An id that matches no case returns this
     * earlier value instead of a fresh one.
     */
    private static int lastItemCode = -1;

    public static int parseItemCode(Object rid){
        // Expects a String of two integers joined by the file separator: an array resource id,
        // then a row index within that array. For example, the mine_phone_title id followed by /1
        // gives ITEM_PHONE_CHANGE (4). A non-String throws ClassCastException, a non-numeric part
        // throws NumberFormatException, and a string without a separator throws
        // ArrayIndexOutOfBoundsException.
        String sids = (String) rid;
        String[] ids = sids.split(File.separator);
        int mainId = Integer.valueOf(ids[0]);
        int itemId = Integer.valueOf(ids[1]);
        switch (mainId) {
            case R.array.mine_info_title:
                switch (itemId) {
                    case 0:
                        lastItemCode = ITEM_INFO_HEADER; //去修改个人信息
                        break;
                    case 2:
                        lastItemCode = ITEM_INFO_BIRTHDAY;//去修改宝宝生日
                        break;
                    case 1:
                        lastItemCode = ITEM_INFO_NAME;
                        break;
                    default:
                        break;
                }
                break;
            case R.array.mine_phone_title:
                switch (itemId) {
                    case 0:
                        lastItemCode = ITEM_PHONE_BIND;//去绑定手机号
                        break;
                    case 1:
                        lastItemCode = ITEM_PHONE_CHANGE;//去更换手机号
                        break;
                    default:
                        break;
                }
                break;
            case R.array.mine_baby_title:
                switch(itemId) {
                    case 0:
                        lastItemCode = ITEM_BABY_TITLE;//去切换宝宝
                        break;
                }
                break;
            case R.array.mine_logout_title:
                switch (itemId) {
                    case 0:
                        lastItemCode = ITEM_LOGOUT;//去退出登录
                        break;
                }
                break;
            default:
                break;
        }
        return  lastItemCode;
    }

    public static void skipHomeTool(Context context, int typeId, String eventName,
                                    HomeIndexData.HomeToolListData homeToolListData) {
        // With no data or no skip model nothing happens at all, not even the statistics events.
        if (null == homeToolListData || TextUtils.isEmpty(homeToolListData.getSkipModel())) {
            return;
        }

        if (!TextUtils.isEmpty(eventName)) {
            StatisticsUtil.onEvent(context, "user_home", eventName);
        }

        // Type 0 logs tool events, passing 3 as the first argument to both EventContants calls,
        // and updates the tool through ToolUtil. Type 3 logs a mine event under eventName. Other
        // types only get the optional user_home event above. Every call that passes the first
        // check ends by opening the skip model.
        switch (typeId) {
            case 0:
                StatisticsUtil.onEvent(context, "tool", EventContants.getToolEventLabel(3, homeToolListData.getName()));
                StatisticsUtil.onGioToolEvent(EventContants.getToolEventType(3), homeToolListData.getName());
                ToolUtil.updateTool(context, homeToolListData);
                break;
            case 3:
                StatisticsUtil.onGioMineEduEvent(eventName);
                break;
            default:
                break;
        }

        ComponentModelUtil.openSkipFromJson(context, homeToolListData.getSkipModel());
    }

    public static void sortCurrentChildFirst(List<Child> childList) {
        if (Util.getCount(childList) > 0) { // 给子孩列表进行排序
            UserInforUtil.getChild(childList);
            Child currChild = UserInforUtil.getCurChild();
            Child childTemp = null;// 存放将要当前用户放到列表的第一个位置
            if (currChild != null) {
                // Matches by id and replaces the stored current child with the list's own
                // instance. Removing inside the for-each works only because the loop breaks right
                // afterwards; continuing would throw ConcurrentModificationException.
                for (Child child : childList) {
                    if (child.getId().equals(currChild.getId())) {
                        childTemp = child;
                        UserInforUtil.setCurChild(child);// 重新设置当前用户
                        childList.remove(child);
                        break;
                    }
                }
            } else {
                // Without a current child the list keeps its original order.
                return;
            }

            // E.g. [A, B, C] with B current becomes [B, A, C]. If no id matches, the list stays as
            // it is and its JSON is sent as a debug event.
            if (childTemp != null) {
                childList.add(0, childTemp);
            } else {
                StatisticsUtil.onOurEvent(BaseApplication.getContext(), StatisticsUtil.LOG_TYPE_DEBUG,
                        "sortSwitchBabyList", Util.getJson(childList));
            }
        }
    }

    public static void saveAccountInfo() {
        // Copies the login response's attached info into the account when a response exists, then
        // inserts or updates the account row. Nothing is stored when there is no current account.
        Account account = UserInforUtil.getAccount();
        if (account != null) {
            Login.LoginResponseData responseData = UserInforUtil.getLoginRsp();
            if (responseData != null) {
                responseData.setAccountAttachedInfo();
            }
            AccountsDBHelper.getHelper().insertOrUpdate(account);
        }

    }

    public static void saveAccountLogin() {
        // Same steps as saveAccountInfo: attach login info if present, then insert or update the
        // account.
        Account account = UserInforUtil.getAccount();
        if (account != null) {
            Login.LoginResponseData responseData = UserInforUtil.getLoginRsp();
            if (responseData != null) {
                responseData.setAccountAttachedInfo();
            }
            AccountsDBHelper.getHelper().insertOrUpdate(account);
        }
    }

    public static void saveAccountRecord() {
        // Same steps as saveAccountInfo: attach login info if present, then insert or update the
        // account.
        Account account = UserInforUtil.getAccount();
        if (account != null) {
            Login.LoginResponseData responseData = UserInforUtil.getLoginRsp();
            if (responseData != null) {
                responseData.setAccountAttachedInfo();
            }
            AccountsDBHelper.getHelper().insertOrUpdate(account);
        }
    }

    /**
     * 通知当前切换宝宝的事件
     */
    public static void notifyCurrChildChanged(String childId, boolean fromGestationToChild) {
        // Always passes needStatus as false.
        notifyCurrChildChangedEvent(childId, fromGestationToChild, false);
    }

    /**
     * 通知当前切换宝宝的事件
     */
    public static void notifyCurrChildChangedEvent(String childId, boolean fromGestationToChild, boolean needStatus) {
        // Posts only when childId equals the stored current child id. A change to another child,
        // or having no current child, posts nothing.
        String babyId = UserInforUtil.getCurChildId();
        if (!TextUtils.isEmpty(babyId) && babyId.equals(childId)) {
            EventBusUtil.post(new UpdateCurrChildEvent(false, fromGestationToChild, needStatus));
        }
    }

    public static int getHeaderBgRes(int gestationStatus) {
        return gestationStatus == ITEM_FETUS_STATE ? R.drawable.baby_fetus_header_bg : R.drawable.baby_infant_header_bg;
    }

    public static String getBabyDefaultName(int gestationStatus) {
        return gestationStatus == ITEM_FETUS_STATE ? "胎宝宝" : "宝宝";
    }
}
