/*
 * Reads and writes rows of the json_news_list table through the held RoomDatabase. Each public
 * method hands a block to DBUtil.performBlocking: writes pass the flags false then true, reads
 * pass true then false. Rows go in through one insert adapter, which binds a JsonNewsList's fields
 * and turns its news list into text with the shared NewsInfoConverter. Rows come back out through
 * two select bodies, which turn that text back into a list with the same converter. Several bodies
 * are static methods that take the connection as a parameter, and clear and the two lookups pass
 * LongArgTask or NewsListTask objects instead of lambdas.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.NewsInfoConverter;
import de.oblefen.net.data.local.room.entity.JsonNewsList;
import de.oblefen.net.data.model.NewsInfo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsListDao_Impl implements NewsListDao {
  private final RoomDatabase __db;

  // Holds the single adapter that insert and runInsert both use, so every write path shares one
  // SQL text and one binding order.
  private final EntityInsertAdapter<JsonNewsList> __insertAdapterOfJsonNewsList;

  // Both bind and the two select bodies use this one converter instance, so the text they write
  // and the text they read are produced and parsed the same way.
  private final NewsInfoConverter __newsInfoConverter = new NewsInfoConverter();

  public NewsListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJsonNewsList = new EntityInsertAdapter<JsonNewsList>() {
      @Override
      public String createQuery() {
        // nullif binds a pk of 0 as NULL, so an entity that has no key yet is not stored under key
        // 0. INSERT OR REPLACE means any row that conflicts on a key or unique column is removed
        // before the new row goes in.
        return "INSERT OR REPLACE INTO `json_news_list` (`pk`,`id`,`instrumentType`,`news`,`category`,`mapUrl`,`modStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final JsonNewsList entity) {
        // The bind positions 1 to 7 follow the column list in createQuery, so reordering either
        // one without the other would put values in the wrong columns.
        statement.bindLong(1, entity.getPk());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getInstrumentType());
        // A news list that the converter turns into null is stored as SQL NULL. Otherwise its text
        // form is stored.
        final String _tmp = __newsInfoConverter.fromNewsInfoList(entity.getNews());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        statement.bindLong(5, entity.getCategory());
        // A null mapUrl becomes SQL NULL, and such a row can never be matched by the mapUrl = ? or
        // LIKE lookups below.
        if (entity.getMapUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMapUrl());
        }
        statement.bindLong(7, entity.getModStamp());
      }
    };
  }

  @Override
  public void insert(final JsonNewsList entity) {
    // Throws NullPointerException before any connection is taken, so a null entity never reaches
    // the adapter.
    Objects.requireNonNull(entity);
    // Runs the block on a connection of __db (read-only flag, then in-transaction flag).
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __insertAdapterOfJsonNewsList.insert(__connection, entity);
      return null;
    });
  }

  @Override
  public void clear(final long modStamp) {
    // The cutoff travels inside a LongArgTask object rather than a lambda, and the block runs with
    // the same write flags as the other deletes.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(modStamp, 12));
  }

  // The comparison is strictly less than. With modStamp 100, a row stamped 99 is deleted and a row
  // stamped 100 is kept.
  static Object clearStale(final long modStamp, final SQLiteConnection _connection) {
    try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM json_news_list WHERE modStamp < ?")) {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, modStamp);
      _stmt.step();
    }
    return null;
  }

  @Override
  public void deleteAll() {
    // Has no WHERE clause, so every row in the table is removed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM json_news_list")) {
        _stmt.step();
      }
      return null;
    });
  }

  @Override
  public void delete(final String mapUrl) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteByUrl(mapUrl, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object deleteByUrl(final String mapUrl, final SQLiteConnection _connection) {
      // Matches mapUrl exactly. A null argument is bound as NULL, and "= NULL" is never true, so
      // nothing is deleted.
      try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM json_news_list WHERE mapUrl = ?")) {
        int _argIndex = 1;
        if (mapUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapUrl);
        }
        _stmt.step();
      }
      return null;
  }

  @Override
  public void deleteWithPattern(final String mapUrl) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteByUrlPattern(mapUrl, _connection));
  }

  /** The body of deleteWithPattern on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object deleteByUrlPattern(final String mapUrl, final SQLiteConnection _connection) {
      // Matches any mapUrl that contains the argument, so "abc" matches "x/abc/y". A '%' or '_'
      // inside the argument acts as a wildcard. A null argument makes the pattern NULL, and then
      // no row is deleted.
      try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM json_news_list WHERE mapUrl LIKE '%' || ? || '%' ")) {
        int _argIndex = 1;
        if (mapUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapUrl);
        }
        _stmt.step();
      }
      return null;
  }

  @Override
  public JsonNewsList getNewsList(final String mapUrl) {
    // Uses the read flags and casts the untyped result. It returns null when no row matches.
    return (JsonNewsList) DBUtil.performBlocking(__db, true, false, new NewsListTask(this, mapUrl, 1));
  }

  // Only the first row that step yields is turned into an entity. There is no ORDER BY, so when
  // several rows match, which one comes back is not fixed.
  static Object selectByUrl(final NewsListDao_Impl impl, final String mapUrl, final SQLiteConnection __connection) {
    final String _sql = "SELECT * FROM json_news_list WHERE mapUrl = ?";
    try (SQLiteStatement _stmt = __connection.prepare(_sql)) {
      int _argIndex = 1;
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      // Column positions are looked up by name because the query uses SELECT *, which keeps this
      // code independent of the table's column order.
      final int _cursorIndexOfPk = SQLiteStatementUtil.getColumnIndex(_stmt, "pk");
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _cursorIndexOfInstrumentType = SQLiteStatementUtil.getColumnIndex(_stmt, "instrumentType");
      final int _cursorIndexOfNews = SQLiteStatementUtil.getColumnIndex(_stmt, "news");
      final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndex(_stmt, "category");
      final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final int _cursorIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      final JsonNewsList _result;
      if (_stmt.step()) {
        final int _tmpPk;
        // The long values are narrowed to int, so a stored value outside the int range would be
        // truncated.
        _tmpPk = (int) (_stmt.getLong(_cursorIndexOfPk));
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpInstrumentType;
        _tmpInstrumentType = (int) (_stmt.getLong(_cursorIndexOfInstrumentType));
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfNews)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfNews);
        }
        final List<NewsInfo> _tmpNews;
        // When the news column is NULL, the converter receives null, and what the entity then
        // holds is up to the converter.
        _tmpNews = impl.__newsInfoConverter.toNewsInfoList(_tmp);
        final int _tmpCategory;
        _tmpCategory = (int) (_stmt.getLong(_cursorIndexOfCategory));
        final String _tmpMapUrl;
        if (_stmt.isNull(_cursorIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
        }
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
        // The constructor arguments follow the entity's order (pk, id, instrumentType, news,
        // category, mapUrl, modStamp), which is not the same as the column lookups above.
        _result = new JsonNewsList(_tmpPk,_tmpId,_tmpInstrumentType,_tmpNews,_tmpCategory,_tmpMapUrl,_tmpModStamp);
      } else {
        _result = null;
      }
      return _result;
    }
  }

  @Override
  public JsonNewsList getNewsListWithPattern(final String mapUrl) {
    return (JsonNewsList) DBUtil.performBlocking(__db, true, false, new NewsListTask(this, mapUrl, 0));
  }

  // The row mapping is the same as selectByUrl, but the lookup is a substring match with the same
  // wildcard and null behaviour as deleteByUrlPattern. Only the first matching row is returned.
  static Object selectByUrlPattern(final NewsListDao_Impl impl, final String mapUrl, final SQLiteConnection __connection) {
    final String _sql = "SELECT * FROM json_news_list WHERE mapUrl LIKE '%' || ? || '%' ";
    try (SQLiteStatement _stmt = __connection.prepare(_sql)) {
      int _argIndex = 1;
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      final int _cursorIndexOfPk = SQLiteStatementUtil.getColumnIndex(_stmt, "pk");
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _cursorIndexOfInstrumentType = SQLiteStatementUtil.getColumnIndex(_stmt, "instrumentType");
      final int _cursorIndexOfNews = SQLiteStatementUtil.getColumnIndex(_stmt, "news");
      final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndex(_stmt, "category");
      final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final int _cursorIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      final JsonNewsList _result;
      if (_stmt.step()) {
        final int _tmpPk;
        _tmpPk = (int) (_stmt.getLong(_cursorIndexOfPk));
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final int _tmpInstrumentType;
        _tmpInstrumentType = (int) (_stmt.getLong(_cursorIndexOfInstrumentType));
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfNews)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfNews);
        }
        final List<NewsInfo> _tmpNews;
        _tmpNews = impl.__newsInfoConverter.toNewsInfoList(_tmp);
        final int _tmpCategory;
        _tmpCategory = (int) (_stmt.getLong(_cursorIndexOfCategory));
        final String _tmpMapUrl;
        if (_stmt.isNull(_cursorIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
        }
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
        _result = new JsonNewsList(_tmpPk,_tmpId,_tmpInstrumentType,_tmpNews,_tmpCategory,_tmpMapUrl,_tmpModStamp);
      } else {
        _result = null;
      }
      return _result;
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final NewsListDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonNewsList entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Unlike insert, there is no null check and no performBlocking call here. The row is written
    // on whatever connection, and within whatever transaction, the caller supplies.
    dao.__insertAdapterOfJsonNewsList.insert(_connection, entity);
    return null;
  }
}
