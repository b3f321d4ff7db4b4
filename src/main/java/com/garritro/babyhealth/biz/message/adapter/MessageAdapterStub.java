/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.garritro.babyhealth.biz.message.adapter;

public final class MessageAdapterStub {
}
