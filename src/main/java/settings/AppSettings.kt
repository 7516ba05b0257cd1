package settings

/** The app settings, a singleton of the config module (app.di3.SharedRegistry). */
class AppSettings
