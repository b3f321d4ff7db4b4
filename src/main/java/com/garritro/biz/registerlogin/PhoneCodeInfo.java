/*
 * Plain serializable holder of three strings, each set and read only through its own setter and
 * getter; nothing is checked or defaulted, so any field may be null.
 */
package com.garritro.biz.registerlogin;

/**
 * A country / region dialling code (name and code) for phone login.
 */
public class PhoneCodeInfo implements java.io.Serializable {
    private String index;
    private String name;
    private String code;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
