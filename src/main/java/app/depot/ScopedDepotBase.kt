/*
 * Base RecyclerView row holder that is also a KoinComponent backed by the global container. It
 * resolves a row's sort order from stored preferences and falls back to a single localized default
 * label.
 */
package app.depot

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.actions.PrefsStore
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import de.oblefen.net.R

abstract class ScopedDepotBase : RecyclerView.ViewHolder, KoinComponent {
    val settingsRepository: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinProvider(this, 2).invoke() as PrefsStore
    }
    val appContext: Context

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * The companion shares this map across every instance, and resolveSortOrder overwrites the
     * entry for its key on each call.
     */
    companion object {
        // Last resolved sort order per settings key
        val sortCache: MutableMap<String?, Set<String>> = LinkedHashMap()
    }

    abstract val settingsKey: String

    fun resolveSortOrder(): Array<String> {
        val key = settingsKey
        val entries: Array<String>
        // Uses the stored array when the key exists; otherwise it uses a one-element array holding
        // the label_percent string.
        if (settingsRepository.contains(key)) {
            entries = settingsRepository.getStringArray(key).toList().toTypedArray()
        } else {
            entries = arrayOf(appContext.getString(R.string.label_percent))
        }
        sortCache[settingsKey] = entries.toSet()
        return entries
    }

    constructor(context: Context, binding: ViewDataBinding) : super(binding.root) {
        appContext = context
    }
}
