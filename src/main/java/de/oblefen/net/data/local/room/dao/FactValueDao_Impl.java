/*
 * Stores and reads FactValue rows in the fact_value table over the connection of a RoomDatabase.
 * insert, delete, deleteAll and clear ask DBUtil.performBlocking for a writable connection inside
 * a transaction, getFactValues asks for a read-only one without a transaction, and each blocks the
 * calling thread until the SQL is done. One insert adapter holds the INSERT OR REPLACE text
 * together with the mapping of each field to its placeholder. The static ...Lambda and
 * runInsertAll methods take a connection the caller already holds, so the same SQL can run inside
 * the caller's own transaction. Rows are selected or removed by exact mapUrl, all at once, or by a
 * modStamp cutoff.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.entity.FactValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FactValueDao_Impl implements FactValueDao {
  // The database whose connections every public method borrows through DBUtil.performBlocking; the
  // static helpers never touch it and work only on the connection they are given.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by insert and runInsertAll, so both write rows with
  // the same SQL and the same parameter order.
  private final EntityInsertAdapter<FactValue> __insertAdapterOfFactValue;

  public FactValueDao_Impl(
      @NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the statement text with bind, which fills the 15 placeholders in column
    // order for each entity; a new column has to be added to both the column list and bind at
    // matching positions, or values shift into the wrong columns.
    this.__insertAdapterOfFactValue = new EntityInsertAdapter<FactValue>() {
      // OR REPLACE makes a row that clashes on a unique key, such as an existing id, be deleted
      // and the new one written in its place, so inserting a FactValue with id 5 twice leaves one
      // row holding the later values.
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `fact_value` (`id`,`type`,`instrumentType`,`key`,`value`,`symbol`,`unit`,`date`,`current`,`percent`,`absolute`,`low`,`high`,`modStamp`,`mapUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FactValue entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getInstrumentType());
        // Text and boxed fields are checked for null and bound as SQL NULL, while type,
        // instrumentType, date, low, high and modStamp go straight to bindLong or bindDouble with
        // no null branch.
        if (entity.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getValue());
        }
        if (entity.getSymbol() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSymbol());
        }
        if (entity.getUnit() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUnit());
        }
        statement.bindLong(8, entity.getDate());
        // current, percent and absolute are nullable Doubles, so a missing figure is stored as
        // NULL rather than as 0.
        if (entity.getCurrent() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getCurrent());
        }
        if (entity.getPercent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getPercent());
        }
        if (entity.getAbsolute() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getAbsolute());
        }
        statement.bindDouble(12, entity.getLow());
        statement.bindDouble(13, entity.getHigh());
        statement.bindLong(14, entity.getModStamp());
        if (entity.getMapUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getMapUrl());
        }
      }
    };
  }

  @Override
  public void insert(final List<FactValue> factValues) {
    // The flags request a writable connection inside a transaction, so the whole list is committed
    // together or, if any row throws, none of it is; an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFactValue.insert(_connection, factValues);
      return null;
    });
  }

  @Override
  public List<FactValue> getFactValues(final String mapUrl) {
    // Reads without a transaction and casts the Object that performBlocking returns back to the
    // list built by getFactValuesLambda.
    return (List<FactValue>) DBUtil.performBlocking(__db, true, false, (_connection) -> getFactValuesLambda(mapUrl, _connection));
  }

  /** The body of getFactValues on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object getFactValuesLambda(final String mapUrl, final SQLiteConnection _connection) {
    // Returns every row whose mapUrl equals the argument, in no guaranteed order; a null argument
    // is compared with = NULL, which is never true in SQL, so it yields an empty list rather than
    // the rows lacking a mapUrl.
    final String _sql = "SELECT * FROM fact_value WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The finally block closes the prepared statement even when binding, a column lookup or a
      // step throws, so it is not left open on the connection.
      try {
        int _argIndex = 1;
        if (mapUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapUrl);
        }
        // Columns are found by name because SELECT * fixes no order; a column missing from the
        // table makes getColumnIndexOrThrow throw before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfInstrumentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "instrumentType");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfSymbol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "symbol");
        final int _columnIndexOfUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unit");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "current");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent");
        final int _columnIndexOfAbsolute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "absolute");
        final int _columnIndexOfLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "low");
        final int _columnIndexOfHigh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "high");
        final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final List<FactValue> _result = new ArrayList<FactValue>();
        // Each step moves to the next matching row and returns false after the last, so no match
        // gives an empty list, never null.
        while (_stmt.step()) {
          final FactValue _item;
          _item = new FactValue();
          final int _tmpId;
          // The id is read as a 64-bit integer and narrowed by the cast, which keeps only the low
          // 32 bits: a stored 4294967297 would come back as 1.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final int _tmpInstrumentType;
          _tmpInstrumentType = (int) (_stmt.getLong(_columnIndexOfInstrumentType));
          _item.setInstrumentType(_tmpInstrumentType);
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          _item.setKey(_tmpKey);
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          _item.setValue(_tmpValue);
          final String _tmpSymbol;
          if (_stmt.isNull(_columnIndexOfSymbol)) {
            _tmpSymbol = null;
          } else {
            _tmpSymbol = _stmt.getText(_columnIndexOfSymbol);
          }
          _item.setSymbol(_tmpSymbol);
          final String _tmpUnit;
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit);
          }
          _item.setUnit(_tmpUnit);
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          _item.setDate(_tmpDate);
          final Double _tmpCurrent;
          // The NULL check has to come first because getDouble returns a primitive and cannot
          // report NULL; only this way can current, percent and absolute come back as null instead
          // of a number.
          if (_stmt.isNull(_columnIndexOfCurrent)) {
            _tmpCurrent = null;
          } else {
            _tmpCurrent = _stmt.getDouble(_columnIndexOfCurrent);
          }
          _item.setCurrent(_tmpCurrent);
          final Double _tmpPercent;
          if (_stmt.isNull(_columnIndexOfPercent)) {
            _tmpPercent = null;
          } else {
            _tmpPercent = _stmt.getDouble(_columnIndexOfPercent);
          }
          _item.setPercent(_tmpPercent);
          final Double _tmpAbsolute;
          if (_stmt.isNull(_columnIndexOfAbsolute)) {
            _tmpAbsolute = null;
          } else {
            _tmpAbsolute = _stmt.getDouble(_columnIndexOfAbsolute);
          }
          _item.setAbsolute(_tmpAbsolute);
          final double _tmpLow;
          _tmpLow = _stmt.getDouble(_columnIndexOfLow);
          _item.setLow(_tmpLow);
          final double _tmpHigh;
          _tmpHigh = _stmt.getDouble(_columnIndexOfHigh);
          _item.setHigh(_tmpHigh);
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
          _item.setModStamp(_tmpModStamp);
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          _item.setMapUrl(_tmpMapUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
  }

  @Override
  public void delete(final String mapUrl) {
    // Uses the same transaction flags as insert, so a delete that throws leaves the table as it
    // was; the number of rows removed is not reported.
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteLambda(mapUrl, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object deleteLambda(final String mapUrl, final SQLiteConnection _connection) {
      // Removes every row whose mapUrl equals the argument exactly; as with the query, a null
      // argument matches and removes nothing.
      final String _sql = "DELETE FROM fact_value WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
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

  @Override
  public void deleteAll() {
    // Empties fact_value whatever the mapUrl or modStamp, inside one write transaction.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final String _sql = "DELETE FROM fact_value";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clear(final long modStamp) {
    // Hands the cutoff to a LongArgTask, which performBlocking runs as its block on a writable
    // connection in a transaction.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(modStamp, 6));
  }

  // Works on an open connection and starts no transaction of its own, so whether the delete is
  // atomic with other work is up to the caller.
  static Object clearLambda(final long modStamp, final SQLiteConnection _connection) {
    // The comparison is strict: with a cutoff of 1000, rows stamped 999 or lower are deleted and
    // rows stamped 1000 or later stay.
    final String _sql = "DELETE FROM fact_value WHERE modStamp < ?";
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
    // Always an empty list, since this class maps every column itself and uses no type converters.
    return Collections.emptyList();
  }

  /** Inserts every row of the list on an open connection, as insert(list) does. */
  @SuppressWarnings("unchecked")
  public static Object runInsertAll(final FactValueDao_Impl dao, final List<?> entities, final androidx.sqlite.SQLiteConnection _connection) {
    // The cast does not check the elements: a non-FactValue element fails with ClassCastException
    // only when the adapter binds it. Unlike insert, no transaction is opened here, so rows
    // written before such a failure remain unless the caller's transaction rolls back.
    dao.__insertAdapterOfFactValue.insert(_connection, (List<de.oblefen.net.data.local.room.entity.FactValue>) entities);
    return null;
  }
}
