/*
 * Keeps one NewsInfo value per json_news row as converted text, tied to a mapUrl and a modStamp
 * that clear compares against. Writes run on a writable connection in a transaction and the lookup
 * on a read-only one, each through DBUtil.performBlocking. Static run methods carry the same SQL
 * for callers that already hold a connection. The converter field turns NewsInfo into text on
 * insert and back on read, and the static query takes the DAO to reach it.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.oblefen.net.data.local.room.converter.NewsInfoConverter;
import de.oblefen.net.data.local.room.entity.JsonNews;
import de.oblefen.net.data.model.NewsInfo;

import java.util.Collections;
import java.util.List;

public final class NewsInfoDao_Impl implements NewsInfoDao {
  private final RoomDatabase __db;
  private final EntityInsertAdapter<JsonNews> __insertAdapterOfJsonNews;

  private final NewsInfoConverter __newsInfoConverter = new NewsInfoConverter();

  public NewsInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJsonNews = new EntityInsertAdapter<JsonNews>() {
      @Override
      @NonNull
      public String createQuery() {
        // A pk of 0 binds as NULL through nullif so the database picks the key; a nonzero pk
        // replaces the existing row under INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `json_news` (`pk`,`news`,`mapUrl`,`modStamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final JsonNews entity) {
        statement.bindLong(1, entity.getPk());
        // NewsInfo is a single value, not a list. The converter's text goes into column 2, or NULL
        // if it returns null.
        final String _tmp = __newsInfoConverter.fromNewsInfo(entity.getNews());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        if (entity.getMapUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMapUrl());
        }
        statement.bindLong(4, entity.getModStamp());
      }
    };
  }

  @Override
  public void insert(final JsonNews jsonSearch) {
    // Runs on a writable connection inside a transaction, and the call blocks until the row is
    // written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfJsonNews.insert(_connection, jsonSearch);
      return null;
    });
  }

  @Override
  public void clear(final long timestamp) {
    // The timestamp is handed to a LongArgTask with this class's fixed number and runs writable in
    // a transaction.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(timestamp, 11));
  }

  static Object runClear(final long timestamp, final SQLiteConnection _connection) {
    // Rows stamped strictly below timestamp are deleted: with 100, a row stamped 99 goes and one
    // stamped 100 stays.
    final String _sql = "DELETE FROM json_news WHERE modStamp < ?";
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
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDelete(timestamp, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object runDelete(final String timestamp, final SQLiteConnection _connection) {
      // Matches mapUrl exactly; a null argument deletes nothing because mapUrl = NULL is never
      // true.
      final String _sql = "DELETE FROM json_news WHERE mapUrl = ?";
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
      // No filter is applied, so the whole table is emptied.
      final String _sql = "DELETE FROM json_news";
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
  public void deleteWithPattern(final String searchQuery) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDeleteWithPattern(searchQuery, _connection));
  }

  /** The body of deleteWithPattern on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object runDeleteWithPattern(final String searchQuery, final SQLiteConnection _connection) {
      // The argument is matched as a substring anywhere in mapUrl, with % and _ in it acting as
      // wildcards and ASCII case ignored by SQLite's default LIKE. A null argument makes the
      // pattern NULL and deletes nothing.
      final String _sql = "DELETE FROM json_news WHERE mapUrl LIKE '%' || ? || '%' ";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, searchQuery);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
  }

  @Override
  public JsonNews getJsonNews(final String searchTerm) {
    // Passes this so the static query can use the converter, and runs on a read-only connection
    // without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> runQuery(this, searchTerm, _connection));
  }

  /** The query of getJsonNews on an open connection (ActionDispatcher runs it with the connection). */
  public static JsonNews runQuery(final NewsInfoDao_Impl dao, final String searchTerm, final androidx.sqlite.SQLiteConnection _connection) {
    // The parameter named searchTerm is simply the mapUrl value compared for equality.
    final String _sql = "SELECT * FROM json_news WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        if (searchTerm == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, searchTerm);
        }
        // Looked up by name because SELECT * fixes no column order; a missing column throws before
        // stepping.
        final int _columnIndexOfPk = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pk");
        final int _columnIndexOfNews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "news");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
        final JsonNews _result;
        // Only the first matching row is read, and no match returns null.
        if (_stmt.step()) {
          final int _tmpPk;
          // Narrowing the stored long to int wraps values beyond int range.
          _tmpPk = (int) (_stmt.getLong(_columnIndexOfPk));
          final NewsInfo _tmpNews;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfNews)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfNews);
          }
          // A NULL news column is passed to the converter as null, and the result is stored as is
          // in the entity.
          _tmpNews = dao.__newsInfoConverter.toNewsInfo(_tmp);
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
          _result = new JsonNews(_tmpPk,_tmpNews,_tmpMapUrl,_tmpModStamp);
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
  public static Object runInsert(final NewsInfoDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonNews entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Uses the same adapter, SQL and bindings as insert, on a connection and transaction owned by
    // the caller.
    dao.__insertAdapterOfJsonNews.insert(_connection, entity);
    return null;
  }
}
