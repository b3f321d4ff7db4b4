/*
 * Wraps one page of notes in a NotePage, with a total count and a hasNext flag. It overrides
 * isEmpty so callers have a single test for there being nothing to show.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the note list requests (user, course, chapter, favorited and praised notes): one
 * page of notes under "content".
 */
public class GetNoteListRsp extends BaseResponseData {

    private NotePage content;

    public NotePage getContent() {
        return content;
    }

    public void setContent(NotePage content) {
        this.content = content;
    }

    @Override
    public boolean isEmpty() {
        // The checks short-circuit left to right, so a missing page never reaches getList(). A
        // null page, a null list and a list of zero notes all count as empty, while a page holding
        // one note gives false.
        return content == null || content.getList() == null || content.getList().isEmpty();
    }

    public static class NotePage implements Serializable {
        private List<GetCourseNoteDetail.CourseNoteDetail> list;
        /**
         * Read from the reply, not computed from the list, so it can differ from list.size() on
         * any single page.
         */
        private int total;
        private boolean hasNext;

        public List<GetCourseNoteDetail.CourseNoteDetail> getList() {
            return list;
        }

        public void setList(List<GetCourseNoteDetail.CourseNoteDetail> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }
}
