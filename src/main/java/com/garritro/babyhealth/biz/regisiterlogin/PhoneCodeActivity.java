/*
 * Area-code picker that takes its list from the server rather than a local source: loadPhoneCodes
 * returns null, and onCreate calls refresh. refresh requests the codes and passes the returned
 * JSON string to setAreaCodes. setAreaCodes refills the inherited phoneCodes list in place, then
 * either notifies the existing adapter or builds one on first load. Failed requests show the
 * connection-error view.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.BasePhoneCodeActivity;
import com.garritro.biz.registerlogin.PhoneCodeAdapter;
import com.garritro.biz.registerlogin.PhoneCodeInfo;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.verifycode.GetAreaCodes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择
 */
@Route(path = "/reslogin/phone_code")
public class PhoneCodeActivity extends BasePhoneCodeActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sideLetterBar.setShowBg(true); // 是否显示中间选择背景
        sideLetterBar.setIsChangeChoosedTextColor(false); // 是否改变选中项的字体颜色
        sideLetterBar.invalidate();

        refresh();
    }

    @Override
    protected List<PhoneCodeInfo> loadPhoneCodes() {
        return null;
    }

    /**
     * Parses result as a JSON array of PhoneCodeInfo; a null or empty string gives null, which
     * leaves the list empty. The same list object is cleared and refilled, so an adapter already
     * built around it sees the new contents after notifyDataSetChanged.
     */
    public void setAreaCodes(String result) {
        if (phoneCodes == null) {
            phoneCodes = new ArrayList<>();
        }
        phoneCodes.clear();

        List<PhoneCodeInfo> parsedCodes = new Gson().fromJson(result, new TypeToken<List<PhoneCodeInfo>>() {
        }.getType());
        if (parsedCodes != null) {
            phoneCodes.addAll(parsedCodes);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new PhoneCodeAdapter(this, phoneCodes);
            phoneList.setAdapter(adapter);
        }
    }

    @Override
    public void refresh() {
        // The base refresh runs before the request. A response with netSuccess false is handled
        // the same way as onFailure.
        super.refresh();

        LoginUtil.fetchAreaCodes(mContext,
                new APIBase.ResponseListener<GetAreaCodes.AreaCodesResponse>() {
                    @Override
                    public void onSuccess(GetAreaCodes.AreaCodesResponse result, String customData, String
                            url, String errorMessage, boolean netSuccess) {
                        if (netSuccess) {
                            setAreaCodes(result.getAreaCodes());
                        } else {
                            showConnectExceptionView(true);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        showConnectExceptionView(true);
                    }

                    @Override
                    public void onFailureWithException(String url, Exception e) {
                        // Exceptions go to the shared error notifier instead of showing the
                        // connection-error view.
                        ResponseErrorNotifier.notifyError(this, url, e);
                    }
                });
    }
}
