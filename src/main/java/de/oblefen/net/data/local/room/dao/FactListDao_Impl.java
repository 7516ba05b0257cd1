/*
 * Stores and reads rows of the fact_list table, where each row keeps a headline, a list of model
 * Fact items serialised to text by a FactConverter, a time stamp and a map URL. Public writes run
 * through DBUtil.performBlocking on a writable connection in a transaction, and reads on a
 * read-only connection without one. A single insert adapter binds five columns for every insert
 * path. Delete and query bodies prepare a statement, bind one argument, step, and close in
 * finally. The static methods accept an open connection, so callers holding one can reuse these
 * bodies directly.
 */
package de.oblefen.net.data.local.room.dao;
import androidx.room.EntityInsertAdapter;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;


import de.oblefen.net.data.local.room.converter.FactConverter;
import de.oblefen.net.data.local.room.entity.FactList;
import de.oblefen.net.data.model.Fact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FactListDao_Impl implements FactListDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insert methods and the static runInsert
   * helpers.
   */
  private final EntityInsertAdapter<FactList> __insertAdapterOfFactList;

  /**
   * Used both to write values in bind and to read them in the two queries, so the stored text and
   * its parsing stay paired.
   */
  private final FactConverter __factConverter = new FactConverter();

  public FactListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFactList = new EntityInsertAdapter<FactList>() {
      @Override
      public String createQuery() {
        // OR REPLACE makes a key clash replace the old row instead of failing. nullif(?, 0) stores
        // an id of 0 as NULL, while any other id, say 12, is kept as 12.
        return "INSERT OR REPLACE INTO `fact_list` (`id`,`headline`,`values`,`modStamp`,`mapUrl`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final FactList entity) {
        // Positions 1 to 5 must match the column list in createQuery. This table has no type
        // column, so values is bound at index 3 here, not 4 as in the fact table.
        statement.bindLong(1, (long) (entity.getId()));
        if (entity.getHeadline() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getHeadline());
        }
        // A null string from the converter is bound as SQL NULL, not as text.
        final String _tmp = __factConverter.fromFactList(entity.getValues());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        statement.bindLong(4, (long) (entity.getModStamp()));
        if (entity.getMapUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMapUrl());
        }
      }
    };
  }

  /**
   * Nothing is needed from outside, since the converter is a field created by this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the block on a database connection: (database, isReadOnly, inTransaction, block)
  @Override
  public void insert(final List<FactList> factLists) {
    // Running the list in one transaction means an exception partway through rolls back every row
    // inserted by this call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFactList.insert(_connection, factLists);
      return null;
    });
  }

  @Override
  public void insert(final FactList factList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFactList.insert(_connection, factList);
      return null;
    });
  }

  @Override
  public void clear(final long olderthan) {
    DBUtil.performBlocking(__db, false, true, new LongArgTask(olderthan, 5));
  }

  /**
   * The comparison is strict: with olderthan 50, a row with modStamp 49 is deleted and one with 50
   * is kept. The null return serves as the block result.
   */
  static Object clearOlderThan(final long olderthan, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM fact_list WHERE modStamp < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, (long) olderthan);
      _stmt.step();
      return null;
    } finally {
      // Released in finally so a failed bind or step does not leave the statement open.
      _stmt.close();
    }
  }

  @Override
  public void delete(final String mapUrl) {
    // The null returned by deleteByMapUrl becomes the block's result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteByMapUrl(mapUrl, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object deleteByMapUrl(final String mapUrl, final SQLiteConnection _connection) {
      final String _sql = "DELETE FROM fact_list WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding NULL makes the WHERE clause mapUrl = NULL, which SQL never treats as true, so
        // nothing is deleted for a null URL.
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
    // Clears the whole table in one statement with no condition.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM fact_list";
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
  public FactList getFactList(final String mapUrl) {
    // The cast relies on the task returning a FactList or null.
    return (FactList) DBUtil.performBlocking(__db, true, false, new FactListTask(this, mapUrl, 1));
  }

  static Object queryFactList(final FactListDao_Impl impl, final String mapUrl, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM fact_list WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      // Indexes are resolved by column name before the first step; if a column is absent the
      // lookup throws rather than returning a wrong position.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
      final int _columnIndexOfValues = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "values");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
      final FactList _result;
      // Reads at most one row. With two rows for the same URL only the first one SQLite returns is
      // used, and with none the method returns null.
      if (_stmt.step()) {
        final int _tmpId;
        // The long is cast to int, so values beyond the int range wrap.
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpHeadline;
        if (_stmt.isNull(_columnIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
        }
        final List<Fact> _tmpValues;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues);
        }
        // A NULL column reaches the converter as null, and its result for null is what the
        // FactList receives.
        _tmpValues = impl.__factConverter.toFactList(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _result = new FactList(_tmpId,_tmpHeadline,_tmpValues,_tmpModStamp,_tmpMapUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public List<FactList> getFactLists(final String mapUrl) {
    // Read-only and outside a transaction, like getFactList; the cast relies on the task returning
    // a list.
    return (List<FactList>) DBUtil.performBlocking(__db, true, false, new FactListTask(this, mapUrl, 0));
  }

  static Object queryFactLists(final FactListDao_Impl impl, final String mapUrl, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM fact_list WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfHeadline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headline");
      final int _columnIndexOfValues = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "values");
      final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
      final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
      // Created before the loop, so an unmatched or null URL yields an empty list instead of null.
      final List<FactList> _result = new ArrayList<FactList>();
      // Loops until step returns false after the last match, appending one FactList per row in
      // SQLite's unspecified order.
      while (_stmt.step()) {
        final FactList _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpHeadline;
        if (_stmt.isNull(_columnIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _stmt.getText(_columnIndexOfHeadline);
        }
        final List<Fact> _tmpValues;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues);
        }
        _tmpValues = impl.__factConverter.toFactList(_tmp);
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
        final String _tmpMapUrl;
        if (_stmt.isNull(_columnIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
        }
        _item = new FactList(_tmpId,_tmpHeadline,_tmpValues,_tmpModStamp,_tmpMapUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final FactListDao_Impl dao, final de.oblefen.net.data.local.room.entity.FactList entity, final androidx.sqlite.SQLiteConnection _connection) {
    // No transaction is opened here; the write joins whatever state the caller's connection is in.
    dao.__insertAdapterOfFactList.insert(_connection, entity);
    return null;
  }

  /** Inserts every row of the list on an open connection, as insert(list) does. */
  @SuppressWarnings("unchecked")
  public static Object runInsertAll(final FactListDao_Impl dao, final List<?> entities, final androidx.sqlite.SQLiteConnection _connection) {
    // The list is cast without a check, so it must contain only FactList entities; any other
    // element raises a ClassCastException once the adapter binds it.
    dao.__insertAdapterOfFactList.insert(_connection, (List<de.oblefen.net.data.local.room.entity.FactList>) entities);
    return null;
  }
}
