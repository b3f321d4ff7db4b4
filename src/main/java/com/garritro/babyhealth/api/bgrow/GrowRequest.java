/*
 * One class serves four growth-record operations, and the constructor chosen decides which
 * endpoint url is set to. getUrl returns that stored value. The sync setters for failed keys,
 * delete ids and backup data are called after construction, before the request is sent.
 */
package com.garritro.babyhealth.api.bgrow;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

public class GrowRequest extends APIBaseRequest<APIEmptyResponseData> {

	@Override
	public String getUrl() {
		return url;
	}

	private int growId;
	private float height;
	private float weight;
	private float head;
	private String time;
	private String note;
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
	 * isDelete true selects GROW_DELETE and false selects GROW_QUERY; the height, weight and head
	 * fields stay at 0.
	 */
	public GrowRequest(int growId, boolean isDelete) {
		this.growId = growId;
		url = isDelete ? APIConfig.GROW_DELETE : APIConfig.GROW_QUERY;
	}

	public GrowRequest(float height, float weight, float head, String time, String note) {
		// -1 marks a record that the server has not yet assigned an id.
		growId = -1;
		this.height = height;
		this.weight = weight;
		this.head = head;
		this.time = time;
		this.note = note;
		url = APIConfig.GROW_ADD;
	}

	public GrowRequest(float height, float weight, float head, String time, String note, int growId) {
		this.height = height;
		this.weight = weight;
		this.head = head;
		this.time = time;
		this.note = note;

		this.growId = growId;
		// The endpoint is always GROW_UPDATE here, even if growId is -1, so pass the real server
		// id.
		url = APIConfig.GROW_UPDATE;
	}
}
