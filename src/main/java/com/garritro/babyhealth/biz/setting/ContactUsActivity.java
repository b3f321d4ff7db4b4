/*
 * Contact-us screen: the base activity takes its literal title and layout id from these overrides,
 * and postContact sends a contact request whose result goes to a ContactPostCallback bound to this
 * activity.
 */
package com.garritro.babyhealth.biz.setting;

import android.os.Bundle;
import android.widget.Button;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.soft.OtheRcontact;
import com.garritro.babyhealth.ui.BaseActivity;

public class ContactUsActivity extends BaseActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public Object getTitleString() {
	
		return "联系我们";
	}


	@Override
	public int getContentView()
	{
		
		return R.layout.activity_contact_us;
	}
	
	private void postContact()
	{
		
		
		new OtheRcontact().post(new ContactPostCallback(this));
		
	}
	
	@Override
	public void  initRightButton(Button button) {
		super.initRightButton(button);
		
	}




}
