/*
 * Keeps a home screen record in the json_home table, turning its instrument list, top news item
 * and recent news list into text columns with InstrumentConverter and NewsInfoConverter on the way
 * in and back into objects on the way out. insert and clear run in a write transaction through
 * DBUtil.performBlocking, getHome reads without one, and runInsert writes on a connection the
 * caller already holds. The same converter instances serve both the insert adapter and getHome.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.InstrumentConverter;
import de.oblefen.net.data.local.room.converter.NewsInfoConverter;
import de.oblefen.net.data.local.room.entity.JsonHome;
import de.oblefen.net.data.model.Instrument;
import de.oblefen.net.data.model.NewsInfo;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDao_Impl implements HomeDao {
  private final RoomDatabase __db;

  // One instance serves writing and reading, so text produced by fromInstrumentList is exactly
  // what toInstrumentList later receives.
  private final InstrumentConverter __instrumentConverter = new InstrumentConverter();

  private final NewsInfoConverter __newsInfoConverter = new NewsInfoConverter();

  private final EntityInsertAdapter<JsonHome> __insertAdapterOfJsonHome;

  public HomeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJsonHome = new EntityInsertAdapter<JsonHome>() {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound as given, with no nullif, so rows are keyed by the caller's id;
        // inserting id 1 twice replaces the first row instead of adding a second.
        return "INSERT OR REPLACE INTO `json_home` (`id`,`topItems`,`topNewsItem`,`recentNewsItems`,`modStamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final JsonHome entity) {
        statement.bindLong(1, entity.getId());
        // Whenever a converter returns null, the column is stored as NULL, and getHome later
        // passes that null back to the matching to... method.
        final String _tmp = __instrumentConverter.fromInstrumentList(entity.getTopItems());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __newsInfoConverter.fromNewsInfo(entity.getTopNewsItem());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __newsInfoConverter.fromNewsInfoList(entity.getRecentNewsItems());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        statement.bindLong(5, entity.getModStamp());
      }
    };
  }

  @Override
  public void insert(final JsonHome jsonHome) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfJsonHome.insert(_connection, jsonHome);
      return null;
    });
  }

  @Override
  public JsonHome getHome() {
    // The columns are read below by position 0 to 4, matching the order of this select list, so
    // the list and those indexes must change together.
    final String _sql = "SELECT `json_home`.`id` AS `id`, `json_home`.`topItems` AS `topItems`, `json_home`.`topNewsItem` AS `topNewsItem`, `json_home`.`recentNewsItems` AS `recentNewsItems`, `json_home`.`modStamp` AS `modStamp` FROM json_home";
    return (JsonHome) DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final JsonHome _result;
        // Only the first row becomes a JsonHome; with no ORDER BY, which row comes first when
        // several exist is left to SQLite, and an empty table gives null.
        if (_stmt.step()) {
          final int id;
          id = (int) (_stmt.getLong(0));
          final List<Instrument> _tmpTopItems;
          final String _tmp;
          if (_stmt.isNull(1)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(1);
          }
          _tmpTopItems = __instrumentConverter.toInstrumentList(_tmp);
          final NewsInfo _tmpTopNewsItem;
          final String _tmp_1;
          if (_stmt.isNull(2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(2);
          }
          _tmpTopNewsItem = __newsInfoConverter.toNewsInfo(_tmp_1);
          final List<NewsInfo> _tmpRecentNewsItems;
          final String _tmp_2;
          if (_stmt.isNull(3)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(3);
          }
          _tmpRecentNewsItems = __newsInfoConverter.toNewsInfoList(_tmp_2);
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(4);
          _result = new JsonHome(id,_tmpTopItems,_tmpTopNewsItem,_tmpRecentNewsItems,_tmpModStamp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clear(final long modStamp) {
    // As in the other clear methods, the cutoff goes to a LongArgTask that performBlocking runs in
    // a write transaction.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(modStamp, 7));
  }

  static Object clearLambda(final long modStamp, final SQLiteConnection _connection) {
    // Strict comparison: a cutoff equal to a row's modStamp keeps that row, and only older stamps
    // are deleted.
    final String _sql = "DELETE FROM json_home WHERE modStamp < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, modStamp);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: both converters are created by this class itself in its fields.
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final HomeDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonHome entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Starts no transaction; the insert commits or rolls back with whatever the caller runs on
    // this connection.
    dao.__insertAdapterOfJsonHome.insert(_connection, entity);
    return null;
  }
}
