/*
 * Opens LecturePlayBackActivity with the lecture as "content", "type" set to true and "from" taken
 * from the lecture when present, and does nothing for a null context.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.Context;
import android.content.Intent;

import com.garritro.babyhealth.api.lecture.Detail;

public class LecturePlayBackActivity extends BaseHybridLectureActivity {

    public static void startPlayback(Context context, Detail.Lecture lecture) {
        if (context != null) {
            Intent intent = new Intent(context, LecturePlayBackActivity.class);
            intent.putExtra("content", lecture);
            intent.putExtra("type", true);
            if (lecture != null) {
                intent.putExtra("from", lecture.getFrom());
            }
            context.startActivity(intent);
        }
    }
}
