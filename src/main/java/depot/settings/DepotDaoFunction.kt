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

/**
 * argument is fixed at construction and p comes per call. Callers depend on these kind numbers, so
 * renumbering changes which operation runs.
 */
class DepotDaoFunction(
    private val argument: String,
    private val kind: Int
): Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            // This is an equality test against argument. A null or non-String p throws
            // ClassCastException.
            0 -> return (p as String) == argument
            1 -> {
                val value = p as String
                // Leere Zeilen werden höchstens auf den Einzug aufgefüllt
                return value.isBlank().let { if (it) { if (value.length < argument.length) argument else value } else { "$argument$value" } }
            }
            // Kinds 2 to 22 pass argument and p, cast to Q0.a_2, to the named DAO helper. Any kind
            // outside 0 to 22 runs VideoListDao_Impl.runDeleteWithPattern.
            16 -> return NewsInfoDao_Impl.runDelete(argument, p as Q0.a_2)
            17 -> return NewsListDao_Impl.deleteByUrl(argument, p as Q0.a_2)
            18 -> return NewsListDao_Impl.deleteByUrlPattern(argument, p as Q0.a_2)
            13 -> return InstrumentGroupDao_Impl.runDelete(argument, p as Q0.a_2)
            15 -> return NewsInfoDao_Impl.runDeleteWithPattern(argument, p as Q0.a_2)
            12 -> return InstrumentGroupDao_Impl.runDeleteWithPattern(argument, p as Q0.a_2)
            22 -> return VideoListDao_Impl.runDelete(argument, p as Q0.a_2)
            10 -> return InstrumentDao_Impl.deleteLambda(argument, p as Q0.a_2)
            11 -> return InstrumentDao_Impl.deleteWithPatternLambda(argument, p as Q0.a_2)
            9 -> return FactValueDao_Impl.getFactValuesLambda(argument, p as Q0.a_2)
            8 -> return FactValueDao_Impl.deleteLambda(argument, p as Q0.a_2)
            6 -> return FactDao_Impl.deleteByMapUrl(argument, p as Q0.a_2)
            7 -> return FactListDao_Impl.deleteByMapUrl(argument, p as Q0.a_2)
            19 -> return TradespotDao_Impl.deleteByMapUrl(argument, p as Q0.a_2)
            20 -> return UbsIntegrationDao_Impl.deleteByUrl(argument, p as Q0.a_2)
            21 -> return UbsIntegrationDao_Impl.selectByUrl(argument, p as Q0.a_2)
            3 -> return AnalysisListDao_Impl.runDeleteWithPattern(argument, p as Q0.a_2)
            4 -> return AnalysisListDao_Impl.runDelete(argument, p as Q0.a_2)
            5 -> return ChartDataDao_Impl.runDelete(argument, p as Q0.a_2)
            14 -> return JsonSearchDao_Impl.runDelete(argument, p as Q0.a_2)
            2 -> return AnalysisDao_Impl.runDelete(argument, p as Q0.a_2)
            else -> return VideoListDao_Impl.runDeleteWithPattern(argument, p as Q0.a_2)
        }
    }

} // end class
