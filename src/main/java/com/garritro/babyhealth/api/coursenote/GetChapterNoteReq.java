/*
 * Request typed to GetNoteListRsp and bound to CHAPTER_NOTE_LIST. It holds cpid, an id and a
 * pageSize fixed at 20 with no setter.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class GetChapterNoteReq extends APIBaseRequest<GetNoteListRsp> {

    private int pageSize = 20;

    private int cpid;
    private int id;

    public GetChapterNoteReq(int cpid, int id) {
        this.cpid = cpid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.CHAPTER_NOTE_LIST;
    }
}
