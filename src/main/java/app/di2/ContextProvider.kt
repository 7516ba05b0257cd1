/*
 * Supplies a Koin definition that ignores its scope and parameters and returns the one wrapped
 * context.
 */
package app.di2

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition returning [context], cast to [Application] for kind 0. */
class ContextProvider(private val context: Context, private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (kind) {
            // With kind 0 a context that is not an Application throws ClassCastException here.
            0 -> context as Application
            else -> context
        }
    }
}
