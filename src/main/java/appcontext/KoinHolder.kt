package appcontext

import android.content.Context
import org.koin.core.context.GlobalContext

/** The application context as the running Koin holds it; null before Koin starts or without a context. */
object KoinHolder {
    @JvmStatic
    val context: Context?
        get() = GlobalContext.getOrNull()?.getOrNull<Context>()
}
