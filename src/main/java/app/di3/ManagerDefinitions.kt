package app.di3

import managers.DataRepository
import managers.ScreenTracker
import managers.SplashStateHolder
import managers.UsernoteZeroHelper
import org.koin.core.module.Module
import tracking.Tracking

/** The app module's entries for the main activity's helpers (managers.*); AppModule's defineModule adds them. */
fun defineManagers(module: Module) {
    module.single { SplashStateHolder() }
    module.single { UsernoteZeroHelper(get(), get()) }
    module.single { DataRepository() }
    module.single { ScreenTracker(get<List<Tracking>>()) }
}
