/*
 * Declares one no-argument callback, empty(), for implementers to receive.
 */
package com.garritro.babyhealth.biz.coupon;

public interface EmptyListener {
	public abstract void empty();
}
