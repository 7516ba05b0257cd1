/*
 * Stores and reads analysis lists in the analysis_list table through Room, with one row holding an
 * id, the analyses as text, a modStamp and a mapUrl. The analyses list passes through the shared
 * AnalysisConverter field: fromInstrumentList turns it into text when the insert adapter binds a
 * row, and toInstrumentList turns it back when a query reads one. Each public method runs its SQL
 * inside a blocking call on the database; writes run in a transaction, and reads run read-only
 * without one. The static run methods take the connection as a parameter, so they can also run on
 * a connection the caller already holds.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.oblefen.net.data.local.room.converter.AnalysisConverter;
import de.oblefen.net.data.local.room.entity.JsonAnalysisList;
import de.oblefen.net.data.model.JsonAnalysis;

import java.util.Collections;
import java.util.List;

public final class AnalysisListDao_Impl implements AnalysisListDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and runInsert.
   */
  private final EntityInsertAdapter<JsonAnalysisList> __insertAdapterOfJsonAnalysisList;

  /**
   * One converter instance serves the adapter's bind and the static readers, which reach it
   * through the impl argument.
   */
  private final AnalysisConverter __analysisConverter = new AnalysisConverter();

  public AnalysisListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJsonAnalysisList = new EntityInsertAdapter<JsonAnalysisList>() {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE drops any row that clashes on a key or unique column and writes the
        // new one. nullif binds an id of 0 as NULL, so entities with id 0 do not all collide on
        // the key value 0.
        return "INSERT OR REPLACE INTO `analysis_list` (`id`,`analyses`,`modStamp`,`mapUrl`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement stmt, JsonAnalysisList value) {
        // Parameter indexes 1 to 4 follow the column order in createQuery, so changing one means
        // changing the other.
        stmt.bindLong(1, value.getId());
        final String _tmp = __analysisConverter.fromInstrumentList(value.getAnalyses());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _tmp);
        }
        stmt.bindLong(3, value.getModStamp());
        if (value.getMapUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getMapUrl());
        }
      }
    };
  }

  @Override
  public void insert(final JsonAnalysisList analysisList) {
    // Fails fast on a null entity
    analysisList.getClass();
    // The false and true arguments ask for a writable connection inside a transaction; the lambda
    // returns null because the block must yield a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfJsonAnalysisList.insert(_connection, analysisList);
      return null;
    });
  }

  @Override
  public void clear(final long olderThan) {
    DBUtil.performBlocking(__db, false, true, new LongArgTask(olderThan, 1));
  }

  static Object runClear(final long olderThan, final SQLiteConnection _connection) {
    // The comparison is strict: with olderThan 1000, a row stamped 999 is deleted and a row
    // stamped 1000 stays.
    final String _sql = "DELETE FROM analysis_list WHERE modStamp < ?";
    try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, olderThan);
      _stmt.step();
    }
    return null;
  }

  @Override
  public void delete(final String url) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDelete(url, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object runDelete(final String url, final SQLiteConnection _connection) {
      // A null url binds NULL, and mapUrl = NULL is never true in SQL, so it deletes nothing
      // rather than rows whose mapUrl is null.
      final String _sql = "DELETE FROM analysis_list WHERE mapUrl = ?";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        int _argIndex = 1;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, url);
        }
        _stmt.step();
      }
      return null;
  }

  @Override
  public void deleteWithPattern(final String urlPart) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDeleteWithPattern(urlPart, _connection));
  }

  /** The body of deleteWithPattern on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object runDeleteWithPattern(final String urlPart, final SQLiteConnection _connection) {
      // Deletes rows whose mapUrl contains urlPart anywhere, so "abc" becomes the pattern "%abc%".
      // Any % or _ inside urlPart also acts as a wildcard, and SQLite's LIKE ignores ASCII case by
      // default. A null part makes the whole pattern NULL, which matches no row.
      final String _sql = "DELETE FROM analysis_list WHERE mapUrl LIKE '%' || ? || '%' ";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        int _argIndex = 1;
        if (urlPart == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, urlPart);
        }
        _stmt.step();
      }
      return null;
  }

  @Override
  public JsonAnalysisList getAnalysisListWithPattern(final String urlPart) {
    // Read-only and outside a transaction, since it only selects.
    return (JsonAnalysisList) DBUtil.performBlocking(__db, true, false, new AnalysisListTask(this, urlPart, 1));
  }

  static Object runGetAnalysisListWithPattern(final AnalysisListDao_Impl impl, final String urlPart, final SQLiteConnection _connection) {
    // Several rows can contain the pattern, but only the first row stepped to is returned, and
    // without ORDER BY that row is not fixed.
    final String _sql = "SELECT * FROM analysis_list WHERE mapUrl LIKE '%' || ? || '%' ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (urlPart == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, urlPart);
      }
      // Columns are looked up by name, so the column order that SELECT * returns does not matter.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _columnIndexOfAnalyses = SQLiteStatementUtil.getColumnIndex(_stmt, "analyses");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final JsonAnalysisList _result;
      if (_stmt.step()) {
        final int _tmpId;
        // The stored id is read as a long and narrowed to int, so values outside the int range
        // wrap.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfAnalyses)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfAnalyses);
        }
        final List<JsonAnalysis> _tmpAnalyses;
        // A NULL analyses column reaches the converter as null.
        _tmpAnalyses = impl.__analysisConverter.toInstrumentList(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _result = new JsonAnalysisList(_tmpId,_tmpAnalyses,_tmpModStamp,_tmpMapUrl);
      } else {
        // No matching row yields null, which the caller must handle.
        _result = null;
      }
      return _result;
    }
    finally {
      // Closing in finally releases the statement both on return and when binding or reading
      // throws.
      _stmt.close();
    }
  }

  @Override
  public JsonAnalysisList getAnalysisList(final String url) {
    return (JsonAnalysisList) DBUtil.performBlocking(__db, true, false, new AnalysisListTask(this, url, 0));
  }

  static Object runGetAnalysisList(final AnalysisListDao_Impl impl, final String url, final SQLiteConnection _connection) {
    // Exact match; a null url matches no row, so the result is null.
    final String _sql = "SELECT * FROM analysis_list WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (url == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, url);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _columnIndexOfAnalyses = SQLiteStatementUtil.getColumnIndex(_stmt, "analyses");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final JsonAnalysisList _result;
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfAnalyses)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfAnalyses);
        }
        final List<JsonAnalysis> _tmpAnalyses;
        _tmpAnalyses = impl.__analysisConverter.toInstrumentList(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _result = new JsonAnalysisList(_tmpId,_tmpAnalyses,_tmpModStamp,_tmpMapUrl);
      } else {
        _result = null;
      }
      return _result;
    }
    finally {
      _stmt.close();
    }
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every row, whatever its modStamp.
      final String _sql = "DELETE FROM analysis_list";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        _stmt.step();
      }
      return null;
    });
  }

  /**
   * Empty because the converter is created here rather than supplied to the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final AnalysisListDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonAnalysisList entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Unlike insert, it neither checks the entity for null nor opens a transaction; it runs in
    // whatever state the caller's connection is in.
    dao.__insertAdapterOfJsonAnalysisList.insert(_connection, entity);
    return null;
  }
}
