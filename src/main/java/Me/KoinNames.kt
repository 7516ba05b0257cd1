// Koin's instance factories and androidContext() under the short names the code uses.
package Me

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

typealias d_2<T> = org.koin.core.instance.SingleInstanceFactory<T>
typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>

object c_2 {
    @JvmStatic fun b(scope: Scope): Context = scope.androidContext()
}
