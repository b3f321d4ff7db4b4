/*
 * Base activity that wraps each subclass screen in a shared root layout (activity_base), which
 * holds an optional action bar inflated from a stub, the subclass body, a skin mask, a
 * refresh/error overlay and a share view. onCreate installs the skin inflater factory and builds
 * that root. It inflates the action bar only when getTitleString gives a non-null, non-zero title,
 * then sends the subclass content through the overridden setContentView, which splices it into the
 * root. The paused flag is set in onPause and cleared in onResume, and it gates fragment
 * back-stack pops and the keyboard layout listener. The class also runs a queue of full-screen
 * guide popups keyed by a SharedPreferences flag, camera callbacks through a weak-referencing
 * handler, a finish broadcast, fragment transaction helpers and a lazily opened user database
 * helper.
 */
package com.garritro.babyhealth.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.LayoutInflaterCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.regisiterlogin.BaseLoginActivity;
import com.garritro.babyhealth.biz.regisiterlogin.ResLoginVideoActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.babyhealth.sys.FragmentEventHelper;
import com.garritro.babyhealth.db.UserDatabaseHelper;
import com.garritro.lib.ui.skin.SkinCompatDelegate;
import com.garritro.babyhealth.ui.skin.SkinManager;
import com.garritro.babyhealth.ui.skin.SkinState;
import com.garritro.babyhealth.ui.skin.SkinListener;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.babyhealth.ui.view.RefreshView2;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.CameraHelper;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.SharedPreferencesUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.garritro.babyhealth.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 基类Activity，使得下级Activity能够正确处理Intent及无标题栏等。
 */
