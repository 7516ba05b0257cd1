package app.arbitrage.index

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reads the view model store (even kinds) or the default creation extras (odd kinds) of the owner
 * in [owner]; reading it creates the owner on first use.
 */
class ViewModelOwnerLambda(private val owner: Lazy<*>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val storeOwner = owner.value as ViewModelStoreOwner
        return if (kind % 2 == 0) {
            storeOwner.viewModelStore
        } else {
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
