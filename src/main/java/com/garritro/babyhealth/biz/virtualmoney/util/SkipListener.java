package com.garritro.babyhealth.biz.virtualmoney.util;

/**
 * Told when a skip target is a dynamic button action (the skip string is handed back to the
 * caller instead of opening a page). Same contract as {@link ComponentClickListener}.
 */
public interface SkipListener extends ComponentClickListener {
}
