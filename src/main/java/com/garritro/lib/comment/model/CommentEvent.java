/*
 * Immutable pair of flags set in one constructor call, isTargetAdd and isTargetSelectImage, which
 * can be read but never change afterwards.
 */
package com.garritro.lib.comment.model;

public class CommentEvent {
    private boolean isTargetAdd;
    private boolean isTargetSelectImage;

    public boolean isTargetAdd() {
        return isTargetAdd;
    }

    public boolean isTargetSelectImage() {
        return isTargetSelectImage;
    }

    public CommentEvent(boolean isTargetAdd, boolean isTargetSelectImage) {
        this.isTargetAdd = isTargetAdd;
        this.isTargetSelectImage = isTargetSelectImage;
    }
}
