/*
 * Comment input page for coups, recipes and course notes. A static start method puts the target id
 * and any comment being replied to into the Intent. onCreate reads them back and picks the hint;
 * commentOnClick then builds the matching request and hands it to CoupCommentHelper.
 * onCommentAdded returns the new comment through setResult and closes the page. Unsent text is
 * kept as a draft, saved in onDestroy and restored in onCreate.
 */
package com.garritro.babyhealth.biz.coup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.comment.AddComment;
import com.garritro.lib.api.comment.CommentListResponseData.CommentAdditionalInfo;
import com.garritro.lib.api.comment.CommentListResponseData.CommentInfo;
import com.garritro.babyhealth.api.comment.RecipeAddComment;
import com.garritro.babyhealth.api.coursenote.AddNoteCommentReq;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 评论输入页（妙招、食谱、笔记）
 * 
 */
public class CoupCommentActivity extends BaseActivity implements CoupCommentHelper.CommentInputCallback {

	/**
	 * Recipe comments come back under the Recipe key; coup and note comments both come back under
	 * the plain key.
	 */
	public static final String COUP_COMMENT_INFO_KEY = "CoupCommentInfo";
	public static final String COUP_COMMENT_INFO_RECIPE_KEY = "CoupCommentInfoRecipe";

	private static final String COUP_ID_KEY = "CoupId";
	
	/**
	 * Coup and note replies share this key; recipe replies use the Recipe variant and are read
	 * into a separate field.
	 */
	private static final String REPLY_COMMENT_INFO_KEY = "ReplyCommentInfo";
	private static final String REPLY_COMMENT_INFO_RECIPE_KEY = "ReplyCommentInfoRecipe";

	private static final String RECIPE_ID_KEY = "RecipeId";

	private static final String RECIPE_TYPE_KEY = "RecipeType";

	private Button okButton = null;
	private EditText commentEdit = null;
	
	/**
	 * Zero means this target was not given, since getIntExtra falls back to 0.
	 */
	private int noteId = 0;
	
	private int coupId = 0;

	private int recipeId = 0;

	/**
	 * A non-empty type selects recipe mode, which comes before coupId and noteId in the hint,
	 * submit and result handling.
	 */
	private String recipeType;

	private CommentInfo replyComment = null;
	
	private CommentInfo replyCommentRecipe = null;

	/**
	 * 启动妙招的评论的Activity
	 * 
	 * @param activity
	 * @param requestCode
	 * @param coupId
	 */
	public static void startCoupComment(Activity activity, int requestCode, int coupId,
			CommentInfo replyComment) {
		Intent i = new Intent(activity, CoupCommentActivity.class);
		i.putExtra(COUP_ID_KEY, coupId);
		if (replyComment != null) {
			i.putExtra(REPLY_COMMENT_INFO_KEY, replyComment);
		}
		activity.startActivityForResult(i, requestCode);
	}

	/**
	 * 启动食谱的评论的Activity
	 * 
	 * @param activity
	 * @param requestCode
	 * @param recipeId
	 */
	public static void startRecipeComment(Activity activity, int requestCode, int recipeId,
			CommentInfo replyComment, String recipeType) {
		Intent i = new Intent(activity, CoupCommentActivity.class);
		i.putExtra(RECIPE_ID_KEY, recipeId);
		i.putExtra(RECIPE_TYPE_KEY, recipeType);
		if (replyComment != null) {
			i.putExtra(REPLY_COMMENT_INFO_RECIPE_KEY, replyComment);
		}
		activity.startActivityForResult(i, requestCode);
	}
	
	
	/**
	 * 启动课程笔记的评论的Activity
	 * 
	 * @param activity
	 * @param requestCode
	 * @param noteId
	 */
	public static void startNoteComment(Activity activity,int requestCode, int noteId, CommentInfo replyComment){
		Intent i = new Intent(activity, CoupCommentActivity.class);
		// onCreate reads this id back with the same literal key.
		i.putExtra("note_id", noteId);
		if (replyComment != null) {
			i.putExtra(REPLY_COMMENT_INFO_KEY, replyComment);
		}
		activity.startActivityForResult(i, requestCode);
	}
	
