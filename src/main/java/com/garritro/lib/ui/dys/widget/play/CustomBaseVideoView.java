package com.garritro.lib.ui.dys.widget.play;

import android.content.Context;
import android.util.AttributeSet;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * The app's video view on the video player framework's BaseVideoView (player, render surface,
 * cover receivers); a separate class so app-wide video behaviour can be set in one place.
 */
public class CustomBaseVideoView extends BaseVideoView {

    public CustomBaseVideoView(Context context) {
        super(context);
    }

    public CustomBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
