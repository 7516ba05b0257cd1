/*
 * Stores and reads JsonVideoList rows in the json_video_list table. Each public DAO method hands a
 * block that takes one connection to DBUtil.performBlocking on __db. The block is a lambda, a
 * method reference, or a LongArgTask or VideoListTask built with this instance. It reaches a
 * static run or query entry point, which forwards to a private Impl method that prepares, binds,
 * steps and closes one statement. Video lists pass through __videoConverter as text in both
 * directions, and getters build at most one entity, from the first result row.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.oblefen.net.data.local.room.converter.VideoConverter;
import de.oblefen.net.data.local.room.entity.JsonVideoList;
import de.oblefen.net.data.model.JsonVideo;

import java.util.Collections;
import java.util.List;

public final class VideoListDao_Impl implements VideoListDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertImpl for every insert.
   */
  private final EntityInsertAdapter<JsonVideoList> __insertAdapterOfJsonVideoList;

  /**
   * Converts the video list to and from the text in the videos column; the insert adapter and both
   * getters share it.
   */
  private final VideoConverter __videoConverter = new VideoConverter();

  public VideoListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJsonVideoList = new EntityInsertAdapter<JsonVideoList>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, and OR REPLACE makes a row that clashes
        // on a unique or primary key replace the existing one instead of failing.
        return "INSERT OR REPLACE INTO `json_video_list` (`id`,`videos`,`mapUrl`,`modStamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, JsonVideoList entity) {
        statement.bindLong(1, entity.getId());
        // The converted videos text and mapUrl are bound as SQL NULL when null, because bindText
        // is only given non-null strings.
        final String _tmp = __videoConverter.fromVideoList(entity.getVideos());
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
  public void insert(final JsonVideoList jsonVideoList) {
    // The false, true arguments run this write outside read-only mode and inside a transaction;
    // the block's null result is discarded.
    DBUtil.performBlocking(__db, false, true, (_c) -> runInsert(this, jsonVideoList, _c));
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, VideoListDao_Impl::runDeleteAll);
  }

  @Override
  public void clear(final long timestamp) {
    // Kind 15 makes LongArgTask call runClear, so rows whose modStamp is below timestamp are
    // deleted.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(timestamp, 15));
  }

  @Override
  public void delete(final String mapUrl) {
    DBUtil.performBlocking(__db, false, true, (_c) -> runDelete(mapUrl, _c));
  }

  @Override
  public void deleteWithPattern(final String pattern) {
    DBUtil.performBlocking(__db, false, true, (_c) -> runDeleteWithPattern(pattern, _c));
  }

  @Override
  public JsonVideoList getVideoList(final String mapUrl) {
    // Runs read-only and without a transaction; kind 1 selects queryVideoList, the exact mapUrl
    // match, and the result is null when no row matches.
    return (JsonVideoList) DBUtil.performBlocking(__db, true, false, new VideoListTask(this, mapUrl, 1));
  }

  @Override
  public JsonVideoList getVideoListWithPattern(final String pattern) {
    // Kind 0 selects queryVideoListWithPattern, the substring match.
    return (JsonVideoList) DBUtil.performBlocking(__db, true, false, new VideoListTask(this, pattern, 0));
  }

  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes; __videoConverter is created directly by this class.
    return Collections.emptyList();
  }

  // Entry points used by the task classes that run the queries on a connection
  public static JsonVideoList queryVideoList(VideoListDao_Impl dao, String mapUrl,
      SQLiteConnection __connection) {
    return dao.getVideoListImpl(mapUrl, __connection);
  }

  public static Object runInsert(VideoListDao_Impl dao, JsonVideoList jsonVideoList,
      SQLiteConnection __connection) {
    return dao.insertImpl(jsonVideoList, __connection);
  }

  public static JsonVideoList queryVideoListWithPattern(VideoListDao_Impl dao, String pattern,
      SQLiteConnection __connection) {
    return dao.getVideoListWithPatternImpl(pattern, __connection);
  }

  public static Object runDeleteWithPattern(String pattern, SQLiteConnection __connection) {
    return deleteWithPatternImpl(pattern, __connection);
  }

  public static Object runDeleteAll(SQLiteConnection __connection) {
    return deleteAllImpl(__connection);
  }

  public static Object runDelete(String mapUrl, SQLiteConnection __connection) {
    return deleteImpl(mapUrl, __connection);
  }

  public static Object runClear(long timestamp, SQLiteConnection __connection) {
    return clearImpl(timestamp, __connection);
  }

  private static Object clearImpl(final long timestamp, SQLiteConnection __connection) {
    // The comparison is strictly less than: with timestamp 1000, a row stamped 999 is removed and
    // a row stamped 1000 is kept.
    final String _sql = "DELETE FROM json_video_list WHERE modStamp < ?";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timestamp);
      _stmt.step();
    } finally {
      // Closing in finally releases the statement even when step throws.
      _stmt.close();
    }
    return null;
  }

  private static Object deleteImpl(final String mapUrl, SQLiteConnection __connection) {
    final String _sql = "DELETE FROM json_video_list WHERE mapUrl = ?";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null mapUrl binds NULL, and mapUrl = NULL is never true in SQL, so nothing is deleted.
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  private static Object deleteAllImpl(SQLiteConnection __connection) {
    final String _sql = "DELETE FROM json_video_list";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  private static Object deleteWithPatternImpl(final String pattern,
      SQLiteConnection __connection) {
    // The bound text is wrapped in % on both sides, so pattern "abc" deletes every row whose
    // mapUrl contains abc anywhere. A % or _ inside pattern acts as a wildcard, and a null pattern
    // makes the LIKE operand NULL, which matches no row.
    final String _sql = "DELETE FROM json_video_list WHERE mapUrl LIKE '%' || ? || '%' ";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (pattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, pattern);
      }
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  private JsonVideoList getVideoListImpl(final String mapUrl, SQLiteConnection __connection) {
    final String _sql = "SELECT * FROM json_video_list WHERE mapUrl = ?";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      // Column positions are looked up by name before stepping, because SELECT * leaves their
      // order to the table definition.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _cursorIndexOfVideos = SQLiteStatementUtil.getColumnIndex(_stmt, "videos");
      final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final int _cursorIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      final JsonVideoList _result;
      // Only the first row is read, and the query has no ORDER BY, so when several rows match,
      // this code does not fix which one is returned.
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final List<JsonVideo> _tmpVideos;
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfVideos)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfVideos);
        }
        // A NULL videos column reaches the converter as null, and the converter decides which list
        // results.
        _tmpVideos = __videoConverter.toVideoList(_tmp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_cursorIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
        }
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
        _result = new JsonVideoList(_tmpId,_tmpVideos,_tmpMapUrl,_tmpModStamp);
      } else {
        // No matching row gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private JsonVideoList getVideoListWithPatternImpl(final String pattern,
      SQLiteConnection __connection) {
    // Uses the same substring LIKE as deleteWithPatternImpl: with pattern "abc", both "a/abc" and
    // "abcd" qualify, and only the first row SQLite yields becomes an entity.
    final String _sql = "SELECT * FROM json_video_list WHERE mapUrl LIKE '%' || ? || '%' ";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (pattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, pattern);
      }
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _cursorIndexOfVideos = SQLiteStatementUtil.getColumnIndex(_stmt, "videos");
      final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final int _cursorIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      final JsonVideoList _result;
      if (_stmt.step()) {
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final List<JsonVideo> _tmpVideos;
        final String _tmp;
        if (_stmt.isNull(_cursorIndexOfVideos)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_cursorIndexOfVideos);
        }
        _tmpVideos = __videoConverter.toVideoList(_tmp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_cursorIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
        }
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
        _result = new JsonVideoList(_tmpId,_tmpVideos,_tmpMapUrl,_tmpModStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private Object insertImpl(final JsonVideoList jsonVideoList, SQLiteConnection __connection) {
    // The adapter prepares its INSERT OR REPLACE on this connection and binds the entity's fields.
    __insertAdapterOfJsonVideoList.insert(__connection, jsonVideoList);
    return null;
  }
}