	@Override
	public int getContentView() {
		return R.layout.activity_coup_comment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBodyBackgroundColor(getResources().getColor(R.color.half_transparent));
		noteId = getIntent().getIntExtra("note_id", 0);
		coupId = getIntent().getIntExtra(COUP_ID_KEY, 0);
		recipeId = getIntent().getIntExtra(RECIPE_ID_KEY, 0);
		recipeType = getIntent().getStringExtra(RECIPE_TYPE_KEY);

		if (getIntent().hasExtra(REPLY_COMMENT_INFO_RECIPE_KEY)) {
			replyCommentRecipe = (CommentInfo) getIntent()
					.getSerializableExtra(REPLY_COMMENT_INFO_RECIPE_KEY);
		}

		if (getIntent().hasExtra(REPLY_COMMENT_INFO_KEY)) {
			replyComment = (CommentInfo) getIntent().getSerializableExtra(REPLY_COMMENT_INFO_KEY);
		}

		commentEdit = (EditText) findViewById(R.id.coup_comment_edit);
		okButton = (Button) findViewById(R.id.coup_comment_ok);
		
		// In recipe mode the hint names the replied user or addresses the recipe author. Otherwise
		// a reply comment gives its nickname; with no reply, the note author is addressed when
		// noteId > 0, and the coup author when it is not.
		if (!TextUtils.isEmpty(recipeType)) {
			if (replyCommentRecipe != null) {
				commentEdit.setHint("回复 " + replyCommentRecipe.getUserNickname());
			} else {
				commentEdit.setHint("回复食谱作者");
			}

		} else if (replyComment != null) {

			commentEdit.setHint("回复 " + replyComment.getUserNickname());
		} else{		
			 commentEdit.setHint(noteId>0? "回复笔记作者":"回复妙招作者");
		}
		String commentDraft = ProfileUtil.getCommentDraft(this);
		if (!TextUtils.isEmpty(commentDraft)) {
			commentEdit.setText(commentDraft);
			// The cursor goes to the end of the restored text; for example, a 12-character draft
			// puts the selection at 12.
			commentEdit.setSelection(commentDraft.length());
		}

		setTitleBarVisible(false);

	}

	private void setTitleBarVisible(boolean visible) {
		if (actionBar != null) {
			// GONE hides the action bar without keeping its space.
			actionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Stores whatever is in the box so the next opening can restore it.
		if (commentEdit != null) {
			ProfileUtil.setCommentDraft(this, VdsAgent.trackEditTextSilent(commentEdit).toString());
		}
		super.onDestroy();
	}
	@Override
	public Object getExtraData() {
		return null;
	}

	@Override
	public void onCommentAdded(CommentInfo commentInfo) {
		// With null, nothing is returned and the page stays open; the button is re-enabled in both
		// cases so another submit is possible.
		if (commentInfo != null) {
			Intent data = new Intent();

			// Same mode order as commentOnClick: recipe, then coup, then note. If none applies,
			// the result is still OK but carries no comment.
			if (!TextUtils.isEmpty(recipeType)) {
				StatisticsUtil.onEvent(context, "recipe_detail", "评论成功");
				data.putExtra(COUP_COMMENT_INFO_RECIPE_KEY, commentInfo);
			} else if(coupId > 0) {
				data.putExtra(COUP_COMMENT_INFO_KEY, commentInfo);
			}else if(noteId > 0){
				StatisticsUtil.onEvent(context,"note", "详情页评论成功数");
				data.putExtra(COUP_COMMENT_INFO_KEY, commentInfo);
			}
			setResult(Activity.RESULT_OK, data);

			// Clearing before finish makes onDestroy save an empty draft instead of the posted
			// text.
			commentEdit.setText("");

			finish();
		}

		if (okButton != null) {
			okButton.setEnabled(true);
		}
	}

	/**
	 * 评论提交
	 * 
	 * @param v
	 */
	public void commentOnClick(View v) {
		final String commentText = VdsAgent.trackEditTextSilent(commentEdit).toString();
		// Whitespace-only input such as "   " counts as empty and only shows a toast; text that
		// passes is sent untrimmed.
		if (TextUtils.isEmpty(commentText) || TextUtils.isEmpty(commentText.trim())) {
			ToastUtil.show(context, R.string.comment_empty);
		} else {

			// The button stays disabled until onCommentAdded runs.
			okButton.setEnabled(false);
			CommentInfo ci = null;
			APIBaseRequest apiRequest = null;
			if (!TextUtils.isEmpty(recipeType)) {
				ci = replyCommentRecipe;
				// Without a replied comment, 0 is passed in place of its id.
				apiRequest = new RecipeAddComment(commentText, ci != null ? ci.getId() : 0, recipeId);
			} else {
				if (coupId > 0) {
					ci = replyComment;
					apiRequest = new AddComment(coupId, ci != null ? ci.getId() : 0, commentText);
				}else if(noteId > 0){
					ci = replyComment;
					// Note requests also carry the replied user's uid, which is likewise 0 without
					// a reply.
					apiRequest = new AddNoteCommentReq(noteId,ci != null ? ci.getId() : 0,ci != null ? ci.getUid() : 0,commentText);
				}
			}

			if (apiRequest != null) {
				// This activity is passed as the CommentInputCallback, so the outcome arrives in
				// onCommentAdded.
				CoupCommentHelper.addComment(context, new CommentAdditionalInfo(), apiRequest, true, this, commentText, ci);
			}
		}
	}

	/**
	 * 点击评论输入处
	 * 
	 * @param v
	 */
	public void commentLayoutOnClick(View v) {
	}

	/**
	 * 点击背景关闭
	 * 
	 * @param v
	 */
	public void layoutOnClick(View v) {
		// Tapping the background closes the page, and onDestroy still saves the typed text as a
		// draft.
		finish();
	}

}
