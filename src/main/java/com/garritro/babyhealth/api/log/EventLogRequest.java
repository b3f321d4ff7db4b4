/*
 * Builds a request that uploads a list of StatisticsUpdateTable rows to the event-log path under
 * APIConfig.LOG_BASE, together with the phone model and screen size. Both are read when the object
 * is constructed, and the response carries no data.
 */
package com.garritro.babyhealth.api.log;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.db.StatisticsUpdateTable;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.babyhealth.util.Util;

import java.util.List;

/**
 * 上传事件日志Api
 *
 */
public class EventLogRequest extends APIBaseRequest<APIEmptyResponseData> {

	private String brand;

	private List<StatisticsUpdateTable> logData;

    private String resolution;

	public EventLogRequest(List<StatisticsUpdateTable> logData) {
		brand = Util.getPhoneModel();
		this.logData = logData;
        // Joined as width, the letter x, then height, e.g. 1080x1920; the value is fixed at
        // construction, so a request built earlier keeps the old size.
        resolution = ScreenUtil.getScreenWidth(BabyHealthApplication.getAppContext())+"x"+ ScreenUtil.getScreenHeight(BabyHealthApplication.getAppContext());
	}

	@Override
	public String getUrl() {
		return APIConfig.LOG_BASE + "/log/eventLog";
	}
}
