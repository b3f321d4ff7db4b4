/* Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this app calls. */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker the analytics weaver put on instrumented methods; it carries no behaviour. */
@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
