/*
 * Keeps one chat message as a row of the lecture_messages table through ORMLite annotations,
 * storing the whole LectureChatMessage as a Gson JSON string beside a generated id.
 */
package com.garritro.babyhealth.api.lecture;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "lecture_messages")
public class LectureInfo implements Serializable {

    @DatabaseField(canBeNull = false)
    private String body;//store json string of LectureChatMessage

    @DatabaseField(generatedId = true)
    private int _id;

    /**
     * Returns null when body is empty or the JSON fails to parse; a parse exception is only
     * printed.
     */
    public LectureChatMessage getMessage() {
        if(!TextUtils.isEmpty(body)) {
            LectureChatMessage msg = null;
            try {
                msg = new Gson().fromJson(body, LectureChatMessage.class);
            } catch(Exception e) {
                e.printStackTrace();
            }
            return msg;
        }
        return null;
    }

    /**
     * A null message is ignored, which leaves any earlier body in place.
     */
    public void setBody(LectureChatMessage msg) {
        if(msg != null) {
            body = new Gson().toJson(msg);
        }
    }
}
