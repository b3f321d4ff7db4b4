/*
 * NavigationCallback that finishes the starting Activity once navigation ends, whether it arrives,
 * is interrupted or is lost, provided the constructor's flag is set and the context is an
 * Activity. onFound does nothing.
 */
package com.garritro.lib.router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.garritro.lib.util.LogUtil;

public class NeedFinishBeforePageCallback implements NavigationCallback {
    private static final String TAG = "NeedFinishBeforePageCallback";
    private Context context = null;
    private boolean needFinish = false;

    public NeedFinishBeforePageCallback(Context context, boolean needFinish) {
        this.context = context;
        this.needFinish = needFinish;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    /**
     * A non-Activity context or a false needFinish turns every callback into logging only.
     */
    private void finishActivity(){
        LogUtil.i(TAG, "processFinish mContext[" + context + "] isNeedFinish[" + needFinish + "]");
        if(context instanceof Activity && needFinish) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        LogUtil.i(TAG, "onLost");
        finishActivity();
    }

    @Override
    public void onArrival(Postcard postcard) {
        LogUtil.i(TAG, "onArrival");
        finishActivity();
    }

    @Override
    public void onLost(Postcard postcard) {
        LogUtil.i(TAG, "onInterrupt");
        finishActivity();
    }
}
