/*
 * Shows a loading placeholder with a progress animation over a video area, and switches to a
 * reload prompt when loading fails. onFinishInflate inflates the layout, sizes the background to
 * 16:9 and starts the animation. showLoadError swaps the tip and image for the reload view, and
 * updateVisible(true) swaps them back and restarts the animation. A reload click with network asks
 * OnVideoRefreshListener to refresh and shows the loading state again. The animation is cancelled
 * on detach, and orientation changes swap the image, tip margin and background height.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.databinding.VipNextLoadingBinding;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VipLoadingView extends RelativeLayout {

    private VipNextLoadingBinding dataBinding;

    /**
     * While this is null, reload clicks do nothing, not even the no-network toast.
     */
    private OnVideoRefreshListener listener;

    /**
     * Loaded once in onFinishInflate and reused for every restart; null before inflation.
     */
    private Animation animation;

    /**
     * Called when the user taps reload and a network is available.
     */
    public interface OnVideoRefreshListener {
        void refreshVideo();
    }

    public VipLoadingView(Context context) {
        this(context,null);
    }

    public VipLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VipLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Landscape uses the landscape image, a 135 dp tip margin and a full-height background;
     * portrait uses 75 dp and the 16:9 height.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ImageUtil.displayImage(ImageUtil.getDrawableResUri(isLandscape ? R.drawable.vip_next_loading_landscape : R.drawable.vip_next_loading), dataBinding.loadingImage);
        RelativeLayout.LayoutParams tipParams = (RelativeLayout.LayoutParams) dataBinding.loadingTip.getLayoutParams();
        if (null != tipParams) {
            tipParams.topMargin = Util.dpToPixel(getContext(), isLandscape ? 135 : 75);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.loadingBg.getLayoutParams();
        if (null != params) {
            // After a change back to portrait the 16:9 height set at inflation is restored.
            params.height = isLandscape ? LayoutParams.MATCH_PARENT : ScreenUtil.getRealWidth(getContext()) * 9 / 16;
        }
    }

    /**
     * Cancels the animation when the view leaves the window; updateVisible(true) can start it
     * again later.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != animation) {
            animation.cancel();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.vip_next_loading, this, false);
        if (null != dataBinding) {
            addView(dataBinding.getRoot());
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.vip_play_bg), dataBinding.loadingBg);
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.vip_next_loading), dataBinding.loadingImage);
            // Portrait 16:9 height, e.g. a 720 px wide screen gives 720*9/16 = 405 px.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.loadingBg.getLayoutParams();
            if (null != params) {
                params.height =  ScreenUtil.getRealWidth(getContext()) * 9 / 16;
            }
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.vip_loading_progress);
            dataBinding.loadingProgress.startAnimation(animation);

            dataBinding.reloadView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if (null != listener) {
                    // Without network the listener is not called; a toast appears and the error
                    // state stays.
                    if (Util.hasNetwork(getContext())) {

                        listener.refreshVideo();
                        // Switches straight back to the loading state after asking for the
                        // refresh.
                        updateVisible(true);
                    } else {
                        ToastUtil.show(getResources().getString(R.string.no_network));
                    }
                }
            }));
        }
    }

    public void setListener(OnVideoRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the tip and image with INVISIBLE, so they keep their space, shows reload, then makes
     * the whole view visible. Does nothing before inflation.
     */
    public void showLoadError() {
        if (null != dataBinding) {
            dataBinding.loadingTip.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.loadingTip, INVISIBLE);
            dataBinding.loadingImage.setVisibility(INVISIBLE);

            dataBinding.reloadView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.reloadView, VISIBLE);

            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        }
    }

    /**
     * Restarts the animation only when it is not running, meaning never started or already ended;
     * hiding clears it from the progress view. Showing resets the children to the loading state.
     * Hiding only hides this view and leaves the children as they were, so a later show always
     * returns to loading rather than the error prompt.
     */
    public void updateVisible(boolean show) {
        if (null != animation) {
            if (show && (!animation.hasStarted() || animation.hasEnded())) {
                dataBinding.loadingProgress.startAnimation(animation);
            } else if (!show) {
                dataBinding.loadingProgress.clearAnimation();
            }
        }
        if (show) {
            dataBinding.loadingImage.setVisibility(View.VISIBLE);
            dataBinding.loadingTip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.loadingTip, View.VISIBLE);
            dataBinding.reloadView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(dataBinding.reloadView, GONE);
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
    }
}
