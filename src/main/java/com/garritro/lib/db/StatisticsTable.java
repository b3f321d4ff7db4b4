/*
 * Binds the statistics table name to StatisticsAbstractTable's fields.
 */
package com.garritro.lib.db;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "statistics")
public class StatisticsTable extends StatisticsAbstractTable {

}
