/*
 * Declares an empty final class with no members or behavior.
 */
package com.garritro.lib.comment.util;

public final class EmptyCommentUtil {
}
