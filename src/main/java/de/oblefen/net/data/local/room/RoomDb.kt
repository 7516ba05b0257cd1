/*
 * Declares the app's Room database as an abstract class whose only members are DAO getters, one
 * for each of the seventeen DAO types imported here. Room builds the concrete subclass and
 * implements every getter, so callers reach each group of tables through an instance of this class
 * instead of creating DAOs themselves. Any change to the set of getters changes what that subclass
 * exposes, so callers of a removed getter stop compiling.
 */
package de.oblefen.net.data.local.room

import androidx.room.RoomDatabase

import de.oblefen.net.data.local.room.dao.AnalysisDao
import de.oblefen.net.data.local.room.dao.AnalysisListDao
import de.oblefen.net.data.local.room.dao.ChartDataDao
import de.oblefen.net.data.local.room.dao.DefinitionsDao
import de.oblefen.net.data.local.room.dao.FactDao
import de.oblefen.net.data.local.room.dao.FactListDao
import de.oblefen.net.data.local.room.dao.FactValueDao
import de.oblefen.net.data.local.room.dao.HomeDao
import de.oblefen.net.data.local.room.dao.InstrumentDao
import de.oblefen.net.data.local.room.dao.InstrumentGroupDao
import de.oblefen.net.data.local.room.dao.JsonSearchDao
import de.oblefen.net.data.local.room.dao.NewsInfoDao
import de.oblefen.net.data.local.room.dao.NewsListDao
import de.oblefen.net.data.local.room.dao.SearchHistoryInstrumentDao
import de.oblefen.net.data.local.room.dao.TradespotDao
import de.oblefen.net.data.local.room.dao.UbsIntegrationDao
import de.oblefen.net.data.local.room.dao.VideoListDao

abstract class RoomDb : RoomDatabase() {
    /**
     * Returns the DAO typed InstrumentGroupDao; the getter name does not match its type, so when
     * tracing usages search for both marketsOverviewDao and InstrumentGroupDao.
     */
    abstract fun marketsOverviewDao(): InstrumentGroupDao
    abstract fun newsInfoDao(): NewsInfoDao
    abstract fun newsListDao(): NewsListDao
    abstract fun instrumentDao(): InstrumentDao
    abstract fun jsonSearchDao(): JsonSearchDao
    abstract fun videoListDao(): VideoListDao
    abstract fun analysisDao(): AnalysisDao
    abstract fun analysisListDao(): AnalysisListDao
    abstract fun chartDataDao(): ChartDataDao
    abstract fun factDao(): FactDao
    abstract fun factValueDao(): FactValueDao
    abstract fun factListDao(): FactListDao
    abstract fun searchHistoryInstrumentDao(): SearchHistoryInstrumentDao
    abstract fun ubsIntegrationDao(): UbsIntegrationDao
    abstract fun tradespotDao(): TradespotDao
    abstract fun definitionsDao(): DefinitionsDao
    abstract fun homeDao(): HomeDao
}
