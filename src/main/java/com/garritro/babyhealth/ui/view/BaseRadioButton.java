package com.garritro.babyhealth.ui.view;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.CompoundButtonSkinHelper;
import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.SkinTextHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseRadioButton extends AppCompatRadioButton implements Skinnable {

	/**
	 * Assigned after the superclass constructor; the other two helpers are set in the constructor
	 * body. All three are null while that constructor runs, hence the null checks.
	 */
	private SkinHelper skinHelper = new SkinHelper(this);
	private CompoundButtonSkinHelper buttonSkinHelper;
	private SkinTextHelper textSkinHelper;

	/**
	 * Create a new RadioButton with the specified context and set
	 * the parameters to the default values.
	 *
	 * @param context The Context the view is running in, through which it can
	 *                access the current theme, resources, etc.
	 */
	public BaseRadioButton(Context context) {
		this(context, null);
	}

	/**
	 * Creates a new RadioButton with the specified context and attributes specified in AttributeSet.
	 *
	 * @param context The Context the view is running in, through which it can
	 *                access the current theme, resources, etc.
	 * @param attrs   The attributes of the XML tag that is inflating the view.
	 */
	public BaseRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.radioButtonStyle);
	}

	/**
	 * @param context      The Context the view is running in, through which it can
	 *                     access the current theme, resources, etc.
	 * @param attrs        The attributes of the XML tag that is inflating the view.
	 * @param defStyleAttr An attribute in the current theme that contains a
	 *                     reference to a style resource that supplies default values for
	 *                     the view. Can be 0 to not look for defaults.
	 */
	public BaseRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		skinHelper.loadFromAttributes(attrs, defStyleAttr);
		buttonSkinHelper = new CompoundButtonSkinHelper(this);
		buttonSkinHelper.loadFromAttributes(attrs, defStyleAttr);
		textSkinHelper = SkinTextHelper.create(this);
		textSkinHelper.loadFromAttributes(attrs, defStyleAttr);
	}

	@Override
	public void setButtonDrawable(@DrawableRes int resId) {
		// Super first, so the button image is set even before buttonSkinHelper exists.
		super.setButtonDrawable(resId);
		if (buttonSkinHelper != null) {
			buttonSkinHelper.setButtonDrawable(resId);
		}
	}

	@Override
	public void setBackgroundResource(int resId) {
		super.setBackgroundResource(resId);
		if (skinHelper != null) {
			skinHelper.onSetBackgroundResource(resId);
		}
	}

	@Override
	public void setTextAppearance(int aid) {
		// Routed to the two-argument form so the text helper is notified either way.
		this.setTextAppearance(this.getContext(), aid);
	}

	@Override
	public void setTextAppearance(Context context, int aid) {
		super.setTextAppearance(context, aid);
		if (textSkinHelper != null) {
			textSkinHelper.onSetTextAppearance(context, aid);
		}
	}

	@Override
	public void applySkin(boolean bgOnly) {
		// Order is background, button drawable, then text; each gets the same bgOnly flag.
		if (skinHelper != null) {
			skinHelper.applySkin(bgOnly);
		}
		if (buttonSkinHelper != null) {
			buttonSkinHelper.applySkin(bgOnly);
		}
		if (textSkinHelper != null) {
			textSkinHelper.applySkin(bgOnly);
		}
	}
}
