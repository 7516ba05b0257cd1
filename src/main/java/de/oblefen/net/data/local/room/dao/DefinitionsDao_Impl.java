/*
 * Stores and reads rows of the json_definition table through the Room library on a single
 * RoomDatabase. insert writes one JsonDefinition through a prepared adapter that binds 55 values,
 * getDefinitions reads the first row back into a new JsonDefinition or null, and clear removes
 * rows by modStamp. The write and read paths share four converter instances that turn list fields
 * into text columns and back, so each column must be written and read by a matching pair of
 * converter methods. Five things must stay in the same order for values to land in the right
 * fields: the INSERT column list, the 1-based bind indices, the SELECT aliases, the 0-based read
 * indices and the JsonDefinition constructor arguments.
 */
package de.oblefen.net.data.local.room.dao;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import de.oblefen.net.data.local.room.converter.BannerTagConverter;
import de.oblefen.net.data.local.room.converter.BaseConverter;
import de.oblefen.net.data.local.room.converter.PushChannelConverter;
import de.oblefen.net.data.local.room.converter.TagConverter;
import de.oblefen.net.data.local.room.entity.JsonDefinition;
import de.oblefen.net.data.model.BannerTag;
import de.oblefen.net.data.model.PushChannel;
import de.oblefen.net.data.model.Tag;

import java.util.Collections;
import java.util.List;

/**
 * Implements DefinitionsDao on top of the RoomDatabase passed in. Each public call blocks the
 * calling thread until its database work finishes, and no state other than the database, the
 * adapter and the converters is kept between calls.
 */
public final class DefinitionsDao_Impl implements DefinitionsDao {
  /**
   * Database that every DBUtil.performBlocking call in this class runs against; the constructor
   * sets it once.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter built once in the constructor and reused by insert and runInsert, so both write
   * with the same SQL and the same binding order.
   */
  private final EntityInsertAdapter<JsonDefinition> __insertAdapterOfJsonDefinition;

  /**
   * Serves two columns, chartListIndices and preferredExchangesList, in both directions:
   * fromStringArrayList on write and fromStringToStringList on read.
   */
  private final BaseConverter __baseConverter = new BaseConverter();

  /**
   * Converts the tags column: fromTagList on write, toTagList on read.
   */
  private final TagConverter __tagConverter = new TagConverter();

  /**
   * Converts the integrationTags column: fromBannerTagList on write, toBannerTagList on read.
   */
  private final BannerTagConverter __bannerTagConverter = new BannerTagConverter();

  /**
   * Converts the pushChannels column: fromPushChannelList on write, toPushChannelList on read.
   */
  private final PushChannelConverter __pushChannelConverter = new PushChannelConverter();

