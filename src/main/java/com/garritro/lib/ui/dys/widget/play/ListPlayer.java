/*
 * Keeps a single app-wide video view and moves it into whichever list item container asks for it,
 * removing it from its old parent first. The view is built lazily on the application context,
 * either by attachContainer or, through the activity given to attachActivity, by play and
 * setReceiverGroup. The calls that only forward to the player (listeners, seek, pause, resume,
 * stop, volume) do nothing while no view exists, so they should come after the view has been
 * built. destroy stops playback and clears every field, so a later use needs attachActivity or
 * attachContainer again.
 */
package com.garritro.lib.ui.dys.widget.play;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.render.IRender;

import java.lang.ref.WeakReference;

/**
 * One video player shared by the items of a list: the item that plays attaches its container
 * (the player's view moves there), remembers its page index and gets the player's events; any
 * other item finds out from getPlayPageIndex that the player is not its own.
 */
public final class ListPlayer {
    /** Control request codes a cover sends to ask for back / full screen. */
    public static final int CODE_REQUEST_BACK = -100;
    public static final int CODE_REQUEST_TOGGLE_SCREEN = -104;

    /**
     * Created lazily by get() and kept for the life of the process.
     */
    private static ListPlayer sInstance;

    private CustomBaseVideoView videoView;
    private WeakReference<Activity> activityRef;
    /**
     * Stays -1 while no item owns the player; destroy resets it to -1.
     */
    private int playPageIndex = -1;
    private OnHandleListener handleListener;

    private ListPlayer() {
    }

    public static synchronized ListPlayer get() {
        if (sInstance == null) {
            sInstance = new ListPlayer();
        }
        return sInstance;
    }

    /** The activity whose list uses the player (the view is built on it). */
    public void attachActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The view is built once, on the application context, so it is not tied to one activity's
     * life. Receiver events with the back or toggle-screen code go to handleListener, and every
     * other code is ignored.
     */
    private CustomBaseVideoView view(Context context) {
        if (videoView == null) {
            videoView = new CustomBaseVideoView(context.getApplicationContext());
            videoView.setOnReceiverEventListener((eventCode, bundle) -> {
                if (handleListener == null) {
                    return;
                }
                if (eventCode == CODE_REQUEST_BACK) {
                    handleListener.onBack();
                } else if (eventCode == CODE_REQUEST_TOGGLE_SCREEN) {
                    handleListener.onToggleScreen();
                }
            });
        }
        return videoView;
    }

    /** Moves the player's view into container (filling it). */
    public void attachContainer(ViewGroup container) {
        if (container == null) {
            return;
        }
        CustomBaseVideoView v = view(container.getContext());
        ViewParent parent = v.getParent();
        // Already in this container: the view is neither removed nor added again.
        if (parent == container) {
            return;
        }
        // A view can have only one parent, so it leaves the previous item's container before it is
        // added here.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * When no view exists yet, it is built from the attached activity. If no activity was
     * attached, or the activity is gone, the call returns without playing.
     */
    public void play(DataSource dataSource) {
        if (videoView == null) {
            Activity a = activityRef == null ? null : activityRef.get();
            if (a == null) {
                return;
            }
            view(a);
        }
        videoView.setDataSource(dataSource);
        videoView.start();
    }

    public int getPlayPageIndex() {
        return playPageIndex;
    }

    public void setPlayPageIndex(int index) {
        this.playPageIndex = index;
    }

    public void setReceiverGroup(IReceiverGroup group) {
        // It builds the view from the activity only when an activity has been attached. With
        // neither a view nor an activity, the group is dropped.
        if (videoView != null || activityRef != null) {
            Activity a = activityRef == null ? null : activityRef.get();
            if (videoView == null && a != null) {
                view(a);
            }
            if (videoView != null) {
                videoView.setReceiverGroup(group);
            }
        }
    }

    /**
     * With no view yet, the listener is not stored and is lost.
     */
    public void setOnPlayerEventListener(OnPlayerEventListener l) {
        if (videoView != null) {
            videoView.setOnPlayerEventListener(l);
        }
    }

    public void setOnErrorEventListener(OnErrorEventListener l) {
        if (videoView != null) {
            videoView.setOnErrorEventListener(l);
        }
    }

    public void setOnHandleListener(OnHandleListener l) {
        this.handleListener = l;
    }

    public IRender getRender() {
        return videoView == null ? null : videoView.getRender();
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 while no view exists.
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public void seekTo(int msc) {
        if (videoView != null) {
            videoView.seekTo(msc);
        }
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void stop() {
        if (videoView != null) {
            videoView.stop();
        }
    }

    public void setVolume(float left, float right) {
        if (videoView != null) {
            videoView.setVolume(left, right);
        }
    }

    /** Stops and lets go of the player (when the list's activity ends). */
    public void destroy() {
        // Playback is stopped and the view leaves its container before the reference is dropped.
        if (videoView != null) {
            videoView.stopPlayback();
            ViewParent parent = videoView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(videoView);
            }
        }
        videoView = null;
        playPageIndex = -1;
        handleListener = null;
        activityRef = null;
    }
}
