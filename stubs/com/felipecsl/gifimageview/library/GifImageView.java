/* Stand-in for the GifImageView library (not served by any registry): only the members this app calls (its two constructors); it shows images as a plain ImageView. */
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) { super(context); }
    public GifImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
