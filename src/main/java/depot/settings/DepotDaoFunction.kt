/*
 * Wraps one of several operations behind a single Function1, and the stored kind fixes which
 * operation invoke runs. Kind 0 tests the input for equality with the argument, and kind 1 builds
 * a string from it. Every other kind hands the argument and the input, as a SQLiteConnection, to a
 * static DAO helper and returns that helper's result unchanged.
 */
package depot.settings

import de.oblefen.net.data.local.room.dao.AnalysisDao_Impl
import de.oblefen.net.data.local.room.dao.AnalysisListDao_Impl
import de.oblefen.net.data.local.room.dao.ChartDataDao_Impl
import de.oblefen.net.data.local.room.dao.FactDao_Impl
import de.oblefen.net.data.local.room.dao.FactListDao_Impl
import de.oblefen.net.data.local.room.dao.FactValueDao_Impl
import de.oblefen.net.data.local.room.dao.InstrumentDao_Impl
import de.oblefen.net.data.local.room.dao.InstrumentGroupDao_Impl
import de.oblefen.net.data.local.room.dao.JsonSearchDao_Impl
import de.oblefen.net.data.local.room.dao.NewsInfoDao_Impl
import de.oblefen.net.data.local.room.dao.NewsListDao_Impl
import de.oblefen.net.data.local.room.dao.TradespotDao_Impl
import de.oblefen.net.data.local.room.dao.UbsIntegrationDao_Impl
import de.oblefen.net.data.local.room.dao.VideoListDao_Impl
import androidx.sqlite.SQLiteConnection

/**
 * argument is the fixed value each call combines with p. kind is read on every invoke and never
 * changes, so one instance always performs the same operation.
 */
class DepotDaoFunction(
    private val argument: String,
    private val kind: Int
): Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Returns a Boolean. p must be a non-null String, and any other value makes the cast
            // throw.
            0 -> return (p as String) == argument
            1 -> {
                // Example with an argument of four spaces: a blank value of two spaces returns the
                // argument, a blank value of six spaces is returned as it is, and "x" becomes four
                // spaces followed by "x".
                val value = p as String
                // Leere Zeilen werden höchstens auf den Einzug aufgefüllt
                return value.isBlank().let { if (it) { if (value.length < argument.length) argument else value } else { "$argument$value" } }
            }
            // Kinds 2 to 22 pass argument and p, cast to SQLiteConnection, to the named DAO helper. Any kind
            // outside 0 to 22 runs VideoListDao_Impl.runDeleteWithPattern.
            16 -> return NewsInfoDao_Impl.runDelete(argument, p as SQLiteConnection)
            // The branches are not in numeric order. when tests constants by value, so their order
            // does not matter, but each kind must appear only once, since an earlier branch would
            // hide a repeated one.
            17 -> return NewsListDao_Impl.deleteByUrl(argument, p as SQLiteConnection)
            18 -> return NewsListDao_Impl.deleteByUrlPattern(argument, p as SQLiteConnection)
            13 -> return InstrumentGroupDao_Impl.runDelete(argument, p as SQLiteConnection)
            15 -> return NewsInfoDao_Impl.runDeleteWithPattern(argument, p as SQLiteConnection)
            12 -> return InstrumentGroupDao_Impl.runDeleteWithPattern(argument, p as SQLiteConnection)
            22 -> return VideoListDao_Impl.runDelete(argument, p as SQLiteConnection)
            10 -> return InstrumentDao_Impl.deleteLambda(argument, p as SQLiteConnection)
            11 -> return InstrumentDao_Impl.deleteWithPatternLambda(argument, p as SQLiteConnection)
            9 -> return FactValueDao_Impl.getFactValuesLambda(argument, p as SQLiteConnection)
            8 -> return FactValueDao_Impl.deleteLambda(argument, p as SQLiteConnection)
            6 -> return FactDao_Impl.deleteByMapUrl(argument, p as SQLiteConnection)
            7 -> return FactListDao_Impl.deleteByMapUrl(argument, p as SQLiteConnection)
            19 -> return TradespotDao_Impl.deleteByMapUrl(argument, p as SQLiteConnection)
            20 -> return UbsIntegrationDao_Impl.deleteByUrl(argument, p as SQLiteConnection)
            21 -> return UbsIntegrationDao_Impl.selectByUrl(argument, p as SQLiteConnection)
            3 -> return AnalysisListDao_Impl.runDeleteWithPattern(argument, p as SQLiteConnection)
            4 -> return AnalysisListDao_Impl.runDelete(argument, p as SQLiteConnection)
            5 -> return ChartDataDao_Impl.runDelete(argument, p as SQLiteConnection)
            14 -> return JsonSearchDao_Impl.runDelete(argument, p as SQLiteConnection)
            2 -> return AnalysisDao_Impl.runDelete(argument, p as SQLiteConnection)
            else -> return VideoListDao_Impl.runDeleteWithPattern(argument, p as SQLiteConnection)
        }
    }

} // end class
