/*
 * Extends the social-sharing library's share callback activity and overrides both onCreate
 * overloads, so any Throwable thrown by the superclass's setup is printed and the activity keeps
 * running.
 */
package com.garritro.babyhealth;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
	@Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		try {
			super.onCreate(savedInstanceState, persistentState);
		} catch (Throwable e) {
			e.printStackTrace();
		}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
