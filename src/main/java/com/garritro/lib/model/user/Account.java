/*
 * Persists one user account as an ORMLite row in the "account" table, keyed by a string id, with
 * login, contact and partner-profile fields exposed through plain getters and setters. Two getters
 * derive values instead of returning a field: getId parses the stored string id into a long
 * through Util.parseLong, and getLoginData parses the JSON kept in attachedInfo into a
 * Login.LoginResponseData on every call. The id and memberId fields have no setters; transform
 * fills them from an AccountInfo, along with nickname, password, mobile and type.
 */
package com.garritro.lib.model.user;

import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.util.Util;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "account")
public class Account implements Serializable {

    /**
     * Primary key of the table, and it may not be null when the row is stored. transform is the
     * only shown code that assigns it, so a new Account must go through transform before it is
     * saved.
     */
    @DatabaseField(canBeNull = false, id = true)
    private String id;

    @DatabaseField
    private String channel;
    @DatabaseField
    private String loginName;
    @DatabaseField
    private String dialCode;
    @DatabaseField
    private String pwd;
    @DatabaseField
    private String memberId;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private int status;
    @DatabaseField
    private String mainPartnerId;
    @DatabaseField
    private String secondPartnerId;
    @DatabaseField
    private String partnerNickName;
    @DatabaseField
    private String partnerHeadImgUrl;
    @DatabaseField
    private int partnerSex;
    @DatabaseField
    private long createAt;
    @DatabaseField
    private String registerIp;
    @DatabaseField
    private int type;
    @DatabaseField
    private String lastDeviceNo;

    /**
     * Raw JSON text that getLoginData turns into a Login.LoginResponseData; the object is rebuilt
     * from this string on each call.
     */
    @DatabaseField
    private String attachedInfo;
    @DatabaseField
    private String utoken;

    public String getAttachedInfo() {
        return attachedInfo;
    }

    public String getChannel() {
        return channel;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getDialCode() {
        return dialCode;
    }

    /**
     * Converts the string key with Util.parseLong, so what a non-numeric id yields is up to that
     * helper; getStrId returns the raw key unchanged.
     */
    public long getId() {
        return Util.parseLong(getStrId());
    }

    public String getLastDeviceNo() {
        return lastDeviceNo;
    }

    /**
     * Nothing is cached, so a later setAttachedInfo changes what the next call returns.
     */
    public Login.LoginResponseData getLoginData() {
        return Util.parseJson(attachedInfo, Login.LoginResponseData.class);
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMainPartnerId() {
        return mainPartnerId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Returns the same field as getMemberId.
     */
    public String getMemberStrId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPartnerHeadImgUrl() {
        return partnerHeadImgUrl;
    }

    public String getPartnerNickName() {
        return partnerNickName;
    }

    public int getPartnerSex() {
        return partnerSex;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public String getSecondPartnerId() {
        return secondPartnerId;
    }

    public int getStatus() {
        return status;
    }

    public String getStrId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setAttachedInfo(String attachedInfo) {
        this.attachedInfo = attachedInfo;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setLastDeviceNo(String lastDeviceNo) {
        this.lastDeviceNo = lastDeviceNo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMainPartnerId(String mainPartnerId) {
        this.mainPartnerId = mainPartnerId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPartnerHeadImgUrl(String partnerHeadImgUrl) {
        this.partnerHeadImgUrl = partnerHeadImgUrl;
    }

    public void setPartnerNickName(String partnerNickName) {
        this.partnerNickName = partnerNickName;
    }

    public void setPartnerSex(int partnerSex) {
        this.partnerSex = partnerSex;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setSecondPartnerId(String secondPartnerId) {
        this.secondPartnerId = secondPartnerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    /**
     * 账户信息转换
     *
     * @param accountInfo
     */
    public void transform(AccountInfo accountInfo) {
        // memberId is set first because id copies it on the next line; a UID of 1024 leaves both
        // fields holding "1024", so the row is keyed by the member id.
        this.memberId = String.valueOf(accountInfo.getUID());
        this.id = memberId;
        this.partnerNickName = accountInfo.getNick();
        this.pwd = accountInfo.getPsw();

        // A login way of 1 also copies the account name into mobile. Any positive way is stored
        // shifted down by one: way 1 gives type 0 and way 3 gives type 2. Zero or a negative way
        // leaves both type and mobile as they were.
        int withWay = accountInfo.getLoginWay();
        if (withWay == 1) {
            this.mobile = accountInfo.getAccount();
        }
        if (withWay > 0) {
            this.type = withWay - 1;
        }
    }
}
