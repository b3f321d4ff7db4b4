/*
 * Receives one image upload's outcome. On success, the returned id becomes the IM message's remote
 * URL and the message is sent with the activity's send callback. On failure, the same callback's
 * onError runs with code -1.
 */
package com.garritro.babyhealth.biz.consult;

import com.garritro.biz.upload.UploadResultListener;

class ImageUploadResultListener implements UploadResultListener {
    private final ImageUploadTask task;

    ImageUploadResultListener(ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(boolean result, String msg, String timestamp, String id) {
        if (result) {
            task.message.getEmMessage().setRemoteUrl(id);
            task.activity.mImHelper.sendMessage(task.message.getEmMessage(), task.activity.new MySendMessageCallBack(task.message));
        } else {
            task.activity.new MySendMessageCallBack(task.message).onError(-1, "");
        }
    }
}
