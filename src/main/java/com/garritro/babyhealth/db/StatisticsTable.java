/*
 * Entity for pending events, stored in the statistics table with the shared columns.
 */
package com.garritro.babyhealth.db;

import com.garritro.lib.db.StatisticsAbstractTable;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "statistics")
public class StatisticsTable extends StatisticsAbstractTable {

}