  /**
   * Keeps the database and builds the insert adapter; no SQL runs here, so construction does not
   * touch the database.
   */
  public DefinitionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL through createQuery and fills its placeholders
    // through bind; the EntityInsertAdapter base then runs the statement for each entity it is
    // given.
    this.__insertAdapterOfJsonDefinition = new EntityInsertAdapter<JsonDefinition>() {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes any existing row that would violate a unique or
        // primary-key constraint before it inserts the new one, so inserting an entity whose key
        // already exists overwrites that row instead of failing. There are 55 columns and 55
        // placeholders, and adding a column means editing this list, bind, the SELECT in
        // getDefinitions, the read indices and the constructor call together.
        return "INSERT OR REPLACE INTO `json_definition` (`id`,`appVersion`,`reviewAlertAppVersion`,`amazonAdsActive`,`appCoreBaseUrl`,`appStoreUrl`,`chartImageServiceBaseUrl`,`chartListIndices`,`chartServiceBaseUrl`,`cobaNoProductsUrl`,`currentDateTimeTicks`,`enableAppUpdatePopup`,`enableSpecials`,`enableWebTracking`,`footerMediumRectangleFormatId`,`instrumentTimeout`,`isBrokerageLinkingMobileOptimized`,`isNullValueForbidden`,`lightstreamerBaseUrl`,`limitsActive`,`limitsMaxCount`,`locale`,`preferredExchangesList`,`buxActive`,`requestKey`,`responseKey`,`signature`,`smartAdBaseUrl`,`smartAdMajorWebViewVersion`,`smartAdSiteId`,`specialsAnalyticsTag`,`specialsBannerUrl`,`specialsOpenxUrl`,`specialsUrl`,`watchAppFeatureActive`,`websiteLink`,`websiteNewsLink`,`websiteSnapshotLink`,`searchTimeOutSecs`,`mdsngBaseUrl`,`mdsngPort`,`mdsngPortSsl`,`limitsDefaultValidityDays`,`socGenIntegrationActive`,`socGenIntegrationDepotActive`,`searchIntegrationActive`,`searchIntegrationUrl`,`firebaseRemoteConfigCacheDuration`,`tags`,`integrationTags`,`pushChannels`,`bisonTabEnabled`,`swissQuoteCryptoIntegrationEnabled`,`swissQuoteCryptoIntegrationLink`,`modStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 55 in the order of the column list above. Text columns bind NULL
      // when the getter returns null, booleans become 1 or 0, numeric getters bind directly, and
      // list fields go through their converter first, with a null converter result bound as NULL.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final JsonDefinition entity) {
        // Placeholder indices start at 1, so the id column, first in the list, is index 1 here,
        // while getDefinitions reads the same column at index 0.
        statement.bindLong(1, entity.getId());
        // Null check needed for every nullable text value: bindNull stores SQL NULL, which the
        // read path turns back into null through isNull.
        if (entity.getAppVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAppVersion());
        }
        if (entity.getReviewAlertAppVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getReviewAlertAppVersion());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path treats
        // any nonzero value as true.
        _tmp = entity.getAmazonAdsActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getAppCoreBaseUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAppCoreBaseUrl());
        }
        if (entity.getAppStoreUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAppStoreUrl());
        }
        if (entity.getChartImageServiceBaseUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getChartImageServiceBaseUrl());
        }
        final String _tmp_1;
        // The list is turned into one text value by the converter; whatever the converter returns
        // for a null or empty list is what gets stored, and a null result is bound as NULL below.
        _tmp_1 = __baseConverter.fromStringArrayList(entity.getChartListIndices());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp_1);
        }
        if (entity.getChartServiceBaseUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getChartServiceBaseUrl());
        }
        if (entity.getCobaNoProductsUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCobaNoProductsUrl());
        }
        // Long getters are bound as-is with no null check, which means these fields are primitive
        // on the entity side and the columns always receive a number from this path.
        statement.bindLong(11, entity.getCurrentDateTimeTicks());
        final int _tmp_2;
        _tmp_2 = entity.getEnableAppUpdatePopup() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.getEnableSpecials() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.getEnableWebTracking() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (entity.getFooterMediumRectangleFormatId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getFooterMediumRectangleFormatId());
        }
        // An int getter widens to long for bindLong; the read path narrows it back with an (int)
        // cast.
        statement.bindLong(16, entity.getInstrumentTimeout());
        final int _tmp_5;
        _tmp_5 = entity.isBrokerageLinkingMobileOptimized() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isNullValueForbidden() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        if (entity.getLightstreamerBaseUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getLightstreamerBaseUrl());
        }
        final int _tmp_7;
        _tmp_7 = entity.getLimitsActive() ? 1 : 0;
        statement.bindLong(20, _tmp_7);
        statement.bindLong(21, entity.getLimitsMaxCount());
        if (entity.getLocale() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getLocale());
        }
        final String _tmp_8;
        // Same converter and same null handling as chartListIndices at index 8, applied to a
        // different list.
        _tmp_8 = __baseConverter.fromStringArrayList(entity.getPreferredExchangesList());
        if (_tmp_8 == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = entity.getBuxActive() ? 1 : 0;
        statement.bindLong(24, _tmp_9);
        if (entity.getRequestKey() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getRequestKey());
        }
        if (entity.getResponseKey() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getResponseKey());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getSignature());
        }
        if (entity.getSmartAdBaseUrl() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getSmartAdBaseUrl());
        }
        // Another int value bound through bindLong; getDefinitions reads it at index 28, one lower
        // than this placeholder.
        statement.bindLong(29, entity.getSmartAdMajorWebViewVersion());
        if (entity.getSmartAdSiteId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getSmartAdSiteId());
        }
        if (entity.getSpecialsAnalyticsTag() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getSpecialsAnalyticsTag());
        }
        if (entity.getSpecialsBannerUrl() == null) {
          statement.bindNull(32);
        } else {
          statement.bindText(32, entity.getSpecialsBannerUrl());
        }
        if (entity.getSpecialsOpenxUrl() == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.getSpecialsOpenxUrl());
        }
        if (entity.getSpecialsUrl() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getSpecialsUrl());
        }
        final int _tmp_10;
        _tmp_10 = entity.getWatchAppFeatureActive() ? 1 : 0;
        statement.bindLong(35, _tmp_10);
        if (entity.getWebsiteLink() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getWebsiteLink());
        }
        if (entity.getWebsiteNewsLink() == null) {
          statement.bindNull(37);
        } else {
          statement.bindText(37, entity.getWebsiteNewsLink());
        }
        if (entity.getWebsiteSnapshotLink() == null) {
          statement.bindNull(38);
        } else {
          statement.bindText(38, entity.getWebsiteSnapshotLink());
        }
        statement.bindLong(39, entity.getSearchTimeOutSecs());
        if (entity.getMdsngBaseUrl() == null) {
          statement.bindNull(40);
        } else {
          statement.bindText(40, entity.getMdsngBaseUrl());
        }
        if (entity.getMdsngPort() == null) {
          statement.bindNull(41);
        } else {
          statement.bindText(41, entity.getMdsngPort());
        }
        if (entity.getMdsngPortSsl() == null) {
          statement.bindNull(42);
        } else {
          statement.bindText(42, entity.getMdsngPortSsl());
        }
        statement.bindLong(43, entity.getLimitsDefaultValidityDays());
        final int _tmp_11;
        _tmp_11 = entity.getSocGenIntegrationActive() ? 1 : 0;
        statement.bindLong(44, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.getSocGenIntegrationDepotActive() ? 1 : 0;
        statement.bindLong(45, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.getSearchIntegrationActive() ? 1 : 0;
        statement.bindLong(46, _tmp_13);
        if (entity.getSearchIntegrationUrl() == null) {
          statement.bindNull(47);
        } else {
          statement.bindText(47, entity.getSearchIntegrationUrl());
        }
        statement.bindLong(48, entity.getFirebaseRemoteConfigCacheDuration());
        final String _tmp_14;
        // The tags, integrationTags and pushChannels lists each use their own converter; a list
        // written with one converter must be read with the matching to-method, or the stored text
        // will not parse back into the same type.
        _tmp_14 = __tagConverter.fromTagList(entity.getTags());
        if (_tmp_14 == null) {
          statement.bindNull(49);
        } else {
          statement.bindText(49, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = __bannerTagConverter.fromBannerTagList(entity.getIntegrationTags());
        if (_tmp_15 == null) {
          statement.bindNull(50);
        } else {
          statement.bindText(50, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = __pushChannelConverter.fromPushChannelList(entity.getPushChannels());
        if (_tmp_16 == null) {
          statement.bindNull(51);
        } else {
          statement.bindText(51, _tmp_16);
        }
        final int _tmp_17;
        _tmp_17 = entity.getBisonTabEnabled() ? 1 : 0;
        statement.bindLong(52, _tmp_17);
        final int _tmp_18;
        _tmp_18 = entity.getSwissQuoteCryptoIntegrationEnabled() ? 1 : 0;
        statement.bindLong(53, _tmp_18);
        if (entity.getSwissQuoteCryptoIntegrationLink() == null) {
          statement.bindNull(54);
        } else {
          statement.bindText(54, entity.getSwissQuoteCryptoIntegrationLink());
        }
        // modStamp is the last placeholder, 55, and is the value clear compares against, so the
        // value written here decides when clear later deletes this row.
        statement.bindLong(55, entity.getModStamp());
      }
    };
  }

  /**
   * Runs the adapter inside DBUtil.performBlocking with read-only false and in-transaction true,
   * so the insert uses a writable connection and commits or rolls back as a unit.
   */
  @Override
  public void insert(final JsonDefinition definition) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter prepares its INSERT on the connection that performBlocking provides, binds the
      // entity and executes it.
      __insertAdapterOfJsonDefinition.insert(_connection, definition);
      // The block passed to performBlocking must return a value, and this write has nothing to
      // return, so it returns null.
      return null;
    });
  }

  /**
   * Hands modStamp to a LongArgTask that performBlocking runs on a writable connection inside a
   * transaction; the call blocks until that task finishes.
   */
  @Override
  public void clear(final long modStamp) {
    DBUtil.performBlocking(__db, false, true, new LongArgTask(modStamp, 3));
  }

  /**
   * Deletes rows with the given connection and returns null so it fits a block that must return an
   * Object. Only rows with modStamp strictly below the argument are removed, and a row equal to it
   * stays: with rows stamped 5 and 7, a call with 7 removes only the row stamped 5. The caller
   * supplies the connection, so any transaction is the caller's to manage.
   */
  static Object clearBody(final long modStamp, final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM json_definition WHERE modStamp < ?";
    // The statement is prepared before the try block, so if prepare throws there is nothing to
    // close; once it exists, the finally block closes it whether binding or step fails or
    // succeeds.
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binds the stamp to the single placeholder, at index 1, which is the only bind index this
      // query uses.
      _stmt.bindLong(_argIndex, modStamp);
      // One step runs the DELETE to completion because the statement returns no rows; its result
      // is not needed.
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }

  /**
   * Reads at most one row on a read-only connection without a transaction and returns null when
   * the table is empty. With more than one row, only the first row the query yields is returned,
   * and because the SELECT has no ORDER BY, SQLite does not define which row that is.
   */
  @Override
  public JsonDefinition getDefinitions() {
    // Every column is aliased to its own name, in the same order as the INSERT list, so that the
    // fixed indices below match this SELECT.
    final String _sql = "SELECT `json_definition`.`id` AS `id`, `json_definition`.`appVersion` AS `appVersion`, `json_definition`.`reviewAlertAppVersion` AS `reviewAlertAppVersion`, `json_definition`.`amazonAdsActive` AS `amazonAdsActive`, `json_definition`.`appCoreBaseUrl` AS `appCoreBaseUrl`, `json_definition`.`appStoreUrl` AS `appStoreUrl`, `json_definition`.`chartImageServiceBaseUrl` AS `chartImageServiceBaseUrl`, `json_definition`.`chartListIndices` AS `chartListIndices`, `json_definition`.`chartServiceBaseUrl` AS `chartServiceBaseUrl`, `json_definition`.`cobaNoProductsUrl` AS `cobaNoProductsUrl`, `json_definition`.`currentDateTimeTicks` AS `currentDateTimeTicks`, `json_definition`.`enableAppUpdatePopup` AS `enableAppUpdatePopup`, `json_definition`.`enableSpecials` AS `enableSpecials`, `json_definition`.`enableWebTracking` AS `enableWebTracking`, `json_definition`.`footerMediumRectangleFormatId` AS `footerMediumRectangleFormatId`, `json_definition`.`instrumentTimeout` AS `instrumentTimeout`, `json_definition`.`isBrokerageLinkingMobileOptimized` AS `isBrokerageLinkingMobileOptimized`, `json_definition`.`isNullValueForbidden` AS `isNullValueForbidden`, `json_definition`.`lightstreamerBaseUrl` AS `lightstreamerBaseUrl`, `json_definition`.`limitsActive` AS `limitsActive`, `json_definition`.`limitsMaxCount` AS `limitsMaxCount`, `json_definition`.`locale` AS `locale`, `json_definition`.`preferredExchangesList` AS `preferredExchangesList`, `json_definition`.`buxActive` AS `buxActive`, `json_definition`.`requestKey` AS `requestKey`, `json_definition`.`responseKey` AS `responseKey`, `json_definition`.`signature` AS `signature`, `json_definition`.`smartAdBaseUrl` AS `smartAdBaseUrl`, `json_definition`.`smartAdMajorWebViewVersion` AS `smartAdMajorWebViewVersion`, `json_definition`.`smartAdSiteId` AS `smartAdSiteId`, `json_definition`.`specialsAnalyticsTag` AS `specialsAnalyticsTag`, `json_definition`.`specialsBannerUrl` AS `specialsBannerUrl`, `json_definition`.`specialsOpenxUrl` AS `specialsOpenxUrl`, `json_definition`.`specialsUrl` AS `specialsUrl`, `json_definition`.`watchAppFeatureActive` AS `watchAppFeatureActive`, `json_definition`.`websiteLink` AS `websiteLink`, `json_definition`.`websiteNewsLink` AS `websiteNewsLink`, `json_definition`.`websiteSnapshotLink` AS `websiteSnapshotLink`, `json_definition`.`searchTimeOutSecs` AS `searchTimeOutSecs`, `json_definition`.`mdsngBaseUrl` AS `mdsngBaseUrl`, `json_definition`.`mdsngPort` AS `mdsngPort`, `json_definition`.`mdsngPortSsl` AS `mdsngPortSsl`, `json_definition`.`limitsDefaultValidityDays` AS `limitsDefaultValidityDays`, `json_definition`.`socGenIntegrationActive` AS `socGenIntegrationActive`, `json_definition`.`socGenIntegrationDepotActive` AS `socGenIntegrationDepotActive`, `json_definition`.`searchIntegrationActive` AS `searchIntegrationActive`, `json_definition`.`searchIntegrationUrl` AS `searchIntegrationUrl`, `json_definition`.`firebaseRemoteConfigCacheDuration` AS `firebaseRemoteConfigCacheDuration`, `json_definition`.`tags` AS `tags`, `json_definition`.`integrationTags` AS `integrationTags`, `json_definition`.`pushChannels` AS `pushChannels`, `json_definition`.`bisonTabEnabled` AS `bisonTabEnabled`, `json_definition`.`swissQuoteCryptoIntegrationEnabled` AS `swissQuoteCryptoIntegrationEnabled`, `json_definition`.`swissQuoteCryptoIntegrationLink` AS `swissQuoteCryptoIntegrationLink`, `json_definition`.`modStamp` AS `modStamp` FROM json_definition";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement belongs to this block alone; the finally block at the end closes it before
      // performBlocking releases the connection.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indices are fixed positions in the SELECT list and start at 0, one less than the
        // matching bind index; id is read at 0 here and bound at 1 in bind.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfAppVersion = 1;
        final int _cursorIndexOfReviewAlertAppVersion = 2;
        final int _cursorIndexOfAmazonAdsActive = 3;
        final int _cursorIndexOfAppCoreBaseUrl = 4;
        final int _cursorIndexOfAppStoreUrl = 5;
        final int _cursorIndexOfChartImageServiceBaseUrl = 6;
        final int _cursorIndexOfChartListIndices = 7;
        final int _cursorIndexOfChartServiceBaseUrl = 8;
        final int _cursorIndexOfCobaNoProductsUrl = 9;
        final int _cursorIndexOfCurrentDateTimeTicks = 10;
        final int _cursorIndexOfEnableAppUpdatePopup = 11;
        final int _cursorIndexOfEnableSpecials = 12;
        final int _cursorIndexOfEnableWebTracking = 13;
        final int _cursorIndexOfFooterMediumRectangleFormatId = 14;
        final int _cursorIndexOfInstrumentTimeout = 15;
        final int _cursorIndexOfIsBrokerageLinkingMobileOptimized = 16;
        final int _cursorIndexOfIsNullValueForbidden = 17;
        final int _cursorIndexOfLightstreamerBaseUrl = 18;
        final int _cursorIndexOfLimitsActive = 19;
        final int _cursorIndexOfLimitsMaxCount = 20;
        final int _cursorIndexOfLocale = 21;
        final int _cursorIndexOfPreferredExchangesList = 22;
        final int _cursorIndexOfBuxActive = 23;
        final int _cursorIndexOfRequestKey = 24;
        final int _cursorIndexOfResponseKey = 25;
        final int _cursorIndexOfSignature = 26;
        final int _cursorIndexOfSmartAdBaseUrl = 27;
        final int _cursorIndexOfSmartAdMajorWebViewVersion = 28;
        final int _cursorIndexOfSmartAdSiteId = 29;
        final int _cursorIndexOfSpecialsAnalyticsTag = 30;
        final int _cursorIndexOfSpecialsBannerUrl = 31;
        final int _cursorIndexOfSpecialsOpenxUrl = 32;
        final int _cursorIndexOfSpecialsUrl = 33;
        final int _cursorIndexOfWatchAppFeatureActive = 34;
        final int _cursorIndexOfWebsiteLink = 35;
        final int _cursorIndexOfWebsiteNewsLink = 36;
        final int _cursorIndexOfWebsiteSnapshotLink = 37;
        final int _cursorIndexOfSearchTimeOutSecs = 38;
        final int _cursorIndexOfMdsngBaseUrl = 39;
        final int _cursorIndexOfMdsngPort = 40;
        final int _cursorIndexOfMdsngPortSsl = 41;
        final int _cursorIndexOfLimitsDefaultValidityDays = 42;
        final int _cursorIndexOfSocGenIntegrationActive = 43;
        final int _cursorIndexOfSocGenIntegrationDepotActive = 44;
        final int _cursorIndexOfSearchIntegrationActive = 45;
        final int _cursorIndexOfSearchIntegrationUrl = 46;
        final int _cursorIndexOfFirebaseRemoteConfigCacheDuration = 47;
        final int _cursorIndexOfTags = 48;
        final int _cursorIndexOfIntegrationTags = 49;
        final int _cursorIndexOfPushChannels = 50;
        final int _cursorIndexOfBisonTabEnabled = 51;
        final int _cursorIndexOfSwissQuoteCryptoIntegrationEnabled = 52;
        final int _cursorIndexOfSwissQuoteCryptoIntegrationLink = 53;
        final int _cursorIndexOfModStamp = 54;
        final JsonDefinition _result;
        // step returns true once a row is available; a single call means at most one row is read,
        // and false on the first call means an empty table and a null result.
        if (_stmt.step()) {
          final int _tmpId;
          // The value is read as a long and cast to int, so a stored number outside the int range
          // wraps around: 4294967301, which is 2^32 + 5, would come back as 5.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpAppVersion;
          // Text columns are checked with isNull first so that SQL NULL becomes Java null and not
          // a value produced by getText.
          if (_stmt.isNull(_cursorIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_cursorIndexOfAppVersion);
          }
          final String _tmpReviewAlertAppVersion;
          if (_stmt.isNull(_cursorIndexOfReviewAlertAppVersion)) {
            _tmpReviewAlertAppVersion = null;
          } else {
            _tmpReviewAlertAppVersion = _stmt.getText(_cursorIndexOfReviewAlertAppVersion);
          }
          final boolean _tmpAmazonAdsActive;
          final int _tmp;
          // Boolean columns are read as numbers with no isNull check, and the field is true only
          // when the number is nonzero; 1 gives true, 0 gives false and 2 also gives true.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfAmazonAdsActive));
          _tmpAmazonAdsActive = _tmp != 0;
          final String _tmpAppCoreBaseUrl;
          if (_stmt.isNull(_cursorIndexOfAppCoreBaseUrl)) {
            _tmpAppCoreBaseUrl = null;
          } else {
            _tmpAppCoreBaseUrl = _stmt.getText(_cursorIndexOfAppCoreBaseUrl);
          }
          final String _tmpAppStoreUrl;
          if (_stmt.isNull(_cursorIndexOfAppStoreUrl)) {
            _tmpAppStoreUrl = null;
          } else {
            _tmpAppStoreUrl = _stmt.getText(_cursorIndexOfAppStoreUrl);
          }
          final String _tmpChartImageServiceBaseUrl;
          if (_stmt.isNull(_cursorIndexOfChartImageServiceBaseUrl)) {
            _tmpChartImageServiceBaseUrl = null;
          } else {
            _tmpChartImageServiceBaseUrl = _stmt.getText(_cursorIndexOfChartImageServiceBaseUrl);
          }
          final List<String> _tmpChartListIndices;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfChartListIndices)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfChartListIndices);
          }
          // The converter receives null when the column is NULL, so how a missing list is
          // represented on read, null or empty, is decided by fromStringToStringList.
          _tmpChartListIndices = __baseConverter.fromStringToStringList(_tmp_1);
          final String _tmpChartServiceBaseUrl;
          if (_stmt.isNull(_cursorIndexOfChartServiceBaseUrl)) {
            _tmpChartServiceBaseUrl = null;
          } else {
            _tmpChartServiceBaseUrl = _stmt.getText(_cursorIndexOfChartServiceBaseUrl);
          }
          final String _tmpCobaNoProductsUrl;
          if (_stmt.isNull(_cursorIndexOfCobaNoProductsUrl)) {
            _tmpCobaNoProductsUrl = null;
          } else {
            _tmpCobaNoProductsUrl = _stmt.getText(_cursorIndexOfCobaNoProductsUrl);
          }
          final long _tmpCurrentDateTimeTicks;
          // Long fields such as this one are read without narrowing, so the full 64-bit value
          // written by bind comes back unchanged.
          _tmpCurrentDateTimeTicks = _stmt.getLong(_cursorIndexOfCurrentDateTimeTicks);
          final boolean _tmpEnableAppUpdatePopup;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfEnableAppUpdatePopup));
          _tmpEnableAppUpdatePopup = _tmp_2 != 0;
          final boolean _tmpEnableSpecials;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfEnableSpecials));
          _tmpEnableSpecials = _tmp_3 != 0;
          final boolean _tmpEnableWebTracking;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfEnableWebTracking));
          _tmpEnableWebTracking = _tmp_4 != 0;
          final String _tmpFooterMediumRectangleFormatId;
          if (_stmt.isNull(_cursorIndexOfFooterMediumRectangleFormatId)) {
            _tmpFooterMediumRectangleFormatId = null;
          } else {
            _tmpFooterMediumRectangleFormatId = _stmt.getText(_cursorIndexOfFooterMediumRectangleFormatId);
          }
          final int _tmpInstrumentTimeout;
          // Int fields are read through getLong and narrowed with an (int) cast, the reverse of
          // the widening done by bind.
          _tmpInstrumentTimeout = (int) (_stmt.getLong(_cursorIndexOfInstrumentTimeout));
          final boolean _tmpIsBrokerageLinkingMobileOptimized;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsBrokerageLinkingMobileOptimized));
          _tmpIsBrokerageLinkingMobileOptimized = _tmp_5 != 0;
          final boolean _tmpIsNullValueForbidden;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsNullValueForbidden));
          _tmpIsNullValueForbidden = _tmp_6 != 0;
          final String _tmpLightstreamerBaseUrl;
          if (_stmt.isNull(_cursorIndexOfLightstreamerBaseUrl)) {
            _tmpLightstreamerBaseUrl = null;
          } else {
            _tmpLightstreamerBaseUrl = _stmt.getText(_cursorIndexOfLightstreamerBaseUrl);
          }
          final boolean _tmpLimitsActive;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfLimitsActive));
          _tmpLimitsActive = _tmp_7 != 0;
          final int _tmpLimitsMaxCount;
          _tmpLimitsMaxCount = (int) (_stmt.getLong(_cursorIndexOfLimitsMaxCount));
          final String _tmpLocale;
          if (_stmt.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _stmt.getText(_cursorIndexOfLocale);
          }
          final List<String> _tmpPreferredExchangesList;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfPreferredExchangesList)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfPreferredExchangesList);
          }
          // Read with the same converter instance as chartListIndices, by the same
          // null-then-convert steps.
          _tmpPreferredExchangesList = __baseConverter.fromStringToStringList(_tmp_8);
          final boolean _tmpBuxActive;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfBuxActive));
          _tmpBuxActive = _tmp_9 != 0;
          final String _tmpRequestKey;
          if (_stmt.isNull(_cursorIndexOfRequestKey)) {
            _tmpRequestKey = null;
          } else {
            _tmpRequestKey = _stmt.getText(_cursorIndexOfRequestKey);
          }
          final String _tmpResponseKey;
          if (_stmt.isNull(_cursorIndexOfResponseKey)) {
            _tmpResponseKey = null;
          } else {
            _tmpResponseKey = _stmt.getText(_cursorIndexOfResponseKey);
          }
          final String _tmpSignature;
          if (_stmt.isNull(_cursorIndexOfSignature)) {
            _tmpSignature = null;
          } else {
            _tmpSignature = _stmt.getText(_cursorIndexOfSignature);
          }
          final String _tmpSmartAdBaseUrl;
          if (_stmt.isNull(_cursorIndexOfSmartAdBaseUrl)) {
            _tmpSmartAdBaseUrl = null;
          } else {
            _tmpSmartAdBaseUrl = _stmt.getText(_cursorIndexOfSmartAdBaseUrl);
          }
          final int _tmpSmartAdMajorWebViewVersion;
          _tmpSmartAdMajorWebViewVersion = (int) (_stmt.getLong(_cursorIndexOfSmartAdMajorWebViewVersion));
          final String _tmpSmartAdSiteId;
          if (_stmt.isNull(_cursorIndexOfSmartAdSiteId)) {
            _tmpSmartAdSiteId = null;
          } else {
            _tmpSmartAdSiteId = _stmt.getText(_cursorIndexOfSmartAdSiteId);
          }
          final String _tmpSpecialsAnalyticsTag;
          if (_stmt.isNull(_cursorIndexOfSpecialsAnalyticsTag)) {
            _tmpSpecialsAnalyticsTag = null;
          } else {
            _tmpSpecialsAnalyticsTag = _stmt.getText(_cursorIndexOfSpecialsAnalyticsTag);
          }
          final String _tmpSpecialsBannerUrl;
          if (_stmt.isNull(_cursorIndexOfSpecialsBannerUrl)) {
            _tmpSpecialsBannerUrl = null;
          } else {
            _tmpSpecialsBannerUrl = _stmt.getText(_cursorIndexOfSpecialsBannerUrl);
          }
          final String _tmpSpecialsOpenxUrl;
          if (_stmt.isNull(_cursorIndexOfSpecialsOpenxUrl)) {
            _tmpSpecialsOpenxUrl = null;
          } else {
            _tmpSpecialsOpenxUrl = _stmt.getText(_cursorIndexOfSpecialsOpenxUrl);
          }
          final String _tmpSpecialsUrl;
          if (_stmt.isNull(_cursorIndexOfSpecialsUrl)) {
            _tmpSpecialsUrl = null;
          } else {
            _tmpSpecialsUrl = _stmt.getText(_cursorIndexOfSpecialsUrl);
          }
          final boolean _tmpWatchAppFeatureActive;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfWatchAppFeatureActive));
          _tmpWatchAppFeatureActive = _tmp_10 != 0;
          final String _tmpWebsiteLink;
          if (_stmt.isNull(_cursorIndexOfWebsiteLink)) {
            _tmpWebsiteLink = null;
          } else {
            _tmpWebsiteLink = _stmt.getText(_cursorIndexOfWebsiteLink);
          }
          final String _tmpWebsiteNewsLink;
          if (_stmt.isNull(_cursorIndexOfWebsiteNewsLink)) {
            _tmpWebsiteNewsLink = null;
          } else {
            _tmpWebsiteNewsLink = _stmt.getText(_cursorIndexOfWebsiteNewsLink);
          }
          final String _tmpWebsiteSnapshotLink;
          if (_stmt.isNull(_cursorIndexOfWebsiteSnapshotLink)) {
            _tmpWebsiteSnapshotLink = null;
          } else {
            _tmpWebsiteSnapshotLink = _stmt.getText(_cursorIndexOfWebsiteSnapshotLink);
          }
          final int _tmpSearchTimeOutSecs;
          _tmpSearchTimeOutSecs = (int) (_stmt.getLong(_cursorIndexOfSearchTimeOutSecs));
          final String _tmpMdsngBaseUrl;
          if (_stmt.isNull(_cursorIndexOfMdsngBaseUrl)) {
            _tmpMdsngBaseUrl = null;
          } else {
            _tmpMdsngBaseUrl = _stmt.getText(_cursorIndexOfMdsngBaseUrl);
          }
          final String _tmpMdsngPort;
          if (_stmt.isNull(_cursorIndexOfMdsngPort)) {
            _tmpMdsngPort = null;
          } else {
            _tmpMdsngPort = _stmt.getText(_cursorIndexOfMdsngPort);
          }
          final String _tmpMdsngPortSsl;
          if (_stmt.isNull(_cursorIndexOfMdsngPortSsl)) {
            _tmpMdsngPortSsl = null;
          } else {
            _tmpMdsngPortSsl = _stmt.getText(_cursorIndexOfMdsngPortSsl);
          }
          final int _tmpLimitsDefaultValidityDays;
          _tmpLimitsDefaultValidityDays = (int) (_stmt.getLong(_cursorIndexOfLimitsDefaultValidityDays));
          final boolean _tmpSocGenIntegrationActive;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfSocGenIntegrationActive));
          _tmpSocGenIntegrationActive = _tmp_11 != 0;
          final boolean _tmpSocGenIntegrationDepotActive;
          final int _tmp_12;
          _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfSocGenIntegrationDepotActive));
          _tmpSocGenIntegrationDepotActive = _tmp_12 != 0;
          final boolean _tmpSearchIntegrationActive;
          final int _tmp_13;
          _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfSearchIntegrationActive));
          _tmpSearchIntegrationActive = _tmp_13 != 0;
          final String _tmpSearchIntegrationUrl;
          if (_stmt.isNull(_cursorIndexOfSearchIntegrationUrl)) {
            _tmpSearchIntegrationUrl = null;
          } else {
            _tmpSearchIntegrationUrl = _stmt.getText(_cursorIndexOfSearchIntegrationUrl);
          }
          final int _tmpFirebaseRemoteConfigCacheDuration;
          _tmpFirebaseRemoteConfigCacheDuration = (int) (_stmt.getLong(_cursorIndexOfFirebaseRemoteConfigCacheDuration));
          final List<Tag> _tmpTags;
          final String _tmp_14;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_cursorIndexOfTags);
          }
          // Text from the tags column, or null when the column is NULL, is turned back into a tag
          // list by the converter paired with fromTagList in bind.
          _tmpTags = __tagConverter.toTagList(_tmp_14);
          final List<BannerTag> _tmpIntegrationTags;
          final String _tmp_15;
          if (_stmt.isNull(_cursorIndexOfIntegrationTags)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_cursorIndexOfIntegrationTags);
          }
          // The pair to fromBannerTagList in bind; a NULL column reaches the converter as null.
          _tmpIntegrationTags = __bannerTagConverter.toBannerTagList(_tmp_15);
          final List<PushChannel> _tmpPushChannels;
          final String _tmp_16;
          if (_stmt.isNull(_cursorIndexOfPushChannels)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_cursorIndexOfPushChannels);
          }
          // The pair to fromPushChannelList in bind; a NULL column reaches the converter as null.
          _tmpPushChannels = __pushChannelConverter.toPushChannelList(_tmp_16);
          final boolean _tmpBisonTabEnabled;
          final int _tmp_17;
          _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfBisonTabEnabled));
          _tmpBisonTabEnabled = _tmp_17 != 0;
          final boolean _tmpSwissQuoteCryptoIntegrationEnabled;
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_cursorIndexOfSwissQuoteCryptoIntegrationEnabled));
          _tmpSwissQuoteCryptoIntegrationEnabled = _tmp_18 != 0;
          final String _tmpSwissQuoteCryptoIntegrationLink;
          if (_stmt.isNull(_cursorIndexOfSwissQuoteCryptoIntegrationLink)) {
            _tmpSwissQuoteCryptoIntegrationLink = null;
          } else {
            _tmpSwissQuoteCryptoIntegrationLink = _stmt.getText(_cursorIndexOfSwissQuoteCryptoIntegrationLink);
          }
          final long _tmpModStamp;
          // modStamp is read as a full long, matching how bind writes it and how clear compares
          // it.
          _tmpModStamp = _stmt.getLong(_cursorIndexOfModStamp);
          // The argument order must match the JsonDefinition constructor exactly; several adjacent
          // arguments share a type, such as the runs of String and boolean values, so swapping two
          // of them would still compile but would put values into the wrong fields.
          _result = new JsonDefinition(_tmpId,_tmpAppVersion,_tmpReviewAlertAppVersion,_tmpAmazonAdsActive,_tmpAppCoreBaseUrl,_tmpAppStoreUrl,_tmpChartImageServiceBaseUrl,_tmpChartListIndices,_tmpChartServiceBaseUrl,_tmpCobaNoProductsUrl,_tmpCurrentDateTimeTicks,_tmpEnableAppUpdatePopup,_tmpEnableSpecials,_tmpEnableWebTracking,_tmpFooterMediumRectangleFormatId,_tmpInstrumentTimeout,_tmpIsBrokerageLinkingMobileOptimized,_tmpIsNullValueForbidden,_tmpLightstreamerBaseUrl,_tmpLimitsActive,_tmpLimitsMaxCount,_tmpLocale,_tmpPreferredExchangesList,_tmpBuxActive,_tmpRequestKey,_tmpResponseKey,_tmpSignature,_tmpSmartAdBaseUrl,_tmpSmartAdMajorWebViewVersion,_tmpSmartAdSiteId,_tmpSpecialsAnalyticsTag,_tmpSpecialsBannerUrl,_tmpSpecialsOpenxUrl,_tmpSpecialsUrl,_tmpWatchAppFeatureActive,_tmpWebsiteLink,_tmpWebsiteNewsLink,_tmpWebsiteSnapshotLink,_tmpSearchTimeOutSecs,_tmpMdsngBaseUrl,_tmpMdsngPort,_tmpMdsngPortSsl,_tmpLimitsDefaultValidityDays,_tmpSocGenIntegrationActive,_tmpSocGenIntegrationDepotActive,_tmpSearchIntegrationActive,_tmpSearchIntegrationUrl,_tmpFirebaseRemoteConfigCacheDuration,_tmpTags,_tmpIntegrationTags,_tmpPushChannels,_tmpBisonTabEnabled,_tmpSwissQuoteCryptoIntegrationEnabled,_tmpSwissQuoteCryptoIntegrationLink,_tmpModStamp);
        } else {
          // No row means no definition stored yet, and callers receive null instead of an
          // exception.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter or the constructor
        // throws while the row is being read.
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list that cannot be modified; the converters this DAO uses are created as its
   * own fields rather than listed here.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** Inserts one row on an open connection, as insert does (ActionDispatcher runs it with the connection). */
  public static Object runInsert(final DefinitionsDao_Impl dao, final de.oblefen.net.data.local.room.entity.JsonDefinition entity, final androidx.sqlite.SQLiteConnection _connection) {
    // Uses the same adapter as insert but runs directly on the caller's connection, with no
    // performBlocking and no transaction started here, so the caller decides about transactions.
    // Being static, it reaches the private adapter through the dao argument.
    dao.__insertAdapterOfJsonDefinition.insert(_connection, entity);
    // Returns null for the same reason as the block in insert: the caller expects an Object even
    // though the write produces no result.
    return null;
  }
}
