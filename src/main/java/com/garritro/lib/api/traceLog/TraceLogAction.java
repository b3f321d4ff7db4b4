package com.garritro.lib.api.traceLog;

/**
 * Uploads a batch of statistics records.
 */
public class TraceLogAction extends com.garritro.lib.api.APIBaseRequest<com.garritro.lib.api.APIEmptyResponseData> implements java.io.Serializable {
    private java.util.List<? extends com.garritro.lib.db.StatisticsAbstractTable> records;

    public TraceLogAction(java.util.List<? extends com.garritro.lib.db.StatisticsAbstractTable> records) {
        this.records = records;
    }

    public TraceLogAction() {
    }

    public java.util.List<? extends com.garritro.lib.db.StatisticsAbstractTable> getRecords() {
        return records;
    }

    public void setRecords(java.util.List<? extends com.garritro.lib.db.StatisticsAbstractTable> records) {
        this.records = records;
    }

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.LOG_BASE + "/traceLog/upload";
    }
}
