/*
 * Hosts a Youzan browser page at route /youzan/load and wires the browser to the Youzan SDK.
 * onCreate initialises the SDK, tunes zoom from screen density, builds the token request from
 * kdtId, subscribes to the browser's auth, file-chooser and share events, installs a chrome client
 * and finally loads mUrl. An auth event leads to requestYouZanToken, whose reply arrives in
 * onSuccess and is synced into both the SDK and the browser. The webDestroyed flag is shared by
 * onBackPressed, onDestroy and onSuccess, so the browser is destroyed at most once and no token is
 * synced into it afterwards.
 */
package com.garritro.lib.third.youzan

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.lib.api.APIBase
import com.garritro.lib.third.youzan.api.GetYouZanToken
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsChooserEvent
import com.youzan.androidsdk.event.AbsShareEvent
import com.youzan.androidsdk.model.goods.GoodsShareModel

import kotlin.jvm.JvmField

/**
 * 有赞webview
 */
@Route(path = "/youzan/load")
class YouZanActivity : BaseActivity<com.garritro.lib.third.youzan.databinding.YouZanBinding>(), APIBase.ResponseListener<GetYouZanToken.GetYouZanTokenRsp> {

    /**
     * Null until onCreate builds it; before that requestYouZanToken sends nothing.
     */
    private var tokenRequest: GetYouZanToken? = null
    /**
     * When non-empty, finish() returns it to the caller under the same key.
     */
    @Autowired(name = "goodsOrder")
    @JvmField
    var mOrderCode: String? = null

    /**
     * Passed as is to loadUrl at the end of onCreate.
     */
    @Autowired(name = "url")
    @JvmField
    var mUrl: String? = null
    /**
     * Handed to GetYouZanToken when the token request is built.
     */
    @Autowired(name = "kdt_id")
    @JvmField
    var kdtId: String? = null

    /**
     * Starts from the intent extra and is what getTitleString reports.
     */
    private var title: String? = null

    /**
     * Set once the browser has been destroyed, by whichever of onBackPressed or onDestroy gets
     * there first.
     */
    private var webDestroyed: Boolean = false

    /**
     * Returns early when isNetworkAvailable(true) fails or the activity is finishing; otherwise
     * the reply comes back to this activity's onSuccess or onFailure.
     */
    private fun requestYouZanToken() {
        if (!isNetworkAvailable(true)) {
            return
        }
        if (isFinishing) {
            return
        }
        tokenRequest?.request(mContext, this@YouZanActivity)
    }

    override fun getContentView(): Int {
        return R.layout.you_zan
    }

    override fun initLeftButton2(leftButton2: Button) {
        leftButton2.setBackgroundResource(R.drawable.webview_close)
        // A null layoutParams leaves the button's size untouched.
        val leftButton2ParamsBottom: RelativeLayout.LayoutParams? =
            leftButton2.layoutParams as RelativeLayout.LayoutParams?
        if (null != leftButton2ParamsBottom) {
            // The same value is used for the height, so the button is square, and it sits 42 dp
            // from the left.
            val width: Int = Util.getPixelFromDimen(mContext, R.dimen.actionbar_button_width)
            leftButton2ParamsBottom.width = width
            leftButton2ParamsBottom.height = width
            leftButton2ParamsBottom.leftMargin = Util.dpToPixel(mContext, 42)
        }
    }

    override fun getTitleString(): Any? {
        return title
    }

    override fun finish() {
        // Without an order code no result is set here, so the caller gets whatever result was set
        // before.
        if (!TextUtils.isEmpty(mOrderCode)) {
            val result: Intent = Intent()
            result.putExtra("goodsOrder", mOrderCode)
            setResult(Activity.RESULT_OK, result)
        }

        super.finish()
    }

