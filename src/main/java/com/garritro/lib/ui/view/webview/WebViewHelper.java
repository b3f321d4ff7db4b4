/*
 * Adds app behaviour to a WebView it is handed: saving long-pressed images, a share item in the
 * text-selection menu, a title-bar right button, a response cache that can be switched on and off,
 * and delivery of bus events into the page. The constructor wires the long-press listener and
 * creates a WebViewEventBus that calls back into this helper, plus the cache manager. Public
 * methods take the view's attach and detach, action-mode and request-interception callbacks. Page
 * calls go through BaseWebView when the WebView is one and are mostly skipped otherwise. Title,
 * right image and right script are shared state written by setTitleRightButton and read by
 * handleRightButtonClick.
 */
package com.garritro.lib.ui.view.webview;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.garritro.lib.R;
import com.garritro.lib.constants.Url;
import com.garritro.lib.eventbus.event.QRCodeResultEvent;
import com.garritro.lib.eventbus.event.ShareByPlatformResultEvent;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterDialogParamJson;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.ui.view.webview.cache.WebViewCacheManager;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class WebViewHelper {

    private static final String TAG = "WebViewHelper";

    private WebView webView = null;
    private WebViewEventBus eventBus = null;
    /**
     * Holds the mode last passed to prepareActionMode so the share item's click can close it;
     * finishActionMode sets it back to null.
     */
    private ActionMode actionMode = null;

    /**
     * Created once in the constructor; setIsCache and both intercept methods delegate to it.
     */
    private WebViewCacheManager cacheManager = null;

    // 标题
    private String title = null;
    // 右侧按钮背景图片地址
    private String rightImage = null;
    // 右侧按钮点击调用js
    private String rightJavascript = null;

    /**
     * Static, so one flag is shared by every helper in the process; prepareActionMode adds the
     * share item only while it is true.
     */
    private static boolean snapshotMenuEnabled = true; // 截图可用标志

    public WebViewHelper(WebView webView, Context context, AttributeSet attrs, int defStyleAttr) {
        this.webView = webView;

        // Reads only android:layout_height from the view's attributes, with defStyleAttr as the
        // default style.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height}, defStyleAttr, 0);
        try {
            // A missing height falls back to MATCH_PARENT, so only an explicit wrap_content turns
            // the layer off below.
            int h = a.getLayoutDimension(0,ViewGroup.LayoutParams.MATCH_PARENT);
            LogUtil.i(TAG, "WebViewHelper height["+h+"]");
            if (h == ViewGroup.LayoutParams.WRAP_CONTENT) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally releases the TypedArray even when reading the dimension throws.
            a.recycle();
        }

        // The wrapper keeps a reference back to this helper and receives nothing until
        // onAttachedToWindow registers it.
        eventBus = new WebViewEventBus(this);

        cacheManager = new WebViewCacheManager();

        if (this.webView != null) {

            this.webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    try {
                        // Returning true after the BaseWebView reports a scroll consumes the long
                        // press, so a drag that ends as a long press shows no dialog and gets no
                        // default handling.
                        if (WebViewHelper.this.webView instanceof BaseWebView &&
                                ((BaseWebView)WebViewHelper.this.webView).isScrolled()) {
                            return true;
                        }
                        // Declared final because the dialog and permission callbacks read its
                        // extra later, after the user confirms.
                        final WebView.HitTestResult hitTestResult = WebViewHelper.this.webView.getHitTestResult();
                        LogUtil.i(TAG, "onLongClick type["+hitTestResult.getType()+"]");
                        // Only plain images and linked images get the save dialog; other hit types
                        // fall through to return false.
                        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                            DialogUtil.showCustomAlertDialog(context, context.getString(R.string.save_photo_to_local),
                                    null, context.getString(R.string.cancel), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    }
                                    , context.getString(R.string.ok), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);

                                            // Saving happens only when the context is a
                                            // BaseActivity, since the permission request goes
                                            // through it; with any other context the OK button
                                            // just closes the dialog.
                                            if (context instanceof BaseActivity) {
                                                ((BaseActivity) context).requestPermissions(context.getString(R.string.image_saved_permission_query),
                                                        new PermissionUtil.PermissionListener() {
                                                    @Override
                                                    public void denied(List<String> deniedPermission) {
                                                        ToastUtil.show(context, R.string.image_saved_failed);
                                                    }

                                                    @Override
                                                    public String[] getRequestPermissions() {
                                                        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                    }

                                                    @Override
                                                    public void granted() {
                                                        // An extra that starts with http, in any case, is
                                                        // downloaded as a URL; anything else is treated as
                                                        // inline image data.
                                                        if (Util.startsWithIgnoreCase(hitTestResult.getExtra(), "http")) {
                                                            ImageUtil.savePhoto(context, hitTestResult.getExtra());
                                                        } else {
                                                            String base64 = hitTestResult.getExtra();
                                                            // For a data URI the payload follows the comma, e.g.
                                                            // data:image/png;base64,AAAA gives AAAA; a string
                                                            // with no comma is passed on whole, and with several
                                                            // commas only the second piece is kept.
                                                            if (base64.contains(",")) {
                                                                String[] xx = base64.split(",");

                                                                base64 = xx[1];
                                                            }

                                                            ImageUtil.saveBase64(context, base64);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Returning false leaves the long press to the WebView's default handling,
                    // even after the dialog is shown.
                    return false;
                }
            });
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is also the right-button text that setTitleRightButton writes, so changing it
     * changes whether handleRightButtonClick treats the button as active.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ties the bus subscription to window attachment, so events reach this helper only while its
     * view is attached.
     */
    public void onAttachedToWindow() {
        LogUtil.i(TAG, "onAttachedToWindow webViewEventBus["+eventBus+"]");
        if (eventBus != null) {
            eventBus.register();
        }
    }

    /**
     * Mirrors onAttachedToWindow, so a detached view stops getting events.
     */
    public void onDetachedFromWindow() {
        LogUtil.i(TAG, "onDetachedFromWindow webViewEventBus["+eventBus+"]");
        if (eventBus != null) {
            eventBus.unregister();
        }
    }

    public void onDestroy() {

    }

    /**
     * Runs the dialog's params string as JavaScript in the page; plain WebViews ignore the event,
     * and any exception is logged and swallowed.
     */
    public void onDialogParameter(RouterDialogParamJson event) {
        try {
            LogUtil.i(TAG, "onDialogParameterEvent event[" + event + "]");
            if (event != null) {
                if (webView instanceof BaseWebView) {
                    ((BaseWebView) webView).runJavascript(event.getParams());
                }
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the scan result to the BaseWebView; null events and plain WebViews are ignored, and
     * errors are logged.
     */
    public void onQRCodeScanResult2(QRCodeResultEvent event) {
        try {
            LogUtil.i(TAG, "onQRCodeScanResult event[" + event + "]");
            if (event != null) {
                if (webView instanceof BaseWebView) {
                    ((BaseWebView) webView).onQRCodeScanResult(event);
                }
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Triggered by a register or login event; calls the BaseWebView's cyt_app_info, and leaves a
     * plain WebView unchanged.
     */
    public void refreshAppInfo() {
        if (webView instanceof BaseWebView) {
            ((BaseWebView) webView).cyt_app_info();
        }
    }

    /**
     * Returns true whenever the button counts as set, even if no script or activity handled the
     * click; e.g. a title of "  " with no image returns false so the caller can handle it.
     */
    public boolean handleRightButtonClick(Context context, View view) {
        // This handles the click only when the title is non-null and non-blank, or an image is
        // set.
        if ((title != null && !TextUtils.isEmpty(title.trim())) || !TextUtils.isEmpty(rightImage)) {
            // A stored script takes over the click only when the WebView is a BaseWebView;
            // otherwise control passes to the activity.
            if (!TextUtils.isEmpty(rightJavascript)) {
                if (webView instanceof BaseWebView) {
                    ((BaseWebView) webView).runJavascript(rightJavascript);
                    return true;
                }
            }
            if (context != null && context instanceof BaseActivity) {
                ((BaseActivity)context).onRightButtonClick(view);
            }

            return true;
        }

        return false;
    }

    /**
     * Forwards the share result to the BaseWebView; null events and plain WebViews are ignored,
     * and errors are logged.
     */
    public void onShareByPlatformResult2(ShareByPlatformResultEvent event) {
        try {
            LogUtil.i(TAG, "onShareByPlatformResult event[" + event + "]");
            if (event != null) {
                if (webView instanceof BaseWebView) {
                    ((BaseWebView) webView).onShareByPlatformResult(event);
                }
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a share item to the text-selection menu, remembers the mode and returns the same mode
     * unchanged.
     */
    public ActionMode prepareActionMode(ActionMode mode) {
        if (snapshotMenuEnabled) {
            if (mode != null) {
                final Menu menu = mode.getMenu();

                /**
                 * R.string.webview_menu_item_share_snapshoot
                 */
                actionMode = mode;
                // Id and order are both 0, and the title comes from the share string resource that
                // clickItem compares against.
                MenuItem menuItem = menu.add(Menu.NONE, 0, 0,
                                R.string.webview_menu_item_share_snapshoot)
                        .setIcon(R.drawable.ic_menu_share_snapshoot)
                        .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // The item's title is sent into the page with the selection, then
                                // the mode is closed.
                                requestSelectedText((String) item.getTitle());

                                finishActionMode();
                                return true;
                            }
                        });

                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            // Also reached when mode is null, which clears any remembered action mode.
            actionMode = mode;
        }
        return mode;
    }

    /**
     * Builds a self-invoking script that reads the current selection through whichever of three
     * selection APIs exists and passes it, with the title, to android.yxy_menu_item_selected; the
     * title is placed between double quotes as a JavaScript string literal.
     */
    private void requestSelectedText(String itemTitle) {
        String script = "javascript:(function getSelectedText() {" +
                "var txt;" +
                "var title = \"" + itemTitle + "\";" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                "android.yxy_menu_item_selected(txt,title);" +
                "})()";

        evaluateJavascript(script);
    }

    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    /**
     * BaseWebView runs the script through its own runJavascript; any other WebView uses
     * evaluateJavascript with no result callback, and failures are logged, not thrown.
     */
    private void evaluateJavascript(String script) {
        try {
            if (webView instanceof BaseWebView) {
                ((BaseWebView) webView).runJavascript(script);
            } else {
                webView.evaluateJavascript(script, null);
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the whole document by building a range over its contents and replacing the current
     * selection with it, using document.getSelection when window.getSelection is missing.
     */
    private void selectAllText() {
        String script = "javascript:(function getSelectedText() {"
                + "if (window.getSelection) {"
                + "var selection = window.getSelection();"
                + "var range = document.createRange();"
                + "range.selectNodeContents(window.document);"
                + "selection.removeAllRanges();\nselection.addRange(range);"
                + "} else if (window.document.getSelection) {"
                + "var selection = window.document.getSelection();"
                + "var range = window.document.createRange();"
                + "range.selectNodeContents(window.document);"
                + "selection.removeAllRanges();\nselection.addRange(range);"
                + "}" + "})()";

        evaluateJavascript(script);
    }

    /**
     * Handles a selection-menu choice: the share title opens a text snapshot share, a second fixed
     * title copies the text to the clipboard, and any other title does nothing.
     */
    public void clickItem(String itemTitle, String selectedText) {
        LogUtil.d(TAG, "clickItem itemTitle["+itemTitle+"] selectedText["+selectedText+"]");
        try {
            if (Util.stringEquals(webView.getContext().getString(R.string.webview_menu_item_share_snapshoot), itemTitle)) { // 分享
                // Sharing stops with a toast when there is no network; copying makes no such
                // check.
                if (!Util.hasNetwork(webView.getContext())) {
                    ToastUtil.show(webView.getContext(), R.string.no_network);
                    return;
                }
                // The snapshot is text taken from the selection, with its QR code URL set from
                // Url.getPressUrl().
                ShareUtil.ShareSnapshootInfo info = new ShareUtil.ShareSnapshootInfo(ShareUtil.ShareSnapshootType.Text,
                        selectedText, true, null);
                info.setQRCodeUrl(Url.getPressUrl());

                RouterUtil.openShareSnapshot(info, "share", "长按");
            } else if ("复制".equalsIgnoreCase(itemTitle)) {
                Util.copyToClipBoard(webView.getContext(), selectedText);
                ToastUtil.show(webView.getContext(), R.string.copied);
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * 设置标题右侧按钮
     * @param text
     * @param image
     * @param js
     */
    public void setTitleRightButton(Context context, Button button, String text, String image, String js, boolean transparent) {
        LogUtil.i(TAG, "setTitleRightButton button["+button+"] text["+text+"] image["+image+"] js["+js+"]");
        // With a null button nothing changes, not even the stored text, image or script.
        if (button != null) {
            this.title = text;
            this.rightImage = image;

            // Normalises the script to a javascript: URL: share() becomes javascript:share(),
            // while null, empty and already-prefixed scripts (any case) are stored as given.
            if (TextUtils.isEmpty(js) || Util.startsWithIgnoreCase(js, "javascript:")) {
                this.rightJavascript = js;
            } else {
                this.rightJavascript = "javascript:" + js;
            }
            button.setEnabled(true);
            // Non-null text, even an empty string, wins over an image; the button is sized to wrap
            // its text and its background is removed.
            if (text != null) {
                button.setVisibility(View.VISIBLE);
                button.setText(text);
                // Assumes FrameLayout params and writes the new size into the existing params
                // object.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) button.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                }

                button.setBackground(null);
            } else if (!TextUtils.isEmpty(image)) {
                button.setVisibility(View.VISIBLE);
                // The word share, in any case, selects a built-in icon, the black one when
                // transparent is set, plus a right margin from
                // actionbar_horizontal_padding_margin.
                if ("share".equalsIgnoreCase(image)) {
                    try {
                        button.setBackgroundResource(transparent ? R.drawable.icon_shareout_black : R.drawable.icon_shareout);
                        BabyHealthActionBar.initTitleButton(context, button);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) button.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.rightMargin = Util.getPixelFromDimen(context, R.dimen.actionbar_horizontal_padding_margin);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else if (Util.startsWithIgnoreCase(image, "http")) {
                    ImageUtil.loadImage(image, new ImageUtil.ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
                            try {
                                Resources resources = context.getResources();
                                button.setBackground(new BitmapDrawable(resources, loadedBitmap));
                                BabyHealthActionBar.initTitleButton(context, button);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType loadingFailType) {

                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }

                        @Override
                        public void onProgressUpdate(String imageUri, View var2, int current, int total) {

                        }
                    });

                }
            } else {
                // With neither text nor image, INVISIBLE rather than GONE keeps the button's space
                // in the layout, and disabling stops clicks.
                button.setEnabled(false);
                button.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only switches the manager on or off; the intercept methods below keep delegating either way.
     */
    public void setIsCache(boolean value) {
        LogUtil.i(TAG, "setIsCache value[" + value + "] mWebViewCacheManager["+cacheManager+"]");
        if (cacheManager != null) {
            cacheManager.setEnabled(value);
        }
    }

    /**
     * A null return, as when there is no manager, lets the WebView load the request normally.
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (cacheManager != null) {
            return cacheManager.shouldInterceptRequest(view,request);
        }
        return null;
    }

    /**
     * Same as shouldInterceptRequest, for callers that have only the URL string.
     */
    public WebResourceResponse shouldInterceptUrl(WebView view, String url) {
        if (cacheManager != null) {
            return cacheManager.shouldInterceptUrl(view,url);
        }
        return null;
    }
}
