/*
 * Test screen for the crash collector: each of three handlers logs a line and then fails on the
 * calling thread in a different way, by spinning forever, by throwing a NullPointerException, or
 * by crashing inside native code.
 */
package com.garritro.lib.third.iqiyi.xcrash;

import com.garritro.lib.R;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;

/**
 * 测试xcrash
 */
@Route(path = "/xcrash/test")
public class TestXCrashActivity extends BaseActivity {

    private static final String TAG = "TestXCrashActivity";

    /**
     * Implemented in the test_xcrash library, which the static block below loads.
     */
    public static native void nativeCrash();

    public void anr(View view) {
        LogUtil.i(TAG, "anr before");
        //noinspection InfiniteLoopStatement（模拟卡死）
        while (true) {
        }
    }

    public void javaCrash(View view) {
        LogUtil.i(TAG, "javaCrash before");

        // 模拟Java闪退
        throw null;
    }

    public void cCrash(View view) {
        LogUtil.i(TAG, "cCrash before");

        nativeCrash();

        // Logged only if the native call returns.
        LogUtil.i(TAG, "cCrash after");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_test_xcrash;
    }

    @Override
    public Object getTitleString() {
        return "测试xcrash";
    }

    static {
        System.loadLibrary("test_xcrash");
    }
}
