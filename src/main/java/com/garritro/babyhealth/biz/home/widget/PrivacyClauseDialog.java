/*
 * Shows a full-screen privacy-clause dialog whose hint text embeds the privacy policy title in
 * colored brackets. Tapping that text opens the policy page, and the agree view runs a listener
 * the caller supplies. The listener is read only in onCreate, which runs on the first show, so
 * setClickListener must be called before the dialog is first shown.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PrivacyClauseDialog extends Dialog {


    private TextView agreeIntoTv;

    /**
     * Held here until onCreate attaches it to the agree view; if it is still null at that point,
     * the view gets no listener.
     */
    private View.OnClickListener clickListener;
    public PrivacyClauseDialog(Context context) {
        super(context, R.style.CustomDialog);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_clause_dialog);
        TextView tv = (TextView) findViewById(R.id.privacy_clause_tv);
        // Fills the hint template with the policy title wrapped in a font tag, then Html.fromHtml
        // turns that tag into colored text spans.
        tv.setText(Html.fromHtml(Util.getFormatString(getContext().getString(R.string.privacy_clause_hint), "<font color='#55CEAC'>《" + getContext().getString(R.string.setting_private) + "》</font>")));
        agreeIntoTv = (TextView) findViewById(R.id.agree_into_tv);
        agreeIntoTv.setOnClickListener(clickListener);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Quick repeat taps are dropped so the policy page does not open twice.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    //隐私权政策页面
                    RouterUtil.openProtocolPreview(false);
                }
            }
        });
    }



    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog((Dialog) this);
        // The layout params are changed after super.show, once the window is set up, so the dialog
        // fills the whole screen; zero decor padding lets the content reach the edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
