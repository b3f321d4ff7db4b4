/*
 * An empty final class with no fields, methods or behavior.
 */
package com.garritro.lib.ui.view;

public final class PlaceholderH2 {
}
