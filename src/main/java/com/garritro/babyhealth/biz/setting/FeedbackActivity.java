/*
 * Feedback screen with a feedback box and a contact box. start opens it, and onCreate finds both
 * boxes after the base setup. The right title-bar button is relabelled to publish and handed to a
 * FeedbackClickListener bound to this activity.
 */
package com.garritro.babyhealth.biz.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.BaseActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

	public static void start(Context context) {
		Intent intent = new Intent(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

	EditText feedbackEdit = null;
	EditText contactEdit = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// These lookups run after super.onCreate, so they find the boxes only if the base class
		// has set the layout from getContentView by then.
		feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
		contactEdit = (EditText) findViewById(R.id.feedback_contact);
	}
	
	@Override
	public Object getTitleString() {
		return R.string.setting_feedback;
	}


	@Override
	public int getContentView()
	{
		return R.layout.activity_feedback;
	}


	@Override
	public void  initRightButton(Button button) {
		button.setText(R.string.publish_coup);
		button.setOnClickListener(new FeedbackClickListener(this));
	}



	


}