    override fun onSuccess(
        data: GetYouZanToken.GetYouZanTokenRsp?,
        result: String?,
        code: String?,
        msg: String?,
        isBusinessSuccess: Boolean
    ) {
        // A reply without data is dropped.
        data ?: return
        try {
            LogUtil.debug("getToken")
            val token = YouzanToken()
            token.setAccessToken(data.accessToken)
            token.setCookieKey(data.cookieKey)
            token.setCookieValue(data.cookieValue)
            // The token goes to the SDK through the application context first; the browser copy is
            // skipped once the browser is destroyed, because the reply can arrive after the user
            // has backed out.
            YouzanSDK.sync(getApplicationContext(), token)
            if (!webDestroyed) {
                dataBinding.browser.sync(token)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onFailure(code: Int, result: String?) {

    }

    /**
     * Pairs with the chooser event: the request code used there comes back here, and the result is
     * handed to the browser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // 接收文件选择结果
            dataBinding.browser.receiveFile(requestCode, data)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Back walks the page history first; only when there is none does the activity close, and
        // the browser is then destroyed and flagged so that onDestroy will not destroy it again.
        if (dataBinding.browser.canGoBack()) {
            dataBinding.browser.goBack()
        } else {
            super.onBackPressed()
            webDestroyed = true
            dataBinding.browser.destroy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An absent or empty title extra becomes a single space.
        title = intent.getStringExtra("title")
        if (TextUtils.isEmpty(title)) {
            title = " "
        }

        val application: Application = this.application
        // initSdk does nothing when the SDK already reports ready.
        YouZanUtil.initSdk(application)

        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)

        try {
            var initZoom: Boolean
            val settings = dataBinding.browser.settings

            // Example: density 3 with a browser scale of 1 turns wide viewport off and sets the
            // initial scale to 300 percent, with initZoom false; density 1, or a scale already at
            // least the density, keeps wide viewport on with initZoom true.
            if (ScreenUtil.getScreenDensity(mContext) > 1) {
                if (dataBinding.browser.scale < ScreenUtil.getScreenDensity(mContext)) {
                    settings.useWideViewPort = false
                    dataBinding.browser.setInitialScale((ScreenUtil.getScreenDensity(mContext) * 100).toInt())
                    initZoom = false
                } else {
                    settings.useWideViewPort = true
                    initZoom = true
                }
            } else {
                settings.useWideViewPort = true
                initZoom = true
            }
            // Logs the zoom, scale and density figures as a debug statistics event, with initZoom
            // as its value.
            StatisticsUtil.onOurEvent(
                mContext
                , StatisticsUtil.LOG_TYPE_DEBUG
                , "webview_debug"
                , "YouZanActivity Zoom[${settings.defaultZoom}] Scale[${dataBinding.browser.scale}] density[${ScreenUtil.getScreenDensity(
                    mContext
                )}] density dpi[${ScreenUtil.getScreenDensityDpi(
                    mContext
                )}] scaled density[${ScreenUtil.getScreenScaledDensity(
                    mContext
                )}] x dpi[${ScreenUtil.getScreenXDpi(
                    mContext
                )}] y dpi[${ScreenUtil.getScreenYDpi(mContext)}]"
                , "$initZoom"
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Built before the auth subscription, so a login request from the page has a request to
        // send.
        tokenRequest = GetYouZanToken(kdtId)
        LogUtil.debug("GetYouZanToken req : $mUrl")

        // needLogin is not checked: every auth event requests a token, posted to the UI thread.
        dataBinding.browser.subscribe(object : AbsAuthEvent() {
            override fun call(context: Context, needLogin: Boolean) {
                try {
                    LogUtil.debug("subscribe AbsAuthEvent call")
                    runOnUiThread{
                        requestYouZanToken()
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        })

        // Launches the SDK's chooser intent only while the activity is not finishing; the result
        // returns through onActivityResult.
        dataBinding.browser.subscribe(object : AbsChooserEvent() {
            override fun call(context: Context, intent: Intent, requestCode: Int) {
                try {
                    LogUtil.debug("subscribe AbsChooserEvent call")
                    // 唤起系统文件选择器
                    if (!isFinishing) {
                        startActivityForResult(intent, requestCode)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        })

        dataBinding.browser.subscribe(object : AbsShareEvent() {
            override fun call(context: Context, shareData: GoodsShareModel) {
                try {
                    LogUtil.debug("subscribe AbsShareEvent call")
                    if (!isFinishing) {
                        // The shared text is the description, a space, then the link, e.g. desc
                        // "Sale" and link L give "Sale L"; the title becomes the subject.
                        val shareContent = shareData.desc + " " + shareData.link
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, shareContent)
                            putExtra(Intent.EXTRA_SUBJECT, shareData.title)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            type = "text/plain"
                        }
                        startActivity(shareIntent)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        })

        dataBinding.browser.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Once a page finishes loading, the close button shows only when there is page
                // history to leave.
                if (newProgress >= 100 && mActionBar != null && mActionBar?.leftButton2 != null) {
                    mActionBar?.leftButton2?.visibility =
                            if (view.canGoBack()) View.VISIBLE else View.GONE
                }

            }

            override fun onReceivedTitle(view: WebView, tt: String) {
                super.onReceivedTitle(view, tt)
                LogUtil.debug("onReceivedTitle title : $tt")
                // A non-empty page title replaces the title taken from the intent.
                if (mActionBar != null && tt.isNotEmpty()) {
                    mActionBar?.setTitle(tt)
                }
            }
        }


        LogUtil.debug("load url : $mUrl")
        // Loaded last, so the subscriptions and the chrome client are in place for the first page.
        dataBinding.browser.loadUrl(mUrl)

    }

    /**
     * Covers exits other than back press, such as the close button's finish().
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!webDestroyed) {
            webDestroyed = true
            dataBinding.browser.destroy()
        }
    }

    /**
     * Closes the activity directly, skipping any page history, and goes through finish() so that
     * an order code is still returned.
     */
    override fun onLeftButton2Click(view: View) {
        finish()
    }

    /**
     * Forwards pause to the browser; a failure is only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            dataBinding.browser.onPause()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Mirrors onPause for resume.
     */
    override fun onResume() {
        super.onResume()
        try {
            dataBinding.browser.onResume()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
