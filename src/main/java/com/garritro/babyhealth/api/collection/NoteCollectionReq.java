/*
 * Collects or uncollects a course note, given by nid; the authid value picks the endpoint, and the
 * reply type comes from AddNoteCollection.
 */
package com.garritro.babyhealth.api.collection;

import com.garritro.babyhealth.api.coursenote.AddNoteCollection;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 课程笔记收藏取消收藏
 */
public class NoteCollectionReq extends APIBaseRequest<AddNoteCollection.NoteCollectRsp> {

    /**
     * authid不等于-1表示收藏，等于-1表示取消收藏
     */
    private int authid;

    /**
     * Note id, set once in the constructor.
     */
    private int nid;

    public NoteCollectionReq(int authid, int nid) {
        this.authid = authid;
        this.nid = nid;
    }

    @Override
    public String getUrl() {
        // authid of -1 selects CANCEL_COLLECT_NOTE; any other value, such as 0 or 42, selects
        // COLLECT_NOTE.
        return  authid != -1 ? APIConfig.COLLECT_NOTE : APIConfig.CANCEL_COLLECT_NOTE;
    }
}
