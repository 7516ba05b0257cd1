package app.bridge;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * A query callable class which queries the local SQL database.
 * Intended to be submitted to an executor for concurrent execution.
 */
public final class QueryCallable implements Callable {

	public final RoomSQLiteQuery statement;
	public final WorkDao dao;

	/**
	 * Constructs a QueryCallable.
	 * @param dao Object holding the WorkDatabase to query.
	 * @param statement The query to run, released when this callable is finalized.
	 */
	public QueryCallable(final WorkDao dao, final RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	/**
	 * Runs the query on the database.
	 * @return true if the first row exists and its first column is non-zero, otherwise false.
	 */
	@Override
	public final Object call() {
		// The cursor must be closed by this method; the finally block does it even if reading
		// throws.
		Cursor cursor = ((WorkDatabase_Impl) this.dao.database).query(this.statement, null);
		try {
			boolean result;
			boolean hasRow = cursor.moveToFirst();
			if (!hasRow) {
				result = false;
			} else if (cursor.getInt(0) != 0) {
				result = true;
			} else {
				result = false;
			}
			return Boolean.valueOf(result);
		} finally {
			cursor.close();
		}
	}

	@Override
	public final void finalize() {
		// The statement is released only when the garbage collector finalizes this callable, so
		// call() can run several times before that.
		RoomSQLiteQuery query = this.statement;
		query.release();
	}
}
