/*
 * Declares an empty final class with no fields or methods.
 */
package com.garritro.lib.ui.view.viewpackage;

public final class ViewPackagePlaceholderA {
}
