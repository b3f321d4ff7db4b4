/*
 * Shows a YouzanBrowser page whose URL and title-bar text come from the launching intent, and
 * keeps the browser's login token current. launch() puts the "title" and "content" extras, and
 * onCreate reads them and loads the content string as the page URL. When the browser reports an
 * expired auth token, requestToken fetches a fresh one through GetYouZanToken and syncs it into
 * the browser. Page state changes copy the page title into the action bar. The destroyed flag is
 * shared by the back-press, destroy and token-response paths, so a late token response is not
 * synced into a browser that was already destroyed.
 */
package com.garritro.babyhealth.biz.youzan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.youzan.GetYouZanToken;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsStateEvent;

/**
 * 有赞开放式平台入口
 */
public class YouZanActivity extends BaseActivity {

	/**
	 * A null context is ignored without any error. The content string is later loaded as the page
	 * URL.
	 */
	public static void launch(Context context, String title, String content) {
		if (context != null) {
			Intent intent = new Intent(context, YouZanActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			context.startActivity(intent);
		}
	}

	/**
	 * Never empty after onCreate, because null or empty is replaced by a single space.
	 * getTitleString returns it.
	 */
	private String title;

	private String url;
	private YouzanBrowser browser;
	private GetYouZanToken tokenRequest;
	/**
	 * Becomes true once browser.destroy() has run. It stops a second destroy and any later token
	 * sync.
	 */
	private boolean destroyed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		this.title = this.getIntent().getStringExtra("title");
		if (TextUtils.isEmpty(title)) {
			// A blank title becomes " ", so getTitleString never returns null or an empty string.
			title = " ";
		}
		this.url = this.getIntent().getStringExtra("content");

		super.onCreate(savedInstanceState);

		this.browser = (YouzanBrowser) this.findViewById(com.garritro.babyhealth.R.id.view);

		// With no browser view, nothing is loaded and tokenRequest stays null. That is consistent
		// only because the auth callback that calls requestToken is registered inside this branch.
		if (this.browser != null) {

			this.tokenRequest = new GetYouZanToken();

			LogUtil.debug("GetYouZanToken req : " + this.url);

			// 此回调为authtoken失效时回调
			this.browser.subscribe(new AbsAuthEvent() {
				@Override
				public void call(Context context, boolean b) {
					LogUtil.debug("subscribe AbsAuthEvent call");
					// The boolean argument is ignored. Every auth-expired event triggers a new
					// token request.
					YouZanActivity.this.requestToken();
				}
			});

			// 页面状态变化时，用网页标题更新标题栏
			this.browser.subscribe(new AbsStateEvent() {
			    @Override
			    public void call(Context context) {
			    	LogUtil.debug("subscribe AbsStateEvent call");
					// The page title is used only when it is non-empty, so a blank page title
					// keeps the intent's title.
					if (browser != null && actionBar != null && !TextUtils.isEmpty(browser.getTitle())) {
						actionBar.setTitle(browser.getTitle());
					}
			    }
			});
			LogUtil.debug("load url : " + this.url);
			this.browser.loadUrl(this.url);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (browser != null) {
			try {
				// Any Throwable from the browser's pause is printed and swallowed, so the
				// activity's lifecycle continues.
				browser.onPause();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (browser != null) {
			try {
				browser.onResume();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does nothing when checkNetwork(true) fails. The failure callback is empty, so the browser
	 * keeps its old token until the next auth event.
	 */
	private void requestToken() {
		if(checkNetwork(true)) {
			tokenRequest.request(activity, new APIBase.ResponseListener() {
				@Override
				public void onSuccess(Object response, String url, String method, String text, boolean cache) {
					handleToken((GetYouZanToken.GetYouZanTokenRsp) response, url, method, text, cache);
				}

				public void handleToken(GetYouZanToken.GetYouZanTokenRsp response, String url, String method, String text, boolean cache) {
					if (response != null) {
						LogUtil.debug("getToken : " + url);
						YouzanToken token = new YouzanToken();
						token.setAccessToken(response.getAccessToken());
						token.setCookieKey(response.getCookieKey());
						token.setCookieValue(response.getCookieValue());
						// The response can arrive after a back press or onDestroy has already
						// destroyed the browser.
						if (browser != null && !destroyed) {
							browser.sync(token);
						}
					}
				}

				@Override
				public void onFailure(int statusCode, String responseString) {
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skipped if onBackPressed already destroyed the browser, so destroy() runs at most once
		// through this path.
		if (this.browser != null && !destroyed) {
			destroyed = true;
			this.browser.destroy();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (this.browser != null) {
			// The browser is torn down right after the default back handling, and the flag is set
			// so that onDestroy and token sync skip it.
			destroyed = true;
			this.browser.destroy();
		}
	}

	@Override
	public Object getTitleString() {
		return this.title;
	}

	@Override
	public int getContentView() {
		return com.garritro.babyhealth.R.layout.you_zan;
	}
}
