/*
 * Declares two boolean callbacks, isBackEnabled and onBackPressed, for implementers.
 */
package com.garritro.lib.ui;

public interface FragmentBackListener {
    boolean isBackEnabled();
    boolean onBackPressed();
}
