/*
 * Seek bar that takes part in day/night skinning: SkinSeekBarHelper reads the skinnable attributes
 * at construction and applies them again on each applySkin call.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.SkinSeekBarHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseSeekBar extends AppCompatSeekBar implements Skinnable {

	private SkinSeekBarHelper skinHelper = new SkinSeekBarHelper(this);

	public BaseSeekBar(Context context) {
		this(context, null);
	}

	public BaseSeekBar(Context context, AttributeSet attrs) {
		// The default style comes from the app's seekBarStyle theme attribute.
		this(context, attrs, R.attr.seekBarStyle);
	}

	public BaseSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		skinHelper.loadFromAttributes(attrs, defStyleAttr);
	}

	@Override
	public void applySkin(boolean is_day) {
		// Field initialisers run only after the superclass constructor returns, so skinHelper is
		// null for any call made before then.
		if (skinHelper != null) {
			skinHelper.applySkin(is_day);
		}
	}

}
