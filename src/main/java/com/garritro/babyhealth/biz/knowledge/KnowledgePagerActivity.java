/*
 * Hosts the knowledge detail screen. ARouter fills the launch fields, and onCreate hands them to a
 * KnowledgeDetailFragment as arguments and wires the tabs, the publish button and the action bar
 * buttons. The fragment drives the screen through the public methods (updateActionBarStyle,
 * onScrolled, updateTabState, updateCoupButton, setResourceCount, the static dispatch methods).
 * These set the action bar look, the tabs and the favorite state. Favorite toggling goes through
 * FavoriteUtil with listeners that are given this activity. A back press passes first to the
 * fragment, then to a user-task hint popup, and only then to the base class. EventBus is
 * registered in onCreate and unregistered in onDestroy, so music float window events can move the
 * publish button.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.babyhealth.biz.events.MusicFloatWindowVisibleEvent;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.knowledge.util.CollectedOrPraisedGuideUtil;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeDetailFragment;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.task.UserTaskControl;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.NoLayoutOkCancelDialogBuilder;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.EditButtonAnimatorView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/knowledge/detail")
public class KnowledgePagerActivity extends BaseActivity {

	private static final String TAG = "KnowledgePagerActivity";

	/**
	 * Stays null when the intent has no refer extra; onCreate then falls back to mEventType.
	 */
	@Autowired(name = "refer")
	String mRefer = null;
	
	@Autowired(name = "id")
	String mCurId;

	/**
	 * Defaults to true and is forwarded to the fragment under the same key.
	 */
	@Autowired(name = "add_coup")
	protected boolean mIsCanAddCoup = true;
	
	@Autowired(name = "EventPosition")
	int mEventPosition = 0;
	
	@Autowired(name = "EventType")
	String mEventType = null;
	
	/**
	 * Video start time and the continue flag are not used here; they are only passed into the
	 * fragment arguments.
	 */
	@Autowired(name = "starttime")
	int mVideoStartTime = 0;
	
	@Autowired(name = "continue")
	boolean mIsVideoGoOn = false;
	
	@Autowired(name = "video_url")
	String mVideoUrl;

	/**
	 * 知识详情Fragment
	 */
	private KnowledgeDetailFragment knowledgeFragment;

	private View tabLayout;
	private RelativeLayout hotTab, newTab;
	private BaseTextView hotTabText, newTabText;
	private View hotLine, newLine;
	private TextView countText;
	private EditButtonAnimatorView addCoupButton;

	/**
	 * Last scroll offset given to updateActionBarStyle, kept so updateCollectFlag can restyle the
	 * bar at the same position.
	 */
	private int scrollY = 0;
	/**
	 * Pixel offset past which the action bar switches to its solid style, computed as 200dp in
	 * onCreate.
	 */
	private int scrollThreshold = 0;
	/**
	 * Checked by onScrolled before it tints the action bar background.
	 */
	private boolean actionBarEnabled = true;

	protected boolean isTypeOne = false;

	private View pushHintLayout = null;

	private UserTaskControl userTaskControl;

	@Override
	public Object getTitleString() {
		// A single space rather than empty text; updateActionBarStyle hides or shows the title
		// view itself by scroll position.
		return " ";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection has already run by this point, so a missing refer extra is replaced by the
		// EventType extra.
		if(mRefer == null){
			mRefer = mEventType;
		}

		adjustTitleLayout();

		// For example, at a density of 3 this gives 600 pixels.
		scrollThreshold = ScreenUtil.dip2px(mContext, 200);

		if (1 == getIntent().getIntExtra("type", 0)) {
			isTypeOne = true;
		}

		// The arguments must be set before the fragment is added, so that it reads the injected
		// values when it is created.
		knowledgeFragment = new KnowledgeDetailFragment();
		Bundle args = new Bundle();
		args.putString("id", mCurId);
		args.putBoolean("add_coup", mIsCanAddCoup);
		args.putInt("EventPosition", mEventPosition);
		args.putInt("starttime", mVideoStartTime);
		args.putBoolean("continue", mIsVideoGoOn);
		args.putString("video_url", mVideoUrl);
		args.putString("refer", mRefer);
		knowledgeFragment.setArguments(args);
		add(R.id.body, knowledgeFragment);

		pushHintLayout = findViewById(R.id.knowledge_pager_push_hint_inner_layout);
		
		tabLayout = findViewById(R.id.layout_tab_knowledge);
		// The tab row starts hidden; only updateCoupButton shows it, and only when the fragment
		// reports a total count above zero.
		tabLayout.setVisibility(View.GONE);
		hotTab = (RelativeLayout) findViewById(R.id.rl_hot_tab_knowledge);
		hotTab.setOnClickListener(new WithoutDoubleClickCheckListener(this::onHotTabClick));
		hotTabText = (BaseTextView) findViewById(R.id.hottab_knowledge);
		hotLine = findViewById(R.id.line_hot_knowledge);
		newTab = (RelativeLayout) findViewById(R.id.rl_new_tab_knowledge);
		countText = (TextView) findViewById(R.id.knowledge_count);
		newTab.setOnClickListener(new WithoutDoubleClickCheckListener(this::onNewTabClick));
		newTabText = (BaseTextView) findViewById(R.id.newtab_knowledge);
		newLine = findViewById(R.id.line_new_knowledge);

		addCoupButton = (EditButtonAnimatorView) findViewById(R.id.add_coup);
		addCoupButton.closeAnimator(true);
		addCoupButton.initView(Util.dpToPixel(mContext, 84), "发布");
		addCoupButton.setOnClickListener(new WithoutDoubleClickCheckListener(this::onAddCoupClick));
		// The publish button starts hidden; onConfigurationChanged in portrait or a caller of
		// setAddCoupVisible turns it on.
		setAddCoupVisible(false);

		showTitleDivider(false);

		StatisticsUtil.appTrackEvent("__cust_event_7");
		
		userTaskControl = new UserTaskControl(mContext);
		// Records the daily browse-knowledge user task for this visit.
		userTaskControl.doUserNormalTask("yd_daily_browse_kno");

		// Applies the current music window state once, because events posted before the register
		// call below are not delivered here.
		musicFloatVisibleChange(new MusicFloatWindowVisibleEvent(FloatControllerService.isMusicVisible()));

		EventBusUtil.register(this);
	}

	@Override
	public boolean isShowGotoSettingSkinDialog() {
		return true;
	}

	@Override
	protected boolean isShowLiveHint() {
		return true;
	}

	@Override
	public int getContentView() {
		return R.layout.knowledge_pager;
	}

	@Override
	public void initLeftButton(Button btnLeft) {
		((BaseButton) btnLeft).setTintDynamic(0);
		btnLeft.setBackgroundResource(R.drawable.special_back);
		FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) btnLeft.getLayoutParams();
		// A left margin of 6dp, for example 12 pixels at density 2.
		leftParams.setMargins((int) (getResources().getDisplayMetrics().density * 6.0F), 0, 0, 0);
		super.initLeftButton(btnLeft);

		// Starts transparent to match the style that updateActionBarStyle uses below the scroll
		// threshold.
		mActionBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
		mActionBar.getTitleView().setTextAppearance(R.style.color_c6_4a);
	}
	
	@Override
	public void initRightButton(Button btnRight) {
		((BaseButton) btnRight).setTintDynamic(0);
		btnRight.setBackgroundResource(R.drawable.icon_knowledge_share);
		ViewGroup.MarginLayoutParams laParams = (FrameLayout.LayoutParams) btnRight.getLayoutParams();
		float density = getResources().getDisplayMetrics().density;
		// Margins of 5dp on the left and 10dp on the right, converted with the display density.
		laParams.setMargins((int) (5.0F * density), 0, (int) (density * 10.0F), 0);
		super.initRightButton(btnRight);
		
		btnRight.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
			@Override
			public void onClickWithoutDoubleCheck(View view) {
				// Sharing is ignored until the fragment's content is ready. The share task is
				// recorded only when the screen was opened with refer "首页推荐".
				if (knowledgeFragment != null && knowledgeFragment.isContentReady()) {
					RouterUtil.openShareWithCopy(knowledgeFragment.createShareContent(),
							"knowledge",null);

					if("首页推荐".equals(mRefer) ){
						DoUserTaskFast.doUserTaskFast("yd_daily_share_kno");
					}
				}
			}
		}));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void musicFloatVisibleChange(MusicFloatWindowVisibleEvent event) {
		// Raises the publish button to 114dp above the bottom while the music float window is
		// visible, and uses 40dp otherwise. Only RelativeLayout params are adjusted.
		if(event != null&& addCoupButton != null){
			if(addCoupButton.getLayoutParams() instanceof RelativeLayout.LayoutParams){
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addCoupButton.getLayoutParams();
				layoutParams.bottomMargin = Util.dpToPixel(mContext,event.isVisible() ? 114 : 40);
				addCoupButton.setLayoutParams(layoutParams);
			}
		}
	}

	@Override
	public void initShareButton(Button btnShare) {
		((BaseButton) btnShare).setTintDynamic(0);
		
		super.initShareButton(btnShare);
		// The base share button is used as the favorite toggle here. Its icon is set after the
		// super call so it replaces whatever the base class applied.
		btnShare.setBackgroundResource(R.drawable.icon_knowledge_not_favorite);
		btnShare.setOnClickListener(new WithoutDoubleClickCheckListener(this::onShareButtonClick));
	}

	public void onShareButtonClick(View v) {
		onFavoriteClick();
	}

	@Override
	public String getLiveTipStatName() {
		return "知识详情";
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape hides the publish button and makes the right and share buttons INVISIBLE, so
		// they keep their space. Portrait restores them, though setAddCoupVisible still keeps the
		// publish button hidden under the audit and community switches.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setAddCoupVisible(false);
			if(mActionBar != null){
				if (mActionBar.getRightButton() != null) {
					mActionBar.getRightButton().setVisibility(View.INVISIBLE);
				}
				if (mActionBar.getShareButton() != null) {
					mActionBar.getShareButton().setVisibility(View.INVISIBLE);
				}
			}
		}
		else {
			setAddCoupVisible(true);
			if(mActionBar != null){
				if (mActionBar.getRightButton() != null) {
					mActionBar.getRightButton().setVisibility(View.VISIBLE);
				}
				if (mActionBar.getShareButton() != null) {
					mActionBar.getShareButton().setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void finish() {
		// The fragment is told to finish and release its resources before the activity finishes.
		if (knowledgeFragment != null) {
			knowledgeFragment.onFinish();
			knowledgeFragment.releaseResources();
		}

		BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext);
		
		if(userTaskControl != null){
			userTaskControl.release();
		}
		
		super.finish();
	}

	private void onAddCoupClick(View view) {
		if (knowledgeFragment!=null){
			knowledgeFragment.publishCoup();
		}
	}

	/**
	 * Updates the favorite state and logs the collect event. When the item was collected, it may
	 * also queue a one-time push dialog, show the share guide and log a like event.
	 */
	private void onCollectSuccess(GetKnowledgeDetail.KnowledgeBean knowledgeBean, boolean isCollect) {
		refreshCollectState(knowledgeBean, isCollect);
		StatisticsUtil.onEvent(mContext, "knowledge", EventContants.collectKnowledgeEvent());

		if (isCollect) {
			if(AbTestUtil.shouldShowCollectFirstTimePushHint(mContext)) {
				// Clears the preference before queuing the dialog, so a later collect does not
				// show it again.
				ProfileUtil.setKnowledgeDetailCollectFirstTimeShowPushHint(false);
				StatisticsUtil.onGioEvent(new GIOInfo("push_dialogue_visit"));
				DialogManager.getInstance().add(new NoLayoutOkCancelDialogBuilder(mContext, R.layout.dialog_open_push)
						.setOkListener(this::onOpenPushClick)
						.setCancelListener(KnowledgePagerActivity::onClosePushClick));
			}

			CollectedOrPraisedGuideUtil.showShareGuide(mContext, this::onSharePlatformSelected);

			StatisticsUtil.onGioEventKnowledgeLike(knowledgeBean.getTitle(), "knowledge", String.valueOf(knowledgeBean.getId()), "知识");
		}
	}

	private static void onClosePushClick(View v) {
		DialogUtil.dismissDialog(v);
		StatisticsUtil.onGioEvent(new GIOInfo("push_dialogue_close"));
	}

	private void onOpenPushClick(View v) {
		DialogUtil.dismissDialog(v);
		StatisticsUtil.onGioEvent(new GIOInfo("push_dialogue_open"));
		// Passes null so that gotoSettingPushOnClick does not log open_push_success on this path.
		gotoSettingPushOnClick(null);
	}

	private void onSharePlatformSelected(SharePlatform platform) {
		if(knowledgeFragment != null) {
			Map<String, Object> map = new HashMap<>();
			map.put("platformShare_var", getPlatformName(platform));
			map.put("from", "知识详情");
			StatisticsUtil.onGioEventMap("collect_share", map);
			knowledgeFragment.setSharePlatform(platform);
			knowledgeFragment.share();
		}
	}

	/**
	 * Maps a platform to the name used in the collect_share statistics; any other platform gives
	 * an empty string.
	 */
	private String getPlatformName(SharePlatform platform) {
		switch (platform) {
			case WEIXIN:
				return "微信好友";
			case WEIXIN_CIRCLE:
				return "朋友圈";
			case QQ:
				return "QQ";
			case QZONE:
				return "QQ空间";
			case SINA_WEIBO:
				return "微博";
			default:
				return "";
		}
	}

	/**
	 * Static entry points so that code holding only an activity reference can reach the private
	 * collect handlers.
	 */
	public static void dispatchCollectSuccess(KnowledgePagerActivity knowledgePagerActivity, GetKnowledgeDetail.KnowledgeBean knowledgeBean, boolean isCollect) {
		knowledgePagerActivity.onCollectSuccess(knowledgeBean, isCollect);
	}

	public static void dispatchRefreshCollectState(KnowledgePagerActivity knowledgePagerActivity, GetKnowledgeDetail.KnowledgeBean knowledgeBean, boolean isCollect) {
		knowledgePagerActivity.refreshCollectState(knowledgeBean, isCollect);
	}

	private void refreshCollectState(GetKnowledgeDetail.KnowledgeBean knowledgeBean, boolean isCollect) {
		updateCollectFlag(isCollect, knowledgeBean);
	}

	/**
	 * Toggles the bean's collection flag rather than copying isCollect into it. It then restyles
	 * the action bar at the stored scrollY, so the favorite icon follows the new flag. The
	 * isCollect value is passed only to the fragment.
	 */
	private void updateCollectFlag(boolean isCollect, GetKnowledgeDetail.KnowledgeBean knowledgeBean) {
		if (knowledgeBean != null) {
			knowledgeBean.setCollection(!knowledgeBean.isCollection());
		}
		updateActionBarStyle(scrollY);
		if (knowledgeFragment != null) {
			knowledgeFragment.updateCollectState(isCollect);
		}
	}

	/**
	 * Runs when a dialog shown by the fragment's back handling is dismissed, and continues the
	 * back press through the task hint popup.
	 */
	private void onDismissBackPressed(DialogInterface dialog) {
		if (userTaskControl != null) {
			userTaskControl.showHintPopup(this::backPressedSuperFromTask);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Lets the hint popup callback reach the base class back handling without re-entering this
	 * class's onBackPressed override, which would show the popup again.
	 */
	private void backPressedSuper() {
		super.onBackPressed();
	}

	private void backPressedSuperFromTask() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// A result carrying the item id is set only when the content has loaded, so a caller sees
		// RESULT_OK only for a ready page.
		KnowledgeDetailFragment fragment = knowledgeFragment;
		if (fragment != null && fragment.isContentReady()) {
			Intent intent = new Intent();
			intent.putExtra("id", mCurId);
			setResult(RESULT_OK, intent);
		}

		DialogInterface.OnDismissListener onDismissListener = this::onDismissBackPressed;
		// If the fragment consumes the back press, this method stops here and onDismissBackPressed
		// resumes it later.
		if (fragment != null && fragment.handleBackPressed(onDismissListener)) {
			return;
		} 
		if (userTaskControl != null) {
			userTaskControl.showHintPopup(this::backPressedSuper);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onLeftButtonClick(View v) {
		// The action bar back button follows the same path as the system back key.
		onBackPressed();
	}

	private void onHotTabClick(View view) {
		if (knowledgeFragment != null) {
			knowledgeFragment.switchTab(true);
		}
	}
	
	private void onNewTabClick(View view) {
		if (knowledgeFragment != null) {
			knowledgeFragment.switchTab(false);
		}
	}

	public void onFavoriteClick() {
		// Proceeds only when Util.needLogin returns false. A collected item is cancelled and any
		// other item is added, each with type 1 and a listener that holds this activity and the
		// bean.
		if (!Util.needLogin(mContext, R.string.guest_coup_favorite)) {
			if (knowledgeFragment != null && knowledgeFragment.getKnowledgeBean() != null) {
				GetKnowledgeDetail.KnowledgeBean mKnowledgeDetailBean = knowledgeFragment.getKnowledgeBean();

				if (mKnowledgeDetailBean.isCollection()) {//收藏过
					FavoriteUtil.cancelFavorite(mContext, mKnowledgeDetailBean.getId(), 1,
							new KnowledgeFavoriteListener(this, mKnowledgeDetailBean), null);
				} else {
					FavoriteUtil.addFavorite(mContext, 1, mKnowledgeDetailBean.getId(), mKnowledgeDetailBean.getTitle(), mKnowledgeDetailBean.getPaperBody(),
							mKnowledgeDetailBean.getCoverImg(), new KnowledgeFavoriteSyncListener(this, mKnowledgeDetailBean), null);
				}
			}
		}
	}

	public void onListScrollStateChanged(AbsListView view, int scrollState) {
		if (addCoupButton != null) {
			addCoupButton.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * With show true, the hot or new tab gets the underline and the highlighted text style. With
	 * show false, the hot tab and the new underline are hidden and the new tab text is reset.
	 */
	public void updateTabState(boolean show, boolean hot) {
		if (tabLayout != null) {
			if (show) {
				hotLine.setVisibility(hot ? View.VISIBLE : View.GONE);
				newLine.setVisibility(hot ? View.GONE : View.VISIBLE);
				
				hotTabText.setTextAppearance(hot ? R.style.color_c6_4a : R.style.text_color_c21);
				newTabText.setTextAppearance(hot ? R.style.text_color_c21 : R.style.color_c6_4a);
			} else {
				hotTab.setVisibility(View.GONE);
				newLine.setVisibility(View.GONE);
				newTabText.setTextAppearance(R.style.color_c6_4a);
			}
		}
	}

	public void onScrolled(float percent) {
		if (mActionBar != null && actionBarEnabled) {
			// Alpha is percent times 153, so 0 is transparent, 0.5 gives 76 and 1 gives 153 over
			// the fixed green color.
			mActionBar.setBackgroundColor(Color.argb((int) (percent * 153), 85, 206, 172));
		}
	}

	public void updateCoupButton(boolean show) {
		if (knowledgeFragment != null && tabLayout != null) {
			// The tab row can be shown only when the fragment has at least one item; a zero count
			// hides it whatever show says.
			if (knowledgeFragment.getTotalCount() > 0) {
				tabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
			}
			else {
				tabLayout.setVisibility(View.GONE);
			}
		}
	}

	public void updateActionBarStyle(int scrollY) {
		// Returns before storing scrollY when there is no action bar, so the stored offset is left
		// unchanged.
		if (mActionBar == null) {
			return;
		}
		this.scrollY = scrollY;

		if (knowledgeFragment != null) {
			GetKnowledgeDetail.KnowledgeBean knowledgeBean = knowledgeFragment.getKnowledgeBean();
			if (knowledgeBean != null) {
				boolean isFavorite = knowledgeBean.isCollection();

				// Past the threshold the bar becomes solid with detail icons; at or below it the
				// bar is transparent with the overlay icons.
				if (scrollY > scrollThreshold) {
					showTitleDivider(true);
					mActionBar.getTitleView().setVisibility(View.VISIBLE);

					mActionBar.setBackgroundResource(R.color.c2);
					mActionBar.getLeftButton().setTintDynamic(R.color.tint_actionbar_btn);
					// The share (favorite) button is tinted only for an item that is not a
					// favorite while in night mode; a favorite item keeps its untinted icon.
					mActionBar.getShareButton().setTintDynamic(!isFavorite ?
							(Util.isActualNightMode(mContext) ? R.color.tint_actionbar_btn_night : 0) : 0);
					mActionBar.getRightButton().setTintDynamic(Util.isActualNightMode(mContext) ? R.color.tint_actionbar_btn : 0);
					mActionBar.getLeftButton().setBackgroundResource(R.drawable.actionbar_back);
					mActionBar.getRightButton().setBackgroundResource(R.drawable.detail_bottom_share);
					mActionBar.getShareButton().setBackgroundResource(isFavorite ? R.drawable.detail_bottom_favorite
							: R.drawable.detail_bottom_not_favorite);

					// The push hint appears only in the solid style, and still depends on the A/B
					// check in setPushHintVisible.
					setPushHintVisible(true);
				} else {
					showTitleDivider(false);
					mActionBar.getTitleView().setVisibility(View.GONE);

					mActionBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
					mActionBar.getLeftButton().setTintDynamic(0);
					mActionBar.getShareButton().setTintDynamic(0);
					mActionBar.getRightButton().setTintDynamic(0);
					mActionBar.getLeftButton().setBackgroundResource(R.drawable.ic_back_special);
					mActionBar.getRightButton().setBackgroundResource(R.drawable.icon_knowledge_share);
					mActionBar.getShareButton().setBackgroundResource(isFavorite ? R.drawable.icon_knowledge_favorite
							: R.drawable.icon_knowledge_not_favorite);

					setPushHintVisible(false);
				}
			}
		}
	}

	// 设置发布按钮可见性
	public void setAddCoupVisible(boolean visible) {
		if (addCoupButton != null) {
			// The button stays GONE while the audit switch is on or the community is off, whatever
			// visible is.
			addCoupButton.setVisibility(BaseApplication.isAuditSwitchOn() || BaseApplication.isCommunityOff() ||
					!visible ? View.GONE : View.VISIBLE);
		}
	}

	public void setResourceCount(int resourceCount) {
		if (countText != null) {
			// Fills the resource_count format string with the count.
			countText.setText(Util.getFormatString(mContext.getResources().getString(R.string.resource_count), resourceCount));
		}
	}

	@Override
	public void addToCytSourceStatistic() {
		super.addToCytSourceStatistic();

		// Adds the knowledge id to the source statistics that the base class collects.
		cytSourceStatistic.addSourceDataParams("knowledge", "id", mCurId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (knowledgeFragment != null) {
			// Forwards every activity result to the fragment, since the fragment starts its own
			// activities through this host.
			knowledgeFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void setPushHintVisible(boolean visible) {
		if (pushHintLayout != null) {
			// Showing the hint requires both the caller's request and the A/B check; in every
			// other case it is hidden.
			if (visible && AbTestUtil.shouldShowKnowledgeDetailPushHint(mContext)) {
				pushHintLayout.setVisibility(View.VISIBLE);
			} else {
				pushHintLayout.setVisibility(View.GONE);
			}
		}
	}

	public void gotoSettingPushOnClick(View view) {
		// Only a call with a non-null view logs open_push_success; onOpenPushClick passes null.
		if (view != null) {
			StatisticsUtil.onGioEvent(new GIOInfo("open_push_success"));
		}
		Util.gotoNotificationSetting(mContext);
	}

	public void closeSettingPushOnClick(View view) {
		// Saves the choice so the A/B check no longer shows the hint, then hides it now.
		ProfileUtil.setKnowledgeDetailShowPushHint(false);
		StatisticsUtil.onGioEvent(new GIOInfo("close_push_success"));
		if (pushHintLayout != null) {
			pushHintLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A visible hint that the A/B check no longer allows is hidden on resume, and the
		// fragment's scroll threshold is reset to 0.
		if (pushHintLayout != null && pushHintLayout.getVisibility() == View.VISIBLE &&
				!AbTestUtil.shouldShowKnowledgeDetailPushHint(mContext)) {
			pushHintLayout.setVisibility(View.GONE);
			knowledgeFragment.updateScrollThreshold(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Matches the register call in onCreate, so no music float events arrive after
		// destruction.
		EventBusUtil.unregister(this);
	}
}
