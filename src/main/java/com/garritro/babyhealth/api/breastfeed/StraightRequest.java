/*
 * Models breastfeeding records for query, delete, add and update. The constructor stores the
 * matching endpoint in url, which getUrl returns. The optional setters for sync keys, delete ids,
 * backup data and the timer flag must run before the request is sent.
 */
package com.garritro.babyhealth.api.breastfeed;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

public class StraightRequest extends APIBaseRequest<APIEmptyResponseData> {

	@Override
	public String getUrl() {
		return url;
	}

	private int bsId;
	private String bsNote;
	private String bsStarttime;
	private String bsEndtime;
	//向服务器添加上一次同步失败的数据
	public void setAddKeys(List<String> keys){
		this.keys=keys;
	}
	//向服务器添加上一次同步失败的数据对应的删除的主键
	public void setDeleteIds(String ides){
		this.ides=ides;
	}
	//向服务器删除主键为key的数据
	private String dkeys;
	public void setDkeys(String dkeys) {
		this.dkeys = dkeys;
	}
	private String ides;
	private List<String> keys;

	private String backupdata;
	public void setBackupdata(String backupdata) {
		this.backupdata = backupdata;
	}
	/**
	 * An int flag that defaults to 0 unless setIsTimer changes it; the setter does not check the
	 * value it is given.
	 */
	private int istimer = 0;
	public void setIsTimer(int isTimer) {
		this.istimer = isTimer;
	}

	public StraightRequest(int bsId, boolean isDelete) {
		this.bsId = bsId;
		// Both paths here set only bsId, so the note and times stay null.
		url = isDelete ? APIConfig.BREAST_RECORD_DELETE : APIConfig.BREAST_RECORD_QUERY;
	}

	public StraightRequest(String bsNote, String bsStarttime, String bsEndtime) {
		// -1 marks a new record that has no server id yet.
		bsId = -1;
		this.bsNote = bsNote;
		this.bsStarttime = bsStarttime;
		this.bsEndtime = bsEndtime;
		url = APIConfig.BREAST_RECORD_ADD;
	}

	public StraightRequest(String bsNote, String bsStarttime, String bsEndtime, int bsId) {
		this.bsNote = bsNote;
		this.bsStarttime = bsStarttime;
		this.bsEndtime = bsEndtime;
		this.bsId = bsId;
		// Chosen by constructor shape alone, so a bsId of -1 still goes to BREAST_RECORD_UPDATE.
		url = APIConfig.BREAST_RECORD_UPDATE;
	}
}
