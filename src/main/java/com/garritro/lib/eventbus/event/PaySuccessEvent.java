/*
 * Carries a business type and an optional order code; the one-argument constructor leaves
 * orderCode null.
 */
package com.garritro.lib.eventbus.event;

/**
 * 支付成功事件
 */
public class PaySuccessEvent {
	private int bizType;
	private String orderCode;
	
	public PaySuccessEvent(int bizType) {
		this.bizType = bizType;
	}
	
	public PaySuccessEvent(int bizType, String orderCode) {
		this.bizType = bizType;
		this.orderCode = orderCode;
	}

	public int getBizType() {
		return bizType;
	}

	public String getOrderCode() {
		return orderCode;
	}
}