public abstract class BaseActivity extends SwipeBackActivity implements FragmentTipListener, SkinListener, BabyHealthActionBar.ActionBarListener,
		RefreshView2.RefreshListener, CameraHelper.CameraHelperListener, WithoutDoubleClickCheckListener.OnClickListener {

	private static final String TAG = "BaseActivity";

	/**
	 * Both activity and context are assigned this in onCreate, so they are null for anything that
	 * runs earlier, such as field initializers.
	 */
	protected Activity activity;

	protected Activity context;

	/**
	 * Only one guide popup exists at a time; showPopup creates it only while this is null, and the
	 * popup click listener and clearPopups reset it to null.
	 */
	public PopupWindow popupWindow;

	/**
	 * Stays null unless onCreate got a non-null, non-zero title, so every method that dereferences
	 * it needs a screen that has a title.
	 */
	protected BabyHealthActionBar actionBar;

	protected ShareView shareView;

	protected FragmentManager fragmentManager;

	/**
	 * Root inflated from activity_base with no parent; setContentView(View) rearranges its
	 * children and then installs it as the window content.
	 */
	protected ViewGroup rootView;

	/**
	 * Overlay whose visibility follows SkinManager.shouldShowMask; setContentView re-adds it after
	 * the body so it stays above the body.
	 */
	private View maskView = null;

	// 内容视图
	private ViewGroup bodyView;

	/**
	 * Created anew by each setContentView(View) call with a non-null view; null until then, which
	 * is why all refresh helpers check it first.
	 */
	private RefreshView2 refreshView;

	/**
	 * Starts true and is true again after onPause, until onResume clears it; popBackStackSafely
	 * and the keyboard listener read it.
	 */
	private boolean paused = true;

	private ActivityHelper activityHelper = new ActivityHelper(this);

	/**
	 * One-shot flag for adjustRefreshViewWithHeader; it is shared by every header passed in, so
	 * only the first header with a positive height sets the margin.
	 */
	private boolean headerAdjusted = false;

	/**
	 * Read inside setContentView(View), so enableTransparentActionBar must be called before the
	 * content is set for it to have any effect.
	 */
	private boolean actionBarTransparent = false;

	/**
	 * Null until initFragmentMap runs; until then addFragment and putFragment record nothing and
	 * isFragmentMissing returns false.
	 */
	private HashMap<String, Fragment> fragmentMap;

	private UserDatabaseHelper userDatabaseHelper;

	/**
	 * Reused by the keyboard listener on every layout pass, which avoids allocating a new Rect
	 * each time.
	 */
	private Rect windowRect = new Rect();

	/**
	 * Finishes this activity when it receives the "finish_activity" action, so sendFinishBroadcast
	 * closes every BaseActivity that is still registered.
	 */
	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				if ("finish_activity".equals(intent.getAction())) {
					finish();
				}
			}
		}
	};

	private SkinCompatDelegate skinDelegate;

	/**
     * 消息处理器
     */
	public Handler handler = new CameraHandler(this);

	public static class BaseHandler extends Handler {

	}

	/**
	 * Dispatches camera results by msg.what: 0 and 4 both go to getPhotoSuccess with msg.obj, 1 to
	 * fail, 2 to cancel and 3 to delete. Each call passes the listener's session id. The weak
	 * reference lets the activity be collected while messages are still queued.
	 */
	static class CameraHandler extends Handler {
		WeakReference<CameraHelper.CameraHelperListener> listenerRef;

		public CameraHandler(CameraHelper.CameraHelperListener listener) {
			listenerRef = new WeakReference<>(listener);
		}

		@Override
		public void handleMessage(Message msg) {
			// Once the listener has been collected, queued messages are dropped silently.
			if(listenerRef.get() == null) {
				return;
			}
			CameraHelper.CameraHelperListener listener = listenerRef.get();
			switch (msg.what) {
				case 0:
					listener.getPhotoSuccess(msg.obj, listener.getCamerHelperSessionId());
					break;
				case 1:
					listener.getPhotoFail(listener.getCamerHelperSessionId());
					break;
				case 2:
					listener.getPhotoCancel(listener.getCamerHelperSessionId());
					break;
				case 3:
					listener.getPhotoDelete(listener.getCamerHelperSessionId());
					break;
				case 4:
					listener.getPhotoSuccess(msg.obj, listener.getCamerHelperSessionId());
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void getPhotoFail(String sessionId) {
		// Builds a long toast with a fixed message and passes it to VdsAgent.showToast; the branch
		// on instanceof picks that path for any Toast that makeText returns.
		Toast toast = Toast.makeText(activity, "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_LONG);
		if (!(toast instanceof Toast)) {
			toast.show();
		} else {
			VdsAgent.showToast(toast);
		}
	}

	@Override
	public void getPhotoCancel(String sessionId) {
	}

	@Override
	public void getPhotoDelete(String sessionId) {
	}

	@Override
	public void getPhotoSuccess(Object data, String sessionId) {
	}

	@Override
	public void setAddStaticsListener(CameraHelper.AddStaticsListener listener) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate, which can install its own inflater factory, and a
		// LayoutInflater accepts only one factory. Doing it first lets the skin delegate see every
		// view that is inflated afterwards.
		LayoutInflaterCompat.setFactory2(getLayoutInflater(), getSkinDelegate());
		super.onCreate(savedInstanceState);
        context = activity = this;
		fragmentManager = getSupportFragmentManager();

		// The helper receives the same lifecycle calls as the activity (create, start, resume,
		// pause, stop, destroy), in the same order.
		activityHelper.onCreate(getIntent(), savedInstanceState);

		FragmentEventHelper.setCurrentActivity(this);

		// 设置根视图
		rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base, null);

		bodyView = (RelativeLayout) rootView.findViewById(R.id.body);
		
		maskView = rootView.findViewById(R.id.activity_base_layout_mask);
		
		shareView = (ShareView) rootView.findViewById(R.id.activity_base_share_view);

		// 设置标题栏
		ViewStub actionBarStub = (ViewStub) rootView.findViewById(R.id.actionbar_title);
		// The title is an Object, so equals(0) matches only an Integer zero. For example, an
		// Integer 0 skips inflation, while the String "0" or any resource id other than 0 inflates
		// the bar.
		if (getTitleString() != null && !getTitleString().equals(0)) {
			actionBar = (BabyHealthActionBar) actionBarStub.inflate();
			actionBar.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));
			actionBar.setTitle(getTitleString());

			// Each click listener first reports the click to VdsAgent, then forwards to the
			// overridable callback; the left button and the left view both go to
			// onLeftButtonClick.
			actionBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					onLeftButtonClick(v);
				}
			});

			actionBar.getLeftButton2().setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					onLeftButton2Click(v);
				}
			});

			actionBar.getLeftView().setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					onLeftButtonClick(v);
				}
			});

			actionBar.getRightButton().setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					onRightButtonClick(v);
				}
			});

			actionBar.getShareButton().setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					onShareButtonClick(v);
				}
			});

			// The init hooks run after the listeners are attached, so subclasses can restyle the
			// buttons but keep the default click routing.
			initLeftButton(actionBar.getLeftButton());
			initLeftButton2(actionBar.getLeftButton2());
			initShareButton(actionBar.getShareButton());
			initRightButton(actionBar.getRightButton());
		}
		// Must run after the action bar exists, because setContentView can call
		// applyTransparentActionBar, and before initViews, so subclasses find their views already
		// in the hierarchy.
		setContentView(getContentView());

		initViews();

		// Registered on every create and unregistered in onDestroy.
		registerFinishReceiver();

		i(isSwipeBackEnabled());
		updateMaskVisibility();
	}

	public boolean isHideTitleBar(){
		return true;
	}

	private void updateMaskVisibility() {
		// Called from onCreate and again on every skin change, so the mask tracks the current
		// skin.
		if(SkinManager.getInstance().shouldShowMask(activity)){
			maskView.setVisibility(View.VISIBLE);
		}else{
			maskView.setVisibility(View.GONE);
		}
	}

	@NonNull
	public SkinCompatDelegate getSkinDelegate() {
		// Created lazily because onCreate needs it for the inflater factory before any other field
		// setup runs.
		if (skinDelegate == null) {
			skinDelegate = SkinCompatDelegate.create(this);
		}
		return skinDelegate;
	}

	protected boolean isSkinAnimation() {
		return false;
	}

	@Override
	public void onSkinChanged(SkinState skinState, Object data) {
		// The mask visibility is updated before the delegate re-applies the skin; subclasses turn
		// on animated switching by overriding isSkinAnimation.
		boolean isAnimation = isSkinAnimation();
		LogUtil.i(TAG, "updateSkin isAnimation[" + isAnimation + "]");
		updateMaskVisibility();

		getSkinDelegate().applySkin(isAnimation);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the final up event is passed, with the root view and the screen's class name, to
		// Util.searchClickView, so each tap triggers one lookup.
		if (ev != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
			Util.searchClickView(activity, rootView, ev, getClass().getSimpleName());
		}
		// Any Throwable thrown during dispatch is printed and the event is reported as unhandled
		// (false) instead of crashing the activity.
		try {
			return super.dispatchTouchEvent(ev);
		} catch (Throwable tr) {
			tr.printStackTrace();
			return false;
		}
	}

	public void initViews() {
	}

	/**
	 * 根据左侧按钮是否可见同步左侧视图的可见性
	 */
	public void updateLeftViewVisibility() {
		if (actionBar != null && actionBar.getLeftView() != null) {
			// A left button that is INVISIBLE or GONE hides the left view entirely (GONE); only a
			// VISIBLE button shows it.
			if (actionBar.getLeftButton().getVisibility() != View.VISIBLE) {
				actionBar.getLeftView().setVisibility(View.GONE);
			} else {
				actionBar.getLeftView().setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onLeftButtonClick(View v) {
		// The left button acts as back, so it goes through the fragment back stack and
		// interceptBackPress in onBackPressed.
		onBackPressed();
	}

	@Override
	public void onLeftButton2Click(View v) {

	}

	@Override
	public void onRightButtonClick(View v) {
	}

	@Override
	public void onShareButtonClick(View v) {

	}

	public void onShareEvent(String eventId, String eventDesc) {

	}

	/**
	 * 监听左侧返回按钮创建完成
	 * 
	 * @param leftButton
	 */
	public void onLeftButtonCreated(Button leftButton) {

	}

	/**
	 * 监听左侧返回按钮创建完成
	 *
	 * @param leftButton2
	 */
	public void onLeftButton2Created(Button leftButton2) {
	}

	/**
	 * Title of the action bar; subclasses give it here or in getTitle2. Null means no action bar.
	 */
	@Override
	public Object getTitleString() {
		// Subclasses may override either this method or getTitle2; the default of getTitle2 (null)
		// means the screen has no action bar.
		return getTitle2();
	}

	public Object getTitle2() {
		return null;
	}

	@Override
	public void initLeftButton(Button btn) {
		onLeftButtonCreated(btn);
	}

	@Override
	public void initLeftButton2(Button btn) {
		onLeftButton2Created(btn);
	}

	@Override
	public void initRightButton(Button btn) {
		// Despite the method name, this sizes the right button with the same rules used by
		// adjustLeftButton.
		adjustLeftButton(btn);
	}

	@Override
	public void initShareButton(Button btn) {
		adjustShareButton(btn);
	}

	public void adjustLeftButton(Button leftButton2) {
		// A button with a background drawable is made square at actionbar_button_width. A
		// text-only button is widened to actionbar_text_width only below API 11; otherwise it
		// keeps its layout width.
		if (leftButton2.getBackground() != null) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) leftButton2.getLayoutParams();
			lp.width = lp.height = getResources().getDimensionPixelSize(R.dimen.actionbar_button_width);
			leftButton2.setLayoutParams(lp);
		} else {
			if (Build.VERSION.SDK_INT < 11) {
				((FrameLayout.LayoutParams) leftButton2.getLayoutParams()).width = getResources().getDimensionPixelSize(R.dimen.actionbar_text_width);
			}
		}
	}

	/**
	 * 调整右侧分享按钮
	 * 
	 * @param shareButton
	 */
	public void adjustShareButton(Button shareButton) {
		// Only a share button with a background is resized, to a square of actionbar_button_width;
		// a button without one keeps its layout size.
		if (shareButton.getBackground() != null) {
			FrameLayout.LayoutParams sharelp = (FrameLayout.LayoutParams) shareButton.getLayoutParams();
			sharelp.width = sharelp.height = getResources().getDimensionPixelSize(R.dimen.actionbar_button_width);
			shareButton.setLayoutParams(sharelp);
		}
	}

	public void registerFinishReceiver() {
		IntentFilter filter = new IntentFilter("finish_activity");
		registerReceiver(finishReceiver, filter);
	}

	public void sendFinishBroadcast() {
		Intent finishBroadcast = new Intent("finish_activity");
		sendBroadcast(finishBroadcast);
	}

	public void unregisterFinishReceiver() {
		// Clearing the field makes a second call do nothing, because unregistering a receiver
		// twice would throw.
		if (finishReceiver != null) {
			unregisterReceiver(finishReceiver);
			finishReceiver = null;
		}
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// Both registerReceiver overloads swallow any Throwable and return null, so a failed
		// registration never aborts onCreate.
		try {
			return super.registerReceiver(receiver, filter);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return null;
		}
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
		try {
			return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return null;
		}
	}

	/**
	 * 主体内容是否使用原生View setContentView(getContentLayoutId())
	 */
	protected boolean useRawContentView() {
		return false;
	}

	@Override
	public void setContentView(int layoutResID) {
		// A raw content view bypasses the shared root, so that screen gets no action bar, mask,
		// refresh view or share view.
		if (useRawContentView()) {
			super.setContentView(layoutResID);
		} else {
			// Layout id 0 installs rootView unchanged, with its placeholder body.
			if (layoutResID != 0) {
				setContentView(LayoutInflater.from(this).inflate(layoutResID,
						null));
			} else {
				setContentView((View) null);
			}
		}
	}
	
	@Override
	public void setContentView(View layoutView) {
		// A null view skips the splice and only installs rootView. A non-null view must be a
		// ViewGroup, because it is cast when stored as bodyView.
		if (layoutView != null) {
			rootView.removeView(bodyView);
			// The new body takes the placeholder's layout params, so the positioning rules the
			// placeholder had in activity_base carry over.
			rootView.addView(layoutView, bodyView.getLayoutParams());
			
			// Removing and re-adding the mask moves it after the new body in drawing order, so the
			// mask covers the body.
			rootView.removeView(maskView);
			rootView.addView(maskView, maskView.getLayoutParams());
			
			bodyView = (ViewGroup) layoutView;

			if (shareView != null) {
				// 直接删除，统一在整体加载
				rootView.removeView(shareView);
			}
			// Runs after the body swap, because it clears the BELOW rule on the new body's params.
			if (actionBarTransparent) {
				applyTransparentActionBar();
			}
			// The refresh overlay is placed BELOW the action bar and fills the rest of the screen;
			// it is added before the share view is re-added, so the share view draws on top of it.
			refreshView = new RefreshView2(this);
			refreshView.setRefreshListener(this);
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			rp.addRule(RelativeLayout.BELOW, R.id.actionbar_title);
			refreshView.setLayoutParams(rp);
			rootView.addView(refreshView);

			if (shareView != null) {
				rootView.addView(shareView, shareView.getLayoutParams());
			}
		}
		super.setContentView(rootView);
	}

	public void setBodyBackgroundColor(int colorId) {
		if (bodyView != null) {
			bodyView.setBackgroundColor(colorId);
		}
	}

	/**
	 * 启用混合的ActionBar
	 */
	public void enableTransparentActionBar() {
		actionBarTransparent = true;
	}

	/**
	 * 重置ActionBar为透明状态
	 */
	public void applyTransparentActionBar() {
		// Moves the action bar from the first child slot to the second, so it is drawn after the
		// view that followed it. With the BELOW rule cleared, the body then extends under the now
		// transparent bar.
		View actionbar = rootView.getChildAt(0);
		if (actionbar != null && actionbar instanceof BabyHealthActionBar) {
			rootView.removeViewAt(0);
			rootView.addView(actionbar, 1);
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bodyView
				.getLayoutParams();
		if (lp != null) {
			lp.getRules()[RelativeLayout.BELOW] = 0;
		}
		actionBar.setBackgroundColor(getResources().getColor(R.color.transparent));
	}

	@Override
	public void setTitle(CharSequence title) {
		actionBar.setTitle(title);
	}

	@Override
	public void setTitle(int titleId) {
		actionBar.setTitle(titleId);
	}

	public TextView getTitleView() {
		return actionBar.getTitleView();
	}

	@Override
	protected void onDestroy() {
		// Two separate try blocks let the finish receiver be unregistered even when
		// super.onDestroy, listener removal or helper cleanup throws.
		try {
			super.onDestroy();
			// The skin listener is added on every onResume but removed only here, so paused
			// activities in the back stack still receive skin changes.
			SkinManager.getInstance().removeListener((SkinListener) this);

			clearPopups();

			activityHelper.onDestroy();

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			unregisterFinishReceiver();
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		activityHelper.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		activityHelper.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		activityHelper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-adding on every resume is part of the listener contract; the matching removal happens
		// only in onDestroy.
		SkinManager.getInstance().addListener((SkinListener) this);

		setEdgeTrackingEnabled(1);

		// Re-pointing the current activity on resume keeps FragmentEventHelper on the foreground
		// screen after the user returns from another activity.
		FragmentEventHelper.setCurrentActivity(this);

		paused = false;
		activityHelper.onResume();

		// The keyboard listener is registered once per activity; the null check stops later
		// resumes from stacking duplicates.
		if (bodyView != null && keyboardLayoutListener == null) {
			bodyView.getViewTreeObserver().addOnGlobalLayoutListener(
					keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							if (!paused) {
								int bottom = bodyView.getBottom();
								if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
									activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
									// After the baseline is known, the window's visible bottom
									// replaces the body bottom when they differ, because a resized
									// window may leave the body's own bottom unchanged.
									if(keyboardBottom != -1 && bottom != windowRect.bottom) {
										bottom = windowRect.bottom;
									}
								}
								// The first layout with a positive bottom records the baseline.
								// For example, with a baseline of 1920, a visible bottom of 1100
								// marks the keyboard as shown and starts the float service. A
								// later return to 1920 is not below the baseline, so the hidden
								// branch runs once; on login screens it skips the service call.
								if (keyboardBottom == -1 && bottom > 0) {
									keyboardBottom = bottom;
								} else if (bottom < keyboardBottom) {
									keyboardShown = true;
									FloatControllerService.startFloatService(activity, false, 8);
								} else if (keyboardShown) {
									keyboardShown = false;
									if(!(activity instanceof BaseLoginActivity)) {
										FloatControllerService.startFloatService(activity, false, 9);
									}
								}
							}
						}
					});
		}
	}

	/**
	 * Null until the first onResume with a body view, which is how that method registers the
	 * listener only once.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

	/**
	 * Set to -1 until the first positive layout bottom is seen; that first value becomes the
	 * baseline for later comparisons.
	 */
	private int keyboardBottom = -1;

	private boolean keyboardShown = false;

	@Override
	public void onBackPressed() {
		Util.hideSoftInputKeyboard(this);
		try {
			// Fragments on the back stack are popped before the activity itself is allowed to
			// close, and any Throwable is only printed.
			int count = getSupportFragmentManager().getBackStackEntryCount();
			if (count > 0) {
				popBackStackSafely();
			} else {
				// interceptBackPress is checked only when the back stack is empty; a true result
				// keeps the activity open.
				if (!interceptBackPress()) {
					super.onBackPressed();
				}
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

	/**
	 * 子类是否截获返回事件，统一在onBackPressed前处理
	 */
	protected boolean interceptBackPress() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The back key is checked in this order: a subclass intercept, then an open guide
			// popup, then default handling.
			if (interceptBackPress()) {
				return true;
			}
			if (popupWindow != null && popupWindow.isShowing()) {
				if(popupClickListener != null) {
					// Invokes the popup's click handler with a null view, so no intent lookup
					// matches. The handler dismisses the popup, saves the guide as seen, drops the
					// current id and shows the next one.
					popupClickListener.onClick(null);
				}
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	protected boolean isSwipeBackEnabled() {
		return true;
	}

	public boolean isPaused() {
		return paused;
	}

	protected void handleDefaultMessage(Message msg) {
		// The message is only logged; subclasses that need the what value handle it themselves.
		int what = msg.what;
		LogUtil.i(TAG, "handleMessage default");
	}

	public BabyHealthActionBar getBabyHealthActionBar() {
		return actionBar;
	}

	public void addFragment(int contentId, Fragment fragment) {
		checkStaticFragment(fragment);
		// commitAllowingStateLoss lets the add run even after state was saved, at the risk of the
		// change not being restored.
		fragmentManager.beginTransaction().add(contentId, fragment).commitAllowingStateLoss();

		if (fragmentMap != null) {
			// Keys by simple class name, so adding two fragments of the same class keeps only the
			// last one in the map.
			fragmentMap.put(fragment.getClass().getSimpleName(), fragment);
		}
	}

	public void addFragmentToBody(Fragment fragment) {
		addFragment(R.id.body, fragment);
	}

	public void initFragmentMap() {
		if (fragmentMap == null) {
			fragmentMap = new HashMap<>();
		}
	}

	public HashMap<String, Fragment> getFragmentMap() {
		return fragmentMap;
	}

	public void putFragment(String key, Fragment fragment) {
		if (fragmentMap != null) {
			fragmentMap.put(key, fragment);
		}
	}

	public boolean isFragmentMissing(String key) {
		// Returns false when the map was never initialized, so callers can't tell "no map" from
		// "present".
		return fragmentMap != null && fragmentMap.get(key) == null;
	}

	public void replaceFragment(int contentId, Fragment fragment) {
		checkStaticFragment(fragment);
		fragmentManager.beginTransaction().replace(contentId, fragment).commitAllowingStateLoss();
	}

	private void checkStaticFragment(Fragment fragment) {
		// Time-picker fragments are passed to GrowingIoUtil.ignoreFragment before they are added
		// or replaced.
		if (fragment instanceof TimerPickerFragment) {// 选择时间弹出
			LogUtil.i(TAG, "checkStaticFragment TimerPickerFragment");
			GrowingIoUtil.ignoreFragment(this, fragment);
		}
	}

	public void addFragment(int contentId, Fragment fragment, String tag) {
		checkStaticFragment(fragment);
		fragmentManager.beginTransaction().add(contentId, fragment, tag).commitAllowingStateLoss();
	}

	public void showFragment(Fragment fragment) {
		if (fragment != null) {
			fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
		}
	}

	public void hideFragment(Fragment fragment) {
		if (fragment != null) {
			fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
		}
	}

	public void removeFragment(Fragment fragment) {
		try {
			// A failed removal, including a null fragment, is logged instead of thrown.
			fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
		} catch (Throwable tr) {
			LogUtil.i(TAG, "remove e["+tr+"]");
		}
	}

	public void popBackStackSafely() {
		// While paused the pop is skipped, so a back press at that time is dropped silently.
		if (paused) {
			LogUtil.d(TAG, "has been paused, skip popBackStack as it can cause java.lang.IllegalStateException");
		} else {
			fragmentManager.popBackStack();
		}
	}

	/**
	 * Queue of guide ids shown front to back; index 0 is always the one being shown or next to
	 * show.
	 */
	private List<Integer> popupIds;

	/**
	 * Maps a guide id to an Intent; clicking that guide launches the intent and ends the queue.
	 */
	private SparseArray<Intent> popupIntents;

	/**
	 * 保存新手指导的显示状态
	 *
	 * @param key
	 *            配置信息
	 * @param set
	 */
	public void savePopupShowStatus(String key, boolean set) {
		// An empty or null key is ignored and leaves the previous popupKey in place.
		if (!TextUtils.isEmpty(key)) {
			this.popupKey = key;
			SharedPreferencesUtil.setValue(getApplicationContext(), popupKey, set);
		}
	}

	public void updatePopupShowStatus(boolean set) {
		// Writes under the last key remembered by savePopupShowStatus or getPopupShowStatus;
		// nothing is written while no key has been remembered.
		if (popupKey != null) {
			SharedPreferencesUtil.setValue(getApplicationContext(), popupKey, set);
		}
	}

	public boolean getPopupShowStatus(String key) {
		if (key == null) {
			return false;
		}
		LogUtil.debug("getPopupWindowShowStatus : " + key);
		// 新手指导是否要展示
		boolean set = SharedPreferencesUtil.getBooleanValue(getApplicationContext(), key, true);
		// The key is remembered only when the guide should still show, so later clicks write false
		// under it.
		if (set) {
			this.popupKey = key;
		}
		return set;
	}

	private String popupKey;


	public boolean hasPopupWindow() {
		return popupWindow != null;
	}

	public void setPopupIds(int... ids) {
		if (popupIds == null) {
			// Each call replaces the whole queue instead of appending.
			popupIds = new ArrayList<>();
		} else {
			popupIds.clear();
		}
		for (int i = 0; i < ids.length; i++) {
			popupIds.add(ids[i]);
		}
	}

	public void putPopupIntent(int popupId, Intent intent) {
		if (popupIntents == null) {
			popupIntents = new SparseArray<>();
		}
		popupIntents.put(popupId, intent);
	}

	public void clearPopups() {
		// Called from onDestroy; it dismisses any open guide and drops the queue and intents, so a
		// later showPopup returns false.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		popupIds = null;
		popupIntents = null;
	}

	private boolean hasSmartBar() {
		try {
			// 通过反射调用Build.hasSmartBar()
			for (Method method : Class.forName("android.os.Build").getMethods()) {
				if (method.getName().equals("hasSmartBar")) {
					return (Boolean) method.invoke(null);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Each time the window gains focus with an unseen guide key, the next queued guide is
		// shown; showPopup returns false if one is already open.
		if (hasFocus && getPopupShowStatus(popupKey)) {
			showNextPopup();
		}
	}

	public synchronized boolean showNextPopup() {
		// The lock is the activity instance, shared with showPopup, so focus changes and clicks
		// don't both build a popup at once.
		return showPopup(0);
	}

	public synchronized boolean showPopup(int top) {
		// Returns true only when a new popup was shown; an empty queue, a popup that is already
		// open, or a failure returns false.
		if (popupIds != null && popupIds.size() != 0) {
			if (popupWindow == null) {
				try {
					initPopupListener();

					View popupView = null;
					try {
						// The head id is first tried as a layout. A positive top shifts the first
						// child's top margin down by that many pixels.
						popupView = LayoutInflater.from(this).inflate(popupIds.get(0), null);
						if(top != 0) {
							ViewGroup vg = (ViewGroup) popupView;
							View area = vg.getChildAt(0);
							ViewGroup.LayoutParams lp = area.getLayoutParams();
							if(lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
								((ViewGroup.MarginLayoutParams) lp).topMargin = ((ViewGroup.MarginLayoutParams) lp).topMargin + top;
							}
						}
					} catch (Resources.NotFoundException e) {
						popupView = null;
					}
					// When the id isn't a layout resource it is used as a background drawable, so
					// the queue may mix layouts and images.
					if (popupView == null) {
						popupView = new ImageView(this);
						popupView.setBackgroundResource(popupIds.get(0));
					}

					// The tag carries the guide id to the click handler for the popupIntents
					// lookup.
					popupView.setTag(popupIds.get(0));

					Rect rect = new Rect();
					rootView.getGlobalVisibleRect(rect);

					// The popup is full width and as tall as rootView's visible area, and it is
					// placed at that area's top.
					popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, rect.bottom - rect.top);

					try {
						PopupWindow pWindow = popupWindow;
						if (!(pWindow instanceof PopupWindow)) {
							pWindow.showAtLocation(popupView, Gravity.LEFT | Gravity.TOP, 0, rect.top);
						} else {
							VdsAgent.showAtLocation(pWindow, popupView, Gravity.LEFT | Gravity.TOP, 0, rect.top);
						}
					} catch (Throwable throwable) {
						// A show failure drops the head id so the queue can't get stuck retrying
						// the same guide.
						popupWindow = null;
						// activity已经关闭
						if (Util.getCount(popupIds) > 0) {
							popupIds.remove(0);
						}
						throwable.printStackTrace();
						return false;
					}

					popupView.setOnClickListener(popupClickListener);
					return true;
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
		}
		return false;
	}

	private View.OnClickListener popupClickListener = null;

	private void initPopupListener() {
		if(popupClickListener == null) {
			popupClickListener = new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Every click, real or from the back key, marks the current guide key as seen
					// before the queue advances.
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
					popupWindow = null;

					updatePopupShowStatus(false);

					synchronized (popupIds) {
						if (popupIds != null && popupIds.size() > 0) {
							popupIds.remove(0);
						}
					}
					// Only a real view whose tag has a registered intent launches that intent;
					// this clears the remaining guides.
					if (popupIntents != null && v != null && v.getTag() != null
							&& popupIntents.get((Integer) v.getTag()) != null) {
						popupIds.clear();
						startActivity(popupIntents.get((Integer) v.getTag()));
					} else {
						showNextPopup();
					}
				}
			};
		}
	}

	private int getStatusBarHeight() {
		int navigationHeight;
		try {
			// Reads the status_bar_height resource id from the platform's internal dimen class by
			// reflection. Any failure, including a missing field, yields 0.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			int x = Util.parseInt(c.getField("status_bar_height").get(obj).toString());
			navigationHeight = getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
			navigationHeight = 0;
		}
		return navigationHeight;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取CameraHelper 所在的Id
	 */
	@Override
	public String getCamerHelperSessionId() {
		return "";
	}

	public boolean checkNetwork(boolean showTip) {
		// Returns false without a network; the toast appears only when showTip is true.
		if (!Util.hasNetwork(this)) {
			if(showTip) {
				ToastUtil.show(this, R.string.no_network);
			}
			return false;
		}
		return true;
	}

	public void setHelperState(boolean paused) {
		activityHelper.setState(paused);
	}

	protected boolean redirectIfLoggedOut() {
		// A user id of 0 logs out and opens the login screen with this class and intent, so it can
		// return here. A true result tells the caller to stop setting up the screen.
		if (UserInforUtil.getUserId() == 0) {
			Util.logout(this);

			ResLoginVideoActivity.startWithReturn(this, getClass(), getIntent());
			return true;
		}
		return false;
	}


	public void showRefreshContent(int rId, String tip) {
		showRefreshContent(rId, tip, null);
	}

	public void showRefreshContent(int rId, String tip, String secondTip) {
		// Static content tip: the overlay is made visible with pull-to-refresh turned off.
		if (refreshView != null) {
			refreshView.showContent(rId, tip, secondTip);
			refreshView.setRefreshable(false);
			refreshView.setViewVisible(true);
		}
	}

	/**
	 * Replaces the overlay used by every show/hide helper; it doesn't add the new view to the
	 * hierarchy.
	 */
	public void setRefreshView(RefreshView2 refreshView) {
		this.refreshView = refreshView;
	}

	public RefreshView2 getRefreshView() {
		return refreshView;
	}

	/**
	 * 子类可复写
	 */
	@Override
	public void onRefresh() {
	}

	public void onReload() {
	}

	/**
	 * 设置刷新View的顶边距
	 */
	public void setRefreshViewTopMargin(int margin) {
		if (refreshView != null) {
			// Changes the existing params in place, and does nothing while the overlay has no
			// params.
			RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
			if (rp != null) {
				rp.topMargin = margin;
			}
		}
	}

	/**
	 * 根据HeaderView调整刷新View的布局
	 */
	public void adjustRefreshViewWithHeader(final View headerView) {
		if (headerView != null) {
			// The listener is never removed, but headerAdjusted makes it act once: the first
			// positive header height becomes the overlay's top margin.
			headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (!headerAdjusted && headerView.getHeight() > 0) {
						headerAdjusted = true;
						setRefreshViewTopMargin(headerView.getHeight());
					}
				}
			});
		}
	}

	public void showNetworkError(boolean serverError) {
		if (refreshView != null) {
			// Error tip with pull-to-refresh on. serverError picks the server-error text over the
			// no-network text; both add the solution line.
			refreshView.showContent(R.drawable.tip_nowifi, getString(serverError ? R.string.server_error : R.string.no_network_notice), getString(R.string.solution));
			refreshView.setRefreshable(true);
			refreshView.setViewVisible(true);
		}
	}

	public void showNoContentTip() {
		if (refreshView != null) {
			refreshView.showContent(R.drawable.tip_to_record, getString(R.string.no_content), null);
			refreshView.setRefreshable(false);
			refreshView.setViewVisible(true);
		}
	}

	@Override
	public void onEmpty() {
		showNoContentTip();
	}

	@Override
	public void showError(boolean networkError) {
		// The flag is inverted: showError(true) passes serverError=false and shows the no-network
		// text, while showError(false) shows the server-error text.
		showNetworkError(!networkError);
	}

	@Override
	public void hideRefreshView() {
		if (refreshView != null) {
			refreshView.setViewVisible(false);
		}
	}

	public void showRefreshView() {
		if (refreshView != null) {
			refreshView.setViewVisible(true);
		}
	}

	@Override
	public void sendCameraHelperMessage(int what, String msgId) {
	}

	/**
	 * 释放所有数据库连接
	 */
	public void releaseDatabaseHelpers() {
		// The field is cleared before release, so getHelper returns null until initUserDatabase
		// runs again.
		userDatabaseHelper = null;
		OpenHelperManager.releaseAllHelper();
	}

	/**
	 * 初始化本地缓存: opens the user database helper of this activity (released by releaseDatabaseHelpers).
	 */
	public void initUserDatabase() {
		// The helper is opened only once; repeated calls reuse it until releaseDatabaseHelpers
		// clears the field.
		if (null == userDatabaseHelper) {
			userDatabaseHelper = OpenHelperManager.getHelper(this, UserDatabaseHelper.class);
		}
	}

	public UserDatabaseHelper getHelper() {
		return userDatabaseHelper;
	}

	public void resetActivityHelper() {
		if(activityHelper != null) {
			activityHelper.reset();
		}
	}

	/**
	 * 检查app是否在前台
	 */
	public boolean isAppResumed() {
		// Asks the application object, so the answer covers every activity, not just this one.
		return ((BabyHealthApplication) getApplication()).hasResumedActivity();
	}

	/**
	 *
	 * @param activity
	 * @param snapshootInfo
	 * @param eventId        event id
	 * @param virtureVersion 虚拟版本号
	 */
	public void startShare(Activity activity, ShareUtil.ShareSnapshootInfo snapshootInfo, String eventId, String virtureVersion) {

		// Opens the share snapshot page through RouterUtil with the caller's activity, snapshot
		// info, event id and version.
		RouterUtil.openShareSnapshotPage(activity, -1, true, snapshootInfo, eventId, virtureVersion);
	}


	@Override
	public void setIsMorePhoto(boolean isMorePhoto, int uiFlag) {

	}

    /**
     * 展示图片选择对话框
     */
    @Override
    public void showPhotoMenu(String sessionId) {

    }

    /**
     * 展示图片选择对话框，可选原图
     */
    @Override
    public void showPhotoMenu(String sessionId, boolean hasOriginal) {

    }

    /**
     * 展示图片选择对话框，可删除
     */
    @Override
    public void showPhotoMenu(String sessionId, int realWidthValue, int realHeightValue, boolean hasDelete) {

    }

    /**
     * 展示图片选择对话框，可删除
     */
    @Override
    public void showPhotoMenu(String sessionId, int realWidthValue, int realHeightValue, boolean hasDelete, int maxSelect) {

    }

    /**
     * 展示图片选择对话框，可删除
     */
    @Override
    public void showPhotoMenu(String sessionId, int realWidthValue, int realHeightValue, boolean hasDelete, int maxSelect, String skipInfo) {

    }

	@Override
	public void onClickWithoutDoubleCheck(View v) {
	}
}
