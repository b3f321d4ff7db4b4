package com.garritro.babyhealth.api.sleep;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

/**
 * One class serves add, update, query and delete; the constructor used decides the url.
 */
public class SleepRecord extends APIBaseRequest<APIEmptyResponseData> {

	/**
	 * id
	 */
	private int	bspId	= -1;
	/**
	 * 备数据
	 */
	private String backupdata;

	/**
	 * 睡眠时间
	 */
	private String bspStarttime;

	/**
	 * 起床时间
	 */
	private String bspEndtime;

	/**
	 * 宝宝睡眠记录
	 */
	private String bspNote;

	/**
	 * 添加睡眠记录
	 * 
	 * @param bspNote
	 *            宝宝睡眠记录
	 * @param bspStarttime
	 *            睡眠时间
	 * @param bspEndtime
	 *            起床时间
	 */
	public SleepRecord(String bspNote, String bspStarttime, String bspEndtime) {
		this.bspNote = bspNote;
		this.bspStarttime = bspStarttime;
		this.bspEndtime = bspEndtime;
		// The add form leaves bspId at its default -1.
		url = APIConfig.SLEEP_RECORD_ADD;
	}

	@Override
	public String getUrl() {
		// Returns whatever the chosen constructor set; no setter here changes it.
		return url;
	}

	/**
	 * 添加keys
	 * 
	 * @param keys 
	 */
	public void setAddKeys(List<String> keys) {
        this.keys = keys;
    }

	/**
	 * Unlike dkeys and ides, which are plain strings, these keys are a list.
	 */
	private List<String> keys;
	/**
	 * 设置备份数据
	 * 
	 * @param backupdata 备份数据
	 */
	public void setBackupdata(String backupdata) {
        this.backupdata = backupdata;
    }

	private String ides;
	
	/**
	 * 设置要删除数据
	 * 
	 * @param ides 
	 */
	public void setDeleteIds(String ides) {
        this.ides = ides;
    }

	private String dkeys;
	
	/**
	 * 设置要删除keys
	 * 
	 * @param dkeys 
	 */
	public void setDkeys(String dkeys) {
        this.dkeys = dkeys;
    }

	/**
	 * 修改睡眠记录
	 * 
	 * @param bspNote
	 *            宝宝睡眠记录
	 * @param bspStarttime
	 *            睡眠时间
	 * @param bspEndtime
	 *            起床时间
	 * @param bspId
	 *            id
	 */
	public SleepRecord(String bspNote, String bspStarttime, String bspEndtime, int bspId) {
		this.bspNote = bspNote;
		this.bspStarttime = bspStarttime;
		this.bspEndtime = bspEndtime;
		this.bspId = bspId;
		// Only this form and the query/delete form set a real bspId.
		url = APIConfig.SLEEP_RECORD_UPDATE;
	}
	
	/**
	 * 查询或删除睡眠记录
	 * 
	 * @param bspId
	 *            ID
	 * @param isDelete
	 */
	public SleepRecord(int bspId, boolean isDelete) {
        // Note, start and end times stay null in this form; only the id is carried.
        this.bspId = bspId;

        // True picks delete, false picks query, with the same id.
        if (isDelete) {
            url = APIConfig.SLEEP_RECORD_DELETE;
        } else {
            url = APIConfig.SLEEP_RECORD_QUERY;
        }
    }

}
