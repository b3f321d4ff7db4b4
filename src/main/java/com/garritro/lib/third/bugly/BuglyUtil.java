/*
 * Starts the Bugly SDK, installs Tinker through Beta and triggers an upgrade check, each from a
 * static method marked with @Insert against another class. Every call is wrapped so that any
 * Throwable is printed and swallowed, and an SDK failure never reaches the caller.
 */
package com.garritro.lib.third.bugly;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.router.service.RouterServiceHotFixCheck;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class BuglyUtil {

	private static final String TAG = "BuglyUtil";
	
	private static final boolean DEBUG = false;
	
	private static final String APP_ID = new String("YOUR_BUGLY_APP_ID");

	@Insert(value = InitUtil.class)
	public static void initBugly(Application context){
		Log.i(TAG, "inApplicationOnCreate BUGLY_APP_ID[" + APP_ID + "] debug[" + DEBUG + "]");
		try{
			// Both calls take the same DEBUG constant, and the development-device flag is set
			// before init runs.
			Bugly.setIsDevelopmentDevice(context, DEBUG);
			Bugly.init(context, APP_ID, DEBUG);
		}catch(Throwable e){
			e.printStackTrace();
		}
	}

    /**
     * 在Application attach时进行Tinker初始化。
     * @param context
     */
    @Insert(value = InitUtil.class)
    public static void installTinker(Application context) {
        try{
            Log.i(TAG, "inApplicationAttachBaseContext");
            Beta.installTinker();
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

	/**
	 * 检查更新
	 */
	@Insert(value = RouterServiceHotFixCheck.class)
	public static void checkUpgrade(Context context, String path){
		try{
			LogUtil.i(TAG, "process path[" + path + "]");

			Beta.checkUpgrade(false, true);
		}catch(Throwable e){
			e.printStackTrace();
		}
	}

}
