/*
 * Caches Instrument records in the instrument table, with base data, facts, integration tags,
 * banner tag and tradespot serialized to text by four converters and rebuilt by the same
 * converters on read. Public methods borrow a connection through DBUtil.performBlocking, writing
 * inside a transaction and reading without one. The static runQuery, runInsert and ...Lambda
 * methods take a connection the caller already holds. Rows are found or removed by exact mapUrl,
 * removed by a mapUrl substring, removed all at once, or removed by a modStamp cutoff.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.BannerTagConverter;
import de.oblefen.net.data.local.room.converter.BaseDataConverter;
import de.oblefen.net.data.local.room.converter.FactConverter;
import de.oblefen.net.data.local.room.converter.TradespotConverter;
import de.oblefen.net.data.local.room.entity.Instrument;
import de.oblefen.net.data.model.BannerTag;
import de.oblefen.net.data.model.BaseData;
import de.oblefen.net.data.model.Fact;
import de.oblefen.net.data.model.JsonTradespot;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InstrumentDao_Impl implements InstrumentDao {
  private final RoomDatabase __db;

  // Each converter is used in both directions: bind calls its from... method and runQuery its
  // to... method on the same instance.
  private final BaseDataConverter __baseDataConverter = new BaseDataConverter();

  private final FactConverter __factConverter = new FactConverter();

  // This one instance handles two columns, the integrationTags list and the single bannerTag.
  private final BannerTagConverter __bannerTagConverter = new BannerTagConverter();

  private final TradespotConverter __tradespotConverter = new TradespotConverter();

  private final EntityInsertAdapter<Instrument> __insertAdapterOfInstrument;

  public InstrumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfInstrument = new EntityInsertAdapter<Instrument>() {
      // INSERT OR REPLACE makes an Instrument whose id already exists overwrite that row instead
      // of failing with a constraint error.
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `instrument` (`id`,`baseData`,`facts`,`integrationTags`,`bannerTag`,`modStamp`,`mapUrl`,`tradespot`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Instrument entity) {
        // Parameters follow the column list of createQuery one to one; each converted column turns
        // a null from its converter into SQL NULL.
        statement.bindLong(1, entity.getId());
        final String _tmp = __baseDataConverter.fromBaseData(entity.getBaseData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __factConverter.fromFactList(entity.getFacts());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        final String _tmp_2 = __bannerTagConverter.fromBannerTagList(entity.getIntegrationTags());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_2);
        }
        final String _tmp_3 = __bannerTagConverter.fromBannerTag(entity.getBannerTag());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_3);
        }
        statement.bindLong(6, entity.getModStamp());
        if (entity.getMapUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMapUrl());
        }
        final String _tmp_4 = __tradespotConverter.fromTradespot(entity.getTradespot());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_4);
        }
      }
    };
  }

  @Override
  public void insert(final Instrument instrument) {
    // A single-row write in its own transaction, so a failing bind leaves the table unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfInstrument.insert(_connection, instrument);
      return null;
    });
  }

  @Override
  public Instrument getInstrument(final String mapUrl) {
    // Passes this instance so the static runQuery can reach the converter fields.
    return (Instrument) DBUtil.performBlocking(__db, true, false, (_connection) -> runQuery(this, mapUrl, _connection));
  }

  /** The query of getInstrument on an open connection (ActionDispatcher runs it with the connection). */
  public static Instrument runQuery(final InstrumentDao_Impl dao, final String mapUrl, final androidx.sqlite.SQLiteConnection _connection) {
    // Matches mapUrl exactly; a null argument matches no row, since = NULL is never true in SQL.
    final String _sql = "SELECT * FROM instrument WHERE mapUrl = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mapUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mapUrl);
        }
        // Looking columns up by name frees the reader from the column order of SELECT *; a missing
        // column throws before the first step.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBaseData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseData");
        final int _columnIndexOfFacts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facts");
        final int _columnIndexOfIntegrationTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "integrationTags");
        final int _columnIndexOfBannerTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerTag");
        final int _columnIndexOfModStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modStamp");
        final int _columnIndexOfMapUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapUrl");
        final int _columnIndexOfTradespot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tradespot");
        final Instrument _result;
        // Only the first matching row is read: if several rows share a mapUrl the rest are
        // ignored, and no match returns null.
        if (_stmt.step()) {
          final int _tmpId;
          // As in the other readers, the cast keeps only the low 32 bits of the stored id.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final BaseData _tmpBaseData;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfBaseData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfBaseData);
          }
          // A NULL column reaches the converter as null, so what a missing baseData, facts list or
          // tag becomes is decided by the converter, not here.
          _tmpBaseData = dao.__baseDataConverter.toBaseData(_tmp);
          final List<Fact> _tmpFacts;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfFacts)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFacts);
          }
          _tmpFacts = dao.__factConverter.toFactList(_tmp_1);
          final List<BannerTag> _tmpIntegrationTags;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfIntegrationTags)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfIntegrationTags);
          }
          _tmpIntegrationTags = dao.__bannerTagConverter.toBannerTagList(_tmp_2);
          final BannerTag _tmpBannerTag;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfBannerTag)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfBannerTag);
          }
          _tmpBannerTag = dao.__bannerTagConverter.toBannerTag(_tmp_3);
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(_columnIndexOfModStamp);
          final String _tmpMapUrl;
          if (_stmt.isNull(_columnIndexOfMapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_columnIndexOfMapUrl);
          }
          final JsonTradespot _tmpTradespot;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTradespot)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTradespot);
          }
          _tmpTradespot = dao.__tradespotConverter.toTradespot(_tmp_4);
          // The entity is built in one constructor call after every column is read, in the
          // constructor's parameter order.
          _result = new Instrument(_tmpId,_tmpBaseData,_tmpFacts,_tmpIntegrationTags,_tmpBannerTag,_tmpModStamp,_tmpMapUrl,_tmpTradespot);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
  }

  @Override
  public void delete(final String mapUrl) {
    // Exact-match delete in a write transaction; deleteWithPattern removes by substring instead.
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteLambda(mapUrl, _connection));
  }

  /** The body of delete on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object deleteLambda(final String mapUrl, final SQLiteConnection _connection) {
      final String _sql = "DELETE FROM instrument WHERE mapUrl = ?";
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
  public void deleteWithPattern(final String mapUrl) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteWithPatternLambda(mapUrl, _connection));
  }

  /** The body of deleteWithPattern on an open connection (DepotDaoFunction runs it with the connection). */
  public static Object deleteWithPatternLambda(final String mapUrl, final SQLiteConnection _connection) {
      // The argument is wrapped in % on both sides, so any mapUrl containing it goes: an argument
      // of abc removes x/abc/y as well as abc. A % or _ inside the argument also acts as a
      // wildcard, SQLite's LIKE ignores ASCII case by default, and a null argument makes the whole
      // pattern NULL so nothing is deleted.
      final String _sql = "DELETE FROM instrument WHERE mapUrl LIKE '%' || ? || '%' ";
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
    // Removes every instrument row in one transaction, whatever its mapUrl or modStamp.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final String _sql = "DELETE FROM instrument";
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
    // The cutoff goes to a LongArgTask that performBlocking runs on a writable connection in a
    // transaction.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(modStamp, 8));
  }

  static Object clearLambda(final long modStamp, final SQLiteConnection _connection) {
    // Strict cutoff: rows stamped below modStamp are removed, those stamped at or above it stay.
    final String _sql = "DELETE FROM instrument WHERE modStamp < ?";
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
    // Empty: all four converters are created by this class in its own fields.
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final InstrumentDao_Impl dao, final de.oblefen.net.data.local.room.entity.Instrument entity, final androidx.sqlite.SQLiteConnection _connection) {
    // No transaction is opened here; the write belongs to whatever the caller runs on this
    // connection and stands or falls with it.
    dao.__insertAdapterOfInstrument.insert(_connection, entity);
    return null;
  }
}
