/* Stand-in for the image crop library the app imports as com.imagecrop (not served by any registry): only the members this app calls, with a real local crop done with android.graphics. */
package com.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Builds the request that opens the crop screen, and reads its answer. */
public class UCrop {
    /** Request code the crop screen is started with. */
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.imagecrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.imagecrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.imagecrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.imagecrop.AspectRatioY";

    private final Uri source;
    private final Uri destination;
    private int aspectX;
    private int aspectY;
    private Class<?> activityClass = CropActivity.class;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** A request to crop source into destination. */
    public static UCrop f(Uri source, Uri destination) { return new UCrop(source, destination); }

    /** Fixes the crop frame to the aspect ratio x:y (0 or less: free). */
    public UCrop n(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /** The activity that shows the crop screen. */
    public UCrop q(Class<?> activityClass) {
        if (activityClass != null) this.activityClass = activityClass;
        return this;
    }

    /** Opens the crop screen for a result with {@link #REQUEST_CROP}. */
    public void g(Activity activity) {
        activity.startActivityForResult(intent(activity), REQUEST_CROP);
    }

    Intent intent(Activity activity) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        intent.putExtra(EXTRA_ASPECT_RATIO_X, aspectX);
        intent.putExtra(EXTRA_ASPECT_RATIO_Y, aspectY);
        return intent;
    }

    /** The cropped image's uri from the crop screen's answer, or null. */
    public static Uri d(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
