/*
 * Shows a loading dialog and a failure toast for an operation. start opens the dialog through
 * DialogUtil when showLoading is set and this controller has none showing, and hooks its cancel
 * event to set canceled and call cancelListener. stop dismisses the dialog when
 * closeLoadingWhenFinished or its argument is true. It then shows toastMsg if failure toasts are
 * on, a message is set and the dialog was not canceled. isShow and canceled carry state from start
 * to stop, so start comes first.
 */
package com.garritro.lib.api;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.garritro.lib.ui.UIUpdateListener;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ToastUtil;

public class UIController {

    private Context context;
    private boolean showLoading;
    private boolean closeLoadingWhenFinished;
    private boolean showToastWhenFailed;
    private String loadingMsg;
    private String toastMsg;
    private UIUpdateListener listener;
    /**
     * Becomes true when closing on finish is turned off and false when it is turned back on.
     */
    private boolean changed = false;
    private boolean cancelable = true;
    private boolean isShow = false;//loading框是否在显示中
    /**
     * Set by the dialog's cancel event and cleared on each start that shows the dialog.
     */
    private boolean canceled = false;
    private LoadingCancelListener cancelListener;


    /**
     * Defaults to closing the dialog when finished, toasting on failure, and the default loading
     * text.
     */
    public UIController(Context context, boolean showLoading) {
        this(context, showLoading, true, true, null);
    }

    public UIController(Context context, String loadingMsg) {
        this(context, true, true, true, loadingMsg);
    }

    public UIController(Context context, boolean showLoading, boolean closeLoadingWhenFinished,
                        boolean showToastWhenFailed, String loadingMsg) {
        super();
        this.context = context;
        this.showLoading = showLoading;
        this.closeLoadingWhenFinished = closeLoadingWhenFinished;
        this.showToastWhenFailed = showToastWhenFailed;
        this.loadingMsg = loadingMsg;
    }

    public void setListener(UIUpdateListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isCloseLoadingWhenFinished() {
        return closeLoadingWhenFinished;
    }

    public boolean isShowToastWhenFailed() {
        return showToastWhenFailed;
    }

    public String getLoadingMsg() {
        return loadingMsg;
    }

    public UIUpdateListener getListener() {
        return listener;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowToastWhenFailed(boolean showToastWhenFailed) {
        this.showToastWhenFailed = showToastWhenFailed;
    }

    public void setLoadingMsg(String loadingMsg) {
        this.loadingMsg = loadingMsg;
    }

    /**
     * Resolves the string now, so context must be non-null here.
     */
    public void setToastMsgId(int id) {
        this.toastMsg = context.getResources().getString(id);
    }

    public void setToastMsg(String msg) {
        this.toastMsg = msg;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setCloseLoadingWhenFinished(
            boolean closeLoadingWhenFinished) {
        changed = !closeLoadingWhenFinished;

        this.closeLoadingWhenFinished = closeLoadingWhenFinished;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * The dialog lives in DialogUtil's static mLoadingDialog, so the cancel hook goes on whichever
     * dialog that field holds after the show call.
     */
    public void start() {
        if (showLoading && !isShow) {
            isShow = true;
            canceled = false;
            if (TextUtils.isEmpty(loadingMsg)) {
                DialogUtil.showLoadingDialog(context, cancelable);
            } else {
                DialogUtil.showLoadingDialog(context, loadingMsg, cancelable);
            }
            if (DialogUtil.mLoadingDialog != null) {
                DialogUtil.mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        canceled = true;
                        if (cancelListener != null) {
                            cancelListener.cancel();
                        }
                        // Cleared after firing, so one registration is called at most once.
                        cancelListener = null;
                    }
                });
            }
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelListener(LoadingCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * loginSuccess forces dismissal even when closeLoadingWhenFinished is false. With
     * closeLoadingWhenFinished false, stop(false) leaves the dialog up and isShow true, so a later
     * start shows nothing until stop(true) runs.
     */
    public void stop(boolean loginSuccess) {
        if (closeLoadingWhenFinished || loginSuccess) {
            isShow = false;
            DialogUtil.dismissLoadingDialog(context);
        }

        if (showToastWhenFailed) {
            // A user cancel suppresses the toast; a null or empty message shows nothing.
            if (!TextUtils.isEmpty(toastMsg) && !isCanceled()) {
                ToastUtil.show(context, toastMsg, Toast.LENGTH_SHORT);
            }
        }
    }
}
