/*
 * Shows a camera preview for scanning QR codes, or decodes an image picked from the gallery, then
 * acts on the decoded text and returns it to the caller. onResume builds a new CameraManager each
 * time. It then either opens the camera at once, when the surface already exists, or waits for
 * surfaceCreated. Both paths go through initCamera, which asks for camera permission and creates
 * the decode handler. onPause stops the handler before closing the camera. Results from the
 * handler or the image decoder reach handleDecode, which runs processResult using the JSON in
 * resultproc, returns the text as "codedContent" and finishes.
 */
package com.garritro.lib.third.zxing.client.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.QRCodeResultEvent;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.third.zxing.client.bean.QRCodeResultProcess;
import com.garritro.lib.third.zxing.client.bean.ZxingConfig;
import com.garritro.lib.third.zxing.client.camera.CameraManager;
import com.garritro.lib.third.zxing.client.decode.DecodeImgCallback;
import com.garritro.lib.third.zxing.client.decode.DecodeImgThread;
import com.garritro.lib.third.zxing.client.decode.ImageUtil;
import com.garritro.lib.third.zxing.client.view.ViewfinderView;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONObject;

/**
 * This activity opens the camera and scans QR codes. It draws a viewfinder to
 * help the user place the code correctly, and then processes the result when a
 * scan is successful.
 */
