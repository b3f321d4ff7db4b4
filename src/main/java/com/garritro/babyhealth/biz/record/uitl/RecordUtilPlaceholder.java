/*
 * Declares an empty final class with no fields or methods.
 */
package com.garritro.babyhealth.biz.record.uitl;

public final class RecordUtilPlaceholder {

}
