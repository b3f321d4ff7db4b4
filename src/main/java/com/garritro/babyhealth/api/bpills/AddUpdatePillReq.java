package com.garritro.babyhealth.api.bpills;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

/**
 * Adds or updates a pill record. Unlike the other requests, the endpoint is computed from id each
 * time getUrl is called, not stored at construction.
 */
public class AddUpdatePillReq extends APIBaseRequest<APIEmptyResponseData> {
	private int id;
	private int type;
	private String note;
	private String pillTime;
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

	/**
	 * pills and dosage are not set by any constructor and stay null unless their setters are
	 * called.
	 */
	private String pills;
	private String dosage;

	public void setPills(String pills) {
		this.pills = pills;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public AddUpdatePillReq(int type, String note, String pillTime) {
		// -1 here makes getUrl choose ADD_PILL.
		id = -1;
		this.type = type;
		this.note = note;
		this.pillTime = pillTime;
	}

	public AddUpdatePillReq(int id, int type, String note, String pillTime) {
		// An id of -1 passed here also routes to ADD_PILL, because getUrl only checks the value.
		this.id = id;
		this.type = type;
		this.note = note;
		this.pillTime = pillTime;
	}
	@Override
	public String getUrl() {
		// Changing id after construction would change the endpoint.
		return id == -1 ? APIConfig.ADD_PILL : APIConfig.UPDATE_PILL;
	}
}
