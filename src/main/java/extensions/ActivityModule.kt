package extensions

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

/** Loads a module that binds [activity] as the current AppCompatActivity (views resolve it from Koin); unload it in onDestroy. */
fun createActivityModule(activity: AppCompatActivity): Module =
    module { single<AppCompatActivity> { activity } }.also { loadKoinModules(it) }
