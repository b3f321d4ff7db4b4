/*
 * Subclasses the Getui SDK push service without adding any behaviour.
 */
package com.garritro.lib.third.getui.push;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {}
