/*
 * Builds one registry that initializes the database with its three entity classes and keeps a
 * handle to each table. The single instance is created when the nested holder class is first
 * initialized, normally on the first getInstance call.
 */
package com.getui.gtc.store;

import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.db.DbManager;
import com.getui.gtc.log.GtcLog;

public final class TableRegistry {

    public TaskEntity taskTable;
    public PageEntity pageTable;
    private StatEntity statTable;

    private TableRegistry() {
        try {
            DbManager.init(GtcProvider.context(), AppDatabase.class, TaskEntity.class, PageEntity.class, StatEntity.class);
            pageTable = DbManager.getTable(AppDatabase.class, PageEntity.class);
            statTable = DbManager.getTable(AppDatabase.class, StatEntity.class);
            taskTable = DbManager.getTable(AppDatabase.class, TaskEntity.class);
        } catch (Throwable e) {
            GtcLog.Printer.error(e);
        }
    }

    public static final class InstanceHolder {
        private static TableRegistry instance = new TableRegistry();

        public static TableRegistry getInstance() {
            return instance;
        }

    }
}
