/*
 * Runs the launch screen. It picks one of these: a once-a-day H5 cover ad, a birthday greeting, a
 * stored or fetched image or video ad, or the plain background. It then routes to login,
 * introduction, initialization or home. onCreate settles H5 and birthday mode before the base
 * class runs, and the overridden hooks scheduleSplashNavigation and navigateNext decide whether an
 * ad is shown. Timeout, skip, countdown end, video end or error, and ad taps all lead to
 * handleAdClick, which can wait on BaseApplication.pendingStatus for upgrading users before
 * processAdClick chooses the next screen. The handlers share adInfo, adPath, showTime, isVideoAd
 * and the one-shot skipClicked guard.
 */
package com.garritro.babyhealth;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.garritro.babyhealth.api.registerlogin.YxyUnionLogin;
import com.garritro.babyhealth.biz.advertisement.util.AdClickUtil;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.garritro.babyhealth.biz.model.ChildCache;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.BaseSplashActivity;
import com.garritro.biz.download.DownloadUtil;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.login.UpgradeResultListener;
import com.garritro.biz.vip.VipUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.Header;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.commercial.GetSplashAds;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.splashcache.SplashAdUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.ui.view.CircleProgressBar;
import com.garritro.lib.ui.view.PlayerBaseVideoView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.CacheUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.HttpProxyCacheServerUtil;
import com.garritro.lib.util.HttpUtil;
import com.garritro.lib.util.ImageLoadingNotifier;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

@Route(path = "/splash/splash")
public class SplashActivity extends BaseSplashActivity implements OnPlayerEventListener,OnErrorEventListener, UpgradeResultListener {
	private static final String TAG = "SplashActivity";
	/**
	 * Limit checked in onUpgradeResult. The upgrade call in handleAdClick also increments
	 * loginRetryCount, so those attempts count toward the same limit.
	 */
	private static final int MAX_LOGIN_RETRY = 3;
	/**
	 * scheduleSplashNavigation reads this profile flag with default true and clears it right away,
	 * so only the very first launch sees true.
	 */
	private static final String IS_FIRST_START_KEY = "is_first_start";
	/**
	 * Stores launchTime when the H5 cover ad is shown. onCreate compares it with the current day
	 * so the H5 ad shows at most once per calendar day.
	 */
	private static final String H5_DISPLAY_TIMESTAMP_KEY = "h5_display_timestamp";
	private RelativeLayout adLayout;
	private RelativeLayout bottomRl;
	private View normalView;
	private ViewGroup h5ViewGroup;
	/**
	 * While true, scheduleSplashNavigation and navigateNext return at once, and the first finish()
	 * call routes through processAdClick instead of closing.
	 */
	private boolean showH5Ad;
	private GetAdList.AdInfo h5AdInfo;
	private long launchTime;
	/**
	 * Set by the first finish() in H5 mode so that a later finish() really closes the activity.
	 */
	private boolean waitFinish;
	/**
	 * True when the H5 cover ad already showed today. Its negation is sent to GetSplashAds, and it
	 * stops requestSplashAds from choosing another H5 entry.
	 */
	private boolean adShownToday;
	@Override
	public int getContentView() {
		return R.layout.activity_splash;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public boolean isShowGotoSettingSkinDialog() {
		return false;
	}

	/**
	 * Caps in milliseconds for showTime. A video ad is clamped to 5000 and an image ad to 4000,
	 * and any nonpositive or larger server value is replaced by the cap. adDefaultDuration is both
	 * the birthday splash delay and the video fallback timeout.
	 */
	private final long maxVideoDuration = 5000;
	private final long adImageDuration = 4000;
	private final long adDefaultDuration = 4000;
	private final long minAdDuration = 2000;
	private final int splashState = 0;
	private ImageView splashBg = null;
	private ImageView splashOver = null;
	private ImageView bottomLayout = null;
	private ImageView adImage = null;
	private ImageView adButton = null;
	private PlayerBaseVideoView videoView = null;
	private CircleProgressBar progressBar = null;
	private View permissionHintLayout = null;
	/**
	 * Countdown length in ms for the progress ring, set by prepareAd from the ad's own show time
	 * after clamping; e.g. an image ad with 6000 becomes 4000.
	 */
	private long showTime = 0;
	/**
	 * Local file path or stream URL of the creative. Empty means there is nothing to show, and
	 * stopAdPlayback clears it.
	 */
	private String adPath = null;
	/**
	 * Makes onErrorEvent react only to the first player error.
	 */
	private boolean errorHandled = false;
	/**
	 * One-shot guard shared by skip taps, ad taps, birthday taps and video completion, so that
	 * exit runs only once. The timeout and countdown-finish paths do not check it.
	 */
	private boolean skipClicked = false;
	private boolean isVideoAd = false;
	private GetAdList.AdInfo adInfo = null;
	private BaseActivity.BaseHandler baseHandler = null;
	/**
	 * Upgrade attempts made so far, from handleAdClick and onUpgradeResult together.
	 */
	private int loginRetryCount = 0;
	/**
	 * Set in proceedAfterPermission for low-version users; makes handleAdClick wait for the
	 * upgrade result when online.
	 */
	private boolean isUpgradeUser = false;
	/**
	 * True when the "kick_off" flag is saved or the upgrade finally failed; processAdClick then
	 * opens the login page before anything else.
	 */
	private boolean needToLogin = false;
	@Autowired(name = "is_from_background")
    protected boolean mIsFromBackground = false;
	/**
	 * Baseline for the splash_ad_show and splash_finish timings.
	 */
	private long startTimestamp = 0;

	@Autowired(name = "no_ad")
	protected int noAd = 0;

	/**
	 * Kept as a field so the same instance can be removed from baseHandler when the video prepares
	 * or fails.
	 */
	private Runnable skipRunnable = this::onSplashTimeout;

	/**
	 * Set by checkBirthday only for a child who is at least one year old; switches the screen to
	 * the greeting and turns ads off.
	 */
	private boolean isBirthdayToday = false;
	private Child birthdayChild = null;
	private WebViewFragment webViewFragment = null;

	/**
	 * Common exit for every way the splash ends. Playback is stopped first. For an online
	 * upgrading user, pendingStatus 0 means the upgrade is still running, so it polls every 100 ms
	 * through retryLoginDelayed. A negative status or 2 starts another upgrade, whose result
	 * arrives in onUpgradeResult. A status of 1 or any other value goes on to processAdClick, as
	 * do offline or non-upgrading users.
	 */
	private void handleAdClick(boolean isAdClick) {
		stopAdPlayback();
		LogUtil.i(TAG, "adClick isAdClick[" + isAdClick + "]");
		if (isUpgradeUser && isNetworkAvailable(false)) {
			if (BaseApplication.pendingStatus == 0) {
				retryLoginDelayed();
				return;
			}

			if (BaseApplication.pendingStatus < 0 || BaseApplication.pendingStatus == 2) {
				LoginUtil.upgradeLowVersionUser(this);
				loginRetryCount++;
				return;
			}
		}

		processAdClick(isAdClick);
	}

	/**
	 * Switches to the H5 layout only when the flag and h5AdInfo are both set, and returns the flag
	 * unchanged, which onCreate uses to stop the normal setup.
	 */
	private boolean showH5Ad() {
		if (showH5Ad && h5AdInfo != null) {
			normalView.setVisibility(View.GONE);
			h5ViewGroup.setVisibility(View.VISIBLE);
			// The fragment is kept in webViewFragment so that back handling and finish can reach
			// it.
			replace(R.id.splash_h5, webViewFragment = WebViewFragment.newInstance(WebViewFragment.createArguments(" ", h5AdInfo.getCoverUrl())));
			StatisticsUtil.onGioEvent("home_splashH5_show", "adverttitle", h5AdInfo.getTitle(), "advertID", h5AdInfo.getId());
			StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_AD, h5AdInfo.getSn(), "曝光");
			// Writing launchTime here makes later launches on the same day skip the H5 ad.
			ProfileUtil.setKeyValue(H5_DISPLAY_TIMESTAMP_KEY, launchTime);
			// Swipe-back is enabled only in H5 mode; the normal splash turns it off at the end of
			// onCreate.
			setSwipeBackEnable(true);
		}
		return showH5Ad;
	}

