package com.garritro.babyhealth.biz.consult.im;

import android.content.Context;

import com.easemob.EMCallBack;
import com.garritro.lib.sys.BaseApplication;

/**
 * IM sign-in for the older consult pages (which pass vendor-style callbacks); hands on to
 * {@link BaseImHelper}.
 */
public class ImLoginManager {

    private static final ImLoginManager INSTANCE = new ImLoginManager();

    protected ImLoginManager() {
    }

    public static ImLoginManager getInstance() {
        return INSTANCE;
    }

    /** Prepares the IM side at application start. */
    public void init(Context context) {
        if (context != null) {
            BaseImHelper.getInstance(context);
        }
    }

    public void login(Context context, final EMCallBack callback) {
        Context c = context != null ? context : BaseApplication.getContext();
        BaseImHelper.getInstance(c).login(new IMCallBack() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    public void logout(EMCallBack callback) {
        BaseImHelper.getInstance(BaseApplication.getContext()).logout("-1");
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
