/*
 * Keeps one shared set of device, app and user values, reached through getInstance. The private
 * constructor gathers device ids, OS and app details and the skin flag from utility classes. It
 * then loads the saved user with setUserInfor, computes loginType, and copies the current child's
 * memberId2 and id. Many setters return this for chaining; logout clears the user fields and
 * updateTimestamp refreshes t. memberId2, childId and isGuest are transient, so Java serialization
 * leaves them out.
 */
package com.garritro.lib.api;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.Iterator;
import java.util.List;

public class BaseRequestData {
    /**
     * Starts as an empty string; setAccountId keeps it non-null by mapping null to empty.
     */
    private String accountId = "";
    /**
     * MAC address when one is returned, otherwise the generated UUID; set once in the constructor.
     */
    private String deviceno;
    private String deviceuuid;
    private String oaid;
    private String appcode;
    private int ostype;
    private String osversion;
    private String token;
    //时间戳
    private String t;
    private String expectedDate;
    private String birthday;
    private int userID;
    /**
     * Stored as 1 or 0 by the boolean setters, but the int overload stores any value as given.
     */
    private int prematureOpen;
    private String channel;
    private String clientversion;
    private String ua;
    private String imei;
    //androidid
    private String android_id;
    //设备序列号
    private String build_serial;
    //登录方式
    private int loginType;
    private String sign;
    /**
     * Set from stored user info at construction and to -1 by logout.
     */
    private int hgestation;
    /**
     * 1 when the skin manager reports skins enabled, 0 otherwise or if that check throws.
     */
    private int yxyskin;
    private String packageName;
    //abtest类型
    private int abType;
    //当前孩子的memberId2
    private transient String memberId2;
    //当前孩子的id
    private transient String childId;
    //区分是不是登出的状态
    private transient boolean isGuest;

    public BaseRequestData setAbType(int abType) {
        this.abType = abType;
        return this;
    }

    /**
     * Holding the instance in a nested class defers construction until first access, and the JVM
     * runs that static initializer once, even with concurrent callers.
     */
    public static class BaseRequestDataHolder {
        static BaseRequestData sInstance = new BaseRequestData();
    }

    public static BaseRequestData getInstance() {
        return BaseRequestDataHolder.sInstance;
    }

