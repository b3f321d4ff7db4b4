/*
 * Supplies Html with drawables by parsing each image source string as a resource id and loading it
 * from the stored context.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class CustomImageGetter implements Html.ImageGetter {

	private Context mContext; 

	public CustomImageGetter(Context context) {
		mContext = context;
	}

	@Override
	public Drawable getDrawable(String resId) {
		// A non-numeric source makes Integer.parseInt throw NumberFormatException.
		int id = Integer.parseInt(resId);
	    Drawable d = mContext.getResources().getDrawable(id);
	    // Without bounds the drawable would draw at zero size in the text.
	    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

	    return d;       
	}       
}
