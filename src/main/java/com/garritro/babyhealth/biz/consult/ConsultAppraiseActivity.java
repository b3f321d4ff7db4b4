/*
 * Rating screen for one consult order. On open it fetches any existing grade for the order id; a
 * returned order fills the fields and locks the form read-only. Otherwise the user gives two star
 * ratings and may add text and a contact number. The submit button is enabled only while both
 * ratings are above zero, tracked by onRatingChanged. A successful submit locks the form, writes
 * the new status to the local database and broadcasts it, and may offer a share dialog that files
 * the consult as a case. Both network callbacks act only when their cache flag is true.
 */
package com.garritro.babyhealth.biz.consult;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.AddConsultCase;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.api.consultordersub.GetGradeOrder;
import com.garritro.babyhealth.api.consultordersub.GradeOrder;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Description: 问题评价
 */
@Route(path = "/consult/appraise")
public class ConsultAppraiseActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

	/**
	 * Limit in getTextLength units, where ASCII counts half: the contact field takes at most 20
	 * ASCII characters or 10 others.
	 */
	private static final int MAX_LENGTH = 10;

	private RatingBar usefulRatingBar = null;

	private RatingBar attitudeRatingBar = null;
	
	private EditText evaluateEdit = null;
	
	private EditText phoneEdit = null;
	
	private Button submitButton = null;

	/**
	 * Order number from the route's "id" parameter; it keys the fetch, the submit, the local
	 * database update and the share request.
	 */
	@Autowired(name = "id")
	protected String mId = null;
	@Autowired(name = "isappraised")
	protected boolean mIsAppraised = false;

	/**
	 * Mirror whether each rating bar is above zero; submit needs both.
	 */
	private boolean usefulChecked = false;
	
	private boolean attitudeChecked = false;

	private final TextWatcher lengthLimitWatcher = new TextWatcher() {

		// Caret range read before trimming, moved back by one for each character deleted.
		private int selectionStart;
		private int selectionEnd;

		public void onTextChanged(CharSequence text, int start, int before,
								  int after) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		public void afterTextChanged(Editable text) {
			try {
				selectionStart = phoneEdit.getSelectionStart();
				selectionEnd = phoneEdit.getSelectionEnd();
				// Detached so that the deletes and setText below do not re-enter afterTextChanged,
				// then attached again at the end.
				phoneEdit.removeTextChangedListener(lengthLimitWatcher);
				// Deletes the character just before the caret until the weighted length fits, so
				// the newest input goes first. Example: 20 ASCII characters weigh 10; typing a
				// 21st gives 10.5, which rounds to 11, so that character is removed and the caret
				// steps back one.
				while (!(getTextLength(text.toString()) <= MAX_LENGTH)) {
					text.delete(selectionStart - 1, selectionEnd);
					selectionStart--;
					selectionEnd--;
				}
				phoneEdit.setText(text);
				// Puts the caret back at the trimmed position after setText.
				phoneEdit.setSelection(selectionStart);
				phoneEdit.addTextChangedListener(lengthLimitWatcher);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	// 锁定按钮和评分，不让再评分
	private void lockForm() {
		ViewGroup.LayoutParams layoutParams = evaluateEdit.getLayoutParams();
		// Lets the read-only text box shrink or grow to its content.
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		evaluateEdit.setHint("");
		View contentTopLine = findViewById(R.id.content_top_line);
		contentTopLine.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(contentTopLine, View.GONE);
		View contentBottomLine = findViewById(R.id.content_bottom_line);
		contentBottomLine.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(contentBottomLine, View.GONE);
		View contactTopLine = findViewById(R.id.contact_top_line);
		contactTopLine.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(contactTopLine, View.GONE);
		View contactBottomLine = findViewById(R.id.contact_bottom_line);
		contactBottomLine.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(contactBottomLine, View.GONE);

		// Indicator mode keeps the stars visible but stops user changes.
		usefulRatingBar.setIsIndicator(true);
		attitudeRatingBar.setIsIndicator(true);
		evaluateEdit.setEnabled(false);
		evaluateEdit.setBackgroundColor(Color.TRANSPARENT);
		phoneEdit.setEnabled(false);
		phoneEdit.setBackgroundColor(Color.TRANSPARENT);
		submitButton.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(submitButton, View.GONE);
		// A locked field never shows blank; empty input shows the "无" placeholder.
		if (TextUtils.isEmpty(evaluateEdit.getText().toString())) {
			evaluateEdit.setText("无");
		}


		if(TextUtils.isEmpty(phoneEdit.getText().toString())){
			phoneEdit.setText("无");
		}

	}

	/**
	 * Weighted length: characters with codes 1 to 126 count 0.5, all others count 1, and the sum
	 * is rounded half up. Example: "ab中" gives 0.5+0.5+1 = 2, and "abc" gives 1.5, which rounds to
	 * 2.
	 */
	private long getTextLength(CharSequence text) {
		double length = 0;
		for (int i = 0; i < text.length(); i++) {
			char a = text.charAt(i);
			if ((int) a > 0 && (int) a < 127) {
				//是ASCII码
				length = length + 0.5;
			} else {
				length++;
			}
		}
		return Math.round(length);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_consult_appraise;
	}

	@Override
	public void onViewCreated() {
		super.onViewCreated();
		// With the audit switch on, the screen closes before any view is bound.
		if(BaseApplication.isAuditSwitchOn()){
			finish();
			return ;
		}
			usefulRatingBar = findViewById(R.id.consult_appraise_useful);
			attitudeRatingBar = findViewById(R.id.consult_appraise_attitude);
			evaluateEdit = findViewById(R.id.consult_appraise_edit);
			phoneEdit = findViewById(R.id.consult_appraise_phone);
			phoneEdit.addTextChangedListener(lengthLimitWatcher);
			submitButton = findViewById(R.id.consult_appraise_ok);
			// Stays disabled until onRatingChanged sees both bars above zero.
			submitButton.setEnabled(false);
			submitButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					// Ratings are truncated to whole numbers, so a half star becomes 0 and fails
					// the check below.
					int usefulScore = (int) usefulRatingBar.getRating();
					int attitudeScore = (int) attitudeRatingBar.getRating();
					if (usefulScore > 0 && attitudeScore > 0) {
						new GradeOrder(mId, usefulScore, attitudeScore,
								evaluateEdit.getText().toString(), phoneEdit.getText()
										.toString()).request(mContext,
								new APIBase.ResponseListener<GradeOrder.GradeOrderResponseData>() {

									@Override
									public void onSuccess(GradeOrder.GradeOrderResponseData data, String url, String rawData, String resultMessage, boolean cache) {
										if (cache) {
											ToastUtil.show(mContext,
													"评价成功");

											lockForm();

											// The status 1 and useful score here go to both the
											// local database record and the broadcast.
											MyConsults.ConsultInfo consultInfo = new MyConsults.ConsultInfo();
											consultInfo.setOrderNo(mId);
											consultInfo.setStatus(1);
											consultInfo.setUsefulScore(usefulScore);

											YxyUserDatabaseUtil.updateConsultInfoStatus(mContext, mId, 1, usefulScore);
											BroadcastUtil.sendConsultUpdate(mContext, consultInfo);

											// The share dialog appears only when the response asks
											// for sharing.
											if (data != null && data.isShare()) {
												BabyhealthDialogUtil.showConsultShareDialog(mContext, data.getSharemsg(), new View.OnClickListener() {
													@Override
													@Instrumented
													public void onClick(View v) {
														VdsAgent.onClick(this, v);
														StatisticsUtil.onClick(v);
														// The clicked view may carry its dialog in its tag;
														// that dialog is cancelled before the case request
														// is sent.
														if (v.getTag() != null && v.getTag() instanceof Dialog) {
															((Dialog) v.getTag()).cancel();
														}
														// Files this order as a case; success shows a
														// thank-you toast, and a failure is ignored.
														new AddConsultCase(mId).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
															@Override
															public void onSuccess(APIEmptyResponseData data, String url, String rawData, String resultMessage, boolean cache) {
																ToastUtil.show(mContext, "谢谢您的分享");
															}

															@Override
															public void onFailure(int code, String error) {
															}
														});
													}
												});
											}
										}
									}

									@Override
									public void onFailure(int code, String error) {
									}
								});
					} else {
						// Shown when either rating is still zero.
						ToastUtil.show(mContext, "请对服务进行评级");
					}
				}
			});

			// Loads any existing grade first, then attaches the listeners that drive the submit
			// button.
			loadGradeOrder();
			usefulRatingBar.setOnRatingBarChangeListener(this);
			attitudeRatingBar.setOnRatingBarChangeListener(this);
	}

	@Override
	public Object getTitleString() {
		return "评价";
	}

	@Override
	public void refresh() {
		// Refresh only reloads the stored grade.
		loadGradeOrder();
	}

	// 获取评价
	private void loadGradeOrder() {
		new GetGradeOrder(mId).request(mContext, this,
				new APIBase.ResponseListener<GetGradeOrder.GetGradeOrderResponseData>() {

					@Override
					public void onSuccess(GetGradeOrder.GetGradeOrderResponseData data, String url, String rawData, String resultMessage, boolean cache) {
						if (cache) {
							GetGradeOrder.OrderInfo orderInfo = data.getOrder();
							if (null != orderInfo) {
								usefulRatingBar.setRating(orderInfo
										.getUsefulScore());
								// Any returned order with a useful score of 0 or more locks the
								// form, so a score of 0 also makes it read-only.
								if (orderInfo.getUsefulScore() >= 0) {
									lockForm();
								}
								attitudeRatingBar.setRating(orderInfo
										.getAttitudeScore());
								if (TextUtils.isEmpty(orderInfo.getEvaluate())) {
									evaluateEdit.setText("无");
								} else {
									evaluateEdit.setText(orderInfo
											.getEvaluate());
								}

								// A missing contact number shows the "无" placeholder, as the
								// evaluation text does above.
								if (TextUtils.isEmpty(orderInfo.getMobile_no())) {
									phoneEdit.setText("无");
								} else {
									phoneEdit.setText(orderInfo
											.getMobile_no());
								}
							}
						}
					}

					@Override
					public void onFailure(int code, String error) {
					}
				});
	}

	@Override
	@Instrumented
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
		StatisticsUtil.onRatingChanged(ratingBar, rating, fromUser);
		// Finds which bar changed and records whether it is above zero, then enables submit only
		// when both flags are true.
		if (ratingBar.equals(usefulRatingBar)) {
			usefulChecked = rating > 0;
		} else if (ratingBar.equals(attitudeRatingBar)) {
			attitudeChecked = rating > 0;
		}
		if (usefulChecked && attitudeChecked) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}
}
