/*
 * Carries one signed flag, fixed at construction and read through getSigned.
 */
package com.garritro.babyhealth.biz.home.event;

public class SignEvent {

    public SignEvent(boolean sign) {
        this.signed = sign;
    }

    private boolean signed;

    public boolean getSigned(){
        return signed;
    }

}
