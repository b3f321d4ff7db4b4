/*
 * Carries a single flag telling whether a fragment became visible.
 */
package com.garritro.lib.model

class FragmentVisibleChange(val visible:Boolean) {
}
