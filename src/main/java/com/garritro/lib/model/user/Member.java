package com.garritro.lib.model.user;

/**
 * A member's (user's) profile: ids, nick name, head picture (ico), background (backIco), mobile,
 * place and signature.
 */
public class Member implements java.io.Serializable {
    private long id;
    private String strId;
    private String nickName;
    private String createAt;
    private String mobile;
    private String city;
    private String ico;
    private String province;
    private String country;
    private String dialCode;
    private String signature;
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

    public void setBackIco(String backIco) {
        this.backIco = backIco;
    }

    /** Sets the id from its text form (0 when not a number). */
    public void setId(String id) {
        try {
            this.id = Long.parseLong(id);
        } catch (Exception e) {
            this.id = 0;
        }
    }
}
