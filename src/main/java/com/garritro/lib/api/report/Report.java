/*
 * Request that files a report against a user or a piece of content. Three constructors cover
 * different amounts of detail: the type, name and resource id alone; those plus member id and
 * module code; or every field. The optional fields can also be filled later through setters. The
 * response carries no data, and the URL is built from APIConfig.BASE.
 */
package com.garritro.lib.api.report;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 举报
 *
 */
public class Report extends APIBaseRequest<APIEmptyResponseData> {

	/**
	 * Minimal form; member, nickname, module, referring resource, title and content stay null
	 * unless set later.
	 */
	public Report(int reportType,String reportName,String reportResourceId){
		this.reportType = reportType;
		this.reportName = reportName;
		this.reportResourceId = reportResourceId;
	};

	/**
	 * 举报类型
	 */
	private int reportType;
	
	/**
	 * 被举报用户Id
	 */
	private String reportedMemberId;
	
	/**
	 * 被举报昵称
	 */
	private String reportedNickName;	
	
	/**
	 * 被举报的模块code
	 */
	private String modelCode;
	
	/**
	 * 内容资源ID
	 */
	private String reportResourceId;
	
	/**
	 * 被举报内容所属的资源id
	 */
	private String reportResourceReferId;

	/**
	 *被举报标题
	 */
	private String reportedTitle;	
	
	/**
	 * 被举报内容
	 */
	private String reportedContent;
	
	/**
	 * 举报名称
	 */
	private String reportName;
	
	/**
	 * The setters cover only some optional fields. reportedTitle can be set only through the full
	 * constructor, and reportType, reportName and reportResourceId only through constructors.
	 */
	public void setModelCode(String modelCode){
		this.modelCode = modelCode;
	}

	
	public void setReportResourceReferId(String reportResourceReferId){
		this.reportResourceReferId = reportResourceReferId;
	}
	
	public void setReportedContent(String reportedContent){
		this.reportedContent = reportedContent;
	}
	
	public void setReportedMemberId(String reportedMemberId){
		this.reportedMemberId = reportedMemberId;
	}
	
	public void setReportedNickName(String reportedNickName){
		this.reportedNickName = reportedNickName;
	}
	/**
	 * The argument order differs from the other constructors, with reportedMemberId first and
	 * reportType second, so check positions when calling.
	 */
	public Report(String reportedMemberId, int reportType, String reportName, String modelCode, String reportResourceId){
		this.reportType = reportType;
		this.reportName = reportName;
		this.reportedMemberId = reportedMemberId;
		this.modelCode = modelCode;
		this.reportResourceId = reportResourceId;
	};
    /**
     * Assigns every field directly, with no null or range checks.
     */
    public Report(int reportType, String reportName,
			String reportResourceId, String reportResourceReferId,
			String reportedMemberId, String reportedNickName,
			String modelCode, String reportedTitle, String reportedContent) {
		super();
		this.reportType = reportType;
		this.reportName = reportName;
		this.reportResourceId = reportResourceId;
		this.reportResourceReferId = reportResourceReferId;
		this.reportedMemberId = reportedMemberId;
		this.reportedNickName = reportedNickName;
		this.modelCode = modelCode;
		this.reportedTitle = reportedTitle;
		this.reportedContent = reportedContent;
	}

	/**
	 * Unlike most requests here, the path is appended to APIConfig.BASE instead of being a single
	 * constant.
	 */
	@Override
	public String getUrl() {
		return APIConfig.BASE + "/report/report";
	}

}
