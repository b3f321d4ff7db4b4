/*
 * A full-screen guide overlay for the growth-curve screen, with a "go" view and a close view. The
 * constructor inflates the layout, routes both views' clicks to onClick, and fills the subtitle
 * before initPopup sizes the window to the display and sets the content. toggleShowing flips
 * between shown and dismissed. The go path logs an analytics event, opens the analysis help
 * screen, and then dismisses. show and dismiss failures are caught and only printed, so callers
 * never see them.
 */
package com.garritro.babyhealth.biz.analysis.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 生长曲线蒙层三点帮助
 *
 */
public class AnalysisGuidePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private final View popupView;

    public AnalysisGuidePopupWindow(Context context) {
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_analysis_guide_view,
                null);

        // Both views share this class's onClick, which tells them apart by view id.
        popupView.findViewById(R.id.go_view).setOnClickListener(this);
        popupView.findViewById(R.id.close_view).setOnClickListener(this);
        TextView subtitleView = (TextView) popupView.findViewById(R.id.subtitle_view);
        // The subtitle shows whatever Util.getHtml returns for the given string.
        subtitleView.setText(Util.getHtml(""));

        initPopup();
    }

    private void initPopup() {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.setWidth(display.getWidth());
        this.setHeight(display.getHeight());
        this.setContentView(popupView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // update() is called before the background is set, so the transparent drawable is applied
        // after the size and content are in place.
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        this.setBackgroundDrawable(dw);
    }

    public void toggleShowing() {
        try {
            if (!isShowing()) {
                showAsDropDown(popupView);
                VdsAgent.showAsDropDown(this, popupView);
            } else {
                dismiss();
            }
        } catch (Throwable e) {
            // Any Throwable from showing or dismissing is only printed, and the window's state
            // stays as Android left it.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Ids other than the two wired in the constructor only reach the two analytics calls above
        // and do nothing else.
        switch (v.getId()) {
            case R.id.close_view:
                dismiss();
                break;
            case R.id.go_view:
                // The event is logged before navigation, so it is recorded even if opening the
                // help screen fails.
                StatisticsUtil.onEvent(context, "analysis", "生长曲线蒙层三点击帮助");
                RouterUtil.openAnalysisHelp(context, 9);

                // Dismissed after the help screen is opened, so the overlay is not left over the
                // current screen.
                dismiss();
                break;
        }
    }

}
