/*
 * Full-screen overlay, hidden at first, that shows an optional image, a notice and a solution
 * line, and retries when the user taps anywhere on it. Callers fill it with showContent, show it
 * with setViewVisible(true) and register a RefreshListener. A tap first passes the
 * fast-double-click filter. It then either hides the overlay and calls onRefresh, or, with no
 * network, shows a toast and leaves the overlay visible. With setRefreshable(false), taps are
 * still consumed but do nothing.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 刷新页面2
 */
public class RefreshView2 extends BaseRelativeLayout implements View.OnClickListener {
    private RefreshListener refreshListener;
    private ImageView imageView;
    private TextView noticeView;
    private TextView solutionView;
    private ImageView additionalImage;

    private Context context;
    private boolean refreshable = true;

    public RefreshView2(Context context) {
        this(context, null);
    }

    public RefreshView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Being clickable with itself as listener means a tap anywhere on the overlay reaches
        // onClick, and the touch is not passed to views beneath it.
        setClickable(true);
        setOnClickListener(this);
        setVisibility(View.GONE);
        // The layout is inflated with attachToRoot false and added by hand below, so it can get
        // centred match-parent RelativeLayout params. It is the only child added here, which
        // resetChildBackground relies on through getChildAt(0).
        View view = LayoutInflater.from(getContext()).inflate(R.layout.refresh_view2, this, false);
        imageView = (ImageView) view.findViewById(R.id.image);
        noticeView = (TextView) view.findViewById(R.id.notice);
        solutionView = (TextView) view.findViewById(R.id.solution);
        additionalImage = (ImageView) view.findViewById(R.id.additional_image);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParams);
        addView(view);
    }

    public void setImageTopMargin(int margin) {
        // The cast requires the image's parent in refresh_view2 to be a LinearLayout, or it throws
        // ClassCastException. The margin is written into the existing params object, so it shows
        // only after the next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (params != null) {
            params.topMargin = margin;
        }
    }

    /**
     * Each part shows only when supplied: a resource id of 0 or below hides the image, and a null
     * or empty string hides its text view. A later call with fewer parts therefore hides the ones
     * left out. The image is set as the view's background, not its source.
     */
    public void showContent(int imageResId, String notice, String solution) {
        if (imageResId > 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(imageResId);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(notice)) {
            noticeView.setText(notice);
            noticeView.setVisibility(View.VISIBLE);
        } else {
            noticeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(solution)) {
            solutionView.setText(solution);
            solutionView.setVisibility(View.VISIBLE);
        } else {
            solutionView.setVisibility(View.GONE);
        }
    }

    public void setNoticeTextColor(int color) {
        if (noticeView != null) {
            noticeView.setTextColor(color);
        }
    }

    public void resetChildBackground() {
        View view = getChildAt(0);
        if (view != null) {
            view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    public ImageView getAdditionalImage() {
        return additionalImage;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public void setViewVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent gets the click before the fast-double-click filter, so it also sees repeats
        // that are ignored.
        VdsAgent.onClick(this, view);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (refreshListener != null && refreshable) {
            if (Util.hasNetwork(context)) {
                // The overlay is hidden before onRefresh, so the listener can show it again on
                // failure without this call undoing that.
                setViewVisible(false);
                refreshListener.onRefresh();
            } else {
                ToastUtil.show(context, R.string.no_network);
            }
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void onRefresh();
    }

}
