/*
 * Lets the user write feedback, with text, an attached image, or both, and sends it to the server
 * through AddMemberFeedback. sendComment picks the route: the image goes first through
 * submitWithContact, and the text is then sent through submitContent. After an accepted text post,
 * the screen clears the editor, posts an AddMsgEvent and closes. finish() reports RESULT_OK only
 * if the sent text equals the default content the screen was opened with.
 */
package com.garritro.babyhealth.biz.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.feedback.AddMemberFeedback;
import com.garritro.lib.api.feedback.FeedbackRsp;
import com.garritro.lib.comment.activity.CommentEditActivity;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.AddMsgEvent;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

/**
 * 意见反馈编辑活动类。
 *
 */
@Route(path = "/feedback/edit")
public class FeedBackEditActivity extends CommentEditActivity {

	/**
	 * Preset text filled in by the ARouter injector. It is compared against the sent text to
	 * decide the activity result.
	 */
	@Autowired(name = "default_content")
	String mDefaultContent;

	/**
	 * Despite its name, this holds the first selected image path. It is set in sendComment and
	 * reused by submitWithContact's callback.
	 */
	private String contact = "";

	/**
	 * Set only after mDefaultContent itself was sent successfully, so the caller can tell that the
	 * preset text was submitted.
	 */
	private boolean shouldSetResult = false;

	@Override
	public void finish() {
		if (shouldSetResult) {
			setResult(Activity.RESULT_OK);
		}
		super.finish();
	}

	@Override
	public void sendComment(String content) {
		// The image path is taken before branching. Without it, an image-only post would fall
		// through every branch. If content and contact are both empty, nothing is sent.
		if (Util.getCount(imagePaths) > 0) {
			contact = imagePaths.get(0);
		}
		if (!TextUtils.isEmpty(content) && TextUtils.isEmpty(contact)) {
			submitContent(content);
		} else if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(contact)) {
			submitWithContact(content);
		}else if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(contact)) {
			submitWithContact(content);
		}
	}

	/**
	 * Sends the image first. Whether it succeeds or fails, any text still follows through
	 * submitContent, so the text is not lost when the image post is rejected.
	 */
	private void submitWithContact(final String content) {
		new AddMemberFeedback(null, contact).request(mContext, false, new APIBase.ResponseListener<FeedbackRsp>() {

			@Override
			public void onSuccess(FeedbackRsp data, String url1, String url2, String url3, boolean cache) {
				if (cache && data != null && data.isAddStatus()) {
					CommentUtil.hideKeyboard(editor);

					// Type value 1 tags the event with the image path. Text posts use 0.
					EventBusUtil.post(new AddMsgEvent(data.getId(), 1, contact));
					// For an image-only post, this is the last request, so the screen closes here.
					// Otherwise closing is left to submitContent.
					if (TextUtils.isEmpty(content)) {
						ToastUtil.show(mContext, R.string.lib_comment_success);
						finish();
					} else {
						submitContent(content);
					}
				} else {
					if (!TextUtils.isEmpty(content)) {
						submitContent(content);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (!TextUtils.isEmpty(content)) {
					submitContent(content);
				}
			}

		});
	}

	private void submitContent(final String content) {
		new AddMemberFeedback(content, null).request(mContext, false, new APIBase.ResponseListener<FeedbackRsp>() {

			@Override
			public void onSuccess(FeedbackRsp data, String url1, String url2, String url3, boolean cache) {
				// Nothing happens on rejection or failure, so the editor keeps its text and the
				// user can retry.
				if (cache && data != null && data.isAddStatus()) {
					CommentUtil.hideKeyboard(editor);

					editor.setText("");

					ToastUtil.show(mContext, R.string.lib_comment_success);

					// For example, if the screen opened with "app crashes" and that exact text was
					// sent, finish() returns RESULT_OK.
					if (content.equals(mDefaultContent)) {
						setShouldSetResult(true);
					}

					EventBusUtil.post(new AddMsgEvent(data.getId(), 0, content));

					finish();
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be set after super.onCreate so that image uploads from this screen carry the
		// feedback business code.
		uploadBizCode = "app_feedback";

		// With a preset, the text goes into the editor itself, not just the hint.
		if(!TextUtils.isEmpty(mDefaultContent)){
			Util.setSelection(editor, mDefaultContent);
		}else {
			editor.setHint(R.string.feedback_hint);
		}
	}

	private void setShouldSetResult(boolean shouldSetResult) {
		this.shouldSetResult = shouldSetResult;
	}
}
