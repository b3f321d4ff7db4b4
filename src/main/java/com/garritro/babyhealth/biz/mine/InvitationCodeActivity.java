/*
 * Fetches the user's invitation codes from the server and shows each code as a row with a copy
 * button; tapping a button copies that code to the clipboard. onCreate and refresh both send the
 * same request with this activity as listener. onSuccess fills the codes array, and onClick later
 * reads that array by index, so a click that arrives before any successful load finds codes null
 * and does nothing. Request exceptions go to the shared error notifier, while onFailure has an
 * empty body.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.GetInvitationCodes;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 邀请码
 *
 */

@Route(path = "/mine/my_invitation_code")
public class InvitationCodeActivity extends BaseActivity implements APIBase.ResponseListener<GetInvitationCodes.InvitationCodes>, View.OnClickListener {
    private ListLinearLayout listLayout;
    /**
     * Code strings in server order. The index carried in each button's tag points into this array.
     * The field stays null until the first non-empty response.
     */
    private String[] codes;

    private ClipboardManager clipboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched once here and reused for every copy. setText replaces whatever the clipboard
        // held with plain text.
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        listLayout = (ListLinearLayout) findViewById(R.id.codes);

        // First load. The result arrives in onSuccess or in one of the failure callbacks.
        new GetInvitationCodes().request(this, this, this);
    }

    @Override
    public void refresh() {
        new GetInvitationCodes().request(this, this, this);
    }

    @Override
    public void showEmptyContentView() {
        showNoResultView(R.drawable.tip_to_record, "邀请码已经发完了");
    }

    @Override
    public void onSuccess(GetInvitationCodes.InvitationCodes invitationCodes, String url, String cachePath, String tag,
                          boolean success) {
        List<GetInvitationCodes.InvitationCodeInfor> codeInfors = invitationCodes.getCodes();
        // A null or empty list leaves the earlier codes and rows untouched. This method never
        // calls showEmptyContentView.
        if (null != codeInfors && codeInfors.size() > 0) {
            // Both arrays take the list's size, so position i in codes matches label i in
            // btn_names. For example, three codes fill codes[0..2] and three copy labels.
            codes = new String[codeInfors.size()];
            String[] btn_names = new String[codeInfors.size()];
            int index = 0;
            for (GetInvitationCodes.InvitationCodeInfor code : codeInfors) {
                codes[index] = code.getBicCode();
                btn_names[index] = "复制";
                index++;
            }
            // Clicks on the rows built here come back to onClick through the last argument.
            listLayout.init(R.id.codes, codes, btn_names, false, this);
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }

    @Override
    public void onFailureWithException(String url, Exception e) {
        ResponseErrorNotifier.notifyError(this, url, e);
    }

    @Override
    public int getContentView() {
        return R.layout.invitation_codes;
    }

    @Override
    public Object getTitleString() {
        return "我的邀请码";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (v.getTag() == null)
            return;

        // The second comma-separated field of the tag is the row index. For example, a tag whose
        // second field is "2" selects codes[2].
        int which = Util.parseInt(((String) v.getTag()).split(",")[1]);

        // Skips clicks that come before the codes have loaded, or whose index is past the end of
        // the array.
        if (codes != null && which < codes.length) {
            // Clipboard errors are caught, so the user sees a failure toast instead of a crash.
            try {
                clipboard.setText(codes[which]);
                ToastUtil.show(this, "邀请码已复制到剪贴板");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(this, "复制到剪贴板失败");
            }
        }
    }
}
