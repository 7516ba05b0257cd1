package app.analysis2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import viewmodelextras.EmptyCreationExtras

/** Even variants up to 28 yield the owner's view model store, all others its default creation extras. */
class ViewModelStoreProvider(
    val lazyOwner: Lazy<*>,
    val variant: Int
) : () -> Any {
    override fun invoke(): Any {
        // The owner must be a ViewModelStoreOwner for both branches; an owner without a default
        // factory yields EmptyCreationExtras.
        val owner = lazyOwner.value as ViewModelStoreOwner
        return when (variant) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24,
            26, 28 -> owner.viewModelStore
            else -> (owner as? HasDefaultViewModelProviderFactory)
                .let { it?.defaultViewModelCreationExtras } ?: EmptyCreationExtras.INSTANCE
        }
    }
}
