/*
 * Base type for the API requests: it carries per-request switches for the loading dialog and
 * failure toast, the target URL, and result fields code, msg, bscode and typed data that are read
 * through getters. post stores the context and shows the loading dialog, and closeDialog later
 * dismisses it with that same context, so call them in that order. setDialogToastVisibility
 * changes the switches before post reads them.
 */
package com.garritro.babyhealth.api.model.request;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.model.response.BaseResponse;
import com.garritro.lib.util.DialogUtil;

public class BaseRequest<T extends BaseResponse.BaseResponseData> {

    /**
     * 新接口是否成功的判断标准
     */
    private int code;

    private String msg;

    private String bscode;

    private T data;

    //开关这次请求是否显示加载框
    private boolean mShowLoading = true;
    //开关这次请求是否显示失败时自带的toast
    private boolean mShowToast = true;
    //如果有自定义的加载文字，就写在这里
    private String mLodingMsg;
    //如果为false，加载框需要业务自己关闭
    private boolean mCloseLoadingWhenFinish = true;

    private String mUrl;
    private Context mContext;

    /**
     * Shows the default loading dialog when no custom text is set (null or empty), and otherwise
     * shows the custom text. With loading turned off, nothing is shown but the context is still
     * stored.
     */
    public void post(Context context, APIBase.ResponseListener listener){
        mContext = context;
        if(mShowLoading) {
            if (TextUtils.isEmpty(mLodingMsg)){
                DialogUtil.showLoadingDialog(mContext);
            } else {
                DialogUtil.showLoadingDialog(mContext, mLodingMsg);
            }

        }
    }
    public void closeDialog(){
        // Both switches must be on. With mCloseLoadingWhenFinish false, the dialog stays up until
        // the caller dismisses it.
        if(mShowLoading && mCloseLoadingWhenFinish) {
            DialogUtil.dismissLoadingDialog(mContext);
        }
    }

    public BaseRequest() {
    }

    public BaseRequest(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * 判断接口返回是否成功
     *
     * @return
     */
    public boolean isSuccess() {
        // Only a code of exactly 1 counts as success, so 0 or 200 give false.
        return code == 1;
    }

    public String getBscode(){
        return bscode;
    }

    /**
     * 判断业务是否成功
     */
    public boolean isCommonBusinessSuccess() {
        // The literal comes first, so a null bscode gives false instead of throwing.
        return "1".equals(bscode);
    }

    /**
     * 获取接口返回代码
     *
     * @return
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setRequestUrl(String url) {
        this.mUrl = url;
    }

    public String getRequestUrl() {
        return mUrl;
    }

    /**
     * 设置一次网络请求的加载框是否显示，是否显示toast，加载开启的话，加载自定义的文字，但是没有的话显示默认
     * @param showLoading 是否显示加载框
     * @param showToast 是否显示toast
     * @param msg 自定义加载框的文字
     */
    public void setDialogToastVisibility(boolean showLoading, boolean showToast, String msg,boolean closeLoadingWhenFinish) {
        mShowLoading = showLoading;
        mShowToast = showToast;
        mLodingMsg = msg;
        mCloseLoadingWhenFinish = closeLoadingWhenFinish;
    }
    public boolean isShowLoading(){
        return mShowLoading;
    }

    public boolean isShowToast(){
        return mShowToast;
    }

    public String getLodingMsg(){
        return mLodingMsg;
    }

    public boolean isCloseLoadingWhenFinish(){
        return mCloseLoadingWhenFinish;
    }
}
