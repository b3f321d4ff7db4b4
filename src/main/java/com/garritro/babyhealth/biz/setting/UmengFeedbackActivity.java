/*
 * Feedback conversation screen. onCreate wires the reply list, send box and pull-to-refresh. Each
 * onResume syncs the shared conversation through UmengFeedbackUtil, which stops the spinner,
 * signals the FeedbackHandler and refreshes the ReplyAdapter. The send and refresh listeners both
 * receive this activity, so they work on the same views, handler and adapter.
 */
package com.garritro.babyhealth.biz.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.setting.reply.ReplyAdapter;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.UmengFeedbackUtil;

public class UmengFeedbackActivity extends BaseActivity {
	public static void start(Context context) {
		Intent intent = new Intent(context, UmengFeedbackActivity.class);
		// The new-task flag lets callers start it from a non-activity context such as a service or
		// the application.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	ListView replyList;
	ReplyAdapter replyAdapter;
	
	private Button sendButton;
	EditText sendEdit;
	SwipeRefreshLayout refreshLayout;
	
	Handler handler = new FeedbackHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Views must be found before the adapter is attached, since replyList is null until
		// initViews runs.
		initViews();
		replyAdapter = new ReplyAdapter(context);
		replyList.setAdapter(replyAdapter);
	}
	
	@Override
	public void onReload() {
		super.onReload();
	}
	
	@Override
	public Object getTitleString() {
		return R.string.setting_feedback;
	}

	@Override
	public int getContentView() {
		return R.layout.activity_umeng_feedback;
	}

	public void initViews(){
		replyList = (ListView)findViewById(R.id.fb_reply_list);
		sendButton = (Button)findViewById(R.id.fb_send_btn);
		sendEdit = (EditText)findViewById(R.id.fb_send_content);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.fb_reply_refresh);
		
		sendButton.setOnClickListener(new SendButtonClickListener(this));
		
		refreshLayout.setOnRefreshListener(new ReplyRefreshListener(this));
	}

	@Override
	protected void onResume() {
		// onResume follows onCreate, so the layout, handler and adapter passed here are already
		// set.
		UmengFeedbackUtil.sync(refreshLayout, handler, replyAdapter);
		super.onResume();
	}
}
