/*
 * Declares an empty final class with no members or behavior.
 */
package com.garritro.babyhealth.biz.consult.fragment;

public final class ConsultFragmentPlaceholder{
}