@Route(path = "/qrcode/scan")
public class QRCodeScanActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    private static final String TAG = "QRCodeScanActivity";

    /**
     * Default settings that drive the beep, the vibration and the visibility of the bottom, flash
     * and album views. The same object is given to the viewfinder and to each new CameraManager.
     */
    public ZxingConfig config = new ZxingConfig();
    private LinearLayout flashLightLayout; // 闪光灯
    private LinearLayout albumLayout; // 打开相册
    private ImageView flashLightIv;// 闪光灯IV
    private TextView flashLightTv;// 闪关灯TV
    private ViewfinderView viewfinderView;
    private LinearLayout bottomLayout;

    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
     * the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    /**
     * Request code for the image picker started from onClick. onActivityResult checks it before
     * decoding.
     */
    private static final int SELECT_PHOTO = 10;

    static {
        // Runs once when the class loads. It turns on AppCompat's global support for vector
        // drawables loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private SurfaceHolder surfaceHolder;

    /**
     * Exists only after the camera driver opens. onPause and onResume set it to null so that each
     * resume builds a new one.
     */
    private QRCodeScanActivityHandler handler;

    private InactivityTimer inactivityTimer;

    private SurfaceView previewView;

    /**
     * JSON that tells processResult what to do with the decoded text. The generated ARouter class
     * fills it from the intent extra. If it is null or empty, no processing happens.
     */
    @Autowired(name = "resultproc")
    protected String resultproc;

    @Override
    public Object getTitleString() {
        return R.string.qrcode_scan;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_qr_scan;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Both decode paths call this. processResult runs before finish(), so copying, toasts and
     * navigation happen while the activity is still alive. The launching intent is reused as the
     * result, so the caller gets back its own extras plus "codedContent".
     */
    public void handleDecode(final Result obj) {
        inactivityTimer.onActivity();
        // 扫描成功提示音
        beepManager.playBeepSoundAndVibrate();

        processResult(obj.getText());

        Intent resultIntent = getIntent();

        resultIntent.putExtra("codedContent", obj.getText());
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        LogUtil.i(TAG, "onCreate resultproc[" + resultproc + "]");

        Window window = getWindow();
        // Keeps the display awake while the preview runs so that scanning is not cut off by the
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setStatusBarColor(Color.BLACK);

        initView();

        // Starting false means the first onResume registers the surface callback instead of
        // opening the camera directly.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        beepManager.setPlayBeep(config.isPlayBeep());
        beepManager.setVibrate(config.isShake());
    }

    /**
     * The permission request completes in a callback. Because both onResume and surfaceCreated can
     * reach this method, granted() returns early when the camera is already open. Any throwable
     * from opening the driver or creating the handler leads to the error dialog. Denial shows a
     * toast and closes the screen.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        requestPermissions(getString(R.string.qrcode_scan_permission_camera_hint), new PermissionUtil.PermissionListener() {
            @Override
            public void granted() {
                LogUtil.i(TAG, "granted viewfinderView[" + viewfinderView + "] hasSurface[" + hasSurface + "]");
                try {
                    if (cameraManager.isOpen()) {
                        return;
                    }
                    cameraManager.openDriver(surfaceHolder);
                    // Creating the handler starts the preview, which can also throw a
                    // RuntimeException.
                    if (handler == null) {
                        handler = new QRCodeScanActivityHandler(QRCodeScanActivity.this, cameraManager);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    displayFrameworkBugMessageAndExit();
                }
            }

            @Override
            public void denied(List<String> deniedList) {
                LogUtil.i(TAG, "denied deniedList[" + deniedList + "]");
                ToastUtil.show(mContext, R.string.qrcode_scan_permission_camera_error);
                finish();
            }

            @Override
            public String[] getRequestPermissions() {
                return new String[]{Manifest.permission.CAMERA};
            }
        });
    }

    /**
     * Shows a dialog with a single OK button. Tapping it records click statistics, cancels the
     * dialog and creates a FinishListener for the context.
     */
    private void displayFrameworkBugMessageAndExit() {
        // camera error
        DialogUtil.showCustomAlertDialog(mContext, getString(R.string.qrcode_msg_camera_framework_bug), null, null, null, getString(R.string.ok), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
                new FinishListener(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * The handler is stopped first so that no decode work touches the camera after closeDriver.
     * The surface callback is removed only when no surface exists. While a surface is still alive,
     * the callback stays registered so that surfaceDestroyed can reset hasSurface.
     */
    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        if (!hasSurface) {
            if (surfaceHolder != null) {
                surfaceHolder.removeCallback(this);
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A new manager is needed on each resume because onPause closed the previous driver.
            // It must be set before initCamera, which relies on it.
            cameraManager = new CameraManager(getApplication(), config);
            viewfinderView.setCameraManager(cameraManager);
            handler = null;
            previewView.setBackgroundResource(R.color.transparent);
            surfaceHolder = previewView.getHolder();
            LogUtil.i(TAG, "granted delay hasSurface[" + hasSurface + "]");
            if (hasSurface) {
                // The activity was paused but not stopped, so the surface still
                // exists. Therefore
                // surfaceCreated() won't be called, so init the camera here.
                initCamera(surfaceHolder);
            } else {
                // Install the callback and wait for surfaceCreated() to init the
                // camera.
                surfaceHolder.addCallback(this);
            }
            beepManager.updatePrefs();
            inactivityTimer.onResume();
        } catch (Throwable e) {
            // Failures here are only printed, so the screen stays open without a preview.
            e.printStackTrace();
        }
    }

    /**
     * The preview view is also registered with this listener but matches neither branch, so
     * clicking it only records statistics. The flash toggle receives handler, which is null until
     * the camera has opened.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        int i = v.getId();
        if (i == R.id.flashLightLayout) {
            if (cameraManager != null) {
                cameraManager.switchFlashLight(handler);
            }

        } else if (i == R.id.albumLayout) {
            // Storage permission is requested before the picker opens. The chosen image comes back
            // through onActivityResult with SELECT_PHOTO.
            requestPermissions(getString(R.string.qrcode_scan_permission_storage_hint), new PermissionUtil.PermissionListener() {

                @Override
                public void granted() {
                    try {
                        Intent intent = new Intent();
                        /* 开启Pictures画面Type设定为image */
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        /* 取得相片后返回本画面 */
                        startActivityForResult(intent, SELECT_PHOTO);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void denied(List<String> deniedList) {
                    ToastUtil.show(mContext, R.string.qrcode_scan_permission_storage_error);
                }

                @Override
                public String[] getRequestPermissions() {
                    return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
            // Only a successful pick with the SELECT_PHOTO code reaches this point. The content
            // Uri is turned into a file path for the decoder.
            String imagePath = ImageUtil.getImageAbsolutePath(this, data.getData());
            new DecodeImgThread(imagePath, new DecodeImgCallback() {
                @Override
                public void onImageDecodeSuccess(Result result) {
                    // An image decode ends the same way as a camera scan: it beeps, processes the
                    // result, returns it and finishes. A failure only shows a toast and leaves the
                    // scanner open.
                    handleDecode(result);
                }

                @Override
                public void onImageDecodeFailed() {
                    ToastUtil.show(mContext, R.string.qrcode_decode_image_fail);
                }
            }).run();
        }
    }

    private void initView() {
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        previewView.setOnClickListener(this);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setZxingConfig(config);

        flashLightIv = (ImageView) findViewById(R.id.flashLightIv);
        flashLightTv = (TextView) findViewById(R.id.flashLightTv);
        flashLightLayout = (LinearLayout) findViewById(R.id.flashLightLayout);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        flashLightLayout.setOnClickListener(this);
        albumLayout = (LinearLayout) findViewById(R.id.albumLayout);
        albumLayout.setOnClickListener(this);

        // The config flags are applied first. The hardware check below then overrides the flash
        // button either way: a device with a flash shows it even if the config hides it, and a
        // device without one hides it.
        switchVisibility(bottomLayout, config.isShowbottomLayout());
        switchVisibility(flashLightLayout, config.isShowFlashLight());
        switchVisibility(albumLayout, config.isShowAlbum());

        if (isSupportCameraLedFlash(getPackageManager())) {
            flashLightLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flashLightLayout, View.VISIBLE);
        } else {
            flashLightLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flashLightLayout, View.GONE);
        }

    }

    /**
     * Looks for FEATURE_CAMERA_FLASH among the system features. A null PackageManager or feature
     * array gives false, and null entries are skipped.
     */
    public static boolean isSupportCameraLedFlash(PackageManager pm) {
        if (pm != null) {
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            if (features != null) {
                for (FeatureInfo f : features) {
                    if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) // 判断设备是否支持闪光灯
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Used for any view despite the parameter name. Each change is also reported to VdsAgent,
     * which keeps its view-state tracking in step.
     */
    private void switchVisibility(View layout, boolean showFlashLight) {
        if (showFlashLight) {
            layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layout, View.GONE);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Only the first creation after a destroy opens the camera. Repeated calls while hasSurface is
     * true are ignored.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.i(TAG, "surfaceCreated hasSurface[" + hasSurface + "]");
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.i(TAG, "surfaceDestroyed");
        // Clearing the flag makes the next onResume wait for a new surface instead of using the
        // destroyed one.
        hasSurface = false;

    }

    /**
     * GONE selects the open icon together with the label for turning the flash off. Any other
     * value selects the close icon and the label for turning it on.
     */
    public void switchFlashImg(int flashState) {
        if (flashState == View.GONE) {
            flashLightIv.setImageResource(R.drawable.qrcode_scan_open);
            flashLightTv.setText("关闭闪光灯");
        } else {
            flashLightIv.setImageResource(R.drawable.qrcode_scan_close);
            flashLightTv.setText("打开闪光灯");
        }
    }

    /**
     * Does nothing unless both resultproc and the decoded text are non-empty. Every throwable is
     * caught here, so a malformed resultproc never stops handleDecode from returning the result
     * and finishing.
     */
    private void processResult(String result) {
        LogUtil.i(TAG, "processResult result[" + result + "] resultproc[" + resultproc + "]");

        if (!TextUtils.isEmpty(resultproc) && !TextUtils.isEmpty(result)) {
            try {
                // Recorded before parsing, so the scan is logged even if resultproc turns out to
                // be invalid JSON.
                StatisticsUtil.onGioEvent("scan_jump", "Content", result);

                Gson gson = new Gson();
                QRCodeResultProcess resultProcess = gson.fromJson(resultproc, QRCodeResultProcess.class);
                LogUtil.i(TAG, "processResult resultProcess[" + resultProcess + "]");
                if (resultProcess != null) {
                    if (resultProcess.isCopy()) {
                        Util.copyToClipBoard(mContext, result);
                    }

                    if (resultProcess.isToast()) {
                        String msg;
                        // The message variant depends on isCopy, matching whether the text was
                        // just put on the clipboard.
                        if (resultProcess.isCopy()) {
                            msg = String.format(mContext.getString(R.string.qrcode_result_with_copy), result);
                        } else {
                            msg = String.format(mContext.getString(R.string.qrcode_result), result);
                        }
                        ToastUtil.show(mContext, msg);
                    }

                    // Types 1 to 5 are handled. Any other type, after the optional copy and toast,
                    // has no further effect.
                    switch (resultProcess.getType()) {
                        case 1:
                            // post the result as an event
                            EventBusUtil.post(new QRCodeResultEvent(resultProcess.getSid(), result));
                            break;
                        case 2:
                            // open the given page with the result appended as a parameter
                            Uri uri = Uri.parse(Uri.decode(resultProcess.getParams()));
                            Uri.Builder builder = uri.buildUpon();
                            builder.appendQueryParameter("yxy_qrcode_result", Uri.encode(result));
                            RouterUtil.openWebPageSimple("", builder.build().toString());
                            break;
                        case 3:
                            // open web links only
                            if (Util.startsWithIgnoreCase(result, "https://") || Util.startsWithIgnoreCase(result, "http://")) {
                                RouterUtil.openWebPageSimple("", result);
                            }
                            break;
                        case 4:
                            // For web links, a non-empty deepCode parameter takes priority and
                            // opens the deepcode route. Otherwise the "browser" flag in params
                            // chooses between an external scheme launch and the in-app web page.
                            // Non-web text always goes to startScheme.
                            if (Util.startsWithIgnoreCase(result, "https://") || Util.startsWithIgnoreCase(result, "http://")) {
                                boolean openInBrowser = false;
                                try {
                                    if (!TextUtils.isEmpty(resultProcess.getParams())) {
                                        JSONObject jsonObject = new JSONObject(resultProcess.getParams());
                                        // A missing key or bad JSON throws and is caught below,
                                        // leaving openInBrowser false.
                                        openInBrowser = jsonObject.getBoolean("browser");
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }

                                String decodeCode = Util.getUrlParameter(result, "deepCode");
                                decodeCode = Uri.decode(decodeCode);

                                if (!TextUtils.isEmpty(decodeCode)) {
                                    RouterUtil.openUriNoContext(Util.getUri("/deepcode/direct_access", "code", decodeCode));
                                } else if (openInBrowser) {
                                    Util.startScheme(mContext, result);
                                } else {
                                    RouterUtil.openWebPageSimple("", result);
                                }
                            } else {
                                Util.startScheme(mContext, result);
                            }
                            break;
                        case 5:
                            // jump according to the skip model given in the params
                            String jsonResult = Uri.decode(resultProcess.getParams());
                            SkipModel skipModel = gson.fromJson(jsonResult, SkipModel.class);
                            ComponentModelUtil.openSkip(mContext, skipModel);
                            break;
                        default:
                            break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
