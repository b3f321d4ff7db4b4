/*
 * A full-screen popup that shows a tip layout and closes when any tap lands on that layout. The
 * constructor inflates the layout, attaches the tap-to-dismiss listener, and only then calls
 * initPopup, which sizes the window and makes the layout its content. toggleShowing shows or hides
 * the window, and dismiss is overridden. Both of them catch every Throwable and only print its
 * stack trace, so a failed show or dismiss never reaches the caller.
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

import com.garritro.babyhealth.R;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AnalysisCorrectiveGestationAgePopupWindow extends PopupWindow {

    private Context context;
    private final View popupView;

    public AnalysisCorrectiveGestationAgePopupWindow(Context context) {
        this.context = context;
        // Inflated with no parent, so the root view's own layout params are not applied against a
        // container.
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_tip_analysis_grow_corrective,
                null);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                dismiss();
            }
        });
        // Must run after popupView is assigned, because initPopup installs it as the content view.
        initPopup();
    }

    private void initPopup() {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width and height are the whole default display, so the popup covers the screen.
        this.setWidth(display.getWidth());
        this.setHeight(display.getHeight());
        this.setContentView(popupView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A fully transparent background drawable, so the window adds no color of its own and the
        // layout's look shows unchanged.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        this.setBackgroundDrawable(dw);
    }

    public void toggleShowing() {
        try {
            if (!isShowing()) {
                // Anchored to its own content view. The VdsAgent call below reports the show to
                // the analytics SDK only after it has happened.
                showAsDropDown(popupView);
                VdsAgent.showAsDropDown(this, popupView);
            } else {
                dismiss();
            }
        } catch (Throwable e) {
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

}
