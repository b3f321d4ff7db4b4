/*
 * Hosts one Agora video render surface inside a layout. getRootViewIds names the layout, and
 * initChildView finds the container in the view it is given. setVideoContainerView then creates a
 * SurfaceView, adds it to that container and binds it to the RtcEngine as the local preview or as
 * a remote user's video.
 */
package com.garritro.lib.third.agora.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.garritro.lib.third.agora.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class AgoraVideoView extends BaseLazyLinearlayout {

    private RelativeLayout mVideoContainerView;
    private SurfaceView mRemoteView;

    public AgoraVideoView(Context context) {
        super(context);
    }

    public AgoraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgoraVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.agora_video_view;
    }

    @Override
    public void initChildView(View v) {
        mVideoContainerView = v.findViewById(R.id.video_container_view);
    }

    public void setVideoContainerView(RtcEngine engine, int uid, boolean isLocal, SurfaceHolder.Callback callback) {
        // Does nothing until initChildView has found the container. Each call adds another
        // SurfaceView without removing earlier ones, and mRemoteView keeps only the newest.
        if (mVideoContainerView != null) {
            // Create a SurfaceView object.
            mRemoteView = RtcEngine.CreateRendererView(mContext);
            // Add the SurfaceView object to a ViewGroup.
            mVideoContainerView.addView(mRemoteView);
            // Get the SurfaceHolder of the SurfaceView.
            SurfaceHolder holder = mRemoteView.getHolder();
            // Add a SurfaceHolder.Callback to listen for changes to the Surface.
            holder.addCallback(callback);

            // Local preview uses hidden mode, which fills the view and may crop; remote video uses
            // fit mode, which shows the whole frame and may leave bars. uid selects whose stream
            // is drawn.
            VideoCanvas videoCanvas = new VideoCanvas(mRemoteView, isLocal ? VideoCanvas.RENDER_MODE_HIDDEN : VideoCanvas.RENDER_MODE_FIT, uid);

            if (isLocal) {
                engine.setupLocalVideo(videoCanvas);
            } else {
                engine.setupRemoteVideo(videoCanvas);
            }
        }
    }

}