	/**
	 * Sets BaseApplication.needInitialize, which processAdClick reads to send users to
	 * initialization. Children in the local database give false, and no children for a non-guest
	 * give true. No children for a guest starts an asynchronous union login: if both lists in the
	 * reply are empty it sets true, otherwise false. Until that reply arrives, or if it fails, the
	 * flag keeps its previous value.
	 */
	private void checkChildren() {
		List<Child> children;
		children = YxyUserDatabaseUtil.getChildren();
		LogUtil.debug( "checkInitialInfo children.size[" + Util.getCount(children) + "]");
		if (Util.getCount(children) == 0) {
			if (UserInforUtil.isGuest()) {
				LoginUtil.loginByUnion(mContext, new YxyUnionLogin(5),
						new LoginResultListener<Login.LoginResponseData>() {
							@Override
							public void success(Login.LoginResponseData data) {
								if (data != null) {
									List<Child> children = data.getChildren();
									List<Child> accountChildren = data.getAccountChildren();
									int childcount = Util.getCount(children);
									int accountChildrencount = Util.getCount(accountChildren);
									if (childcount == 0 && accountChildrencount == 0) {
										BaseApplication.needInitialize = true;
									} else {
										BaseApplication.needInitialize = false;
									}
								}
							}

							@Override
							public void failure(String errorCode, String errorMsg) {

							}
						});
			} else {
				BaseApplication.needInitialize = true;
			}
		} else {
			BaseApplication.needInitialize = false;
		}
	}

	/**
	 * With more than one child, it rotates the greeting among children who have a birthday today
	 * and are at least one year old. The cached map holds the IDs already greeted. Example: twins
	 * A and B. Launch one shows A and stores {A}; launch two skips A, shows B and stores {A,B};
	 * launch three finds both greeted, picks A and resets the map to {A}.
	 */
	private void checkBirthday() {
		List<Child> children = UserInforUtil.getChildren();
		if (Util.getCount(children) > 1) {
			boolean found = true;
			HashMap<String, Boolean> cacheMap = null;
			ChildCache cache = null;
			String content = ProfileUtil.getKeyValue("lastBirthdayChildCache");
			if (!TextUtils.isEmpty(content)) {
				LogUtil.i("checkIsBirthday", "getCache : "+content);
				cache = Util.parseJson(content, ChildCache.class);
				if (cache != null) {
					cacheMap = cache.getMap();
				}
			}
			if (cache == null) {
				cache = new ChildCache();
			}

			if (cacheMap == null) {
				cacheMap = new HashMap<>();
				cache.setMap(cacheMap);
			}
			for (Child child : children) {
				if (BabyDateUtil.isBabyBirthday(child.getBirthday()) && BabyDateUtil.getBabyYear(child.getBirthday(), System.currentTimeMillis()) > 0) {
					if (birthdayChild == null) {
						birthdayChild = child;
					}
					isBirthdayToday = true;
					// The first birthday child missing from the map wins. If none is missing,
					// birthdayChild stays on the first birthday child found.
					if (child.getId() != null && !cacheMap.containsKey(child.getId())) {
						found = false;
						birthdayChild = child;
						break;
					}
				}

			}
			if (found && birthdayChild != null) {
				cacheMap.clear();
				cacheMap.put(birthdayChild.getId(), true);
				String tmp = Util.getJson(cache);
				LogUtil.i("checkIsBirthday", "reset : " + tmp);
				ProfileUtil.setKeyValue("lastBirthdayChildCache", tmp);
			} else if (birthdayChild != null) {
				cacheMap.put(birthdayChild.getId(), true);
				String tmp = Util.getJson(cache);
				LogUtil.i("checkIsBirthday", "found : " + tmp);
				ProfileUtil.setKeyValue("lastBirthdayChildCache", tmp);
			}
		} else {
			// With zero or one child, only the current child is checked, and only in baby status.
			if (UserInforUtil.isBabyStatus()) {
				isBirthdayToday = BabyDateUtil.isBabyBirthday(UserInforUtil.getBabyBirthdayTimestamp());
				if (isBirthdayToday) {
					birthdayChild = UserInforUtil.getCurChild();
				}
			}
		}
		// Drops the greeting when the chosen child is under one year old, e.g. a child born today;
		// the single-child branch has no such check of its own.
		if (isBirthdayToday && birthdayChild != null) {
			isBirthdayToday = BabyDateUtil.getBabyYear(birthdayChild.getBirthday(), System.currentTimeMillis()) > 0;
		}
	}

