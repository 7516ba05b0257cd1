/*
 * Hands out, on demand, either a ViewModelStoreOwner's ViewModelStore or its default
 * CreationExtras, picked by a case index fixed at construction. The class extends Lambda with
 * arity 0 and implements Function0, so the fragments can cast instances to () -> ViewModelStore or
 * () -> CreationExtras and give them to a LazyViewModel. The owner lives behind a Lazy and is only
 * resolved when invoke runs, so building a supplier never touches the owner. Which of the two
 * results comes back depends only on the index, as traced through the when below.
 */
package app.etf.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import viewmodelextras.EmptyCreationExtras

/**
 * The source must resolve to a ViewModelStoreOwner, or invoke throws ClassCastException. The
 * caller has to pair the index with the cast it applies. For example, a supplier with index 0 cast
 * to () -> CreationExtras only fails later, when its result is used as extras.
 */
class ViewModelStoreSupplier(
    val source: Lazy<*>, val caseIndex: Int
) : Lambda<Any>(0), Function0<Any> {

    // Even cases supply the owner's store, odd cases its default creation extras.
    override fun invoke(): Any {
        // Every call reads source.value again. For a Kotlin lazy this is the same object after the
        // first resolution, so repeated calls return the same store.
        return when (caseIndex) {
            0 -> (source.value as ViewModelStoreOwner).viewModelStore

            // The result is never null. An owner without HasDefaultViewModelProviderFactory falls
            // back to EmptyCreationExtras.INSTANCE.
            1 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            // Cases 2 to 28 repeat cases 0 and 1. Within 0 to 28, only whether the index is even
            // or odd changes the result.
            2 -> (source.value as ViewModelStoreOwner).viewModelStore

            3 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            4 -> (source.value as ViewModelStoreOwner).viewModelStore

            5 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            6 -> (source.value as ViewModelStoreOwner).viewModelStore

            7 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            8 -> (source.value as ViewModelStoreOwner).viewModelStore

            9 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            10 -> (source.value as ViewModelStoreOwner).viewModelStore

            11 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            12 -> (source.value as ViewModelStoreOwner).viewModelStore

            13 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            14 -> (source.value as ViewModelStoreOwner).viewModelStore

            15 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            16 -> (source.value as ViewModelStoreOwner).viewModelStore

            17 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            18 -> (source.value as ViewModelStoreOwner).viewModelStore

            19 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            20 -> (source.value as ViewModelStoreOwner).viewModelStore

            21 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            22 -> (source.value as ViewModelStoreOwner).viewModelStore

            23 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            24 -> (source.value as ViewModelStoreOwner).viewModelStore

            25 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            26 -> (source.value as ViewModelStoreOwner).viewModelStore

            27 -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }

            // 28 is the last explicit store case. The else branch below returns extras for 29, for
            // any larger index and for every negative index, so -2 yields extras even though it is
            // even.
            28 -> (source.value as ViewModelStoreOwner).viewModelStore

            else -> {
                ((source.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: EmptyCreationExtras.INSTANCE
            }
        }
    }
}
