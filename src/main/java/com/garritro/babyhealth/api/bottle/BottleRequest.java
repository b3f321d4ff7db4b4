/*
 * Builds bottle-feeding requests whose endpoint is chosen once in the constructor and read back
 * through getUrl. The delete constructor sets only the id. The six-argument constructor picks add
 * or update from btId, and the five-argument one delegates with -1.
 */
package com.garritro.babyhealth.api.bottle;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

public class BottleRequest extends APIBaseRequest<APIEmptyResponseData> {

	@Override
	public String getUrl() {
		return url;
	}

	private int btId;
	private int type;
	private int ml;
	private String note;
	/**
	 * Stays null unless it is passed to the add or update constructor.
	 */
	private String eattime = null;
	private String typeinfo = null;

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

	public BottleRequest(int btId) {
		// -1 for type and ml marks these values as unused on delete.
		this.type = -1;
		this.ml = -1;
		this.btId = btId;
		url = APIConfig.BOTTLE_DELETE;
	}

	public BottleRequest(int type, int ml, String note, String eattime, String typeinfo) {
		this(type, ml, note, eattime, typeinfo, -1);
	}

	public BottleRequest(int type, int ml, String note, String eattime, String typeinfo, int btId) {
		this.type = type;
		this.ml = ml;
		this.note = note;
		this.eattime = eattime;
		this.typeinfo = typeinfo;
		this.btId = btId;
		// For example, btId -1 gives BOTTLE_ADD and btId 42 gives BOTTLE_UPDATE, so an existing
		// record must never be passed with -1.
		url = btId == -1 ? APIConfig.BOTTLE_ADD : APIConfig.BOTTLE_UPDATE;
	}

}
