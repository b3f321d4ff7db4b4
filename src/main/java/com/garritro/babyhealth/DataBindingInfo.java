/*
 * Declares an empty public class with no fields or methods.
 */
package com.garritro.babyhealth;

public class DataBindingInfo {
}
