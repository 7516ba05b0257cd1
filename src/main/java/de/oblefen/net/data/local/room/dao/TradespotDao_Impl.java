/*
 * Persists and reads JsonTradespot entities in the tradespot table through Room's SQLiteConnection
 * API. Every public operation hands a block to DBUtil.performBlocking on the shared RoomDatabase:
 * writes run as non-read-only work inside a transaction, and the two lookups run read-only outside
 * one. Inserts go through a single EntityInsertAdapter whose bind maps the entity's 45 properties
 * onto positional parameters, turning the referenced list and the two quote objects into text with
 * the two converter fields. The two queries read the same columns back by name, decode that text
 * with the same converters and rebuild entities through the 45-argument constructor. Lookups and
 * one delete key on the mapUrl column, and another delete removes rows whose modStamp is below a
 * given value; static helpers take the DAO instance as a parameter so the same work can run on a
 * connection the caller already holds.
 */
package de.oblefen.net.data.local.room.dao;
import androidx.sqlite.SQLiteConnection;
import androidx.room.EntityInsertAdapter;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.BaseDataConverter;
import de.oblefen.net.data.local.room.converter.TradespotConverter;
import de.oblefen.net.data.local.room.entity.JsonTradespot;
import de.oblefen.net.data.model.BaseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TradespotDao. One instance owns one insert adapter and one of each converter, and
 * every call on that instance reuses them.
 */
public final class TradespotDao_Impl implements TradespotDao {
  /**
   * Database on which every operation opens its connection through performBlocking; set once in
   * the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both insert overloads and the static runInsert, so
   * all of them write rows with the same SQL and the same column mapping.
   */
  private final androidx.room.EntityInsertAdapter<JsonTradespot> __insertAdapterOfJsonTradespot;

  /**
   * Turns the referenced list into column text on insert and back into a list on read; the insert
   * and query paths must use the same instance format or stored rows will not decode.
   */
  private final TradespotConverter __tradespotConverter = new TradespotConverter();

  /**
   * One converter serves both the quote and the firstUnderlyingQuote columns, so both are stored
   * in the same text form.
   */
  private final BaseDataConverter __baseDataConverter = new BaseDataConverter();

