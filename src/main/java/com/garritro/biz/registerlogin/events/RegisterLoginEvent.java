/*
 * Holds the result of a register or login flow as a plain mutable object. It carries register,
 * login and third-party flags, a numeric type and a needFinish flag. The constructors set only the
 * boolean flags, and isRegisterOrLogin combines the register and login flags.
 */
package com.garritro.biz.registerlogin.events;

public class RegisterLoginEvent {
	public static int TYPE_NONE = -1;
    public static int TYPE_REGISTER = 1;
    public static int TYPE_LOGIN = 2;
    public static final int EVENT_DEFAULT = 0;

    /**
     * Starts as TYPE_NONE (-1). No constructor sets it, so it stays -1 until setType is called.
     */
    private int type = TYPE_NONE;

    private boolean thirdParty;

    private boolean login;

    private boolean register;

    private boolean needFinish;

    /**
     * The page that started login wants the home page finished after login.
     */
    public boolean isNeedFinish() {
        return needFinish;
    }

    public void setNeedFinish(boolean needFinish) {
        this.needFinish = needFinish;
    }

    public int getType() {
        return type;
    }

    /**
     * 是否三方登录
     */
    public boolean getThirdParty() {
        return thirdParty;
    }

    public boolean getLogin() {
        return login;
    }

    public boolean getRegister() {
        return register;
    }

    /**
     * True when either flag is set. For example, new RegisterLoginEvent(false, true) gives true,
     * and the no-argument constructor gives false.
     */
    public boolean isRegisterOrLogin(){
        return register || login;
    }

    public void setThirdParty(boolean thirdParty) {
        this.thirdParty = thirdParty;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public RegisterLoginEvent(){

    }

    /**
     * thirdParty keeps its default of false, and type stays TYPE_NONE.
     */
    public RegisterLoginEvent(boolean register, boolean login){
        this.register = register;
        this.login = login;
    }

    public RegisterLoginEvent(boolean register, boolean login, boolean thirdParty){
        this.register = register;
        this.login = login;
        this.thirdParty = thirdParty;
    }
}
