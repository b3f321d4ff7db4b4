/*
 * A GifImageView subclass that adds no behaviour; its two constructors pass the context and XML
 * attributes to the parent.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.felipecsl.gifimageview.library.GifImageView;

public class GifView extends GifImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