	/**
	 * Reschedules onLoginChecked 100 ms later on splashBg's handler. In H5 mode splashBg is never
	 * looked up, so nothing is scheduled.
	 */
	private void retryLoginDelayed() {
		if (splashBg != null) {
			splashBg.postDelayed(this::onLoginChecked, 100);
		}
	}

	/**
	 * Fetches splash ads in the background. Only a response marked isCache with a nonempty list is
	 * stored. It keeps the first H5 entry unless adShownToday, otherwise the first entry, tags it
	 * with the current child, and builds its skip JSON and local path before saving it through
	 * SplashAdUtil. The enter event is reported whether or not an ad was chosen.
	 */
	private void requestSplashAds() {
		new GetSplashAds(1, !adShownToday).requestWithoutLoadingNetwork(null, new APIBase.ResponseListener<GetSplashAds.GetSplashAdsResponse>() {
			@Override
			public void onSuccess(GetSplashAds.GetSplashAdsResponse data, String url, String cacheKey, String localCacheKey, boolean isCache) {
				// The activity may have finished while the request was pending; the video
				// listeners are detached so the player no longer calls back into it.
				if (isFinishing()) {
					if (videoView != null) {
						videoView.setOnPlayerEventListener(null);
						videoView.setOnErrorEventListener(null);
					}
					return;
				}
				String title = null;
				String sn = null;
				if (isCache && data != null && Util.getCount(data.getList()) > 0) {
					boolean find = false;
					for (GetAdList.AdInfo adInfo : data.getList()) {
						if (adInfo != null && !adShownToday && adInfo.isH5Activity()) {
							find = true;
							SplashActivity.this.adInfo = adInfo;
							break;
						}
					}
					if (!find) {
						SplashActivity.this.adInfo = data.getList().get(0);
					}
					if (SplashActivity.this.adInfo != null) {
						title = SplashActivity.this.adInfo.getTitle();
						sn = SplashActivity.this.adInfo.getSn();
						String curChildId = UserInforUtil.getCurChildId();
						if (curChildId != null) {
							SplashActivity.this.adInfo.setBabyId(curChildId);
						}

						// On tall screens the second cover is used, e.g. covers [a, b] give b.
						if (SplashAdUtil.isTallScreen(SplashActivity.this) && Util.getCount(SplashActivity.this.adInfo.getCoverUrlList()) > 1) {
							SplashActivity.this.adInfo.setCoverUrl(Util.getItem(SplashActivity.this.adInfo.getCoverUrlList(), 1));
						}
						String splashCacheDir = SplashAdUtil.getSplashCacheDir(mContext);
						SplashActivity.this.adInfo.setSkip(Util.getJson(SplashActivity.this.adInfo.getAdSkipModel()));
						SplashActivity.this.adInfo.setPath(splashCacheDir + File.separator + SplashActivity.this.adInfo.getId() + "_" + DownloadUtil.getFileName(SplashActivity.this.adInfo.getCoverUrl(), true));

						// If updateAd returns zero or less, saveAd stores the ad instead.
						if (SplashAdUtil.updateAd(SplashActivity.this.adInfo, false) <= 0) {
							SplashAdUtil.saveAd(SplashActivity.this.adInfo);
						}
					}
					// preload is true, so an image not yet on disk starts downloading to the path
					// set above.
					prepareAd(true, null);
				}
				reportEnterEvent(title, sn);
			}

			@Override
			public void onFailureWithException(String url, Exception e) {
				ResponseErrorNotifier.notifyError(this, url, e);
			}

			@Override
			public void onFailure(int errorCode, String failMsg) {
				reportEnterEvent(null, null);
				if (isFinishing()) {
					if (videoView != null) {
						videoView.setOnPlayerEventListener(null);
						videoView.setOnErrorEventListener(null);
					}
				}
			}
		});
	}

	private void reportEnterEvent(String title, String sn) {
		StatisticsUtil.onGioEvent("home_splashEnter_show", "adverttitle", title, "advertID", sn);
	}

