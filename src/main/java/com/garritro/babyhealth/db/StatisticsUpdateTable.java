/*
 * Entity for the statistics_update table, which holds rows moved out of statistics until they are
 * read and deleted; its columns all come from StatisticsAbstractTable.
 */
package com.garritro.babyhealth.db;

import com.garritro.lib.db.StatisticsAbstractTable;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "statistics_update")
public class StatisticsUpdateTable extends StatisticsAbstractTable {

    /**
     * No-argument constructor that ORMLite uses to build objects for rows read from this table.
     */
    public StatisticsUpdateTable() {

    }

    /**
     * The base constructor runs first and fills the current time, location and user values; each
     * copy below replaces a value with the source row's.
     */
    public StatisticsUpdateTable(StatisticsTable statisticsTable) {
        setStarttime(statisticsTable.getStarttime());
        setEndtime(statisticsTable.getEndtime());
        setP1(statisticsTable.getP1());
        setP2(statisticsTable.getP2());
        setP3(statisticsTable.getP3());
        setP4(statisticsTable.getP4());
        setP5(statisticsTable.getP5());
        setP6(statisticsTable.getP6());
        setUserid(statisticsTable.getUserid());
        setCurClientVersion(statisticsTable.getCurClientVersion());
        setCity(statisticsTable.getCity());
        setProvince(statisticsTable.getProvince());
        setEventType(statisticsTable.getEventType());
        setNetType(statisticsTable.getNetType());
        setSex(statisticsTable.getSex());
        setUserStatus(statisticsTable.getUserStatus());
        setLogType(statisticsTable.getLogType());
    }
}
