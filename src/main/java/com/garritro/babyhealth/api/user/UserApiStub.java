/*
 * Holds nothing: a final class with no fields or methods, so it cannot be subclassed and adds no
 * behavior.
 */
package com.garritro.babyhealth.api.user;

public final class UserApiStub {
}
