/*
 * Provides an abstract base screen that wraps each subclass layout in a shared frame inflated from
 * activity_base, and binds the content with data binding when it can. The frame holds an optional
 * action bar, a title divider, a skin mask, a share view, a live tip view and a refresh/error
 * view. onCreate drives setup in a fixed order: it reads the referrer and route parameters from
 * the intent, builds the frame, and calls the subclass hooks (getTitleString, the init*Button
 * methods, getContentView, onViewCreated). It then opens the "create" routes and either shows the
 * privacy clause dialog or runs app initialization. Shared instance state includes one pending
 * permission listener, a queue of popup guide resource ids with their intents, and an optional
 * fragment map. finish() opens the "destroy" routes, or sends the "finish_activity" broadcast
 * before the user has agreed; that broadcast is what mFinishReceiver listens for.
 */
package com.garritro.lib.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.biz.floatcontroller.FloatControllerServiceUtil;
import com.garritro.biz.home.PrivacyClauseDialog;
import com.garritro.biz.login.LoginUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.clause.AgreeClauseRequest;
import com.garritro.lib.db.AccountDatabaseHelper;
import com.garritro.lib.db.BaseUserDatabaseHelper;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.sys.ExceptionTracker;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.NoLayoutOkCancelDialogBuilder;
import com.garritro.lib.ui.skin.SkinCompatDelegate;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.skin.SkinObservable;
import com.garritro.lib.ui.skin.SkinObserver;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.ui.view.LiveTipView;
import com.garritro.lib.ui.view.RefreshView2;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.CameraHelper;
import com.garritro.lib.util.ChannelUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LiveTipsUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.SharedPreferencesUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 自定义标题栏
 * 
 */
