/*
 * Collects a note by holding a user id and a note id for APIConfig.COLLECT_NOTE. The response
 * returns the collection id and a share message.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class AddNoteCollection extends APIBaseRequest<AddNoteCollection.NoteCollectRsp> {

	private int nid;
	private int authid;
	
	@Override
	public String getUrl() {
		return APIConfig.COLLECT_NOTE;
	}

	/**
	 * The parameters come as userId then noteId, the reverse of the field order. Swapping them at
	 * a call site stores each id in the other's field.
	 */
	public AddNoteCollection(int userId, int noteId) {
		this.authid = userId;
		this.nid = noteId;
	}

	/**
	 * This is a non-static inner class, so an instance needs an enclosing AddNoteCollection to be
	 * created.
	 */
	public class NoteCollectRsp extends BaseResponseData {
		private int collectionId;
        private String sharemsg;

        public int getCollectionId() {
            return collectionId;
        }

        public String getShareMsg() {
            return sharemsg;
        }
	}
}
