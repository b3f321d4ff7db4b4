/*
 * Persistence row for the "statistics_update" table, built from a StatisticsTable record by
 * copying its event, location, identity and version fields through the shared accessors of
 * StatisticsAbstractTable.
 */
package com.garritro.lib.db;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "statistics_update")
public class StatisticsUpdateTable extends StatisticsAbstractTable {

	public StatisticsUpdateTable(){
		super();
	}
	/**
	 * Copies each listed value one by one through the setters; any field of the base class not
	 * named here keeps its default value in the new row.
	 */
	public StatisticsUpdateTable(StatisticsTable statisticsTable){
		setStarttime(statisticsTable.getStarttime());
		setEndtime(statisticsTable.getEndtime());
		setP1(statisticsTable.getP1());
		setP2(statisticsTable.getP2());
		setP3(statisticsTable.getP3());
		setP4(statisticsTable.getP4());
		setP5(statisticsTable.getP5());
		setP6(statisticsTable.getP6());
		setTid(statisticsTable.getTid());
		setLatitude(statisticsTable.getLatitude());
		setLongitude(statisticsTable.getLongitude());
		setAccountId(statisticsTable.getAccountId());
		setMemberId(statisticsTable.getMemberId());
		setBabyId(statisticsTable.getBabyId());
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