public abstract class BaseActivity<E extends ViewDataBinding> extends SwipeBackActivity implements
		BabyHealthActionBar.ActionBarListener, CameraHelper.CameraHelperListener, RefreshView2.OnDataRefreshListener, UIUpdateListener, SkinObserver, WithoutDoubleClickCheckListener.OnClickListener, PrivacyClauseDialog.PrivacyAgreeListener {

	private static final String TAG = BaseActivity.class.getSimpleName();
	public static final int REQUEST_CODE_FLUTTER_RESULT = 9303;
	/**
	 * Shared request code for runtime permission requests and for the app-details or overlay
	 * settings screens. onActivityResult and onRequestPermissionsResult therefore both recheck the
	 * pending listener's permissions when it comes back.
	 */
	protected static final int REQUEST_CODE_REQUEST_PERMISSIONS = 9302;

	public static class BaseHandler extends Handler {
	}

	/**
	 * Bound from contentView near the end of onCreate. Stays null when contentView is null or
	 * binding throws, so subclasses must check it before use.
	 */
	protected E dataBinding;
	
	/**
	 * Both this field and context are set to this in onCreate and are null before it.
	 */
	protected Activity mContext;

	protected Activity context;

	/**
	 * Starts as the R.id.body placeholder from activity_base. setContentView(View) swaps in the
	 * subclass view, which inherits the placeholder's layout params.
	 */
	private ViewGroup mContentLayout;

	protected BabyHealthActionBar mActionBar;

	public ShareView mShareView;
	
	/**
	 * Root view inflated from activity_base and handed to super.setContentView. Its children use
	 * RelativeLayout layout params, and the index-based moves in adjustTitleLayout and
	 * removeActionBarView rely on the action bar being child 0.
	 */
	protected ViewGroup mBaseFragment;

	/**
	 * Last non-null view passed to setContentView(View). It is the view data binding is applied
	 * to, and onDestroy empties it.
	 */
	private View contentView;

	/**
	 * Filled in onCreate from the router, or from the "refer" extra when the router gives null. It
	 * is reported as a page variable only when non-empty.
	 */
	protected String refer = "";

	/**
	 * Route paths parsed from the intent. They are opened at the end of onCreate, while destroy is
	 * opened in finish().
	 */
	private List<String> create;

	private List<String> destroy;

	private SkinCompatDelegate mSkinDelegate;

	private View mLayoutMaskView = null;

	/**
	 * Starts true, so popBackStack called before the first onResume is skipped. The keyboard
	 * listener also ignores layout passes while this is set.
	 */
	private boolean isPaused = true;

	private BaseActivityHelper mActivityHelper = new BaseActivityHelper(this);
	
	public PopupWindow mPopupWindow;

	/**
	 * Ensures adjustRefreshViewWithHeader applies a header height only once per activity instance.
	 */
	private boolean mIsRefreshViewAdjusted = false;
	
	private View mTitleDivider = null;
	
	private LiveTipView mLiveTopView;

	/**
	 * Read only when setContentView(View) runs. setTransparentTitle must be called before onCreate
	 * reaches setContentView(getContentView()), or before a later setContentView call.
	 */
	private boolean mIsTransparentTitle = false;

	/**
	 * Reused on every keyboard-detection layout pass to receive the visible window frame.
	 */
	private Rect mContentRect = new Rect();
	
	private boolean mIsNeedFinishOnReceiveFinishBroadcast = true;

	/**
	 * Finishes this screen when "finish_activity" arrives, unless it opted out. The isFinishing
	 * check keeps an activity that already called finish(), for example one whose own finish()
	 * sent this broadcast, from entering finish() a second time.
	 */
	private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if ("finish_activity".equals(action) && mIsNeedFinishOnReceiveFinishBroadcast) {
                    if (mContext != null && mContext.isFinishing()) {
                        return;
                    }
					finish();
				}
			}
		}
	};

	/**
	 * Delegates to UserDatabaseUtil; the caller's assignment chooses T.
	 */
	public static <T extends BaseUserDatabaseHelper> T getHelper() {
		return UserDatabaseUtil.getHelper();
	}

	public void releaseAllHelper() {
		UserDatabaseUtil.releaseAllHelper();
	}

	/**
	 * Excludes TimerPickerFragment from statistics tracking before it is added.
	 */
	private void checkStaticFragment(Fragment fragment) {
		if (fragment instanceof TimerPickerFragment) {
			LogUtil.i(TAG, "checkStaticFragment TimerPickerFragment");
			StatisticsUtil.ignoreFragment(this, fragment);
		}

	}

	public CytSourceStatistic getCytSourceStatistic() {
		return cytSourceStatistic;
	}

	public void setCytSourceStatistic(CytSourceStatistic cytSourceStatistic) {
		this.cytSourceStatistic = cytSourceStatistic;
	}

	/**
	 * After onCreate with a non-null intent, parseRouteParameters leaves this non-null, either
	 * from the "cytss" data or as an empty instance.
	 */
	protected CytSourceStatistic cytSourceStatistic;

	/**
	 * A null list with no existing statistic leaves the field null. Otherwise the list, even null,
	 * is handed to the existing object.
	 */
	public void updateCytSource(LinkedList<Map<String, Object>> cyteSource) {
		if (cytSourceStatistic == null) {
			if (cyteSource != null) {
				cytSourceStatistic = new CytSourceStatistic(cyteSource);
			}
		} else {
			cytSourceStatistic.setCytSourceStatistic(cyteSource);
		}
	}

	/**
	 * 子类可重写此方法增加cyt source埋点
	 */
	public void addToCytSourceStatistic() {
	}

	/**
	 * Sends the agreement to the server but ignores success and plain failures; only failures that
	 * carry an exception are reported. Startup is requested right away, without waiting for the
	 * response.
	 */
	private void agreeClause() {
		AgreeClauseRequest request = new AgreeClauseRequest();
		request.request(this, new APIBase.ResponseListener<AgreeClauseRequest.AgreeClauseResponse>() {
			@Override
			public void onSuccess(AgreeClauseRequest.AgreeClauseResponse response, String url, String cacheKey, String modifytime, boolean fromCache) {
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {

			}

			@Override
			public void onFailureWithException(String errorMsg, Exception exception) {
				ResponseErrorNotifier.notifyError(this, errorMsg, exception);
			}
		});
		BaseApplication.requestStartUp(false);
	}

	/**
	 * The container is looked up by id when the transaction runs. The activity_base placeholder
	 * with this id is removed once setContentView gets a non-null view, so the subclass layout
	 * must supply a view with id body.
	 */
	public void add(Fragment frag) {
		add(R.id.body, frag);
	}

	/**
	 * The transaction's add is evaluated as an argument, so it happens before VdsAgent sees the
	 * transaction. commitAllowingStateLoss avoids an exception after state is saved, at the cost
	 * of the change possibly being lost on restore. The fragment is recorded under its class
	 * simple name only once setFragmentMap has created the map, and a second fragment of the same
	 * class overwrites the entry.
	 */
	public void add(int id, Fragment frag) {
		checkStaticFragment(frag);
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		VdsAgent.onFragmentTransactionAdd(fragmentTransaction, id, frag, fragmentTransaction.add(id, frag));
		fragmentTransaction.commitAllowingStateLoss();
		if (mFragmentMap != null) {
			mFragmentMap.put(frag.getClass().getSimpleName(), frag);
		}
	}

	/**
	 * Tagged adds are not recorded in the fragment map.
	 */
	public void add(int id, Fragment frag, String tag) {
		checkStaticFragment(frag);
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		VdsAgent.onFragmentTransactionAdd(fragmentTransaction, id, frag, tag, fragmentTransaction.add(id, frag, tag));
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Replaced fragments keep any entry they had in the fragment map.
	 */
	public void replace(int id, Fragment frag) {
		checkStaticFragment(frag);
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		VdsAgent.onFragmentTransactionReplace(fragmentTransaction, id, frag, fragmentTransaction.replace(id, frag));
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * A null fragment is ignored.
	 */
	public void hide(Fragment frag) {
		if (frag != null) {
			mFragmentManager.beginTransaction().hide(frag).commitAllowingStateLoss();
		}
	}

	public void show(Fragment frag) {
		if (frag != null) {
			FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
			VdsAgent.onFragmentShow(fragmentTransaction, frag, fragmentTransaction.show(frag));
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	public void remove(Fragment frag) {
		// Any throwable from building or committing the removal is logged and swallowed.
		try {
			mFragmentManager.beginTransaction().remove(frag).commitAllowingStateLoss();
		}catch (Throwable e){
			LogUtil.i(TAG,"remove e["+e+"]");
		}
	}

	public void popBackStack() {
		// Because onBackPressed routes through here, a back press while paused with a non-empty
		// back stack does nothing.
		if (isPaused) {
			LogUtil.d(TAG, "has been paused, skip popBackStack as it can cause java.lang.IllegalStateException");
			return;
		}
		mFragmentManager.popBackStack();
	}

	/**
	 * Ignored until setFragmentMap has created the map; an existing tag is overwritten.
	 */
	public void addFragmentMapElement(String tag, Fragment fragment) {
		if (mFragmentMap != null) {
			mFragmentMap.put(tag, fragment);
		}
	}

	/**
	 * Applied once in onCreate. finish() also uses the resulting swipe-back state to choose the
	 * slide-out animation.
	 */
	protected boolean canSwipeBack() {
		return true;
	}

	/**
	 * 初始化本地缓存
	 */
	public void initUserDatabase() {
	}

	/**
	 * Title of the action bar; null (the default) means the page has no action bar.
	 */
	public Object getTitleString() {
		// An Integer 0 also suppresses the action bar, because onCreate checks equals(0) against a
		// boxed Integer. Any other object goes to the action bar's setTitle. onCreate calls this
		// up to three times, so it must return the same value on each call.
		return null;
	}

	/**
	 * 初始化 左一
	 *
	 * @param button
	 */
	public void initLeftButton(Button button) {
	}

	/**
	 * Called only when the action bar exists, after the default click listener has been set.
	 */
	public void initLeftButton2(Button button) {
	}
	
	/**
	 * 初始化分享按钮，需要修改分享按钮的样式请子类重载此方法，并调用基类此方法
	 * @param button
	 */
	public void initShareButton(Button button) {
		// Only buttons with a background are squared to actionbar_button_width; text-only buttons
		// keep their size. The cast requires the button to sit in a FrameLayout.
		if (button.getBackground() != null) {
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) button.getLayoutParams();
			layoutParams.width = layoutParams.height = getResources().getDimensionPixelSize(R.dimen.actionbar_button_width);
			button.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * 初始化 右一 ，需要修改右一按钮的样式请子类重载此方法，并调用基类此方法
	 * @param button
	 */
	public void initRightButton(Button button) {
		// Same sizing rule as initShareButton, applied to the right button.
		if (button.getBackground() != null) {
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) button.getLayoutParams();
			layoutParams.width = layoutParams.height = getResources().getDimensionPixelSize(R.dimen.actionbar_button_width);
			button.setLayoutParams(layoutParams);
		}
	}

	/**
	 * View生成之后
	 */
	public void onViewCreated() {
	}

	/**
	 * 是否有分割线
	 * 
	 * @return
	 */
	protected boolean isShowTitleDivider() {
		// Consulted only when an action bar is inflated; without one, the divider is hidden.
		return InsertUtil.isBaseActivityTitleDivider();
	}
	
	/**
	 * 设置标题分割线的显示状态
	 */
	protected void showTitleDivider(boolean isShow) {
		// Does nothing when activity_base has no title_divider view.
		if (null != mTitleDivider) {
			int showState = (isShow ? View.VISIBLE : View.GONE);
			mTitleDivider.setVisibility(showState);
		}
	}
	
	/**
	 * 设置退出登录时是否需要关闭页面
	 */
	public void setLogoutNeedFinish(boolean is) {
		// The logout behaviour itself is handled by mActivityHelper.
		mActivityHelper.setLogoutEnabled(is);
	}
	
	/**
	 * Checked each time a finish broadcast arrives, so it can be changed at any point.
	 */
	public void setNeedFinishOnReceiveFinishBroadcast(boolean is) {
		mIsNeedFinishOnReceiveFinishBroadcast = is;
	}

	@Override
	public void setContentView(int rootViewResId) {
		// Dialog-style screens bypass the frame entirely, so no refresh view is created and
		// mRefreshView stays null unless setContentView(View) is called directly.
		if (isDialogStyle()) {
			super.setContentView(rootViewResId);
		} else {
            if (rootViewResId != 0) {
                ViewGroup parentView = null;
                // Inflating with a null parent discards the root's own layout params; the
                // placeholder's params are applied instead in setContentView(View).
                setContentView(LayoutInflater.from(this).inflate(rootViewResId, parentView));
            } else {
                // Id 0 attaches the bare frame with its placeholder body.
                setContentView(null);
            }
		}
	}
	
	@Override
    public void setContentView(View view) {
        // The new view must be a ViewGroup, because it becomes mContentLayout through a cast. The
        // divider, mask, share view and live tip view are removed and re-added so they follow the
        // content in child order and draw above it.
        if (view != null) {
            contentView = view;
            mBaseFragment.removeView(mContentLayout);
            mBaseFragment.addView(view, mContentLayout.getLayoutParams());
            mBaseFragment.removeView(mTitleDivider);
            mBaseFragment.addView(mTitleDivider, mTitleDivider.getLayoutParams());
            mBaseFragment.removeView(mLayoutMaskView);
            mBaseFragment.addView(mLayoutMaskView, mLayoutMaskView.getLayoutParams());
            mContentLayout = (ViewGroup) view;
            if (mShareView != null){
                mBaseFragment.removeView(mShareView);
            }
			// Runs before the refresh view is added, so adjustTitleLayout's index-based move sees
			// the frame's original first child.
			if (mIsTransparentTitle) {
				adjustTitleLayout();
			}
			// A new refresh view is created for each non-null content view. It fills the frame
			// below the actionbar_title view and is added before the share and live tip views, so
			// those draw over it.
			mRefreshView = new RefreshView2(this);
			mRefreshView.setRefreshListener(this);
			RelativeLayout.LayoutParams refreshLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			refreshLp.addRule(RelativeLayout.BELOW, R.id.actionbar_title);
			mRefreshView.setLayoutParams(refreshLp);
			mBaseFragment.addView(mRefreshView);
            if (mShareView != null){
                mBaseFragment.addView(mShareView, mShareView.getLayoutParams());
            }
            LiveTipView liveTipView = mLiveTopView;
            if (liveTipView !=null){
                mBaseFragment.removeView(liveTipView);
                mBaseFragment.addView(liveTipView, liveTipView.getLayoutParams());
            }
		}
        // Runs for null as well, attaching the frame unchanged.
        super.setContentView(mBaseFragment);
    }

    /**
	 * 生成当前view的titlebar样式泽类重载此方法
	 * @return
	 */
	public boolean initWhiteActionBar(){
		// Returning true switches the bar to dark text styles, a black back icon and the
		// actionbar_bg_new background. It is read once, in onCreate.
		return false;
	}
	/**
	 * 调整标题栏的布局
	 */
	public void adjustTitleLayout() {
		// Moves the action bar from index 0 to index 1 so it draws over the content. It then
		// clears the content's BELOW rule so the content starts at the top under the bar, and
		// makes the bar transparent. mActionBar must be non-null.
		View view = mBaseFragment.getChildAt(0);
		if (view != null && view instanceof BabyHealthActionBar) {
			mBaseFragment.removeViewAt(0);
			mBaseFragment.addView(view, 1);
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
		if(lp != null) {
			lp.getRules()[RelativeLayout.BELOW] = 0;
		}
		mActionBar.setBackgroundColor(getResources().getColor(R.color.transparent));

	}

	/**
	 * Set in onCreate; every fragment helper above needs it and fails if called earlier.
	 */
	protected FragmentManager mFragmentManager;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Installed before super.onCreate so the skin delegate creates every view inflated through
		// this inflater. A LayoutInflater accepts only one factory, so this must run before
		// anything else sets one.
		LayoutInflaterCompat.setFactory2(getLayoutInflater(), getSkinDelegate());
		super.onCreate(savedInstanceState);
		context = mContext = this;
		refer = RouterUtil.getReferFromIntent(mContext);
		if (refer == null) {
			refer = getIntent().getStringExtra("refer");
		}
		if (!TextUtils.isEmpty(refer)) {
			StatisticsUtil.setPageVariable(mContext, "refer", refer);
		}
		mFragmentManager = getSupportFragmentManager();

		mActivityHelper.onActivityCreate(getIntent(), savedInstanceState);

		ExceptionTracker.logObject(this);
		// Inflated with a null parent; it is attached to the window only by super.setContentView
		// in setContentView(View).
		mBaseFragment = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
		mLiveTopView = mBaseFragment.findViewById(R.id.live_top_view);
		mContentLayout = mBaseFragment.findViewById(R.id.body);
		mLayoutMaskView = mBaseFragment.findViewById(R.id.activity_base_layout_mask);
		mShareView = mBaseFragment.findViewById(R.id.activity_base_share_view);
		mTitleDivider = mBaseFragment.findViewById(R.id.title_divider);
		ViewStub viewStub = mBaseFragment.findViewById(R.id.actionbar_title);
		// The ViewStub is inflated once, only for a non-null title other than Integer 0. Without
		// it mActionBar stays null, and setTitle, getTitleView and adjustTitleLayout cannot be
		// used.
		if (getTitleString() != null && !getTitleString().equals(0)) {
			mActionBar = (BabyHealthActionBar) viewStub.inflate();
			if(initWhiteActionBar()) {
				mActionBar.getLeftButton().setTextAppearance(R.style.text_color_c21);
				mActionBar.getLeftButton2().setTextAppearance(R.style.text_color_c21);
				mActionBar.getRightButton().setTextAppearance(R.style.text_color_c4);
				mActionBar.getShareButton().setTextAppearance(R.style.text_color_c4);
				mActionBar.getTitleView().setTextAppearance(R.style.text_color_c5);
				mActionBar.getLeftButton().setBackgroundResource(R.drawable.actionbar_back_black);
				mActionBar.setBackgroundResource(R.color.actionbar_bg_new);
			}
			mActionBar.setTitle(getTitleString());
			// Every action bar click is logged to statistics before the overridable handler runs.
			// Both the left button and the left view lead to onLeftButtonClick.
			mActionBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    StatisticsUtil.onClick(view);
					onLeftButtonClick(view);
				}
			});
			mActionBar.getLeftButton2().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    StatisticsUtil.onClick(view);
					onLeftButton2Click(view);
				}
			});
            mActionBar.getLeftView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtil.onClick(view);
                    onLeftButtonClick(view);
                }
            });
			mActionBar.getRightButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StatisticsUtil.onClick(view);
					onRightButtonClick(view);
				}
			});
			mActionBar.getShareButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
                    StatisticsUtil.onClick(view);
					onShareButtonClick(view);
				}
			});
			// The init hooks run after the default listeners are set, so an override that sets its
			// own listener replaces the default one.
			initLeftButton(mActionBar.getLeftButton());
			initLeftButton2(mActionBar.getLeftButton2());
			initShareButton(mActionBar.getShareButton());
			initRightButton(mActionBar.getRightButton());
			showTitleDivider(isShowTitleDivider());
		} else {
			showTitleDivider(false);
		}

		// getContentView is called only after the action bar exists, so the refresh view's BELOW
		// rule can find it.
		setContentView(getContentView());

		if (null != contentView) {
            try {
                // Binding failures are swallowed, leaving dataBinding null.
                dataBinding = DataBindingUtil.bind(contentView);
            } catch (Throwable throwable) {
            }
		}

		// onViewCreated runs after binding, so subclasses can use dataBinding there. The mask
		// refresh needs mLayoutMaskView from the frame.
		onViewCreated();
		registerFinishReceiver();
		setSwipeBackEnable(canSwipeBack());

		refreshLayoutMask();
		
		// The route parameters are parsed before the create routes are opened, and those routes
		// open at the end of setup, so their screens start on top of this one.
		parseRouteParameters(getIntent());
		
		openRoutes(create);
		// The live tip check runs only when the subclass opts in, auditing is off and the
		// community switch is not off.
		if(isShowLiveHint() && !BaseApplication.isAuditSwitchOn() && !BaseApplication.isCommunityOff()) {
            LiveTipsUtil.checkLiveStatus(mLiveTopView, getLiveTipStatName());
        }

		// Without agreement, the clause dialog gets this activity as listener. Agreeing calls
		// saveAgreeClause, which runs init(false) and sets BaseApplication.isFirstLaunch when
		// Util.isUserAgree() then reports agreement. The following agreed() call then skips
		// init(true), so initialization runs once per agreement. When already agreed, agreed()
		// runs init(true) only while isFirstLaunch is still false.
		if (isNeedCheckUserAgree()) {
			if (!Util.isUserAgree()) {
				showClauseDialog(this);
			} else {
				agreed();
			}
		}
	}

	/**
	 * 解析路由传入的create、destory和cytss参数
	 */
	private void parseRouteParameters(Intent intent) {
		// Two formats are accepted. One is a single packed string under the extra key shown here,
		// holding create, destory and cytss; the other is separate extras with those names. A
		// throw while parsing the packed form is printed, and fields assigned before the throw
		// keep their values.
		if (intent != null) {
			LinkedList cytss = null;
			String parameter = intent.getStringExtra("NTeRQWvye18AkPd6G");
			if (parameter != null) {
				try {
					create = Util.parseStrArrayParameter(parameter, "create");
					destroy = Util.parseStrArrayParameter(parameter, "destory");
					cytss = Util.parseLinkedListMapParameter(parameter, "cytss");
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			} else {
				create = intent.getStringArrayListExtra("create");
				destroy = intent.getStringArrayListExtra("destory");
				String cytssString = intent.getStringExtra("cytss");
				if (!TextUtils.isEmpty(cytssString)) {
					cytss = Util.parseLinkedListMapParameter(cytssString);
				}
			}
			// Route-supplied cytss data replaces any statistic set earlier. Otherwise an existing
			// one is kept or an empty one is created, and only then does the subclass hook run.
			if (cytss != null) {
				LogUtil.i(CytSourceStatistic.TAG, mContext + " cytss : " + Util.getJson(cytss));
				cytSourceStatistic = new CytSourceStatistic(cytss);
			} else {
				LogUtil.i(CytSourceStatistic.TAG, mContext + " cytss null");
			}
			if (cytSourceStatistic == null) {
				cytSourceStatistic = new CytSourceStatistic();
			}
			addToCytSourceStatistic();
		}
	}

	private void openRoutes(List<String> routes) {
		// Each route is opened in list order; an empty list opens nothing.
		if (Util.getCount(routes) > 0) {
			for (String route : routes) {
				RouterUtil.openUriByPath(mContext, route, false);
			}
		}
	}

    /**
     * Also decides whether finish() sends the finish broadcast before the user has agreed.
     */
    protected boolean isNeedCheckUserAgree() {
	    return true;
    }

	/**
	 * Read on every skin update.
	 */
	protected boolean isAnimationUpdateSkin() {
		return false;
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // On return from the settings or overlay screens, resultCode and data are ignored and the
        // current grant state is queried instead. Other request codes go to super.
        if (requestCode == REQUEST_CODE_REQUEST_PERMISSIONS) {// 如果授权引导页，更新需要申请的权限列表。
            if (mPermissionListener != null) {
                List<String> needPermissions = PermissionUtil.getNotGrantedPermissions(mContext, mPermissionListener.getRequestPermissions());
                if (needPermissions.size() > 0) {
                    deniedPermissions(needPermissions);
                } else {
                    grantedPermissions();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled in order: a subclass back dialog first, then an open guide popup. The
		// popup is advanced through its click listener with a null view, which skips the intent
		// lookup. For example, with queued ids [a, b], back dismisses a, drops it and shows b, and
		// the key is consumed.
		if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN == event.getAction()) {
			if (showBackDialog()) {
				return true;
			}
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				if (mPopupClickListener != null) mPopupClickListener.onClick(null);
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// grantResults is not used; the pending listener's list is rechecked instead.
		LogUtil.i(TAG, "onRequestPermissionsResult requestCode[" + requestCode + "] mPermissionListener[" + mPermissionListener + "]");
		if (requestCode == REQUEST_CODE_REQUEST_PERMISSIONS) {// 如果授权引导页，更新需要申请的权限列表。
			if (mPermissionListener != null) {
                List<String> needPermissions = PermissionUtil.getNotGrantedPermissions(mContext, mPermissionListener.getRequestPermissions());
				LogUtil.i(TAG, "onRequestPermissionsResult deniedList[" + needPermissions + "]");
				if (Util.getCount(needPermissions) > 0) {
					deniedPermissions(needPermissions);
				} else {
					grantedPermissions();
				}
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * The settings dialog appears only when a subclass enables it and some permission is
	 * permanently denied. Cancel reports denial and clears the listener. "Go to settings" keeps
	 * the listener so onActivityResult can recheck on return, and overlay permission is routed to
	 * its own system screen. Otherwise denial is reported at once and the listener cleared.
	 */
	protected void deniedPermissions(final List<String> needPermissions) {
		if (mPermissionListener != null) {
			if (showDialogWhenPermissionDenied() && PermissionUtil.hasAlwaysDeniedPermission(mContext, needPermissions)) {

				String msg = getString(R.string.permission_always_deny_hint) + "\n" + TextUtils.join("\n", PermissionUtil.getPermissionNames(mContext, needPermissions));
				DialogUtil.showCustomAlertDialog(mContext, msg, null, getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        StatisticsUtil.onClick(v);
						DialogUtil.cancelDialog(v);
						if (mPermissionListener != null) {
							mPermissionListener.denied(needPermissions);
						}
						mPermissionListener = null;
					}
				}, getString(R.string.goto_setting), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        StatisticsUtil.onClick(v);
						DialogUtil.cancelDialog(v);
						//该权限为在系统设置中授予才能生效，所以需要先到系统授权界面授予该权限
						if (needPermissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
							PermissionUtil.requestOverlayPermission(BaseActivity.this.mContext, REQUEST_CODE_REQUEST_PERMISSIONS);
						} else {
							Util.showInstalledAppDetails(mContext, REQUEST_CODE_REQUEST_PERMISSIONS, mContext.getPackageName());
						}
					}
				});
			} else {
				mPermissionListener.denied(needPermissions);
				mPermissionListener = null;
			}
		}
	}

	/**
	 * 同意协议，进行初始化
	 */
	@Override
	public void agreed() {
		// BaseApplication.isFirstLaunch is set inside init, so this runs initialization once until
		// that static flag is reset.
		if (!BaseApplication.isFirstLaunch) {
			init(true);
		}
	}

	/**
	 * Enables the live status check in onCreate; it still depends on the audit and community
	 * switches.
	 */
	protected boolean isShowLiveHint() {
	    return false;
    }

    /**
     * Passed to LiveTipsUtil as the statistics name for the live tip.
     */
    public String getLiveTipStatName() {
        return null;
    }

	/**
	 * Enables the go-to-settings dialog in deniedPermissions for permanently denied permissions.
	 */
	public boolean showDialogWhenPermissionDenied () {
	    return false;
	}

	@Override
	public void onLeftButtonClick(View v) {
	    // Going through onBackPressed means the left button also pops fragments and respects
	    // showBackDialog.
	    onBackPressed();
	}
	
	public void onRightButtonClick(View v) {
	}

	public void onLeftButton2Click(View v) {
	}

	public void onShareButtonClick(View v) {
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Each lifecycle callback is forwarded to mActivityHelper after the super call.
		mActivityHelper.onActivityStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

		mActivityHelper.onActivityStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The loading dialog is dismissed only when the screen is finishing, so a paused screen
		// that stays alive keeps it.
		if (isFinishing()) {
			DialogUtil.dismissLoadingDialog(this);
		}
		isPaused = true;
		mActivityHelper.onActivityPause();
	}
	
	private boolean mIsKeyboardShow = false;

	/**
	 * -1 means no baseline bottom has been recorded yet; the first positive bottom becomes the
	 * baseline.
	 */
	private int mInitBottom = -1;	//原始的bottom

	private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener = null;
	
	private final static int TYPE_KEYBOARD_HIDE = 9;	// 隐藏键盘
	
	private final static int TYPE_KEYBOARD_SHOW = 8;	// 显示键盘

    @Override
    protected void onResume() {
        super.onResume();
		// The skin observer is added on every resume and removed only in onDestroy, so paused
		// screens still receive skin updates.
		SkinCompatManager.getInstance().addObserver(this);
		setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
        ExceptionTracker.logObject(this);
        isPaused = false;
        mActivityHelper.onActivityResume();

        FloatControllerServiceUtil.startFloatController(mContext);

		// The listener is created once, then removed and re-added on each resume so only one copy
		// sits on the current content layout. Example: the first pass records a baseline of 1920.
		// When the keyboard opens, the visible frame bottom becomes 1100, which is below 1920, so
		// the show type is sent. When it closes, 1920 is no longer below the baseline while
		// mIsKeyboardShow is true, so the hide type is sent.
		if (mContentLayout != null) {
			if (mKeyboardLayoutListener == null) {
			mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if(!isPaused && getResources().getConfiguration().orientation!= Configuration.ORIENTATION_LANDSCAPE){
						int nowBottom = mContentLayout.getBottom();
						if(mContext != null&&mContext.getWindow()!=null && mContext.getWindow().getDecorView()!=null){
                            mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(mContentRect);
							// The visible frame replaces the layout bottom only after a baseline
							// exists, so the baseline itself comes from the content layout's
							// bottom.
							if (mInitBottom != -1 && nowBottom!= mContentRect.bottom){
								nowBottom = mContentRect.bottom;
							}
						}

						if (mInitBottom == -1 && nowBottom> 0){
							mInitBottom = nowBottom;
						}else if(nowBottom<mInitBottom){
							mIsKeyboardShow = true;
							LogUtil.debug("TYPE_KEYBOARD_SHOW");
							// The float controller is told only when it is enabled;
							// mIsKeyboardShow is updated either way.
							if(FloatControllerServiceUtil.isFloatControllerEnabled(mContext)){
								FloatControllerServiceUtil.startServiceController(mContext,false,TYPE_KEYBOARD_SHOW);

							}
						}else if(mIsKeyboardShow){
							mIsKeyboardShow = false;
							if(FloatControllerServiceUtil.isFloatControllerEnabled(mContext)){
								LogUtil.debug("TYPE_KEYBOARD_HIDE");
								FloatControllerServiceUtil.startServiceController(mContext,false,TYPE_KEYBOARD_HIDE);
							}
						}
					}

				}
			};
			}
			mContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
			mContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);
		}
    }

	/**
	 * The listener is always cleared, so each request reports at most one grant.
	 */
	protected void grantedPermissions() {
		if (mPermissionListener != null) {
			mPermissionListener.granted();
		}
		mPermissionListener = null;
	}

	/**
	 * Only one request can be pending; a new requestPermissions call replaces the previous
	 * listener.
	 */
	private PermissionUtil.PermissionListener mPermissionListener = null;
	
	public void requestPermissions(@Nullable String dialogTip, PermissionUtil.PermissionListener permissionListener) {
		requestPermissions(dialogTip, permissionListener, false);
	}

	/**
	 * When nothing is missing, the grant is reported at once and beforeRequest is never called.
	 * With a tip, a queued no-layout dialog requests on any dismissal, or a custom alert offers
	 * cancel or settings. The runtime request is made on API 23 and above unless something is
	 * permanently denied; otherwise the app details screen opens. The request always asks for the
	 * listener's full list, not only the missing entries.
	 */
	public void requestPermissions(@Nullable String dialogTip, PermissionUtil.PermissionListener permissionListener, boolean useNoLayOutDialog) {
		if (permissionListener != null) {
			mPermissionListener = permissionListener;

			final List<String> needPermissions = PermissionUtil.getNotGrantedPermissions(mContext, permissionListener.getRequestPermissions());
			if (needPermissions.size() > 0) {
				mPermissionListener.beforeRequest();
				if (!TextUtils.isEmpty(dialogTip)) {
					if(useNoLayOutDialog){
                        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtil.hasAlwaysDeniedPermission(mContext, needPermissions)) {
									PermissionUtil.requestPermissions(mContext, permissionListener.getRequestPermissions(), REQUEST_CODE_REQUEST_PERMISSIONS);
								} else {
									Util.showInstalledAppDetails(mContext, REQUEST_CODE_REQUEST_PERMISSIONS, mContext.getPackageName());
								}
							}
						};
						com.garritro.lib.ui.dialog.BaseDialogBuilder builder = new NoLayoutOkCancelDialogBuilder(mContext, R.layout.dialog_permission_storage).setMessage(dialogTip).setOkListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								DialogUtil.dismissDialog(view);
							}
						}).addOnDismissListener(onDismissListener);
						DialogManager.getInstance().add(builder);

					}else {
						// The message is the tip followed by one line per missing permission's
						// display name.
						String msg = dialogTip + "\n" + TextUtils.join("\n", PermissionUtil.getPermissionNames(mContext, needPermissions));
						DialogUtil.showCustomAlertDialog(mContext, msg, null, getString(R.string.cancel), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DialogUtil.cancelDialog(v);
								deniedPermissions(needPermissions);
							}
						}, getString(R.string.goto_setting), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								DialogUtil.cancelDialog(v);
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtil.hasAlwaysDeniedPermission(mContext, needPermissions)) {
									PermissionUtil.requestPermissions(mContext, permissionListener.getRequestPermissions(), REQUEST_CODE_REQUEST_PERMISSIONS);
								} else {
									Util.showInstalledAppDetails(mContext, REQUEST_CODE_REQUEST_PERMISSIONS, mContext.getPackageName());
								}
							}
						});
					}
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						PermissionUtil.requestPermissions(mContext, mPermissionListener.getRequestPermissions(), REQUEST_CODE_REQUEST_PERMISSIONS);
					} else {
						Util.showInstalledAppDetails(mContext, REQUEST_CODE_REQUEST_PERMISSIONS, mContext.getPackageName());
					}
				}
			} else {
				grantedPermissions();
			}
		}
	}

	@Override
    public void onBackPressed() {
		// The keyboard is hidden first. The back stack is popped before showBackDialog is
		// consulted, so the back dialog appears only at the last level. Any throwable is printed
		// and swallowed.
		Util.hideSoftInputKeyboard(this);

		try {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
               popBackStack();
			} else {
				if (showBackDialog()) {
					return;
				}
				super.onBackPressed();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	@Override
	public void finish() {
		// super.finish runs first, so isFinishing is already true when the broadcast or routes go
		// out. After agreement, the destroy routes open as this screen closes. Before agreement,
		// on screens that check it, the finish broadcast goes to registered screens, whose
		// receivers finish unless they have opted out.
		super.finish();
		if (Util.isUserAgree()) {
			if (isSwipeBackEnabled()) {
				overridePendingTransition(0, R.anim.slide_out_to_right);
			}
			openRoutes(destroy);
		} else if (mContext != null && isNeedCheckUserAgree()) {
			BaseBroadcastUtil.sendFinishBroadcast(mContext);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A throwable during dispatch is printed and the event is reported as not handled.
		try {
			return super.dispatchTouchEvent(event);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			return false;
		}
	}

	/**
	 * Subclasses override to handle their message types; the base only logs.
	 */
	protected void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				LogUtil.i(TAG, "handleMessage default");
				break;
		}
	}

	/**
	 * Returning true consumes the back press in both onKeyDown and onBackPressed.
	 */
	protected boolean showBackDialog() {
		return false;
	}
	
	/**
	 * True makes setContentView(int) skip the shared frame.
	 */
	protected boolean isDialogStyle() {
		return false;
	}

	@Override
	protected void onDestroy() {
        // Three separate try blocks let the receiver unregistration and view teardown run even if
        // an earlier step throws. The clause dialog is dismissed before super.onDestroy so its
        // window is not left attached to a destroyed activity.
        try {
            Dialog dialog = mPrivacyClauseDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            super.onDestroy();
            if (mSkinDelegate != null) {
                if (mSkinDelegate.getSkinViews() != null) {
                    mSkinDelegate.getSkinViews().clear();
                }
                mSkinDelegate = null;
            }
            SkinCompatManager.getInstance().deleteObserver(this);
            // Also clears the popup queue and intent map.
            dismissPopupWindow();

            mActivityHelper.onActivityDestroy();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
		
		try {
			unregisterFinishReceiver();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		try {
			// Unbinding comes before the views are emptied.
			if(null != dataBinding) {
				dataBinding.unbind();
			}
			if(contentView instanceof ViewGroup) {
				((ViewGroup) contentView).removeAllViews();
				contentView = null;
			}
			if (null != mContentLayout) {
				mContentLayout.removeAllViews();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	public boolean isPaused() {
		return isPaused;
	}

	public boolean isForeground() {
		// Reports the application's resumed state, not this activity's.
		return ((BaseApplication) getApplication()).isResumed();
	}

    public BabyHealthActionBar getBaseActionBar() {
        return mActionBar;
    }

	/**
	 * Requires an action bar.
	 */
	public TextView getTitleView() {
		return mActionBar.getTitleView();
	}

	public void checkAutoNightMode() {
		if (mActivityHelper != null) {
			mActivityHelper.refreshSkinMode();
		}
	}

    /**
     * 保存同意点击协议
     */
    protected void saveAgreeClause() {
        // Persists agreement and marks it in memory before init, so Util.isUserAgree() can pass
        // inside it.
        ProfileUtil.setKeyFlagSaved("is_agree_clause_new",true);
        BaseApplication.isAgreeClause = true;
        init(false);
    }

    /**
     * 初始化 App
     */
    protected void init(boolean save) {
        // Does nothing until the user has agreed. The static flags are set first, so later
        // agreed() calls skip init even if a step below throws partway. save is false only on the
        // fresh-agreement path, which additionally runs StatisticsUtil.init. The current user is
        // registered only for a positive id.
        if(Util.isUserAgree()){
            try {
                BaseApplication.isFirstLaunch = true;
                BaseApplication.hasInitialized = true;
                if (!save) {
                    StatisticsUtil.init(mContext, ChannelUtil.getChannel(mContext));
                }
                StatisticsUtil.initAfterGranted(mContext, ChannelUtil.getChannel(mContext), false);
                LiveUtil.initLive(mContext);
                InitUtil.initAfterUserAgree(this);
                Context applicationContext = mContext.getApplicationContext();
                LoginUtil.initPhoneFastLogin();
                PushUtil.initAfterUserAgree(applicationContext);
                ShareUtil.initAfterUserAgree(applicationContext);
                // Secondary processes also run the full app initialization.
                if (!BaseApplication.isMainProcess) {
                    ((BaseApplication) BaseApplication.getContext()).initApp();
                }
                StatisticsUtil.deeplink(getIntent());
                int customerId = ProfileUtil.getUserId(applicationContext);
                if (customerId > 0) {
                    AccountDatabaseHelper.getHelper().addCurrentUser(customerId);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Created once and shared by every popup and by the back key. A click dismisses the popup,
     * writes false under the remembered key, and drops the queue head. It then starts the intent
     * mapped to the clicked view's tag and clears the queue, or shows the next queued popup.
     */
    private void initClickListener() {
        if (mPopupClickListener == null) {
            mPopupClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsUtil.onClick(view);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    mPopupWindow = null;
                    setPopupWindowShowStatus(false);
                    synchronized (mResList) {
                        if (mResList != null && mResList.size() > 0) {
                            mResList.remove(0);
                        }
                    }
                    if (mIntentMap != null && view != null && view.getTag() != null && mIntentMap.get((Integer) view.getTag()) != null) {
                        mResList.clear();
                        startActivity(mIntentMap.get((Integer) view.getTag()));
					} else {
                        showPopupWindow();
                    }
                }
            };
        }
    }

	/**
	 * Looked up by the clicked layout's tag, which showPopupWindowWithPadding sets to the queue
	 * head's resource id.
	 */
	private SparseArray<Intent> mIntentMap;

	/**
	 * index must be the popup's resource id, since the click listener looks the intent up by the
	 * view tag, which is that id.
	 */
	public void setPopupWindowViewIntent(int index, Intent intent) {
		if (mIntentMap == null) {
			mIntentMap = new SparseArray<>();
		}
		mIntentMap.put(index, intent);
	}

    /**
     * Queue of layout or drawable resource ids; only the head is shown at a time.
     */
    private List<Integer> mResList;

    private View.OnClickListener mPopupClickListener = null;

    /**
     * Replaces any earlier queue; calling with no ids leaves it empty, so showPopupWindow returns
     * false.
     */
    public void addPopupWindowViewResId(int... array) {
        if (mResList == null) {
            mResList = new ArrayList<>();
        } else {
            mResList.clear();
        }
        for (int i = 0; i < array.length; ++i) {
            mResList.add(array[i]);
        }
    }

    public synchronized boolean showPopupWindow() {
        return showPopupWindowWithPadding(0);
    }

    /**
     * Returns false when the queue is empty or a popup already exists. The head is inflated as a
     * layout; paddingTop is added to its first child's top margin, which needs a ViewGroup root,
     * or the outer catch turns the failure into false. A resource that is not a layout becomes an
     * ImageView background. The popup spans the full width and the frame's visible height, placed
     * at the frame's top: with top 75 and bottom 1920 it is 1845 high at y 75. If showing throws,
     * the head is dropped.
     */
    public synchronized boolean showPopupWindowWithPadding(int paddingTop) {
		if (mResList == null || mResList.size() == 0) {
			return false;
		}
        if (mPopupWindow == null) {
            try {
                initClickListener();
                View layout = null;
                try {
                    layout = LayoutInflater.from(this).inflate(mResList.get(0), null);
                    if ( paddingTop != 0) {
                        Object lp = ((ViewGroup) layout).getChildAt(0).getLayoutParams();
                        if (lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) lp).topMargin += paddingTop;
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    layout = null;
                }
                if (layout == null) {
                    ImageView imageView = new ImageView(this);
                    imageView.setBackgroundResource(mResList.get(0));
                    layout = imageView;
                }
                layout.setTag(mResList.get(0));
                Rect rect = new Rect();
                mBaseFragment.getGlobalVisibleRect(rect);
                mPopupWindow = new PopupWindow(layout,-1,rect.bottom-rect.top);
                try {
                    int top = rect.top;
                    mPopupWindow.showAtLocation(layout, Gravity.TOP | Gravity.LEFT, 0, top);
                    VdsAgent.showAtLocation(mPopupWindow,layout, Gravity.TOP | Gravity.LEFT, 0, top);
                    layout.setOnClickListener(mPopupClickListener);
                    return true;
                } catch (Throwable throwable) {
                    mPopupWindow = null;
                    if (Util.getCount(mResList) > 0) {
                        mResList.remove(0);
                    }
                    throwable.printStackTrace();
                    return false;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Clears the queue and intents too, so showPopupWindow returns false until new ids are added.
     */
    public void dismissPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mResList = null;
		mIntentMap = null;
    }

    /**
     * True from creation until dismissal, including a popup that failed to show.
     */
    public boolean isShowingPopupWindow() {
	    return mPopupWindow != null;
    }

	public HashMap<String, Fragment> getFragmentMap() {
		return mFragmentMap;
	}

	/**
	 * The fragment map stays null, and nothing is recorded in it, until this is called.
	 */
	public void setFragmentMap() {
		if (mFragmentMap == null) {
            mFragmentMap = new HashMap<>();
        }
	}

	/**
	 * Returns false whenever the map does not exist, whatever the tag.
	 */
	public boolean isNeedAddFragment(String tag) {
		return mFragmentMap != null && mFragmentMap.get(tag) == null;
	}

	public boolean isFloatingWindowFilter() {
	    return false;
	}
	
	public boolean isFiltered() {
		return false;
	}

	/**
	 * 主页管置顶界面
	 * @return
	 */
	public boolean isMainActivity() {
		return false;
	}

	/**
	 * 是否显示去开启皮肤的弹窗
	 * @return
	 */
	public boolean isShowGotoSettingSkinDialog() {
	    return false;
    }

	public void resetPermissionListener() {
		mPermissionListener = null;
	}

	/**
	 * Never-stored keys default to true. The key is remembered only when true, so the popup click
	 * listener later writes false under it. A null key returns false.
	 */
	public boolean getPopupWindowShowStatus(String key) {
        if (key == null) {
            return false;
        }
        boolean isShown = SharedPreferencesUtil.getBooleanValue(getApplicationContext(), key, true);
        LogUtil.i(TAG, "getPopupWindowShowStatus key[" + key + "] needShow[" + isShown + "]");
		if (isShown)mKey = key;
		return isShown;
	}
	
	private String mKey = null;

	/**
	 * Empty keys are ignored; otherwise the key also becomes the one used by
	 * setPopupWindowShowStatus(boolean).
	 */
	public void setPopupWindowShowStatus(String key, boolean status) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mKey = key;
		SharedPreferencesUtil.setValue(getApplicationContext(), mKey, status);
	}

    /**
     * Writes under the last key remembered by the other two methods; does nothing when none was
     * set.
     */
    public void setPopupWindowShowStatus(boolean status) {
        if (mKey == null) {
            return;
        }
        SharedPreferencesUtil.setValue(getApplicationContext(), mKey, status);
    }

	public Activity getPrevActivity() {
		return BaseApplication.getPrevActivity();
	}

	public RefreshView2 getRefreshView() {
		return mRefreshView;
	}

	public void setRefreshView(RefreshView2 refreshView) {
		mRefreshView = refreshView;
	}

	/**
	 * Created in setContentView(View) and null before that or on dialog-style screens. Every show
	 * and hide helper below does nothing while it is null.
	 */
	protected RefreshView2 mRefreshView;

	/**
	 * RefreshView控件表述点击监听
	 * @param listener
	 */
	public void setSolutionClickListener(RefreshView2.OnSolutionClickListener listener) {
		if (mRefreshView != null) {
			mRefreshView.setSolutionClickListener(listener);
		}
	}
	
	@Override
	public void hideRefreshView() {
		if (mRefreshView != null) {
			mRefreshView.updateVisibility(false);
		}
	}

	public void showRefreshView() {
		if (mRefreshView != null) {
			mRefreshView.updateVisibility(true);
		}
	}

	@Override
	public void releaseToRefresh() {
	}

	@Override
	public void refresh() {
	}

	/**
	 * 连接超时等未知异常，显示页面
	 */
	@Override
	public void showConnectExceptionView(boolean isServerError) {
		if (mRefreshView != null) {
			// Server errors and missing network get different text, and the view stays refreshable
			// so the solution action can retry.
			mRefreshView.setViewContent(R.drawable.tip_nowifi, getString(isServerError ? R.string.server_error : R.string.no_network_notice), getString(R.string.solution));
			mRefreshView.setRefreshable(true);
			mRefreshView.updateVisibility(true);
		}
	}

	/** The screen's loading view, as MyCoupActivity's override calls it: the loading dialog, which covers the screen whatever ingoreContainer says. */
	public void showLoadingView(boolean ingoreContainer) {
		DialogUtil.showLoadingDialog(this);
	}

	/**
	 * 解析请求回来的数据没有任何内容，显示页面
	 */
	@Override
	public void showEmptyContentView() {
		if (mRefreshView != null) {
			// The empty state has no sub text and cannot be refreshed.
			mRefreshView.setViewContent(R.drawable.tip_to_record, getString(R.string.no_content), null);
			mRefreshView.setRefreshable(false);
			mRefreshView.updateVisibility(true);
		}
	}

	public void showNoResultView(int imgId, String text) {
		showNoResultView(imgId, text, null);
	}

	/**
	 * Caller-supplied image and text, shown as not refreshable.
	 */
	public void showNoResultView(int imgId, String text, String subText) {
		if (mRefreshView != null) {
			mRefreshView.setViewContent(imgId, text, subText);
			mRefreshView.setRefreshable(false);
			mRefreshView.updateVisibility(true);
		}
	}

	@Override
	public void showBusinessErrorView(String errorMsg, String subMsg) {
	}

    /**
     * showorNot only controls the toast; the result depends on network alone.
     */
    public boolean isNetworkAvailable(boolean showorNot) {
        if (Util.hasNetwork(this)) {
            return true;
        }
        if(showorNot){
            ToastUtil.show(this, R.string.no_network);
        }
        return false;
    }

	/**
	 * Mirrors the left button's visibility onto the left view; call it after changing the left
	 * button's visibility.
	 */
	public void updateLeftView() {
		if(mActionBar != null) {
			if (mActionBar.getLeftView() != null) {
                if (mActionBar.getLeftButton().getVisibility() != View.VISIBLE) {
                    View view = mActionBar.getLeftView();
                    view.setVisibility(View.GONE);
                } else {
                    View view = mActionBar.getLeftView();
                    view.setVisibility(View.VISIBLE);
                }
			}
		}
	}

	private HashMap<String, Fragment> mFragmentMap;

	@NonNull
	public SkinCompatDelegate getSkinDelegate() {
		// First called in onCreate before super.onCreate. After onDestroy nulls the field, a later
		// call creates a fresh delegate.
		if (mSkinDelegate == null) {
			mSkinDelegate = SkinCompatDelegate.create(this);
		}
		return mSkinDelegate;
	}

	@Override
	public void getPhotoDelete(String sessionId) {

	}
	@Override
	public void getPhotoSuccess(Object message,String sessionId) {
	}

	@Override
	public void getPhotoFail(String sessionId) {

		// Only the failure callback has default behaviour, a fixed toast; the other camera
		// callbacks do nothing.
		ToastUtil.show(mContext, "图片加载失败");
	}

	@Override
	public void getPhotoCancel(String sessionId) {

	}

	@Override
	public void sendCameraHelperMessage(int type, String message) {

	}

	@Override
	public void showPhotoMenu(String sessionId, int takeCameraTextres, int takeAlbumTextres, boolean deleteEnable) {
	}

	@Override
	public void showPhotoMenu(String sessionId, boolean deleteEnable) {
	}

	@Override
	public void showPhotoMenu(String sessionId, int mTitleRes, int mYesButtonText, boolean mNoButtonText, int takeCameraText) {
	}

	@Override
	public void showPhotoMenu(String sessionId, int mTitleRes, int mYesButtonText, boolean mNoButtonText, int takeCameraText, String noToastText) {
	}

	@Override
	public void setIsMorePhoto(boolean isMore, int morePhotoSize) {
	}

	@Override
	public void showPhotoMenu(String sessionId) {
	}

    @Override
    public String getCamerHelperSessionId() {
        return "";
    }

    @Override
	public void setAddStaticsListener(CameraHelper.AddStaticsListener addStaticsListener) {

	}
	
	public void adjustRefreshViewWithHeader(final View v) {
		if (v != null) {
			// The listener is never removed, but it acts only on the first layout pass with a
			// positive height. For example, a 180 px header gives the refresh view a 180 px top
			// margin below the action bar.
			v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (!mIsRefreshViewAdjusted) {
						if (v.getHeight() > 0) {
							adjustRefreshViewTopMargin(v.getHeight());
							mIsRefreshViewAdjusted = true;
						}
					}
				}
			});
		}
	}

	/**
	 * Edits the layout params in place, so the margin takes effect on the next layout pass.
	 */
	public void adjustRefreshViewTopMargin(int margin) {
		if (mRefreshView != null) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
			if(lp != null) {
				lp.topMargin = margin;
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// On regaining focus, the popup is reshown if its stored flag is still true. A null mKey
		// gives false, and showPopupWindow does nothing while a popup exists.
		if (hasFocus) {
			if (getPopupWindowShowStatus(mKey)) {
				showPopupWindow();
			}
		}
	}
	
	public void sendFinishBroadcast() {
		BaseBroadcastUtil.sendFinishBroadcast(mContext);
	}
	
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	public void registerFinishReceiver() {
		BaseBroadcastUtil.registerBroadcastReceiver(mContext, mFinishReceiver, new IntentFilter("finish_activity"));
	}

    public void unregisterFinishReceiver() {
		// Nulling the field makes repeat calls do nothing; after that this screen no longer reacts
		// to the broadcast.
		if (mFinishReceiver != null) {
			BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, mFinishReceiver);
			mFinishReceiver = null;
		}
	}
	
	@Override
	public void updateSkin(SkinObservable observable, Object o) {
		// The mask is updated before the skin is reapplied.
		boolean isAnimation = isAnimationUpdateSkin();
		LogUtil.i(TAG, "updateSkin isAnimation[" + isAnimation + "]");
        refreshLayoutMask();
		getSkinDelegate().applySkin(isAnimation);
	}

	private void refreshLayoutMask() {
		// Requires mLayoutMaskView from the frame, so it can run only after onCreate has inflated
		// activity_base.
		boolean isMaskOpen = SkinCompatManager.getInstance().isMaskEnabled(mContext);
		if (isMaskOpen) {
			mLayoutMaskView.setVisibility(View.VISIBLE);
		} else {
			mLayoutMaskView.setVisibility(View.GONE);
		}
	}

	/**
	 * Colors the current content view; a later setContentView call replaces that view.
	 */
	public void setBackgroundColor(int color) {
		if (mContentLayout != null) {
			mContentLayout.setBackgroundColor(color);
		}
	}

	public void setMaskViewBackgroundColor(int color) {
		if (mLayoutMaskView != null) {
			mLayoutMaskView.setBackgroundColor(color);
		}
	}

	public void shareScreenShot(final Activity activity, ShareUtil.ShareSnapshootInfo info, final String title, final String click) {
        RouterUtil.openShareSnapshot(info, title, click);
	}

	@Override
	public void canceled() {

	}
	
	@Override
	public void setTitle(int titleId) {
		// Both setTitle overrides require an action bar.
		mActionBar.setTitle(titleId);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		mActionBar.setTitle(title);
	}

    public void setTransparentTitle() {
		// Only sets the flag; the layout changes in the next setContentView(View).
		mIsTransparentTitle = true;
    }

	/**
	 * Returns the detached bar, or null when child 0 is not a BabyHealthActionBar, which includes
	 * a bar already moved to index 1 by adjustTitleLayout. mActionBar still points to a removed
	 * bar, so setTitle keeps working on it.
	 */
	public View removeActionBarView() {
		View view = null;
		if (mBaseFragment != null) {
			view = mBaseFragment.getChildAt(0);
			if (view != null && view instanceof BabyHealthActionBar) {
				mBaseFragment.removeViewAt(0);
			} else {
				view = null;
			}
		}
		return view;
	}

	public View getViewBeBind() {
		return contentView;
	}

	/**
	 * 通过反射读取系统状态栏高度，失败时返回0
	 */
	private int getStatusBarHeight() {
		int statusBarHeight;
		try {
			// Reads the resource id from a field of the internal R dimen class; any failure gives
			// 0.
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimen = dimenClass.newInstance();
			int resId = Util.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
			statusBarHeight = getResources().getDimensionPixelSize(resId);
		} catch (Exception e) {
			e.printStackTrace();
			statusBarHeight = 0;
		}
		return statusBarHeight;
	}

	/**
	 * 通过反射调用Build.hasSmartBar()，不存在时返回false
	 */
	private boolean hasSmartBar() {
		try {
			// Invokes the static method with a null receiver; returns false when no such method
			// exists or the call throws.
			for (Method method : Class.forName("android.os.Build").getMethods()) {
				if (method.getName().equals("hasSmartBar")) {
					return (Boolean) method.invoke(null);
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return false;
	}

	@Override
	public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		try {
			return super.registerReceiver(receiver, filter);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return null;
	}

	@Override
	public Intent registerReceiver(final BroadcastReceiver receiver, @NonNull IntentFilter filter, @Nullable String broadcastPermission, Handler scheduler) {
		try {
			return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return null;
	}

    /**
     * Holds the listener weakly, so pending messages do not keep it alive; messages that arrive
     * after it is collected are dropped.
     */
    static class CameraHandler extends Handler {

        WeakReference<CameraHelper.CameraHelperListener> listenerRef;

        public CameraHandler(CameraHelper.CameraHelperListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            if (listenerRef.get() == null) {
                return;
            }
            CameraHelper.CameraHelperListener listener = listenerRef.get();
            // 0 and 4 both deliver message.obj as a success, 1 is failure, 2 cancel and 3 delete;
            // other values are ignored. Each callback gets the listener's current session id.
            switch (message.what) {
                case 0:
                case 4:
                    listener.getPhotoSuccess(message.obj, listener.getCamerHelperSessionId());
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
            }
        }
    }
	
	@Override
	public void onClickWithoutDoubleCheck(View v) {}

	/**
	 * Kept so onDestroy can dismiss a dialog still on screen.
	 */
	private PrivacyClauseDialog mPrivacyClauseDialog = null;

	protected void showClauseDialog(PrivacyClauseDialog.PrivacyAgreeListener listener) {
		mPrivacyClauseDialog = new PrivacyClauseDialog(BaseActivity.this);
		// Fast double clicks are ignored. Order on agree: dismiss the dialog, send the server
		// request, persist the agreement and run init(false), then notify the listener.
		mPrivacyClauseDialog.setAgreeClickListener(view -> {
			if (!ButtonClickUtil.isFastDoubleClick(view)) {
				mPrivacyClauseDialog.dismiss();
				agreeClause();
				saveAgreeClause();
				if (listener != null) {
					listener.agreed();
				}
			}
		});
		// Back on the dialog finishes the screen, and before agreement finish() sends the finish
		// broadcast.
		mPrivacyClauseDialog.setOnKeyListener(this::onKeyListener);
		mPrivacyClauseDialog.show();
	}

	private boolean onKeyListener(DialogInterface dialog, int keyCode, KeyEvent event) {
		// repeatCount 0 makes a held back key act once. Returning false lets the dialog continue
		// its own key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}
}
