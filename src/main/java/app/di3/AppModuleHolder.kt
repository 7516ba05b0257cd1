package app.di3

/** The app module (AppModule.kt's module) under the name the Koin start lambda loads it by. */
object AppModule {
    @JvmStatic
    val apiModule get() = module
}
