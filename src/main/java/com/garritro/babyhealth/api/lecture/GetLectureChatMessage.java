/*
 * Requests chat messages for a lecture. It sends a lecturer flag, a type and a last-time value,
 * all set once in the constructor. The response returns the chat list together with a type value.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetLectureChatMessage extends APIBaseRequest<GetLectureChatMessage.LectureChatMessageRsp> {

    private boolean isLectuer;

    private int lectureId;

    private int type;

    /**
     * A long time marker; the shown code sets it only in the constructor.
     */
    private long lastTime;

    public GetLectureChatMessage(boolean isLectuer, int lectureId, int type, long lastTime) {
        this.isLectuer = isLectuer;
        this.lectureId = lectureId;
        this.type = type;
        this.lastTime = lastTime;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_LECTURE_MSG;
    }

    public static class LectureChatMessageRsp extends BaseResponseData {

        private List<LectureChatMessage> chatList;

        private int type;

        public List<LectureChatMessage> getChatList() {
            return chatList;
        }

        public int getType() {
            return type;
        }
    }
}
