/*
 * Picks one of many orderings by the kind number fixed at construction, and casts both arguments
 * to the type that kind expects, so a comparator may only sort items of that type or compare
 * throws. Kinds 9 to 17 compare fields of a wrapper's instrument in ascending order. Kinds 18 to
 * 25 repeat kinds 9 to 16 with the arguments swapped, which gives descending order. compareValues
 * puts null before any non-null value, so wrappers with no instrument or no field value come first
 * when ascending and last when descending.
 */
package app.collections

import app.sorting.SortableEntry
import app.sorting.SortableItem
import app.sortkeys.SortableValue
import V.M_2
import V.W_2
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.FactValue
import de.oblefen.net.data.model.ViewType
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.data.model.wrapper.FactWrapper
import android.view.View
import java.util.Comparator

/**
 * Any kind outside 0 to 27 falls to the else branch, which orders FactWrapper items by their fact
 * date.
 */
class SortComparator(val kind:Int):Comparator<Any?> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        when (kind) {
            // Subtraction gives ascending order; for example, order values 3 and 5 give -2, so the
            // first sorts earlier.
            0 -> return (obj1 as SessionType).order - (obj2 as SessionType).order
            1 -> {
                // Read only for its static initialization side effect
                W_2.a
                // Both views are reduced to a value by the same call; for example, values 4 and 2
                // yield -1, so the view giving 4 comes earlier.
                val z1 = M_2.h(obj1 as View)
                val z2 = M_2.h(obj2 as View)
                // Higher values sort first
                return if (z1 > z2) -1 else if (z1 < z2) 1 else 0
            }
            // Orders map entries by their Int key, with nulls first; kind 3 does the same.
            2 -> return compareValues((obj1 as Map.Entry<*, *>).key as Int?, (obj2 as Map.Entry<*, *>).key as Int?)
            3 -> return compareValues((obj1 as Map.Entry<*,*>).key as Int?, (obj2 as Map.Entry<*, *>).key as Int?)
            4 -> return compareValues((obj1 as SortableItem).sortKey, (obj2 as SortableItem).sortKey)
            5 -> return compareValues((obj1 as SortableEntry).sortKey, (obj2 as SortableEntry).sortKey)
            // Delegates to the first argument's own compareTo, so the order is whatever that type
            // defines.
            6 -> return (obj1 as Comparable<Any?>).compareTo(obj2)
            7 -> return compareValues((obj1 as SortableValue).sortKey, (obj2 as SortableValue).sortKey)
            // Orders views top to bottom by their top edge in pixels; for example, tops 10 and 40
            // give -30.
            8 -> return (obj1 as View).top - (obj2 as View).top
            // Lowercasing makes this order ignore case, while kind 17 compares raw names, so "a"
            // and "B" swap places between the two.
            9 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.name?.lowercase(), (obj2 as DepotDetailWrapper).depotInstrument?.name?.lowercase())
            10 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.todayPercent, (obj2 as DepotDetailWrapper).depotInstrument?.todayPercent)
            11 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.allPercent, (obj2 as DepotDetailWrapper).depotInstrument?.allPercent)
            12 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.worthToday, (obj2 as DepotDetailWrapper).depotInstrument?.worthToday)
            13 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.allAbsolute, (obj2 as DepotDetailWrapper).depotInstrument?.allAbsolute)
            14 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.todayAbsolute, (obj2 as DepotDetailWrapper).depotInstrument?.todayAbsolute)
            15 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.worthAll, (obj2 as DepotDetailWrapper).depotInstrument?.worthAll)
            16 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.worth, (obj2 as DepotDetailWrapper).depotInstrument?.worth)
            17 -> return compareValues((obj1 as DepotDetailWrapper).depotInstrument?.name, (obj2 as DepotDetailWrapper).depotInstrument?.name)
            // The arguments are swapped relative to kind 9, so names run from Z to A; the same
            // swap holds through kind 25.
            18 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.name?.lowercase(), (obj1 as DepotDetailWrapper).depotInstrument?.name?.lowercase())
            19 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.todayPercent, (obj1 as DepotDetailWrapper).depotInstrument?.todayPercent)
            20 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.allPercent, (obj1 as DepotDetailWrapper).depotInstrument?.allPercent)
            21 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.worthToday, (obj1 as DepotDetailWrapper).depotInstrument?.worthToday)
            22 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.allAbsolute, (obj1 as DepotDetailWrapper).depotInstrument?.allAbsolute)
            23 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.todayAbsolute, (obj1 as DepotDetailWrapper).depotInstrument?.todayAbsolute)
            24 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.worthAll, (obj1 as DepotDetailWrapper).depotInstrument?.worthAll)
            25 -> return compareValues((obj2 as DepotDetailWrapper).depotInstrument?.worth, (obj1 as DepotDetailWrapper).depotInstrument?.worth)
            // Only the first element of each array is compared.
            26 -> return (obj1 as IntArray)[0] - (obj2 as IntArray)[0]
            27 -> return compareValues((obj1 as ViewType).currentPosition, (obj2 as ViewType).currentPosition)
            else -> return compareValues((obj1 as FactWrapper).factValue?.date, (obj2 as FactWrapper).factValue?.date)
        }
    }

    /** The depot list orders by their preference keys (kinds 9 to 25). */
    companion object {
        @JvmField val NAME_ASC = SortComparator(9)
        @JvmField val NAME_DESC = SortComparator(18)
        // The sort page's Kurs orders by the quote; no kind above reads it.
        @JvmField val QUOTE_ASC: Comparator<DepotDetailWrapper> = compareBy { it.depotInstrument?.quote }
        @JvmField val QUOTE_DESC: Comparator<DepotDetailWrapper> = compareByDescending { it.depotInstrument?.quote }
        /**
         * Each ASC/DESC pair uses kinds k and k+9, which compare the same field in opposite
         * directions.
         */
        @JvmField val TODAY_PERFORMANCE_ASC = SortComparator(10)
        @JvmField val TODAY_PERFORMANCE_DESC = SortComparator(19)
        @JvmField val TODAY_AMOUNT_ASC = SortComparator(14)
        @JvmField val TODAY_AMOUNT_DESC = SortComparator(23)
        @JvmField val ALL_PERFORMANCE_ASC = SortComparator(11)
        @JvmField val ALL_PERFORMANCE_DESC = SortComparator(20)
        @JvmField val ALL_AMOUNT_ASC = SortComparator(13)
        @JvmField val ALL_AMOUNT_DESC = SortComparator(22)
        @JvmField val WORTH_ALL_ASC = SortComparator(15)
        @JvmField val WORTH_ALL_DESC = SortComparator(24)
        @JvmField val SUM_OVERALL_ASC = SortComparator(16)
        @JvmField val SUM_OVERALL_DESC = SortComparator(25)
        /**
         * Orders names with case, so names starting with an uppercase ASCII letter sort before all
         * lowercase ones.
         */
        @JvmField val DEFAULT = SortComparator(17)
    }
}