	/**
	 * Fills showTime, isVideoAd, showH5Ad and adPath from this.adInfo. When data is given it
	 * serves as the stored copy; otherwise SplashAdUtil is asked by id and cover URL. An H5 ad is
	 * shown at once. A stored file is used only if it exists and has status 1. An image ad with no
	 * path falls back to CacheUtil. If that also fails and preload is set, the image is
	 * downloaded; adPath is then set only when the download completes.
	 */
	private void prepareAd(boolean preload, GetAdList.AdInfo data) {
		if (this.adInfo != null) {
			StatisticsUtil.onOurEvent(mContext,
					StatisticsUtil.LOG_TYPE_AD, this.adInfo.getSn(), "曝光");

			showTime = this.adInfo.getShowTime();
			// Cover type 1 marks a video ad.
			isVideoAd = this.adInfo.getCoverType() == 1;
			showH5Ad = this.adInfo.isH5Activity();
			GetAdList.AdInfo cacheAd = data != null ? data : SplashAdUtil.getCachedAdById(this.adInfo.getId(), this.adInfo.getCoverUrl(), false);
			if (cacheAd != null && showH5Ad) {
				adPath = cacheAd.getCoverUrl();
				h5AdInfo = cacheAd;
				showH5Ad();
			} else if (cacheAd != null && !TextUtils.isEmpty(cacheAd.getPath())) {
				if (new File(cacheAd.getPath()).exists() && cacheAd.getStatus() == 1) {
					try {
						adPath = cacheAd.getPath();
						StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "splash_cache", this.adInfo.getId());
					} catch (Throwable throwable) {
						throwable.printStackTrace();
					}
				} else {
					StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "splash_nocache", this.adInfo.getId());
				}
			} else {
				StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "splash_nocache", this.adInfo.getId(), "adInfo null");
			}
			if (isVideoAd) {// Video uses stream directly
				// Clamp: e.g. 0 or 8000 becomes 5000, while 3000 stays.
				if (showTime <= 0 || showTime > maxVideoDuration) {
					showTime = maxVideoDuration;
				}
			} else {
				// Same clamp for images: e.g. 6000 becomes 4000.
				if (showTime <= 0 || showTime > adImageDuration) {
					showTime = adImageDuration;
				}
				if (TextUtils.isEmpty(adPath)) {
					final String picUrl = this.adInfo.getCoverUrl();
					if (!TextUtils.isEmpty(picUrl)) {
						adPath = CacheUtil.getSplashAd(mContext, picUrl);
						if (preload && TextUtils.isEmpty(adPath)) {
							final long configTime = System.currentTimeMillis();
							HttpUtil.get(picUrl, new HttpUtil.BinaryHttpResponseHandler() {
								@Override
								public void onFailure() {
									StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_CLIENT,
											"splash_ad_download_fail");
								}

								@Override
								public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
									if (adInfo != null) {
										// Any old file at the path is replaced, and status 1 marks
										// it as complete so later prepareAd calls accept the
										// stored copy.
										if (FileUtil.isFileExit(adInfo.getPath())) {
											FileUtil.deleteFile(adInfo.getPath());
										}

										FileUtil.write(mContext, adInfo.getPath(), binaryData);
										adInfo.setStatus(1);
										SplashAdUtil.updateAd(adInfo, true);
										adPath = adInfo.getPath();
										// The difference from configTime is the download duration
										// reported in both events.
										long downTime = System.currentTimeMillis();
										LogUtil.i(TAG, "StartImg get mAdPath[" + adPath + "]");
										StatisticsUtil.onOurEvent(mContext,
												StatisticsUtil.LOG_TYPE_CLIENT, "SplashAdImageLoad",
												String.valueOf(downTime - configTime), picUrl);
										StatisticsUtil.onOurEvent(mContext,
												StatisticsUtil.LOG_TYPE_CLIENT, "splash_ad_download_success",
												String.valueOf(downTime - configTime));
									}
								}
							});
						}
					} else {
						// An image ad without a cover URL is dropped, so navigateNext later finds
						// no ad and exits through handleAdClick.
						adInfo = null;
					}
				}
			}
		}
		LogUtil.i(TAG, "StartImg mAdPath[" + adPath + "]");
	}

	/**
	 * Scales the greeting from a 1125 x 2436 design to the screen width. E.g. a 1080 px screen
	 * gives a ratio of 0.96, an image height of 2338 and a text top margin of 492.
	 */
	private void showBirthdayView() {
		if (isBirthdayToday) {
			View splashBirthdayView = findViewById(R.id.splash_birthday);
			splashBg.setVisibility(View.GONE);

			ImageView splashBirthdayBgView = (ImageView) findViewById(R.id.splash_birthday_bg);
			splashBirthdayBgView.setBackgroundResource(R.drawable.splash_birthday_bg);
			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			float height = 2436f;
			float width = 1125f;
			float ratio = screenWidth * 1.0f / width;

			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) splashBirthdayBgView.getLayoutParams();
			if (lp != null) {
				lp.height = (int) (height * ratio);
			}

			LinearLayout llText = findViewById(R.id.birthday_text_view);
			if (llText != null) {
				FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) llText.getLayoutParams();
				if (flp != null) {
					flp.topMargin = (int) (513f * ratio);
				}
			}

			DiscoverScrollView discoverScrollView = findViewById(R.id.splash_scrollView);
			if(discoverScrollView!=null){
				discoverScrollView.setInterceptTouchEvent(false);
			}

			if (birthdayChild != null) {
				TextView tvName = (TextView) findViewById(R.id.baby_name);
				if (tvName != null) {
					String name = birthdayChild.getBabyName();
					// An empty name falls back to a fixed default text.
					if (TextUtils.isEmpty(name)) {
						name = "宝宝";
					}
					tvName.setText(name);
				}
				TextView tvBabyAge = (TextView) findViewById(R.id.baby_age);
				if (tvBabyAge != null) {
					int year = BabyDateUtil.getBabyYear(birthdayChild.getBirthday(), System.currentTimeMillis());
					tvBabyAge.setText(year + "岁生日快乐！");
				}
			}


			// The 4000 ms ring matches getSplashDelay's value on birthdays. When it ends, the
			// listener set in onCreate calls onProgressFinish.
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.start(4000);
			}
			splashBirthdayView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A nonzero status is final, and only 1 counts as success. A status of 0 keeps polling.
	 */
	private void onLoginChecked() {
		if (BaseApplication.pendingStatus != 0) {
			onUpgradeResult(BaseApplication.pendingStatus == 1);
		} else {
			retryLoginDelayed();
		}
	}

	/**
	 * Prefers an ad already stored for display. If that ad has a path, navigateNext shows it right
	 * away; if not, the base class's timed navigation runs. With no stored ad it requests ads for
	 * a later launch and uses the base timing.
	 */
	private void delayGotoNext() {
		adInfo = SplashAdUtil.getCachedAdForShow();
		LogUtil.i(TAG, "delayGotoNext mData[" + adInfo + "]");
		if (adInfo != null) {
			prepareAd(true, adInfo);
			LogUtil.i(TAG, "delayGotoNext mIsVideo[" + isVideoAd + "] mAdPath[" + adPath + "]");
			if (TextUtils.isEmpty(adPath)) {
				StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "splash_ad", "no path");
				// Calls super directly: the override here would post delayGotoNext again under the
				// same conditions.
				super.scheduleSplashNavigation();
			} else {
				navigateNext();
			}
		} else {
			StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "splash_ad", "no data");
			requestSplashAds();
			super.scheduleSplashNavigation();
		}
	}

	/**
	 * Runs from skipRunnable when a video ad has not prepared within adDefaultDuration.
	 */
	private void onSplashTimeout() {
		handleAdClick(false);
	}

	/**
	 * Called when the progress ring's countdown ends, for image ads, videos and the birthday
	 * screen.
	 */
	private void onProgressFinish() {
		LogUtil.d(TAG, "onFinish()");
		handleAdClick(false);
	}

	/**
	 * Statistics are sent on every tap, but only the first tap leads to the exit.
	 */
	private void onSkipClicked() {
		LogUtil.d(TAG, "skip click");
		StatisticsUtil.onEvent(mContext, "home", "启动屏跳过点击");
		if(adInfo!=null){
			StatisticsUtil.onEvent(mContext, "splash", adInfo.getTitle()+"-跳过");
		}
		if (!skipClicked) {
			skipClicked = true;
			handleAdClick(false);
		}
	}

	private void setSplashBackground() {
		// Throwable is caught so that even an OutOfMemoryError while decoding the drawable leaves
		// the splash running.
		try {
			splashBg.setBackgroundResource(R.drawable.splash_bg);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * The splash finishes on arrival or on interrupt. When the ad was tapped, its target is opened
	 * only after home has been reached.
	 */
	private void routeToHome(final boolean shouldOpenAd) {
		RouterUtil.openHomeMainWithCallback(this, 0, 0, null, new NavigationCallback() {
			@Override
			public void onArrival(Postcard postcard) {
				if (shouldOpenAd) {
					onAdOpened();
				}
				finish();
			}

			@Override
			public void onInterrupt(Postcard postcard) {
				finish();
			}

			@Override
			public void onFound(Postcard postcard) {

			}

			@Override
			public void onLost(Postcard postcard) {

			}
		});
	}

	/**
	 * Always clears the show-introduce flag, but opens the ad target only when the ad has a skip
	 * model.
	 */
	private void onAdOpened() {
		ProfileUtil.setIsShowIntroduce(mContext, false);
		if (adInfo != null && adInfo.getAdSkipModel() != null) {
			adInfo.addSourceDataParams("splash");
			AdClickUtil.handleAdClickWithSource(mContext, adInfo, 0, "开机屏");
			StatisticsUtil.onGioContentIdentity("home_splashEnter", null, null, false);
		}
	}

	/**
	 * Chooses the next screen. Coming back from the background just closes, first opening the ad
	 * if it was tapped. A member whose id is not "0" goes to login if needToLogin, else
	 * initialization, else home when the ad was tapped or the introduction is off, else the
	 * introduction. A guest goes to login, then the introduction or start video, then
	 * initialization (or login first under the A/B flag), then home if a token exists, and
	 * otherwise login.
	 */
	private void processAdClick(boolean isAdClick) {
		LogUtil.i(TAG, "processAdClick isAdClick[" + isAdClick + "] mIsFromBackground[" + mIsFromBackground + "]");
		if (mIsFromBackground) {
			if (isAdClick) {
				onAdOpened();
			}
			finish();
			return;
		}

		if (!"0".equals(UserInforUtil.getMemberStrId())) {// Normal login
			VipUtil.showInsert(mContext.getApplicationContext());
			LogUtil.i(TAG, "processAdClick normal user : " + UserInforUtil.getMemberStrId());
			ProfileUtil.setIsShowStartVideo(mContext, false);
			if (needToLogin) {
				RouterUtil.openLoginPageWithFlag(mContext, false);
			} else if (BaseApplication.needInitialize) {
				RouterUtil.openInitialize(mContext, new RouterJumpInfo("/home/main", null));
			} else {
				boolean isShowIntroduce = ProfileUtil.isShowIntroduce(mContext);
				LogUtil.i(TAG, "processAdClick showIntroduce[" + isShowIntroduce + "]");
				if (isAdClick || !isShowIntroduce) {
					routeToHome(isAdClick);
					onSplashStart();
				} else {
					RouterUtil.openIntroduceDefault(mContext, false);
				}
			}
		} else {// Guest
			// Upgraded users never see the start video and have its flag cleared. For everyone
			// else, the skip-guide A/B test turns both guides off.
			boolean isUpgrade = ProfileUtil.isUpdateFromLowVersion(mContext);
			if (!isUpgrade && AbTestUtil.isSkipGuide()) {
				ProfileUtil.setIsShowStartVideo(mContext, false);
				ProfileUtil.setIsShowIntroduce(mContext, false);
			}
			boolean isShowIntroduce = ProfileUtil.isShowIntroduce(mContext);
			boolean isShowStartVideo = isUpgrade ? false : ProfileUtil.isShowStartVideo(mContext);
			if (isUpgrade) {
				ProfileUtil.setIsShowStartVideo(mContext, false);
			}
			LogUtil.i(TAG, "processAdClick isUpgrade[" + isUpgrade + "] showIntroduce[" + isShowIntroduce
					+ "] showStartVideo[" + isShowStartVideo + "] mNeedToLogin[" + needToLogin + "]");
			if (needToLogin) {
				RouterUtil.openLoginPageWithFlag(mContext, false);
			} else if (isShowStartVideo || isShowIntroduce) {
				RouterUtil.openIntroduceDefault(mContext, isShowStartVideo);
			} else if (BaseApplication.needInitialize) {
				if (AbTestUtil.isLoginBeforeInit()) {
					RouterUtil.openLoginPageWithFlag(mContext, false);
				} else {
					RouterUtil.openInitialize(mContext, null);
				}
			} else if (UserInforUtil.isGuest() && !TextUtils.isEmpty(UserInforUtil.getToken())) {
				routeToHome(isAdClick);
				onSplashStart();
			} else {
				RouterUtil.openLoginPageWithFlag(mContext, false);
			}
		}
	}

	/**
	 * onCreate disables these views so taps do nothing before an ad is on screen. They are enabled
	 * once an image is shown or a video has prepared.
	 */
	private void setAdViewsEnabled(boolean enabled) {
		if (adImage != null) {
			adImage.setEnabled(enabled);
		}
		if (splashBg != null) {
			splashBg.setEnabled(enabled);
		}
		if (bottomLayout != null) {
			bottomLayout.setEnabled(enabled);
		}
	}

	/**
	 * Plays the stored file when adPath is set, and otherwise streams through the proxy URL. An
	 * empty cover URL or an empty proxy URL exits straight away. The player was muted in onCreate.
	 */
	private void playAdVideo() {
		if (videoView != null && adInfo != null) {
			String coverUrl = adInfo.getCoverUrl();
			if (TextUtils.isEmpty(coverUrl)) {
				handleAdClick(false);
			} else {
				String videoPath = adPath;
				if (TextUtils.isEmpty(videoPath)) {
					videoPath = HttpProxyCacheServerUtil.getProxyUrl(coverUrl);
				}
				if (!TextUtils.isEmpty(videoPath)) {
					long startTime = DateTimeUtil.getCurrentTimestamp();
					StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_CLIENT,
							"splash_ad_show", String.valueOf(startTime - startTimestamp));

					videoView.setVideoPath(videoPath);
					videoView.start();
				} else {
					handleAdClick(false);
				}
			}
		}
	}

	private void stopAdPlayback() {
		try {
			// Clearing adPath first means nothing else reads a creative that is being torn down;
			// Throwable is caught so a failing stop cannot block navigation.
			adPath = null;
			if (progressBar != null) {
				progressBar.stop();
			}
			if (videoView != null) {
				videoView.stop();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Public View click handler; fast double taps are ignored. With an ad set, the first tap
	 * counts as an ad click. On the birthday screen without an ad, the first tap just exits.
	 */
	public void adOnClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		if (adInfo != null) {
			StatisticsUtil.onEvent(mContext, "home", "启动屏点击");
			StatisticsUtil.onEvent(mContext, "splash", adInfo.getTitle()+"-点击");
			if (!skipClicked) {
				skipClicked = true;
				handleAdClick(true);
			}
		} else if(isBirthdayToday){
			if (!skipClicked) {
				skipClicked = true;
				handleAdClick(false);
			}
		}
	}

	/**
	 * Failures retry while loginRetryCount is below 3: counting from 0, failures one to three each
	 * retry, and the fourth gives up. On the final result, a failure forces the login page,
	 * needInitialize is cleared and navigation proceeds without the ad.
	 */
	@Override
	public void onUpgradeResult(boolean success) {
		if (!success && loginRetryCount < MAX_LOGIN_RETRY) {
			LoginUtil.upgradeLowVersionUser(this);
			loginRetryCount++;
		} else {
			needToLogin = !success;
			BaseApplication.needInitialize = false;
			processAdClick(false);
		}
	}

	@Override
	protected String getDeepLinkPrefix() {
		return getString(R.string.growingio_url_scheme);
	}

	@Override
	protected long getSplashDelay() {
		// On birthdays the screen stays 4000 ms, matching the greeting's progress ring.
		return isBirthdayToday ? adDefaultDuration : super.getSplashDelay();
	}

	/**
	 * Called by the base class, or directly by delayGotoNext. When ads are allowed and an ad is
	 * set, a video ad arms a 4000 ms fallback timer and starts playing; the timer is cancelled
	 * when the player prepares or fails. An image ad with a path shows the image, the ad button
	 * and a showTime countdown. Any missing piece or thrown error exits through
	 * handleAdClick(false).
	 */
	@Override
	protected void navigateNext() {
		if(showH5Ad){
			return;
		}
		super.navigateNext();
		if(useLongSplashDelay()){
			if (adInfo != null) {
				try {
					if (isVideoAd) {
						baseHandler = new BaseActivity.BaseHandler();
						baseHandler.postDelayed(skipRunnable, adDefaultDuration);
						if (adInfo != null) {
							// showTime is the one prepareAd read from this ad and capped.
							playAdVideo();
						} else {
							handleAdClick(false);
						}
					} else {
						if (!TextUtils.isEmpty(adPath)) {
							LogUtil.i(TAG, "gotoNext mAdPath[" + adPath + "]");
							videoView.setVisibility(View.GONE);
							progressBar.setVisibility(View.VISIBLE);
							progressBar.start(showTime);
							adButton.setVisibility(View.VISIBLE);
							ImageUtil.displayImage(adInfo.getAdButtonBg(), adButton, R.drawable.splash_ad_button);

							// The splash background, overlay and bottom bar are hidden only once
							// the image has loaded, so a failed load leaves the default splash
							// under the countdown.
							ImageUtil.displayImage(ImageUtil.getWrapUrl(adPath), adImage, new ImageUtil.ImageLoadingListener() {
								@Override
								public void onLoadingStarted(String uri, View view) {
									ImageLoadingNotifier.onImageLoadingStarted(this, uri, view);
								}

								@Override
								public void onLoadingFailed(String uri, View view, ImageUtil.LoadingFailType reason) {
									ImageLoadingNotifier.onImageLoadingFailed(this, uri, view, reason);
								}

								@Override
								public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
									splashBg.setVisibility(View.GONE);
									splashOver.setVisibility(View.GONE);
									bottomRl.setVisibility(View.GONE);
								}

								@Override
								public void onLoadingCancelled(String uri, View view) {
									ImageLoadingNotifier.onImageLoadingCancelled(this, uri, view);
								}

								@Override
								public void onProgressUpdate(String uri, View view, int current, int total) {
									ImageLoadingNotifier.onImageLoadingProgress(this, uri, view, current, total);
								}
							});

							long startTime = DateTimeUtil.getCurrentTimestamp();
							StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_CLIENT,
									"splash_ad_show", String.valueOf(startTime - startTimestamp));

							setAdViewsEnabled(true);
							if(adInfo!=null && adInfo.getTitle()!=null){
								StatisticsUtil.onEvent(mContext, "splash", adInfo.getTitle()+"-展示");
							}

						} else {
							handleAdClick(false);
						}
					}
				} catch (Throwable throwable) {
					throwable.printStackTrace();
					adPath = null;
					handleAdClick(false);
				}
			} else {
				handleAdClick(false);
			}
		}
		else{
			handleAdClick(false);
		}
	}

	@Override
	public boolean useLongSplashDelay() {
		// Ads are allowed only when the no_ad extra is 0 and there is no birthday greeting.
		return noAd == 0 && !isBirthdayToday;
	}

	@Override
	protected void onPermissionFlowDone() {
		super.onPermissionFlowDone();
		// The hint layer appears only under this A/B flag, and proceedAfterPermission hides it
		// again.
		if (AbTestUtil.isShowPermissionHint()) {
			permissionHintLayout = findViewById(R.id.splash_permission_hint_layout);
			ImageView permissionHintImg = (ImageView) findViewById(R.id.splash_permission_hint_img);
			LogUtil.i(TAG, "permissionBeforeAlert mPermissionHintLayout[" + permissionHintLayout + "]");
			if (permissionHintLayout != null) {
				try {
					permissionHintLayout.setBackgroundResource(R.drawable.welcome_bg);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
				permissionHintLayout.setVisibility(View.VISIBLE);
			}
			if (permissionHintImg != null) {
				try {
					permissionHintImg.setBackgroundResource(R.drawable.splash_permission_hint);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
		}
	}

	@Override
	public void finish() {
		LogUtil.i(TAG, "finish showH5View[" + showH5Ad + "] h5ViewGroup[" + h5ViewGroup + "] waitFinish[" + waitFinish + "] fragment[" + webViewFragment + "]");
		// In H5 mode the first call does not close the activity. It logs an H5 click and runs
		// processAdClick, and waitFinish sends every later call, such as the one from routeToHome,
		// down the closing branch.
		if (showH5Ad && h5ViewGroup !=  null && !waitFinish) {
			waitFinish = true;
			if (h5AdInfo != null) {
				StatisticsUtil.onGioEvent("home_splashH5_click", "adverttitle", h5AdInfo.getTitle(), "advertID", h5AdInfo.getId());
				StatisticsUtil.onOurEvent(getApplicationContext(), StatisticsUtil.LOG_TYPE_AD, h5AdInfo.getSn(), "点击");
			}

			processAdClick(false);
		} else {
			// The web fragment is removed before closing.
			if (webViewFragment != null) {
				remove(webViewFragment);
				webViewFragment = null;
			}
			super.finish();
			long finishTime = DateTimeUtil.getCurrentTimestamp();
			StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_CLIENT,
					"splash_finish", String.valueOf(finishTime - startTimestamp));
		}
	}

	@Override
	public void onBackPressed() {
		LogUtil.i(TAG, "onBackPressed");
		// A fragment whose WebView is gone cannot handle back, so the activity finishes directly.
		if (webViewFragment != null && webViewFragment.isWebViewNull()) {
			StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_CLIENT, "onBackPressed", "WebView released", "" + showH5Ad);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void scheduleSplashNavigation() {
		if(showH5Ad){
			return;
		}
		LogUtil.i(TAG, "delayGotoNext");
		final boolean isUpgrade = ProfileUtil.isUpdateFromLowVersion(mContext);
		// Read with default true just before it is cleared, so the first launch never shows an ad.
		boolean isFirstStart = ProfileUtil.isKeyFlagSaved(IS_FIRST_START_KEY, true);

		LogUtil.d(TAG, "delayGotoNext isUpgrade " + isUpgrade + " isFirstStart " + isFirstStart);

		// 初始化isFirstStart
		ProfileUtil.setKeyFlagSaved(IS_FIRST_START_KEY, false);

		if (useLongSplashDelay()
				&& !ProfileUtil.isShowStartVideo(mContext) && !isFirstStart) {
			LogUtil.i(TAG, "delayGotoNext isShowSplashAd");
			if (ProfileUtil.isShowSplashAd()) {
				// Posting runs delayGotoNext from the view's message queue after this method
				// returns.
				findViewById(R.id.splash_bg).post(SplashActivity.this::delayGotoNext);
			} else {
				StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "splash_ad", "getAd");
				requestSplashAds();
				super.scheduleSplashNavigation();
			}
		} else {
			StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "splash_ad", "not show ad or show video");
			reportEnterEvent(null, null);
			super.scheduleSplashNavigation();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// H5 mode and the birthday greeting are settled before super.onCreate, so both flags are
		// set before any work the base class does there.
		launchTime = System.currentTimeMillis();
		h5AdInfo = SplashAdUtil.getCoverAd();
		if (h5AdInfo != null && !TextUtils.isEmpty(h5AdInfo.getCoverUrl())) {
			LogUtil.i(TAG, "h5AdInfo url : " + h5AdInfo.getCoverUrl());
			// An H5 ad already shown today is suppressed, and adShownToday then keeps
			// requestSplashAds from choosing another H5 entry.
			if (DateTimeUtil.isSameDay(ProfileUtil.getKeyValueLong(H5_DISPLAY_TIMESTAMP_KEY), launchTime)) {
				adShownToday = true;
			}else{
				showH5Ad = true;
			}
		}
		// The birthday check runs only outside H5 mode.
		if (!showH5Ad) {
			checkBirthday();
		}
		super.onCreate(savedInstanceState);
		startTimestamp = DateTimeUtil.getCurrentTimestamp();

		checkAutoNightMode();
		normalView = findViewById(R.id.splash_normal_view);
		h5ViewGroup = (ViewGroup) findViewById(R.id.splash_h5);
		// In H5 mode the normal views are never looked up, so splashBg, videoView, progressBar and
		// the rest stay null.
		if (showH5Ad()) {
			return;
		}
		adLayout = (RelativeLayout) findViewById(R.id.splash_ad_layout);
		bottomRl = (RelativeLayout) findViewById(R.id.splash_bottom_rl);
		splashBg = (ImageView) findViewById(R.id.splash_bg);
		bottomLayout = (ImageView) findViewById(R.id.splash_bottom_layout);
		adImage = (ImageView) findViewById(R.id.splash_ad);
		adButton = (ImageView) findViewById(R.id.splash_ad_button);
		setAdViewsEnabled(false);
		splashOver = (ImageView) findViewById(R.id.splash_over);

		videoView = (PlayerBaseVideoView) findViewById(R.id.splash_videoview);
		// Video ads play muted.
		videoView.setVolume(0f, 0f);
		videoView.setOnPlayerEventListener(this);
		videoView.setOnErrorEventListener(this);

		progressBar = (CircleProgressBar) findViewById(R.id.splash_progressbar);
		progressBar.setOnFinishListener(SplashActivity.this::onProgressFinish);
		progressBar.setOnClickListener(SplashActivity.this::onSkipClicked);

		if (isBirthdayToday) {
			showBirthdayView();
		} else {
			// Posted so the background drawable loads after the current setup finishes.
			splashBg.post(this::setSplashBackground);
		}
		// The normal splash can't be swiped away; only showH5Ad turns this back on.
		setSwipeBackEnable(false);
	}

	@Override
	protected void onResume() {
		super.onResume();

		Application application = getApplication();
		if (application instanceof BaseApplication) {
			BaseApplication app = (BaseApplication) application;
			long startTime = app.getStartTimeMillis();
			// Reports the time from app start to the first splash resume; resetStartTime is called
			// before reporting, and the startTime > 0 check guards it.
			if (startTime > 0) {
				app.resetStartTime();
				long time = System.currentTimeMillis() - startTime;
				StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_CLIENT,
						"OpenSplashTime", String.valueOf(time));
				LogUtil.i(TAG, "OpenSplashTime[" + time + "]");
			}
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Stops the player and detaches both listeners so no events reach the destroyed
			// activity; Throwable is caught so super.onDestroy still runs.
			if (videoView != null) {
				videoView.stopPlayback();
				videoView.setOnPlayerEventListener(null);
				videoView.setOnErrorEventListener(null);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Hides the permission hint, then reads the login state. A non-upgraded user gets needToLogin
	 * from the kick_off flag and, if not kicked off, a children check. An upgraded user is flagged
	 * so handleAdClick waits for the upgrade. Tool data is requested in either case.
	 */
	@Override
	protected void proceedAfterPermission() {
		super.proceedAfterPermission();

		if (permissionHintLayout != null) {
			permissionHintLayout.setVisibility(View.GONE);
		}

		if (!UserInforUtil.isLowVersionUser()) {// Not upgrade user
			needToLogin = ProfileUtil.isKeyFlagSaved("kick_off");
			LogUtil.i(TAG, "mNeedToLogin : " + needToLogin);
			if (!needToLogin) {
				checkChildren();
			}
		} else {
			isUpgradeUser = true;
			LogUtil.debug( "upgrade user, need sync data");
		}

		ToolUtil.requestAllTools(mContext, null);
	}

	@Override
	public void onPlayerEvent(int code, Bundle extra) {
		LogUtil.d(TAG, "onPlayerEvent eventCode[" + code + "]");
		switch (code) {
			case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE:
				int videoWidth = extra.getInt("int_arg1");
				int videoHeight = extra.getInt("int_arg2");
				int screenwidth = ScreenUtil.getScreenWidth(this);
				int screenHeight = ScreenUtil.getScreenHeight(this);
				int width = screenwidth;
				// The video fills the screen width at its own aspect ratio; multiplying before
				// dividing keeps integer precision. E.g. a 720 x 1280 video on a 1080 x 2340
				// screen becomes 1080 x 1920.
				int height = videoHeight * screenwidth / videoWidth;

				UIUtil.setRelativeLayoutParams(adLayout, width, height);
				if (videoView != null) {
					videoView.getRender().updateVideoSize(width, height);
				}
				if (splashBg != null) {
					splashBg.setVisibility(View.INVISIBLE);
				}
				// In that example 420 px remain below the video; bottomRl grows to this only when
				// it exceeds its current height.
				height = screenHeight - height;
				if (height > bottomRl.getHeight()) {
					UIUtil.setRelativeLayoutParams(bottomRl, width, height);
				}
				break;
			case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
				// Reaching the end of the video counts as a finished ad unless another exit has
				// already run.
				if (!skipClicked) {
					skipClicked = true;
					handleAdClick(false);
				}
				break;
			case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
				// The getIsStart check stops a repeated prepared event from restarting the
				// countdown. The fallback timer is cancelled because the ring now drives the exit
				// after showTime.
				if (progressBar != null && !progressBar.getIsStart()) {
					if (baseHandler != null) {
						baseHandler.removeCallbacks(skipRunnable);
					}
					bottomLayout.setImageResource(R.drawable.ic_enter_now);
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setCountDownTime(showTime);
					progressBar.start(showTime);
					setAdViewsEnabled(true);
					if(adInfo!=null && adInfo.getTitle()!=null){
						StatisticsUtil.onEvent(mContext, "splash", adInfo.getTitle()+"-展示");
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onErrorEvent(int code, Bundle extra) {
		LogUtil.d(TAG, "onErrorEvent: eventCode[" + code + "]");
		// Only the first error acts: it cancels the fallback timer so the exit doesn't run twice.
		if (!errorHandled) {
			errorHandled = true;
			if (baseHandler != null) {
				baseHandler.removeCallbacks(skipRunnable);
			}
			handleAdClick(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When the web fragment reports that it handled the back press, the key is consumed;
			// otherwise default handling applies.
			if (webViewFragment != null && webViewFragment.handleBackPress()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
