/*
 * Provides a test screen with two buttons that run a ProfileUtil read or write as delayed
 * background work through RxUtil. Each handler passes an anonymous AsyncListener that calls
 * AsyncListenerHelper.cancelListener in onPreExecute and AsyncListenerHelper.detachListener in
 * onPostExecute. Log lines before and after each ProfileUtil call mark when the access starts and
 * ends.
 */
package com.garritro.test.sqlite;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.R;
import com.garritro.lib.databinding.ActivityTestSwitchBinding;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;

@Route(path = "/test/sqlite")
public class TestSqliteActivity extends BaseActivity<ActivityTestSwitchBinding> {

    /**
     * Both handlers log under this tag, so their read and write lines appear together.
     */
    private static final String TAG = "TestSqliteActivity";

    @Override
    public int getContentView() {
        return R.layout.activity_test_sqlite;
    }

    @Override
    public Object getTitleString() {
        return "测试Sqlite";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void readOnClick(View view) {
        // Starts with a 100L delay and a null third argument; the listener's methods run around
        // the background call.
        RxUtil.startDelayedOnComputation(this, 100L, null, new RxUtil.AsyncListener() {
            @Override
            public void onPreExecute() {
                AsyncListenerHelper.cancelListener(this);
            }

            @Override
            public void doInBackground(Object tag) {
                // The start and end log lines show how long the read takes.
                LogUtil.i(TAG, "readwriteOnClick read");
                ProfileUtil.isWebViewCache();
                LogUtil.i(TAG, "readwriteOnClick read end");

            }

            @Override
            public void onPostExecute() {
                AsyncListenerHelper.detachListener(this);
            }
        });
    }

    public void writeOnClick(View view) {
        RxUtil.startDelayedOnComputation(this, 100L, null, new RxUtil.AsyncListener() {
            @Override
            public void onPreExecute() {
                AsyncListenerHelper.cancelListener(this);
            }

            @Override
            public void doInBackground(Object tag) {
                LogUtil.i(TAG, "readwriteOnClick write");
                // Written as TestSqliteActivity.this because a bare this inside the anonymous
                // listener would refer to the listener, not the activity. A fixed value is written
                // each time, so repeated clicks store the same id.
                ProfileUtil.setGetuiPushClientId(TestSqliteActivity.this.mContext, "abcdef");
                LogUtil.i(TAG, "readwriteOnClick write end");

            }

            @Override
            public void onPostExecute() {
                AsyncListenerHelper.detachListener(this);
            }
        });
    }
}
