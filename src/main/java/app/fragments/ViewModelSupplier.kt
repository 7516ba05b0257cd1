/*
 * Provides one zero-argument function that ViewModelLazy callers cast to either a store producer
 * or an extras producer; the index picks which role it plays.
 */
package app.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelSupplier(
    private val source: Lazy<*>,
    private val switchIndex: Int
) : Lambda<Any>(0), () -> Any {

    // Even indices supply the owner's view model store, all others its creation extras.
    override fun invoke(): Any {
        // Only the listed even numbers 0 to 28 take the store branch, and the source is read again
        // on every call.
        return when (this.switchIndex) {
            in setOf(0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28) -> (this.source.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // An owner without a default factory gets CreationExtras.Empty.
                val viewModelStoreOwner = this.source.value as ViewModelStoreOwner
                (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
