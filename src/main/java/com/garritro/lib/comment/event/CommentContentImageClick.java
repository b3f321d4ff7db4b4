/*
 * Declares an empty class; only its type distinguishes instances.
 */
package com.garritro.lib.comment.event;

public class CommentContentImageClick {
}
