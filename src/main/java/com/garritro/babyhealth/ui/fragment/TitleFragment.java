/*
 * Wraps a subclass's content view in a shared layout with an action bar. onCreateView takes the
 * view built by BaseFragment, puts it into the body container and returns the outer layout
 * instead. Each action bar button sends its clicks to an overridable handler and is then passed to
 * an overridable styling hook. The left button and the left view both go back by default. The
 * title comes from getTitle2 through getTitleString, and the content layout comes from getLayoutId
 * through getContentView.
 */
package com.garritro.babyhealth.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Fragment带标题栏
 */
public abstract class TitleFragment extends BaseFragment implements BabyHealthActionBar.ActionBarListener {

    private static final String TAG = "TitleFragment";
    protected BabyHealthActionBar actionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup decorView = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        RelativeLayout bodyView = (RelativeLayout) decorView.findViewById(R.id.body);
        // The superclass may return no view, and then the body stays empty.
        if (root != null) {
            bodyView.addView(root);
        }
        actionBar = (BabyHealthActionBar) decorView.findViewById(R.id.actionbar_title);
        actionBar.setTitle(getTitleString());
        actionBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onLeftButtonClick(v);
            }
        });
        actionBar.getLeftButton2().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onLeftButton2Click(v);
            }
        });
        // The left view shares the left button's handler, so overriding onLeftButtonClick changes
        // both.
        actionBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onLeftButtonClick(v);
            }
        });

        actionBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onRightButtonClick(v);
            }
        });
        actionBar.getShareButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onShareButtonClick(v);
            }
        });
        actionBar.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));
        // The styling hooks run after the click listeners are attached and after the background
        // colour is set.
        initLeftButton(actionBar.getLeftButton());
        initLeftButton2(actionBar.getLeftButton2());
        initShareButton(actionBar.getShareButton());
        initRightButton(actionBar.getRightButton());
        return decorView;
    }


    public void onLeftButtonStyled(Button button) {

    }

    /**
     * Title of the action bar; subclasses give it here or in getTitle2.
     */
    @Override
    public int getContentView() {
        return getLayoutId();
    }

    @Override
    public Object getTitleString() {
        return getTitle2();
    }

    public Object getTitle2() {
        return null;
    }

    @Override
    public void initLeftButton(Button button) {
        onLeftButtonStyled(button);
    }

    @Override
    public void initLeftButton2(Button button) {
        onLeft2ButtonStyled(button);
    }

    @Override
    public void initRightButton(Button button) {
        onRightButtonStyled(button);
    }

    @Override
    public void initShareButton(Button button) {
        onShareButtonStyled(button);
    }

    @Override
    public void onLeftButton2Click(View view) {

    }

    public void onLeft2ButtonStyled(Button button) {

    }

    /**
     * The right and share buttons are sized by default; the two left buttons are left as styled by
     * the layout.
     */
    public void onRightButtonStyled(Button button){
        applyButtonSize(button);
    }

    @Override
    public void onLeftButtonClick(View view) {
        // The default back action hands the press to the host activity.
        hostActivity.onBackPressed();
    }

    @Override
    public void onRightButtonClick(View view) {

    }

    public void onShareButtonStyled(Button button) {
        applyButtonSize(button);
    }

    @Override
    public void onShareButtonClick(View view) {

    }

    /**
     * Only a button with a background is resized. It becomes a square of the action bar button
     * width and requires its layout params to be FrameLayout params.
     */
    public void applyButtonSize(Button buttonLeft) {
        if (buttonLeft.getBackground() != null) {
            FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) buttonLeft.getLayoutParams();
            buttonParams.width = buttonParams.height
                    = getResources().getDimensionPixelSize(R.dimen.actionbar_button_width);
            buttonLeft.setLayoutParams(buttonParams);
        }
    }

    /**
     * actionBar is assigned in onCreateView, so calls before then fail.
     */
    public void setActionBarTitle(Object title) {
        actionBar.setTitle(title);
    }

    public BabyHealthActionBar getActionBar() {
        return actionBar;
    }

}
