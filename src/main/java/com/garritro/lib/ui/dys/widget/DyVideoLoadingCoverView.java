/*
 * Player cover that shows an animated loading image while a data source is set, a seek runs or the
 * player buffers, and hides it when rendering starts, a seek or buffering ends, playback stops or
 * an error event arrives. onPlayerEvent maps event codes to show or hide, onErrorEvent always
 * hides, and H resyncs with the current player state. setLoadingShown is the one place that
 * toggles visibility through u and starts or cancels the shared loadingAnimation, which q loads
 * from R.anim.dy_video_loading and starts.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.lib.R;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

public class DyVideoLoadingCoverView extends BaseCover {

    private RelativeLayout loadingLayout;
    private ImageView loadingView;
    private Animation loadingAnimation;

    public DyVideoLoadingCoverView(Context context) {
        super(context);
    }

    /**
     * With a state getter present and a state outside the five excluded ones, the image follows
     * isBuffering: true shows it, false hides it. With no getter or an excluded state nothing
     * changes.
     */
    @Override
    protected void H() {
        super.H();
        PlayerStateGetter getter = e();
        if (getter != null) {
            if (isLoadingState(getter)) {
                setLoadingShown(getter.isBuffering());
            }
        }
    }

    @Override
    public View J(Context context) {
        return View.inflate(context, R.layout.dy_video_loading_cover_view, null);
    }

    /**
     * colorId is a color resource id, not a color value; the call is skipped until q has set
     * loadingLayout and whenever w() returns null.
     */
    public void setLoadingBackgroundColor(int colorId) {
        if (loadingLayout != null && w() != null) {
            loadingLayout.setBackgroundColor(w().getResources().getColor(colorId));
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        setLoadingShown(false);
    }

    /**
     * Codes in the first group hide the loading image and codes in the second group show it; all
     * other codes are ignored.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99052:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                setLoadingShown(false);
                break;
            case -99050:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                setLoadingShown(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void q() {
        super.q();
        loadingLayout = (RelativeLayout) C(R.id.loading_layout);
        loadingView = (ImageView) C(R.id.loading_view);
        loadingAnimation = AnimationUtils.loadAnimation(w(),
                R.anim.dy_video_loading);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        if (loadingAnimation != null) {
            loadingView.startAnimation(loadingAnimation);
        }
    }

    /**
     * Visibility is changed even when the animation or the image is missing; the animation is
     * restarted on the image each time it is shown and cancelled on hide.
     */
    private void setLoadingShown(boolean isShowing) {
        u(isShowing ? View.VISIBLE : View.GONE);
        if (loadingAnimation != null) {
            if (isShowing) {
                if (loadingView != null) {
                    loadingView.startAnimation(loadingAnimation);
                }
            } else {
                loadingAnimation.cancel();
            }
        }
    }

    /**
     * Example: a player in STATE_STOPPED yields false, so H leaves the image alone; any state
     * outside the five listed yields true.
     */
    private boolean isLoadingState(PlayerStateGetter getter) {
        int state = getter.getState();
        return state != IPlayer.STATE_END
                && state != IPlayer.STATE_ERROR
                && state != IPlayer.STATE_IDLE
                && state != IPlayer.STATE_INITIALIZED
                && state != IPlayer.STATE_STOPPED;
    }

}
