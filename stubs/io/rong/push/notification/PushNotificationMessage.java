/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

/** A push notification's fields. It travels in intents, so it is Parcelable. */
public class PushNotificationMessage implements Parcelable {

    public enum PushSourceType {
        LOCAL_MESSAGE,
        FROM_OFFLINE_MESSAGE
    }

    private String pushTitle;
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String senderId;
    private String senderName;
    private String objectName;
    private String pushFlag;
    private String toId;
    private PushSourceType sourceType;

    public PushNotificationMessage() {
    }

    protected PushNotificationMessage(Parcel in) {
        pushTitle = in.readString();
        int ct = in.readInt();
        conversationType = ct >= 0 ? RongPushClient.ConversationType.values()[ct] : null;
        targetId = in.readString();
        targetUserName = in.readString();
        senderId = in.readString();
        senderName = in.readString();
        objectName = in.readString();
        pushFlag = in.readString();
        toId = in.readString();
        int st = in.readInt();
        sourceType = st >= 0 ? PushSourceType.values()[st] : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushTitle);
        dest.writeInt(conversationType != null ? conversationType.ordinal() : -1);
        dest.writeString(targetId);
        dest.writeString(targetUserName);
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(objectName);
        dest.writeString(pushFlag);
        dest.writeString(toId);
        dest.writeInt(sourceType != null ? sourceType.ordinal() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            return new PushNotificationMessage(in);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setSourceType(PushSourceType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{targetId=" + targetId + ", objectName=" + objectName + "}";
    }
}
