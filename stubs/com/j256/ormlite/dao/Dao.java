/*
 * Stand-in for the modified OrmLite Dao interface the app was built with (not served). The app's
 * Java code matches ormlite 4.48 (QueryBuilder.limit(int)/offset(int), ConnectionSource
 * getReadOnlyConnection()), but also calls Dao.create(Collection), which 4.48 lacks. This replaces
 * the served 4.48 interface under the same name: the same members (so the served BaseDaoImpl still
 * implements it) plus create(Collection) as a default method that creates each row inside one
 * batch (callBatchTasks), returning the number of rows created.
 */
package com.j256.ormlite.dao;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.ObjectFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public interface Dao<T, ID> extends CloseableIterable<T> {

	T queryForId(ID arg0) throws SQLException;
	T queryForFirst(PreparedQuery<T> arg0) throws SQLException;
	List<T> queryForAll() throws SQLException;
	List<T> queryForEq(String arg0, Object arg1) throws SQLException;
	List<T> queryForMatching(T arg0) throws SQLException;
	List<T> queryForMatchingArgs(T arg0) throws SQLException;
	List<T> queryForFieldValues(Map<String, Object> arg0) throws SQLException;
	List<T> queryForFieldValuesArgs(Map<String, Object> arg0) throws SQLException;
	T queryForSameId(T arg0) throws SQLException;
	QueryBuilder<T, ID> queryBuilder();
	UpdateBuilder<T, ID> updateBuilder();
	DeleteBuilder<T, ID> deleteBuilder();
	List<T> query(PreparedQuery<T> arg0) throws SQLException;
	int create(T arg0) throws SQLException;
	T createIfNotExists(T arg0) throws SQLException;
	CreateOrUpdateStatus createOrUpdate(T arg0) throws SQLException;
	int update(T arg0) throws SQLException;
	int updateId(T arg0, ID arg1) throws SQLException;
	int update(PreparedUpdate<T> arg0) throws SQLException;
	int refresh(T arg0) throws SQLException;
	int delete(T arg0) throws SQLException;
	int deleteById(ID arg0) throws SQLException;
	int delete(Collection<T> arg0) throws SQLException;
	int deleteIds(Collection<ID> arg0) throws SQLException;
	int delete(PreparedDelete<T> arg0) throws SQLException;
	CloseableIterator<T> iterator();
	CloseableIterator<T> iterator(int arg0);
	CloseableIterator<T> iterator(PreparedQuery<T> arg0) throws SQLException;
	CloseableIterator<T> iterator(PreparedQuery<T> arg0, int arg1) throws SQLException;
	CloseableWrappedIterable<T> getWrappedIterable();
	CloseableWrappedIterable<T> getWrappedIterable(PreparedQuery<T> arg0);
	void closeLastIterator() throws SQLException;
	GenericRawResults<String[]> queryRaw(String arg0, String... arg1) throws SQLException;
	<UO> GenericRawResults<UO> queryRaw(String arg0, RawRowMapper<UO> arg1, String... arg2) throws SQLException;
	<UO> GenericRawResults<UO> queryRaw(String arg0, DataType[] arg1, RawRowObjectMapper<UO> arg2, String... arg3) throws SQLException;
	GenericRawResults<Object[]> queryRaw(String arg0, DataType[] arg1, String... arg2) throws SQLException;
	long queryRawValue(String arg0, String... arg1) throws SQLException;
	int executeRaw(String arg0, String... arg1) throws SQLException;
	int executeRawNoArgs(String arg0) throws SQLException;
	int updateRaw(String arg0, String... arg1) throws SQLException;
	<CT> CT callBatchTasks(Callable<CT> arg0) throws Exception;
	String objectToString(T arg0);
	boolean objectsEqual(T arg0, T arg1) throws SQLException;
	ID extractId(T arg0) throws SQLException;
	Class<T> getDataClass();
	FieldType findForeignFieldType(Class<?> arg0);
	boolean isUpdatable();
	boolean isTableExists() throws SQLException;
	long countOf() throws SQLException;
	long countOf(PreparedQuery<T> arg0) throws SQLException;
	void assignEmptyForeignCollection(T arg0, String arg1) throws SQLException;
	<FT> ForeignCollection<FT> getEmptyForeignCollection(String arg0) throws SQLException;
	void setObjectCache(boolean arg0) throws SQLException;
	void setObjectCache(ObjectCache arg0) throws SQLException;
	ObjectCache getObjectCache();
	void clearObjectCache();
	T mapSelectStarRow(DatabaseResults arg0) throws SQLException;
	GenericRowMapper<T> getSelectStarRowMapper() throws SQLException;
	RawRowMapper<T> getRawRowMapper();
	boolean idExists(ID arg0) throws SQLException;
	DatabaseConnection startThreadConnection() throws SQLException;
	void endThreadConnection(DatabaseConnection arg0) throws SQLException;
	void setAutoCommit(boolean arg0) throws SQLException;
	void setAutoCommit(DatabaseConnection arg0, boolean arg1) throws SQLException;
	boolean isAutoCommit() throws SQLException;
	boolean isAutoCommit(DatabaseConnection arg0) throws SQLException;
	void commit(DatabaseConnection arg0) throws SQLException;
	void rollBack(DatabaseConnection arg0) throws SQLException;
	ConnectionSource getConnectionSource();
	void setObjectFactory(ObjectFactory<T> arg0);

	/** Fork member: creates every item of the collection in one batch; returns the rows created. */
	default int create(final Collection<T> datas) throws SQLException {
		// A null or empty collection returns 0 here without starting a batch, unlike OrmLite's
		// BaseDaoImpl, which iterates the collection directly and so fails with a
		// NullPointerException on null.
		if (datas == null || datas.isEmpty()) {
			return 0;
		}
		try {
			return callBatchTasks(new Callable<Integer>() {
				@Override
				public Integer call() throws SQLException {
					int count = 0;
					for (T data : datas) {
						count += create(data);
					}
					return count;
				}
			});
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new SQLException("Batch create failed", e);
		}
	}

	public static class CreateOrUpdateStatus {
		private boolean created;
		private boolean updated;
		private int numLinesChanged;

		public CreateOrUpdateStatus(boolean created, boolean updated, int numberLinesChanged) {
			this.created = created;
			this.updated = updated;
			this.numLinesChanged = numberLinesChanged;
		}

		public boolean isCreated() {
			return created;
		}

		public boolean isUpdated() {
			return updated;
		}

		public int getNumLinesChanged() {
			return numLinesChanged;
		}
	}
}
