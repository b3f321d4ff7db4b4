/*
 * Static helpers around the feedback and push SDKs, sharing one conversation and one agent through
 * static fields. CreateUmengComponent sets the conversation and initPush sets the agent, and sync
 * and addContent use them afterwards. Any failure, including a null field left by skipped setup,
 * is caught and printed. NotificationFeedback uses its own agent and turns new developer replies
 * into a system notification that opens UmengFeedbackActivity.
 */
package com.garritro.babyhealth.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.core.app.NotificationCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garritro.babyhealth.biz.setting.UmengFeedbackActivity;
import com.garritro.lib.util.UserInforUtil;
import android.widget.BaseAdapter;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmengFeedbackUtil {

	public static FeedbackAgent mFeedbackAgent;
	public static Conversation mComversation;
	
	private final static String TAG = UmengFeedbackUtil.class.getName();

	public static Handler handler = new Handler();
	public static UserInfo info;

	/**
	 * Syncs a freshly made agent's default conversation and posts a notification when developer
	 * replies arrive; an empty reply list posts nothing.
	 */
	public static void NotificationFeedback(final Context context)
	{
		try {
			FeedbackAgent agent = new FeedbackAgent(context);
			Conversation comversation_;
			 
		    comversation_ = agent.getDefaultConversation();
		    
			comversation_.sync(new SyncListener() {
				@Override
				public void onSendUserReply(List<Reply> arg0) {
	
				}
	
				@Override
				public void onReceiveDevReply(List<Reply> list) {
					try {
					     
						if (list.size() == 0){
							return;
						}
	
						String content = "";
						// 如果只有一条消息，直接显示开发者的第一条消息；如果有多条消息，显示“有x条消息”。
						if (list.size() == 1) {
							content = list.get(0).content;
						} else {
							content = "有 " + list.size() + "条消息";
						}
	
						// 发送Notification
						NotificationManager notifManager = (NotificationManager) context
								.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
						// REORDER_TO_FRONT brings an existing UmengFeedbackActivity forward
						// instead of stacking a new one.
						Intent intent = new Intent(context, UmengFeedbackActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						// Uptime in milliseconds, truncated to int, gives each pending intent its
						// own request code.
						int requestCode = (int) SystemClock.uptimeMillis();
						PendingIntent pendingIntent =  PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
						// The small icon is the application icon read from the package info.
						int icon = context.getPackageManager().getPackageInfo(
								context.getPackageName(), 0).applicationInfo.icon;
						
						Notification notification = new NotificationCompat.Builder(context).setSmallIcon(icon).setDefaults(Notification.DEFAULT_VIBRATE)
								.setContentTitle("晨光反馈回复").setTicker("晨光反馈回复")
								.setContentText(content).setAutoCancel(true)
								.setContentIntent(pendingIntent).build();
						
						// The fixed id 0 means a newer reply notification replaces the previous
						// one.
						notifManager.notify(0, notification);
	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a sync of the shared conversation. When developer replies arrive, the spinner is
	 * stopped and an empty message goes to the handler, whether or not the list has items.
	 * notifyDataSetChanged runs straight after the sync starts.
	 */
	public static void sync(final SwipeRefreshLayout layout,final Handler handler,BaseAdapter adapter)
	{
		try {
			mComversation.sync(new SyncListener() {
				@Override
				public void onSendUserReply(List<Reply> arg0) {
	
				}
	
				@Override
				public void onReceiveDevReply(List<Reply> list) {
					
					layout.setRefreshing(false);
					handler.sendMessage(new Message());
					
					if (list == null || list.size() < 1) {
						return;
					}
				}
			});
			adapter.notifyDataSetChanged();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void addContent(String content)
	{
		
		try {
			// The reply is added before user info is touched, so a later failure in the info steps
			// still leaves the reply added.
			mComversation.addUserReply(content);
			
			UserInfo info = mFeedbackAgent.getUserInfo();
			if (info == null) {
				info = new UserInfo();
			}
			Map<String, String> contact = info.getRemark();
			
			if (contact == null) {
				contact = new HashMap<String, String>();
			}
			// Sets or overwrites only the UserId entry and keeps any other remark entries; string
			// concatenation turns the id into text.
			contact.put("UserId", UserInforUtil.getUserId() + "");
			
			info.setRemark(contact);
			
			mFeedbackAgent.setUserInfo(info);
			// updateUserInfo runs on a new thread, so the caller does not wait on it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					mFeedbackAgent.updateUserInfo();
				}
			}).start();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
	}
	

	public static void CreateUmengComponent(final Context context)
	{
		try {
			// Must run before sync or addContent, which both read mComversation.
			FeedbackPush.getInstance(context).init(true);
			mComversation = new FeedbackAgent(context).getDefaultConversation();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void initPush(Context context)
	{
		try {
			mFeedbackAgent = new FeedbackAgent(context);
			mFeedbackAgent.openFeedbackPush();
			// Feedback push is opened first, then the general push agent is started.
			againOpenPush(context);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
	}
	
	public static void againOpenPush(Context context)
	{
		try {
			PushAgent mPushAgent = PushAgent.getInstance(context);
			mPushAgent.onAppStart();
			mPushAgent.enable(new IUmengRegisterCallback() {

				@Override
				public void onRegistered(String response) {
				}
			});
			
			mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
	}
	
}
