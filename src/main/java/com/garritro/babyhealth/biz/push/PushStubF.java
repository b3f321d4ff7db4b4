/*
 * Declares an empty final class in the push package, with no members.
 */
package com.garritro.babyhealth.biz.push;

public final class PushStubF {

}
