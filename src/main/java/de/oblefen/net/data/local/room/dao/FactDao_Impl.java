/*
 * Stores and reads rows of the fact table through a Room database, turning each entity's list of
 * FactValue items into one text column with a FactValueConverter and back. Every public write goes
 * through DBUtil.performBlocking on a writable connection inside a transaction, and both reads use
 * a read-only connection without one. Inserts share one adapter that binds six columns in a fixed
 * order. Deletes and queries prepare a statement, bind a map URL or time stamp, step it, and close
 * it in a finally block. The static helpers take an already open connection, so the same statement
 * bodies can run on a connection the caller holds.
 */
package de.oblefen.net.data.local.room.dao;
import androidx.room.EntityInsertAdapter;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;


import de.oblefen.net.data.local.room.converter.FactValueConverter;
import de.oblefen.net.data.local.room.entity.Fact;
import de.oblefen.net.data.model.FactValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FactDao_Impl implements FactDao {
  private final RoomDatabase __db;

  /**
   * One adapter is reused by every insert path, including the static runInsert helpers. It builds
   * its statement from createQuery and fills it through bind.
   */
  private final EntityInsertAdapter<Fact> __insertAdapterOfFact;

  /**
   * The adapter's bind and both query methods share this converter, so the text written for values
   * is read back by the same converter.
   */
  private final FactValueConverter __factValueConverter = new FactValueConverter();

  public FactDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFact = new EntityInsertAdapter<Fact>() {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing key replaces that row
        // instead of failing. nullif(?, 0) turns an id of 0 into NULL: an entity with id 7 is
        // written with id 7, and one with id 0 is written with a NULL id.
        return "INSERT OR REPLACE INTO `fact` (`id`,`type`,`headline`,`values`,`modStamp`,`mapUrl`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final Fact entity) {
        // Indexes 1 to 6 follow the column order in createQuery. Changing one without the other
        // shifts values into the wrong columns.
        statement.bindLong(1, (long) (entity.getId()));
        statement.bindLong(2, (long) (entity.getType()));
        if (entity.getHeadline() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getHeadline());
        }
        // The converter's text is stored as it is returned; a null result becomes SQL NULL rather
        // than an empty string.
        final String _tmp = __factValueConverter.fromFactList(entity.getValues());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        statement.bindLong(5, (long) (entity.getModStamp()));
        if (entity.getMapUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMapUrl());
        }
      }
    };
  }

  /**
   * Empty because the only converter this class uses is created here as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the block on a database connection: (database, isReadOnly, inTransaction, block)
  @Override
  public void insert(final List<Fact> facts) {
    // The whole list is inserted in one transaction, so a failure on any row rolls back the rows
    // this call already wrote.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFact.insert(_connection, facts);
      return null;
    });
  }

  @Override
  public void insert(final Fact fact) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFact.insert(_connection, fact);
      return null;
    });
  }

  @Override
  public void clear(final long olderthan) {
    DBUtil.performBlocking(__db, false, true, new LongArgTask(olderthan, 4));
  }

  /**
   * Deletes rows whose modStamp is strictly below the bound: with olderthan 100, a row stamped 99
   * is removed and one stamped 100 stays. The null return gives performBlocking a block result.
   */
  static Object clearOlderThan(final long olderthan, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM fact WHERE modStamp < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, (long) olderthan);
      _stmt.step();
      return null;
    } finally {
      // Closing in finally releases the prepared statement even when binding or stepping throws.
      _stmt.close();
    }
  }

  @Override
  public void delete(final String mapUrl) {
    // The lambda hands deleteByMapUrl's null back as the block result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteByMapUrl(mapUrl, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object deleteByMapUrl(final String mapUrl, final SQLiteConnection _connection) {
      final String _sql = "DELETE FROM fact WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null mapUrl binds SQL NULL, and mapUrl = NULL is never true in SQL, so a null argument
        // deletes no rows.
        if (mapUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapUrl);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
  }

  @Override
  public void deleteAll() {
    // No WHERE clause, so one step removes every row of the table.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM fact";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Fact getFact(final String mapUrl) {
    // The cast assumes the task yields a Fact or null.
    return (Fact) DBUtil.performBlocking(__db, true, false, new FactTask(this, mapUrl, 1));
  }

  static Object queryFact(final FactDao_Impl impl, final String mapUrl, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM fact WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // As in the delete, a null mapUrl matches nothing, so the result is null.
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      // Column positions are looked up by name once, before stepping; a missing column throws here
      // instead of reading the wrong field.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
      final int _columnIndexOfValues = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "values");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
      final Fact _result;
      // Only the first matching row is read. Further rows with the same map URL are ignored, and
      // no match gives null.
      if (_stmt.step()) {
        final int _tmpId;
        // Narrowed from long to int, so a stored id outside the int range would wrap.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final String _tmpHeadline;
        if (_stmt.isNull(_columnIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
        }
        final List<FactValue> _tmpValues;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues);
        }
        // The converter gets null when the column is NULL, and whatever it returns for null
        // becomes the entity's values.
        _tmpValues = impl.__factValueConverter.toFactList(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _result = new Fact(_tmpId,_tmpType,_tmpHeadline,_tmpValues,_tmpModStamp,_tmpMapUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public List<Fact> getFacts(final String mapUrl) {
    // Same read mode as getFact; the cast assumes the task yields a list.
    return (List<Fact>) DBUtil.performBlocking(__db, true, false, new FactTask(this, mapUrl, 0));
  }

  static Object queryFacts(final FactDao_Impl impl, final String mapUrl, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM fact WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
      final int _columnIndexOfValues = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "values");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
      // The list starts empty, so no match or a null mapUrl gives an empty list, never null.
      final List<Fact> _result = new ArrayList<Fact>();
      // Each step moves to the next matching row and returns false after the last. Rows are added
      // in whatever order SQLite returns them, which the query does not fix.
      while (_stmt.step()) {
        final Fact _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final String _tmpHeadline;
        if (_stmt.isNull(_columnIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
        }
        final List<FactValue> _tmpValues;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues);
        }
        _tmpValues = impl.__factValueConverter.toFactList(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _item = new Fact(_tmpId,_tmpType,_tmpHeadline,_tmpValues,_tmpModStamp,_tmpMapUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final FactDao_Impl dao, final de.oblefen.net.data.local.room.entity.Fact entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Runs on the caller's connection without opening its own transaction, so whether the write is
    // atomic depends on how the caller opened that connection.
    dao.__insertAdapterOfFact.insert(_connection, entity);
    return null;
  }

  /** Inserts every row of the list on an open connection, as insert(list) does. */
  @SuppressWarnings("unchecked")
  public static Object runInsertAll(final FactDao_Impl dao, final List<?> entities, final androidx.sqlite.SQLiteConnection _connection) {
    // The unchecked cast requires a list holding only Fact entities; an element of another type
    // fails with a ClassCastException when the adapter binds it.
    dao.__insertAdapterOfFact.insert(_connection, (List<de.oblefen.net.data.local.room.entity.Fact>) entities);
    return null;
  }
}
