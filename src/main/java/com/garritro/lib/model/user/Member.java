/*
 * ORMLite entity for a member's profile, keyed by the numeric id, with string columns for names,
 * pictures, contact details and place. Besides the plain accessors, setId has a text overload that
 * parses the key.
 */
package com.garritro.lib.model.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A member's (user's) profile: ids, nick name, head picture (ico), background (backIco), mobile,
 * place and signature. ORMLite table "member" (BaseUserDatabaseHelper creates it) with the id as primary key.
 */
@DatabaseTable(tableName = "member")
public class Member implements java.io.Serializable {
    /**
     * canBeNull = false together with id = true makes this the primary key; as a long it is 0
     * until set, and two objects with the same id map to one row.
     */
    @DatabaseField(canBeNull = false, id = true)
    private long id;
    /**
     * strId is a separate text column; no code here fills it from id.
     */
    @DatabaseField
    private String strId;
    @DatabaseField
    private String nickName;
    /**
     * createAt is kept as text and is not parsed into a time.
     */
    @DatabaseField
    private String createAt;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private String city;
    @DatabaseField
    private String ico;
    @DatabaseField
    private String province;
    @DatabaseField
    private String country;
    /**
     * dialCode is stored apart from mobile.
     */
    @DatabaseField
    private String dialCode;
    @DatabaseField
    private String signature;
    @DatabaseField
    private String backIco;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBackIco() {
        return backIco;
    }

    /** Sets the id from its text form (0 when not a number). */
    public void setId(String id) {
        try {
            // Long.parseLong throws on null, empty or non-numeric text, and the catch turns that
            // into 0: "42" gives 42, while "4a" or null gives 0, and so does text past the long
            // range.
            this.id = Long.parseLong(id);
        } catch (Exception e) {
            this.id = 0;
        }
    }
}
