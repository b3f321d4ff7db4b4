/* Stand-in for the GrowingIO analytics SDK (not served by any registry): the older package of the same hooks. */
package com.growingio.android.sdk.agent;

/** The hooks of com.growingio.android.sdk.autoburry.VdsAgent, under the package that older code imports. */
public class VdsAgent extends com.growingio.android.sdk.autoburry.VdsAgent {
}
