/*
 * Writes, prunes and looks up rows of the ubs_integration table, each holding an optional id, a
 * result text, a mapUrl and a modStamp. insert and insertIntegration bind through the same
 * adapter: the first runs its own performBlocking write, and the second uses a connection the
 * caller passes in. The URL delete and the lookup likewise exist as static bodies that take the
 * connection. No column here goes through a converter, so values are bound and read exactly as
 * they are.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.entity.UbsIntegration;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UbsIntegrationDao_Impl implements UbsIntegrationDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<UbsIntegration> __insertAdapterOfUbsIntegration;

  public UbsIntegrationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUbsIntegration = new EntityInsertAdapter<UbsIntegration>() {
      @Override
      public String createQuery() {
        // There is no nullif here. A null id is bound as NULL, while an id of 0 is stored as 0.
        // INSERT OR REPLACE replaces any row that conflicts on a key or unique column.
        return "INSERT OR REPLACE INTO `ubs_integration` (`id`,`result`,`mapUrl`,`modStamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final UbsIntegration entity) {
        // The id is a boxed Integer, so null must be checked before unboxing it for bindLong.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getResult() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getResult());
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
  public void insert(final UbsIntegration entity) {
    // Throws NullPointerException on a null entity before any connection is used.
    Objects.requireNonNull(entity);
    // Runs the block on a connection of __db (read-only flag, then in-transaction flag).
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __insertAdapterOfUbsIntegration.insert(__connection, entity);
      return null;
    });
  }

  /** The insert on a given connection, for the shared callback that runs it. */
  static Object insertIntegration(final UbsIntegrationDao_Impl impl, final UbsIntegration entity,
      final SQLiteConnection _connection) {
    // There is no null check here. The row is written on the caller's connection and inside its
    // transaction, if it has one.
    impl.__insertAdapterOfUbsIntegration.insert(_connection, entity);
    return null;
  }

  @Override
  public void clear(final long modStamp) {
    // The cutoff is carried by a LongArgTask object, and the block runs with the write flags.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(modStamp, 14));
  }

  // Deletes only rows whose stamp is strictly lower. With a cutoff of 50, a row stamped 49 goes
  // and a row stamped 50 stays.
  static Object clearStale(final long modStamp, final SQLiteConnection _connection) {
    try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM ubs_integration WHERE modStamp < ?")) {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, modStamp);
      _stmt.step();
    }
    return null;
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Has no WHERE clause, so every row is removed.
      try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM ubs_integration")) {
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
      // This is an exact match. A null mapUrl binds NULL, which never equals anything, so no row
      // is deleted.
      try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM ubs_integration WHERE mapUrl = ?")) {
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
  public UbsIntegration getResult(final String mapUrl) {
    // Returns null when no row has this mapUrl, and also when mapUrl is null.
    return (UbsIntegration) DBUtil.performBlocking(__db, true, false, (__connection) -> selectByUrl(mapUrl, __connection));
  }

  /** The body of getResult on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object selectByUrl(final String mapUrl, final SQLiteConnection __connection) {
      final String _sql = "SELECT * FROM ubs_integration WHERE mapUrl = ?";
      try (SQLiteStatement _stmt = __connection.prepare(_sql)) {
        int _argIndex = 1;
        if (mapUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapUrl);
        }
        // Positions are looked up by name because of SELECT *, so the table's column order does
        // not matter here.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _cursorIndexOfResult = SQLiteStatementUtil.getColumnIndex(_stmt, "result");
        final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
        final int _cursorIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
        final UbsIntegration _result;
        // Only the first row returned is read. There is no ORDER BY, so with duplicate mapUrls,
        // which row comes back is not fixed.
        if (_stmt.step()) {
          final Integer _tmpId;
          // The id may be NULL in the table and is kept as null, matching the nullable bind in the
          // adapter.
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          }
          final String _tmpResult;
          if (_stmt.isNull(_cursorIndexOfResult)) {
            _tmpResult = null;
          } else {
            _tmpResult = _stmt.getText(_cursorIndexOfResult);
          }
          final String _tmpMapUrl;
          if (_stmt.isNull(_cursorIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
          }
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
          _result = new UbsIntegration(_tmpId,_tmpResult,_tmpMapUrl,_tmpModStamp);
        } else {
          _result = null;
        }
        return _result;
      }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
