/*
 * Declares an empty final class with no fields or methods.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

public final class AdapterStub {

}
