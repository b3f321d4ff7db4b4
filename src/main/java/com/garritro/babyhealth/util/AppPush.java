/*
 * Process-wide holder that, once init is called, registers a push message handler. That handler
 * offers each custom message to the feedback SDK's FeedbackPush.
 */
package com.garritro.babyhealth.util;

import android.content.Context;

import com.umeng.fb.push.FBMessage;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.a.a_2;

public class AppPush {

	public UmengMessageHandler mMessageHandler;
	private Context context;
	private static AppPush mAppPush;

	public static AppPush getInstance(Context context) {
		// Keeps the context from the first call; contexts passed on later calls are ignored.
		if (mAppPush == null) {
			mAppPush = new AppPush(context);
		}
		return mAppPush;
	}

	public AppPush(Context context) {
		this.context = context;
	}

	//消息分发
	public void init(){
		mMessageHandler = new UmengMessageHandler() {
			@Override
			public void dealWithCustomMessage(final Context context, final a_2 msg) {
				FeedbackPush fbPush = FeedbackPush.getInstance(context);
				FBMessage fbMessage = new FBMessage(msg.u);

				if (fbPush.dealFBMessage(fbMessage)) {
					// 对于反馈的消息，由反馈SDK进行处理
				}
			}
		};
		// Until this runs, the push agent has no handler from this class.
		PushAgent.getInstance(context).setMessageHandler(mMessageHandler);
	}
	
	
	
}
