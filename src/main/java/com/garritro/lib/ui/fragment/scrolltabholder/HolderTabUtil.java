/*
 * A final class that declares no members.
 */
package com.garritro.lib.ui.fragment.scrolltabholder;

public final class HolderTabUtil {

}
