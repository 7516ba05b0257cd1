/*
 * Binds a depot list row to its page binding and adapter, and exposes the sort-settings key and
 * two Koin services that are resolved lazily.
 */
package app.depot

import android.content.Context
import app.account.AuthViewModel
import app.actions.PrefsStore
import app.adapter2.MultiAdapter
import app.ui.binding.DetailBindingBase

class DepotHolder(
    context: Context,
    val pageSettings: DetailBindingBase,
    val dataSource: MultiAdapter
) : ScopedDepotBase(context, pageSettings) {
    val context: Context = context

    val ledgerService: AuthViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 0).invoke() as AuthViewModel
    }

    /**
     * Must be assigned before settingsKey is read, for example by resolveSortOrder, or the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var depotSettingsKey: String

    override val settingsKey: String
        get() {
            return this.depotSettingsKey
        }

    val settingsService: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 1).invoke() as PrefsStore
    }
}
