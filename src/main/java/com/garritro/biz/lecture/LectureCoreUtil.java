/*
 * Returns InsertUtil.getLectureCode unchanged through a static call.
 */
package com.garritro.biz.lecture;

import com.garritro.babyhealth.insert.InsertUtil;

/**
 * <p>
 * 课程工具类
 */
public class LectureCoreUtil {

    public static int getLectureInsertCount() {
        return InsertUtil.getLectureCode();
    }

}
