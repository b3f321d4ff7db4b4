/*
 * Collects the parent's display name and, unless the launching intent marks gestation, a baby
 * name, then submits them and opens MainActivity. Callers launch it through start, whose extras
 * onCreate reads before it builds the views, plays the entry animation, wires the listeners and
 * fills the header. Each text field is capped by a watcher that counts a Chinese character as one
 * unit and any other two characters as one unit. The finish button is enabled once either field
 * has text. A non-empty nickname is first checked with GetUnusedNickname, and UpdateUserName runs
 * only when the name is free or an offered alternative is picked.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.user.GetUnusedNickname;
import com.garritro.babyhealth.api.user.UpdateUserName;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.babyhealth.biz.regisiterlogin.widget.NameItemView;
import com.garritro.babyhealth.biz.regisiterlogin.widget.ViewAnimationHelper;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 更新昵称和宝宝昵称
 */
public class UpdateNameActivity extends BaseActivity implements TextWatcher,
		NameItemView.NicknameChoiceListener {

	/**
	 * Intent extra keys shared by start and onCreate, so the values written in one are the values
	 * read in the other.
	 */
	private static final String NICK_NAME = "nickName";

	private static final String IS_GESTATION = "IsGestation";

	private static final String BIRTHDAY = "birthday";

	private static final String IS_ADD_ACCOUNT = "isAddAccount";
	private static final String IS_THREE_TYPE = "isThreeType";

	private TextView titleView;

	private RelativeLayout contentLayout;

	private ImageView babyImg;

	private RelativeLayout allLayout;

	private TextView titleTagView;

	private RelativeLayout inputLayout;

	private LinearLayout nicknameLayout;

	private EditText nicknameEdit;

	private LinearLayout babyNameLayout;

	private EditText babyNameEdit;

	private Button finishButton;

	private TextView nextView;

	/**
	 * Alternative nicknames from the latest availability check; onNicknameSelected indexes into
	 * this array.
	 */
	private String[] nicknames;

	/**
	 * Visible only while both fields are empty (see updateFinishButtonState); a tap on it slides
	 * the content up.
	 */
	private View clickView;

	/**
	 * Cap for the baby name in counted units, where each Chinese character is one unit and each
	 * two other characters are one unit; the nickname watcher uses a fixed 10 instead.
	 */
	private int maxNameLength = 6;


	/**
	 * Nickname passed by the caller; it prefills the field when threeType is set and is the
	 * greeting when only a baby name is saved.
	 */
	private String nickName;

	/**
	 * A value of 1 selects the parent-only layout in setupHeader; any other value, including the
	 * default 0, also asks for a baby name.
	 */
	private int isGestation;

	/**
	 * Sent with the nickname to GetUnusedNickname.
	 */
	private String birthday;

	private View bgView;

	private View dividerLine;

	/**
	 * When true, MainActivity gets the AddAccount extra and is started after a 100 ms delay.
	 */
	private boolean addAccount;

	/**
	 * When true and a nickname was passed, the nickname field is prefilled with it.
	 */
	private boolean threeType;

	// 记录内容布局相对于其父布局的位置，作为布局移动的初始位移
	private int contentTop;

	public static void start(Context context, String nickName,
			int isGestation, String birthday, boolean isAddAccount,
			boolean isThreeType) {
		Intent intent = new Intent(context, UpdateNameActivity.class);
		intent.putExtra(NICK_NAME, nickName);
		intent.putExtra(IS_GESTATION, isGestation);
		intent.putExtra(BIRTHDAY, birthday);
		intent.putExtra(IS_ADD_ACCOUNT, isAddAccount);
		intent.putExtra(IS_THREE_TYPE, isThreeType);
		context.startActivity(intent);
	}

	@Override
	public int getContentView() {
		return R.layout.update_name_activity;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nickName = getIntent().getStringExtra(NICK_NAME);
		birthday = getIntent().getStringExtra(BIRTHDAY);
		// Missing extras fall back to 0 and false, which means the layout with a baby name field
		// and an immediate start of MainActivity.
		isGestation = getIntent().getIntExtra(IS_GESTATION, 0);
		addAccount = getIntent().getBooleanExtra(IS_ADD_ACCOUNT, false);
		threeType = getIntent().getBooleanExtra(IS_THREE_TYPE, false);

		nextView = (TextView) findViewById(R.id.next_view);
		titleView = (TextView) findViewById(R.id.title_view);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		babyImg = (ImageView) findViewById(R.id.baby_img);

		inputLayout = (RelativeLayout) findViewById(R.id.input_layout);

		nicknameLayout = (LinearLayout) findViewById(R.id.nickname_layout);
		nicknameEdit = (EditText) findViewById(R.id.nickname);

		babyNameLayout = (LinearLayout) findViewById(R.id.babyname_layout);
		babyNameEdit = (EditText) findViewById(R.id.baby_name);

		finishButton = (Button) findViewById(R.id.finish_btn);

		bgView = findViewById(R.id.bg_view);
		clickView = findViewById(R.id.click_view);

		dividerLine = findViewById(R.id.line1);

		titleTagView = (TextView) findViewById(R.id.title_tag_view);

		allLayout = (RelativeLayout) findViewById(R.id.all_layout);

		// Catching Throwable rather than Exception also covers errors such as OutOfMemoryError
		// while loading these drawables; the views are then left without these backgrounds.
		try {
			allLayout.setBackgroundResource(R.drawable.mock_home);
			babyImg.setBackgroundResource(R.drawable.registration_baby);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		playEntranceAnimation();

		bindListeners();

		// setupHeader runs after the watchers are attached, so a prefilled nickname fires
		// afterTextChanged and enables the finish button.
		setupHeader();
	}

	private void setupHeader() {
		if (isGestation == 1) {
			titleTagView.setText("希望我们如何称呼您？");
			babyNameLayout.setVisibility(View.GONE);
			dividerLine.setVisibility(View.GONE);

			// With the baby field hidden, the keyboard's action key becomes Done; in the other
			// branch, Next moves on to the baby name.
			nicknameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		} else {
			titleTagView.setText("希望我们如何称呼您和宝宝？");
			nicknameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			babyNameLayout.setVisibility(View.VISIBLE);
			dividerLine.setVisibility(View.VISIBLE);
		}
		if (threeType) {
			if (!TextUtils.isEmpty(nickName)) {
				// A longer name is cut to its first 10 characters, so a 14-character name keeps
				// 10, and the cursor is placed at the end.
				if (nickName.length() > 10) {
					nicknameEdit.setText(nickName.substring(0, 10));
				} else {
					nicknameEdit.setText(nickName);
				}
				int position = VdsAgent.trackEditTextSilent(nicknameEdit).length();
				nicknameEdit.setSelection(position);
			}
		}
	}

	private void bindListeners() {

		// Swipe-back is off and onKeyDown swallows the back key, so this screen is left only
		// through the finish or skip paths.
		setSwipeBackEnabled(false);

		// The button starts disabled; updateFinishButtonState enables it once either field has
		// text.
		ButtonStateHelper.disable(finishButton);

		nicknameEdit.addTextChangedListener(this);

		finishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Taps that isFastDoubleClick reports are ignored, so rapid repeats do not start
				// duplicate requests.
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					StatisticsUtil.onEvent(activity, "login",
							"昵称宝宝名字-点完成");

					onFinishClicked();
				}

			}
		});

		// Returning false lets the touch continue to the child views after the content has moved
		// up.
		allLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				moveContentUp();
				return false;
			}
		});

		clickView.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				moveContentUp();
			}
		});

		babyImg.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				moveContentDown();
			}
		});

		nextView.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					StatisticsUtil.onEvent(activity, "login",
							"昵称宝宝名字-先跳过");
					// Skipping greets the user with the stored nickname and sends nothing to the
					// server.
					enterMainScreen(UserInforUtil.getNickName());
				}

			}
		});

		bgView.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				moveContentDown();
			}
		});

		babyNameEdit.addTextChangedListener(new TextWatcher() {

			// Range of the latest edit: the start comes from beforeTextChanged and the inserted
			// length from onTextChanged. afterTextChanged deletes exactly that range when the
			// limit is passed.
			private int changeStart = 0;
			private int changeCount = 0;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				changeCount = count;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				changeStart = start;
			}

			@Override
			public void afterTextChanged(Editable s) {
				// 汉字按一个字计，其他字符两个算一个字
				int num = s.toString().trim().length();
				// Example with the limit of 6: 5 Chinese plus 2 other characters gives 5 + 2/2 = 6
				// with an even remainder, so it is kept. 5 Chinese plus 3 others also gives 6, but
				// the remainder is odd, so the text just typed is removed. Leading and trailing
				// spaces are left out of the length.
				int hznum = TextWatcherUtil.getChineseCount(s.toString());
				int num2 = num - hznum;
				num2 = num2 / 2;
				int mod = num - hznum;
				if (mod % 2 == 0) {
					mod = 1;
				} else {
					mod = 0;
				}
				if (num2 + hznum == maxNameLength) {
					if (mod == 0) {
						// The delete re-enters this watcher, which recounts the shortened text.
						s.delete(changeStart, changeStart + changeCount);
					}
				} else if (num2 + hznum > maxNameLength) {
					s.delete(changeStart, changeStart + changeCount);
				}
				updateFinishButtonState();
			}
		});

	}

	/**
	 * Only the first call while the content is down records contentTop and slides the content up.
	 * translateContent receives the current keyboardVisible value before it flips to true.
	 */
	private void moveContentUp() {
		// 设置输入开始
		if (!keyboardVisible) {
			contentTop = contentLayout.getTop();

			ViewAnimationHelper.translateContent(contentLayout, contentTop, -200, babyImg, bgView, nicknameEdit, keyboardVisible, clickView, babyNameEdit);
			keyboardVisible = true;
		}
	}

	/**
	 * Reverses moveContentUp: it hides the keyboard and animates from contentTop minus bgView's
	 * height. It does nothing when the content is already down.
	 */
	private void moveContentDown() {
		// 设置输入结束
		if (keyboardVisible) {
			Util.hideSoftInputKeyboard(activity);
			ViewAnimationHelper.translateContent(contentLayout, contentTop - bgView.getHeight(), -200, babyImg, bgView, nicknameEdit, keyboardVisible, clickView, babyNameEdit);
			keyboardVisible = false;
		}
	}

	private void playEntranceAnimation() {

		ViewAnimationHelper.animateAlpha(titleView, 0.0f, 1.0f, 1000, 0);
		ViewAnimationHelper.animateIn(activity, contentLayout, 1000, 0);
		ViewAnimationHelper.animateAlpha(inputLayout, 0.0f, 1.0f, 1000, 1500);

	}

	/**
	 * The toast is shown at once in both branches, so in the add-account case it appears before
	 * the delayed start of MainActivity and finish.
	 */
	private void enterMainScreen(String nickName) {
		final Intent intent = new Intent(getApplicationContext(),
				MainActivity.class);

		if (addAccount) {
			intent.putExtra("AddAccount", true);
			getWindow().getDecorView().postDelayed(new Runnable() {
				@Override
				public void run() {
					startActivity(intent);
					finish();
				}
			}, 100);

		} else {
			startActivity(intent);
			finish();
		}

		ToastUtil.show(activity, "欢迎加入，" + nickName);
	}

	/**
	 * Reads both fields. If both are empty it stops with a toast. An empty nickname saves only the
	 * baby name, sent with an empty nickname. Any typed nickname is checked for availability
	 * first.
	 */
	private void onFinishClicked() {
		String nickName = VdsAgent.trackEditTextSilent(nicknameEdit).toString();
		String babyName = VdsAgent.trackEditTextSilent(babyNameEdit).toString();

		if (TextUtils.isEmpty(nickName) && TextUtils.isEmpty(babyName)) {
			ToastUtil.show(activity, "还没有填写呢");
			return;
		}

		if (TextUtils.isEmpty(nickName)) {
			// 昵称没填的情况，仅更新宝宝昵称
			updateUserName(nickName);
		} else {
			checkNicknameAvailable(nickName, birthday);
		}

	}

	/**
	 * Sends the baby name read from the field at request time together with the given nickname.
	 * When the response has no data, or the request fails, no step follows and the screen stays
	 * open.
	 */
	private void updateUserName(final String nickName) {
		new UpdateUserName(
				VdsAgent.trackEditTextSilent(babyNameEdit).toString(), nickName)
				.request(this,
						new APIBase.ResponseListener<UpdateUserName.UpdateUserNameData>() {
							@Override
							public void onSuccess(
									UpdateUserName.UpdateUserNameData data,
									String url, String cacheKey,
									String message, boolean hasData) {
								handleUpdateResult(data, url, cacheKey,
										message, hasData);
							}

							public void handleUpdateResult(
									UpdateUserName.UpdateUserNameData data,
									String url, String cacheKey,
									String message, boolean hasData) {
								if (hasData) {
									// A non-empty nickname is written to the local account row for
									// the current user id, together with the baby name, and then
									// used in the greeting. Otherwise the caller-supplied nickname
									// is greeted.
									if (!TextUtils.isEmpty(nickName)) {
										AccountInfo accountInfo = new AccountInfo();
										accountInfo.setUid(UserInforUtil
												.getUserId());
										accountInfo.setNick(nickName);

										AccountDatabaseHelper
												.getHelper()
												.updateWhenStatusChange(
														accountInfo.getUID(),
														nickName,
														VdsAgent.trackEditTextSilent(babyNameEdit)
																.toString(), 0,
														null);

										enterMainScreen(nickName);
									} else {
										enterMainScreen(UpdateNameActivity.this.nickName);
									}
								}
							}

							@Override
							public void onFailure(int errorCode, String msg) {

							}
						});
	}

	/**
	 * There are three outcomes. If there is no data or the name is unused, the typed name is
	 * submitted. If it is used and has alternatives, they are stored in nicknames and listed. If
	 * it is used with no alternatives, the server message is shown, or a default text when that
	 * message is empty.
	 */
	private void checkNicknameAvailable(final String nickName, String birthDay) {
		new GetUnusedNickname(nickName, birthDay).request(this,
				new APIBase.ResponseListener<GetUnusedNickname.GetUnusedNicknameResponseData>() {
					@Override
					public void onSuccess(GetUnusedNickname.GetUnusedNicknameResponseData data,
							String url, String cacheKey, String message,
							boolean hasData) {
						handleNicknameResult(data, url, cacheKey, message,
								hasData);
					}

					public void handleNicknameResult(
							GetUnusedNickname.GetUnusedNicknameResponseData data, String url,
							String cacheKey, String message,
							boolean hasData) {
						if (hasData) {
							if (data == null || !data.isUsed()) {
								updateUserName(nickName);
							} else {
								if (data.getNicknames() != null
										&& data.getNicknames().length > 0) {
									// 有备用昵称的，列表显示备用昵称
									nicknames = data.getNicknames();
									DialogUtil
											.showNickNamesDialog(
													activity,
													nickName,
													nicknames,
													new View.OnClickListener() {

														@Override
														@Instrumented
														public void onClick(
																View view) {
															VdsAgent.onClick(this, view);
															// The dialog travels in the view's tag. After it is
															// cancelled, focus and a delayed keyboard return to
															// the nickname field so the user can type another
															// name.
															if (view.getTag() != null
																	&& view.getTag() instanceof Dialog) {
																((Dialog) view
																		.getTag())
																		.cancel();
															}

															focusEditText(nicknameEdit);
															showKeyboardDelayed();
														}
													});
								} else {
									DialogUtil.showDayMessageConfirmDialog(
											activity,
											TextUtils
													.isEmpty(message) ? "昵称“"
													+ nickName
													+ "”已经被占用了，在昵称前加上您的姓名缩写或者英文试试吧！"
													: message, "好的",
											new View.OnClickListener() {

												@Override
												@Instrumented
												public void onClick(View view) {
													VdsAgent.onClick(this, view);
													if (view.getTag() != null
															&& view.getTag() instanceof Dialog) {
														((Dialog) view.getTag())
																.cancel();
													}

													focusEditText(nicknameEdit);
													showKeyboardDelayed();
												}
											});
								}
							}
						}
					}

					@Override
					public void onFailure(int errorCode, String msg) {

					}
				});
	}

	/**
	 * Does nothing for a null field; makes the field focusable in touch mode before requesting
	 * focus.
	 */
	private void focusEditText(EditText editText) {
		if (editText != null) {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.requestFocus();
			editText.findFocus();
		}
	}

	/**
	 * Shows the keyboard on the nickname field 500 ms later, posted through the field's own
	 * message queue.
	 */
	private void showKeyboardDelayed() {
		if (nicknameEdit != null) {
			nicknameEdit.postDelayed(new Runnable() {
				@Override
				public void run() {
					Util.showHideSoftKeyboardAt(nicknameEdit, true);
				}
			}, 500);
		}
	}

	/**
	 * Text in either field enables the button and hides clickView; with both fields empty the
	 * button is disabled and clickView is shown again.
	 */
	private void updateFinishButtonState() {
		if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(nicknameEdit).toString())
				&& TextUtils.isEmpty(VdsAgent.trackEditTextSilent(babyNameEdit).toString())) {
			ButtonStateHelper.disable(finishButton);
			clickView.setVisibility(View.VISIBLE);
		} else {
			ButtonStateHelper.enable(finishButton);
			clickView.setVisibility(View.GONE);
		}
	}

	/**
	 * True while the content is slid up; moveContentUp and moveContentDown each act only when this
	 * flag is in the opposite state.
	 */
	private boolean keyboardVisible = false;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		changeStart = start;
	}

	/**
	 * Edit range for the nickname watcher, filled the same way as in the baby name watcher.
	 */
	private int changeStart = 0;
	private int changeCount = 0;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		changeCount = count;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 汉字按一个字计，其他字符两个算一个字
		int num = s.toString().length();
		// Same counting, with a cap of 10 on the untrimmed text. For example, 9 Chinese plus 3
		// others gives 9 + 1 = 10 with an odd remainder, so the new input is removed. 8 Chinese
		// plus 4 others gives 8 + 2 = 10 with an even remainder and is kept.
		int hznum = TextWatcherUtil.getChineseCount(s.toString());
		int num2 = num - hznum;
		num2 = num2 / 2;
		int mod = num - hznum;
		if (mod % 2 == 0) {
			mod = 1;
		} else {
			mod = 0;
		}
		if (num2 + hznum == 10) {
			if (mod == 0) {
				s.delete(changeStart, changeStart + changeCount);
			}
		} else if (num2 + hznum > 10) {
			s.delete(changeStart, changeStart + changeCount);
		}
		// A lone space is cleared, so a single blank cannot count as a nickname and enable the
		// finish button.
		if (VdsAgent.trackEditTextSilent(nicknameEdit).toString().equals(" ")) {
			nicknameEdit.setText("");
		}
		updateFinishButtonState();
	}

	/**
	 * Receives the index of a picked alternative, cancels the dialog and submits
	 * nicknames[position] directly, with no second availability check. position must fall within
	 * the array from the last check.
	 */
	@Override
	public void onNicknameSelected(int position, Dialog dialogWindow) {
		if (dialogWindow != null) {
			dialogWindow.cancel();
		}

		if (nicknames != null && nicknames.length > 0) {
			updateUserName(nicknames[position]);
		}
	}

	/**
	 * Back presses are consumed on key down, so the back key never closes this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

}
