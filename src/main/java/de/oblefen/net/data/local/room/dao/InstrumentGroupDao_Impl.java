/*
 * Reads and writes rows of the json_instrument_group table, where each row keeps a list of
 * InstrumentGroup values as one text column. Each public method runs one SQL statement through
 * DBUtil.performBlocking on the held database. Writes ask for a writable connection inside a
 * transaction, and reads ask for a read-only one without a transaction. The list is turned into
 * text by the converter on insert and back into a list on read, so both directions share the one
 * converter instance. Static run methods hold statement bodies that take an already open
 * connection; those that need the converter or the insert adapter also take the DAO instance.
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
import de.oblefen.net.data.local.room.entity.JsonInstrumentGroup;
import de.oblefen.net.data.model.InstrumentGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstrumentGroupDao_Impl implements InstrumentGroupDao {
  private final RoomDatabase __db;
  /**
   * Built once in the constructor and reused for every insert; it binds an entity's five fields to
   * the INSERT OR REPLACE placeholders in column order.
   */
  private final EntityInsertAdapter<JsonInstrumentGroup> __insertAdapterOfJsonInstrumentGroup;

  /**
   * The only converter this class uses. The static readers reach it through their impl parameter,
   * which is why they cannot run without an instance.
   */
  private final InstrumentGroupConverter __instrumentGroupConverter = new InstrumentGroupConverter();

  public InstrumentGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfJsonInstrumentGroup = new EntityInsertAdapter<JsonInstrumentGroup>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the database can assign the key, while any
        // other id replaces a row that already has that key. The placeholder order here must match
        // the bind indexes below.
        return "INSERT OR REPLACE INTO `json_instrument_group` (`id`,`name`,`instrumentGroups`,`modStamp`,`mapUrl`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, final JsonInstrumentGroup entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // The list goes through the converter before binding; if the converter gives back null,
        // the column is stored as NULL.
        final String _tmp = __instrumentGroupConverter.fromInstrumentGroupList(entity.getInstrumentGroups());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        statement.bindLong(4, entity.getModStamp());
        if (entity.getMapUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMapUrl());
        }
      }
    };
  }

  @Override
  public void insert(final JsonInstrumentGroup jsonInstrumentGroup) {
    // The flags read as isReadOnly false and inTransaction true, so the insert runs on a writable
    // connection within a transaction, and the call blocks until it is done.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfJsonInstrumentGroup.insert(_connection, jsonInstrumentGroup);
      return null;
    });
  }

  @Override
  public void clear(final long timestamp) {
    // The timestamp is handed to a LongArgTask together with the fixed number, and that task runs
    // on a writable connection in a transaction.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(timestamp, 9));
  }

  /**
   * Removes rows whose modStamp is strictly below timestamp: with timestamp 100, a row stamped 99
   * goes and one stamped 100 stays. The statement is closed in finally even if step throws.
   */
  static Object runClear(final long timestamp, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM json_instrument_group WHERE modStamp < ?";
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
    // Whatever the parameter name says, rows are matched on mapUrl.
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDelete(timestamp, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object runDelete(final String timestamp, final SQLiteConnection _connection) {
      final String _sql = "DELETE FROM json_instrument_group WHERE mapUrl = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // In SQL, mapUrl = NULL is never true, so a null argument deletes nothing.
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
      // There is no WHERE clause, so every row goes, whatever its modStamp or mapUrl.
      final String _sql = "DELETE FROM json_instrument_group";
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
      // This is a substring match: the argument is wrapped in % on both sides, so "maps" deletes a
      // row whose mapUrl is "a/maps/b". Any % or _ inside the argument also acts as a wildcard,
      // and SQLite's LIKE ignores ASCII case by default. A null argument makes the whole pattern
      // NULL and deletes nothing.
      final String _sql = "DELETE FROM json_instrument_group WHERE mapUrl LIKE '%' || ? || '%' ";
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
  public JsonInstrumentGroup getJsonInstrumentGroup(final String searchTerm) {
    // Reads use a read-only connection without a transaction; the task's result is cast to the
    // entity, which is null when no row matched.
    return (JsonInstrumentGroup) DBUtil.performBlocking(__db, true, false, new InstrumentGroupTask(this, searchTerm, 1));
  }

  static Object runGetJsonInstrumentGroup(final InstrumentGroupDao_Impl impl, final String searchTerm, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM json_instrument_group WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    try {
      if (searchTerm == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, searchTerm);
      }
      // Column positions are looked up by name because SELECT * gives no fixed order; a missing
      // column throws before any row is read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfInstrumentGroups = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instrumentGroups");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
      final JsonInstrumentGroup _result;
      // Only the first matching row is read. Further rows with the same mapUrl are ignored, and no
      // match returns null.
      if (_stmt.step()) {
        final int _tmpId;
        // The stored value is a long narrowed to int, so a value beyond int range wraps; for
        // example, 4294967297 becomes 1.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final List<InstrumentGroup> _tmpInstrumentGroups;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfInstrumentGroups)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfInstrumentGroups);
        }
        // A NULL column reaches the converter as null, and the list field holds whatever the
        // converter returns for it.
        _tmpInstrumentGroups = impl.__instrumentGroupConverter.toInstrumentGroup(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _result = new JsonInstrumentGroup(_tmpId,_tmpName,_tmpInstrumentGroups,_tmpModStamp,_tmpMapUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public List<JsonInstrumentGroup> getJsonInstrumentGroups(final String timestamp) {
    // Uses the same mapUrl filter as getJsonInstrumentGroup but returns every match, again on a
    // read-only connection.
    return (List<JsonInstrumentGroup>) DBUtil.performBlocking(__db, true, false, new InstrumentGroupTask(this, timestamp, 0));
  }

  static Object runGetJsonInstrumentGroups(final InstrumentGroupDao_Impl impl, final String timestamp, final SQLiteConnection _connection) {
    // The parameter named timestamp is compared with mapUrl here, exactly as in the single-row
    // read.
    final String _sql = "SELECT * FROM json_instrument_group WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    try {
      if (timestamp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, timestamp);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _columnIndexOfInstrumentGroups = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instrumentGroups");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
      // The list starts empty, so no match yields an empty list rather than null.
      final List<JsonInstrumentGroup> _result = new ArrayList<JsonInstrumentGroup>();
      while (_stmt.step()) {
        final JsonInstrumentGroup _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpName;
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName);
        }
        final List<InstrumentGroup> _tmpInstrumentGroups;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfInstrumentGroups)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfInstrumentGroups);
        }
        _tmpInstrumentGroups = impl.__instrumentGroupConverter.toInstrumentGroup(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _item = new JsonInstrumentGroup(_tmpId,_tmpName,_tmpInstrumentGroups,_tmpModStamp,_tmpMapUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are declared as required; the one this DAO uses is created in its own field.
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final InstrumentGroupDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonInstrumentGroup entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Uses the same adapter as insert, so the row is written with the same INSERT OR REPLACE and
    // bindings. The caller owns the connection and any transaction around it.
    dao.__insertAdapterOfJsonInstrumentGroup.insert(_connection, entity);
    return null;
  }
}
