/*
 * Stores search-history entries in the searchHistoryInstrument table and reads them back, either
 * all of them oldest first or just the id of the newest. insert binds an entity through one
 * adapter and turns its base data, fact list, integration tag list and single banner tag into text
 * with three converters kept as fields. getSearchHistoryItems uses the same converters to rebuild
 * each entity, so the text format that is written and the one that is read must stay in step.
 * Every operation runs through DBUtil.performBlocking on the held database, with writes and reads
 * using opposite flag pairs.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.BannerTagConverter;
import de.oblefen.net.data.local.room.converter.BaseDataConverter;
import de.oblefen.net.data.local.room.converter.FactConverter;
import de.oblefen.net.data.local.room.entity.SearchHistoryInstrument;
import de.oblefen.net.data.model.BannerTag;
import de.oblefen.net.data.model.BaseData;
import de.oblefen.net.data.model.Fact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryInstrumentDao_Impl implements SearchHistoryInstrumentDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SearchHistoryInstrument> __insertAdapterOfSearchHistoryInstrument;

  private final BaseDataConverter __baseDataConverter = new BaseDataConverter();

  private final FactConverter __factConverter = new FactConverter();

  // One converter serves two columns: integrationTags goes through its list methods and bannerTag
  // through its single-tag methods.
  private final BannerTagConverter __bannerTagConverter = new BannerTagConverter();

  public SearchHistoryInstrumentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearchHistoryInstrument = new EntityInsertAdapter<SearchHistoryInstrument>() {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entry is not stored under id 0. A non-zero
        // id that already exists is replaced because of INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `searchHistoryInstrument` (`id`,`baseData`,`facts`,`integrationTags`,`bannerTag`,`modStamp`,`mapUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final SearchHistoryInstrument entity) {
        // The bind positions follow the column order in createQuery: id, baseData, facts,
        // integrationTags, bannerTag, modStamp, mapUrl.
        statement.bindLong(1, entity.getId());
        // Each converted column is stored as NULL when its converter returns null, and as text
        // otherwise.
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
        // The single banner tag uses fromBannerTag, not the list form used for position 4.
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
      }
    };
  }

  @Override
  public void insert(final SearchHistoryInstrument entity) {
    // A null entity fails here with NullPointerException, before the database is touched.
    Objects.requireNonNull(entity);
    // Runs the block on a connection of __db (read-only flag, then in-transaction flag).
    DBUtil.performBlocking(__db, false, true, (__connection) -> {
      __insertAdapterOfSearchHistoryInstrument.insert(__connection, entity);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Has no filter, so the whole history is cleared.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM searchHistoryInstrument")) {
        _stmt.step();
      }
      return null;
    });
  }

  @Override
  public void delete(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // If no row has this id, nothing is deleted and no error is raised.
      try (SQLiteStatement _stmt = _connection.prepare("DELETE FROM searchHistoryInstrument WHERE id = ?")) {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      }
      return null;
    });
  }

  @Override
  public List<SearchHistoryInstrument> getSearchHistoryItems() {
    return (List<SearchHistoryInstrument>) DBUtil.performBlocking(__db, true, false, (__connection) -> {
      // Rows come back in ascending modStamp order, so the oldest entry is first. The order among
      // rows with equal stamps is not fixed.
      final String _sql = "SELECT `searchHistoryInstrument`.`id` AS `id`, `searchHistoryInstrument`.`baseData` AS `baseData`, `searchHistoryInstrument`.`facts` AS `facts`, `searchHistoryInstrument`.`integrationTags` AS `integrationTags`, `searchHistoryInstrument`.`bannerTag` AS `bannerTag`, `searchHistoryInstrument`.`modStamp` AS `modStamp`, `searchHistoryInstrument`.`mapUrl` AS `mapUrl` FROM searchHistoryInstrument ORDER BY modStamp";
      try (SQLiteStatement _stmt = __connection.prepare(_sql)) {
        // These fixed positions depend on the column order of the aliased SELECT list above, so
        // changing that list means changing these numbers too.
        final int _cIdx_id = 0;
        final int _cIdx_baseData = 1;
        final int _cIdx_facts = 2;
        final int _cIdx_integrationTags = 3;
        final int _cIdx_bannerTag = 4;
        final int _cIdx_modStamp = 5;
        final int _cIdx_mapUrl = 6;
        // When the table is empty, the loop never runs and an empty list is returned, not null.
        final List<SearchHistoryInstrument> _result = new ArrayList<SearchHistoryInstrument>();
        while (_stmt.step()) {
          final SearchHistoryInstrument _item;
          final int _tmpId;
          // The id is narrowed from long to int, so a stored value outside the int range would be
          // truncated.
          _tmpId = (int)(_stmt.getLong(_cIdx_id));
          final BaseData _tmpBaseData;
          final String _tmp;
          if (_stmt.isNull(_cIdx_baseData)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cIdx_baseData);
          }
          // A NULL column reaches the converter as null, and the converter decides what the entity
          // holds.
          _tmpBaseData = __baseDataConverter.toBaseData(_tmp);
          final List<Fact> _tmpFacts;
          final String _tmp_1;
          if (_stmt.isNull(_cIdx_facts)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cIdx_facts);
          }
          _tmpFacts = __factConverter.toFactList(_tmp_1);
          final List<BannerTag> _tmpIntegrationTags;
          final String _tmp_2;
          if (_stmt.isNull(_cIdx_integrationTags)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cIdx_integrationTags);
          }
          _tmpIntegrationTags = __bannerTagConverter.toBannerTagList(_tmp_2);
          final BannerTag _tmpBannerTag;
          final String _tmp_3;
          if (_stmt.isNull(_cIdx_bannerTag)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cIdx_bannerTag);
          }
          _tmpBannerTag = __bannerTagConverter.toBannerTag(_tmp_3);
          final long _tmpModStamp;
          _tmpModStamp = _stmt.getLong(_cIdx_modStamp);
          final String _tmpMapUrl;
          if (_stmt.isNull(_cIdx_mapUrl)) {
            _tmpMapUrl = null;
          } else {
            _tmpMapUrl = _stmt.getText(_cIdx_mapUrl);
          }
          // The constructor arguments follow the column order: id, baseData, facts,
          // integrationTags, bannerTag, modStamp, mapUrl.
          _item = new SearchHistoryInstrument(_tmpId,_tmpBaseData,_tmpFacts,_tmpIntegrationTags,_tmpBannerTag,_tmpModStamp,_tmpMapUrl);
          _result.add(_item);
        }
        return _result;
      }
    });
  }

  @Override
  public Integer getLastRecordId() {
    return (Integer) DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Returns the id of the row with the highest modStamp. If several rows share that stamp,
      // which one is returned is not fixed.
      final String _sql = "SELECT id FROM searchHistoryInstrument ORDER BY modStamp DESC LIMIT 1";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // Column 0 is the only selected column. A NULL id is returned as null rather than as 0.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          // An empty table also yields null, so callers cannot tell that case apart from a NULL
          // id.
          _result = null;
        }
        return _result;
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final SearchHistoryInstrumentDao_Impl dao, final de.oblefen.net.data.local.room.entity.SearchHistoryInstrument entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Skips the null check and the performBlocking call, and runs inside whatever transaction the
    // caller's connection holds.
    dao.__insertAdapterOfSearchHistoryInstrument.insert(_connection, entity);
    return null;
  }
}
