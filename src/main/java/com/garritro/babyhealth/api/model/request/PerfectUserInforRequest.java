/*
 * Holds the profile values nickname, babyname, birthday and sex. The constructor sets all four,
 * and the setters let single values be replaced before the request is used.
 */
package com.garritro.babyhealth.api.model.request;

/**
 * 完善个人信息请求
 */
public class PerfectUserInforRequest extends BaseRequest {

    private String nickname;

    private String babyname;

    private String birthday;

    /**
     * Stored as a plain int and passed through as given.
     */
    private int sex;

    public PerfectUserInforRequest(String nickname, String babyname, String birthday, int sex) {
        this.nickname = nickname;
        this.babyname = babyname;
        this.birthday = birthday;
        this.sex = sex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBabyname(String babyname) {
        this.babyname = babyname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
