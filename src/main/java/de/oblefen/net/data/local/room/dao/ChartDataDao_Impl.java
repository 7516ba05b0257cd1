/*
 * Caches chart data in the chart_data_mp table through Room, with one row holding a map URL, a
 * list of BaseChartDataMp stored as text, and a modStamp. The BaseChartDataConverter field turns
 * the list into text when the insert adapter binds a row, and turns it back when runQuery reads
 * one. Writes run in a transaction inside a blocking call, and getChartData runs read-only without
 * one. runQuery and runInsert take the connection as a parameter, so they also work on a
 * connection the caller already holds.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.oblefen.net.data.local.room.converter.BaseChartDataConverter;
import de.oblefen.net.data.local.room.entity.ChartDataForMp;
import de.oblefen.net.data.model.BaseChartDataMp;

import java.util.Collections;
import java.util.List;

public final class ChartDataDao_Impl implements ChartDataDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ChartDataForMp> __insertAdapterOfChartDataForMp;

  private final BaseChartDataConverter __baseChartDataConverter = new BaseChartDataConverter();

  public ChartDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChartDataForMp = new EntityInsertAdapter<ChartDataForMp>() {
      @Override
      public String createQuery() {
        // mapUrl is bound as given, with no nullif. A later insert that clashes on a key or unique
        // column replaces the earlier row instead of failing.
        return "INSERT OR REPLACE INTO `chart_data_mp` (`mapUrl`,`instruments`,`modStamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement stmt, ChartDataForMp value) {
        if (value.getMapUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getMapUrl());
        }
        // When the converter returns null, the column is stored as SQL NULL.
        final String _tmp = __baseChartDataConverter.fromBaseChartDataList(value.getInstruments());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindText(2, _tmp);
        }
        stmt.bindLong(3, value.getModStamp());
      }
    };
  }

  @Override
  public void insert(final ChartDataForMp chartDataForMp) {
    // Fails fast on a null entity
    chartDataForMp.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfChartDataForMp.insert(_connection, chartDataForMp);
      return null;
    });
  }

  @Override
  public void clear(final long olderThan) {
    DBUtil.performBlocking(__db, false, true, new LongArgTask(olderThan, 2));
  }

  static Object runClear(final long olderThan, final SQLiteConnection _connection) {
    // The comparison is strict: with olderThan 500, a row stamped 499 goes and a row stamped 500
    // stays.
    final String _sql = "DELETE FROM chart_data_mp WHERE modStamp < ?";
    try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, olderThan);
      _stmt.step();
    }
    return null;
  }

  @Override
  public void delete(final String mappings) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> runDelete(mappings, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object runDelete(final String mappings, final SQLiteConnection _connection) {
      // A null mappings value binds NULL, and mapUrl = NULL is never true, so nothing is deleted.
      final String _sql = "DELETE FROM chart_data_mp WHERE mapUrl = ?";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        int _argIndex = 1;
        if (mappings == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mappings);
        }
        _stmt.step();
      }
      return null;
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Empties the whole table regardless of modStamp.
      final String _sql = "DELETE FROM chart_data_mp";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        _stmt.step();
      }
      return null;
    });
  }

  @Override
  public ChartDataForMp getChartData(final String mappings) {
    // Passes this so that the static runQuery can reach the converter instance.
    return (ChartDataForMp) DBUtil.performBlocking(__db, true, false, (_connection) -> runQuery(this, mappings, _connection));
  }

  /** The query of getChartData on an open connection (ActionDispatcher runs it with the connection). */
  public static ChartDataForMp runQuery(final ChartDataDao_Impl dao, final String mappings, final androidx.sqlite.SQLiteConnection _connection) {
    // At most one row is turned into a result; any further matches are ignored, and no match
    // returns null.
    final String _sql = "SELECT * FROM chart_data_mp WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mappings == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mappings);
        }
        // Columns are looked up by name, so the order of SELECT * columns is irrelevant.
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
        final int _columnIndexOfInstruments = SQLiteStatementUtil.getColumnIndex(_stmt, "instruments");
        final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
        final ChartDataForMp _result;
        if (_stmt.step()) {
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfInstruments)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfInstruments);
          }
          final List<BaseChartDataMp> _tmpInstruments;
          // Text from a NULL instruments column reaches the converter as null.
          _tmpInstruments = dao.__baseChartDataConverter.toBaseChartDataList(_tmp);
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
          _result = new ChartDataForMp(_tmpMapUrl,_tmpInstruments,_tmpModStamp);
        } else {
          _result = null;
        }
        return _result;
      }
      finally {
        _stmt.close();
      }
  }

  /**
   * Empty because the converter is built in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final ChartDataDao_Impl dao, final de.oblefen.net.data.local.room.entity.ChartDataForMp entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Unlike insert, there is no null check and no transaction of its own, so the caller's
    // connection state applies.
    dao.__insertAdapterOfChartDataForMp.insert(_connection, entity);
    return null;
  }
}
