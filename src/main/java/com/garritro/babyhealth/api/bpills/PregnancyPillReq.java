/*
 * Handles delete, add and update for pregnancy medicine records, fixing the endpoint in whichever
 * constructor is used. Its sync setters are named setDeleteKeys and setKeys rather than setDkeys
 * and setAddKeys, so callers written for the other requests must use these names.
 */
package com.garritro.babyhealth.api.bpills;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

public class PregnancyPillReq extends APIBaseRequest<APIEmptyResponseData> {

	@Override
	public String getUrl() {
		return url;
	}

	private int id;
	private String dosage;
	private String pills;
	private String pillTime;
	private String note;

	//向服务器添加删除上一次同步失败的数据
	private String dkeys;
	public void setDeleteKeys(String dkeys){
		this.dkeys=dkeys;
	}
	private String ides;
	//向服务器添加上一次同步失败的数据对应的删除的主键
	public void setDeleteIds(String ides){
		this.ides=ides;
	}

	private List<String> keys;
	//向服务器添加上一次同步失败的数据
	public void setKeys(List<String> keys){
		this.keys=keys;
	}

	/**
	 * Only the id is set; dosage, pills, time and note stay null.
	 */
	public PregnancyPillReq(int id) {
		this.id = id;
		url = APIConfig.PREGNANCY_DELETE_MEDICINE;
	}

	public PregnancyPillReq(String dosage, String pills, String pillTime, String note) {
		// -1 marks a new record; the endpoint here is already fixed to add, whatever the id.
		id = -1;
		this.dosage = dosage;
		this.pills = pills;
		this.pillTime = pillTime;
		this.note = note;
		url = APIConfig.PREGNANCY_ADD_MEDICINE;
	}


	public PregnancyPillReq(int id, String dosage, String pills, String pillTime, String note) {
		this.id = id;
		this.dosage = dosage;
		this.pills = pills;
		this.pillTime = pillTime;
		this.note = note;
		// Always the update endpoint, so the id must be the existing server id.
		url = APIConfig.PREGNANCY_UPDATE_MEDICINE;
	}

}
