/* Stand-in for the image crop library the app imports as com.imagecrop (not served by any registry): only the members this app calls, with a real local crop done with android.graphics. */
package com.imagecrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The crop image under its overlay frame. */
public class UCropView extends FrameLayout {
    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context) { this(context, null); }

    public UCropView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public UCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView.setOnCropRectChanged(() -> cropImageView.setCropFrame(overlayView.getCropViewRect()));
        // Touches reach the image through the overlay.
        overlayView.setClickable(false);
        overlayView.setFocusable(false);
    }

    public GestureCropImageView getCropImageView() { return cropImageView; }

    public OverlayView getOverlayView() { return overlayView; }
}
