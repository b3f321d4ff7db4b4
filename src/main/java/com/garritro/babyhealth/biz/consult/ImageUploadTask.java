/*
 * Runs on the activity's one-thread upload executor. It uploads one message's local image under
 * "app_consult" and passes the result to ImageUploadResultListener. Any throwable raised by the
 * upload call is printed and does not reach the executor.
 */
package com.garritro.babyhealth.biz.consult;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.storage.UploadMediaInfo;

class ImageUploadTask implements Runnable{
    final ConsultChatActivity activity;
    final GetChatMessages.ChatMessage message;

    ImageUploadTask(ConsultChatActivity activity, GetChatMessages.ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            UploadUtil.uploadMedia(activity, "app_consult", new UploadMediaInfo(0, message.getImgpath()), true, new ImageUploadResultListener(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
