/*
 * Declares an empty final class with no fields or methods.
 */
package com.garritro.biz.task;

public final class TaskPlaceholder {
}
