/*
 * Supplies the ordered tab titles for the depot and main-overview screens, string arrays chosen by
 * a tab group number, and the fragment for each instrument-detail tab. Title arrays are cached in
 * companion fields, so all instances share them until a caller passes reset = true. On a cache
 * miss the stored order is read from preferences. A missing or empty stored order falls back to
 * the resource defaults. A stored order whose length differs from the defaults is merged with them
 * and written back, so later reads find a matching length.
 */
package app.actions

import android.content.Context
import app.base.SecureBaseFragment
import app.fragments.BalancesFragment
import app.fragments.DividendCalendarFragment
import app.fragments.EstimatesFragment
import app.fragments.EventFragment
import app.fragments.NewsListFragment
import app.fragments.ObjectivesFragment
import app.fragments.PeerGroupFragment
import app.fragments.ShareCalrolinFragment
import app.fragments.ShareDataFragment
import app.fragments.ShareholderStructureFragment
import app.fragments.SignalsFragment
import app.fragments.VideoListFragment
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import instrument.detail.BaseDetailInstrumentFragment

class InstrumentTabs(val context: Context, private val preferences: PreferenceStore) {
    @Synchronized
    fun getDepotTabTitles(reset: Boolean): Array<String> {
        if (reset) {
            depotTitles = null
        }
        return depotTitles ?: run {
            depotTitles = preferences.getStringArray("pref_key_depot_tab_titles")
            // Defaults are read from resources once and stay in defaultDepotTitles afterward, even
            // across resets, because reset clears only depotTitles.
            val default = defaultDepotTitles ?: context.resources.getStringArray(R.array.tab_depot_array).also {
                defaultDepotTitles = it
            }
            val updated = depotTitles
            if (updated.isNullOrEmpty()) {
                depotTitles = default
            } else if (updated.size != default.size) {
                val merged = mergeTitles(default, updated)
                depotTitles = merged
                preferences.putStringArray("pref_key_depot_tab_titles", merged)
            }
            // The !! cannot throw, since each path above leaves depotTitles non-null.
            depotTitles!!
        }
    }

    /**
     * Groups 1 to 10 each map to one fixed string-array resource, read fresh on every call; 0,
     * negatives and anything above 10 give an empty array.
     */
    fun getTabTitleArray(i: Int): Array<String> {
        return when (i) {
            1 -> context.resources.getStringArray(2130903106)
            2 -> context.resources.getStringArray(2130903104)
            3 -> context.resources.getStringArray(2130903098)
            4 -> context.resources.getStringArray(2130903102)
            5 -> context.resources.getStringArray(2130903103)
            6 -> context.resources.getStringArray(2130903101)
            7 -> context.resources.getStringArray(2130903099)
            8 -> context.resources.getStringArray(2130903097)
            9 -> context.resources.getStringArray(2130903105)
            10 -> context.resources.getStringArray(2130903100)
            else -> arrayOf()
        }
    }

    @Synchronized
    fun getMainOverviewTabTitles(reset: Boolean): Array<String> {
        if (reset) {
            mainOverviewTitles = null
        }
        // Same load, fallback and merge rules as getDepotTabTitles, with the overview preference
        // key and tab_main_overview_array as defaults.
        return mainOverviewTitles ?: run {
            mainOverviewTitles = preferences.getStringArray("pref_key_main_overview_tab_titles")
            val default = getDefaultOverviewTabTitles()
            val updated = mainOverviewTitles
            if (updated.isNullOrEmpty()) {
                mainOverviewTitles = default
            } else if (updated.size != default.size) {
                val merged = mergeTitles(default, updated)
                mainOverviewTitles = merged
                preferences.putStringArray("pref_key_main_overview_tab_titles", merged)
            }
            mainOverviewTitles!!
        }
    }

    /**
     * Fills defaultOverviewTitles on the first call; a reset in getMainOverviewTabTitles does not
     * clear it.
     */
    fun getDefaultOverviewTabTitles(): Array<String> {
        return defaultOverviewTitles ?: context.resources.getStringArray(R.array.tab_main_overview_array).also {
            defaultOverviewTitles = it
        }
    }

    companion object {
        /**
         * Process-wide caches in which null means not loaded yet.
         */
        private var mainOverviewTitles: Array<String>? = null
        private var defaultOverviewTitles: Array<String>? = null
        private var depotTitles: Array<String>? = null
        /**
         * Public, unlike the other caches, so outside code can read or preset it; a preset value
         * replaces the resource defaults in getDepotTabTitles.
         */
        var defaultDepotTitles: Array<String>? = null

        /**
         * Each index from 0 to 11 builds its fragment with arguments carrying that index and the
         * instrument. Any other index falls back to the empty tab (ReviewLogger).
         */
        fun createTabFragment(i: Int, instrument: Instrument): SecureBaseFragment {
            return when (i) {
                0 -> ShareCalrolinFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                1 -> NewsListFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                2 -> ShareDataFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                3 -> DividendCalendarFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                4 -> EventFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                5 -> ObjectivesFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                6 -> EstimatesFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                7 -> BalancesFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                8 -> SignalsFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                9 -> VideoListFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                10 -> PeerGroupFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                11 -> ShareholderStructureFragment().apply {
                    arguments = BaseDetailInstrumentFragment.createArguments(i, instrument)
                }
                else -> ReviewLogger(9)
            }
        }

        // Keeps the stored order of titles that still exist and inserts new default titles after the first one.
        private fun mergeTitles(ss: Array<String>, ss1: Array<String>): Array<String> {
            // Worked example: defaults [A,B,C,D], stored [C,A,X]. The first pass keeps [C,A] and
            // drops X. The second pass inserts B at 1, giving [C,B,A], then D at 1, giving
            // [C,D,B,A]. Several new titles therefore land after the first in reverse default
            // order.
            val arrayList = ArrayList<String>()
            ss1.forEach {
                if (ss.contains(it)) {
                    arrayList.add(it)
                }
            }
            ss.forEach {
                if (!arrayList.contains(it)) {
                    // minOf keeps the index valid while the list is empty: when no stored title
                    // matches, the first missing default goes to index 0. A stored title that
                    // repeats is kept each time by the first pass.
                    arrayList.add(minOf(1, arrayList.size), it)
                }
            }
            return arrayList.toTypedArray<String>()
        }
    }
}
