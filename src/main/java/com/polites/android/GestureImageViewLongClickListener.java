/*
 * A single no-argument longClick callback for implementers to receive.
 */
package com.polites.android;

public interface GestureImageViewLongClickListener {
	public void longClick();
}
