/*
 * Implements the app's Room database on top of RoomDb: it declares a schema of 19 tables at
 * version 31, and it hands out one DAO object per DAO type. An anonymous RoomOpenDelegate creates,
 * drops and validates those tables. Room's open sequence calls createAllTables on a fresh database
 * file or onValidateSchema on an existing one, and then onOpen wires the invalidation tracker to
 * the connection. The same 19 table names are repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a new or renamed table must
 * be changed in all five. Each DAO is built lazily, at most once per instance, and receives this
 * database as its only constructor argument.
 */
package de.oblefen.net.data.local.room;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.util.TableInfo;
import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;



import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;


import de.oblefen.net.data.local.room.dao.AnalysisDao;
import de.oblefen.net.data.local.room.dao.AnalysisDao_Impl;
import de.oblefen.net.data.local.room.dao.AnalysisListDao;
import de.oblefen.net.data.local.room.dao.AnalysisListDao_Impl;
import de.oblefen.net.data.local.room.dao.ChartDataDao;
import de.oblefen.net.data.local.room.dao.ChartDataDao_Impl;
import de.oblefen.net.data.local.room.dao.DefinitionsDao;
import de.oblefen.net.data.local.room.dao.DefinitionsDao_Impl;
import de.oblefen.net.data.local.room.dao.FactDao;
import de.oblefen.net.data.local.room.dao.FactDao_Impl;
import de.oblefen.net.data.local.room.dao.FactListDao;
import de.oblefen.net.data.local.room.dao.FactListDao_Impl;
import de.oblefen.net.data.local.room.dao.FactValueDao;
import de.oblefen.net.data.local.room.dao.FactValueDao_Impl;
import de.oblefen.net.data.local.room.dao.HomeDao;
import de.oblefen.net.data.local.room.dao.HomeDao_Impl;
import de.oblefen.net.data.local.room.dao.InstrumentDao;
import de.oblefen.net.data.local.room.dao.InstrumentDao_Impl;
import de.oblefen.net.data.local.room.dao.InstrumentGroupDao;
import de.oblefen.net.data.local.room.dao.InstrumentGroupDao_Impl;
import de.oblefen.net.data.local.room.dao.JsonSearchDao;
import de.oblefen.net.data.local.room.dao.JsonSearchDao_Impl;
import de.oblefen.net.data.local.room.dao.NewsInfoDao;
import de.oblefen.net.data.local.room.dao.NewsInfoDao_Impl;
import de.oblefen.net.data.local.room.dao.NewsListDao;
import de.oblefen.net.data.local.room.dao.NewsListDao_Impl;
import de.oblefen.net.data.local.room.dao.SearchHistoryInstrumentDao;
import de.oblefen.net.data.local.room.dao.SearchHistoryInstrumentDao_Impl;
import de.oblefen.net.data.local.room.dao.TradespotDao;
import de.oblefen.net.data.local.room.dao.TradespotDao_Impl;
import de.oblefen.net.data.local.room.dao.UbsIntegrationDao;
import de.oblefen.net.data.local.room.dao.UbsIntegrationDao_Impl;
import de.oblefen.net.data.local.room.dao.VideoListDao;
import de.oblefen.net.data.local.room.dao.VideoListDao_Impl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class is final, so the overrides below are the only way the RoomDb contract is met for this
 * schema. The unchecked warning comes from the raw HashSet types used in onValidateSchema; those
 * sets are passed straight into TableInfo without element types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDb_Impl extends RoomDb {
  // Each DAO field below starts null and is assigned once, inside a synchronized block in its
  // getter. The volatile modifier lets the unlocked fast-path read in each getter see a DAO fully
  // built by another thread rather than a half-published reference. The fields are never reset, so
  // a DAO lives as long as this database instance.
  private volatile DefinitionsDao _definitionsDao;

  // Backs marketsOverviewDao; the getter name and the field type differ, so search by
  // InstrumentGroupDao to find every use.
  private volatile InstrumentGroupDao _instrumentGroupDao;

  private volatile HomeDao _homeDao;

  private volatile NewsInfoDao _newsInfoDao;

  private volatile NewsListDao _newsListDao;

  private volatile InstrumentDao _instrumentDao;

  private volatile FactDao _factDao;

  private volatile FactListDao _factListDao;

  private volatile FactValueDao _factValueDao;

  // Shared by chartDataDao only; no other getter reads it.
  private volatile ChartDataDao _chartDataDao;

  private volatile VideoListDao _videoListDao;

  private volatile AnalysisListDao _analysisListDao;

  private volatile AnalysisDao _analysisDao;

  private volatile JsonSearchDao _jsonSearchDao;

  private volatile SearchHistoryInstrumentDao _searchHistoryInstrumentDao;

  private volatile UbsIntegrationDao _ubsIntegrationDao;

  // Last of 17 DAO caches. There are 19 tables, so the count of DAO fields does not match the
  // count of tables.
  private volatile TradespotDao _tradespotDao;

  // Builds the delegate that Room uses for every schema action: creating and dropping tables,
  // checking an existing schema, and hooks around open and migration. A new delegate object is
  // returned on each call, but it holds no state of its own; all table work goes through the
  // connection passed to each method.
  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The 31 is the schema version that Room compares with the version stored in an existing file
    // to decide whether migrations must run. The first string is the identity hash; it is the same
    // literal that createAllTables writes into room_master_table, so the two must always be
    // changed together. The second string is passed as a separate legacy hash.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(31, "adeb9c5cca318e3b0c96a860153c5728", "d77f62c9be816df6769eb63efd9dd5a9") {
      // Runs on a database that does not yet hold the schema. Every statement uses IF NOT EXISTS,
      // so a repeated call on the same connection leaves existing tables and their rows untouched.
      // Statement order carries no dependency, since no table declares a foreign key.
      @Override
      public void createAllTables(SQLiteConnection db) {
        // Only TEXT columns here carry DEFAULT ''. INTEGER columns and list-like TEXT columns such
        // as tags or pushChannels have no default, so an insert that omits one of them fails its
        // NOT NULL rule. The id is a plain PRIMARY KEY without AUTOINCREMENT, so the writer
        // decides which id a row gets.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `json_definition` (`id` INTEGER NOT NULL, `appVersion` TEXT NOT NULL DEFAULT '', `reviewAlertAppVersion` TEXT NOT NULL DEFAULT '', `amazonAdsActive` INTEGER NOT NULL, `appCoreBaseUrl` TEXT NOT NULL DEFAULT '', `appStoreUrl` TEXT NOT NULL DEFAULT '', `chartImageServiceBaseUrl` TEXT NOT NULL DEFAULT '', `chartListIndices` TEXT NOT NULL, `chartServiceBaseUrl` TEXT NOT NULL DEFAULT '', `cobaNoProductsUrl` TEXT NOT NULL DEFAULT '', `currentDateTimeTicks` INTEGER NOT NULL, `enableAppUpdatePopup` INTEGER NOT NULL, `enableSpecials` INTEGER NOT NULL, `enableWebTracking` INTEGER NOT NULL, `footerMediumRectangleFormatId` TEXT NOT NULL DEFAULT '', `instrumentTimeout` INTEGER NOT NULL, `isBrokerageLinkingMobileOptimized` INTEGER NOT NULL, `isNullValueForbidden` INTEGER NOT NULL, `lightstreamerBaseUrl` TEXT NOT NULL DEFAULT '', `limitsActive` INTEGER NOT NULL, `limitsMaxCount` INTEGER NOT NULL, `locale` TEXT NOT NULL DEFAULT '', `preferredExchangesList` TEXT NOT NULL, `buxActive` INTEGER NOT NULL, `requestKey` TEXT NOT NULL DEFAULT '', `responseKey` TEXT NOT NULL DEFAULT '', `signature` TEXT NOT NULL DEFAULT '', `smartAdBaseUrl` TEXT NOT NULL DEFAULT '', `smartAdMajorWebViewVersion` INTEGER NOT NULL, `smartAdSiteId` TEXT NOT NULL DEFAULT '', `specialsAnalyticsTag` TEXT NOT NULL DEFAULT '', `specialsBannerUrl` TEXT NOT NULL DEFAULT '', `specialsOpenxUrl` TEXT NOT NULL DEFAULT '', `specialsUrl` TEXT NOT NULL DEFAULT '', `watchAppFeatureActive` INTEGER NOT NULL, `websiteLink` TEXT NOT NULL DEFAULT '', `websiteNewsLink` TEXT NOT NULL DEFAULT '', `websiteSnapshotLink` TEXT NOT NULL DEFAULT '', `searchTimeOutSecs` INTEGER NOT NULL, `mdsngBaseUrl` TEXT NOT NULL DEFAULT '', `mdsngPort` TEXT NOT NULL DEFAULT '', `mdsngPortSsl` TEXT NOT NULL DEFAULT '', `limitsDefaultValidityDays` INTEGER NOT NULL, `socGenIntegrationActive` INTEGER NOT NULL, `socGenIntegrationDepotActive` INTEGER NOT NULL, `searchIntegrationActive` INTEGER NOT NULL, `searchIntegrationUrl` TEXT NOT NULL DEFAULT '', `firebaseRemoteConfigCacheDuration` INTEGER NOT NULL, `tags` TEXT NOT NULL, `integrationTags` TEXT NOT NULL, `pushChannels` TEXT NOT NULL, `bisonTabEnabled` INTEGER NOT NULL, `swissQuoteCryptoIntegrationEnabled` INTEGER NOT NULL, `swissQuoteCryptoIntegrationLink` TEXT NOT NULL DEFAULT '', `modStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ever-growing ids that are never reused after a
        // delete. mapUrl has no default, unlike name, so it must always be supplied.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `json_instrument_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `instrumentGroups` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)");
        // analyticsTag is stored as INTEGER, while the specialsAnalyticsTag column in
        // json_definition is TEXT with a default. Converting between the two needs explicit
        // handling.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `banner_special` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analyticsTag` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `bannerImageUrl2` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `logoImageUrl` TEXT NOT NULL DEFAULT '', `logoImageUrlDarkMode` TEXT NOT NULL DEFAULT '', `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)");
        // The key is PRIMARY KEY(id) without AUTOINCREMENT, as in json_definition. An INSERT OR
        // REPLACE with the same id therefore overwrites the row in place instead of adding one.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `json_home` (`id` INTEGER NOT NULL, `topItems` TEXT NOT NULL, `topNewsItem` TEXT NOT NULL, `recentNewsItems` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // dateRaw is the only column in this table that may be NULL. The date column next to it is
        // NOT NULL with no default. The id is writer-supplied, as in json_home.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `news_info` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `headline` TEXT NOT NULL DEFAULT '', `subHeadline` TEXT NOT NULL DEFAULT '', `imageUrl` TEXT NOT NULL DEFAULT '', `teaser` TEXT NOT NULL DEFAULT '', `publishFrom` INTEGER NOT NULL, `list` TEXT NOT NULL, `deepLink` TEXT NOT NULL DEFAULT '', `externalUrl` TEXT NOT NULL DEFAULT '', `dateRaw` INTEGER, `author` TEXT NOT NULL DEFAULT '', `ressort` INTEGER NOT NULL, `isProNews` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // pk is the real row key, and id is an ordinary NOT NULL column with no unique index. Many
        // rows may therefore share the same id, for example one per category or instrumentType.
        // Lookups by id can return more than one row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `json_news_list` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `instrumentType` INTEGER NOT NULL, `news` TEXT NOT NULL, `category` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)");
        // Holds no id column at all; rows are told apart only by the auto-assigned pk and by
        // mapUrl, which is not unique.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `json_news` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)");
        // tradespot is the only nullable column here. searchHistoryInstrument below repeats the
        // other seven columns exactly but lacks tradespot, so a row copied between the two tables
        // loses that value.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `instrument` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseData` TEXT NOT NULL, `facts` TEXT NOT NULL, `integrationTags` TEXT NOT NULL, `bannerTag` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, `tradespot` TEXT)");
        // The values column name is an SQL keyword. The backtick quoting is what lets it be used
        // as a name, so any hand-written query on this table must quote it the same way.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `fact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `headline` TEXT NOT NULL, `values` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)");
        // The only table keyed by TEXT: mapUrl is the primary key. A second insert with the same
        // mapUrl therefore conflicts instead of creating a new row, and rowid is not aliased to a
        // named column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `chart_data_mp` (`mapUrl` TEXT NOT NULL, `instruments` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, PRIMARY KEY(`mapUrl`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `json_video_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videos` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)");
        // Same shape as fact minus type, but headline may be NULL here, while fact requires it.
        // Code that moves data between the two must handle that difference.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `fact_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headline` TEXT, `values` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)");
        // current, percent and absolute are nullable REAL, while low and high are NOT NULL REAL
        // with no default. A writer must therefore always supply low and high, even when the other
        // three are absent.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `fact_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `instrumentType` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `symbol` TEXT NOT NULL, `unit` TEXT NOT NULL, `date` INTEGER NOT NULL, `current` REAL, `percent` REAL, `absolute` REAL, `low` REAL NOT NULL, `high` REAL NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)");
        // The AUTOINCREMENT id does not tie a row to any analysis row; no foreign key or index
        // links analysis_list to analysis.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `analysis_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analyses` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)");
        // The id is a writer-supplied key without AUTOINCREMENT. instrumentId is a plain INTEGER
        // with no foreign key, so it is never checked against the instrument table. The REAL
        // columns are NOT NULL with no default, so they must always be given.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `analysis` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `name` TEXT NOT NULL DEFAULT '', `rating` TEXT NOT NULL DEFAULT '', `previousRating` TEXT NOT NULL DEFAULT '', `analyst` TEXT NOT NULL DEFAULT '', `content` TEXT NOT NULL DEFAULT '', `baseCourse` REAL NOT NULL, `courseTarget` REAL NOT NULL, `averageCourseTarget` REAL NOT NULL, `currency` TEXT NOT NULL DEFAULT '', `targetCurrency` TEXT NOT NULL DEFAULT '', `ratingInternal` TEXT NOT NULL DEFAULT '', `instrumentId` INTEGER NOT NULL, `isin` TEXT NOT NULL DEFAULT '', `wkn` TEXT NOT NULL DEFAULT '', `contentAdUrl` TEXT NOT NULL DEFAULT '', `integrationTags` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // term defaults to ''; results, mapUrl and modStamp do not, so an insert must supply those
        // three. Several rows may share a term because nothing makes it unique.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `json_search` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `term` TEXT NOT NULL DEFAULT '', `results` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `searchHistoryInstrument` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseData` TEXT NOT NULL, `facts` TEXT NOT NULL, `integrationTags` TEXT NOT NULL, `bannerTag` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)");
        // The only AUTOINCREMENT key declared without NOT NULL. onValidateSchema matches this,
        // marking the column as nullable even though it is the key. Changing one without the other
        // fails validation.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ubs_integration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `result` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)");
        // With 45 columns this is the widest table. Each *Currency column is NOT NULL even where
        // its amount column, such as bid, ask or knockoutAbsolute, may be NULL, so a writer needs
        // a currency string even when the amount is absent.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `tradespot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `teaser` TEXT NOT NULL, `text` TEXT NOT NULL, `absolutCap` REAL, `issuancePrice` REAL, `currentPrice` REAL, `currentPriceCurrency` TEXT NOT NULL, `priceDate` INTEGER NOT NULL, `delta` REAL, `omega` REAL, `floor` REAL, `leverage` REAL, `price` REAL NOT NULL, `maturityDate` INTEGER NOT NULL, `highestAmount` REAL, `maximumYieldPercent` REAL, `maximumYieldPercentPerAnnum` REAL, `sidewaysYieldPercentPerAnnum` REAL, `sidewaysYieldPercent` REAL, `lowerRangeAbsolute` REAL, `upperRangeAbsolute` REAL, `count` INTEGER NOT NULL, `issuerCompanyName` TEXT NOT NULL, `firstUnderlyingIsin` TEXT NOT NULL, `transactionDateTime` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `feedImageUrl` TEXT NOT NULL, `imageSource` TEXT NOT NULL, `transactionType` TEXT NOT NULL, `transactionTypeId` INTEGER NOT NULL, `derivativeType` TEXT NOT NULL, `referenced` TEXT NOT NULL, `quote` TEXT, `firstUnderlyingQuote` TEXT, `bid` REAL, `bidCurrency` TEXT NOT NULL, `ask` REAL, `askCurrency` TEXT NOT NULL, `firstStrikeAbsolute` REAL, `firstStrikeAbsoluteCurrency` TEXT NOT NULL, `knockoutAbsolute` REAL, `knockoutAbsoluteCurrency` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)");
        // room_master_table is created here but is left out of dropAllTables, the invalidation
        // tracker and clearAllTables. Its row therefore survives those operations.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE keep exactly one row and overwrite it each time.
        // The stored hash is compared with the delegate's identity hash when an existing file is
        // opened.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adeb9c5cca318e3b0c96a860153c5728')");
      }

      // Drops the 19 data tables, each guarded by IF EXISTS, so the call succeeds even when some
      // tables are already gone. Row data is lost, and room_master_table is not touched.
      @Override
      public void dropAllTables(SQLiteConnection db) {
        // The drop order mirrors the creation order. With no foreign keys declared, any other
        // order would work as well.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `json_definition`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `json_instrument_group`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `banner_special`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `json_home`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `news_info`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `json_news_list`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `json_news`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `instrument`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `fact`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `chart_data_mp`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `json_video_list`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `fact_list`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `fact_value`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `analysis_list`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `analysis`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `json_search`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `searchHistoryInstrument`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ubs_integration`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `tradespot`");
      }

      // Nothing extra runs after table creation; initial rows, if any, must come from elsewhere.
      @Override
      public void onCreate(SQLiteConnection db) {
      }

      // Runs after creation or validation has succeeded. The tracker needs this connection before
      // any DAO query can report table changes.
      @Override
      public void onOpen(SQLiteConnection db) {
        // Without this call, observers registered on the tracker would not hear about writes to
        // any of the 19 tables.
        internalInitInvalidationTracker(db);
      }

      // Runs before any migration step and clears full-text sync triggers that the library may
      // have created. None of the 19 tables is a full-text table, and the shadow-table map is
      // empty, so this mainly keeps migrations from tripping over stale triggers.
      @Override
      public void onPreMigrate(SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is done after migrations; the schema check in onValidateSchema is what confirms
      // their result.
      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      // Checks the 19 tables in the same order createAllTables creates them. Each block builds the
      // expected description of one table and compares it with what TableInfo.b returns for that table
      // name on db. At the first mismatch it returns a message holding the entity class name, the
      // expected text and the found text. Tables after that one are not checked, so only one
      // mismatch is ever reported per call. Any column added, removed, renamed, retyped, made
      // nullable or given another default in createAllTables needs the same change in its block
      // here.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // The initial capacity equals this table's 55 column count. It only presizes the map and
        // does not limit how many columns can be added.
        final HashMap<String, TableInfo.Column> _columnsJsonDefinition = new HashMap<String, TableInfo.Column>(55);
        // Arguments are column name, declared type, NOT NULL flag, position in the primary key (1
        // for the first key column, 0 for a column outside the key), default SQL text, and a final
        // int flag. These must match the DDL in createAllTables.
        _columnsJsonDefinition.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The default is the SQL text '' exactly as it appears after DEFAULT in the create
        // statement. A column created with DEFAULT '' but listed here with null, or the reverse,
        // counts as a mismatch.
        _columnsJsonDefinition.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("reviewAlertAppVersion", new TableInfo.Column("reviewAlertAppVersion", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("amazonAdsActive", new TableInfo.Column("amazonAdsActive", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("appCoreBaseUrl", new TableInfo.Column("appCoreBaseUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("appStoreUrl", new TableInfo.Column("appStoreUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("chartImageServiceBaseUrl", new TableInfo.Column("chartImageServiceBaseUrl", "TEXT", true, 0, "''", 1));
        // A null default here matches a TEXT NOT NULL column with no DEFAULT clause, as
        // chartListIndices has in createAllTables.
        _columnsJsonDefinition.put("chartListIndices", new TableInfo.Column("chartListIndices", "TEXT", true, 0, null, 1));
        _columnsJsonDefinition.put("chartServiceBaseUrl", new TableInfo.Column("chartServiceBaseUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("cobaNoProductsUrl", new TableInfo.Column("cobaNoProductsUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("currentDateTimeTicks", new TableInfo.Column("currentDateTimeTicks", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("enableAppUpdatePopup", new TableInfo.Column("enableAppUpdatePopup", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("enableSpecials", new TableInfo.Column("enableSpecials", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("enableWebTracking", new TableInfo.Column("enableWebTracking", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("footerMediumRectangleFormatId", new TableInfo.Column("footerMediumRectangleFormatId", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("instrumentTimeout", new TableInfo.Column("instrumentTimeout", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("isBrokerageLinkingMobileOptimized", new TableInfo.Column("isBrokerageLinkingMobileOptimized", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("isNullValueForbidden", new TableInfo.Column("isNullValueForbidden", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("lightstreamerBaseUrl", new TableInfo.Column("lightstreamerBaseUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("limitsActive", new TableInfo.Column("limitsActive", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("limitsMaxCount", new TableInfo.Column("limitsMaxCount", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("preferredExchangesList", new TableInfo.Column("preferredExchangesList", "TEXT", true, 0, null, 1));
        _columnsJsonDefinition.put("buxActive", new TableInfo.Column("buxActive", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("requestKey", new TableInfo.Column("requestKey", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("responseKey", new TableInfo.Column("responseKey", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("smartAdBaseUrl", new TableInfo.Column("smartAdBaseUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("smartAdMajorWebViewVersion", new TableInfo.Column("smartAdMajorWebViewVersion", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("smartAdSiteId", new TableInfo.Column("smartAdSiteId", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("specialsAnalyticsTag", new TableInfo.Column("specialsAnalyticsTag", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("specialsBannerUrl", new TableInfo.Column("specialsBannerUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("specialsOpenxUrl", new TableInfo.Column("specialsOpenxUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("specialsUrl", new TableInfo.Column("specialsUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("watchAppFeatureActive", new TableInfo.Column("watchAppFeatureActive", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("websiteLink", new TableInfo.Column("websiteLink", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("websiteNewsLink", new TableInfo.Column("websiteNewsLink", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("websiteSnapshotLink", new TableInfo.Column("websiteSnapshotLink", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("searchTimeOutSecs", new TableInfo.Column("searchTimeOutSecs", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("mdsngBaseUrl", new TableInfo.Column("mdsngBaseUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("mdsngPort", new TableInfo.Column("mdsngPort", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("mdsngPortSsl", new TableInfo.Column("mdsngPortSsl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("limitsDefaultValidityDays", new TableInfo.Column("limitsDefaultValidityDays", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("socGenIntegrationActive", new TableInfo.Column("socGenIntegrationActive", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("socGenIntegrationDepotActive", new TableInfo.Column("socGenIntegrationDepotActive", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("searchIntegrationActive", new TableInfo.Column("searchIntegrationActive", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("searchIntegrationUrl", new TableInfo.Column("searchIntegrationUrl", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("firebaseRemoteConfigCacheDuration", new TableInfo.Column("firebaseRemoteConfigCacheDuration", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsJsonDefinition.put("integrationTags", new TableInfo.Column("integrationTags", "TEXT", true, 0, null, 1));
        _columnsJsonDefinition.put("pushChannels", new TableInfo.Column("pushChannels", "TEXT", true, 0, null, 1));
        _columnsJsonDefinition.put("bisonTabEnabled", new TableInfo.Column("bisonTabEnabled", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("swissQuoteCryptoIntegrationEnabled", new TableInfo.Column("swissQuoteCryptoIntegrationEnabled", "INTEGER", true, 0, null, 1));
        _columnsJsonDefinition.put("swissQuoteCryptoIntegrationLink", new TableInfo.Column("swissQuoteCryptoIntegrationLink", "TEXT", true, 0, "''", 1));
        _columnsJsonDefinition.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the schema declares no foreign keys and no indices. Adding
        // an index or foreign key to a table requires a matching entry in that table's set,
        // otherwise validation reports the table as different.
        final HashSet _foreignKeysJsonDefinition = new HashSet<>(0);
        final HashSet _indicesJsonDefinition = new HashSet<>(0);
        final TableInfo _infoJsonDefinition = new TableInfo("json_definition", _columnsJsonDefinition, _foreignKeysJsonDefinition, _indicesJsonDefinition);
        // Reads the table's current columns, keys and indices from db by table name, so the
        // comparison below checks the real file and not the DDL text.
        final TableInfo _existingJsonDefinition = TableInfo.read(db, "json_definition");
        // The comparison covers the table name and the column, foreign-key and index descriptions
        // together. For example, json_definition found with 54 columns instead of 55 fails here,
        // and the checks of the remaining 18 tables never run.
        if (! _infoJsonDefinition.equals(_existingJsonDefinition)) {
          // The prefix names the table, then the entity class in parentheses, then both
          // descriptions. This lets a failure report be traced straight to the entity that needs a
          // migration.
          return new RoomOpenDelegate.ValidationResult(false, "json_definition(de.oblefen.net.data.local.room.entity.JsonDefinition).\n Expected:\n" + _infoJsonDefinition + "\n Found:\n" + _existingJsonDefinition);
        }
        // Map capacity 5 again equals the column count. The same pattern of building an expected
        // TableInfo, reading the live one and comparing them repeats for each table below.
        final HashMap<String, TableInfo.Column> _columnsJsonInstrumentGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsJsonInstrumentGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJsonInstrumentGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", 1));
        _columnsJsonInstrumentGroup.put("instrumentGroups", new TableInfo.Column("instrumentGroups", "TEXT", true, 0, null, 1));
        _columnsJsonInstrumentGroup.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsJsonInstrumentGroup.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysJsonInstrumentGroup = new HashSet<>(0);
        final HashSet _indicesJsonInstrumentGroup = new HashSet<>(0);
        final TableInfo _infoJsonInstrumentGroup = new TableInfo("json_instrument_group", _columnsJsonInstrumentGroup, _foreignKeysJsonInstrumentGroup, _indicesJsonInstrumentGroup);
        final TableInfo _existingJsonInstrumentGroup = TableInfo.read(db, "json_instrument_group");
        if (! _infoJsonInstrumentGroup.equals(_existingJsonInstrumentGroup)) {
          return new RoomOpenDelegate.ValidationResult(false, "json_instrument_group(de.oblefen.net.data.local.room.entity.JsonInstrumentGroup).\n Expected:\n" + _infoJsonInstrumentGroup + "\n Found:\n" + _existingJsonInstrumentGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsBannerSpecial = new HashMap<String, TableInfo.Column>(10);
        _columnsBannerSpecial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBannerSpecial.put("analyticsTag", new TableInfo.Column("analyticsTag", "INTEGER", true, 0, null, 1));
        _columnsBannerSpecial.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, "''", 1));
        _columnsBannerSpecial.put("url", new TableInfo.Column("url", "TEXT", true, 0, "''", 1));
        _columnsBannerSpecial.put("bannerImageUrl2", new TableInfo.Column("bannerImageUrl2", "TEXT", true, 0, "''", 1));
        _columnsBannerSpecial.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", 1));
        _columnsBannerSpecial.put("logoImageUrl", new TableInfo.Column("logoImageUrl", "TEXT", true, 0, "''", 1));
        _columnsBannerSpecial.put("logoImageUrlDarkMode", new TableInfo.Column("logoImageUrlDarkMode", "TEXT", true, 0, "''", 1));
        _columnsBannerSpecial.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsBannerSpecial.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysBannerSpecial = new HashSet<>(0);
        final HashSet _indicesBannerSpecial = new HashSet<>(0);
        final TableInfo _infoBannerSpecial = new TableInfo("banner_special", _columnsBannerSpecial, _foreignKeysBannerSpecial, _indicesBannerSpecial);
        final TableInfo _existingBannerSpecial = TableInfo.read(db, "banner_special");
        if (! _infoBannerSpecial.equals(_existingBannerSpecial)) {
          return new RoomOpenDelegate.ValidationResult(false, "banner_special(de.oblefen.net.data.local.room.entity.BannerSpecial).\n Expected:\n" + _infoBannerSpecial + "\n Found:\n" + _existingBannerSpecial);
        }
        final HashMap<String, TableInfo.Column> _columnsJsonHome = new HashMap<String, TableInfo.Column>(5);
        // json_home is keyed by id at key position 1, and this block matches the PRIMARY KEY(id)
        // clause of its create statement.
        _columnsJsonHome.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJsonHome.put("topItems", new TableInfo.Column("topItems", "TEXT", true, 0, null, 1));
        _columnsJsonHome.put("topNewsItem", new TableInfo.Column("topNewsItem", "TEXT", true, 0, null, 1));
        _columnsJsonHome.put("recentNewsItems", new TableInfo.Column("recentNewsItems", "TEXT", true, 0, null, 1));
        _columnsJsonHome.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJsonHome = new HashSet<>(0);
        final HashSet _indicesJsonHome = new HashSet<>(0);
        final TableInfo _infoJsonHome = new TableInfo("json_home", _columnsJsonHome, _foreignKeysJsonHome, _indicesJsonHome);
        final TableInfo _existingJsonHome = TableInfo.read(db, "json_home");
        if (! _infoJsonHome.equals(_existingJsonHome)) {
          return new RoomOpenDelegate.ValidationResult(false, "json_home(de.oblefen.net.data.local.room.entity.JsonHome).\n Expected:\n" + _infoJsonHome + "\n Found:\n" + _existingJsonHome);
        }
        final HashMap<String, TableInfo.Column> _columnsNewsInfo = new HashMap<String, TableInfo.Column>(16);
        _columnsNewsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNewsInfo.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsNewsInfo.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, "''", 1));
        _columnsNewsInfo.put("subHeadline", new TableInfo.Column("subHeadline", "TEXT", true, 0, "''", 1));
        _columnsNewsInfo.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, "''", 1));
        _columnsNewsInfo.put("teaser", new TableInfo.Column("teaser", "TEXT", true, 0, "''", 1));
        _columnsNewsInfo.put("publishFrom", new TableInfo.Column("publishFrom", "INTEGER", true, 0, null, 1));
        _columnsNewsInfo.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, 1));
        _columnsNewsInfo.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, "''", 1));
        _columnsNewsInfo.put("externalUrl", new TableInfo.Column("externalUrl", "TEXT", true, 0, "''", 1));
        // NOT NULL is false only for dateRaw, matching its bare INTEGER declaration. Making
        // dateRaw NOT NULL in the DDL without flipping this flag would fail validation.
        _columnsNewsInfo.put("dateRaw", new TableInfo.Column("dateRaw", "INTEGER", false, 0, null, 1));
        _columnsNewsInfo.put("author", new TableInfo.Column("author", "TEXT", true, 0, "''", 1));
        _columnsNewsInfo.put("ressort", new TableInfo.Column("ressort", "INTEGER", true, 0, null, 1));
        _columnsNewsInfo.put("isProNews", new TableInfo.Column("isProNews", "INTEGER", true, 0, null, 1));
        _columnsNewsInfo.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsNewsInfo.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNewsInfo = new HashSet<>(0);
        final HashSet _indicesNewsInfo = new HashSet<>(0);
        final TableInfo _infoNewsInfo = new TableInfo("news_info", _columnsNewsInfo, _foreignKeysNewsInfo, _indicesNewsInfo);
        final TableInfo _existingNewsInfo = TableInfo.read(db, "news_info");
        if (! _infoNewsInfo.equals(_existingNewsInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "news_info(de.oblefen.net.data.local.room.entity.NewsInfo).\n Expected:\n" + _infoNewsInfo + "\n Found:\n" + _existingNewsInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsJsonNewsList = new HashMap<String, TableInfo.Column>(7);
        // pk, not id, holds key position 1, and id is checked as a plain NOT NULL column with
        // position 0, matching the separate pk column in the DDL.
        _columnsJsonNewsList.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsJsonNewsList.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsJsonNewsList.put("instrumentType", new TableInfo.Column("instrumentType", "INTEGER", true, 0, null, 1));
        _columnsJsonNewsList.put("news", new TableInfo.Column("news", "TEXT", true, 0, null, 1));
        _columnsJsonNewsList.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        _columnsJsonNewsList.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsJsonNewsList.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJsonNewsList = new HashSet<>(0);
        final HashSet _indicesJsonNewsList = new HashSet<>(0);
        final TableInfo _infoJsonNewsList = new TableInfo("json_news_list", _columnsJsonNewsList, _foreignKeysJsonNewsList, _indicesJsonNewsList);
        final TableInfo _existingJsonNewsList = TableInfo.read(db, "json_news_list");
        if (! _infoJsonNewsList.equals(_existingJsonNewsList)) {
          return new RoomOpenDelegate.ValidationResult(false, "json_news_list(de.oblefen.net.data.local.room.entity.JsonNewsList).\n Expected:\n" + _infoJsonNewsList + "\n Found:\n" + _existingJsonNewsList);
        }
        final HashMap<String, TableInfo.Column> _columnsJsonNews = new HashMap<String, TableInfo.Column>(4);
        _columnsJsonNews.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsJsonNews.put("news", new TableInfo.Column("news", "TEXT", true, 0, null, 1));
        _columnsJsonNews.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsJsonNews.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJsonNews = new HashSet<>(0);
        final HashSet _indicesJsonNews = new HashSet<>(0);
        final TableInfo _infoJsonNews = new TableInfo("json_news", _columnsJsonNews, _foreignKeysJsonNews, _indicesJsonNews);
        final TableInfo _existingJsonNews = TableInfo.read(db, "json_news");
        if (! _infoJsonNews.equals(_existingJsonNews)) {
          return new RoomOpenDelegate.ValidationResult(false, "json_news(de.oblefen.net.data.local.room.entity.JsonNews).\n Expected:\n" + _infoJsonNews + "\n Found:\n" + _existingJsonNews);
        }
        final HashMap<String, TableInfo.Column> _columnsInstrument = new HashMap<String, TableInfo.Column>(8);
        _columnsInstrument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInstrument.put("baseData", new TableInfo.Column("baseData", "TEXT", true, 0, null, 1));
        _columnsInstrument.put("facts", new TableInfo.Column("facts", "TEXT", true, 0, null, 1));
        _columnsInstrument.put("integrationTags", new TableInfo.Column("integrationTags", "TEXT", true, 0, null, 1));
        _columnsInstrument.put("bannerTag", new TableInfo.Column("bannerTag", "TEXT", true, 0, null, 1));
        _columnsInstrument.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsInstrument.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        // The trailing nullable tradespot column is the only difference from the
        // searchHistoryInstrument check further down.
        _columnsInstrument.put("tradespot", new TableInfo.Column("tradespot", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysInstrument = new HashSet<>(0);
        final HashSet _indicesInstrument = new HashSet<>(0);
        final TableInfo _infoInstrument = new TableInfo("instrument", _columnsInstrument, _foreignKeysInstrument, _indicesInstrument);
        final TableInfo _existingInstrument = TableInfo.read(db, "instrument");
        if (! _infoInstrument.equals(_existingInstrument)) {
          return new RoomOpenDelegate.ValidationResult(false, "instrument(de.oblefen.net.data.local.room.entity.Instrument).\n Expected:\n" + _infoInstrument + "\n Found:\n" + _existingInstrument);
        }
        final HashMap<String, TableInfo.Column> _columnsFact = new HashMap<String, TableInfo.Column>(6);
        _columnsFact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFact.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFact.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
        _columnsFact.put("values", new TableInfo.Column("values", "TEXT", true, 0, null, 1));
        _columnsFact.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsFact.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFact = new HashSet<>(0);
        final HashSet _indicesFact = new HashSet<>(0);
        final TableInfo _infoFact = new TableInfo("fact", _columnsFact, _foreignKeysFact, _indicesFact);
        final TableInfo _existingFact = TableInfo.read(db, "fact");
        if (! _infoFact.equals(_existingFact)) {
          return new RoomOpenDelegate.ValidationResult(false, "fact(de.oblefen.net.data.local.room.entity.Fact).\n Expected:\n" + _infoFact + "\n Found:\n" + _existingFact);
        }
        final HashMap<String, TableInfo.Column> _columnsChartDataMp = new HashMap<String, TableInfo.Column>(3);
        // Here a TEXT column holds key position 1, so mapUrl alone identifies rows in
        // chart_data_mp.
        _columnsChartDataMp.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 1, null, 1));
        _columnsChartDataMp.put("instruments", new TableInfo.Column("instruments", "TEXT", true, 0, null, 1));
        _columnsChartDataMp.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChartDataMp = new HashSet<>(0);
        final HashSet _indicesChartDataMp = new HashSet<>(0);
        final TableInfo _infoChartDataMp = new TableInfo("chart_data_mp", _columnsChartDataMp, _foreignKeysChartDataMp, _indicesChartDataMp);
        final TableInfo _existingChartDataMp = TableInfo.read(db, "chart_data_mp");
        if (! _infoChartDataMp.equals(_existingChartDataMp)) {
          return new RoomOpenDelegate.ValidationResult(false, "chart_data_mp(de.oblefen.net.data.local.room.entity.ChartDataForMp).\n Expected:\n" + _infoChartDataMp + "\n Found:\n" + _existingChartDataMp);
        }
        final HashMap<String, TableInfo.Column> _columnsJsonVideoList = new HashMap<String, TableInfo.Column>(4);
        _columnsJsonVideoList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJsonVideoList.put("videos", new TableInfo.Column("videos", "TEXT", true, 0, null, 1));
        _columnsJsonVideoList.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsJsonVideoList.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJsonVideoList = new HashSet<>(0);
        final HashSet _indicesJsonVideoList = new HashSet<>(0);
        final TableInfo _infoJsonVideoList = new TableInfo("json_video_list", _columnsJsonVideoList, _foreignKeysJsonVideoList, _indicesJsonVideoList);
        final TableInfo _existingJsonVideoList = TableInfo.read(db, "json_video_list");
        if (! _infoJsonVideoList.equals(_existingJsonVideoList)) {
          return new RoomOpenDelegate.ValidationResult(false, "json_video_list(de.oblefen.net.data.local.room.entity.JsonVideoList).\n Expected:\n" + _infoJsonVideoList + "\n Found:\n" + _existingJsonVideoList);
        }
        final HashMap<String, TableInfo.Column> _columnsFactList = new HashMap<String, TableInfo.Column>(5);
        _columnsFactList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // headline is checked as nullable here, but as NOT NULL in the fact block above, matching
        // the two create statements.
        _columnsFactList.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, 1));
        _columnsFactList.put("values", new TableInfo.Column("values", "TEXT", true, 0, null, 1));
        _columnsFactList.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsFactList.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFactList = new HashSet<>(0);
        final HashSet _indicesFactList = new HashSet<>(0);
        final TableInfo _infoFactList = new TableInfo("fact_list", _columnsFactList, _foreignKeysFactList, _indicesFactList);
        final TableInfo _existingFactList = TableInfo.read(db, "fact_list");
        if (! _infoFactList.equals(_existingFactList)) {
          return new RoomOpenDelegate.ValidationResult(false, "fact_list(de.oblefen.net.data.local.room.entity.FactList).\n Expected:\n" + _infoFactList + "\n Found:\n" + _existingFactList);
        }
        final HashMap<String, TableInfo.Column> _columnsFactValue = new HashMap<String, TableInfo.Column>(15);
        _columnsFactValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFactValue.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFactValue.put("instrumentType", new TableInfo.Column("instrumentType", "INTEGER", true, 0, null, 1));
        _columnsFactValue.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsFactValue.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsFactValue.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, 1));
        _columnsFactValue.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
        _columnsFactValue.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        // current, percent and absolute are each expected nullable, while low and high below are
        // expected NOT NULL.
        _columnsFactValue.put("current", new TableInfo.Column("current", "REAL", false, 0, null, 1));
        _columnsFactValue.put("percent", new TableInfo.Column("percent", "REAL", false, 0, null, 1));
        _columnsFactValue.put("absolute", new TableInfo.Column("absolute", "REAL", false, 0, null, 1));
        _columnsFactValue.put("low", new TableInfo.Column("low", "REAL", true, 0, null, 1));
        _columnsFactValue.put("high", new TableInfo.Column("high", "REAL", true, 0, null, 1));
        _columnsFactValue.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsFactValue.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFactValue = new HashSet<>(0);
        final HashSet _indicesFactValue = new HashSet<>(0);
        final TableInfo _infoFactValue = new TableInfo("fact_value", _columnsFactValue, _foreignKeysFactValue, _indicesFactValue);
        final TableInfo _existingFactValue = TableInfo.read(db, "fact_value");
        if (! _infoFactValue.equals(_existingFactValue)) {
          return new RoomOpenDelegate.ValidationResult(false, "fact_value(de.oblefen.net.data.local.room.entity.FactValue).\n Expected:\n" + _infoFactValue + "\n Found:\n" + _existingFactValue);
        }
        final HashMap<String, TableInfo.Column> _columnsAnalysisList = new HashMap<String, TableInfo.Column>(4);
        _columnsAnalysisList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnalysisList.put("analyses", new TableInfo.Column("analyses", "TEXT", true, 0, null, 1));
        _columnsAnalysisList.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsAnalysisList.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAnalysisList = new HashSet<>(0);
        final HashSet _indicesAnalysisList = new HashSet<>(0);
        final TableInfo _infoAnalysisList = new TableInfo("analysis_list", _columnsAnalysisList, _foreignKeysAnalysisList, _indicesAnalysisList);
        final TableInfo _existingAnalysisList = TableInfo.read(db, "analysis_list");
        if (! _infoAnalysisList.equals(_existingAnalysisList)) {
          return new RoomOpenDelegate.ValidationResult(false, "analysis_list(de.oblefen.net.data.local.room.entity.JsonAnalysisList).\n Expected:\n" + _infoAnalysisList + "\n Found:\n" + _existingAnalysisList);
        }
        final HashMap<String, TableInfo.Column> _columnsAnalysis = new HashMap<String, TableInfo.Column>(20);
        _columnsAnalysis.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAnalysis.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsAnalysis.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("previousRating", new TableInfo.Column("previousRating", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("analyst", new TableInfo.Column("analyst", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("content", new TableInfo.Column("content", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("baseCourse", new TableInfo.Column("baseCourse", "REAL", true, 0, null, 1));
        _columnsAnalysis.put("courseTarget", new TableInfo.Column("courseTarget", "REAL", true, 0, null, 1));
        _columnsAnalysis.put("averageCourseTarget", new TableInfo.Column("averageCourseTarget", "REAL", true, 0, null, 1));
        _columnsAnalysis.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("targetCurrency", new TableInfo.Column("targetCurrency", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("ratingInternal", new TableInfo.Column("ratingInternal", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("instrumentId", new TableInfo.Column("instrumentId", "INTEGER", true, 0, null, 1));
        _columnsAnalysis.put("isin", new TableInfo.Column("isin", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("wkn", new TableInfo.Column("wkn", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("contentAdUrl", new TableInfo.Column("contentAdUrl", "TEXT", true, 0, "''", 1));
        _columnsAnalysis.put("integrationTags", new TableInfo.Column("integrationTags", "TEXT", true, 0, null, 1));
        _columnsAnalysis.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsAnalysis.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAnalysis = new HashSet<>(0);
        final HashSet _indicesAnalysis = new HashSet<>(0);
        final TableInfo _infoAnalysis = new TableInfo("analysis", _columnsAnalysis, _foreignKeysAnalysis, _indicesAnalysis);
        final TableInfo _existingAnalysis = TableInfo.read(db, "analysis");
        if (! _infoAnalysis.equals(_existingAnalysis)) {
          return new RoomOpenDelegate.ValidationResult(false, "analysis(de.oblefen.net.data.local.room.entity.JsonAnalysis).\n Expected:\n" + _infoAnalysis + "\n Found:\n" + _existingAnalysis);
        }
        final HashMap<String, TableInfo.Column> _columnsJsonSearch = new HashMap<String, TableInfo.Column>(5);
        _columnsJsonSearch.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsJsonSearch.put("term", new TableInfo.Column("term", "TEXT", true, 0, "''", 1));
        _columnsJsonSearch.put("results", new TableInfo.Column("results", "TEXT", true, 0, null, 1));
        _columnsJsonSearch.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsJsonSearch.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJsonSearch = new HashSet<>(0);
        final HashSet _indicesJsonSearch = new HashSet<>(0);
        final TableInfo _infoJsonSearch = new TableInfo("json_search", _columnsJsonSearch, _foreignKeysJsonSearch, _indicesJsonSearch);
        final TableInfo _existingJsonSearch = TableInfo.read(db, "json_search");
        if (! _infoJsonSearch.equals(_existingJsonSearch)) {
          return new RoomOpenDelegate.ValidationResult(false, "json_search(de.oblefen.net.data.local.room.entity.JsonSearch).\n Expected:\n" + _infoJsonSearch + "\n Found:\n" + _existingJsonSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryInstrument = new HashMap<String, TableInfo.Column>(7);
        _columnsSearchHistoryInstrument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistoryInstrument.put("baseData", new TableInfo.Column("baseData", "TEXT", true, 0, null, 1));
        _columnsSearchHistoryInstrument.put("facts", new TableInfo.Column("facts", "TEXT", true, 0, null, 1));
        _columnsSearchHistoryInstrument.put("integrationTags", new TableInfo.Column("integrationTags", "TEXT", true, 0, null, 1));
        _columnsSearchHistoryInstrument.put("bannerTag", new TableInfo.Column("bannerTag", "TEXT", true, 0, null, 1));
        _columnsSearchHistoryInstrument.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        _columnsSearchHistoryInstrument.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSearchHistoryInstrument = new HashSet<>(0);
        final HashSet _indicesSearchHistoryInstrument = new HashSet<>(0);
        final TableInfo _infoSearchHistoryInstrument = new TableInfo("searchHistoryInstrument", _columnsSearchHistoryInstrument, _foreignKeysSearchHistoryInstrument, _indicesSearchHistoryInstrument);
        final TableInfo _existingSearchHistoryInstrument = TableInfo.read(db, "searchHistoryInstrument");
        if (! _infoSearchHistoryInstrument.equals(_existingSearchHistoryInstrument)) {
          return new RoomOpenDelegate.ValidationResult(false, "searchHistoryInstrument(de.oblefen.net.data.local.room.entity.SearchHistoryInstrument).\n Expected:\n" + _infoSearchHistoryInstrument + "\n Found:\n" + _existingSearchHistoryInstrument);
        }
        final HashMap<String, TableInfo.Column> _columnsUbsIntegration = new HashMap<String, TableInfo.Column>(4);
        // The key column is expected with NOT NULL false, because the create statement omits NOT
        // NULL for this AUTOINCREMENT key.
        _columnsUbsIntegration.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUbsIntegration.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
        _columnsUbsIntegration.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsUbsIntegration.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUbsIntegration = new HashSet<>(0);
        final HashSet _indicesUbsIntegration = new HashSet<>(0);
        final TableInfo _infoUbsIntegration = new TableInfo("ubs_integration", _columnsUbsIntegration, _foreignKeysUbsIntegration, _indicesUbsIntegration);
        final TableInfo _existingUbsIntegration = TableInfo.read(db, "ubs_integration");
        if (! _infoUbsIntegration.equals(_existingUbsIntegration)) {
          return new RoomOpenDelegate.ValidationResult(false, "ubs_integration(de.oblefen.net.data.local.room.entity.UbsIntegration).\n Expected:\n" + _infoUbsIntegration + "\n Found:\n" + _existingUbsIntegration);
        }
        // The capacity of 45 matches the 45 columns listed for tradespot.
        final HashMap<String, TableInfo.Column> _columnsTradespot = new HashMap<String, TableInfo.Column>(45);
        _columnsTradespot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTradespot.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("teaser", new TableInfo.Column("teaser", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("absolutCap", new TableInfo.Column("absolutCap", "REAL", false, 0, null, 1));
        _columnsTradespot.put("issuancePrice", new TableInfo.Column("issuancePrice", "REAL", false, 0, null, 1));
        _columnsTradespot.put("currentPrice", new TableInfo.Column("currentPrice", "REAL", false, 0, null, 1));
        _columnsTradespot.put("currentPriceCurrency", new TableInfo.Column("currentPriceCurrency", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("priceDate", new TableInfo.Column("priceDate", "INTEGER", true, 0, null, 1));
        _columnsTradespot.put("delta", new TableInfo.Column("delta", "REAL", false, 0, null, 1));
        _columnsTradespot.put("omega", new TableInfo.Column("omega", "REAL", false, 0, null, 1));
        _columnsTradespot.put("floor", new TableInfo.Column("floor", "REAL", false, 0, null, 1));
        _columnsTradespot.put("leverage", new TableInfo.Column("leverage", "REAL", false, 0, null, 1));
        _columnsTradespot.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsTradespot.put("maturityDate", new TableInfo.Column("maturityDate", "INTEGER", true, 0, null, 1));
        _columnsTradespot.put("highestAmount", new TableInfo.Column("highestAmount", "REAL", false, 0, null, 1));
        _columnsTradespot.put("maximumYieldPercent", new TableInfo.Column("maximumYieldPercent", "REAL", false, 0, null, 1));
        _columnsTradespot.put("maximumYieldPercentPerAnnum", new TableInfo.Column("maximumYieldPercentPerAnnum", "REAL", false, 0, null, 1));
        _columnsTradespot.put("sidewaysYieldPercentPerAnnum", new TableInfo.Column("sidewaysYieldPercentPerAnnum", "REAL", false, 0, null, 1));
        _columnsTradespot.put("sidewaysYieldPercent", new TableInfo.Column("sidewaysYieldPercent", "REAL", false, 0, null, 1));
        _columnsTradespot.put("lowerRangeAbsolute", new TableInfo.Column("lowerRangeAbsolute", "REAL", false, 0, null, 1));
        _columnsTradespot.put("upperRangeAbsolute", new TableInfo.Column("upperRangeAbsolute", "REAL", false, 0, null, 1));
        _columnsTradespot.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsTradespot.put("issuerCompanyName", new TableInfo.Column("issuerCompanyName", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("firstUnderlyingIsin", new TableInfo.Column("firstUnderlyingIsin", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("transactionDateTime", new TableInfo.Column("transactionDateTime", "INTEGER", true, 0, null, 1));
        _columnsTradespot.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("feedImageUrl", new TableInfo.Column("feedImageUrl", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("imageSource", new TableInfo.Column("imageSource", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("transactionTypeId", new TableInfo.Column("transactionTypeId", "INTEGER", true, 0, null, 1));
        _columnsTradespot.put("derivativeType", new TableInfo.Column("derivativeType", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("referenced", new TableInfo.Column("referenced", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("quote", new TableInfo.Column("quote", "TEXT", false, 0, null, 1));
        _columnsTradespot.put("firstUnderlyingQuote", new TableInfo.Column("firstUnderlyingQuote", "TEXT", false, 0, null, 1));
        _columnsTradespot.put("bid", new TableInfo.Column("bid", "REAL", false, 0, null, 1));
        _columnsTradespot.put("bidCurrency", new TableInfo.Column("bidCurrency", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("ask", new TableInfo.Column("ask", "REAL", false, 0, null, 1));
        _columnsTradespot.put("askCurrency", new TableInfo.Column("askCurrency", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("firstStrikeAbsolute", new TableInfo.Column("firstStrikeAbsolute", "REAL", false, 0, null, 1));
        _columnsTradespot.put("firstStrikeAbsoluteCurrency", new TableInfo.Column("firstStrikeAbsoluteCurrency", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("knockoutAbsolute", new TableInfo.Column("knockoutAbsolute", "REAL", false, 0, null, 1));
        _columnsTradespot.put("knockoutAbsoluteCurrency", new TableInfo.Column("knockoutAbsoluteCurrency", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("mapUrl", new TableInfo.Column("mapUrl", "TEXT", true, 0, null, 1));
        _columnsTradespot.put("modStamp", new TableInfo.Column("modStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTradespot = new HashSet<>(0);
        final HashSet _indicesTradespot = new HashSet<>(0);
        final TableInfo _infoTradespot = new TableInfo("tradespot", _columnsTradespot, _foreignKeysTradespot, _indicesTradespot);
        final TableInfo _existingTradespot = TableInfo.read(db, "tradespot");
        if (! _infoTradespot.equals(_existingTradespot)) {
          return new RoomOpenDelegate.ValidationResult(false, "tradespot(de.oblefen.net.data.local.room.entity.JsonTradespot).\n Expected:\n" + _infoTradespot + "\n Found:\n" + _existingTradespot);
        }
        // Reached only when all 19 tables match; a true result with no message lets the open
        // continue to onOpen.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Returned to the base class, which calls its methods at the stages named in the overview.
    return _openDelegate;
  }

  // Builds the tracker that records which of the listed tables change, so observers of those
  // tables can be told after writes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The shadow-table map and the view map are both empty, since the schema has no full-text
    // tables and no views. A table left out of the name list below is not tracked, so observers of
    // it would never be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The list holds the same 19 names as createAllTables, in the same order. room_master_table is
    // excluded, as in dropAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "json_definition","json_instrument_group","banner_special","json_home","news_info","json_news_list","json_news","instrument","fact","chart_data_mp","json_video_list","fact_list","fact_value","analysis_list","analysis","json_search","searchHistoryInstrument","ubs_integration","tradespot");
  }

  // Deletes the rows of every listed table while keeping the tables themselves. room_master_table
  // is not listed, so the stored identity hash survives.
  @Override
  public void clearAllTables() {
    // The false flag is passed while no table declares a foreign key. If foreign keys are added to
    // the schema, this call needs revisiting along with the empty sets in onValidateSchema.
    super.performClear(false, "json_definition","json_instrument_group","banner_special","json_home","news_info","json_news_list","json_news","instrument","fact","chart_data_mp","json_video_list","fact_list","fact_value","analysis_list","analysis","json_search","searchHistoryInstrument","ubs_integration","tradespot");
  }

  // Maps each DAO interface to the converter classes its implementation reports, so the base class
  // can check that those converters were supplied. A new DAO needs an entry here as well as a
  // getter.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map key is the interface class and the value comes from the matching implementation
    // class; swapping the pair would report converters under the wrong key.
    _typeConvertersMap.put(DefinitionsDao.class, DefinitionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstrumentGroupDao.class, InstrumentGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeDao.class, HomeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsInfoDao.class, NewsInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsListDao.class, NewsListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InstrumentDao.class, InstrumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FactDao.class, FactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChartDataDao.class, ChartDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FactListDao.class, FactListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FactValueDao.class, FactValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoListDao.class, VideoListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalysisListDao.class, AnalysisListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnalysisDao.class, AnalysisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JsonSearchDao.class, JsonSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryInstrumentDao.class, SearchHistoryInstrumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UbsIntegrationDao.class, UbsIntegrationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TradespotDao.class, TradespotDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // A new empty set is returned on each call, so no auto-migration spec class is required when the
  // database is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list whatever specs are passed in, so no automatic migration steps are
  // contributed from here.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the DAO with double-checked locking. The first read skips the lock once the
  // field is set; otherwise the lock on this is taken, the field is checked again and only then is
  // the DAO constructed.
  @Override
  public DefinitionsDao definitionsDao() {
    // Fast path without locking: once the volatile field is non-null it is returned directly,
    // avoiding contention on later calls.
    if (_definitionsDao != null) {
      return _definitionsDao;
    } else {
      // Locks on the database object itself, so all 17 getters share one monitor and a slow
      // construction in one blocks the others briefly.
      synchronized(this) {
        // The second check stops a duplicate DAO when two threads both pass the unlocked check.
        // The first thread builds the DAO and the second finds it already set.
        if(_definitionsDao == null) {
          // The DAO is handed this database, so it runs its queries through this instance and its
          // invalidation tracker.
          _definitionsDao = new DefinitionsDao_Impl(this);
        }
        return _definitionsDao;
      }
    }
  }

  // The getter is named marketsOverviewDao yet caches and returns an InstrumentGroupDao, following
  // the same locking steps as definitionsDao.
  @Override
  public InstrumentGroupDao marketsOverviewDao() {
    if (_instrumentGroupDao != null) {
      return _instrumentGroupDao;
    } else {
      synchronized(this) {
        if(_instrumentGroupDao == null) {
          _instrumentGroupDao = new InstrumentGroupDao_Impl(this);
        }
        return _instrumentGroupDao;
      }
    }
  }

  @Override
  public HomeDao homeDao() {
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          _homeDao = new HomeDao_Impl(this);
        }
        return _homeDao;
      }
    }
  }

  @Override
  public NewsInfoDao newsInfoDao() {
    if (_newsInfoDao != null) {
      return _newsInfoDao;
    } else {
      synchronized(this) {
        if(_newsInfoDao == null) {
          _newsInfoDao = new NewsInfoDao_Impl(this);
        }
        return _newsInfoDao;
      }
    }
  }

  @Override
  public NewsListDao newsListDao() {
    if (_newsListDao != null) {
      return _newsListDao;
    } else {
      synchronized(this) {
        if(_newsListDao == null) {
          _newsListDao = new NewsListDao_Impl(this);
        }
        return _newsListDao;
      }
    }
  }

  // Each call after the first returns the same InstrumentDao object, so any state the DAO keeps is
  // shared by all callers.
  @Override
  public InstrumentDao instrumentDao() {
    if (_instrumentDao != null) {
      return _instrumentDao;
    } else {
      synchronized(this) {
        if(_instrumentDao == null) {
          _instrumentDao = new InstrumentDao_Impl(this);
        }
        return _instrumentDao;
      }
    }
  }

  @Override
  public FactDao factDao() {
    if (_factDao != null) {
      return _factDao;
    } else {
      synchronized(this) {
        if(_factDao == null) {
          _factDao = new FactDao_Impl(this);
        }
        return _factDao;
      }
    }
  }

  // Covers chart_data_mp, whose key is the text mapUrl; the locking follows the same steps as the
  // other getters.
  @Override
  public ChartDataDao chartDataDao() {
    if (_chartDataDao != null) {
      return _chartDataDao;
    } else {
      synchronized(this) {
        if(_chartDataDao == null) {
          _chartDataDao = new ChartDataDao_Impl(this);
        }
        return _chartDataDao;
      }
    }
  }

  @Override
  public FactListDao factListDao() {
    if (_factListDao != null) {
      return _factListDao;
    } else {
      synchronized(this) {
        if(_factListDao == null) {
          _factListDao = new FactListDao_Impl(this);
        }
        return _factListDao;
      }
    }
  }

  @Override
  public FactValueDao factValueDao() {
    if (_factValueDao != null) {
      return _factValueDao;
    } else {
      synchronized(this) {
        if(_factValueDao == null) {
          _factValueDao = new FactValueDao_Impl(this);
        }
        return _factValueDao;
      }
    }
  }

  @Override
  public VideoListDao videoListDao() {
    if (_videoListDao != null) {
      return _videoListDao;
    } else {
      synchronized(this) {
        if(_videoListDao == null) {
          _videoListDao = new VideoListDao_Impl(this);
        }
        return _videoListDao;
      }
    }
  }

  @Override
  public AnalysisListDao analysisListDao() {
    if (_analysisListDao != null) {
      return _analysisListDao;
    } else {
      synchronized(this) {
        if(_analysisListDao == null) {
          _analysisListDao = new AnalysisListDao_Impl(this);
        }
        return _analysisListDao;
      }
    }
  }

  @Override
  public AnalysisDao analysisDao() {
    if (_analysisDao != null) {
      return _analysisDao;
    } else {
      synchronized(this) {
        if(_analysisDao == null) {
          _analysisDao = new AnalysisDao_Impl(this);
        }
        return _analysisDao;
      }
    }
  }

  @Override
  public JsonSearchDao jsonSearchDao() {
    if (_jsonSearchDao != null) {
      return _jsonSearchDao;
    } else {
      synchronized(this) {
        if(_jsonSearchDao == null) {
          _jsonSearchDao = new JsonSearchDao_Impl(this);
        }
        return _jsonSearchDao;
      }
    }
  }

  @Override
  public SearchHistoryInstrumentDao searchHistoryInstrumentDao() {
    if (_searchHistoryInstrumentDao != null) {
      return _searchHistoryInstrumentDao;
    } else {
      synchronized(this) {
        if(_searchHistoryInstrumentDao == null) {
          _searchHistoryInstrumentDao = new SearchHistoryInstrumentDao_Impl(this);
        }
        return _searchHistoryInstrumentDao;
      }
    }
  }

  // Same double-checked pattern. The returned DAO works with ubs_integration, whose key column may
  // be NULL by schema.
  @Override
  public UbsIntegrationDao ubsIntegrationDao() {
    if (_ubsIntegrationDao != null) {
      return _ubsIntegrationDao;
    } else {
      synchronized(this) {
        if(_ubsIntegrationDao == null) {
          _ubsIntegrationDao = new UbsIntegrationDao_Impl(this);
        }
        return _ubsIntegrationDao;
      }
    }
  }

  // Last lazy getter. Its table is the 45-column tradespot table, and its cache field is never
  // cleared after construction.
  @Override
  public TradespotDao tradespotDao() {
    if (_tradespotDao != null) {
      return _tradespotDao;
    } else {
      synchronized(this) {
        if(_tradespotDao == null) {
          _tradespotDao = new TradespotDao_Impl(this);
        }
        return _tradespotDao;
      }
    }
  }
}
