/*
 * Shows or hides a rotating loading indicator over a video player, driven by player events.
 * onPlayerEvent sends seek-to, buffering-start and data-source-set events to showLoading(true),
 * and render start, seek completion, buffering end and stop to showLoading(false). Any error event
 * hides the indicator. H() resyncs the indicator from the player's buffering flag when e() returns
 * a getter and the state passes isValidState. q() looks up the image view and loads the endless
 * rotation, which showLoading then starts or cancels; both fields stay null until q() has run.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

public class HomeVideoLoadingCover extends BaseCover {

    private ImageView loadingView;
    /**
     * Loaded once in q() with a linear interpolator so the rotation turns at a constant speed,
     * then reused by every show and cancel.
     */
    private Animation loadingAnimation;

    public HomeVideoLoadingCover(Context context) {
        super(context);
    }

    @Override
    public View J(Context context) {
        return View.inflate(context, R.layout.home_feed_video_loading_cover, null);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        showLoading(false);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Codes -99052 and -99050 are handled with the named hide and show events respectively;
        // any other code leaves the indicator unchanged.
        switch (eventCode) {
            case -99052:
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                showLoading(false);
                break;
            case -99050:
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
            case OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                showLoading(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void H() {
        super.H();
        // The sync runs only when a state getter is available; without one the indicator keeps its
        // current state.
        PlayerStateGetter playerStateGetter = e();
        if (playerStateGetter != null) {
            if (isValidState(playerStateGetter))
                showLoading(playerStateGetter.isBuffering());
        }
    }

    // The buffering state is only synced when the player is not in one of these states
    private boolean isValidState(PlayerStateGetter playerStateGetter) {
        int state = playerStateGetter.getState();
        return state != IPlayer.STATE_END
                && state != IPlayer.STATE_ERROR
                && state != IPlayer.STATE_IDLE
                && state != IPlayer.STATE_INITIALIZED
                && state != IPlayer.STATE_STOPPED;
    }

    private void showLoading(boolean show) {
        // Passes VISIBLE or GONE to u first; the animation steps below are skipped until q() has
        // loaded the animation.
        u(show ? View.VISIBLE : View.GONE);
        if (loadingAnimation != null) {
            if (show) {
                if (loadingView != null)
                    loadingView.startAnimation(loadingAnimation);
            } else {
                // Cancelling needs only the animation, so hiding works even if the image view
                // lookup found nothing.
                loadingAnimation.cancel();
            }
        }
    }

    @Override
    public void q() {
        super.q();
        loadingView = (ImageView) C(R.id.loading_view);
        // The animation starts right after loading, so the indicator spins from the moment q()
        // runs until an event hides it.
        loadingAnimation = AnimationUtils.loadAnimation(w(), R.anim.rotate_center_endless);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        if (loadingAnimation != null)
            loadingView.startAnimation(loadingAnimation);
    }
}
