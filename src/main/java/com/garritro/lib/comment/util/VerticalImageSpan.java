package com.garritro.lib.comment.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.garritro.lib.ui.dys.widget.DyHelper;

/**
 * A picture in a line of text, centred vertically in the line (DyHelper.VerticalImageSpan).
 */
public class VerticalImageSpan extends DyHelper.VerticalImageSpan {

    public VerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public VerticalImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }
}