  /**
   * Field initializers run before this body, so both converters already exist when the adapter is
   * created; bind reads them only when an insert actually runs.
   */
  public TradespotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the INSERT text and a bind method; the adapter prepares that
    // SQL and calls bind with each entity to fill the parameters before executing.
    this.__insertAdapterOfJsonTradespot = new androidx.room.EntityInsertAdapter<JsonTradespot>() {
      @Override
      public String createQuery() {
        // Lists 45 columns and 45 placeholders; bind position N fills column N, so mapUrl is
        // position 44 and modStamp 45. nullif(?, 0) turns an id of 0 into NULL, which for an
        // integer primary key lets SQLite pick the next rowid; any other id is kept, and OR
        // REPLACE then overwrites a row that already conflicts with it.
        return "INSERT OR REPLACE INTO `tradespot` (`id`,`title`,`teaser`,`text`,`absolutCap`,`issuancePrice`,`currentPrice`,`currentPriceCurrency`,`priceDate`,`delta`,`omega`,`floor`,`leverage`,`price`,`maturityDate`,`highestAmount`,`maximumYieldPercent`,`maximumYieldPercentPerAnnum`,`sidewaysYieldPercentPerAnnum`,`sidewaysYieldPercent`,`lowerRangeAbsolute`,`upperRangeAbsolute`,`count`,`issuerCompanyName`,`firstUnderlyingIsin`,`transactionDateTime`,`imageUrl`,`feedImageUrl`,`imageSource`,`transactionType`,`transactionTypeId`,`derivativeType`,`referenced`,`quote`,`firstUnderlyingQuote`,`bid`,`bidCurrency`,`ask`,`askCurrency`,`firstStrikeAbsolute`,`firstStrikeAbsoluteCurrency`,`knockoutAbsolute`,`knockoutAbsoluteCurrency`,`mapUrl`,`modStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions here must match the column list in createQuery one for one; adding or moving a
      // column means changing both together.
      @Override
      public void bind(SQLiteStatement statement,
          JsonTradespot entity) {
        // The id is bound without a null check as a long; a value of 0 becomes NULL inside the SQL
        // through nullif rather than here.
        statement.bindLong(1, entity.getId());
        // Nullable text: a null property is written as SQL NULL, otherwise as text. The same
        // test-then-bind shape repeats for every nullable String property below.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getTeaser() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTeaser());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
        }
        // Boxed Double: the null test must come first, because passing null to bindDouble would
        // unbox it and throw NullPointerException.
        if (entity.getAbsolutCap() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getAbsolutCap());
        }
        if (entity.getIssuancePrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getIssuancePrice());
        }
        if (entity.getCurrentPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getCurrentPrice());
        }
        if (entity.getCurrentPriceCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getCurrentPriceCurrency());
        }
        // priceDate is bound directly as a long with no null branch, so it is never stored as NULL
        // from this path.
        statement.bindLong(9, entity.getPriceDate());
        if (entity.getDelta() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getDelta());
        }
        if (entity.getOmega() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getOmega());
        }
        if (entity.getFloor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getFloor());
        }
        if (entity.getLeverage() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getLeverage());
        }
        // price is bound directly as a double; the read side also reads it as a primitive with no
        // NULL check.
        statement.bindDouble(14, entity.getPrice());
        // maturityDate is written as a plain long, like priceDate.
        statement.bindLong(15, entity.getMaturityDate());
        if (entity.getHighestAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getHighestAmount());
        }
        if (entity.getMaximumYieldPercent() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getMaximumYieldPercent());
        }
        if (entity.getMaximumYieldPercentPerAnnum() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getMaximumYieldPercentPerAnnum());
        }
        if (entity.getSidewaysYieldPercentPerAnnum() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getSidewaysYieldPercentPerAnnum());
        }
        if (entity.getSidewaysYieldPercent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getSidewaysYieldPercent());
        }
        if (entity.getLowerRangeAbsolute() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getLowerRangeAbsolute());
        }
        if (entity.getUpperRangeAbsolute() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getUpperRangeAbsolute());
        }
        // count is written as a long; reading casts it back to int.
        statement.bindLong(23, entity.getCount());
        if (entity.getIssuerCompanyName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getIssuerCompanyName());
        }
        if (entity.getFirstUnderlyingIsin() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getFirstUnderlyingIsin());
        }
        // transactionDateTime is written as a plain long with no null branch.
        statement.bindLong(26, entity.getTransactionDateTime());
        if (entity.getImageUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getImageUrl());
        }
        if (entity.getFeedImageUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getFeedImageUrl());
        }
        if (entity.getImageSource() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getImageSource());
        }
        if (entity.getTransactionType() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getTransactionType());
        }
        // transactionTypeId is written as a long; reading casts it back to int, so values beyond
        // the int range do not round-trip.
        statement.bindLong(31, entity.getTransactionTypeId());
        if (entity.getDerivativeType() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getDerivativeType());
        }
        // The converter result, not the list itself, decides NULL: if it returns null the column
        // gets NULL, otherwise its text is stored in referenced.
        final String _tmp = __tradespotConverter.fromTradespotList(entity.getReferenced());
        if (_tmp == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, _tmp);
        }
        // quote is stored as the converter's text; a null result is stored as NULL.
        final String _tmp_1 = __baseDataConverter.fromBaseData(entity.getQuote());
        if (_tmp_1 == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, _tmp_1);
        }
        // Same converter and same null handling as quote, written to the firstUnderlyingQuote
        // column.
        final String _tmp_2 = __baseDataConverter.fromBaseData(entity.getFirstUnderlyingQuote());
        if (_tmp_2 == null) {
          statement.bindNull(35);
        } else {
          statement.bindText(35, _tmp_2);
        }
        // Bid, ask, strike and knockout amounts are nullable doubles, each paired with a separate
        // nullable currency text column bound right after it.
        if (entity.getBid() == null) {
          statement.bindNull(36);
        } else {
          statement.bindDouble(36, entity.getBid());
        }
        if (entity.getBidCurrency() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getBidCurrency());
        }
        if (entity.getAsk() == null) {
          statement.bindNull(38);
        } else {
          statement.bindDouble(38, entity.getAsk());
        }
        if (entity.getAskCurrency() == null) {
          statement.bindNull(39);
        } else {
          statement.bindText(39, entity.getAskCurrency());
        }
        if (entity.getFirstStrikeAbsolute() == null) {
          statement.bindNull(40);
        } else {
          statement.bindDouble(40, entity.getFirstStrikeAbsolute());
        }
        if (entity.getFirstStrikeAbsoluteCurrency() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getFirstStrikeAbsoluteCurrency());
        }
        if (entity.getKnockoutAbsolute() == null) {
          statement.bindNull(42);
        } else {
          statement.bindDouble(42, entity.getKnockoutAbsolute());
        }
        if (entity.getKnockoutAbsoluteCurrency() == null) {
          statement.bindNull(43);
        } else {
          statement.bindText(43, entity.getKnockoutAbsoluteCurrency());
        }
        // mapUrl is the key used by the lookups and by deleteByMapUrl; a row stored with NULL here
        // can never be matched by those, because mapUrl = NULL is never true in SQL.
        if (entity.getMapUrl() == null) {
          statement.bindNull(44);
        } else {
          statement.bindText(44, entity.getMapUrl());
        }
        // modStamp is the value compared by deleteBeforeModStamp; it is always written as a long.
        statement.bindLong(45, entity.getModStamp());
      }
    };
  }

  // Arguments: database, read-only, in transaction, block run on the connection.
  @Override
  public void insert(final JsonTradespot tradespot) {
    // Runs inside a transaction; the block returns null because performBlocking needs a result
    // even for a write.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      return doInsertSingle(tradespot, _connection);
    });
  }

  @Override
  public void insert(final List<JsonTradespot> tradespots) {
    // The whole list is written inside one transaction, so if binding or executing any element
    // throws, the rows already written in this call are rolled back with it; an empty list inserts
    // nothing.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      return doInsertList(tradespots, _connection);
    });
  }

  @Override
  public JsonTradespot getTradespot(final String mapUrl) {
    // Runs read-only without a transaction; the task built here carries this DAO, the mapUrl and
    // 0, and its result is cast to JsonTradespot, so a null result comes back as null.
    return (JsonTradespot) DBUtil.performBlocking(__db, true, false, new TradespotTask(this, mapUrl, 0));
  }

  /**
   * Static entry that takes the DAO explicitly and runs the single-row query on a connection the
   * caller already holds; it opens no transaction of its own.
   */
  static Object queryTradespot(final TradespotDao_Impl impl, final String mapUrl, final SQLiteConnection _connection) {
    return impl.doQueryTradespot(mapUrl, _connection);
  }

  @Override
  public List<JsonTradespot> getTradespots(final String mapUrl) {
    // Same read-only, non-transactional call as getTradespot, with 1 instead of 0 given to the
    // task; the result is cast unchecked to a list of entities.
    return (List<JsonTradespot>) DBUtil.performBlocking(__db, true, false, new TradespotTask(this, mapUrl, 1));
  }

  /**
   * Static entry for the multi-row query on a caller's connection, returning the list as Object.
   */
  static Object queryTradespots(final TradespotDao_Impl impl, final String mapUrl, final SQLiteConnection _connection) {
    return impl.doQueryTradespots(mapUrl, _connection);
  }

  @Override
  public void delete(final String mapUrl) {
    // Deletes inside a transaction; a null mapUrl deletes nothing, since the WHERE clause never
    // matches NULL.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      return deleteByMapUrl(mapUrl, _connection);
    });
  }

  @Override
  public void deleteAll() {
    // Removes every row of the table inside one transaction.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      return deleteAllRows(_connection);
    });
  }

  @Override
  public void clear(final long timestamp) {
    // Runs as a write inside a transaction, passing the timestamp and 13 to a LongArgTask; this
    // method itself touches no SQL.
    DBUtil.performBlocking(__db, false, true, new LongArgTask(timestamp, 13));
  }

  /**
   * Inserts or replaces one row through the shared adapter; returns null only so it fits the
   * lambda that performBlocking runs.
   */
  private Object doInsertSingle(final JsonTradespot tradespot, final SQLiteConnection _connection) {
    __insertAdapterOfJsonTradespot.insert(_connection, tradespot);
    return null;
  }

  /** The list insert on a given connection, for the shared callback that runs it. */
  static Object insertTradespots(final TradespotDao_Impl impl, final List<JsonTradespot> tradespots,
      final SQLiteConnection _connection) {
    // Delegates to the private list insert, so the static and instance paths share one body.
    return impl.doInsertList(tradespots, _connection);
  }

  /**
   * Every element goes through the adapter's bind; any transaction around the call comes from the
   * caller.
   */
  private Object doInsertList(final List<JsonTradespot> tradespots,
      final SQLiteConnection _connection) {
    __insertAdapterOfJsonTradespot.insert(_connection, tradespots);
    return null;
  }

  /**
   * Returns the first row whose mapUrl equals the argument, or null if none does.
   */
  private JsonTradespot doQueryTradespot(final String mapUrl,
      final SQLiteConnection _connection) {
    // No ORDER BY, so if several rows share a mapUrl, which one is returned first is up to SQLite.
    final String _sql = "SELECT * FROM tradespot WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binding NULL keeps the statement valid for a null argument, but mapUrl = NULL matches no
      // row, so the method then returns null.
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      // Column positions are looked up by name once before stepping, so the result does not depend
      // on the column order that SELECT * yields.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
      final int _cursorIndexOfTeaser = SQLiteStatementUtil.getColumnIndex(_stmt, "teaser");
      final int _cursorIndexOfText = SQLiteStatementUtil.getColumnIndex(_stmt, "text");
      final int _cursorIndexOfAbsolutCap = SQLiteStatementUtil.getColumnIndex(_stmt, "absolutCap");
      final int _cursorIndexOfIssuancePrice = SQLiteStatementUtil.getColumnIndex(_stmt, "issuancePrice");
      final int _cursorIndexOfCurrentPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "currentPrice");
      final int _cursorIndexOfCurrentPriceCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "currentPriceCurrency");
      final int _cursorIndexOfPriceDate = SQLiteStatementUtil.getColumnIndex(_stmt, "priceDate");
      final int _cursorIndexOfDelta = SQLiteStatementUtil.getColumnIndex(_stmt, "delta");
      final int _cursorIndexOfOmega = SQLiteStatementUtil.getColumnIndex(_stmt, "omega");
      final int _cursorIndexOfFloor = SQLiteStatementUtil.getColumnIndex(_stmt, "floor");
      final int _cursorIndexOfLeverage = SQLiteStatementUtil.getColumnIndex(_stmt, "leverage");
      final int _cursorIndexOfPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "price");
      final int _cursorIndexOfMaturityDate = SQLiteStatementUtil.getColumnIndex(_stmt, "maturityDate");
      final int _cursorIndexOfHighestAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "highestAmount");
      final int _cursorIndexOfMaximumYieldPercent = SQLiteStatementUtil.getColumnIndex(_stmt, "maximumYieldPercent");
      final int _cursorIndexOfMaximumYieldPercentPerAnnum = SQLiteStatementUtil.getColumnIndex(_stmt, "maximumYieldPercentPerAnnum");
      final int _cursorIndexOfSidewaysYieldPercentPerAnnum = SQLiteStatementUtil.getColumnIndex(_stmt, "sidewaysYieldPercentPerAnnum");
      final int _cursorIndexOfSidewaysYieldPercent = SQLiteStatementUtil.getColumnIndex(_stmt, "sidewaysYieldPercent");
      final int _cursorIndexOfLowerRangeAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "lowerRangeAbsolute");
      final int _cursorIndexOfUpperRangeAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "upperRangeAbsolute");
      final int _cursorIndexOfCount = SQLiteStatementUtil.getColumnIndex(_stmt, "count");
      final int _cursorIndexOfIssuerCompanyName = SQLiteStatementUtil.getColumnIndex(_stmt, "issuerCompanyName");
      final int _cursorIndexOfFirstUnderlyingIsin = SQLiteStatementUtil.getColumnIndex(_stmt, "firstUnderlyingIsin");
      final int _cursorIndexOfTransactionDateTime = SQLiteStatementUtil.getColumnIndex(_stmt, "transactionDateTime");
      final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "imageUrl");
      final int _cursorIndexOfFeedImageUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "feedImageUrl");
      final int _cursorIndexOfImageSource = SQLiteStatementUtil.getColumnIndex(_stmt, "imageSource");
      final int _cursorIndexOfTransactionType = SQLiteStatementUtil.getColumnIndex(_stmt, "transactionType");
      final int _cursorIndexOfTransactionTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "transactionTypeId");
      final int _cursorIndexOfDerivativeType = SQLiteStatementUtil.getColumnIndex(_stmt, "derivativeType");
      final int _cursorIndexOfReferenced = SQLiteStatementUtil.getColumnIndex(_stmt, "referenced");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndex(_stmt, "quote");
      final int _cursorIndexOfFirstUnderlyingQuote = SQLiteStatementUtil.getColumnIndex(_stmt, "firstUnderlyingQuote");
      final int _cursorIndexOfBid = SQLiteStatementUtil.getColumnIndex(_stmt, "bid");
      final int _cursorIndexOfBidCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "bidCurrency");
      final int _cursorIndexOfAsk = SQLiteStatementUtil.getColumnIndex(_stmt, "ask");
      final int _cursorIndexOfAskCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "askCurrency");
      final int _cursorIndexOfFirstStrikeAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "firstStrikeAbsolute");
      final int _cursorIndexOfFirstStrikeAbsoluteCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "firstStrikeAbsoluteCurrency");
      final int _cursorIndexOfKnockoutAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "knockoutAbsolute");
      final int _cursorIndexOfKnockoutAbsoluteCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "knockoutAbsoluteCurrency");
      final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final int _cursorIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      // Declared final and assigned in exactly one branch below, so the compiler checks that every
      // path sets it.
      final JsonTradespot _result;
      // step is called once: true means a row is positioned and is mapped; false means no match.
      if (_stmt.step()) {
        final int _tmpId;
        // The long is narrowed to int; a stored 2147483648 would read back as -2147483648.
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final String _tmpTitle;
        // Nullable text reads check isNull first so SQL NULL becomes Java null rather than
        // whatever getText would give for NULL.
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpTeaser;
        if (_stmt.isNull(_cursorIndexOfTeaser)) {
          _tmpTeaser = null;
        } else {
          _tmpTeaser = _stmt.getText(_cursorIndexOfTeaser);
        }
        final String _tmpText;
        if (_stmt.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_cursorIndexOfText);
        }
        // Nullable numbers come back as boxed Double so that SQL NULL can stay null instead of
        // becoming 0.0.
        final Double _tmpAbsolutCap;
        if (_stmt.isNull(_cursorIndexOfAbsolutCap)) {
          _tmpAbsolutCap = null;
        } else {
          _tmpAbsolutCap = _stmt.getDouble(_cursorIndexOfAbsolutCap);
        }
        final Double _tmpIssuancePrice;
        if (_stmt.isNull(_cursorIndexOfIssuancePrice)) {
          _tmpIssuancePrice = null;
        } else {
          _tmpIssuancePrice = _stmt.getDouble(_cursorIndexOfIssuancePrice);
        }
        final Double _tmpCurrentPrice;
        if (_stmt.isNull(_cursorIndexOfCurrentPrice)) {
          _tmpCurrentPrice = null;
        } else {
          _tmpCurrentPrice = _stmt.getDouble(_cursorIndexOfCurrentPrice);
        }
        final String _tmpCurrentPriceCurrency;
        if (_stmt.isNull(_cursorIndexOfCurrentPriceCurrency)) {
          _tmpCurrentPriceCurrency = null;
        } else {
          _tmpCurrentPriceCurrency = _stmt.getText(_cursorIndexOfCurrentPriceCurrency);
        }
        final long _tmpPriceDate;
        // Read with no NULL check; SQLite reports NULL as 0 for getLong, so a NULL priceDate would
        // appear as 0.
        _tmpPriceDate = _stmt.getLong(_cursorIndexOfPriceDate);
        final Double _tmpDelta;
        if (_stmt.isNull(_cursorIndexOfDelta)) {
          _tmpDelta = null;
        } else {
          _tmpDelta = _stmt.getDouble(_cursorIndexOfDelta);
        }
        final Double _tmpOmega;
        if (_stmt.isNull(_cursorIndexOfOmega)) {
          _tmpOmega = null;
        } else {
          _tmpOmega = _stmt.getDouble(_cursorIndexOfOmega);
        }
        final Double _tmpFloor;
        if (_stmt.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _stmt.getDouble(_cursorIndexOfFloor);
        }
        final Double _tmpLeverage;
        if (_stmt.isNull(_cursorIndexOfLeverage)) {
          _tmpLeverage = null;
        } else {
          _tmpLeverage = _stmt.getDouble(_cursorIndexOfLeverage);
        }
        final double _tmpPrice;
        // price is read as a primitive double; a NULL here would come back as 0.0.
        _tmpPrice = _stmt.getDouble(_cursorIndexOfPrice);
        final long _tmpMaturityDate;
        _tmpMaturityDate = _stmt.getLong(_cursorIndexOfMaturityDate);
        final Double _tmpHighestAmount;
        if (_stmt.isNull(_cursorIndexOfHighestAmount)) {
          _tmpHighestAmount = null;
        } else {
          _tmpHighestAmount = _stmt.getDouble(_cursorIndexOfHighestAmount);
        }
        final Double _tmpMaximumYieldPercent;
        if (_stmt.isNull(_cursorIndexOfMaximumYieldPercent)) {
          _tmpMaximumYieldPercent = null;
        } else {
          _tmpMaximumYieldPercent = _stmt.getDouble(_cursorIndexOfMaximumYieldPercent);
        }
        final Double _tmpMaximumYieldPercentPerAnnum;
        if (_stmt.isNull(_cursorIndexOfMaximumYieldPercentPerAnnum)) {
          _tmpMaximumYieldPercentPerAnnum = null;
        } else {
          _tmpMaximumYieldPercentPerAnnum = _stmt.getDouble(_cursorIndexOfMaximumYieldPercentPerAnnum);
        }
        final Double _tmpSidewaysYieldPercentPerAnnum;
        if (_stmt.isNull(_cursorIndexOfSidewaysYieldPercentPerAnnum)) {
          _tmpSidewaysYieldPercentPerAnnum = null;
        } else {
          _tmpSidewaysYieldPercentPerAnnum = _stmt.getDouble(_cursorIndexOfSidewaysYieldPercentPerAnnum);
        }
        final Double _tmpSidewaysYieldPercent;
        if (_stmt.isNull(_cursorIndexOfSidewaysYieldPercent)) {
          _tmpSidewaysYieldPercent = null;
        } else {
          _tmpSidewaysYieldPercent = _stmt.getDouble(_cursorIndexOfSidewaysYieldPercent);
        }
        final Double _tmpLowerRangeAbsolute;
        if (_stmt.isNull(_cursorIndexOfLowerRangeAbsolute)) {
          _tmpLowerRangeAbsolute = null;
        } else {
          _tmpLowerRangeAbsolute = _stmt.getDouble(_cursorIndexOfLowerRangeAbsolute);
        }
        final Double _tmpUpperRangeAbsolute;
        if (_stmt.isNull(_cursorIndexOfUpperRangeAbsolute)) {
          _tmpUpperRangeAbsolute = null;
        } else {
          _tmpUpperRangeAbsolute = _stmt.getDouble(_cursorIndexOfUpperRangeAbsolute);
        }
        final int _tmpCount;
        // count is narrowed from long to int in the same way as id.
        _tmpCount = (int) (_stmt.getLong(_cursorIndexOfCount));
        final String _tmpIssuerCompanyName;
        if (_stmt.isNull(_cursorIndexOfIssuerCompanyName)) {
          _tmpIssuerCompanyName = null;
        } else {
          _tmpIssuerCompanyName = _stmt.getText(_cursorIndexOfIssuerCompanyName);
        }
        final String _tmpFirstUnderlyingIsin;
        if (_stmt.isNull(_cursorIndexOfFirstUnderlyingIsin)) {
          _tmpFirstUnderlyingIsin = null;
        } else {
          _tmpFirstUnderlyingIsin = _stmt.getText(_cursorIndexOfFirstUnderlyingIsin);
        }
        final long _tmpTransactionDateTime;
        _tmpTransactionDateTime = _stmt.getLong(_cursorIndexOfTransactionDateTime);
        final String _tmpImageUrl;
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
        }
        final String _tmpFeedImageUrl;
        if (_stmt.isNull(_cursorIndexOfFeedImageUrl)) {
          _tmpFeedImageUrl = null;
        } else {
          _tmpFeedImageUrl = _stmt.getText(_cursorIndexOfFeedImageUrl);
        }
        final String _tmpImageSource;
        if (_stmt.isNull(_cursorIndexOfImageSource)) {
          _tmpImageSource = null;
        } else {
          _tmpImageSource = _stmt.getText(_cursorIndexOfImageSource);
        }
        final String _tmpTransactionType;
        if (_stmt.isNull(_cursorIndexOfTransactionType)) {
          _tmpTransactionType = null;
        } else {
          _tmpTransactionType = _stmt.getText(_cursorIndexOfTransactionType);
        }
        final int _tmpTransactionTypeId;
        // transactionTypeId is narrowed to int like id and count.
        _tmpTransactionTypeId = (int) (_stmt.getLong(_cursorIndexOfTransactionTypeId));
        final String _tmpDerivativeType;
        if (_stmt.isNull(_cursorIndexOfDerivativeType)) {
          _tmpDerivativeType = null;
        } else {
          _tmpDerivativeType = _stmt.getText(_cursorIndexOfDerivativeType);
        }
        final String _tmpJson;
        if (_stmt.isNull(_cursorIndexOfReferenced)) {
          _tmpJson = null;
        } else {
          _tmpJson = _stmt.getText(_cursorIndexOfReferenced);
        }
        // The converter is called even when the column is NULL, and then receives null. The list
        // elements are the model JsonTradespot from de.oblefen.net.data.model, not the entity
        // type this DAO stores.
        final List<de.oblefen.net.data.model.JsonTradespot> _tmpReferenced = __tradespotConverter.toTradespotList(_tmpJson);
        final String _tmpJson_1;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpJson_1 = null;
        } else {
          _tmpJson_1 = _stmt.getText(_cursorIndexOfQuote);
        }
        // The converter gets null when the quote column is NULL, as with the referenced column
        // above.
        final BaseData _tmpQuote = __baseDataConverter.toBaseData(_tmpJson_1);
        final String _tmpJson_2;
        if (_stmt.isNull(_cursorIndexOfFirstUnderlyingQuote)) {
          _tmpJson_2 = null;
        } else {
          _tmpJson_2 = _stmt.getText(_cursorIndexOfFirstUnderlyingQuote);
        }
        // Decoded with the same converter as quote, from the firstUnderlyingQuote column.
        final BaseData _tmpFirstUnderlyingQuote = __baseDataConverter.toBaseData(_tmpJson_2);
        final Double _tmpBid;
        if (_stmt.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _stmt.getDouble(_cursorIndexOfBid);
        }
        final String _tmpBidCurrency;
        if (_stmt.isNull(_cursorIndexOfBidCurrency)) {
          _tmpBidCurrency = null;
        } else {
          _tmpBidCurrency = _stmt.getText(_cursorIndexOfBidCurrency);
        }
        final Double _tmpAsk;
        if (_stmt.isNull(_cursorIndexOfAsk)) {
          _tmpAsk = null;
        } else {
          _tmpAsk = _stmt.getDouble(_cursorIndexOfAsk);
        }
        final String _tmpAskCurrency;
        if (_stmt.isNull(_cursorIndexOfAskCurrency)) {
          _tmpAskCurrency = null;
        } else {
          _tmpAskCurrency = _stmt.getText(_cursorIndexOfAskCurrency);
        }
        final Double _tmpFirstStrikeAbsolute;
        if (_stmt.isNull(_cursorIndexOfFirstStrikeAbsolute)) {
          _tmpFirstStrikeAbsolute = null;
        } else {
          _tmpFirstStrikeAbsolute = _stmt.getDouble(_cursorIndexOfFirstStrikeAbsolute);
        }
        final String _tmpFirstStrikeAbsoluteCurrency;
        if (_stmt.isNull(_cursorIndexOfFirstStrikeAbsoluteCurrency)) {
          _tmpFirstStrikeAbsoluteCurrency = null;
        } else {
          _tmpFirstStrikeAbsoluteCurrency = _stmt.getText(_cursorIndexOfFirstStrikeAbsoluteCurrency);
        }
        final Double _tmpKnockoutAbsolute;
        if (_stmt.isNull(_cursorIndexOfKnockoutAbsolute)) {
          _tmpKnockoutAbsolute = null;
        } else {
          _tmpKnockoutAbsolute = _stmt.getDouble(_cursorIndexOfKnockoutAbsolute);
        }
        final String _tmpKnockoutAbsoluteCurrency;
        if (_stmt.isNull(_cursorIndexOfKnockoutAbsoluteCurrency)) {
          _tmpKnockoutAbsoluteCurrency = null;
        } else {
          _tmpKnockoutAbsoluteCurrency = _stmt.getText(_cursorIndexOfKnockoutAbsoluteCurrency);
        }
        final String _tmpMapUrl;
        if (_stmt.isNull(_cursorIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
        }
        final long _tmpModStamp;
        // modStamp is read as a primitive long with no NULL check, matching how bind always writes
        // it.
        _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
        // Arguments follow the constructor's parameter order, which is the same as the INSERT
        // column order; the ids, counts, dates, price and modStamp pass as primitives, the rest as
        // possibly-null objects.
        _result = new JsonTradespot(_tmpId,_tmpTitle,_tmpTeaser,_tmpText,_tmpAbsolutCap,_tmpIssuancePrice,_tmpCurrentPrice,_tmpCurrentPriceCurrency,_tmpPriceDate,_tmpDelta,_tmpOmega,_tmpFloor,_tmpLeverage,_tmpPrice,_tmpMaturityDate,_tmpHighestAmount,_tmpMaximumYieldPercent,_tmpMaximumYieldPercentPerAnnum,_tmpSidewaysYieldPercentPerAnnum,_tmpSidewaysYieldPercent,_tmpLowerRangeAbsolute,_tmpUpperRangeAbsolute,_tmpCount,_tmpIssuerCompanyName,_tmpFirstUnderlyingIsin,_tmpTransactionDateTime,_tmpImageUrl,_tmpFeedImageUrl,_tmpImageSource,_tmpTransactionType,_tmpTransactionTypeId,_tmpDerivativeType,_tmpReferenced,_tmpQuote,_tmpFirstUnderlyingQuote,_tmpBid,_tmpBidCurrency,_tmpAsk,_tmpAskCurrency,_tmpFirstStrikeAbsolute,_tmpFirstStrikeAbsoluteCurrency,_tmpKnockoutAbsolute,_tmpKnockoutAbsoluteCurrency,_tmpMapUrl,_tmpModStamp);
      } else {
        // No matching row yields null, which getTradespot returns to its caller.
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the statement even when a read or a converter throws.
      _stmt.close();
    }
  }

  /**
   * Returns a raw List of every row whose mapUrl equals the argument; getTradespots casts it
   * unchecked.
   */
  private List doQueryTradespots(final String mapUrl, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM tradespot WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // As in the single-row query, a null mapUrl binds NULL and so matches nothing, giving an
      // empty list.
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      // Indices are resolved once before the loop and reused for every row.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
      final int _cursorIndexOfTeaser = SQLiteStatementUtil.getColumnIndex(_stmt, "teaser");
      final int _cursorIndexOfText = SQLiteStatementUtil.getColumnIndex(_stmt, "text");
      final int _cursorIndexOfAbsolutCap = SQLiteStatementUtil.getColumnIndex(_stmt, "absolutCap");
      final int _cursorIndexOfIssuancePrice = SQLiteStatementUtil.getColumnIndex(_stmt, "issuancePrice");
      final int _cursorIndexOfCurrentPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "currentPrice");
      final int _cursorIndexOfCurrentPriceCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "currentPriceCurrency");
      final int _cursorIndexOfPriceDate = SQLiteStatementUtil.getColumnIndex(_stmt, "priceDate");
      final int _cursorIndexOfDelta = SQLiteStatementUtil.getColumnIndex(_stmt, "delta");
      final int _cursorIndexOfOmega = SQLiteStatementUtil.getColumnIndex(_stmt, "omega");
      final int _cursorIndexOfFloor = SQLiteStatementUtil.getColumnIndex(_stmt, "floor");
      final int _cursorIndexOfLeverage = SQLiteStatementUtil.getColumnIndex(_stmt, "leverage");
      final int _cursorIndexOfPrice = SQLiteStatementUtil.getColumnIndex(_stmt, "price");
      final int _cursorIndexOfMaturityDate = SQLiteStatementUtil.getColumnIndex(_stmt, "maturityDate");
      final int _cursorIndexOfHighestAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "highestAmount");
      final int _cursorIndexOfMaximumYieldPercent = SQLiteStatementUtil.getColumnIndex(_stmt, "maximumYieldPercent");
      final int _cursorIndexOfMaximumYieldPercentPerAnnum = SQLiteStatementUtil.getColumnIndex(_stmt, "maximumYieldPercentPerAnnum");
      final int _cursorIndexOfSidewaysYieldPercentPerAnnum = SQLiteStatementUtil.getColumnIndex(_stmt, "sidewaysYieldPercentPerAnnum");
      final int _cursorIndexOfSidewaysYieldPercent = SQLiteStatementUtil.getColumnIndex(_stmt, "sidewaysYieldPercent");
      final int _cursorIndexOfLowerRangeAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "lowerRangeAbsolute");
      final int _cursorIndexOfUpperRangeAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "upperRangeAbsolute");
      final int _cursorIndexOfCount = SQLiteStatementUtil.getColumnIndex(_stmt, "count");
      final int _cursorIndexOfIssuerCompanyName = SQLiteStatementUtil.getColumnIndex(_stmt, "issuerCompanyName");
      final int _cursorIndexOfFirstUnderlyingIsin = SQLiteStatementUtil.getColumnIndex(_stmt, "firstUnderlyingIsin");
      final int _cursorIndexOfTransactionDateTime = SQLiteStatementUtil.getColumnIndex(_stmt, "transactionDateTime");
      final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "imageUrl");
      final int _cursorIndexOfFeedImageUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "feedImageUrl");
      final int _cursorIndexOfImageSource = SQLiteStatementUtil.getColumnIndex(_stmt, "imageSource");
      final int _cursorIndexOfTransactionType = SQLiteStatementUtil.getColumnIndex(_stmt, "transactionType");
      final int _cursorIndexOfTransactionTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "transactionTypeId");
      final int _cursorIndexOfDerivativeType = SQLiteStatementUtil.getColumnIndex(_stmt, "derivativeType");
      final int _cursorIndexOfReferenced = SQLiteStatementUtil.getColumnIndex(_stmt, "referenced");
      final int _cursorIndexOfQuote = SQLiteStatementUtil.getColumnIndex(_stmt, "quote");
      final int _cursorIndexOfFirstUnderlyingQuote = SQLiteStatementUtil.getColumnIndex(_stmt, "firstUnderlyingQuote");
      final int _cursorIndexOfBid = SQLiteStatementUtil.getColumnIndex(_stmt, "bid");
      final int _cursorIndexOfBidCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "bidCurrency");
      final int _cursorIndexOfAsk = SQLiteStatementUtil.getColumnIndex(_stmt, "ask");
      final int _cursorIndexOfAskCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "askCurrency");
      final int _cursorIndexOfFirstStrikeAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "firstStrikeAbsolute");
      final int _cursorIndexOfFirstStrikeAbsoluteCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "firstStrikeAbsoluteCurrency");
      final int _cursorIndexOfKnockoutAbsolute = SQLiteStatementUtil.getColumnIndex(_stmt, "knockoutAbsolute");
      final int _cursorIndexOfKnockoutAbsoluteCurrency = SQLiteStatementUtil.getColumnIndex(_stmt, "knockoutAbsoluteCurrency");
      final int _cursorIndexOfMapUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "mapUrl");
      final int _cursorIndexOfModStamp = SQLiteStatementUtil.getColumnIndex(_stmt, "modStamp");
      // Starts empty and is returned even when no row matches, so callers get an empty list rather
      // than null.
      final ArrayList<JsonTradespot> _result = new ArrayList<JsonTradespot>();
      // Each true from step is one matching row; the loop ends when step returns false after the
      // last one.
      while (_stmt.step()) {
        final JsonTradespot _item;
        final int _tmpId;
        // Narrowing to int happens per row, as in the single-row query.
        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
        final String _tmpTitle;
        if (_stmt.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
        }
        final String _tmpTeaser;
        if (_stmt.isNull(_cursorIndexOfTeaser)) {
          _tmpTeaser = null;
        } else {
          _tmpTeaser = _stmt.getText(_cursorIndexOfTeaser);
        }
        final String _tmpText;
        if (_stmt.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_cursorIndexOfText);
        }
        final Double _tmpAbsolutCap;
        if (_stmt.isNull(_cursorIndexOfAbsolutCap)) {
          _tmpAbsolutCap = null;
        } else {
          _tmpAbsolutCap = _stmt.getDouble(_cursorIndexOfAbsolutCap);
        }
        final Double _tmpIssuancePrice;
        if (_stmt.isNull(_cursorIndexOfIssuancePrice)) {
          _tmpIssuancePrice = null;
        } else {
          _tmpIssuancePrice = _stmt.getDouble(_cursorIndexOfIssuancePrice);
        }
        final Double _tmpCurrentPrice;
        if (_stmt.isNull(_cursorIndexOfCurrentPrice)) {
          _tmpCurrentPrice = null;
        } else {
          _tmpCurrentPrice = _stmt.getDouble(_cursorIndexOfCurrentPrice);
        }
        final String _tmpCurrentPriceCurrency;
        if (_stmt.isNull(_cursorIndexOfCurrentPriceCurrency)) {
          _tmpCurrentPriceCurrency = null;
        } else {
          _tmpCurrentPriceCurrency = _stmt.getText(_cursorIndexOfCurrentPriceCurrency);
        }
        final long _tmpPriceDate;
        // priceDate is read without a NULL check, so NULL would appear as 0.
        _tmpPriceDate = _stmt.getLong(_cursorIndexOfPriceDate);
        final Double _tmpDelta;
        if (_stmt.isNull(_cursorIndexOfDelta)) {
          _tmpDelta = null;
        } else {
          _tmpDelta = _stmt.getDouble(_cursorIndexOfDelta);
        }
        final Double _tmpOmega;
        if (_stmt.isNull(_cursorIndexOfOmega)) {
          _tmpOmega = null;
        } else {
          _tmpOmega = _stmt.getDouble(_cursorIndexOfOmega);
        }
        final Double _tmpFloor;
        if (_stmt.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _stmt.getDouble(_cursorIndexOfFloor);
        }
        final Double _tmpLeverage;
        if (_stmt.isNull(_cursorIndexOfLeverage)) {
          _tmpLeverage = null;
        } else {
          _tmpLeverage = _stmt.getDouble(_cursorIndexOfLeverage);
        }
        final double _tmpPrice;
        _tmpPrice = _stmt.getDouble(_cursorIndexOfPrice);
        final long _tmpMaturityDate;
        _tmpMaturityDate = _stmt.getLong(_cursorIndexOfMaturityDate);
        final Double _tmpHighestAmount;
        if (_stmt.isNull(_cursorIndexOfHighestAmount)) {
          _tmpHighestAmount = null;
        } else {
          _tmpHighestAmount = _stmt.getDouble(_cursorIndexOfHighestAmount);
        }
        final Double _tmpMaximumYieldPercent;
        if (_stmt.isNull(_cursorIndexOfMaximumYieldPercent)) {
          _tmpMaximumYieldPercent = null;
        } else {
          _tmpMaximumYieldPercent = _stmt.getDouble(_cursorIndexOfMaximumYieldPercent);
        }
        final Double _tmpMaximumYieldPercentPerAnnum;
        if (_stmt.isNull(_cursorIndexOfMaximumYieldPercentPerAnnum)) {
          _tmpMaximumYieldPercentPerAnnum = null;
        } else {
          _tmpMaximumYieldPercentPerAnnum = _stmt.getDouble(_cursorIndexOfMaximumYieldPercentPerAnnum);
        }
        final Double _tmpSidewaysYieldPercentPerAnnum;
        if (_stmt.isNull(_cursorIndexOfSidewaysYieldPercentPerAnnum)) {
          _tmpSidewaysYieldPercentPerAnnum = null;
        } else {
          _tmpSidewaysYieldPercentPerAnnum = _stmt.getDouble(_cursorIndexOfSidewaysYieldPercentPerAnnum);
        }
        final Double _tmpSidewaysYieldPercent;
        if (_stmt.isNull(_cursorIndexOfSidewaysYieldPercent)) {
          _tmpSidewaysYieldPercent = null;
        } else {
          _tmpSidewaysYieldPercent = _stmt.getDouble(_cursorIndexOfSidewaysYieldPercent);
        }
        final Double _tmpLowerRangeAbsolute;
        if (_stmt.isNull(_cursorIndexOfLowerRangeAbsolute)) {
          _tmpLowerRangeAbsolute = null;
        } else {
          _tmpLowerRangeAbsolute = _stmt.getDouble(_cursorIndexOfLowerRangeAbsolute);
        }
        final Double _tmpUpperRangeAbsolute;
        if (_stmt.isNull(_cursorIndexOfUpperRangeAbsolute)) {
          _tmpUpperRangeAbsolute = null;
        } else {
          _tmpUpperRangeAbsolute = _stmt.getDouble(_cursorIndexOfUpperRangeAbsolute);
        }
        final int _tmpCount;
        _tmpCount = (int) (_stmt.getLong(_cursorIndexOfCount));
        final String _tmpIssuerCompanyName;
        if (_stmt.isNull(_cursorIndexOfIssuerCompanyName)) {
          _tmpIssuerCompanyName = null;
        } else {
          _tmpIssuerCompanyName = _stmt.getText(_cursorIndexOfIssuerCompanyName);
        }
        final String _tmpFirstUnderlyingIsin;
        if (_stmt.isNull(_cursorIndexOfFirstUnderlyingIsin)) {
          _tmpFirstUnderlyingIsin = null;
        } else {
          _tmpFirstUnderlyingIsin = _stmt.getText(_cursorIndexOfFirstUnderlyingIsin);
        }
        final long _tmpTransactionDateTime;
        _tmpTransactionDateTime = _stmt.getLong(_cursorIndexOfTransactionDateTime);
        final String _tmpImageUrl;
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
        }
        final String _tmpFeedImageUrl;
        if (_stmt.isNull(_cursorIndexOfFeedImageUrl)) {
          _tmpFeedImageUrl = null;
        } else {
          _tmpFeedImageUrl = _stmt.getText(_cursorIndexOfFeedImageUrl);
        }
        final String _tmpImageSource;
        if (_stmt.isNull(_cursorIndexOfImageSource)) {
          _tmpImageSource = null;
        } else {
          _tmpImageSource = _stmt.getText(_cursorIndexOfImageSource);
        }
        final String _tmpTransactionType;
        if (_stmt.isNull(_cursorIndexOfTransactionType)) {
          _tmpTransactionType = null;
        } else {
          _tmpTransactionType = _stmt.getText(_cursorIndexOfTransactionType);
        }
        final int _tmpTransactionTypeId;
        _tmpTransactionTypeId = (int) (_stmt.getLong(_cursorIndexOfTransactionTypeId));
        final String _tmpDerivativeType;
        if (_stmt.isNull(_cursorIndexOfDerivativeType)) {
          _tmpDerivativeType = null;
        } else {
          _tmpDerivativeType = _stmt.getText(_cursorIndexOfDerivativeType);
        }
        final String _tmpJson;
        if (_stmt.isNull(_cursorIndexOfReferenced)) {
          _tmpJson = null;
        } else {
          _tmpJson = _stmt.getText(_cursorIndexOfReferenced);
        }
        // The converter runs once per row, receiving null when referenced is NULL.
        final List<de.oblefen.net.data.model.JsonTradespot> _tmpReferenced = __tradespotConverter.toTradespotList(_tmpJson);
        final String _tmpJson_1;
        if (_stmt.isNull(_cursorIndexOfQuote)) {
          _tmpJson_1 = null;
        } else {
          _tmpJson_1 = _stmt.getText(_cursorIndexOfQuote);
        }
        // quote is decoded per row with the shared base data converter.
        final BaseData _tmpQuote = __baseDataConverter.toBaseData(_tmpJson_1);
        final String _tmpJson_2;
        if (_stmt.isNull(_cursorIndexOfFirstUnderlyingQuote)) {
          _tmpJson_2 = null;
        } else {
          _tmpJson_2 = _stmt.getText(_cursorIndexOfFirstUnderlyingQuote);
        }
        // firstUnderlyingQuote goes through the same converter as quote.
        final BaseData _tmpFirstUnderlyingQuote = __baseDataConverter.toBaseData(_tmpJson_2);
        final Double _tmpBid;
        if (_stmt.isNull(_cursorIndexOfBid)) {
          _tmpBid = null;
        } else {
          _tmpBid = _stmt.getDouble(_cursorIndexOfBid);
        }
        final String _tmpBidCurrency;
        if (_stmt.isNull(_cursorIndexOfBidCurrency)) {
          _tmpBidCurrency = null;
        } else {
          _tmpBidCurrency = _stmt.getText(_cursorIndexOfBidCurrency);
        }
        final Double _tmpAsk;
        if (_stmt.isNull(_cursorIndexOfAsk)) {
          _tmpAsk = null;
        } else {
          _tmpAsk = _stmt.getDouble(_cursorIndexOfAsk);
        }
        final String _tmpAskCurrency;
        if (_stmt.isNull(_cursorIndexOfAskCurrency)) {
          _tmpAskCurrency = null;
        } else {
          _tmpAskCurrency = _stmt.getText(_cursorIndexOfAskCurrency);
        }
        final Double _tmpFirstStrikeAbsolute;
        if (_stmt.isNull(_cursorIndexOfFirstStrikeAbsolute)) {
          _tmpFirstStrikeAbsolute = null;
        } else {
          _tmpFirstStrikeAbsolute = _stmt.getDouble(_cursorIndexOfFirstStrikeAbsolute);
        }
        final String _tmpFirstStrikeAbsoluteCurrency;
        if (_stmt.isNull(_cursorIndexOfFirstStrikeAbsoluteCurrency)) {
          _tmpFirstStrikeAbsoluteCurrency = null;
        } else {
          _tmpFirstStrikeAbsoluteCurrency = _stmt.getText(_cursorIndexOfFirstStrikeAbsoluteCurrency);
        }
        final Double _tmpKnockoutAbsolute;
        if (_stmt.isNull(_cursorIndexOfKnockoutAbsolute)) {
          _tmpKnockoutAbsolute = null;
        } else {
          _tmpKnockoutAbsolute = _stmt.getDouble(_cursorIndexOfKnockoutAbsolute);
        }
        final String _tmpKnockoutAbsoluteCurrency;
        if (_stmt.isNull(_cursorIndexOfKnockoutAbsoluteCurrency)) {
          _tmpKnockoutAbsoluteCurrency = null;
        } else {
          _tmpKnockoutAbsoluteCurrency = _stmt.getText(_cursorIndexOfKnockoutAbsoluteCurrency);
        }
        final String _tmpMapUrl;
        if (_stmt.isNull(_cursorIndexOfMapUrl)) {
          _tmpMapUrl = null;
        } else {
          _tmpMapUrl = _stmt.getText(_cursorIndexOfMapUrl);
        }
        final long _tmpModStamp;
        _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
        // Built with the same argument order as the single-row query; a change to the entity
        // constructor has to be made in both places.
        _item = new JsonTradespot(_tmpId,_tmpTitle,_tmpTeaser,_tmpText,_tmpAbsolutCap,_tmpIssuancePrice,_tmpCurrentPrice,_tmpCurrentPriceCurrency,_tmpPriceDate,_tmpDelta,_tmpOmega,_tmpFloor,_tmpLeverage,_tmpPrice,_tmpMaturityDate,_tmpHighestAmount,_tmpMaximumYieldPercent,_tmpMaximumYieldPercentPerAnnum,_tmpSidewaysYieldPercentPerAnnum,_tmpSidewaysYieldPercent,_tmpLowerRangeAbsolute,_tmpUpperRangeAbsolute,_tmpCount,_tmpIssuerCompanyName,_tmpFirstUnderlyingIsin,_tmpTransactionDateTime,_tmpImageUrl,_tmpFeedImageUrl,_tmpImageSource,_tmpTransactionType,_tmpTransactionTypeId,_tmpDerivativeType,_tmpReferenced,_tmpQuote,_tmpFirstUnderlyingQuote,_tmpBid,_tmpBidCurrency,_tmpAsk,_tmpAskCurrency,_tmpFirstStrikeAbsolute,_tmpFirstStrikeAbsoluteCurrency,_tmpKnockoutAbsolute,_tmpKnockoutAbsoluteCurrency,_tmpMapUrl,_tmpModStamp);
        // Rows are appended in the order SQLite steps them; with no ORDER BY that order is not
        // specified.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed even if mapping a row throws partway through the loop, in which
      // case the partly filled list is not returned.
      _stmt.close();
    }
  }

  /**
   * Public and static so it can run on any open connection without a DAO instance; it does not
   * open a transaction itself.
   */
  public static Object deleteByMapUrl(final String mapUrl, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM tradespot WHERE mapUrl = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null mapUrl binds NULL, and mapUrl = NULL matches no row, so nothing is deleted.
      if (mapUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mapUrl);
      }
      // A DELETE finishes in a single step; the affected row count is not read.
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Static, like deleteByMapUrl; removes every row with no filter.
   */
  public static Object deleteAllRows(final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM tradespot";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // One step executes the whole DELETE; the statement is closed straight after in finally.
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Deletes rows by age on the caller's connection, without opening a transaction of its own.
   */
  static Object deleteBeforeModStamp(final long timestamp,
      final SQLiteConnection _connection) {
    // The comparison is strict: with a timestamp of 1000, a row with modStamp 999 is deleted and
    // one with modStamp 1000 is kept.
    final String _sql = "DELETE FROM tradespot WHERE modStamp < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The timestamp is bound as a long and compared with the long modStamp written by bind.
      _stmt.bindLong(_argIndex, timestamp);
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Declares no converter classes to be supplied from outside; both converters here are created as
   * fields of the DAO itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final TradespotDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonTradespot entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Reaches the adapter field directly through the DAO reference, so the row is written with the
    // same SQL and binding as the instance insert.
    dao.__insertAdapterOfJsonTradespot.insert(_connection, entity);
    // null is returned only so the method can serve as a block that must yield a value.
    return null;
  }
}
