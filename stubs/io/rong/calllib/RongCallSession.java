/* Stand-in for the RongCloud IM/call SDK (not served by any registry): only the members this app calls. */
package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

/** One call: ids, conversation kind, extra data and times. It travels in intents, so it is Parcelable. */
public class RongCallSession implements Parcelable {

    private String callId;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private String extra;
    private String callerUserId;
    private long startTime;
    private long activeTime;

    public RongCallSession() {
    }

    protected RongCallSession(Parcel in) {
        callId = in.readString();
        targetId = in.readString();
        int type = in.readInt();
        conversationType = type >= 0 ? Conversation.ConversationType.values()[type] : null;
        extra = in.readString();
        callerUserId = in.readString();
        startTime = in.readLong();
        activeTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(targetId);
        dest.writeInt(conversationType != null ? conversationType.ordinal() : -1);
        dest.writeString(extra);
        dest.writeString(callerUserId);
        dest.writeLong(startTime);
        dest.writeLong(activeTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel in) {
            return new RongCallSession(in);
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public void setCallerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
