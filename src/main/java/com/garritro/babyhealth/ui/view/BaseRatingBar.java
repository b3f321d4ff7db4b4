package com.garritro.babyhealth.ui.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatRatingBar;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.DrawableSkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseRatingBar extends AppCompatRatingBar implements Skinnable {

	/**
	 * Field initializer: null until the AppCompatRatingBar constructor returns, hence the check in
	 * applySkin.
	 */
	private DrawableSkinHelper skinHelper = new DrawableSkinHelper(this);

	/**
	 * <p>This constructor is used when creating the RatingBar from code.</p>
	 *
	 * @param context The application environment.
	 */
	public BaseRatingBar(Context context) {
		this(context, null);
	}

	/**
	 * <p>This constructor is used when instantiating views from XML. The rating bar
	 * style from the theme attribute <code>attr/ratingBarStyle</code> is used.</p>
	 *
	 * @param context The application environment.
	 * @param attrs   A collection of attributes.
	 */
	public BaseRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.ratingBarStyle);
	}

	/**
	 * <p>This constructor is used when instantiating views from XML, providing a
	 * theme-specific default style.</p>
	 *
	 * @param context  The application environment.
	 * @param attrs    A collection of attributes.
	 * @param defStyle A style resource that supplies default values for
	 *                 the view. Can be 0 to not look for defaults.
	 */
	public BaseRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Reads skin attributes from the same attrs and default style the superclass used.
		skinHelper.loadFromAttributes(attrs, defStyle);
	}


	@Override
	public void applySkin(boolean bgOnly) {
		if (skinHelper != null) {
			skinHelper.applySkin(bgOnly);
		}
	}
}
