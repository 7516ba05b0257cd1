/*
 * A one-argument function whose behaviour is picked by kind. Each branch casts target and input to
 * the types it needs, so wrong types fail with ClassCastException. The branches read a secure
 * setting, match a view's transition name, report an error and close a lazily built resource,
 * index an array, forward input to stored items, compare strings, or call cancel(false).
 */
package app.core

import android.provider.Settings
import android.view.View
import app.util3.BaseEncoder
import app.util.Logger2

class FunctionDispatcher private constructor(
    private val kind: Int,
    private val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * An array always selects kind 3, the index lookup.
     */
    constructor(values: Any?) : this(3, values as Array<*>?)

    /**
     * Argument order is the reverse of the private constructor.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                var s: String? = input as String
                try {
                    // input is the setting name. Any failure logs a warning with that name and
                    // yields null instead of throwing.
                    s = Settings.Secure.getString((target as KInstance).context.contentResolver, s)
                } catch (e: Exception) {
                    Logger2.warnException(Logger2.forTag("ProofToken"), e, "Failed to get " + s + " from secure settings.")
                    s = null
                }
                s
            }

            1 -> {
                val entry = input as Map.Entry<*, *>
                val iterable = target as Collection<*>
                val value = entry.value as View
                V.W_2.a
                // Only the entry's value is used. The branch returns true when that view's
                // transition name is in target.
                iterable.contains(androidx.core.view.ViewCompat.getTransitionName(value))
            }

            2 -> {
                val e = input as Throwable?
                val owner = target as e0.O_2
                // A null error skips reporting, but the resource is still closed.
                if (e != null) {
                    owner.h.d(e0.P_2(e))
                }
                // Checking isInitialized avoids building the lazy value just to close it.
                if (owner.j.isInitialized()) {
                    (owner.j.value as g0.h_2).close()
                }
                Unit
            }

            // The input is truncated to an index, so 2.7 reads element 2. An index out of range
            // throws ArrayIndexOutOfBoundsException.
            3 -> (target as Array<*>)[(input as Number).toInt()] as Int

            4 -> {
                // Each item's a.v receives the same input plus that item's own b, in list order.
                for (item in (target as td.p_2).c as ArrayList<td.o_2>) {
                    item.a.v(input, item.b)
                }
                Unit
            }

            // Only the pair's first value is compared with target; the second value is ignored.
            5 -> BaseEncoder.compareNullable((input as Pair<*, *>).first as String?, target as String?)

            else -> {
                // Every kind from 6 upward lands here. The throwable is cast but never used.
                val e = input as Throwable?
                (target as G4.c_2<*>).cancel(false)
                Unit
            }
        }
    }
}
