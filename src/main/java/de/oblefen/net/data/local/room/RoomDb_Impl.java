package de.oblefen.net.data.local.room;

import L0.a_2;

import N0.i_2;
import N0.l_2;

import androidx.room.InvalidationTracker;
import androidx.room.K_2;
import androidx.room.RoomOpenDelegate;

import com.bumptech.glide.c_2;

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

import androidx.work.request.A_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete RoomDb that creates, validates, observes and clears 19 tables and hands out 17 DAOs. A
 * change to any table has to be made in several places together: createAllTables, dropAllTables,
 * the matching block in onValidateSchema, the table lists in createInvalidationTracker and
 * clearAllTables, and the version and hash in createOpenDelegate. If only some of these change,
 * the schema check fails or a table is silently left out of observation or clearing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDb_Impl extends RoomDb {
  // Every DAO field is volatile for the double-checked creation in its getter. Each field is
  // written at most once, under the lock on this object, and is only read after that.
  private volatile DefinitionsDao _definitionsDao;

  private volatile InstrumentGroupDao _instrumentGroupDao;

  private volatile HomeDao _homeDao;

  private volatile NewsInfoDao _newsInfoDao;

  private volatile NewsListDao _newsListDao;

  private volatile InstrumentDao _instrumentDao;

  private volatile FactDao _factDao;

  private volatile FactListDao _factListDao;

  private volatile FactValueDao _factValueDao;

  private volatile ChartDataDao _chartDataDao;

  private volatile VideoListDao _videoListDao;

  private volatile AnalysisListDao _analysisListDao;

  private volatile AnalysisDao _analysisDao;

  private volatile JsonSearchDao _jsonSearchDao;

  private volatile SearchHistoryInstrumentDao _searchHistoryInstrumentDao;

  private volatile UbsIntegrationDao _ubsIntegrationDao;

  private volatile TradespotDao _tradespotDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Room's RoomOpenDelegate takes the schema version (31) followed by two identity hashes. The
    // first hash is the same literal that createAllTables writes into room_master_table, so the
    // two must always change together. Raise the version whenever a CREATE statement below
    // changes, and update onValidateSchema to match it.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(31, "adeb9c5cca318e3b0c96a860153c5728", "d7c716ab678ceaebcaa73a919c97e5b1") {
      @Override
      public void createAllTables(Q0.a_2 db) {
        // Every TEXT column with DEFAULT '' has "''" in its onValidateSchema entry. The NOT NULL
        // columns without a default, such as chartListIndices, preferredExchangesList, tags,
        // integrationTags and pushChannels, must be supplied on every insert. id is a plain
        // INTEGER key, so the inserted row supplies its value.
        A_2.n("CREATE TABLE IF NOT EXISTS `json_definition` (`id` INTEGER NOT NULL, `appVersion` TEXT NOT NULL DEFAULT '', `reviewAlertAppVersion` TEXT NOT NULL DEFAULT '', `amazonAdsActive` INTEGER NOT NULL, `appCoreBaseUrl` TEXT NOT NULL DEFAULT '', `appStoreUrl` TEXT NOT NULL DEFAULT '', `chartImageServiceBaseUrl` TEXT NOT NULL DEFAULT '', `chartListIndices` TEXT NOT NULL, `chartServiceBaseUrl` TEXT NOT NULL DEFAULT '', `cobaNoProductsUrl` TEXT NOT NULL DEFAULT '', `currentDateTimeTicks` INTEGER NOT NULL, `enableAppUpdatePopup` INTEGER NOT NULL, `enableSpecials` INTEGER NOT NULL, `enableWebTracking` INTEGER NOT NULL, `footerMediumRectangleFormatId` TEXT NOT NULL DEFAULT '', `instrumentTimeout` INTEGER NOT NULL, `isBrokerageLinkingMobileOptimized` INTEGER NOT NULL, `isNullValueForbidden` INTEGER NOT NULL, `lightstreamerBaseUrl` TEXT NOT NULL DEFAULT '', `limitsActive` INTEGER NOT NULL, `limitsMaxCount` INTEGER NOT NULL, `locale` TEXT NOT NULL DEFAULT '', `preferredExchangesList` TEXT NOT NULL, `buxActive` INTEGER NOT NULL, `requestKey` TEXT NOT NULL DEFAULT '', `responseKey` TEXT NOT NULL DEFAULT '', `signature` TEXT NOT NULL DEFAULT '', `smartAdBaseUrl` TEXT NOT NULL DEFAULT '', `smartAdMajorWebViewVersion` INTEGER NOT NULL, `smartAdSiteId` TEXT NOT NULL DEFAULT '', `specialsAnalyticsTag` TEXT NOT NULL DEFAULT '', `specialsBannerUrl` TEXT NOT NULL DEFAULT '', `specialsOpenxUrl` TEXT NOT NULL DEFAULT '', `specialsUrl` TEXT NOT NULL DEFAULT '', `watchAppFeatureActive` INTEGER NOT NULL, `websiteLink` TEXT NOT NULL DEFAULT '', `websiteNewsLink` TEXT NOT NULL DEFAULT '', `websiteSnapshotLink` TEXT NOT NULL DEFAULT '', `searchTimeOutSecs` INTEGER NOT NULL, `mdsngBaseUrl` TEXT NOT NULL DEFAULT '', `mdsngPort` TEXT NOT NULL DEFAULT '', `mdsngPortSsl` TEXT NOT NULL DEFAULT '', `limitsDefaultValidityDays` INTEGER NOT NULL, `socGenIntegrationActive` INTEGER NOT NULL, `socGenIntegrationDepotActive` INTEGER NOT NULL, `searchIntegrationActive` INTEGER NOT NULL, `searchIntegrationUrl` TEXT NOT NULL DEFAULT '', `firebaseRemoteConfigCacheDuration` INTEGER NOT NULL, `tags` TEXT NOT NULL, `integrationTags` TEXT NOT NULL, `pushChannels` TEXT NOT NULL, `bisonTabEnabled` INTEGER NOT NULL, `swissQuoteCryptoIntegrationEnabled` INTEGER NOT NULL, `swissQuoteCryptoIntegrationLink` TEXT NOT NULL DEFAULT '', `modStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))", db);
        // AUTOINCREMENT keys are assigned by SQLite and are never reused after rows are deleted.
        // The tables keyed by a plain INTEGER id (json_definition, json_home, news_info, analysis)
        // take the id from the inserted row instead, so a second row with the same id conflicts.
        A_2.n("CREATE TABLE IF NOT EXISTS `json_instrument_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `instrumentGroups` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `banner_special` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analyticsTag` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `bannerImageUrl2` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `logoImageUrl` TEXT NOT NULL DEFAULT '', `logoImageUrlDarkMode` TEXT NOT NULL DEFAULT '', `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `json_home` (`id` INTEGER NOT NULL, `topItems` TEXT NOT NULL, `topNewsItem` TEXT NOT NULL, `recentNewsItems` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `news_info` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `headline` TEXT NOT NULL DEFAULT '', `subHeadline` TEXT NOT NULL DEFAULT '', `imageUrl` TEXT NOT NULL DEFAULT '', `teaser` TEXT NOT NULL DEFAULT '', `publishFrom` INTEGER NOT NULL, `list` TEXT NOT NULL, `deepLink` TEXT NOT NULL DEFAULT '', `externalUrl` TEXT NOT NULL DEFAULT '', `dateRaw` INTEGER, `author` TEXT NOT NULL DEFAULT '', `ressort` INTEGER NOT NULL, `isProNews` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))", db);
        // pk is the key and id is an ordinary column here. Several rows may share the same id,
        // instrumentType and category.
        A_2.n("CREATE TABLE IF NOT EXISTS `json_news_list` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `instrumentType` INTEGER NOT NULL, `news` TEXT NOT NULL, `category` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `json_news` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `instrument` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseData` TEXT NOT NULL, `facts` TEXT NOT NULL, `integrationTags` TEXT NOT NULL, `bannerTag` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, `tradespot` TEXT)", db);
        // `values`, and `key` in fact_value, are SQL keywords. The backticks are what let them
        // serve as column names, and any hand-written query on these columns needs the same
        // quoting.
        A_2.n("CREATE TABLE IF NOT EXISTS `fact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `headline` TEXT NOT NULL, `values` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)", db);
        // Keyed by the mapUrl text, so chart_data_mp holds at most one row per mapUrl. Its
        // validation block is the only one with 1 in the first argument on a TEXT column.
        A_2.n("CREATE TABLE IF NOT EXISTS `chart_data_mp` (`mapUrl` TEXT NOT NULL, `instruments` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, PRIMARY KEY(`mapUrl`))", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `json_video_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videos` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `fact_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headline` TEXT, `values` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `fact_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `instrumentType` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `symbol` TEXT NOT NULL, `unit` TEXT NOT NULL, `date` INTEGER NOT NULL, `current` REAL, `percent` REAL, `absolute` REAL, `low` REAL NOT NULL, `high` REAL NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `analysis_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analyses` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `analysis` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `name` TEXT NOT NULL DEFAULT '', `rating` TEXT NOT NULL DEFAULT '', `previousRating` TEXT NOT NULL DEFAULT '', `analyst` TEXT NOT NULL DEFAULT '', `content` TEXT NOT NULL DEFAULT '', `baseCourse` REAL NOT NULL, `courseTarget` REAL NOT NULL, `averageCourseTarget` REAL NOT NULL, `currency` TEXT NOT NULL DEFAULT '', `targetCurrency` TEXT NOT NULL DEFAULT '', `ratingInternal` TEXT NOT NULL DEFAULT '', `instrumentId` INTEGER NOT NULL, `isin` TEXT NOT NULL DEFAULT '', `wkn` TEXT NOT NULL DEFAULT '', `contentAdUrl` TEXT NOT NULL DEFAULT '', `integrationTags` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL, PRIMARY KEY(`id`))", db);
        A_2.n("CREATE TABLE IF NOT EXISTS `json_search` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `term` TEXT NOT NULL DEFAULT '', `results` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)", db);
        // Same columns as instrument except tradespot, which this table does not have.
        A_2.n("CREATE TABLE IF NOT EXISTS `searchHistoryInstrument` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseData` TEXT NOT NULL, `facts` TEXT NOT NULL, `integrationTags` TEXT NOT NULL, `bannerTag` TEXT NOT NULL, `modStamp` INTEGER NOT NULL, `mapUrl` TEXT NOT NULL)", db);
        // The id column has no NOT NULL here, unlike every other AUTOINCREMENT key in this method.
        // onValidateSchema expects exactly that.
        A_2.n("CREATE TABLE IF NOT EXISTS `ubs_integration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `result` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)", db);
        // Many REAL columns here are nullable, while price, count, priceDate, maturityDate and all
        // currency texts are NOT NULL. The null flags in the tradespot block of onValidateSchema
        // must match each of them.
        A_2.n("CREATE TABLE IF NOT EXISTS `tradespot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `teaser` TEXT NOT NULL, `text` TEXT NOT NULL, `absolutCap` REAL, `issuancePrice` REAL, `currentPrice` REAL, `currentPriceCurrency` TEXT NOT NULL, `priceDate` INTEGER NOT NULL, `delta` REAL, `omega` REAL, `floor` REAL, `leverage` REAL, `price` REAL NOT NULL, `maturityDate` INTEGER NOT NULL, `highestAmount` REAL, `maximumYieldPercent` REAL, `maximumYieldPercentPerAnnum` REAL, `sidewaysYieldPercentPerAnnum` REAL, `sidewaysYieldPercent` REAL, `lowerRangeAbsolute` REAL, `upperRangeAbsolute` REAL, `count` INTEGER NOT NULL, `issuerCompanyName` TEXT NOT NULL, `firstUnderlyingIsin` TEXT NOT NULL, `transactionDateTime` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `feedImageUrl` TEXT NOT NULL, `imageSource` TEXT NOT NULL, `transactionType` TEXT NOT NULL, `transactionTypeId` INTEGER NOT NULL, `derivativeType` TEXT NOT NULL, `referenced` TEXT NOT NULL, `quote` TEXT, `firstUnderlyingQuote` TEXT, `bid` REAL, `bidCurrency` TEXT NOT NULL, `ask` REAL, `askCurrency` TEXT NOT NULL, `firstStrikeAbsolute` REAL, `firstStrikeAbsoluteCurrency` TEXT NOT NULL, `knockoutAbsolute` REAL, `knockoutAbsoluteCurrency` TEXT NOT NULL, `mapUrl` TEXT NOT NULL, `modStamp` INTEGER NOT NULL)", db);
        // room_master_table is left out of dropAllTables, createInvalidationTracker and
        // clearAllTables. This class never drops, observes or clears it.
        A_2.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // INSERT OR REPLACE with a fixed id keeps room_master_table at a single row. Running
        // createAllTables again after dropAllTables therefore overwrites the stored hash instead
        // of adding a second row. The hash literal here must equal the second constructor argument
        // above.
        A_2.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adeb9c5cca318e3b0c96a860153c5728')", db);
      }

      @Override
      public void dropAllTables(Q0.a_2 db) {
        A_2.n("DROP TABLE IF EXISTS `json_definition`", db);
        A_2.n("DROP TABLE IF EXISTS `json_instrument_group`", db);
        A_2.n("DROP TABLE IF EXISTS `banner_special`", db);
        A_2.n("DROP TABLE IF EXISTS `json_home`", db);
        A_2.n("DROP TABLE IF EXISTS `news_info`", db);
        A_2.n("DROP TABLE IF EXISTS `json_news_list`", db);
        A_2.n("DROP TABLE IF EXISTS `json_news`", db);
        A_2.n("DROP TABLE IF EXISTS `instrument`", db);
        A_2.n("DROP TABLE IF EXISTS `fact`", db);
        A_2.n("DROP TABLE IF EXISTS `chart_data_mp`", db);
        A_2.n("DROP TABLE IF EXISTS `json_video_list`", db);
        A_2.n("DROP TABLE IF EXISTS `fact_list`", db);
        A_2.n("DROP TABLE IF EXISTS `fact_value`", db);
        A_2.n("DROP TABLE IF EXISTS `analysis_list`", db);
        A_2.n("DROP TABLE IF EXISTS `analysis`", db);
        A_2.n("DROP TABLE IF EXISTS `json_search`", db);
        A_2.n("DROP TABLE IF EXISTS `searchHistoryInstrument`", db);
        A_2.n("DROP TABLE IF EXISTS `ubs_integration`", db);
        A_2.n("DROP TABLE IF EXISTS `tradespot`", db);
      }

      // Nothing runs at first creation beyond createAllTables.
      @Override
      public void onCreate(Q0.a_2 db) {
      }

      // Runs on every open, so the invalidation tracker built from the list in
      // createInvalidationTracker is tied to this connection. Observers of these tables depend on
      // this call.
      @Override
      public void onOpen(Q0.a_2 db) {
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(Q0.a_2 db) {
        c_2.m(db);
      }

      // Nothing follows a migration here.
      @Override
      public void onPostMigrate(Q0.a_2 db) {
      }

      // Checks the 19 tables in the same order createAllTables creates them. Each block builds the
      // expected description of one table and compares it with what l_2.b returns for that table
      // name on db. At the first mismatch it returns a message holding the entity class name, the
      // expected text and the found text. Tables after that one are not checked, so only one
      // mismatch is ever reported per call. Any column added, removed, renamed, retyped, made
      // nullable or given another default in createAllTables needs the same change in its block
      // here.
      @Override
      public K_2 onValidateSchema(Q0.a_2 db) {
        // The initial capacity equals the column count of json_definition: 54 puts below plus
        // modStamp gives 55. modStamp is handed to the call after the last put instead of being
        // put directly. The other maps follow the same count; for example, tradespot has 44 puts
        // plus modStamp, which gives 45.
        final HashMap<String, i_2> _columnsJsonDefinition = new HashMap<String, i_2>(55);
        // The first argument is 1 only on the column that is the PRIMARY KEY in the CREATE
        // statement, and 0 on every other column.
        _columnsJsonDefinition.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        // "''" here mirrors DEFAULT '' in the CREATE statement. Columns without a DEFAULT clause
        // carry null in this position, and both sides have to stay in step.
        _columnsJsonDefinition.put("appVersion", new i_2(0, "appVersion", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("reviewAlertAppVersion", new i_2(0, "reviewAlertAppVersion", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("amazonAdsActive", new i_2(0, "amazonAdsActive", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("appCoreBaseUrl", new i_2(0, "appCoreBaseUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("appStoreUrl", new i_2(0, "appStoreUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("chartImageServiceBaseUrl", new i_2(0, "chartImageServiceBaseUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("chartListIndices", new i_2(0, "chartListIndices", "TEXT", null, true, 1));
        _columnsJsonDefinition.put("chartServiceBaseUrl", new i_2(0, "chartServiceBaseUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("cobaNoProductsUrl", new i_2(0, "cobaNoProductsUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("currentDateTimeTicks", new i_2(0, "currentDateTimeTicks", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("enableAppUpdatePopup", new i_2(0, "enableAppUpdatePopup", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("enableSpecials", new i_2(0, "enableSpecials", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("enableWebTracking", new i_2(0, "enableWebTracking", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("footerMediumRectangleFormatId", new i_2(0, "footerMediumRectangleFormatId", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("instrumentTimeout", new i_2(0, "instrumentTimeout", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("isBrokerageLinkingMobileOptimized", new i_2(0, "isBrokerageLinkingMobileOptimized", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("isNullValueForbidden", new i_2(0, "isNullValueForbidden", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("lightstreamerBaseUrl", new i_2(0, "lightstreamerBaseUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("limitsActive", new i_2(0, "limitsActive", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("limitsMaxCount", new i_2(0, "limitsMaxCount", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("locale", new i_2(0, "locale", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("preferredExchangesList", new i_2(0, "preferredExchangesList", "TEXT", null, true, 1));
        _columnsJsonDefinition.put("buxActive", new i_2(0, "buxActive", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("requestKey", new i_2(0, "requestKey", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("responseKey", new i_2(0, "responseKey", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("signature", new i_2(0, "signature", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("smartAdBaseUrl", new i_2(0, "smartAdBaseUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("smartAdMajorWebViewVersion", new i_2(0, "smartAdMajorWebViewVersion", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("smartAdSiteId", new i_2(0, "smartAdSiteId", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("specialsAnalyticsTag", new i_2(0, "specialsAnalyticsTag", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("specialsBannerUrl", new i_2(0, "specialsBannerUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("specialsOpenxUrl", new i_2(0, "specialsOpenxUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("specialsUrl", new i_2(0, "specialsUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("watchAppFeatureActive", new i_2(0, "watchAppFeatureActive", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("websiteLink", new i_2(0, "websiteLink", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("websiteNewsLink", new i_2(0, "websiteNewsLink", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("websiteSnapshotLink", new i_2(0, "websiteSnapshotLink", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("searchTimeOutSecs", new i_2(0, "searchTimeOutSecs", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("mdsngBaseUrl", new i_2(0, "mdsngBaseUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("mdsngPort", new i_2(0, "mdsngPort", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("mdsngPortSsl", new i_2(0, "mdsngPortSsl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("limitsDefaultValidityDays", new i_2(0, "limitsDefaultValidityDays", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("socGenIntegrationActive", new i_2(0, "socGenIntegrationActive", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("socGenIntegrationDepotActive", new i_2(0, "socGenIntegrationDepotActive", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("searchIntegrationActive", new i_2(0, "searchIntegrationActive", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("searchIntegrationUrl", new i_2(0, "searchIntegrationUrl", "TEXT", "''", true, 1));
        _columnsJsonDefinition.put("firebaseRemoteConfigCacheDuration", new i_2(0, "firebaseRemoteConfigCacheDuration", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("tags", new i_2(0, "tags", "TEXT", null, true, 1));
        _columnsJsonDefinition.put("integrationTags", new i_2(0, "integrationTags", "TEXT", null, true, 1));
        _columnsJsonDefinition.put("pushChannels", new i_2(0, "pushChannels", "TEXT", null, true, 1));
        _columnsJsonDefinition.put("bisonTabEnabled", new i_2(0, "bisonTabEnabled", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("swissQuoteCryptoIntegrationEnabled", new i_2(0, "swissQuoteCryptoIntegrationEnabled", "INTEGER", null, true, 1));
        _columnsJsonDefinition.put("swissQuoteCryptoIntegrationLink", new i_2(0, "swissQuoteCryptoIntegrationLink", "TEXT", "''", true, 1));
        final HashSet _foreignKeysJsonDefinition = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsJsonDefinition, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesJsonDefinition = new HashSet<>(0);
        final l_2 _infoJsonDefinition = new l_2("json_definition", _columnsJsonDefinition, _foreignKeysJsonDefinition, _indicesJsonDefinition);
        final l_2 _existingJsonDefinition = l_2.b("json_definition", db);
        // A mismatch here returns before the remaining 18 tables are compared.
        if (! _infoJsonDefinition.equals(_existingJsonDefinition)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("json_definition(de.oblefen.net.data.local.room.entity.JsonDefinition).\n Expected:\n",
                  _infoJsonDefinition, "\n Found:\n", _existingJsonDefinition), false);
        }
        final HashMap<String, i_2> _columnsJsonInstrumentGroup = new HashMap<String, i_2>(5);
        _columnsJsonInstrumentGroup.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsJsonInstrumentGroup.put("name", new i_2(0, "name", "TEXT", "''", true, 1));
        _columnsJsonInstrumentGroup.put("instrumentGroups", new i_2(0, "instrumentGroups", "TEXT", null, true, 1));
        _columnsJsonInstrumentGroup.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysJsonInstrumentGroup = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsJsonInstrumentGroup, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesJsonInstrumentGroup = new HashSet<>(0);
        final l_2 _infoJsonInstrumentGroup = new l_2("json_instrument_group", _columnsJsonInstrumentGroup, _foreignKeysJsonInstrumentGroup, _indicesJsonInstrumentGroup);
        final l_2 _existingJsonInstrumentGroup = l_2.b("json_instrument_group", db);
        if (! _infoJsonInstrumentGroup.equals(_existingJsonInstrumentGroup)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("json_instrument_group(de.oblefen.net.data.local.room.entity.JsonInstrumentGroup).\n Expected:\n",
                  _infoJsonInstrumentGroup, "\n Found:\n", _existingJsonInstrumentGroup), false);
        }
        final HashMap<String, i_2> _columnsBannerSpecial = new HashMap<String, i_2>(10);
        _columnsBannerSpecial.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsBannerSpecial.put("analyticsTag", new i_2(0, "analyticsTag", "INTEGER", null, true, 1));
        _columnsBannerSpecial.put("imageUrl", new i_2(0, "imageUrl", "TEXT", "''", true, 1));
        _columnsBannerSpecial.put("url", new i_2(0, "url", "TEXT", "''", true, 1));
        _columnsBannerSpecial.put("bannerImageUrl2", new i_2(0, "bannerImageUrl2", "TEXT", "''", true, 1));
        _columnsBannerSpecial.put("name", new i_2(0, "name", "TEXT", "''", true, 1));
        _columnsBannerSpecial.put("logoImageUrl", new i_2(0, "logoImageUrl", "TEXT", "''", true, 1));
        _columnsBannerSpecial.put("logoImageUrlDarkMode", new i_2(0, "logoImageUrlDarkMode", "TEXT", "''", true, 1));
        _columnsBannerSpecial.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysBannerSpecial = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsBannerSpecial, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesBannerSpecial = new HashSet<>(0);
        final l_2 _infoBannerSpecial = new l_2("banner_special", _columnsBannerSpecial, _foreignKeysBannerSpecial, _indicesBannerSpecial);
        final l_2 _existingBannerSpecial = l_2.b("banner_special", db);
        if (! _infoBannerSpecial.equals(_existingBannerSpecial)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("banner_special(de.oblefen.net.data.local.room.entity.BannerSpecial).\n Expected:\n",
                  _infoBannerSpecial, "\n Found:\n", _existingBannerSpecial), false);
        }
        final HashMap<String, i_2> _columnsJsonHome = new HashMap<String, i_2>(5);
        _columnsJsonHome.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsJsonHome.put("topItems", new i_2(0, "topItems", "TEXT", null, true, 1));
        _columnsJsonHome.put("topNewsItem", new i_2(0, "topNewsItem", "TEXT", null, true, 1));
        _columnsJsonHome.put("recentNewsItems", new i_2(0, "recentNewsItems", "TEXT", null, true, 1));
        final HashSet _foreignKeysJsonHome = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsJsonHome, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesJsonHome = new HashSet<>(0);
        final l_2 _infoJsonHome = new l_2("json_home", _columnsJsonHome, _foreignKeysJsonHome, _indicesJsonHome);
        final l_2 _existingJsonHome = l_2.b("json_home", db);
        if (! _infoJsonHome.equals(_existingJsonHome)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("json_home(de.oblefen.net.data.local.room.entity.JsonHome).\n Expected:\n",
                  _infoJsonHome, "\n Found:\n", _existingJsonHome), false);
        }
        final HashMap<String, i_2> _columnsNewsInfo = new HashMap<String, i_2>(16);
        _columnsNewsInfo.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsNewsInfo.put("date", new i_2(0, "date", "INTEGER", null, true, 1));
        _columnsNewsInfo.put("headline", new i_2(0, "headline", "TEXT", "''", true, 1));
        _columnsNewsInfo.put("subHeadline", new i_2(0, "subHeadline", "TEXT", "''", true, 1));
        _columnsNewsInfo.put("imageUrl", new i_2(0, "imageUrl", "TEXT", "''", true, 1));
        _columnsNewsInfo.put("teaser", new i_2(0, "teaser", "TEXT", "''", true, 1));
        _columnsNewsInfo.put("publishFrom", new i_2(0, "publishFrom", "INTEGER", null, true, 1));
        _columnsNewsInfo.put("list", new i_2(0, "list", "TEXT", null, true, 1));
        _columnsNewsInfo.put("deepLink", new i_2(0, "deepLink", "TEXT", "''", true, 1));
        _columnsNewsInfo.put("externalUrl", new i_2(0, "externalUrl", "TEXT", "''", true, 1));
        // dateRaw is the only entry with false in this table, matching the only news_info column
        // declared without NOT NULL.
        _columnsNewsInfo.put("dateRaw", new i_2(0, "dateRaw", "INTEGER", null, false, 1));
        _columnsNewsInfo.put("author", new i_2(0, "author", "TEXT", "''", true, 1));
        _columnsNewsInfo.put("ressort", new i_2(0, "ressort", "INTEGER", null, true, 1));
        _columnsNewsInfo.put("isProNews", new i_2(0, "isProNews", "INTEGER", null, true, 1));
        _columnsNewsInfo.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        final HashSet _foreignKeysNewsInfo = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsNewsInfo, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesNewsInfo = new HashSet<>(0);
        final l_2 _infoNewsInfo = new l_2("news_info", _columnsNewsInfo, _foreignKeysNewsInfo, _indicesNewsInfo);
        final l_2 _existingNewsInfo = l_2.b("news_info", db);
        if (! _infoNewsInfo.equals(_existingNewsInfo)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("news_info(de.oblefen.net.data.local.room.entity.NewsInfo).\n Expected:\n",
                  _infoNewsInfo, "\n Found:\n", _existingNewsInfo), false);
        }
        final HashMap<String, i_2> _columnsJsonNewsList = new HashMap<String, i_2>(7);
        _columnsJsonNewsList.put("pk", new i_2(1, "pk", "INTEGER", null, true, 1));
        _columnsJsonNewsList.put("id", new i_2(0, "id", "INTEGER", null, true, 1));
        _columnsJsonNewsList.put("instrumentType", new i_2(0, "instrumentType", "INTEGER", null, true, 1));
        _columnsJsonNewsList.put("news", new i_2(0, "news", "TEXT", null, true, 1));
        _columnsJsonNewsList.put("category", new i_2(0, "category", "INTEGER", null, true, 1));
        _columnsJsonNewsList.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        final HashSet _foreignKeysJsonNewsList = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsJsonNewsList, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesJsonNewsList = new HashSet<>(0);
        final l_2 _infoJsonNewsList = new l_2("json_news_list", _columnsJsonNewsList, _foreignKeysJsonNewsList, _indicesJsonNewsList);
        final l_2 _existingJsonNewsList = l_2.b("json_news_list", db);
        if (! _infoJsonNewsList.equals(_existingJsonNewsList)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("json_news_list(de.oblefen.net.data.local.room.entity.JsonNewsList).\n Expected:\n",
                  _infoJsonNewsList, "\n Found:\n", _existingJsonNewsList), false);
        }
        final HashMap<String, i_2> _columnsJsonNews = new HashMap<String, i_2>(4);
        _columnsJsonNews.put("pk", new i_2(1, "pk", "INTEGER", null, true, 1));
        _columnsJsonNews.put("news", new i_2(0, "news", "TEXT", null, true, 1));
        _columnsJsonNews.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        final HashSet _foreignKeysJsonNews = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsJsonNews, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesJsonNews = new HashSet<>(0);
        final l_2 _infoJsonNews = new l_2("json_news", _columnsJsonNews, _foreignKeysJsonNews, _indicesJsonNews);
        final l_2 _existingJsonNews = l_2.b("json_news", db);
        if (! _infoJsonNews.equals(_existingJsonNews)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("json_news(de.oblefen.net.data.local.room.entity.JsonNews).\n Expected:\n",
                  _infoJsonNews, "\n Found:\n", _existingJsonNews), false);
        }
        final HashMap<String, i_2> _columnsInstrument = new HashMap<String, i_2>(8);
        _columnsInstrument.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsInstrument.put("baseData", new i_2(0, "baseData", "TEXT", null, true, 1));
        _columnsInstrument.put("facts", new i_2(0, "facts", "TEXT", null, true, 1));
        _columnsInstrument.put("integrationTags", new i_2(0, "integrationTags", "TEXT", null, true, 1));
        _columnsInstrument.put("bannerTag", new i_2(0, "bannerTag", "TEXT", null, true, 1));
        _columnsInstrument.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        _columnsInstrument.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        // tradespot is the last column of instrument and its only nullable one, so it is the one
        // passed with false.
        final HashSet _foreignKeysInstrument = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsInstrument, "tradespot", new i_2(0, "tradespot", "TEXT", null, false, 1), 0);
        final HashSet _indicesInstrument = new HashSet<>(0);
        final l_2 _infoInstrument = new l_2("instrument", _columnsInstrument, _foreignKeysInstrument, _indicesInstrument);
        final l_2 _existingInstrument = l_2.b("instrument", db);
        if (! _infoInstrument.equals(_existingInstrument)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("instrument(de.oblefen.net.data.local.room.entity.Instrument).\n Expected:\n",
                  _infoInstrument, "\n Found:\n", _existingInstrument), false);
        }
        final HashMap<String, i_2> _columnsFact = new HashMap<String, i_2>(6);
        _columnsFact.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsFact.put("type", new i_2(0, "type", "INTEGER", null, true, 1));
        _columnsFact.put("headline", new i_2(0, "headline", "TEXT", null, true, 1));
        _columnsFact.put("values", new i_2(0, "values", "TEXT", null, true, 1));
        _columnsFact.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysFact = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsFact, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesFact = new HashSet<>(0);
        final l_2 _infoFact = new l_2("fact", _columnsFact, _foreignKeysFact, _indicesFact);
        final l_2 _existingFact = l_2.b("fact", db);
        if (! _infoFact.equals(_existingFact)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("fact(de.oblefen.net.data.local.room.entity.Fact).\n Expected:\n",
                  _infoFact, "\n Found:\n", _existingFact), false);
        }
        final HashMap<String, i_2> _columnsChartDataMp = new HashMap<String, i_2>(3);
        _columnsChartDataMp.put("mapUrl", new i_2(1, "mapUrl", "TEXT", null, true, 1));
        _columnsChartDataMp.put("instruments", new i_2(0, "instruments", "TEXT", null, true, 1));
        final HashSet _foreignKeysChartDataMp = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsChartDataMp, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesChartDataMp = new HashSet<>(0);
        final l_2 _infoChartDataMp = new l_2("chart_data_mp", _columnsChartDataMp, _foreignKeysChartDataMp, _indicesChartDataMp);
        final l_2 _existingChartDataMp = l_2.b("chart_data_mp", db);
        if (! _infoChartDataMp.equals(_existingChartDataMp)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("chart_data_mp(de.oblefen.net.data.local.room.entity.ChartDataForMp).\n Expected:\n",
                  _infoChartDataMp, "\n Found:\n", _existingChartDataMp), false);
        }
        final HashMap<String, i_2> _columnsJsonVideoList = new HashMap<String, i_2>(4);
        _columnsJsonVideoList.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsJsonVideoList.put("videos", new i_2(0, "videos", "TEXT", null, true, 1));
        _columnsJsonVideoList.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        final HashSet _foreignKeysJsonVideoList = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsJsonVideoList, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesJsonVideoList = new HashSet<>(0);
        final l_2 _infoJsonVideoList = new l_2("json_video_list", _columnsJsonVideoList, _foreignKeysJsonVideoList, _indicesJsonVideoList);
        final l_2 _existingJsonVideoList = l_2.b("json_video_list", db);
        if (! _infoJsonVideoList.equals(_existingJsonVideoList)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("json_video_list(de.oblefen.net.data.local.room.entity.JsonVideoList).\n Expected:\n",
                  _infoJsonVideoList, "\n Found:\n", _existingJsonVideoList), false);
        }
        final HashMap<String, i_2> _columnsFactList = new HashMap<String, i_2>(5);
        _columnsFactList.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        // headline is nullable in fact_list, unlike headline in fact, which is NOT NULL.
        _columnsFactList.put("headline", new i_2(0, "headline", "TEXT", null, false, 1));
        _columnsFactList.put("values", new i_2(0, "values", "TEXT", null, true, 1));
        _columnsFactList.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysFactList = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsFactList, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesFactList = new HashSet<>(0);
        final l_2 _infoFactList = new l_2("fact_list", _columnsFactList, _foreignKeysFactList, _indicesFactList);
        final l_2 _existingFactList = l_2.b("fact_list", db);
        if (! _infoFactList.equals(_existingFactList)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("fact_list(de.oblefen.net.data.local.room.entity.FactList).\n Expected:\n",
                  _infoFactList, "\n Found:\n", _existingFactList), false);
        }
        final HashMap<String, i_2> _columnsFactValue = new HashMap<String, i_2>(15);
        _columnsFactValue.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsFactValue.put("type", new i_2(0, "type", "INTEGER", null, true, 1));
        _columnsFactValue.put("instrumentType", new i_2(0, "instrumentType", "INTEGER", null, true, 1));
        _columnsFactValue.put("key", new i_2(0, "key", "TEXT", null, true, 1));
        _columnsFactValue.put("value", new i_2(0, "value", "TEXT", null, true, 1));
        _columnsFactValue.put("symbol", new i_2(0, "symbol", "TEXT", null, true, 1));
        _columnsFactValue.put("unit", new i_2(0, "unit", "TEXT", null, true, 1));
        _columnsFactValue.put("date", new i_2(0, "date", "INTEGER", null, true, 1));
        // current, percent and absolute are nullable REAL columns, while low and high are NOT
        // NULL. A row must therefore carry low and high even when the other three are absent.
        _columnsFactValue.put("current", new i_2(0, "current", "REAL", null, false, 1));
        _columnsFactValue.put("percent", new i_2(0, "percent", "REAL", null, false, 1));
        _columnsFactValue.put("absolute", new i_2(0, "absolute", "REAL", null, false, 1));
        _columnsFactValue.put("low", new i_2(0, "low", "REAL", null, true, 1));
        _columnsFactValue.put("high", new i_2(0, "high", "REAL", null, true, 1));
        _columnsFactValue.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysFactValue = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsFactValue, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesFactValue = new HashSet<>(0);
        final l_2 _infoFactValue = new l_2("fact_value", _columnsFactValue, _foreignKeysFactValue, _indicesFactValue);
        final l_2 _existingFactValue = l_2.b("fact_value", db);
        if (! _infoFactValue.equals(_existingFactValue)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("fact_value(de.oblefen.net.data.local.room.entity.FactValue).\n Expected:\n",
                  _infoFactValue, "\n Found:\n", _existingFactValue), false);
        }
        final HashMap<String, i_2> _columnsAnalysisList = new HashMap<String, i_2>(4);
        _columnsAnalysisList.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsAnalysisList.put("analyses", new i_2(0, "analyses", "TEXT", null, true, 1));
        _columnsAnalysisList.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysAnalysisList = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsAnalysisList, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesAnalysisList = new HashSet<>(0);
        final l_2 _infoAnalysisList = new l_2("analysis_list", _columnsAnalysisList, _foreignKeysAnalysisList, _indicesAnalysisList);
        final l_2 _existingAnalysisList = l_2.b("analysis_list", db);
        if (! _infoAnalysisList.equals(_existingAnalysisList)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("analysis_list(de.oblefen.net.data.local.room.entity.JsonAnalysisList).\n Expected:\n",
                  _infoAnalysisList, "\n Found:\n", _existingAnalysisList), false);
        }
        final HashMap<String, i_2> _columnsAnalysis = new HashMap<String, i_2>(20);
        _columnsAnalysis.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsAnalysis.put("date", new i_2(0, "date", "INTEGER", null, true, 1));
        _columnsAnalysis.put("name", new i_2(0, "name", "TEXT", "''", true, 1));
        _columnsAnalysis.put("rating", new i_2(0, "rating", "TEXT", "''", true, 1));
        _columnsAnalysis.put("previousRating", new i_2(0, "previousRating", "TEXT", "''", true, 1));
        _columnsAnalysis.put("analyst", new i_2(0, "analyst", "TEXT", "''", true, 1));
        _columnsAnalysis.put("content", new i_2(0, "content", "TEXT", "''", true, 1));
        _columnsAnalysis.put("baseCourse", new i_2(0, "baseCourse", "REAL", null, true, 1));
        _columnsAnalysis.put("courseTarget", new i_2(0, "courseTarget", "REAL", null, true, 1));
        _columnsAnalysis.put("averageCourseTarget", new i_2(0, "averageCourseTarget", "REAL", null, true, 1));
        _columnsAnalysis.put("currency", new i_2(0, "currency", "TEXT", "''", true, 1));
        _columnsAnalysis.put("targetCurrency", new i_2(0, "targetCurrency", "TEXT", "''", true, 1));
        _columnsAnalysis.put("ratingInternal", new i_2(0, "ratingInternal", "TEXT", "''", true, 1));
        _columnsAnalysis.put("instrumentId", new i_2(0, "instrumentId", "INTEGER", null, true, 1));
        _columnsAnalysis.put("isin", new i_2(0, "isin", "TEXT", "''", true, 1));
        _columnsAnalysis.put("wkn", new i_2(0, "wkn", "TEXT", "''", true, 1));
        _columnsAnalysis.put("contentAdUrl", new i_2(0, "contentAdUrl", "TEXT", "''", true, 1));
        _columnsAnalysis.put("integrationTags", new i_2(0, "integrationTags", "TEXT", null, true, 1));
        _columnsAnalysis.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysAnalysis = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsAnalysis, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesAnalysis = new HashSet<>(0);
        final l_2 _infoAnalysis = new l_2("analysis", _columnsAnalysis, _foreignKeysAnalysis, _indicesAnalysis);
        final l_2 _existingAnalysis = l_2.b("analysis", db);
        if (! _infoAnalysis.equals(_existingAnalysis)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("analysis(de.oblefen.net.data.local.room.entity.JsonAnalysis).\n Expected:\n",
                  _infoAnalysis, "\n Found:\n", _existingAnalysis), false);
        }
        final HashMap<String, i_2> _columnsJsonSearch = new HashMap<String, i_2>(5);
        _columnsJsonSearch.put("pk", new i_2(1, "pk", "INTEGER", null, true, 1));
        _columnsJsonSearch.put("term", new i_2(0, "term", "TEXT", "''", true, 1));
        _columnsJsonSearch.put("results", new i_2(0, "results", "TEXT", null, true, 1));
        _columnsJsonSearch.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        final HashSet _foreignKeysJsonSearch = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsJsonSearch, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesJsonSearch = new HashSet<>(0);
        final l_2 _infoJsonSearch = new l_2("json_search", _columnsJsonSearch, _foreignKeysJsonSearch, _indicesJsonSearch);
        final l_2 _existingJsonSearch = l_2.b("json_search", db);
        if (! _infoJsonSearch.equals(_existingJsonSearch)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("json_search(de.oblefen.net.data.local.room.entity.JsonSearch).\n Expected:\n",
                  _infoJsonSearch, "\n Found:\n", _existingJsonSearch), false);
        }
        final HashMap<String, i_2> _columnsSearchHistoryInstrument = new HashMap<String, i_2>(7);
        _columnsSearchHistoryInstrument.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsSearchHistoryInstrument.put("baseData", new i_2(0, "baseData", "TEXT", null, true, 1));
        _columnsSearchHistoryInstrument.put("facts", new i_2(0, "facts", "TEXT", null, true, 1));
        _columnsSearchHistoryInstrument.put("integrationTags", new i_2(0, "integrationTags", "TEXT", null, true, 1));
        _columnsSearchHistoryInstrument.put("bannerTag", new i_2(0, "bannerTag", "TEXT", null, true, 1));
        _columnsSearchHistoryInstrument.put("modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1));
        final HashSet _foreignKeysSearchHistoryInstrument = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsSearchHistoryInstrument, "mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1), 0);
        final HashSet _indicesSearchHistoryInstrument = new HashSet<>(0);
        final l_2 _infoSearchHistoryInstrument = new l_2("searchHistoryInstrument", _columnsSearchHistoryInstrument, _foreignKeysSearchHistoryInstrument, _indicesSearchHistoryInstrument);
        final l_2 _existingSearchHistoryInstrument = l_2.b("searchHistoryInstrument", db);
        if (! _infoSearchHistoryInstrument.equals(_existingSearchHistoryInstrument)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("searchHistoryInstrument(de.oblefen.net.data.local.room.entity.SearchHistoryInstrument).\n Expected:\n",
                  _infoSearchHistoryInstrument, "\n Found:\n", _existingSearchHistoryInstrument), false);
        }
        final HashMap<String, i_2> _columnsUbsIntegration = new HashMap<String, i_2>(4);
        // This is the only key column declared without NOT NULL (INTEGER PRIMARY KEY AUTOINCREMENT
        // alone), so its entry carries false. Adding NOT NULL to the CREATE statement would need
        // true here and a new version.
        _columnsUbsIntegration.put("id", new i_2(1, "id", "INTEGER", null, false, 1));
        _columnsUbsIntegration.put("result", new i_2(0, "result", "TEXT", null, true, 1));
        _columnsUbsIntegration.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        final HashSet _foreignKeysUbsIntegration = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsUbsIntegration, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesUbsIntegration = new HashSet<>(0);
        final l_2 _infoUbsIntegration = new l_2("ubs_integration", _columnsUbsIntegration, _foreignKeysUbsIntegration, _indicesUbsIntegration);
        final l_2 _existingUbsIntegration = l_2.b("ubs_integration", db);
        if (! _infoUbsIntegration.equals(_existingUbsIntegration)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("ubs_integration(de.oblefen.net.data.local.room.entity.UbsIntegration).\n Expected:\n",
                  _infoUbsIntegration, "\n Found:\n", _existingUbsIntegration), false);
        }
        // 45 entries in all: 44 puts plus modStamp, handed over with the call below.
        final HashMap<String, i_2> _columnsTradespot = new HashMap<String, i_2>(45);
        _columnsTradespot.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
        _columnsTradespot.put("title", new i_2(0, "title", "TEXT", null, true, 1));
        _columnsTradespot.put("teaser", new i_2(0, "teaser", "TEXT", null, true, 1));
        _columnsTradespot.put("text", new i_2(0, "text", "TEXT", null, true, 1));
        _columnsTradespot.put("absolutCap", new i_2(0, "absolutCap", "REAL", null, false, 1));
        _columnsTradespot.put("issuancePrice", new i_2(0, "issuancePrice", "REAL", null, false, 1));
        _columnsTradespot.put("currentPrice", new i_2(0, "currentPrice", "REAL", null, false, 1));
        _columnsTradespot.put("currentPriceCurrency", new i_2(0, "currentPriceCurrency", "TEXT", null, true, 1));
        _columnsTradespot.put("priceDate", new i_2(0, "priceDate", "INTEGER", null, true, 1));
        _columnsTradespot.put("delta", new i_2(0, "delta", "REAL", null, false, 1));
        _columnsTradespot.put("omega", new i_2(0, "omega", "REAL", null, false, 1));
        _columnsTradespot.put("floor", new i_2(0, "floor", "REAL", null, false, 1));
        _columnsTradespot.put("leverage", new i_2(0, "leverage", "REAL", null, false, 1));
        _columnsTradespot.put("price", new i_2(0, "price", "REAL", null, true, 1));
        _columnsTradespot.put("maturityDate", new i_2(0, "maturityDate", "INTEGER", null, true, 1));
        _columnsTradespot.put("highestAmount", new i_2(0, "highestAmount", "REAL", null, false, 1));
        _columnsTradespot.put("maximumYieldPercent", new i_2(0, "maximumYieldPercent", "REAL", null, false, 1));
        _columnsTradespot.put("maximumYieldPercentPerAnnum", new i_2(0, "maximumYieldPercentPerAnnum", "REAL", null, false, 1));
        _columnsTradespot.put("sidewaysYieldPercentPerAnnum", new i_2(0, "sidewaysYieldPercentPerAnnum", "REAL", null, false, 1));
        _columnsTradespot.put("sidewaysYieldPercent", new i_2(0, "sidewaysYieldPercent", "REAL", null, false, 1));
        _columnsTradespot.put("lowerRangeAbsolute", new i_2(0, "lowerRangeAbsolute", "REAL", null, false, 1));
        _columnsTradespot.put("upperRangeAbsolute", new i_2(0, "upperRangeAbsolute", "REAL", null, false, 1));
        _columnsTradespot.put("count", new i_2(0, "count", "INTEGER", null, true, 1));
        _columnsTradespot.put("issuerCompanyName", new i_2(0, "issuerCompanyName", "TEXT", null, true, 1));
        _columnsTradespot.put("firstUnderlyingIsin", new i_2(0, "firstUnderlyingIsin", "TEXT", null, true, 1));
        _columnsTradespot.put("transactionDateTime", new i_2(0, "transactionDateTime", "INTEGER", null, true, 1));
        _columnsTradespot.put("imageUrl", new i_2(0, "imageUrl", "TEXT", null, true, 1));
        _columnsTradespot.put("feedImageUrl", new i_2(0, "feedImageUrl", "TEXT", null, true, 1));
        _columnsTradespot.put("imageSource", new i_2(0, "imageSource", "TEXT", null, true, 1));
        _columnsTradespot.put("transactionType", new i_2(0, "transactionType", "TEXT", null, true, 1));
        _columnsTradespot.put("transactionTypeId", new i_2(0, "transactionTypeId", "INTEGER", null, true, 1));
        _columnsTradespot.put("derivativeType", new i_2(0, "derivativeType", "TEXT", null, true, 1));
        _columnsTradespot.put("referenced", new i_2(0, "referenced", "TEXT", null, true, 1));
        _columnsTradespot.put("quote", new i_2(0, "quote", "TEXT", null, false, 1));
        _columnsTradespot.put("firstUnderlyingQuote", new i_2(0, "firstUnderlyingQuote", "TEXT", null, false, 1));
        _columnsTradespot.put("bid", new i_2(0, "bid", "REAL", null, false, 1));
        _columnsTradespot.put("bidCurrency", new i_2(0, "bidCurrency", "TEXT", null, true, 1));
        _columnsTradespot.put("ask", new i_2(0, "ask", "REAL", null, false, 1));
        _columnsTradespot.put("askCurrency", new i_2(0, "askCurrency", "TEXT", null, true, 1));
        _columnsTradespot.put("firstStrikeAbsolute", new i_2(0, "firstStrikeAbsolute", "REAL", null, false, 1));
        _columnsTradespot.put("firstStrikeAbsoluteCurrency", new i_2(0, "firstStrikeAbsoluteCurrency", "TEXT", null, true, 1));
        _columnsTradespot.put("knockoutAbsolute", new i_2(0, "knockoutAbsolute", "REAL", null, false, 1));
        _columnsTradespot.put("knockoutAbsoluteCurrency", new i_2(0, "knockoutAbsoluteCurrency", "TEXT", null, true, 1));
        _columnsTradespot.put("mapUrl", new i_2(0, "mapUrl", "TEXT", null, true, 1));
        final HashSet _foreignKeysTradespot = com.google.android.gms.ads.nonagon.signalgeneration.a_2.l(_columnsTradespot, "modStamp", new i_2(0, "modStamp", "INTEGER", null, true, 1), 0);
        final HashSet _indicesTradespot = new HashSet<>(0);
        final l_2 _infoTradespot = new l_2("tradespot", _columnsTradespot, _foreignKeysTradespot, _indicesTradespot);
        final l_2 _existingTradespot = l_2.b("tradespot", db);
        if (! _infoTradespot.equals(_existingTradespot)) {
          return new K_2(com.google.android.gms.ads.nonagon.signalgeneration.a_2.g("tradespot(de.oblefen.net.data.local.room.entity.JsonTradespot).\n Expected:\n",
                  _infoTradespot, "\n Found:\n", _existingTradespot), false);
        }
        // Reached only after all 19 tables matched.
        return new K_2(null, true);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because createAllTables creates no view and no virtual table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must name all 19 tables of createAllTables. A table left out here is not reported to
    // observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "json_definition","json_instrument_group","banner_special","json_home","news_info","json_news_list","json_news","instrument","fact","chart_data_mp","json_video_list","fact_list","fact_value","analysis_list","analysis","json_search","searchHistoryInstrument","ubs_integration","tradespot");
  }

  @Override
  public void clearAllTables() {
    // false matches the absence of foreign keys in every CREATE statement. The list must name
    // every table, or clearing leaves that table's rows behind.
    super.performClear(false, "json_definition","json_instrument_group","banner_special","json_home","news_info","json_news_list","json_news","instrument","fact","chart_data_mp","json_video_list","fact_list","fact_value","analysis_list","analysis","json_search","searchHistoryInstrument","ubs_integration","tradespot");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO with a getter below, 17 in all. banner_special and json_news have no DAO
    // getter of their own in this class. The map is built fresh on each call, so entry order plays
    // no part.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // No automatic migration specs come from this class. Each call returns a new empty set.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<a_2> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migration steps come from this class either. Each call returns a new empty
    // list.
    final List<a_2> _autoMigrations = new ArrayList<a_2>();
    return _autoMigrations;
  }

  // Creates at most one DefinitionsDao_Impl per database instance, on first use.
  @Override
  public DefinitionsDao definitionsDao() {
    // Fast path without the lock. volatile makes sure a non-null value seen here refers to a fully
    // built object.
    if (_definitionsDao != null) {
      return _definitionsDao;
    } else {
      synchronized(this) {
        // Second check under the lock. When two threads both saw null above, only the first
        // creates an instance and the second returns it.
        if(_definitionsDao == null) {
          _definitionsDao = new DefinitionsDao_Impl(this);
        }
        return _definitionsDao;
      }
    }
  }

  // The method name differs from the type and field names, but it still returns the single
  // InstrumentGroupDao_Impl.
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

  // Same double-checked creation as definitionsDao. Every getter guards its own field but shares
  // the lock on this object, so creating one DAO briefly blocks the first creation of any other.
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
