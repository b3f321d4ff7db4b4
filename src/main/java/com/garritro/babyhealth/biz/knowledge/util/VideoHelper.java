/*
 * Wraps PlayerBase video view setup and sizing. bindPlayer wires the controller cover, event
 * handler and listeners into a video view. The sizing methods resize a target view either to a
 * 16:9 box that fills the screen width or to full screen. Full-screen toggling also hides or shows
 * the hosting activity's action bar and scrolls the list to the top, and toggleFullScreen is
 * toggleFullScreenFromPosition with a zero offset.
 */
package com.garritro.babyhealth.biz.knowledge.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garritro.babyhealth.biz.knowledge.cover.ControllerCover;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * 提供播放视频的一系列操作，基于PlayerBase封装
 */
public class VideoHelper {

    /**
     * 绑定播放器
     *
     * @param context           上下文
     * @param videoView         播放器
     * @param handler           事件处理类
     * @param group             receiver
     * @param cover             覆盖层
     * @param listener          部分播放器事件监听器
     * @param navigatorListener 异常播放器事件监听器
     */
    public static void bindPlayer(Context context, BaseVideoView videoView, OnVideoViewEventHandler handler, ReceiverGroup group, ControllerCover cover, OnPlayerEventListener listener, OnErrorEventListener navigatorListener) {
        //初始化接收器组
        group.addReceiver("controller_cover", cover);
        // The cover is registered under the key controller_cover before the group is attached, so
        // it is part of the group the view receives.
        videoView.setReceiverGroup(group);
        //初始化事件分发处理类
        videoView.setEventHandler(handler);
        //播放器事件监听器
        videoView.setOnPlayerEventListener(listener);
        //异常播放器事件监听器
        videoView.setOnErrorEventListener(navigatorListener);
    }

    /**
     * 根据屏幕宽度计算视频高度
     *
     * @param context
     * @param target
     */
    public static void fitVideoHeight(Context context, View target) {
        // Does nothing if either argument is null. The height uses integer division: a
        // 1080-pixel-wide screen gives 1080 * 9 / 16 = 607.
        if (context != null && target != null) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int screenWidth = ScreenUtil.getScreenWidth(context);
            params.width = screenWidth;
            params.height = screenWidth * 9 / 16;
            target.setLayoutParams(params);
        }
    }

    /**
     * 切换全屏
     *
     * @param context     上下文
     * @param target      需要的自适应的目标View
     * @param listView    列表
     * @param cover       覆盖层
     * @param isFullScreen  设置全屏
     */
    public static void toggleFullScreen(Context context, View target, ListView listView, ControllerCover cover, boolean isFullScreen) {
        toggleFullScreenFromPosition(context, target, listView, cover, isFullScreen, 0);
    }

    /**
     * 切换全屏（全屏时列表滚动到顶部，可指定偏移量）
     *
     * @param context     上下文
     * @param target      需要的自适应的目标View
     * @param listView    列表
     * @param cover       覆盖层
     * @param isFullScreen  设置全屏
     */
    public static void toggleFullScreenFromPosition(Context context, View target, ListView listView, ControllerCover cover, boolean isFullScreen, int position) {
        if (context != null && target != null && listView != null) {
            if (cover != null) {
                // The cover's top area is enabled only while in full screen.
                cover.setTopEnabled(isFullScreen);
            }
            // The context must be a BaseActivity, or the cast throws; its action bar is hidden in
            // full screen and shown again when leaving it.
            BaseActivity activity = (BaseActivity) context;
            View topActionBar = activity.getBaseActionBar();
            int visibility = isFullScreen ? View.GONE : View.VISIBLE;
            topActionBar.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(topActionBar, visibility);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int screenWidth = ScreenUtil.getScreenWidth(context);
            // Full screen fills the real screen height minus the status bar; leaving it restores
            // the same width-based 16:9 height that fitVideoHeight uses.
            if (isFullScreen) {
                //通过offset偏移滚动列表到顶部
                listView.smoothScrollToPositionFromTop(0, position);
                params.width = screenWidth;
                params.height = ScreenUtil.getRealHight(context) - Util.getStatusBarHeight(context);
            } else {
                params.width = screenWidth;
                params.height = screenWidth * 9 / 16;
            }
            target.setLayoutParams(params);
        }
    }
}
