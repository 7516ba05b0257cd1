/*
 * Stores and reads rows of json_search, each holding a term, its InstrumentGroup results as one
 * converted text column, a mapUrl and a modStamp. Each public method runs one statement through
 * DBUtil.performBlocking: writable and in a transaction for changes, and read-only for the lookup.
 * The converter field serves both the insert adapter's binding and the static read, which takes
 * the DAO as a parameter to reach it.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.oblefen.net.data.local.room.converter.InstrumentGroupConverter;
import de.oblefen.net.data.local.room.entity.JsonSearch;
import de.oblefen.net.data.model.InstrumentGroup;

import java.util.Collections;
import java.util.List;

public final class JsonSearchDao_Impl implements JsonSearchDao {
  private final RoomDatabase __db;
  private final EntityInsertAdapter<JsonSearch> __insertAdapterOfJsonSearch;

  private final InstrumentGroupConverter __instrumentGroupConverter = new InstrumentGroupConverter();

  public JsonSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJsonSearch = new EntityInsertAdapter<JsonSearch>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a pk of 0 into NULL so the database assigns the key, while a nonzero
        // pk replaces the row that has it. In this table mapUrl is fourth and modStamp fifth, and
        // the binds below follow that order.
        return "INSERT OR REPLACE INTO `json_search` (`pk`,`term`,`results`,`mapUrl`,`modStamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final JsonSearch entity) {
        statement.bindLong(1, entity.getPk());
        if (entity.getTerm() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTerm());
        }
        // The results list is converted to text before binding; a null from the converter is
        // stored as NULL.
        final String _tmp = __instrumentGroupConverter.fromInstrumentGroupList(entity.getResults());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getMapUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMapUrl());
        }
        statement.bindLong(5, entity.getModStamp());
      }
    };
  }

  @Override
  public void insert(final JsonSearch jsonSearch) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfJsonSearch.insert(_connection, jsonSearch);
      return null;
    });
  }

  @Override
  public void clear(final long timestamp) {
    // The timestamp goes to a LongArgTask with its own fixed number and runs on a writable
    // connection in a transaction.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(timestamp, 10));
  }

  static Object runClear(final long timestamp, final SQLiteConnection _connection) {
    // Only strictly older rows are removed: clear(100) deletes a row stamped 99 and keeps one
    // stamped 100.
    final String _sql = "DELETE FROM json_search WHERE modStamp < ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    try {
      _stmt.bindLong(_argIndex, timestamp);
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public void delete(final String timestamp) {
    // Rows are matched on mapUrl, whatever the parameter name says. A null argument matches
    // nothing, since mapUrl = NULL is never true.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDelete(timestamp, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object runDelete(final String timestamp, final SQLiteConnection _connection) {
      final String _sql = "DELETE FROM json_search WHERE mapUrl = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (timestamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, timestamp);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // With no WHERE clause, every row is removed.
      final String _sql = "DELETE FROM json_search";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public JsonSearch getSearchResult(final String searchTerm) {
    // The lambda passes this to runQuery so the static method can reach the converter field.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> runQuery(this, searchTerm, _connection));
  }

  /** The query of getSearchResult on an open connection (ActionDispatcher runs it with the connection). */
  public static JsonSearch runQuery(final JsonSearchDao_Impl dao, final String searchTerm, final androidx.sqlite.SQLiteConnection _connection) {
    // Although the method is named for a search term, the lookup is an exact match on mapUrl, not
    // on the term column.
    final String _sql = "SELECT * FROM json_search WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (searchTerm == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, searchTerm);
        }
        // Positions are looked up by name since SELECT * fixes no order; a missing column throws.
        final int _columnIndexOfPk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pk");
        final int _columnIndexOfTerm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "term");
        final int _columnIndexOfResults = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "results");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
        final JsonSearch _result;
        // Only the first matching row is read; no match returns null.
        if (_stmt.step()) {
          final int _tmpPk;
          // pk is read as a long and narrowed to int, so values beyond int range wrap.
          _tmpPk = (int) (_stmt.getLong(_columnIndexOfPk));
          final String _tmpTerm;
          if (_stmt.isNull(_columnIndexOfTerm)) {
            _tmpTerm = null;
          } else {
            _tmpTerm = _stmt.getText(_columnIndexOfTerm);
          }
          final List<InstrumentGroup> _tmpResults;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfResults)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfResults);
          }
          // A NULL results column is passed to the converter as null, and its return value becomes
          // the list.
          _tmpResults = dao.__instrumentGroupConverter.toInstrumentGroup(_tmp);
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
          _result = new JsonSearch(_tmpPk,_tmpTerm,_tmpResults,_tmpMapUrl,_tmpModStamp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final JsonSearchDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonSearch entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Uses the same adapter and SQL as insert, on a connection the caller already holds.
    dao.__insertAdapterOfJsonSearch.insert(_connection, entity);
    return null;
  }
}
