/*
 * Request typed to GetNoteListRsp and bound to COURSE_NOTE_LIST. It holds cid, an id and a
 * pageSize fixed at 20 with no setter.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class GetCourseNoteListReq extends APIBaseRequest<GetNoteListRsp> {

    private int pageSize = 20;

    private int cid;
    private int id;

    public GetCourseNoteListReq(int cid, int id) {
        this.cid = cid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_NOTE_LIST;
    }
}
