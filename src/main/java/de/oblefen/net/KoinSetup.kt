package de.oblefen.net

import android.app.Application
import app.di3.SharedRegistry
import app.di3.module
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/** The three steps of the app's startKoin block: Android context, config (net) module, app module. */
fun KoinApplication.provideAndroidContext(app: Application) = androidLogger(Level.INFO).androidContext(app)

fun KoinApplication.provideNetModule() = modules(SharedRegistry.sharedState)

fun KoinApplication.provideAppModule() = modules(module, app.di3.viewModelDefinitions)
