package app.depot

import android.content.Context
import app.account.AuthViewModel
import app.actions.PrefsStore
import app.adapter2.MultiAdapter
import binding.WatchlistSettingsBinding

/** Column header of a watchlist section: titles with sort arrows and the settings button. */
class DepotOverviewSettings(
    context: Context,
    val depotStore: WatchlistSettingsBinding,
    val depotSettings: MultiAdapter
) : ScopedDepotBase(context, depotStore) {
    val context: Context = context

    val ledgerService: AuthViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 11).invoke() as AuthViewModel
    }

    val settingsService: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 12).invoke() as PrefsStore
    }

    /** Must be assigned before settingsKey is read. */
    lateinit var depotSettingsKey: String

    override val settingsKey: String
        get() = depotSettingsKey
}
