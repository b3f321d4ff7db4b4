package com.garritro.babyhealth.biz.mine;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 账号ormlite
 *
 */
@DatabaseTable(tableName = "accounts")
public class AccountInfo {
	/**
	 * No-argument constructor, which ormlite needs in order to build objects from rows read from
	 * the table.
	 */
	public AccountInfo()
	{
		
	}
	
	/**
	 * login_data is not set here and stays null until setLoginData is called, which must happen
	 * before an insert because that column is declared not null.
	 */
	public AccountInfo(int uid, String account, String psw, int login_way, String nick, String icon)
	{
		this.uid = uid;
		this.account = account;
        this.psw = "";
		this.login_way = login_way;
		this.nick = nick;
		this.icon = icon;
	}

	/**
	 * The database fills this in on insert; no accessor exposes it.
	 */
	@DatabaseField(generatedId = true)
    private int _id;
	
	@DatabaseField(canBeNull=false)
    private int uid;			// 用户ID
	
	@DatabaseField(canBeNull=false)
    private String account;		// 帐号
	
	@DatabaseField(canBeNull=true)
    private String psw;			// 密码

	@DatabaseField(canBeNull=false)
	private int login_way;		// 登录方式
	
	@DatabaseField(canBeNull=false)
	private String nick;		// 昵称
	
	@DatabaseField(canBeNull=true)
	private String icon;		// 头像
	
	@DatabaseField(canBeNull=false)
	private String login_data;	// 登录数据
	
	public String getAccount() {
		return account;
	}

	public String getIcon()
	{
		return icon;
	}
	
	public String getLoginData()
	{
		return login_data;
	}
	
	public int getLoginWay()
	{
		return login_way;
	}
	
	public String getNick() {
		return nick;
	}
	
	public String getPsw() {
		return psw;
	}

	public int getUID() {
		return uid;
	}
    
    public void setAccount(String account) {
		this.account = account;
	}

	public void setLoginData(String loginData)
	{
		this.login_data = loginData;
	}
	
	public void setLoginWay(int loginWay)
	{
        this.login_way = loginWay;
    }
    
    public void setNick(String nick)
    {
		this.nick = nick;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
	
}