    private BaseRequestData() {
        isGuest = true;
        childId = "";
        memberId2 = "";
        String mac = Util.getMacAddress(BaseApplication.getContext());
        String uuid = APIUtils.getUUID();
        deviceno = TextUtils.isEmpty(mac) ? uuid : mac;
        ostype = APIUtils.getOsType();
        osversion = APIUtils.getOsVersion();
        appcode = Util.getPropertyValue("appcode");
        channel = APIUtils.getAppChannel();
        clientversion = APIUtils.getAppVersion();
        final Context context = BaseApplication.getContext();
        imei = Util.getImei(context);
        android_id = Util.getAndroidId(context);
        build_serial = Util.getBuildSerial(context);
        ua = Util.getUserAgent(context);
        oaid = Util.getOaid(context);
        // Token starts null and setUserInfor only assigns a non-empty token, so an empty stored
        // token leaves it null.
        setUserInfor(UserInforUtil.getUserId(),UserInforUtil.getToken(),UserInforUtil.getBabyBirthday(),
                UserInforUtil.getExpectedDate(),UserInforUtil.getPrematureOpen());
        hgestation = UserInforUtil.getIsGestation();
        int yydevicetype;
        try {
            if(SkinCompatManager.getInstance().isSkinEnabled(context)){
                yydevicetype = 1;
            } else{
                yydevicetype = 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            yydevicetype = 0;
        }
        yxyskin = yydevicetype;
        packageName = context.getPackageName();
        loginType = getLoginType();
        Child child = UserInforUtil.getCurChild();
        if (child!= null){
            setMemberId2(child.getMemberId2());
            setChildId(child.getId());
        }
        // Kept even when deviceno uses the MAC, so the UUID is always available separately.
        this.deviceuuid = uuid;
        abType = ProfileUtil.getAbTestType();
    }

    /**
     * Returns 5 when the account list is null or empty, or when anything throws. Otherwise it
     * takes the type of the first stored account whose member id equals the current one. With no
     * match and a signed-in user, it falls back to UserInforUtil's account type, or 0 if that
     * account is null, and reports the miss; with no match and a guest, 5 stays. Example: current
     * id "b" with accounts "a","b" gives b's type.
     */
    private int getLoginType(){
        int temp = 5;
        try {
            String tmpMemberId = UserInforUtil.getMemberStrId();
            List<Account> accounts = AccountsDBHelper.getHelper().getAccountList();
            boolean findMemberId = false;
            if (Util.getCount(accounts) > 0) {
                for (Account account : accounts) {
                    LogUtil.debug("getLoginType account : " + Util.getJson(account));
                    if (account.getMemberStrId() != null && account.getMemberStrId().equals(tmpMemberId)) {
                        findMemberId = true;
                        temp = account.getType();
                        break;
                    }
                }
                if(!findMemberId && !UserInforUtil.isGuest()){
                    Account account = UserInforUtil.getAccount();
                    if (account != null) {
                        temp = account.getType();
                    } else {
                        temp = 0;
                    }
                    StatisticsUtil.onOurEvent(BaseApplication.getContext(), StatisticsUtil.LOG_TYPE_DEBUG,"getLoginType",String.valueOf(temp),tmpMemberId+":"+Util.getJson(accounts));
                }
            }
        } catch (Throwable e) {
            LogUtil.d("BaseRequestData getLoginType"+e.toString());
            StatisticsUtil.onOurEvent(BaseApplication.getContext(), StatisticsUtil.LOG_TYPE_DEBUG,"getLoginType","exception",e.getMessage());
        }
        return temp;
    }

    public String getDeviceUUID() {
        return deviceuuid;
    }
    public void setDeviceUUID(String uuid) {
        deviceuuid = uuid;
    }

    /**
     * setUserInfor ignores a null token, so the explicit setToken("") is what clears it. Since the
     * guest flag becomes false, isGuest() returns false afterwards even though userID is 0.
     */
    public void logout(){
        setUserInfor(0,null,null,null,false);
        setToken("");
        setHgestation(-1);
        setLoginType(-1);
        setGuest(false);
        setAccountId("");
        setChildId("");
        setMemberId2("");
    }

    public String getOaid(){
        return oaid;
    }

    public void setOaid(String oaid)
    {
        this.oaid = oaid;
    }

    public int getUserId() {
        return userID;
    }

    public int getYxyskin() {
        return yxyskin;
    }

    public void setYxyskin(int yxyskin) {
        this.yxyskin = yxyskin;
    }

    public String getToken() {
        return token;
    }

    public String getTimestamp() {
        return t;
    }

    public String getDeviceId() {
        return deviceno;
    }

    /**
     * t holds the decimal string of the current timestamp and stays null until this is first
     * called.
     */
    public BaseRequestData updateTimestamp(){
        t = "" + DateTimeUtil.getCurrentTimestamp();
        return this;
    }

    public BaseRequestData setUserID(int userID) {
        this.userID = userID;
        return this;
    }
    public BaseRequestData setToken(String token) {
        this.token = token;
        return this;
    }
    public BaseRequestData setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }
    public BaseRequestData setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
        return this;
    }
    public BaseRequestData setPrematureOpen(boolean prematureOpen) {
        this.prematureOpen = prematureOpen ? 1 : 0;
        return this;
    }

    /**
     * Unlike the boolean overload this returns nothing, so it can't end a chain.
     */
    public void setPrematureOpen(int prematureOpen) {
        this.prematureOpen = prematureOpen;
    }

    /**
     * Every field is overwritten, including birthday and expectedDate with null, except token,
     * which keeps its old value when the new one is null or empty.
     */
    public BaseRequestData setUserInfor(int userId,String token,String birthday,String expectedDate,boolean prematureOpen) {
        this.userID = userId;
        if(!TextUtils.isEmpty(token)){
            this.token = token;
        }
        this.birthday = birthday;
        this.expectedDate = expectedDate;
        this.prematureOpen = prematureOpen ? 1 : 0;
        return this;
    }

    public BaseRequestData setHgestation(int hgestation){
        this.hgestation = hgestation;
        return this;
    }

    public BaseRequestData setLoginType(int type){
        this.loginType = type;
        return this;
    }

    public String getMemberId2() {
        return memberId2;
    }

    public void setMemberId2(String memberId2) {
        this.memberId2 = memberId2 == null?"":memberId2;
    }
    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId == null?"":childId;
    }

    /**
     * Needs both the flag and a non-positive user id; flag true with userID 42 gives false.
     */
    public boolean isGuest(){
        return isGuest && userID <= 0;
    }

    public void setAccountId(String accountId){
        this.accountId = accountId == null?"":accountId;
    }

    /**
     * Holds the instance lock while writing sign; no other method here takes that lock.
     */
    public synchronized void setSign(String sign){
        this.sign = sign;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }
}
